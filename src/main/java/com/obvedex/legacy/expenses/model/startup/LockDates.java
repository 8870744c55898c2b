package com.obvedex.legacy.expenses.model.startup;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The organisation's soft and hard lock dates from the initial data. Approving a claim dated
 * before either gives a validation error (see Expense.validateForApprove).
 */
public class LockDates {

    private static final String DATE_FORMAT_FROM_SERVER = "yyyy-MM-dd";

    @JsonProperty("softLockedAt")
    private String mSoftLockedAt;

    @JsonProperty("hardLockedAt")
    private String mHardLockedAt;

    public Calendar getSoftLockDate() {
        return toCalendar(mSoftLockedAt);
    }

    public Calendar getHardLockDate() {
        return toCalendar(mHardLockedAt);
    }

    /**
     * Local midnight of the given day, the same way a claim's purchase date is read, so the two
     * compare day by day. A missing or unreadable date gives null (no lock).
     */
    private static Calendar toCalendar(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            Date parsed = new SimpleDateFormat(DATE_FORMAT_FROM_SERVER, Locale.ENGLISH).parse(date);
            if (parsed == null) {
                return null;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
