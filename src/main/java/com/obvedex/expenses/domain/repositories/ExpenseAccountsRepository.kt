/*
 * Declares suspending ClaimAccount lookups, with expense-claim and distance-claim accounts listed
 * separately; every lookup declares NetworkException.
 */
package com.obvedex.expenses.domain.repositories

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.ClaimAccount

interface ExpenseAccountsRepository {

    @Throws(NetworkException::class)
    suspend fun listExpenseAccountsForExpenseClaims(): List<ClaimAccount>
    @Throws(NetworkException::class)
    suspend fun listExpenseAccountsForDistanceClaims(): List<ClaimAccount>

    /**
     * The result is nullable, so callers must handle a missing account.
     */
    @Throws(NetworkException::class)
    suspend fun getExpenseAccount(id: String): ClaimAccount?
}
