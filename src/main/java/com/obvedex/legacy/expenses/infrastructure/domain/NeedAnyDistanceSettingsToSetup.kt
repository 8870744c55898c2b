package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import javax.inject.Inject

/**
 * Returns whether distance claims still need to be set up, i.e. they are not enabled in the org settings.
 */
class NeedAnyDistanceSettingsToSetup @Inject constructor(
    private val dataManager: DataManager
) {
    fun execute(): Boolean {
        // Only the org's distance-claims flag is checked; no individual setting is inspected.
        return !dataManager.orgSettings.hasDistanceClaimsEnabled()
    }
}
