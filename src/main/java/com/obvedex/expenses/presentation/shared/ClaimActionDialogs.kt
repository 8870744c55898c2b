package com.obvedex.expenses.presentation.shared

import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.views.StatusDialog
import com.obvedex.legacy.expenses.view.getDeclineReasonEditText

/**
 * The decline and delete confirmations of the claim details screens (expense and mileage).
 */
fun Fragment.showDeclineDialog(onDecline: (message: String) -> Unit) {
    val message = requireContext().getDeclineReasonEditText()
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(R.string.claim_details_decline_title)
        .setView(message)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(R.string.claim_details_decline) { _, _ -> onDecline(message.text.toString()) }
        .show()
}

fun Fragment.showDeleteDialog(onDelete: () -> Unit) {
    StatusDialog(requireContext(), StatusDialog.DialogType.WARNING, DELETE_DIALOG_TAG)
        .setStatusDialogClickListener(object : StatusDialog.StatusDialogClickListener {
            override fun onConfirmClick(dialog: StatusDialog, type: StatusDialog.DialogType, tag: String) {
                dialog.dismiss()
                onDelete()
            }

            override fun onCancelClick(dialog: StatusDialog, type: StatusDialog.DialogType, tag: String) {
                dialog.dismiss()
            }
        })
        .setContentText(getString(R.string.claim_details_delete_message))
        .setCancelText(getString(android.R.string.cancel))
        .setConfirmText(getString(R.string.delete))
        .apply { setCancelable(true) }
        .show()
}

private const val DELETE_DIALOG_TAG = "delete-dialog-tag"
