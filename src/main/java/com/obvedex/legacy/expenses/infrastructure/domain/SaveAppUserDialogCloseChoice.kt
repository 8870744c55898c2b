/*
 * Records that the current organisation skipped mileage setup by adding its org id to a string set
 * kept in SharedPreferences. execute reads the set, copies it, and writes it back only when the id
 * is not yet in it.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import android.content.SharedPreferences
import com.obvedex.legacy.expenses.data.DataManager
import javax.inject.Inject

class SaveAppUserDialogCloseChoice @Inject constructor(
        private val sharedPreferences: SharedPreferences,
        private val dataManager: DataManager
) {

        companion object {
                const val ORGS_WITH_SKIPPED_MILEAGE_SETUP = "orgs-with-skipped-mileage-setup"
        }

        fun execute() {
                val orgId = dataManager.orgSettings.id

                // the set returned by SharedPreferences must not be modified, so work on a copy
                val currentlyIgnoredOrgIds = (sharedPreferences.getStringSet(ORGS_WITH_SKIPPED_MILEAGE_SETUP, mutableSetOf())
                        ?: mutableSetOf()).toMutableSet()

                // An id that is already present leaves the preferences untouched, so repeated
                // calls change nothing.
                if (!currentlyIgnoredOrgIds.contains(orgId)) {
                        with (sharedPreferences.edit()) {
                                currentlyIgnoredOrgIds.add(orgId)
                                putStringSet(ORGS_WITH_SKIPPED_MILEAGE_SETUP, currentlyIgnoredOrgIds)
                                // commit writes synchronously on the calling thread, and its
                                // boolean result is ignored.
                                commit()
                        }
                }
        }
}
