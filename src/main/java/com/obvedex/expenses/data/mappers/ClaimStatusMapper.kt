/*
 * Translates claim statuses to and from the string codes stored in entities, using one private
 * constant per known status. Both directions keep an unrecognised code inside ClaimStatus.Unknown,
 * so such a value survives a read and a write unchanged.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.domain.models.ClaimStatus

/**
 * New has no code and is written as null. Reading null back falls through to the else branch and
 * yields Unknown(null), not New.
 */
fun mapClaimStatusToEntity(claimStatus: ClaimStatus): String? {
    return when (claimStatus) {
        ClaimStatus.New -> null
        ClaimStatus.Draft -> DRAFT
        ClaimStatus.Submitted -> SUBMITTED
        ClaimStatus.Approved -> APPROVED
        ClaimStatus.Declined -> DECLINED
        ClaimStatus.Archived -> ARCHIVED
        ClaimStatus.TranscribingDraft -> TRANSCRIBING_DRAFT
        ClaimStatus.TranscribingSubmitted -> TRANSCRIBING_SUBMITTED
        ClaimStatus.IncompleteTranscription -> INCOMPLETE_TRANSCRIPTION
        ClaimStatus.ApprovedFaultedInvalid -> APPROVED_FAULTED_INVALID
        ClaimStatus.ApprovedFaultedTerminal -> APPROVED_FAULTED_TERMINAL
        ClaimStatus.Paid -> PAID
        ClaimStatus.PartiallyPaid -> PARTIALLY_PAID
        is ClaimStatus.Unknown -> claimStatus.value
    }
}


/**
 * Matching is exact and case-sensitive, so "paid" becomes Unknown("paid") rather than Paid.
 */
fun mapClaimStatusToDomain(value: String?): ClaimStatus {
    return when (value) {
        ARCHIVED -> ClaimStatus.Archived
        DRAFT -> ClaimStatus.Draft
        SUBMITTED -> ClaimStatus.Submitted
        DECLINED -> ClaimStatus.Declined
        APPROVED -> ClaimStatus.Approved
        TRANSCRIBING_DRAFT -> ClaimStatus.TranscribingDraft
        TRANSCRIBING_SUBMITTED -> ClaimStatus.TranscribingSubmitted
        INCOMPLETE_TRANSCRIPTION -> ClaimStatus.IncompleteTranscription
        APPROVED_FAULTED_INVALID -> ClaimStatus.ApprovedFaultedInvalid
        APPROVED_FAULTED_TERMINAL -> ClaimStatus.ApprovedFaultedTerminal
        PAID -> ClaimStatus.Paid
        PARTIALLY_PAID -> ClaimStatus.PartiallyPaid
        else -> ClaimStatus.Unknown(value)
    }
}

/**
 * Each code is compared by exact string equality. Adding a status needs a constant here and a
 * branch in both functions, and the when in mapClaimStatusToEntity has no else, so it will not
 * compile until the new status is covered.
 */
private const val DRAFT = "DRAFT"
private const val SUBMITTED = "SUBMITTED"
private const val APPROVED = "APPROVED"
private const val DECLINED = "DECLINED"
private const val ARCHIVED = "ARCHIVED"
private const val TRANSCRIBING_DRAFT = "TRANSCRIBING_DRAFT"
private const val TRANSCRIBING_SUBMITTED = "TRANSCRIBING_SUBMITTED"
private const val INCOMPLETE_TRANSCRIPTION = "INCOMPLETE_TRANSCRIPTION"
private const val APPROVED_FAULTED_INVALID = "APPROVED_FAULTED_INVALID"
private const val APPROVED_FAULTED_TERMINAL = "APPROVED_FAULTED_TERMINAL"
private const val PAID = "PAID"
private const val PARTIALLY_PAID = "PARTIALLY_PAID"
