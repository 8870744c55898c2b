/*
 * Reads the app features out of the startup initial data, awaiting it on the IO dispatcher.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.startup.AppFeatures
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetAppFeatures @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * No value is held in this class, so each call goes back to dataManager.initialData.
     */
    suspend fun execute(): AppFeatures =
        withContext(dispatcherProvider.ioDispatcher) { dataManager.initialData.await().appFeatures }
}
