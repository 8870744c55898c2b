/*
 * Serializable reference to a tracking category id; the option id becomes null when absent.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class TrackingItemEntity(
    val trackingCategoryId: String,
    val trackingOptionId: String? = null
)
