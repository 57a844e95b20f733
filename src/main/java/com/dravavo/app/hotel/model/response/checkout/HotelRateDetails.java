/*
 * Holds the room rate and a price-changed flag read from the rate-details response.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class HotelRateDetails implements JsonObject {

    @JsonProperty("roomRate")
    private RoomRateDetails roomRate;

    /**
     * Primitive, so it reads false when the JSON omits it.
     */
    @JsonProperty("priceChanged")
    private boolean priceChanged;

    public RoomRateDetails getRoomRate() {
        return roomRate;
    }

    public boolean isPriceChanged() {
        return priceChanged;
    }

}
