/*
 * Resolves the organisation's default distance claim unit, or null while distance settings still
 * need setup. The setup check runs first, so initial data is loaded only when no setup is needed.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await

import javax.inject.Inject

import kotlinx.coroutines.withContext

class GetDistanceClaimUnit @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider,
    private val needAnyDistanceSettingsToSetup: NeedAnyDistanceSettingsToSetup
) {

    suspend fun execute(): DistanceUnit? = withContext(dispatcherProvider.ioDispatcher) {
        // Null here means setup is pending, not that loading failed.
        if (needAnyDistanceSettingsToSetup.execute()) {
            return@withContext null
        }
        val initialData = dataManager.getInitialData().await()
        // A missing default unit throws IllegalStateException via error().
        initialData.orgSettings.defaultDistanceClaimsUnit
            ?: error("Failed loading default distance claim units")
    }
}
