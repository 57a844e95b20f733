/*
 * Wraps the top-level JSON of the recommendation API. Snake-case naming maps the key
 * flight_search_parameter_recommendations onto the list, and each entry becomes a
 * FlightSearchParameterRecommendation. Unknown keys are ignored.
 */
package com.dravavo.app.flight.model.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

/**
 * Top level deserializer for flight search RECOMMENDATION API.
 *
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class FlightSearchRecommendationResponse {

    /**
     * The getter and setter pass this list reference through without copying it.
     */
    @JsonProperty(required = true)
    private List<FlightSearchParameterRecommendation> flightSearchParameterRecommendations;

    public List<FlightSearchParameterRecommendation> getFlightSearchParameterRecommendations() {

        return flightSearchParameterRecommendations;
    }

    public void setFlightSearchParameterRecommendations(List<FlightSearchParameterRecommendation> flightSearchParameterRecommendations) {

        this.flightSearchParameterRecommendations = flightSearchParameterRecommendations;
    }
}
