/*
 * Reads the app user out of the startup initial data, awaiting it on the IO dispatcher.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.startup.AppUser
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetAppUser @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Takes only the appUser part of the initial data and leaves the rest of it unused.
     */
    suspend fun execute(): AppUser =
        withContext(dispatcherProvider.ioDispatcher) { dataManager.initialData.await().appUser }
}
