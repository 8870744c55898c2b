package com.obvedex.legacy.expenses.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the four keys is missing.
 */
@Serializable
data class Directions(
    val distance: DistanceEntity,
    val bounds: BoundsEntity,
    val points: List<CoordinatesEntity>,
    val copyrights: String
)
