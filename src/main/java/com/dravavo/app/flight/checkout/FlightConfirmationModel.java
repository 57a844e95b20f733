/*
 * Holds a booked flight's reference and hands it out through the shared confirmation interface, so
 * a flight confirmation can be read like any other confirmation.
 */
package com.dravavo.app.flight.checkout;

import com.dravavo.app.common.confirmation.ConfirmationModel;

/**
 * A booked flight's confirmation: its booking reference.
 */
public class FlightConfirmationModel implements ConfirmationModel {

    /**
     * Set once by the constructor and never changed; it is null if the caller passed null.
     */
    private final String bookingReference;

    public FlightConfirmationModel(String bookingReference) {
        this.bookingReference = bookingReference;
    }

    @Override
    public String getBookingReference() {
        return bookingReference;
    }
}
