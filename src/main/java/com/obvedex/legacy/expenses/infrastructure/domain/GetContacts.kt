/*
 * Loads one page of contacts on the I/O dispatcher, handing the optional search query and the
 * paging values to the data manager.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.Contact
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetContacts @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute(query: String?, page: Int, pageSize: Int): List<Contact> =
            withContext(dispatcherProvider.ioDispatcher) {
        // query, page and pageSize reach the data manager unchanged, including a null query.
        dataManager.getContacts(query, page, pageSize).await()
    }
}
