/*
 * Approves a claim in the repository using its id and eTag; an Id without an eTag is rejected with
 * IllegalStateException before the repository is called.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.domain.repositories.ClaimsRepository
import java.io.IOException

class ApproveClaim(private val claimsRepository: ClaimsRepository) {

    @Throws(NetworkException::class, IOException::class)
    @Suppress("TooGenericExceptionThrown")
    suspend fun execute(claimId: Id) {
        if(claimId is Id.WithETag) {
            claimsRepository.approveExpense(claimId.id, claimId.eTag);
        } else {
            throw IllegalStateException("Expense does not have eTag")
        }
    }
}
