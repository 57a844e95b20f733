/*
 * Maps the suggestion service's JSON answer to Suggestion objects and turns them into Place
 * values. Each Suggestion exposes its fields through the location-info interface it implements,
 * and getPlaces hands it to one of two Place factories, chosen by the suggestion's type.
 */
package com.dravavo.app.entity.response;

import com.dravavo.app.entity.ExpediaLatLong;
import com.dravavo.app.entity.ExpediaLocationInfo;
import com.dravavo.app.entity.Place;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The places that the suggestion service offers for a typed query, best first.
 */
public class ExpediaSuggestResponse implements JsonObject {

    /**
     * Starts empty, so an answer without a suggestions key yields no places rather than a null
     * list.
     */
    @JsonProperty("suggestions")
    public List<Suggestion> suggestions = new ArrayList<>();

    /** The suggestions as places to search in; airports as airport places. */
    public List<Place> getPlaces() {
        List<Place> places = new ArrayList<>();
        for (Suggestion suggestion : suggestions) {
            // The type must equal "AIRPORT" exactly, case included; any other or null type goes to
            // the general factory. The output keeps the suggestions' order, one place for each.
            places.add("AIRPORT".equals(suggestion.regionType)
                    ? Place.airportPlaceWithExpediaLocationInfo(suggestion) : Place.placeWithExpediaLocationInfo(suggestion));
        }
        return places;
    }

    /** One suggested region. */
    public static class Suggestion implements ExpediaLocationInfo {
        /**
         * Public fields bound by their annotated keys; the numbers read as 0 and the strings as
         * null when a key is absent.
         */
        @JsonProperty("id") public long id;
        @JsonProperty("type") public String regionType;
        @JsonProperty("airportCode") public String airportCode;
        @JsonProperty("latitude") public double latitude;
        @JsonProperty("longitude") public double longitude;
        @JsonProperty("displayName") public String displayName;
        @JsonProperty("shortName") public String shortName;
        @JsonProperty("longName") public String longName;

        @Override public String getRegionType() { return regionType; }
        @Override public long getId() { return id; }
        @Override public String getAirportCode() { return airportCode; }
        /**
         * Builds a new lat-long object on every call from the two stored doubles.
         */
        @Override public ExpediaLatLong getLatLong() { return new ExpediaLatLong(latitude, longitude); }
        @Override public String getDisplayName() { return displayName; }
        @Override public String getShortName() { return shortName; }
        @Override public String getLongName() { return longName; }
    }
}
