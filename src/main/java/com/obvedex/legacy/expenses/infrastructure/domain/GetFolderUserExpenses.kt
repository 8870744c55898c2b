/*
 * Fetches one page of a user's expenses within a folder, running the request on the IO dispatcher.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await

import javax.inject.Inject

import kotlinx.coroutines.withContext

class GetFolderUserExpenses @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    // The data layer expects the page number offset by one from the caller's page.
    suspend fun execute(userId: String?, groupId: String?, page: Int, pageSize: Int): List<Expense> = withContext(dispatcherProvider.ioDispatcher) {
        // For example, page 0 is sent as 1. userId and groupId pass through even when null, and
        // pageSize is forwarded unchanged.
        dataManager.getUserExpensesByFolder(userId, groupId, page + 1, pageSize).await()
    }
}
