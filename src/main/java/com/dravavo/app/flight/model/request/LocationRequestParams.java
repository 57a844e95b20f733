/*
 * Jackson model of one search location: a required code and an optional type, which is omitted
 * from the snake_case JSON while null.
 */
package com.dravavo.app.flight.model.request;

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
public class LocationRequestParams {

    @JsonProperty(required = true)
    private String code;

    /**
     * createOriginDestinationRequest never sets this, so legs built there send only the code.
     */
    private LocationType type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LocationType getType() {
        return type;
    }

    public void setType(LocationType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Uses instanceof rather than a class check, so a subclass instance with equal code and
        // type also compares equal.
        if (!(other instanceof LocationRequestParams)) return false;

        LocationRequestParams that = (LocationRequestParams) other;
        return Objects.equal(code, that.code) && Objects.equal(type, that.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two methods consistent.
        return Arrays.hashCode(new Object[]{code, type});
    }

    public enum LocationType {
        AIRPORT,
        CITY
    }
}
