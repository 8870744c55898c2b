package com.obvedex.legacy.expenses.startup.setup.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.di.DaggerDialogFragment
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity
import javax.inject.Inject

/**
 * Dialog asking the user whether they want to set up mileage claims.
 * The x icon records the close choice and dismisses the dialog.
 * The setup_mileage_button records the close choice and takes the user to [SetupExpensesActivity].
 */
class MileageSetupDialogFragment : DaggerDialogFragment() {

    @Inject
    lateinit var viewModel: MileageSetupDialogViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = MaterialAlertDialogBuilder(requireActivity())
        val inflater = requireActivity().layoutInflater
        // A null root is passed because the dialog builder attaches the view itself, so root
        // layout params from the XML are not applied.
        val view = inflater.inflate(R.layout.fragment_setup_mileage_claims, null)

        val closeButton: ImageButton = view.findViewById(R.id.cancel_button)
        closeButton.setOnClickListener {
            viewModel.onUserCloseMileageSetupDialog()
            dismiss()
        }
        val setupMileageTrackingBtn: Button = view.findViewById(R.id.setup_mileage_button)
        setupMileageTrackingBtn.setOnClickListener {
            // Both buttons save the close choice, so choosing setup also counts as closing the
            // dialog.
            viewModel.onUserCloseMileageSetupDialog()
            // Started before dismiss() while the fragment is still attached, so requireContext()
            // does not throw.
            startActivity(SetupExpensesActivity.getIntent(requireContext(), true, false))
            dismiss()
        }

        builder.setView(view)
        val dialog = builder.create()
        // Transparent window background lets only the layout's own shape show; window can be null,
        // hence the safe call.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
