/*
 * Immutable value holding an id, two display labels and Coordinates.
 */
package com.obvedex.legacy.expenses.model

data class Place(
    val id: String,
    val primaryLabel: CharSequence,
    val secondaryLabel: CharSequence,
    val coordinates: Coordinates
)
