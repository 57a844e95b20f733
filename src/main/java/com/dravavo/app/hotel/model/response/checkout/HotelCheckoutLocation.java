/*
 * Copies the address and coordinates of a shopping HotelLocation into the form written with the
 * booking.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.dravavo.app.hotel.model.response.shopping.HotelLocation;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Where the booked hotel is, as the booking request gives it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HotelCheckoutLocation {
    private String address;
    /**
     * Primitives are never null, so NON_NULL always writes both coordinates, including 0.0 when
     * they were never set.
     */
    private double latitude;
    private double longitude;

    public HotelCheckoutLocation() {
    }

    /**
     * location must not be null.
     */
    public HotelCheckoutLocation(HotelLocation location) {
        address = location.getAddress();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
