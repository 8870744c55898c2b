/*
 * Date text helpers where a null date becomes an empty string; formatMonth and
 * formatDateToYearMonthDay use English names, while formatAsDate follows the device locale.
 */
package com.obvedex.expenses.presentation.formatters

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date?.formatAsDate(): String {
    if (this == null) {
        return ""
    }

    // Uses the default date style and locale, so the text changes with device settings.
    return SimpleDateFormat.getDateInstance().format(this)
}

fun Date?.formatMonth(): String {
    if (this == null) {
        return ""
    }

    return SimpleDateFormat("MMMM", Locale.ENGLISH).format(this)
}

// Always formatted in English; month comes first for the US locale
fun Date.formatDateToYearMonthDay(): String {
    val defaultLocale = Locale.getDefault()
    // Only the country is checked, so en-US and es-US both pick the month-first pattern.
    val pattern = if (defaultLocale.country.equals("US", ignoreCase = true)) {
        DATE_FORMAT_US_WITH_YEAR
    } else {
        DATE_FORMAT_DEFAULT_WITH_YEAR
    }
    return SimpleDateFormat(pattern, Locale.ENGLISH).format(time)
}


private const val DATE_FORMAT_US_WITH_YEAR = "MMM d, yyyy"

private const val DATE_FORMAT_DEFAULT_WITH_YEAR = "d MMM, yyyy"
