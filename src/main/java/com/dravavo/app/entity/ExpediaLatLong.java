/*
 * An immutable pair of coordinates fixed at construction. Nothing checks the range, so values
 * beyond ±90 and ±180 pass as given.
 */
package com.dravavo.app.entity;

/**
 * A point of a location suggestion, latitude and longitude in degrees.
 */
public class ExpediaLatLong {

    private final double latitude;
    private final double longitude;

    public ExpediaLatLong(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
