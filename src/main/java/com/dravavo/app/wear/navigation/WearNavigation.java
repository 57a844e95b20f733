/*
 * Starts the Wear trip-details activity with the trips JSON and the chosen indexes. Messages to
 * the phone are handed to WearMessageService as a message path plus raw bytes, using startService.
 */
package com.dravavo.app.wear.navigation;

import android.content.Context;
import android.content.Intent;

import com.dravavo.app.wear.service.WearMessageService;

/**
 * Opens the Wear app's trip screens and sends messages to the phone app.
 */
public final class WearNavigation {

    private WearNavigation() {
    }

    /**
     * Opens the trip details at the given event of the given group of the trips.
     */
    public static void openTripEvent(Context context, String tripsJson, int groupIndex, int eventIndex) {
        Intent intent = new Intent();
        // The activity is named as a string, so if the name does not match an activity of the app,
        // startActivity throws ActivityNotFoundException.
        intent.setClassName(context, "com.dravavo.app.wear.activity.TripEventsActivity");
        intent.putExtra("extraTripsJson", tripsJson);
        // The group index picks a group in the trips JSON, and the event index picks an event
        // within that group.
        intent.putExtra("extraTripGroupIndex", groupIndex);
        intent.putExtra("extraTripEventIndex", eventIndex);
        context.startActivity(intent);
    }

    /**
     * Sends the message at path, with its payload (may be null), to the phone app.
     */
    public static void sendMessage(Context context, String path, byte[] payload) {
        Intent msgIntent = new Intent(context, WearMessageService.class);
        msgIntent.putExtra("extraMessagePath", path);
        // This extra has the same name that TripEventPagerAdapter fills with a JSON string, but
        // here it holds a byte array, and it may be null.
        msgIntent.putExtra("extraMessagePayload", payload);
        context.startService(msgIntent);
    }
}
