/*
 * Searches for billables matching the given query through the data manager. It switches to the IO
 * dispatcher and suspends until the call's await yields the response, passing the query through
 * unchanged.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.BillableResponse
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await

import javax.inject.Inject

import kotlinx.coroutines.withContext

class FindBillable @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(searchQuery: String): BillableResponse = withContext(dispatcherProvider.ioDispatcher) {
        dataManager.findBillable(searchQuery).await()
    }
}
