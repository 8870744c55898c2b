/*
 * Reads the currently selected organisation id from the injected SharedPreferences under a fixed
 * key.
 */
package com.obvedex.expenses.presentation.datasources

import android.content.SharedPreferences
import com.obvedex.expenses.domain.sources.PlatformCacheDataSource

class PlatformCacheDataSourceImpl(private val sharedPreferences: SharedPreferences): PlatformCacheDataSource {

    override fun getCurrentOrgId(): String? {
        // Returns null when nothing has been stored under that key.
        return sharedPreferences.getString(PREF_KEY_CURRENT_ORG, null)
    }

    companion object {
        private const val PREF_KEY_CURRENT_ORG = "key-current-org"
    }
}
