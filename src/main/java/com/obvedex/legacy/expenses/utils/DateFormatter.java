package com.obvedex.legacy.expenses.utils;

import android.content.Context;
import android.content.res.Resources;

import com.obvedex.legacy.expenses.R;
import com.obvedex.utils.time.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {
  /**
   * Used to format the date in UI to show "Today" if the calendar passed in has the same date as today.
   *
   * @param resources Resources to get the today string if needed.
   * @param calendar  calendar is the Calendar object whose date to check against today, if it doesn't match then it returns the date in localized format.
   * @return "Today" if the date matches today, the short localized date with the year if the year is not the current year, without the year otherwise; null if calendar is null.
   */
  public static String getTodayOrLocalizedDateString(Resources resources, Calendar calendar) {
    String todayString;
    String displayDate = null;

    if (calendar == null) {
      return displayDate;
    }

    // Today's text has no year, and another year's text does. So a match needs the same day, month
    // and year. US order is used only for this comparison.
    String currentDate = getUSLocalizedDate(Calendar.getInstance(), DisplayFormat.LONG_MONTH);
    String selectedDate = getUSLocalizedDate(calendar, DisplayFormat.LONG_MONTH);
    boolean isToday = currentDate.equals(selectedDate);
    todayString = resources.getString(R.string.today);

    if (isToday) {
      displayDate = todayString;
    } else {
      // Only "US", in any case, gets month-first order. Every other country, including the "UK"
      // fallback, gets day-first.
      String countryCode = AppUtils.getCountryLocale();
      if (countryCode.equalsIgnoreCase("US")) {
        // Abbreviated month, following the pattern "MMM d", with ", yyyy" added outside the
        // current year.
        displayDate = getUSLocalizedDate(calendar);
      } else {
        displayDate = getNonUSLocalizedDate(calendar);
      }
    }
    return displayDate;
  }

  /**
   * Used to format the date in UI to show "Today" if the calendar passed in has the same date as today.
   *
   * @param context  Context to get the today string if needed.
   * @param calendar calendar is the Calendar object whose date to check against today, if it doesn't match then it returns the date in localized format.
   * @return "Today" if the date matches today, the long-month localized date with the year if the year is not the current year, without the year otherwise; null if calendar is null.
   */
  public static String getTodayOrLocalizedDateStringLongMonth(Context context, Calendar calendar) {
    String todayString;
    String displayDate = null;

    if (calendar == null) {
      return displayDate;
    }

    String currentDate = getUSLocalizedDate(Calendar.getInstance(), DisplayFormat.LONG_MONTH);
    String selectedDate = getUSLocalizedDate(calendar, DisplayFormat.LONG_MONTH);
    boolean isToday = currentDate.equals(selectedDate);
    todayString = context.getString(R.string.today);

    if (isToday) {
      displayDate = todayString;
    } else {
      String countryCode = AppUtils.getCountryLocale();
      if (countryCode.equalsIgnoreCase("US")) {
        // This variant uses full month names in both orders.
        displayDate = getUSLocalizedDate(calendar, DisplayFormat.LONG_MONTH);
      } else {
        displayDate = getNonUSLocalizedDate(calendar, DisplayFormat.LONG_MONTH);
      }
    }
    return displayDate;
  }

  public static String getLocalizedDateStringInSpecificFormat(Calendar calendar) {
    // MEDIUM style in the default locale. Any hyphens in the localized text become spaces.
    String formattedDateString = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, Locale.getDefault()).format(calendar.getTime());
    if (formattedDateString.contains("-")) {
      formattedDateString = formattedDateString.replace('-', ' ');
    }
    return formattedDateString;
  }

  private static String getUSLocalizedDate(Calendar calendar) {
    return getUSLocalizedDate(calendar, DisplayFormat.SHORT);
  }

  private static String getUSLocalizedDate(Calendar calendar, DisplayFormat format) {
    // The year is checked against today at midnight UTC, while the text is formatted in the device
    // zone.
    boolean matchedByYear = DateUtils.areInSameYear(DateUtils.getTodayMidnightInUTC(), calendar);
    // Starts with the SHORT choice, so a format the switch does not list still gets a pattern.
    String dateFormat = (matchedByYear ? DATE_FORMAT_US : DATE_FORMAT_US_WITH_YEAR);

    switch (format) {
      case SHORT:
        dateFormat = (matchedByYear ? DATE_FORMAT_US : DATE_FORMAT_US_WITH_YEAR);
        break;
      case LONG_MONTH:
        dateFormat = (matchedByYear ? DATE_FORMAT_US_LONG_MONTH : DATE_FORMAT_US_LONG_MONTH_WITH_YEAR);
        break;
    }

    return getDateStringInLocalTime(calendar, dateFormat);
  }

  private static String getNonUSLocalizedDate(Calendar calendar) {
    return getNonUSLocalizedDate(calendar, DisplayFormat.SHORT);
  }

  private static String getNonUSLocalizedDate(Calendar calendar, DisplayFormat format) {
    boolean matchedByYear = DateUtils.areInSameYear(DateUtils.getTodayMidnightInUTC(), calendar);
    String dateFormat = (matchedByYear ? DATE_FORMAT_DEFAULT : DATE_FORMAT_DEFAULT_WITH_YEAR);

    switch (format) {
      case SHORT:
        dateFormat = (matchedByYear ? DATE_FORMAT_DEFAULT : DATE_FORMAT_DEFAULT_WITH_YEAR);
        break;
      case LONG_MONTH:
        dateFormat = (matchedByYear ? DATE_FORMAT_DEFAULT_LONG_MONTH : DATE_FORMAT_DEFAULT_LONG_MONTH_WITH_YEAR);
        break;
    }

    return getDateStringInLocalTime(calendar, dateFormat);
  }

  public static String getDateStringInLocalTime(Calendar calendar, String dateFormat) {
    // A new formatter on each call avoids sharing one, since SimpleDateFormat is not thread-safe.
    // Month names follow the default locale.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
    simpleDateFormat.setTimeZone(TimeZone.getDefault());
    return simpleDateFormat.format(calendar.getTime());
  }

  /**
   * Always includes the year, and uses the calendar's own zone rather than the device zone.
   */
  public static String getDateStringServerTime(Calendar calendar) {
    String dateFormat;
    String countryCode = AppUtils.getCountryLocale();
    if (countryCode.equalsIgnoreCase("US")) {
      dateFormat = DATE_FORMAT_US_WITH_YEAR;
    } else {
      dateFormat = DATE_FORMAT_DEFAULT_WITH_YEAR;
    }

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
    simpleDateFormat.setTimeZone(calendar.getTimeZone());
    return simpleDateFormat.format(calendar.getTime());
  }

  /**
   * SHORT uses the abbreviated month (MMM) and LONG_MONTH the full name (MMMM).
   */
  private enum DisplayFormat {
    SHORT, LONG_MONTH
  }

  private static final String DATE_FORMAT_DEFAULT = "d MMM";
  private static final String DATE_FORMAT_DEFAULT_WITH_YEAR = "d MMM, yyyy";
  private static final String DATE_FORMAT_DEFAULT_LONG_MONTH = "d MMMM";
  private static final String DATE_FORMAT_DEFAULT_LONG_MONTH_WITH_YEAR = "d MMMM, yyyy";
  private static final String DATE_FORMAT_US = "MMM d";
  private static final String DATE_FORMAT_US_WITH_YEAR = "MMM d, yyyy";
  private static final String DATE_FORMAT_US_LONG_MONTH = "MMMM d";
  private static final String DATE_FORMAT_US_LONG_MONTH_WITH_YEAR = "MMMM d, yyyy";
}
