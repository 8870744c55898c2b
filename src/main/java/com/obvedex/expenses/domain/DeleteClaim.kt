/*
 * Deletes a claim through the repository using its id and eTag; an id without an eTag throws
 * IllegalStateException and nothing is sent.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.domain.repositories.ClaimsRepository

class DeleteClaim(private val claimRepository: ClaimsRepository) {

    /**
     * Deleting archives the claim on the server, which needs its eTag.
     */
    @Throws(NetworkException::class)
    suspend fun execute(claimId: Id) {
        if (claimId is Id.WithETag) {
            claimRepository.deleteExpense(claimId.id, claimId.eTag)
        } else {
            throw IllegalStateException("Expense does not have eTag")
        }
    }
}
