/*
 * A location is either the Unknown singleton or a latitude/longitude Value.
 */
package com.obvedex.legacy.expenses.model

sealed class Coordinates {
    object Unknown : Coordinates()
    data class Value(val latitude: Double, val longitude: Double) : Coordinates()
}
