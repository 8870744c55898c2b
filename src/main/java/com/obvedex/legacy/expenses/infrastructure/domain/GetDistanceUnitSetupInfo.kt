/*
 * Loads distance unit setup info from the data manager, awaiting the call on the IO dispatcher so
 * callers can invoke it from any thread. Nothing is caught here, so failures propagate to the
 * caller.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.DistanceUnitSetupInfo
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await

import javax.inject.Inject

import kotlinx.coroutines.withContext

class GetDistanceUnitSetupInfo @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute(): DistanceUnitSetupInfo = withContext(dispatcherProvider.ioDispatcher) {
        dataManager.getDistanceUnitSetupInfo().await()
    }
}
