/*
 * A static helper that checks the device's clock setting on every call, so a changed setting
 * applies to the next time formatted.
 */
package com.dravavo.app.flight.results;

import android.text.format.DateFormat;

import com.dravavo.app.manager.DravavoApplication;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * A flight's local time of day, in the device's 12- or 24-hour clock.
 */
public final class FlightTimeFormatter {

    private FlightTimeFormatter() {
    }

    public static String format(DateTime time) {
        String pattern = DateFormat.is24HourFormat(DravavoApplication.getContext()) ? "HH:mm" : "h:mm a";
        // Prints in the DateTime's own zone: 14:05 gives "14:05" or "2:05 PM".
        return DateTimeFormat.forPattern(pattern).print(time);
    }
}
