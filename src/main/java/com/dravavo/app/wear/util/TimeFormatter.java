/*
 * A static helper that prints a Joda DateTime as a time of day in the default locale's short
 * style, in the DateTime's own zone.
 */
package com.dravavo.app.wear.util;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * The time of day in the default locale's short form, such as "10:30 AM"; null gives null.
     */
    public static String formatTime(DateTime dateTime) {
        return dateTime == null ? null : DateTimeFormat.shortTime().print(dateTime);
    }
}
