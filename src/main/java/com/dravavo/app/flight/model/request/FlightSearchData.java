/*
 * Wraps the flight search form input and derives, once at construction, the request parameters
 * sent to the air search service. Place and date getters read straight from the form input. Leg,
 * cabin class and refundable-fare getters read from the derived parameters, so both must be set
 * before those getters run. getAnalyticsJson combines both sources into a flat org.json object,
 * and equality and hashing rest on the derived parameters alone.
 */
package com.dravavo.app.flight.model.request;

import com.dravavo.app.entity.Place;
import com.dravavo.app.flight.model.FlightCabinClass;
import com.dravavo.app.flight.search.FlightSearchFormInput;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonInclude;

import util.log.Logger;

import java.util.List;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encapsulates a UI flight search form input (FlightSearchFormInput) and
 * provides getters to return parameters employed in a service request to get air search results
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FlightSearchData implements JsonObject {
    private FlightSearchFormInput flightSearchFormInput;

    private FlightSearchRequestParams flightSearchRequestParams;

    public FlightSearchData() {
    }

    /**
     * Builds the request parameters immediately from the given input and never recomputes them
     * later, so the form values at this moment are the ones a search sends.
     */
    public FlightSearchData(FlightSearchFormInput flightSearchFormInput) {
        this.flightSearchFormInput = flightSearchFormInput;
        this.flightSearchRequestParams = createFlightSearchRequestParams();
    }

    public Place getOriginCity() {
        return this.flightSearchFormInput.getOriginCity();
    }

    public Place getDestinationCity() {
        return this.flightSearchFormInput.getDestinationCity();
    }

    public LocalDate getDepartureDate() {
        return this.flightSearchFormInput.getDepartureDate();
    }

    public LocalDate getReturnDate() {
        return this.flightSearchFormInput.getReturnDate();
    }

    public List<OriginDestinationRequestParams> getOriginDestinationRequests() {
        return this.flightSearchRequestParams.getOriginDestinationRequests();
    }

    public FlightCabinClass getCabinClass() {
        return this.flightSearchRequestParams.getCabinClass();
    }

    public String getOriginCityName() {
        // Yields null when no origin place is set instead of calling getAirportCity on null.
        return getOriginCity() != null ? getOriginCity().getAirportCity() : null;
    }

    public String getDestinationCityName() {
        return getDestinationCity() != null ? getDestinationCity().getAirportCity() : null;
    }

    public boolean isRefundableFaresOnly() {
        return flightSearchRequestParams.isRefundableFaresOnly();
    }

    public FlightSearchFormInput getFlightSearchFormInput() {
        return flightSearchFormInput;
    }

    public FlightSearchRequestParams getFlightSearchRequestParams() {
        return flightSearchRequestParams;
    }

    /**
     * JsonIgnore keeps this derived analytics object out of the Jackson serialization of the
     * class.
     */
    @com.fasterxml.jackson.annotation.JsonIgnore
    public JSONObject getAnalyticsJson() {
        JSONObject json = new JSONObject();
        // A search counts as round-trip when there is more than one leg. createRequestRoundTrip
        // produces two legs (outbound, then return), so it reports round-trip, while createRequest
        // produces one leg and reports one-way.
        boolean isReturnDate = (flightSearchRequestParams.getOriginDestinationRequests() != null && flightSearchRequestParams.getOriginDestinationRequests().size() > 1);

        try {
            json.put("search_type", isReturnDate ? "round-trip" : "one-way");
            json.put("cabin_class", getCabinClass());
            json.put("refundable_fares_only", isRefundableFaresOnly());

            // Airport and date keys are added only when the value is present, so absent fields are
            // left out rather than written as null.
            Place originCity = getOriginCity();
            if (originCity != null) {
                json.put("departure_airport_code", originCity.getAirportCode());
                json.put("departure_airport_label", originCity.getAirportCity());
            }

            Place destinationCity = getDestinationCity();
            if (destinationCity != null) {
                json.put("destination_airport_code", destinationCity.getAirportCode());
                json.put("destination_airport_label", destinationCity.getAirportCity());
            }

            LocalDate departureDate = getDepartureDate();
            if (departureDate != null) {
                json.put("departure_date", departureDate.toString());
            }

            LocalDate returnDate = getReturnDate();
            if (returnDate != null) {
                json.put("return_date", returnDate.toString());
            }
        } catch (JSONException jex) {
            Logger.logError(jex, "Failed to create analytics properties");
        }

        return json;
    }

    /**
     * Picks the factory by the form's round-trip flag, stores the result in the field and also
     * returns it for the constructor's assignment.
     */
    private FlightSearchRequestParams createFlightSearchRequestParams() {
        if (this.flightSearchFormInput.isRoundTrip()) {
            flightSearchRequestParams = FlightSearchRequestParams.createRequestRoundTrip(flightSearchFormInput);
        } else {
            flightSearchRequestParams = FlightSearchRequestParams.createRequest(flightSearchFormInput);
        }
        return flightSearchRequestParams;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        FlightSearchData compare = (FlightSearchData) other;

        // Only the derived request parameters are compared, so two instances built from different
        // form input objects are equal when they produce equal parameters. hashCode uses the same
        // field to stay consistent.
        if (flightSearchRequestParams != null) {
            return flightSearchRequestParams.equals(compare.flightSearchRequestParams);
        } else {
            return compare.flightSearchRequestParams == null;
        }
    }

    @Override
    public int hashCode() {
        return flightSearchRequestParams != null ? flightSearchRequestParams.hashCode() : 0;
    }
}
