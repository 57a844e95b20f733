/*
 * Builds the JSON body for a baggage fees query: a currency code plus one entry per flight
 * segment. It is serialized with snake_case names and null fields omitted, and unknown properties
 * are ignored when reading. setBaggageFeesRequestsWith derives the entries from fare results.
 */
package com.dravavo.app.flight.model.request;

import com.dravavo.app.flight.model.response.results.FlightSegment;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class FlightBaggageFeesRequestParams {
    private String currencyCode;
    private List<FlightBaggageFeesSegmentRequestParams> baggageFeesRequests;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public List<FlightBaggageFeesSegmentRequestParams> getBaggageFeesRequests() {
        return baggageFeesRequests;
    }

    public void setBaggageFeesRequests(List<FlightBaggageFeesSegmentRequestParams> baggageFeesRequests) {
        this.baggageFeesRequests = baggageFeesRequests;
    }

    @JsonIgnore
    public void setBaggageFeesRequestsWith(List<MonoFareResult> monoFareResults) {
        // Null or empty input returns early and leaves any earlier baggageFeesRequests unchanged.
        if (monoFareResults == null || monoFareResults.isEmpty()) {
            return;
        }
        List<FlightBaggageFeesSegmentRequestParams> baggageFeesSegmentRequestParams = new ArrayList<>();
        // Segments are flattened in order across all results. For example, two results with two
        // segments and one segment give three entries, each holding that segment's arrival and
        // departure airport codes, cabin class and marketing carrier code.
        for (MonoFareResult monoFareResult : monoFareResults) {
            List<FlightSegment> flightSegments = monoFareResult.getOriginDestination().getSegments();
            for (FlightSegment flightSegment : flightSegments) {
                // Build the bagfees params
                FlightBaggageFeesSegmentRequestParams baggageFeesSegmentParams = new FlightBaggageFeesSegmentRequestParams();
                baggageFeesSegmentParams.setArrivalAirportCode(flightSegment.getArrivalLocation().getCode());
                baggageFeesSegmentParams.setDepartureAirportCode(flightSegment.getDepartureLocation().getCode());
                baggageFeesSegmentParams.setCabinClass(flightSegment.getCabinClass());
                baggageFeesSegmentParams.setMarketingCarrier(flightSegment.getMarketingDesignation().getCarrierCode());

                // Add it to the requests
                baggageFeesSegmentRequestParams.add(baggageFeesSegmentParams);
            }
        }
        // The new list replaces any list set earlier rather than extending it.
        setBaggageFeesRequests(baggageFeesSegmentRequestParams);
    }

    @Override
    public String toString() {
        return String.format("BaggageFeesRequest [currencyCode=%s, BaggageFeesRequests=%s]",
                currencyCode, baggageFeesRequests);
    }

}
