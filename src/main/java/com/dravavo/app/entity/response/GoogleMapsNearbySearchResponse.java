/*
 * Reads a nearby-search answer, keeping its status text and the places found and ignoring every
 * other key.
 */
package com.dravavo.app.entity.response;

import com.dravavo.app.entity.googlemaps.GoogleMapsPlace;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The places of a given type near a point, the nearest first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleMapsNearbySearchResponse {

    @JsonProperty("status")
    private String status;
    @JsonProperty("results")
    private List<GoogleMapsPlace> results;

    /** True when the search found at least one place. */
    public boolean isValid() {
        // All three must hold: the status is exactly "OK", a results list is present, and it has
        // at least one entry; status "OK" with an empty list is not valid.
        return "OK".equals(status) && results != null && !results.isEmpty();
    }

    /**
     * Null when the answer had no results key, so check isValid first.
     */
    public List<GoogleMapsPlace> getResults() {
        return results;
    }
}
