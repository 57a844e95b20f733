/*
 * Holds a hotel's address, coordinates and time zone as plain fields with getters and setters.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

/** Where a hotel is: its address, its coordinates (its map) and its time zone (a room's rates are priced again in it). */
public class HotelLocation implements JsonObject {

    private String timeZone;
    private String address;
    /**
     * Latitude and longitude stay 0.0 until set, since double fields default to zero, so an unset
     * location reads as the point 0,0.
     */
    private double latitude;
    private double longitude;

    public String getTimeZone() { return timeZone; }
    public void setTimeZone(String timeZone) { this.timeZone = timeZone; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
