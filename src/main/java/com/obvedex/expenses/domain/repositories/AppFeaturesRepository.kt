/*
 * Declares the suspending lookup that supplies the app's AppFeatures.
 */
package com.obvedex.expenses.domain.repositories

import com.obvedex.expenses.domain.models.AppFeatures

interface AppFeaturesRepository {
    suspend fun getAppFeatures(): AppFeatures
}
