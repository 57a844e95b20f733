/*
 * Builds JSON property objects for analytics from alternating key and value strings; each public
 * method fixes its keys and passes them to the props helper.
 */
package com.dravavo.app.util;

import com.dravavo.app.entity.event.flight.FlightEvent;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The properties that analytics gets with the trip card actions.
 */
public final class AnalyticsPropsBuilder {

    private AnalyticsPropsBuilder() {
    }

    public static JSONObject assistMeProps(String bookingReference, String freeFormText) {
        return props("Booking Reference", bookingReference, "Free Form Text", freeFormText);
    }

    public static JSONObject flightChangeProps(String qscr) {
        return props("QSCR", qscr);
    }

    public static JSONObject checkInProps(FlightEvent event, int userId) {
        return props("Airline", event.getCarrierCode(), "Booking Reference", event.getBookingReference(userId));
    }

    private static JSONObject props(String... keysAndValues) {
        JSONObject props = new JSONObject();
        try {
            // Reads pairs only while both strings exist, so a trailing key without a value is
            // skipped; four strings give two entries.
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                // org.json's put removes the key when the value is null, so a missing booking
                // reference leaves no entry.
                props.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // On a JSON error, the pairs already added stay, and the partial object is still
            // returned.
            Timber.e(e, "Error populating analytics props");
        }
        return props;
    }
}
