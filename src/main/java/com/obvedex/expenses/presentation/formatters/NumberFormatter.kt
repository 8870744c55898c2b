/*
 * Parses and formats numbers with the default locale's DecimalFormat.
 */
package com.obvedex.expenses.presentation.formatters

import java.text.DecimalFormat

fun String.parseToDouble(): Double? {
    if (this.isNotBlank()) {
        // A lone separator, typed before any digits, counts as 0.0; blank input gives null.
        return if (this != "," && this != ".") {
            DecimalFormat.getInstance().parse(this)?.toDouble() ?: 0.0
        } else {
            0.0
        }
    }
    return null
}

fun Double?.format(maxFractions: Int = 2, groupingUsed: Boolean = true): String {
    val format = DecimalFormat.getInstance()
    // At least two decimals always show; with defaults, 1234.5 becomes 1,234.50 in a US locale.
    format.minimumFractionDigits = 2
    format.maximumFractionDigits = maxFractions
    format.isGroupingUsed = groupingUsed
    return format.format(this ?: 0.0)
}
