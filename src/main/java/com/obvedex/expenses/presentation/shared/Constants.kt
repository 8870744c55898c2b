/*
 * Shared transition time, plus integer and decimal digit limits for totals and mileage totals.
 */
package com.obvedex.expenses.presentation.shared

const val TRANSITION_TIME = 300L
const val TOTAL_MAX_INTEGER_DIGITS = 8
const val TOTAL_MAX_DECIMAL_DIGITS = 2
const val MILEAGE_TOTAL_MAX_INTEGER_DIGITS = 4
const val MILEAGE_TOTAL_MAX_DECIMAL_DIGITS = 4
