/*
 * Records which organisation is current by passing its id to the data manager, with the work moved
 * onto the I/O dispatcher.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.Organisation
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SetCurrentOrganisation @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(organisation: Organisation?) {
        withContext(dispatcherProvider.ioDispatcher) {
            // A null organisation is passed on as a null id rather than rejected.
            dataManager.setCurrentOrgId(organisation?.id)
        }
    }
}
