/*
 * Checks whether the current organisation's id is in the string set that shared preferences stores
 * under the orgs-with-skipped-mileage-setup key.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import android.content.SharedPreferences
import com.obvedex.legacy.expenses.data.DataManager
import javax.inject.Inject

class HasUserClosedMileageSetupDialog @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val dataManager: DataManager
) {

    /**
     * Returns whether the user has previously dismissed the mileage setup dialog or not.
     */
    fun execute(): Boolean {
        val orgId = dataManager.orgSettings.id
        // If the key is missing or the call returns null, the check uses an empty set instead, so
        // an organisation that was never recorded gives false.
        val orgsWithSkippedMileageSetup =
            sharedPreferences.getStringSet("orgs-with-skipped-mileage-setup", emptySet())
                ?: emptySet()
        return orgsWithSkippedMileageSetup.contains(orgId)
    }
}
