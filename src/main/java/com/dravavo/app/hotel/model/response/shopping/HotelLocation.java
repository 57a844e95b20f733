package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

/** Where a hotel is: its time zone (a room's rates are priced again in it). */
public class HotelLocation implements JsonObject {

    private String timeZone;

    public String getTimeZone() { return timeZone; }
    public void setTimeZone(String timeZone) { this.timeZone = timeZone; }
}
