/*
 * Loads all tracking categories and returns the first one whose id matches; first throws
 * NoSuchElementException when none matches, and duplicate ids resolve to the earliest in list
 * order.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.TrackingCategory
import com.obvedex.expenses.domain.repositories.TrackingCategoriesRepository

class GetTrackingCategoryById(
    private val trackingCategoriesRepository: TrackingCategoriesRepository
) {
    suspend fun execute(categoryId: String): TrackingCategory {
        val trackingCategories = trackingCategoriesRepository.getTrackingCategories()
        return trackingCategories.first { it.id == categoryId }
    }
}
