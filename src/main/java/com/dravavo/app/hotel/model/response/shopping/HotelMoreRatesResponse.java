/*
 * Wraps the HotelExtraRooms groups of one hotel's further rates; rooms stays null until set.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

/** The rates of a hotel that the search held back. */
public class HotelMoreRatesResponse implements JsonObject {

    private HotelExtraRooms rooms;

    public HotelExtraRooms getRooms() { return rooms; }
    public void setRooms(HotelExtraRooms rooms) { this.rooms = rooms; }
}
