/*
 * Booking metadata read from the snake_case JSON keys platform and provider.
 */
package com.dravavo.app.trips.model.response.event;

import com.dravavo.app.hotel.model.response.shopping.LodgingPlatform;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import base.library.common.model.ResponseModel;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class Booking implements ResponseModel {

    private String platform;

    private String provider;

    public String getPlatform() {
        return this.platform;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * Compares the platform with LodgingPlatform.SMP's name ignoring case; a null platform gives
     * false, since equalsIgnoreCase returns false for null.
     */
    public boolean isSMPBooking() {
        return LodgingPlatform.SMP.name().equalsIgnoreCase(this.platform);
    }

}
