/*
 * Holds the flight, the URL and the inbound flag given when the listener is made, and hands them
 * unchanged to activity.openLoungeBuddy on each tap. The summary can therefore set one listener
 * per flight and direction without keeping any state of its own.
 */
package com.dravavo.app.activity.trips;

import android.view.View;

import com.dravavo.app.entity.event.flight.FlightEvent;

/**
 * Opens the lounge offer of a flight's departure airport from the trip summary.
 */
final class LoungeBuddyClickListener implements View.OnClickListener {

    private final BaseTripSummaryActivity activity;
    private final FlightEvent flightEvent;
    private final String loungeBuddyUrl;
    private final boolean inbound;

    LoungeBuddyClickListener(BaseTripSummaryActivity activity, FlightEvent flightEvent, String loungeBuddyUrl, boolean inbound) {
        this.activity = activity;
        this.flightEvent = flightEvent;
        this.loungeBuddyUrl = loungeBuddyUrl;
        this.inbound = inbound;
    }

    @Override
    public void onClick(View v) {
        activity.openLoungeBuddy(flightEvent, loungeBuddyUrl, inbound);
    }
}
