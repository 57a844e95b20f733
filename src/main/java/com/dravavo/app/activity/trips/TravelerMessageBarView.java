/*
 * Lets TripSummaryController drive the bar without knowing the screen's class; it calls
 * showTravelerMessageBar once messages arrive.
 */
package com.dravavo.app.activity.trips;

import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse;

/**
 * A screen with the bar that tells of the company's messages for a trip's places.
 */
public interface TravelerMessageBarView {
    void showTravelerMessageBar();

    void hideTravelerMessageBar();

    void openTravelerMessages(TravelerMessagesResponse messagesResponse);
}
