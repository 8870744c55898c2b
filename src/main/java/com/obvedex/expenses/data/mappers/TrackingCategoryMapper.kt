/*
 * Maps a tracking category entity and its options to the domain category, and the option mapper is
 * private to this file.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.TrackingCategoryEntity
import com.obvedex.expenses.data.enities.TrackingOptionEntity
import com.obvedex.expenses.domain.models.TrackingCategory
import com.obvedex.expenses.domain.models.TrackingCategoryOption

internal fun TrackingCategoryEntity.mapToDomain(): TrackingCategory {
    // A null options list becomes an empty list, so the domain category always holds a list.
    return TrackingCategory(
        id = id,
        name = name,
        options = options
            ?.map(TrackingOptionEntity::mapToDomain)
            ?: emptyList()
    )
}

private fun TrackingOptionEntity.mapToDomain(): TrackingCategoryOption {
    return TrackingCategoryOption(
        id = id,
        name = name
    )
}
