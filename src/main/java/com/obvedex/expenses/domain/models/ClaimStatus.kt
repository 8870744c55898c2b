/*
 * A closed set of claim states as singleton objects, so a `when` over them can be exhaustive.
 */
package com.obvedex.expenses.domain.models

sealed class ClaimStatus {

    object New : ClaimStatus()
    object Draft : ClaimStatus()
    object Submitted : ClaimStatus()
    object Approved : ClaimStatus()
    object Declined : ClaimStatus()

    object Archived : ClaimStatus()

    object TranscribingDraft : ClaimStatus()
    object TranscribingSubmitted : ClaimStatus()
    object IncompleteTranscription : ClaimStatus()
    object ApprovedFaultedInvalid : ClaimStatus()
    object ApprovedFaultedTerminal : ClaimStatus()

    object Paid : ClaimStatus()
    object PartiallyPaid : ClaimStatus()

    /**
     * The only state that carries data: a nullable raw value, compared by content because it is a
     * data class.
     */
    data class Unknown(val value: String?) : ClaimStatus()
}
