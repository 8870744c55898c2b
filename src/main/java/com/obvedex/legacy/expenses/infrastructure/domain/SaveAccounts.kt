/*
 * Saves only the accounts whose claim-visibility flags differ from the stored copies, running on
 * the IO dispatcher. It reads the current accounts through GetAccounts, matches each incoming
 * account by accountId, and hands the filtered list to DataManager, suspending until that save
 * completes.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount
import com.obvedex.legacy.expenses.utils.await
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SaveAccounts @Inject constructor(
    private val getAccounts: GetAccounts,
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(accounts: List<ExpenseAccount>): Unit = withContext(dispatcherProvider.ioDispatcher) {
        val currentAccounts = getAccounts.execute()

        //send to the web only those accounts which we know will get changed
        val accountsToDirtyOnTheWeb = accounts.filter { account ->
            account.isExpenseAccountActive &&
                    currentAccounts.find { it.accountId == account.accountId }?.run {
                        isShowInDistanceClaims != account.isShowInDistanceClaims
                                || showInExpenseClaims() != account.showInExpenseClaims()
                    } == true
        }

        dataManager.saveExpenseAccounts(accountsToDirtyOnTheWeb).await()
    }

}
