/*
 * Holds the body of an air search request and builds it from the search form input. createRequest
 * makes a single outbound leg and copies the cabin class, the refundable flag and the meeting and
 * trip identifiers. createRequestRoundTrip calls it and then appends a reversed return leg.
 * createOriginDestinationRequest assembles each leg from two airport codes and a date.
 * toRequestParams logs the Jackson JSON and returns it as bytes, and null fields are omitted from
 * that JSON.
 */
package com.dravavo.app.flight.model.request;

import com.dravavo.app.flight.model.FlightCabinClass;
import com.dravavo.app.flight.search.FlightSearchFormInput;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.BundleUtils;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import util.log.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class FlightSearchRequestParams implements JsonObject {

    @JsonProperty("origin_destination_requests")
    private List<OriginDestinationRequestParams> originDestinationRequests;

    @JsonProperty("included_carrier_codes")
    private List<String> includedCarrierCodes;

    /**
     * Economy by default, but createRequest overwrites it with the form's cabin class.
     */
    @JsonProperty("cabin_class")
    private FlightCabinClass cabinClass = FlightCabinClass.ECONOMY;

    /**
     * False unless set; createRequest copies the form's flag over it.
     */
    @JsonProperty("refundable_fares_only")
    private boolean refundableFaresOnly = false;

    /** The meeting and trip that the search is for (the flight cut-over's search carries them). */
    @JsonProperty("meeting_id")
    public String meetingId;

    @JsonProperty("trip_id")
    public String tripId;

    /**
     * Builds the outbound request first, then appends a return leg that swaps the endpoints and
     * uses the return date. With origin AAA and destination BBB, the legs are AAA to BBB on the
     * departure date, then BBB to AAA on the return date.
     */
    public static FlightSearchRequestParams createRequestRoundTrip(FlightSearchFormInput flightSearchFormInput) {
        // These hold the outbound origin and destination; the call below passes them in reverse
        // order to build the return leg.
        String returnOriginAirportCode = flightSearchFormInput.getOriginAirportCode();
        String returnDestinationCode = flightSearchFormInput.getDestinationAirportCode();
        FlightSearchRequestParams flightSearchRequest = createRequest(flightSearchFormInput);
        OriginDestinationRequestParams returnRequest = createOriginDestinationRequest(returnDestinationCode, returnOriginAirportCode, flightSearchFormInput.getReturnDate());
        flightSearchRequest.getOriginDestinationRequests().add(returnRequest);
        return flightSearchRequest;
    }

    public static FlightSearchRequestParams createRequest(FlightSearchFormInput flightSearchFormInput) {

        FlightSearchRequestParams flightSearchRequest = new FlightSearchRequestParams();
        // A fresh mutable list is needed because createRequestRoundTrip adds a second leg to it
        // afterwards.
        flightSearchRequest.setOriginDestinationRequests(new ArrayList<OriginDestinationRequestParams>());

        OriginDestinationRequestParams odRequest = createOriginDestinationRequest(flightSearchFormInput.getOriginAirportCode(),
                flightSearchFormInput.getDestinationAirportCode(),
                flightSearchFormInput.getDepartureDate());

        flightSearchRequest.getOriginDestinationRequests().add(odRequest);
        flightSearchRequest.setCabinClass(flightSearchFormInput.getCabinClass());
        flightSearchRequest.setRefundableFaresOnly(flightSearchFormInput.isRefundableFaresOnly());
        flightSearchRequest.meetingId = flightSearchFormInput.getMeetingId();
        flightSearchRequest.tripId = flightSearchFormInput.getTripId();

        return flightSearchRequest;
    }

    /**
     * Each leg sets only the two location codes and the departure date. Location type and
     * connection info stay null and are therefore left out of the JSON.
     */
    private static OriginDestinationRequestParams createOriginDestinationRequest(String origin, String destination, LocalDate date) {
        OriginDestinationRequestParams odRequest = new OriginDestinationRequestParams();
        LocationRequestParams originLocation = new LocationRequestParams();
        originLocation.setCode(origin);
        odRequest.setOriginLocation(originLocation);

        LocationRequestParams destinationLocation = new LocationRequestParams();
        destinationLocation.setCode(destination);
        odRequest.setDestinationLocation(destinationLocation);

        FlightDateTimeRequestParams departureDateTime = new FlightDateTimeRequestParams();
        departureDateTime.setDate(date);
        odRequest.setDepartureDateTime(departureDateTime);
        return odRequest;
    }

    public List<OriginDestinationRequestParams> getOriginDestinationRequests() {
        return originDestinationRequests;
    }

    public void setOriginDestinationRequests(List<OriginDestinationRequestParams> originDestinationRequests) {
        this.originDestinationRequests = originDestinationRequests;
    }

    public List<String> getIncludedCarrierCodes() {
        return includedCarrierCodes;
    }

    public void setIncludedCarrierCodes(List<String> includedCarrierCodes) {
        this.includedCarrierCodes = includedCarrierCodes;
    }

    public FlightCabinClass getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(FlightCabinClass cabinClass) {
        this.cabinClass = cabinClass;
    }

    public boolean isRefundableFaresOnly() {
        return refundableFaresOnly;
    }

    public void setRefundableFaresOnly(boolean refundableFaresOnly) {
        this.refundableFaresOnly = refundableFaresOnly;
    }

    /**
     * @return serialized JSON format payload to use for search request
     */
    public byte[] toRequestParams() {
        // The object is serialized twice: once as a string for the log, and once as the bytes
        // returned. An IOException from either call is rethrown unchecked as
        // ShouldNotHappenException.
        try {
            Logger.logMessage("Flight search params: %s", BundleUtils.toJsonString(this));
            return BundleUtils.toJsonBytes(this);
        } catch (IOException e) {
            throw new ShouldNotHappenException("Failed to serialize FlightSearchData", e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        FlightSearchRequestParams compare = (FlightSearchRequestParams) other;

        // meetingId and tripId are not compared, so requests that differ only in them are equal.
        if (refundableFaresOnly != compare.refundableFaresOnly) return false;
        if (originDestinationRequests != null ? !originDestinationRequests.equals(compare.originDestinationRequests) : compare.originDestinationRequests != null)
            return false;
        if (includedCarrierCodes != null ? !includedCarrierCodes.equals(compare.includedCarrierCodes) : compare.includedCarrierCodes != null)
            return false;
        return cabinClass == compare.cabinClass;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the usual 31 multiplier, counting a null
        // field as 0 and the refundable flag as 1 or 0.
        int result = originDestinationRequests != null ? originDestinationRequests.hashCode() : 0;
        result = 31 * result + (includedCarrierCodes != null ? includedCarrierCodes.hashCode() : 0);
        result = 31 * result + (cabinClass != null ? cabinClass.hashCode() : 0);
        result = 31 * result + (refundableFaresOnly ? 1 : 0);
        return result;
    }
}
