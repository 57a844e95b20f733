/*
 * Carries one airline code and whether that airline is a major one. It is bound from JSON with
 * snake_case keys (airline_code, major_airline), and unknown keys are ignored.
 */
package com.dravavo.app.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class MajorAirlineData {

    private String airlineCode;

    /**
     * Stays false when the JSON omits major_airline.
     */
    private boolean majorAirline;

    public boolean isMajorAirline() {
        return majorAirline;
    }

    public void setMajorAirline(final boolean majorAirline) {
        this.majorAirline = majorAirline;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(final String airlineCode) {
        this.airlineCode = airlineCode;
    }
}
