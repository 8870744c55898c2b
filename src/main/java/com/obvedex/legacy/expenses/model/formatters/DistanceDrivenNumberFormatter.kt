/*
 * Formats a nullable distance in the device's default locale: at most two decimals, no forced
 * trailing zeros, grouping on, and null shown as zero, so 3.0 prints as "3".
 */
package com.obvedex.legacy.expenses.model.formatters

import java.text.NumberFormat

import kotlin.jvm.JvmStatic

object DistanceDrivenNumberFormatter {

    @JvmStatic
    fun formatNumber(number: Double?): String {
        val numberFormatter = NumberFormat.getNumberInstance()
        numberFormatter.maximumFractionDigits = 2
        numberFormatter.minimumFractionDigits = 0
        numberFormatter.minimumIntegerDigits = 1
        numberFormatter.isGroupingUsed = true
        number?.let {
            return numberFormatter.format(number)
        }
        return numberFormatter.format(0.0)
    }
}
