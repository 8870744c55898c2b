/*
 * Serializable pair of an id and a name for a tracking option.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class TrackingOptionEntity(
    val id: String,
    val name: String,
)
