/*
 * Shows a bottom sheet with two claim actions. The tapped choice goes to the host activity through
 * Listener, and then the sheet closes.
 */
package com.obvedex.legacy.expenses.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvedex.legacy.expenses.R

class ClaimTypePickerFragment: BottomSheetDialogFragment() {
    /**
     * This is read again on each access, so it follows the current activity. It is null when the
     * activity is missing or does not implement Listener, and then a tap only dismisses the sheet.
     */
    private val listener get() = activity as? Listener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_claim_type_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.action_expense_claim).setOnClickListener {
            listener?.onCreateExpenseClaim()
            dismiss()
        }
        view.findViewById<View>(R.id.action_mileage_claim).setOnClickListener {
            listener?.onCreateMileageClaim()
            dismiss()
        }
    }

    interface Listener {
        fun onCreateExpenseClaim()
        fun onCreateMileageClaim()
    }
}
