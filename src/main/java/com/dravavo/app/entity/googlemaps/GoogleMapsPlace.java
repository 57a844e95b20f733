/*
 * Holds one place that Jackson reads from a nearby-search answer, keeping only the name, the
 * vicinity and the two coordinates and ignoring other keys. A holder can keep one instance and
 * refresh it in place with copyValuesFrom, and isEmpty tells whether it has been filled.
 */
package com.dravavo.app.entity.googlemaps;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A place found on the map for a car event, such as the fuel stop before drop-off; empty until a
 * search fills it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleMapsPlace implements JsonObject {

    @JsonProperty("name")
    private String name;
    @JsonProperty("vicinity")
    private String vicinity;
    @JsonProperty("lat")
    private double latitude;
    @JsonProperty("lng")
    private double longitude;

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    /**
     * Emptiness is judged by the name alone: a null name counts as unfilled even when coordinates
     * are set, and coordinates read as 0.0 when the keys are absent.
     */
    public boolean isEmpty() {
        return name == null;
    }

    /** Takes over the other place's values, so that holders of this place see them. */
    public void copyValuesFrom(GoogleMapsPlace other) {
        // Copies field by field, so this object keeps its identity and the other place is not
        // shared.
        name = other.name;
        vicinity = other.vicinity;
        latitude = other.latitude;
        longitude = other.longitude;
    }
}
