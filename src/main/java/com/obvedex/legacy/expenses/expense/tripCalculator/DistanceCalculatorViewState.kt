/*
 * Snapshot of the calculator screen: the distance status plus the optional chosen origin and
 * destination.
 */
package com.obvedex.legacy.expenses.expense.tripCalculator

import com.obvedex.legacy.expenses.model.Place

data class DistanceCalculatorViewState(
    val distance: DistanceValue,
    val originPlace: Place? = null,
    val destinationPlace: Place? = null
)
