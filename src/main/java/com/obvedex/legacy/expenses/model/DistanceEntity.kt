/*
 * Pairs a distance's display text with its integer value for kotlinx serialization.
 */
package com.obvedex.legacy.expenses.model

import kotlinx.serialization.Serializable

@Serializable
data class DistanceEntity(
    val text: String,
    val value: Int
)
