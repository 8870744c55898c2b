/*
 * A serializable point with lat and lng as plain doubles, with no unknown case.
 */
package com.obvedex.legacy.expenses.model

import kotlinx.serialization.Serializable

@Serializable
data class CoordinatesEntity(
    val lat: Double,
    val lng: Double
)
