/*
 * Holds an airport read from the service's JSON. Its snake_case keys fill the code, name and city,
 * unknown keys are ignored, and null fields are left out on writing. The time zone never comes
 * from JSON and is set in code instead.
 */
package com.dravavo.app.flight.model.response.results;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * An airport of a flight: its code, name and city.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class Airport {

    private String code;

    private String name;

    private String city;

    /** The zone of the airport's times, from the segment's date-times. */
    @com.fasterxml.jackson.annotation.JsonIgnore
    private org.joda.time.DateTimeZone timeZone;

    public void setTimeZone(org.joda.time.DateTimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
