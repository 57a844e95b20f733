/*
 * Built by chaining withHotel and withRoomRate. Each fills only its own fields and returns this,
 * so their order doesn't matter. A skipped step leaves its fields null, and NON_NULL then drops
 * them from the JSON.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.dravavo.app.hotel.model.response.shopping.Hotel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The hotel and the room of a booking, as the booking request names them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PropertyInformation {
    private String hotelId;
    private String hotelName;
    private String roomTypeCode;
    private String ratePlanCode;

    public PropertyInformation withHotel(Hotel hotel) {
        // hotel must not be null. getHotelId returns the hotel's property id.
        hotelId = hotel.getHotelId();
        hotelName = hotel.getHotelName();
        return this;
    }

    public PropertyInformation withRoomRate(RoomRateDetails details) {
        // Without a rate descriptor, both codes keep their current values (null if never set), so
        // the request leaves them out.
        if (details.getAtlantisRateDescriptor() != null) {
            roomTypeCode = details.getAtlantisRateDescriptor().getRoomTypeCode();
            ratePlanCode = details.getAtlantisRateDescriptor().getRatePlanCode();
        }
        return this;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public String getRatePlanCode() {
        return ratePlanCode;
    }
}
