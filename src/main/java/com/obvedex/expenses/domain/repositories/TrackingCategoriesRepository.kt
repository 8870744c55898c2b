/*
 * Declares a suspending lookup that returns the list of TrackingCategory values.
 */
package com.obvedex.expenses.domain.repositories

import com.obvedex.expenses.domain.models.TrackingCategory

interface TrackingCategoriesRepository {
    suspend fun getTrackingCategories(): List<TrackingCategory>
}
