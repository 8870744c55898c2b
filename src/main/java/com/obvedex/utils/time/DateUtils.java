package com.obvedex.utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calendar helpers for dates the server sends and expects in UTC. Patterns are read and written
 * with English names, whatever the device language.
 */
public final class DateUtils {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private DateUtils() {
    }

    public static Calendar getCalendarInUTC(long timeInMillis) {
        Calendar calendar = Calendar.getInstance(UTC);
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    /**
     * Today's date on the device, as midnight UTC of that day.
     */
    public static Calendar getTodayMidnightInUTC() {
        Calendar today = Calendar.getInstance();
        Calendar midnight = Calendar.getInstance(UTC);
        midnight.clear();
        midnight.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        return midnight;
    }

    /**
     * Reads a date such as "2021-03-05" with the given pattern and returns midnight UTC of that
     * day.
     */
    public static Calendar getDateAsUtcMidnightOnSameDay(String date, String dateFormat) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        format.setTimeZone(UTC);
        Date parsed = format.parse(date);
        Calendar calendar = getCalendarInUTC(parsed.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static String getDateStringInUTC(Calendar calendar, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        format.setTimeZone(UTC);
        return format.format(calendar.getTime());
    }

    /**
     * Compares the years as each calendar reads them in its own time zone.
     */
    public static boolean areInSameYear(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR);
    }
}
