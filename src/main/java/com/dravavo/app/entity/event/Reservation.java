/*
 * Wraps a reservation's booking and pricing read from JSON. getBookingProvider returns the
 * booking's provider, or "" when no booking was sent.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reservation Class
 */
public class Reservation implements JsonObject {

    @JsonProperty("booking")
    private Booking booking;

    @JsonProperty("pricing")
    private ReservationPricing pricing;

    public String getBookingProvider() {
        return booking != null ? booking.getProvider() : "";
    }

    public ReservationPricing getPricing() {
        return pricing;
    }
}
