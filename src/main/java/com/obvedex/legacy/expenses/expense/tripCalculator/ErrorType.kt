/*
 * Gives the two failure reasons that DistanceValue.Error can carry.
 */
package com.obvedex.legacy.expenses.expense.tripCalculator

enum class ErrorType {
    INTERNET_NOT_AVAILABLE,
    DIRECTIONS_NOT_AVAILABLE
}
