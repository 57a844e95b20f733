/*
 * Wraps the booking and pricing parts of a reservation read from JSON, and gives a provider name
 * even when there is no booking.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import resources.strings.EncodedStrings;

import base.platform.common.model.ResponseModel;

public class Reservation implements ResponseModel {

    @JsonProperty("booking")
    private Booking booking;
    @JsonProperty("pricing")
    private ReservationPricing pricing;

    public Booking getBooking() {
        return booking;
    }

    public String getBookingProvider() {
        // A missing booking gives an encoded fallback; with a booking, its provider is returned as
        // is, and that may be null.
        return booking == null ? EncodedStrings.get("47649") : booking.getProvider();
    }

    public ReservationPricing getPricing() {
        return pricing;
    }
}
