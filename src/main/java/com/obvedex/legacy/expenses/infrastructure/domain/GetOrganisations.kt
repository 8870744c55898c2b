/*
 * Loads the organisation list from the data manager on the I/O dispatcher and optionally narrows
 * it by name before handing it back to the suspending caller.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.Organisation
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetOrganisations @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(
        searchQuery: String?
    ): List<Organisation> {
        return withContext(dispatcherProvider.ioDispatcher) {
            val organisations = dataManager.organisations.await()
            // A null or empty query returns the whole list; otherwise the match is a
            // case-insensitive substring test, so query "acm" keeps a name "ACME Ltd".
            val filteredOrganisations = if (!searchQuery.isNullOrEmpty()) {
                organisations
                    .filter { it.name.contains(searchQuery, true) }
            } else {
                organisations
            }
            filteredOrganisations
        }
    }
}
