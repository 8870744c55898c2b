/*
 * Marks the current organisation active with distance claims enabled in the given unit. It fetches
 * the settings, edits a copy and sends that copy through the data manager, suspending on the IO
 * dispatcher until the change is awaited.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await

import javax.inject.Inject

import kotlinx.coroutines.withContext

class ActivateOrg @Inject constructor(
    private val getOrgSettings: GetOrgSettings,
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(distanceUnit: DistanceUnit): Unit = withContext(dispatcherProvider.ioDispatcher) {
        val currentOrgSettings = getOrgSettings.execute()
        // The changes go on copy(), not on the object returned by getOrgSettings.
        currentOrgSettings.copy().apply {
            orgState = "ACTIVE"
            defaultDistanceClaimsUnit = distanceUnit
            setHasDistanceClaimsEnabled(true)
        }.let {
            dataManager.changeOrgSettings(it).await()
        }
    }
}
