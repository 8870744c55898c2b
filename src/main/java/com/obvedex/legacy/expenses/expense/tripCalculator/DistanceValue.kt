package com.obvedex.legacy.expenses.expense.tripCalculator

import com.obvedex.legacy.expenses.model.Coordinates

/**
 * None, Loading, Error with a reason, or a computed route with its distance and points.
 */
sealed class DistanceValue {
    object None : DistanceValue()
    object Loading : DistanceValue()
    data class Error(val errorType: ErrorType) : DistanceValue()
    data class Value(
        val distanceStringValue: String,
        val distance: Int,
        val points: List<Coordinates.Value>,
        val bounds: List<Coordinates.Value>,
        val copyright: String
    ) : DistanceValue()
}
