/*
 * Wraps the list of FlightStatsRating entries from a ratings JSON response; unknown keys are
 * skipped, and ratings stays null when the key is missing.
 */
package com.dravavo.app.flight.model.response.results;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightStatsRatingsResponse {

    List<FlightStatsRating> ratings;

    public List<FlightStatsRating> getRatings() {
        return ratings;
    }

    public void setRatings(List<FlightStatsRating> ratings) {
        this.ratings = ratings;
    }

}
