/*
 * Builds one TrackingCategoryValue for each tracking category from the repository, in repository
 * order, filling in the option picked by the first item with that category id. A category with no
 * matching item, or whose picked option id is not among its options, gets a null value.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.TrackingCategoryValue
import com.obvedex.expenses.domain.models.TrackingItem
import com.obvedex.expenses.domain.repositories.TrackingCategoriesRepository

class ConvertTrackingItemsToValues(private val trackingCategoriesRepository: TrackingCategoriesRepository) {

    suspend fun execute(items: List<TrackingItem>): List<TrackingCategoryValue> {
        val trackingCategories = trackingCategoriesRepository.getTrackingCategories()

        return trackingCategories.map { category ->

            val categoryId = category.id
            val categoryName = category.name
            val optionId = items.firstOrNull { it.categoryId == category.id }

            val optionValue = optionId?.let { id ->
                category.options.firstOrNull {
                    it.id == id.optionId
                }
            }

            TrackingCategoryValue(
                id = categoryId,
                name = categoryName,
                value = optionValue
            )
        }
    }
}
