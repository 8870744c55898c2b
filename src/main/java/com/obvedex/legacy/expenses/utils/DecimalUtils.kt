/*
 * Rounds a nullable double to the given decimal places, half-even; null stays null.
 */
@file:JvmName("DecimalUtils")

package com.obvedex.legacy.expenses.utils

import java.math.BigDecimal
import java.math.RoundingMode

fun Double?.roundToFractions(fractions: Int = 2) = this?.let {
    BigDecimal(it).setScale(fractions, RoundingMode.HALF_EVEN).toDouble()
}
