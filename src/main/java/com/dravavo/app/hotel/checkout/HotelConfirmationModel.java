/*
 * An immutable ConfirmationModel that returns the booking reference given at construction exactly
 * as it was passed, null included.
 */
package com.dravavo.app.hotel.checkout;

import com.dravavo.app.common.confirmation.ConfirmationModel;

/**
 * A booked hotel room's confirmation: its booking reference.
 */
public class HotelConfirmationModel implements ConfirmationModel {

    private final String bookingReference;

    public HotelConfirmationModel(String bookingReference) {
        this.bookingReference = bookingReference;
    }

    @Override
    public String getBookingReference() {
        return bookingReference;
    }
}
