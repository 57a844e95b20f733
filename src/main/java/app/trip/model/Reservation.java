/*
 * Pairs a reservation's booking platform info with its per-traveler pricing, both read from JSON.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import app.travel.client.api.ApiModel;

import text.crypto.StringDecoder;

public class Reservation implements ApiModel {

    @JsonProperty("booking")
    private PlatformInfo booking;

    @JsonProperty("pricing")
    private PricingByTraveler pricing;

    public PlatformInfo getBooking() {
        return booking;
    }

    /**
     * Uses a fixed fallback string when booking is absent. A booking whose provider is null still
     * returns null.
     */
    public String getBookingProvider() {
        return booking != null
                ? booking.getProvider()
                : StringDecoder.decode("PVSYO");
    }

    public PricingByTraveler getPricing() {
        return pricing;
    }
}
