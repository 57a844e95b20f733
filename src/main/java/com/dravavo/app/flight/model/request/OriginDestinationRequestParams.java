/*
 * Jackson model of one search leg: a departure date-time, origin and destination locations (all
 * three marked required), and an optional connection info object. FlightSearchRequestParams builds
 * one of these per leg: one for a one-way search and two for a round trip. Fields use snake_case
 * names, null ones are omitted, and unknown ones are ignored when reading. Equality covers all
 * four fields, so lists of legs compare element by element.
 */
package com.dravavo.app.flight.model.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.google.common.base.Objects;

import java.util.Arrays;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class OriginDestinationRequestParams {

    @JsonProperty(required = true)
    private FlightDateTimeRequestParams departureDateTime;

    @JsonProperty(required = true)
    private LocationRequestParams originLocation;

    @JsonProperty(required = true)
    private LocationRequestParams destinationLocation;

    /**
     * Optional; createOriginDestinationRequest leaves it null, so it is then absent from the JSON.
     */
    private ConnectionRequestParams connectionInfo;

    public FlightDateTimeRequestParams getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(FlightDateTimeRequestParams departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public LocationRequestParams getOriginLocation() {
        return originLocation;
    }

    public void setOriginLocation(LocationRequestParams originLocation) {
        this.originLocation = originLocation;
    }

    public LocationRequestParams getDestinationLocation() {
        return destinationLocation;
    }

    public void setDestinationLocation(LocationRequestParams destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public ConnectionRequestParams getConnectionInfo() {
        return connectionInfo;
    }

    public void setConnectionInfo(ConnectionRequestParams connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    /**
     * JsonIgnore keeps this derived value out of the JSON. It yields -1 when the connection info
     * or its maximum is null, and the stored maximum otherwise; for example, a maximum of 2
     * returns 2.
     */
    @JsonIgnore
    public int getMaxNumberOfConnections() {
        return connectionInfo != null && connectionInfo.getMaxConnections() != null ? connectionInfo.getMaxConnections() : -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OriginDestinationRequestParams)) return false;

        OriginDestinationRequestParams that = (OriginDestinationRequestParams) other;
        // All four fields are compared null-safely with Guava Objects.equal, and hashCode below
        // covers the same fields.
        return Objects.equal(connectionInfo, that.connectionInfo) && Objects.equal(departureDateTime, that.departureDateTime)
                && Objects.equal(destinationLocation, that.destinationLocation) && Objects.equal(originLocation, that.originLocation);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{departureDateTime, originLocation, destinationLocation, connectionInfo});
    }
}
