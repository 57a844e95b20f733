/*
 * A trip-action button that, once set up for a flight and a traveller, holds the check-in values
 * in a Bundle for the screen that opens check-in.
 */
package com.dravavo.app.entity.tripaction;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.dravavo.app.entity.event.flight.FlightEvent;

/**
 * The check-in action of a flight: it carries what the check-in page needs (airline, link,
 * confirmation number of the traveler).
 */
public class FlightCheckInTripAction extends TripAction {

    /**
     * Null until setup runs; each later call replaces it with a fresh Bundle.
     */
    private Bundle checkInData;

    public FlightCheckInTripAction(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(FlightEvent flightEvent, int userId) {
        checkInData = new Bundle();
        checkInData.putString("airlineCode", flightEvent.getCarrierCode());
        checkInData.putString("checkinUrl", flightEvent.getCheckInLink());
        // The confirmation number depends on the traveller, so the user id selects this flight's
        // reference for that user.
        checkInData.putString("confirmationNumber", flightEvent.getVendorReference(userId));
        // The key is always present but holds null, so a reader of the Bundle finds it set without
        // a value.
        checkInData.putString("deepLinkUri", null);
    }

    public Bundle getCheckInData() {
        return checkInData;
    }
}
