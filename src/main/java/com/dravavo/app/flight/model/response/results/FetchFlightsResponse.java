/*
 * Carries one flight search response: the fare results, search-level policy violations and the
 * filters that applied, mapped from snake_case JSON with unknown fields ignored. Setting the
 * results also scans them to record the earliest first-segment departure and the latest
 * last-segment arrival in a FlightSearchResultsProcessedInfo, which is kept out of JSON and read
 * through getProcessedInfo. setResults is the only place in this class that fills that summary, so
 * a response built another way has null extremes.
 */
package com.dravavo.app.flight.model.response.results;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class FetchFlightsResponse {

    private List<MonoFareResult> results;
    /**
     * Starts empty, so a response without violations gives an empty set rather than null.
     */
    private Set<PolicyViolation> searchLevelViolations = new HashSet<>();
    private AirSearchFilters filters;

    //find the earliest departure datetime and latest arrival datetime
    @JsonIgnore
    private FlightSearchResultsProcessedInfo processedInfo = new FlightSearchResultsProcessedInfo();

    public List<MonoFareResult> getResults() {
        return results;
    }

    /**
     * The list must not be null, since the scan iterates it. Each call scans into the same
     * processedInfo without clearing it, so extremes from an earlier list stay wherever the new
     * list does not beat them.
     */
    public void setResults(List<MonoFareResult> results) {
        this.results = results;

        //once get the results, do necessary data processing if needed
        processFlightResults();
    }

    public Set<PolicyViolation> getPolicyViolations() {
        return searchLevelViolations;
    }

    public void setPolicyViolations(Set<PolicyViolation> searchLevelViolations) {
        this.searchLevelViolations = searchLevelViolations;
    }

    /**
     * The filter options associated with the response to a flight search request.
     *
     * @return AirSearchFilters
     */
    public AirSearchFilters getFilters() {
        return this.filters;
    }

    public void setFilters(AirSearchFilters airSearchFilters) {
        this.filters = airSearchFilters;
    }

    @JsonIgnore
    public FlightSearchResultsProcessedInfo getProcessedInfo() {
        return processedInfo;
    }

    /**
     * Takes segment 0 of each result as its departure and the last segment as its arrival, keeping
     * a running minimum and maximum that the first result seeds. Example: departures 10:00 then
     * 08:00 leave 08:00, and arrivals 14:00 then 12:00 leave 14:00. Each result needs at least one
     * segment, or get(0) throws.
     */
    private void processFlightResults() {
        OriginDestination originDestination = null;
        FlightSegment firstSegment = null;
        FlightSegment lastSegment = null;

        for (MonoFareResult monoFareResult : results) {
            originDestination = monoFareResult.getOriginDestination();
            firstSegment = originDestination.getSegments().get(0);
            lastSegment = originDestination.getSegments().get(originDestination.getSegments().size() - 1);

            //find the earliest departure datetime
            if (processedInfo.getEarliestDepartureDateTime() == null) {
                processedInfo.setEarliestDepartureDateTime(firstSegment.getDepartureDatetime());
            } else {
                // Only a strictly earlier time replaces the stored one, so ties keep the value
                // already there.
                if (firstSegment.getDepartureDatetime().isBefore(processedInfo.getEarliestDepartureDateTime())) {
                    processedInfo.setEarliestDepartureDateTime(firstSegment.getDepartureDatetime());
                }
            }

            //find the latest arrival datetime
            if (processedInfo.getLatestArrivalDateTime() == null) {
                processedInfo.setLatestArrivalDateTime(lastSegment.getArrivalDatetime());
            } else {
                if (lastSegment.getArrivalDatetime().isAfter(processedInfo.getLatestArrivalDateTime())) {
                    processedInfo.setLatestArrivalDateTime(lastSegment.getArrivalDatetime());
                }
            }
        }
    }

}
