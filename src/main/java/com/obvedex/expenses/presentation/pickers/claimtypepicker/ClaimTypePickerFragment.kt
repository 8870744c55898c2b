/*
 * Shows a bottom sheet with two choices, expense claim and mileage claim. Tapping either one
 * notifies the hosting activity through Listener and then closes the sheet. The activity is looked
 * up again on each tap, so if the host does not implement Listener, a tap only dismisses the
 * sheet.
 */
package com.obvedex.expenses.presentation.pickers.claimtypepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvedex.expenses.presentation.R

class ClaimTypePickerFragment : BottomSheetDialogFragment() {

    /*
     * Lifecycle
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_claim_type_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order is notify first, then dismiss. The safe-cast listener makes this a silent
        // no-op when the activity is not a Listener.
        view.findViewById<View>(R.id.action_expense_claim).setOnClickListener {
            listener?.onExpenseClaimSelected()
            dismiss()
        }

        view.findViewById<View>(R.id.action_mileage_claim).setOnClickListener {
            listener?.onMileageClaimSelected()
            dismiss()
        }
    }

    /*
     * Internal
     */

    private val listener: Listener?
        get() = activity as? Listener

    /*
     * Interface
     */

    interface Listener {
        /**
         * Each method is called once per tap on its row, just before the sheet dismisses itself.
         */
        fun onExpenseClaimSelected()
        fun onMileageClaimSelected()
    }
}
