/*
 * A second entry point to DateFormatter.formatDate, with the same rules for null and for the
 * pattern.
 */
package com.dravavo.common.util;

import org.joda.time.DateTime;

public final class DateUtil {

    private DateUtil() {
    }

    public static String format(DateTime date, String pattern) {
        return DateFormatter.formatDate(date, pattern);
    }
}
