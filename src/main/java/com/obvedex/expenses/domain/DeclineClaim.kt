/*
 * Declines or voids a claim on the server, choosing by status, after checking that the id carries
 * an eTag.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.domain.repositories.ClaimsRepository

class DeclineClaim(private val claimsRepository: ClaimsRepository) {

    /**
     * An approved claim (faulted ones included) is voided; any other claim is declined. Both need
     * the claim's eTag.
     */
    @Throws(NetworkException::class)
    suspend fun execute(claimId: Id, status: ClaimStatus, message: String) {
        // Checked before the status, so a claim without an eTag fails even when it would have been
        // voided.
        if (claimId !is Id.WithETag) {
            throw IllegalStateException("Expense does not have eTag")
        }
        when (status) {
            // Example: ApprovedFaultedTerminal calls voidExpense, while New falls to
            // declineExpense.
            ClaimStatus.Approved,
            ClaimStatus.ApprovedFaultedInvalid,
            ClaimStatus.ApprovedFaultedTerminal -> claimsRepository.voidExpense(claimId.id, claimId.eTag, message)
            else -> claimsRepository.declineExpense(claimId.id, claimId.eTag, message)
        }
    }
}
