/*
 * Loads the expense accounts from the data manager on the IO dispatcher and returns only the ones
 * flagged as active.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetAccounts @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute(): List<ExpenseAccount> =
        withContext(dispatcherProvider.ioDispatcher) {
            // Awaits the accounts result, then keeps the active entries in their original order,
            // so an empty source gives an empty list.
            dataManager
                .accounts
                .await()
                .expenseAccounts
                .filter { it.isExpenseAccountActive }
        }
}
