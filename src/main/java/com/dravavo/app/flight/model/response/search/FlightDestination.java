package com.dravavo.app.flight.model.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * Represents the origin/destination airport data in the flight search RECOMMENDATION API response.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class FlightDestination {

    /**
     * The name that should be displayed to the user of the app
     */
    @JsonProperty(required = false)
    private String displayName;

    /**
     * The IATA airport code
     */
    @JsonProperty(required = false)
    private String airportCode;

    /**
     * Metropolitan code
     */
    @JsonProperty(required = false)
    private String metroCode;

    /**
     * With ignoreUnknown and no required fields, any of the three values can be null when the
     * response omits it.
     */
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAirportCode() {
        return airportCode;
    }

    /**
     * The snake_case naming maps this field to the JSON key airport_code.
     */
    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getMetroCode() {
        return metroCode;
    }

    /**
     * Metro code is only filled from the JSON response; the recent-search constructor never sets
     * it, so it stays null there.
     */
    public void setMetroCode(String metroCode) {
        this.metroCode = metroCode;
    }

}
