/*
 * One-off event carrying the screenshot URI and the distance in kilometres.
 */
package com.obvedex.legacy.expenses.expense.tripCalculator

sealed class DistanceCalculatorEvent {
    data class ReturnCalculatedDistanceScreenshot(val uri: String, val distanceValue: Double) :
        DistanceCalculatorEvent()
}
