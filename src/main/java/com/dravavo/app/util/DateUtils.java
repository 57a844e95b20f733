/*
 * Answers calendar questions about Joda DateTime and LocalDate values and prints them as text.
 * Relative checks such as today or tomorrow work in each value's own zone. Printed text comes from
 * Joda patterns or from Android's formatter. A null value gives false, 0 or the empty string,
 * except formatDate(LocalDate), which gives null.
 */
package com.dravavo.app.util;

import android.content.Context;

import com.dravavo.app.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Date checks and formats of the trip model, in the device's time zone and locale.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static boolean isToday(DateTime date) {
        // "Now" is taken in the date's own zone, not the device's, so a time stored in another
        // zone is compared with that zone's current day.
        return date != null && date.toLocalDate().equals(LocalDate.now(date.getZone()));
    }

    public static boolean isTomorrow(DateTime date) {
        return date != null && date.toLocalDate().equals(LocalDate.now(date.getZone()).plusDays(1));
    }

    public static boolean isInPast(DateTime date) {
        return date != null && date.isBeforeNow();
    }

    public static boolean isAfter(DateTime date, DateTime other) {
        return date != null && other != null && date.isAfter(other);
    }

    /** Whole calendar days from start to end; 0 when either is missing. */
    public static int daysBetween(DateTime start, DateTime end) {
        if (start == null || end == null) {
            return 0;
        }
        // Times of day are dropped before counting, so 23:00 one evening to 01:00 the next morning
        // counts as 1 day, and an end before the start gives a negative count.
        return Days.daysBetween(start.toLocalDate(), end.toLocalDate()).getDays();
    }

    /** The time of day in the locale's short style. */
    public static String formatTime(DateTime date) {
        return date == null ? "" : DateTimeFormat.shortTime().print(date);
    }

    /** The date as yyyy-MM-dd, as web links take it. */
    public static String formatUrlDate(DateTime date) {
        // The date is printed in its own zone, so the day shown is the day of that DateTime's
        // zone.
        return date == null ? "" : DateTimeFormat.forPattern("yyyy-MM-dd").print(date);
    }

    /** Formats with the flags of android.text.format.DateUtils. */
    public static String formatDateTime(Context context, DateTime date, int flags) {
        // Only the instant is passed on, so Android prints it in the device's default zone,
        // whatever zone the DateTime carries.
        return date == null ? "" : android.text.format.DateUtils.formatDateTime(context, date.getMillis(), flags);
    }

    /** The day as a screen shows it: 14 Dec. */
    public static String formatDate(DateTime date) {
        return date == null ? "" : DateTimeFormat.forPattern("d MMM").print(date);
    }

    /** The day of the week, short: Mon. */
    public static String formatDayName(DateTime date) {
        return date == null ? "" : DateTimeFormat.forPattern("EEE").print(date);
    }

    /** The nights of a stay from check-in to check-out. */
    public static int getNumberOfNights(LocalDate checkIn, LocalDate checkOut) {
        // Counts calendar days, so check-in on the 3rd and check-out on the 6th gives 3 nights.
        return Days.daysBetween(checkIn, checkOut).getDays();
    }

    /** The day as the back end's pages take it (yyyy-MM-dd). */
    public static String formatDate(LocalDate date) {
        // LocalDate.toString prints the ISO form yyyy-MM-dd; a null date gives null here, not the
        // empty string.
        return date == null ? null : date.toString();
    }

    /** The range of the days, as formatDateRange of their starts. */
    public static String formatDateRange(org.joda.time.LocalDate start, org.joda.time.LocalDate end) {
        // Each day becomes its first moment in the default zone, so the three-argument version
        // compares years, months and days exactly as they were given.
        return start == null || end == null ? "" : formatDateRange(start.toDateTimeAtStartOfDay(), end.toDateTimeAtStartOfDay());
    }

    public static String formatDateRange(DateTime start, DateTime end) {
        return formatDateRange(start, end, false);
    }

    /**
     * A range such as "Mar 3 – 7" or "Mar 30 – Apr 2"; the year is shown when asked or when the
     * range crosses a year.
     */
    public static String formatDateRange(DateTime start, DateTime end, boolean showYear) {
        if (start == null || end == null) {
            return "";
        }
        // The year shows when asked for, or always when the range crosses into a new year.
        boolean withYear = showYear || start.getYear() != end.getYear();
        // The first part carries the year only when the years differ. Within one year, a requested
        // year therefore appears once, after the last part.
        String first = DateTimeFormat.forPattern(withYear && start.getYear() != end.getYear() ? "MMM d, yyyy" : "MMM d").print(start);
        String last;
        if (start.toLocalDate().equals(end.toLocalDate())) {
            // When both fall on one calendar day, one date is shown instead of a range.
            return withYear ? DateTimeFormat.forPattern("MMM d, yyyy").print(start) : first;
        } else if (start.getYear() == end.getYear() && start.getMonthOfYear() == end.getMonthOfYear()) {
            // Within one month the month name is not repeated: Mar 3 and Mar 7 give "Mar 3 – 7",
            // or "Mar 3 – 7, " followed by the year when showYear is set.
            last = DateTimeFormat.forPattern(withYear ? "d, yyyy" : "d").print(end);
        } else {
            // Across months or years the month is written again: Dec 30 and Jan 2 in the next year
            // print the year on both sides, because the years differ.
            last = DateTimeFormat.forPattern(withYear ? "MMM d, yyyy" : "MMM d").print(end);
        }
        return first + " – " + last;
    }

    /**
     * A duration in minutes as the largest units it has: days, hours and minutes, hours and
     * minutes, or minutes alone.
     */
    public static String formatDuration(Context context, int duration) {
        // Worked through: 1500 minutes gives 1 day (1440), which leaves 60, then 1 hour and 0
        // minutes, so the days-hours-minutes string gets 1, 1, 0.
        int days = duration / DateTimeConstants.MINUTES_PER_DAY;
        duration -= days * DateTimeConstants.MINUTES_PER_DAY;
        int hours = duration / DateTimeConstants.MINUTES_PER_HOUR;
        int minutes = duration - hours * DateTimeConstants.MINUTES_PER_HOUR;
        // The largest non-zero unit picks the string, and the smaller units are still passed even
        // when they are 0, so 90 minutes gives hours 1 and minutes 30.
        if (days > 0) {
            return context.getString(R.string.general_msg_durationDaysHoursMins, days, hours, minutes);
        } else if (hours > 0) {
            return context.getString(R.string.general_msg_durationHoursMins, hours, minutes);
        }
        return context.getString(R.string.general_msg_durationMins, minutes);
    }
}
