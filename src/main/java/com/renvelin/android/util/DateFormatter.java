package com.renvelin.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.renvelin.android.R;

import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateFormatter {
    /**
     * The Joda zone is built from the JVM default, so results follow the device's current
     * timezone.
     */
    private static DateTimeZone getDefaultTimeZone() {
        return DateTimeZone.forTimeZone(TimeZone.getDefault());
    }

    private static boolean isToday(DateTime date) {
        return DateUtils.isToday(date.getMillis());
    }

    /**
     * @return true if the argument is 1 days before today.
     */
    private static boolean isYesterday(DateTime date) {
        // Adding one day (86,400,000 ms) and checking for today identifies the previous calendar
        // day.
        return DateUtils.isToday(date.getMillis() + DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Prints in the default zone. A null date gives null rather than throwing.
     */
    private static String format(final Date date, String format) {
        if (date != null) {
            DateTime dateTime = new DateTime(date);
            DateTimeFormatter dateFormat = DateTimeFormat.forPattern(format);
            return dateFormat.print(dateTime);
        }
        return null;
    }

    /**
     * Null or empty input gives null. A non-empty string that does not match the pattern makes
     * Joda throw IllegalArgumentException.
     */
    private static DateTime parseDate(String date, String format) {
        if (!TextUtils.isEmpty(date)) {
            DateTimeFormatter dateFormat = DateTimeFormat.forPattern(format);
            return dateFormat.parseDateTime(date);
        }
        return null;
    }

    /**
     * Convert a date object to a string in the format: dd-MM-yyyy
     */
    public static String formatNumericDate(final Date date) {
        return format(date, "dd-MM-yyyy");
    }

    /**
     * Convert a date object to a string in the format: d MMMM yyyy
     */
    public static String formatLongDate(final Date date) {
        return format(date, "d MMMM yyyy");
    }

    /**
     * Convert a date object to a string in the format: dd MMM yyyy
     */
    public static String formatDayMonthYear(Date date) {
        return format(date, "dd MMM yyyy");
    }

    /**
     * Convert a date object to a UTC ISO 8601 date string
     * <p/>
     * Example: 2005-09-26T07:58:00Z
     */
    public static String formatIsoUtc(final Date date) {
        // Shifts to UTC before printing, so the offset is always written as Z. For example, 09:58
        // at +02:00 prints as 07:58:00Z.
        if (date != null) {
            DateTimeFormatter formatter = ISODateTimeFormat.dateTimeNoMillis();
            DateTime dateTime = new DateTime(date);
            dateTime = dateTime.withZone(DateTimeZone.UTC);
            return formatter.print(dateTime);
        }
        return null;
    }

    /**
     * Get a Date object which contains today's date in local time
     *
     * @return A Date object with 00:00:00 in the default timezone.
     */
    public static Date todayAsDate() {
        // Midnight at the start of the current local day. For example, 14:30 local becomes 00:00
        // of the same day.
        return new LocalDate(getDefaultTimeZone()).toDate();
    }

    /**
     * Get a Date object which contains the current time in UTC
     *
     * @return A Date object with the current UTC time
     */
    public static Date nowUtc() {
        // withZone keeps the instant, so the returned Date holds the current millisecond count. A
        // Date carries no zone of its own.
        DateTime dateTime = DateTime.now();
        dateTime = dateTime.withZone(DateTimeZone.UTC);
        return dateTime.toDate();
    }

    /**
     * Convert a date string of format dd MMM yyyy to a joda DateTime object.
     * The time component will be zeroed.
     */
    public static DateTime parseDayMonthYear(String date) {
        return parseDate(date, "dd MMM yyyy");
    }

    /**
     * Convert an ISO 8601 date string of format yyyy-MM-dd'T'HH:mm:ssZ to a date object
     */
    public static java.util.Date parseIsoDate(String date) {
        DateTime dateTime = parseDate(date, "yyyy-MM-dd'T'HH:mm:ssZ");
        if (dateTime != null) {
            return dateTime.toDate();
        } else {
            return null;
        }
    }

    /**
     * Convert a date string of format dd-MM-yyyy to a date object
     */
    public static Date parseNumericDate(String date) {
        DateTime dateTime = parseDate(date, "dd-MM-yyyy");
        if (dateTime != null) {
            return dateTime.toDate();
        } else {
            return null;
        }
    }

    /**
     * Turns a dd-MM-yyyy string into "today", "yesterday" or a long date with weekday. Empty input
     * gives the system unknown-name text.
     */
    public static String formatDateHeader(Context context, String date) {
        String header = "";

        if (TextUtils.isEmpty(date)) {
            header = context.getString(android.R.string.unknownName);
        } else {
            DateTime dateTime = parseDate(date, "dd-MM-yyyy");

            if (dateTime != null) {
                Date d = dateTime.toDate();

                if (isToday(dateTime)) {
                    header = context.getString(R.string.dateheader_today);
                } else if (isYesterday(dateTime)) {
                    header = context.getString(R.string.dateheader_yesterday);
                } else {
                    header = format(d, "EEEE, d MMMM yyyy");
                }
            }
        }

        return header;
    }

    /***
     * Formats milliseconds into a formatted string of minutes and seconds
     * @param millis
     * @return mm:ss
     */
    public static String formatDuration(long millis) {
        // Minutes wrap every hour, so only minutes and seconds appear. For example, 3,725,000 ms
        // (1 h 2 min 5 s) prints "02:05".
        long seconds = millis / 1000;
        long minutes = (seconds % 3600) / 60;
        long hours = seconds / 3600;
        seconds = seconds % 60;

        return String.format("%02d:%02d", minutes, seconds);
    }
}
