/*
 * Turns a user's bank account ids into organisation bank accounts. The ids come from GetAppUser
 * when the id is the current user's and from GetOrgUserById otherwise. They are then matched
 * against the full list from GetBankAccounts.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.model.expense.OrganisationBankAccount
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Gets the [OrganisationBankAccount]s assigned to the user with the given id. */
class GetAssignedToUserBankAccounts @Inject constructor(
    private val getAppUser: GetAppUser,
    private val getOrgUserById: GetOrgUserById,
    private val getBankAccounts: GetBankAccounts,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute(userId: String): List<OrganisationBankAccount> =
        withContext(dispatcherProvider.ioDispatcher) {
            val currentUser = getAppUser.execute()
            // For another user a null id list becomes empty, so the result is an empty list.
            val bankAccountIds = if (currentUser.id == userId) {
                currentUser.bankAccountIds
            } else {
                getOrgUserById.execute(userId).bankAccountIds.orEmpty()
            }
            val bankAccounts = getBankAccounts.execute()
            // Result follows the id order. Ids with no matching account are dropped, so ids [a, x]
            // against accounts [a, b] give [a], and a repeated id gives a repeated entry.
            bankAccountIds
                .asSequence()
                .map { bankAccountId ->
                    bankAccounts.firstOrNull { it.id == bankAccountId }
                }
                .filterNotNull()
                .toList()
        }
}
