/*
 * Builds the hotel part of a checkout request by copying data from a shopping Hotel and a
 * RoomRateDetails. The fluent methods return this so calls can be chained.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.dravavo.app.hotel.model.response.shopping.Hotel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HotelInformation {


    /**
     * Created eagerly so withHotel and withRoomRate can delegate to it; setting it to null through
     * the setter would make those calls throw.
     */
    private PropertyInformation propertyInfo = new PropertyInformation();
    private HotelCheckoutLocation hotelLocation;

    /**
     * hotel must be non-null. The location is replaced only when the hotel has one; otherwise a
     * location set earlier stays.
     */
    public HotelInformation withHotel(Hotel hotel) {
        propertyInfo.withHotel(hotel);
        if (hotel.getHotelLocation() != null) {
            this.hotelLocation = new HotelCheckoutLocation(hotel.getHotelLocation());
        }
        return this;
    }

    public HotelInformation withRoomRate(RoomRateDetails details) {
        propertyInfo.withRoomRate(details);
        return this;
    }

    public PropertyInformation getPropertyInfo() {
        return propertyInfo;
    }

    public void setPropertyInfo(PropertyInformation propertyInfo) {
        this.propertyInfo = propertyInfo;
    }


    public HotelCheckoutLocation getHotelLocation() {
        return hotelLocation;
    }

    public void setHotelLocation(HotelCheckoutLocation hotelLocation) {
        this.hotelLocation = hotelLocation;
    }
}
