/*
 * Describes a rectangular area by its northeast and southwest corner coordinates, serializable
 * with kotlinx.serialization.
 */
package com.obvedex.legacy.expenses.model

import kotlinx.serialization.Serializable

/**
 * Both corners are required when decoding, since neither has a default.
 */
@Serializable
data class BoundsEntity(val northeast: CoordinatesEntity, val southwest: CoordinatesEntity)
