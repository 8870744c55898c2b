/*
 * Links a category id to an option id, which may be null.
 */
package com.obvedex.expenses.domain.models

data class TrackingItem(
    val categoryId: String,//trackingCategory.id
    val optionId: String?,
)
