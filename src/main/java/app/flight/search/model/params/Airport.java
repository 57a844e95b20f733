/*
 * Describes one airport by code, display name and metro code, mapped to snake-case JSON keys such
 * as airport_code.
 */
package app.flight.search.model.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * Basic airport information including airport code, display name and metro code information.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class Airport {

    /**
     * None of the three fields is required and unknown JSON keys are ignored, so a partial airport
     * object still deserializes, with any missing field left null.
     */
    @JsonProperty(required = false)
    private String airportCode;

    @JsonProperty(required = false)
    private String displayName;

    /**
     * FlightSearchSummary fills only the code and display name, so its airports keep this field
     * null.
     */
    @JsonProperty(required = false)
    private String metroCode;

    public String getAirportCode() {
        return airportCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMetroCode() {
        return metroCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMetroCode(String metroCode) {
        this.metroCode = metroCode;
    }
}
