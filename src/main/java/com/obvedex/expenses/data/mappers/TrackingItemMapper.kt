/*
 * Converts tracking items between entity and domain forms.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.TrackingItemEntity
import com.obvedex.expenses.domain.models.TrackingItem

internal fun TrackingItemEntity.mapToDomain(): TrackingItem {
    return TrackingItem(
        categoryId = trackingCategoryId,
        optionId = trackingOptionId
    )
}

/**
 * Returns null when no option is chosen, so an item that only names a category produces no entity.
 */
internal fun TrackingItem.mapToEntity(): TrackingItemEntity? {
    return if (optionId == null) {
        null
    } else {
        TrackingItemEntity(
            trackingCategoryId = categoryId,
            trackingOptionId = optionId
        )
    }
}
