/*
 * Fetches the initial data on the I/O dispatcher and returns only its subscriber as the current
 * app user.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.startup.AppUser
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetSubscriber @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(): AppUser {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The call suspends until the initial data arrives, and any failure propagates to the
            // caller.
            dataManager.initialData.await().subscriber
        }
    }
}
