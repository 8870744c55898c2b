/*
 * Serializable tracking category; options default to null, so input may omit them.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class TrackingCategoryEntity(
    val id: String,
    val name: String,
    val options: List<TrackingOptionEntity>? = null
)
