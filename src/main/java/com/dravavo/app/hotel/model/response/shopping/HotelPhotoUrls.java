/*
 * Holds one HotelPhotoUrl for the 1000-wide size, which HotelRoom carries as its photo; it is null
 * until set.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

/** A room's photo, 1000 pixels wide. */
public class HotelPhotoUrls implements JsonObject {

    private HotelPhotoUrl width1000;

    public HotelPhotoUrl getWidth1000() { return width1000; }
    public void setWidth1000(HotelPhotoUrl width1000) { this.width1000 = width1000; }
}
