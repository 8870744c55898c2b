/*
 * Loads one page of a user's expenses in a group by awaiting the data manager's call on the I/O
 * dispatcher, so callers suspend instead of blocking.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetGroupUserExpenses @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(
        userId: String,
        groupId: String,
        page: Int,
        pageSize: Int
    ): List<Expense> = withContext(dispatcherProvider.ioDispatcher) {
        // The page is shifted by one before the call, so a caller's page 0 is requested as page 1,
        // while pageSize passes unchanged.
        dataManager.getUserExpensesByGroup(userId, groupId, page + 1, pageSize).await()
    }
}
