/*
 * Holds an event location read from JSON: name, code, type, instructions, terminal and gate,
 * address parts and geo coordinates. isAirport compares the type string with AIRPORT ignoring
 * case, and getLatLng builds a point from the coordinates. equals and hashCode use only the full
 * address and that point.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;

public class EventLocation implements JsonObject {

    private enum EventLocationType {
        AIRPORT,
        STATION,
        ADDRESS
    }

    @JsonProperty("name") private String name;

    @JsonProperty("code") private String code;

    @JsonProperty("type") private String type;

    @JsonProperty("instructions") private String instructions;

    @JsonProperty("terminal") private String terminal;

    @JsonProperty("gate") private String gate;

    @JsonProperty("full_address") private String fullAddress;

    @JsonProperty("street") private String street;

    @JsonProperty("city") private String city;

    @JsonProperty("province") private String province;

    @JsonProperty("postal_code") private String postalCode;

    @JsonProperty("country") private String country;

    @JsonProperty("country_code") private String countryCode;

    /**
     * Read as latitude at index 0 and longitude at index 1; this field has package access, unlike
     * the others.
     */
    @JsonProperty("geo_coordinates") Float[] geoCoordinates;

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getStreet() {
        return street;
    }

    public String getProvince() {
        return province;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public Float[] getGeoCoordinates() {
        return geoCoordinates;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getGate() {
        return gate;
    }

    public String getTerminal() {
        return terminal;
    }

    public boolean isAirport() {
        return EventLocationType.AIRPORT.name().equalsIgnoreCase(this.type);
    }

    public LatLng getLatLng() {
        // With fewer than two coordinates, or none, the result is null, and entries after the
        // second are ignored. For example, [52.5, 13.4] gives LatLng(52.5, 13.4), with each Float
        // widened to double.
        if (this.geoCoordinates != null && this.geoCoordinates.length > 1) {
            return new LatLng(this.geoCoordinates[0], this.geoCoordinates[1]);
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final EventLocation location = (EventLocation) o;
        // Two locations are equal when their full addresses are both null or equal and their
        // points are both null or equal; name, code, type and the other address parts are not
        // compared.
        return !(fullAddress != null ? !fullAddress.equals(location.fullAddress) : location.fullAddress != null) &&
            !(getLatLng() != null ? !getLatLng().equals(location.getLatLng()) : location.getLatLng() != null);
    }

    @Override
    public int hashCode() {
        // Combines the same two values with the usual multiplier of 31, so equal locations give
        // equal hash codes.
        int result = fullAddress != null ? fullAddress.hashCode() : 0;
        result = 31 * result + (getLatLng() != null ? getLatLng().hashCode() : 0);
        return result;
    }
}
