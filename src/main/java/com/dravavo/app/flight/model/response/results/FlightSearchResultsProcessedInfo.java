package com.dravavo.app.flight.model.response.results;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import org.joda.time.DateTime;

/**
 * Capture other information that needs to be processed via flight search results
 * i.e. the extreme values for departure datetime and arrival datetime
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class FlightSearchResultsProcessedInfo {

    //find the earliest departure datetime and latest arrival datetime
    private DateTime earliestDepartureDateTime;
    /**
     * Both values stay null until results are processed, and stay null for an empty result list;
     * with NON_NULL they are then left out when serialized.
     */
    private DateTime latestArrivalDateTime;

    public void setEarliestDepartureDateTime(DateTime earliestDepartureDateTime) {
        this.earliestDepartureDateTime = earliestDepartureDateTime;
    }

    public void setLatestArrivalDateTime(DateTime latestArrivalDateTime) {
        this.latestArrivalDateTime = latestArrivalDateTime;
    }

    public DateTime getLatestArrivalDateTime() {
        return this.latestArrivalDateTime;
    }

    public DateTime getEarliestDepartureDateTime() {
        return this.earliestDepartureDateTime;
    }

}
