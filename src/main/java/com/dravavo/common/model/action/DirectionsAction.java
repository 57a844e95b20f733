/*
 * A model of one destination with getters and no setters. The full constructor builds it for
 * sending, and the empty one exists for reading it back from JSON.
 */
package com.dravavo.common.model.action;

import com.dravavo.common.model.JsonObject;

/**
 * A place to get directions to: its coordinates and the label shown for it.
 */
public class DirectionsAction implements JsonObject {

    private double latitude;
    private double longitude;
    private String label;

    /**
     * Both coordinates stay 0.0 and the label stays null until they are read in.
     */
    public DirectionsAction() {
    }

    public DirectionsAction(double latitude, double longitude, String label) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.label = label;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLabel() {
        return label;
    }
}
