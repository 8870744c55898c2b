package com.obvedex.legacy.expenses.model.formatters

import java.text.NumberFormat

import kotlin.jvm.JvmStatic

object DecimalFormatter {

    private const val DEFAULT_MIN_FRACTION_DIGITS = 2
    private const val DEFAULT_MAX_FRACTION_DIGITS = 2
    private const val DEFAULT_GROUPING_USED = true
    private const val DEFAULT_NUMBER_VALUE = 0.0

    /** formatNumber(number: Double?, maximumFractionDigits: Int = 2, isGroupingUsed: Boolean = true)
     *
     *  number: Value to format; null gives an empty string
     *  maximumFractionDigits: Max number of trailing digits after decimal point
     *  isGroupingUsed: Whether grouping separators are used
     *
     *  Formats decimal values according to the default locale of the user's device.
     */
    @JvmStatic
    @JvmOverloads
    fun formatNumber(number: Double?, maximumFractionDigits: Int = DEFAULT_MAX_FRACTION_DIGITS, isGroupingUsed: Boolean = DEFAULT_GROUPING_USED)
            : String {
        number?.let {
            // A new instance each call picks up the device's current default locale.
            val numberFormatter = NumberFormat.getNumberInstance()
            numberFormatter.maximumFractionDigits = maximumFractionDigits
            // Set after the maximum: when maximumFractionDigits is below 2, NumberFormat raises it
            // to 2, so 0 still formats 5.0 as "5.00" in an English locale.
            numberFormatter.minimumFractionDigits = DEFAULT_MIN_FRACTION_DIGITS
            numberFormatter.minimumIntegerDigits = 1
            numberFormatter.isGroupingUsed = isGroupingUsed
            return numberFormatter.format(number)
        } ?: return ""
    }

    /** parseNumber(number: String)
     *
     *  number: Value being entered by the user
     *
     *  Parses a locale-formatted string into a Double
     */
    @JvmStatic
    fun parseNumber(number: String): Double {
        // Handles the case where a user enters "." or "," only
        if (number == "," || number == ".") return DEFAULT_NUMBER_VALUE
        // Parsing stops at the first unreadable character, so "12x" gives 12.0. Text with no
        // leading number, such as "", throws ParseException.
        val numberFormatter = NumberFormat.getNumberInstance()
        return numberFormatter.parse(number)?.toDouble() ?: DEFAULT_NUMBER_VALUE
    }
}

/**
 * The amount formatted with DecimalFormatter's defaults; null gives an empty string.
 */
fun Double?.formatNumber(): String = DecimalFormatter.formatNumber(this)
