/*
 * Awaits the initial data on the I/O dispatcher and returns its organisation settings.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.startup.OrgSettings
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetOrgSettings @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(): OrgSettings = withContext(dispatcherProvider.ioDispatcher) {
        val initialData = dataManager.getInitialData().await()

        // The caller receives the result of copy(), not the instance held inside the initial data,
        // so replacing that reference does not touch the settings stored there.
        initialData.orgSettings.copy()
    }
}
