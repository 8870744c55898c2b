/*
 * Parses date and date-time strings into Date and formats dates back as plain day strings, using
 * shared formatter instances.
 */
package com.obvedex.expenses.data.mappers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.parseDateTime(): Date {
    return dateTimeFormatter.parse(this)!!
}

fun String.parseDate(): Date {
    return dateFormatter.parse(this)!!
}

private const val FORMAT_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"
private const val FORMAT_ONLY_DATE = "yyyy-MM-dd"
/**
 * Date-time strings are read as UTC. The date-only formatter keeps the JVM default time zone, so
 * parseDate and toEntity both work in local time.
 */
private val dateTimeFormatter: SimpleDateFormat  = SimpleDateFormat(FORMAT_DATE_TIME, Locale.ENGLISH).apply {
    timeZone= TimeZone.getTimeZone("UTC");
}
private val dateFormatter: SimpleDateFormat  = SimpleDateFormat(FORMAT_ONLY_DATE, Locale.ENGLISH)

fun Date.toEntity(): String {
    return dateFormatter.format(this)
}
