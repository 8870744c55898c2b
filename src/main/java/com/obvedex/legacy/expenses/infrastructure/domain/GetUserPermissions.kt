/*
 * Reads the current app user's permissions from the data manager's initial data, switching to the
 * IO dispatcher while it waits for that data.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.startup.Permissions
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetUserPermissions @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(): Permissions {
        return withContext(dispatcherProvider.ioDispatcher) {
            // Waits on initialData, then walks through appUser to reach its permissions.
            return@withContext dataManager.initialData.await().appUser.permissions
        }
    }
}
