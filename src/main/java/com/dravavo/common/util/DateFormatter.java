/*
 * Formats Joda dates with a pattern the caller gives and checks whether a date lies ahead of now.
 * format is a second name for formatDate.
 */
package com.dravavo.common.util;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * Formats the date with a Joda pattern in the default locale; a null date gives null.
     */
    public static String formatDate(DateTime date, String pattern) {
        // The pattern is parsed on every call, and a bad pattern throws IllegalArgumentException.
        // The date prints in its own zone.
        return date == null ? null : DateTimeFormat.forPattern(pattern).print(date);
    }

    /**
     * True for a date that is still to come.
     */
    /** The same as formatDate, as the flight cells call it. */
    public static String format(DateTime date, String pattern) {
        return formatDate(date, pattern);
    }

    public static boolean isUpcoming(DateTime date) {
        // Compares with the clock at the moment of the call. A null date, or one equal to now, is
        // not upcoming.
        return date != null && date.isAfterNow();
    }
}
