/*
 * Removes the saved mileage-setup skip key from shared preferences, using commit so the write
 * finishes before execute returns.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import android.content.SharedPreferences

import javax.inject.Inject

class ClearAppUserMileageSetupChoice @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    fun execute() {
        sharedPreferences.edit().apply {
            remove("orgs-with-skipped-mileage-setup")
            commit()
        }
    }
}
