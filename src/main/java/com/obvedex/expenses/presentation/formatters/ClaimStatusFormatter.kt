/*
 * Turns a claim status into its display text from string resources. New is worded differently for
 * mileage claims than for expense claims, and any status not listed falls back to an unknown
 * label.
 */
package com.obvedex.expenses.presentation.formatters

import android.content.res.Resources
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.presentation.R

fun ClaimStatus.format(resources: Resources, isMileageClaim: Boolean): String {
    return resources.getString(when (this) {
        ClaimStatus.New -> {
            // Only the New status looks at isMileageClaim; every other branch ignores it.
            if (isMileageClaim) R.string.expense_status_new_mileage_claim else R.string.expense_status_new_expense_claim
        }
        ClaimStatus.Draft -> R.string.expense_status_draft
        ClaimStatus.Submitted -> R.string.expense_status_submitted
        ClaimStatus.Approved -> R.string.expense_status_approved
        ClaimStatus.Declined -> R.string.expense_status_declined
        ClaimStatus.Archived -> R.string.expense_status_archived
        // Both transcribing states show the same processing text, so draft and submitted look
        // alike while transcription runs.
        ClaimStatus.TranscribingDraft -> R.string.expense_status_processing
        ClaimStatus.TranscribingSubmitted -> R.string.expense_status_processing
        ClaimStatus.IncompleteTranscription -> R.string.expense_status_missing_information
        ClaimStatus.ApprovedFaultedInvalid -> R.string.expense_status_approved_faulted_invalid
        ClaimStatus.ApprovedFaultedTerminal -> R.string.expense_status_approved_faulted_terminal
        ClaimStatus.Paid -> R.string.expense_status_paid
        ClaimStatus.PartiallyPaid -> R.string.expense_status_partially_paid
        else -> R.string.expense_status_unknown
    })
}
