/*
 * Builds the JSON body of a flight search request from the search form model. The one-way factory
 * adds an outbound leg and copies cabin class, refundability and the meeting and trip ids; the
 * round-trip factory calls it and appends a reversed inbound leg. Each leg comes from
 * createOriginDestinationRequest, which uses the place-type and time-window helpers.
 * toRequestParams then serializes the whole object to bytes, leaving out null fields.
 */
package app.flight.search.model.request;

import com.dravavo.app.entity.Place;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.travel.app.api.ApiException;
import app.flight.search.model.CabinClass;
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightSearchFormModel;
import com.travel.app.model.ApiModel;

import org.joda.time.LocalDate;

import util.crypto.StringDecoder;

import unnamed.Logger2;
import unnamed.RetrofitConverterFactory;
import unnamed.TimeParams;

/**
 * Represents all the flight search parameters as part of the API request.
 * These params represent information about flight time windows, carrier codes, number of stops, origin and destination cities, etc.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FlightSearchParams implements ApiModel {

    /**
     * Defaults to economy and not refundable; both factories overwrite these from the form.
     */
    @JsonProperty("cabin_class")
    private CabinClass cabinClass = CabinClass.ECONOMY;
    /**
     * Neither factory sets the carrier codes, so they stay null and are left out of the JSON
     * unless setIncludedCarrierCodes is called.
     */
    @JsonProperty("included_carrier_codes")
    private List<String> includedCarrierCodes;
    @JsonProperty("origin_destination_requests")
    private List<OriginDestinationRequest> originDestinationRequests;
    @JsonProperty("refundable_fares_only")
    private boolean refundableFaresOnly = false;
    @JsonProperty("meeting_id")
    private String meetingId;
    @JsonProperty("trip_id")
    private String tripId;

    /**
     * Returns null when the params say any time, so the leg gets no time window; otherwise it
     * copies the qualifier's value, the hour of the time (14 for 14:30, minutes dropped) and the
     * window.
     */
    private static TimeWindow createTimeWindow(TimeParams timeParams) {
        if (!timeParams.anyTime) {
            TimeWindow timeWindow = new TimeWindow();
            timeWindow.setQualifier(timeParams.qualifier.value);
            timeWindow.setHour(timeParams.time.getHourOfDay());
            timeWindow.setWindow(timeParams.window);
            return timeWindow;
        }
        return null;
    }

    /**
     * Only AIRPORT and CITY have a matching location type; any other place type maps to null, and
     * a null place type throws NullPointerException from the switch.
     */
    private static Location.LocationType toLocationType(Place.PlaceType type) {
        switch (type) {
            case AIRPORT:
                return Location.LocationType.AIRPORT;
            case CITY:
                return Location.LocationType.CITY;
            default:
                return null;
        }
    }

    /**
     * When nonStopFlightsOnly is false the leg gets no ConnectionInfo at all, so
     * getMaxNumberOfConnections on it reports -1 instead of 0.
     */
    private static OriginDestinationRequest createOriginDestinationRequest(String originCode, Place.PlaceType originType, String destinationCode, Place.PlaceType destinationType, LocalDate date, TimeParams timeParams, boolean nonStopFlightsOnly) {
        OriginDestinationRequest request = new OriginDestinationRequest();

        Location originLocation = new Location();
        originLocation.setCode(originCode);
        originLocation.setType(toLocationType(originType));
        request.setOriginLocation(originLocation);

        Location destinationLocation = new Location();
        destinationLocation.setCode(destinationCode);
        destinationLocation.setType(toLocationType(destinationType));
        request.setDestinationLocation(destinationLocation);

        if (nonStopFlightsOnly) {
            ConnectionInfo connectionInfo = new ConnectionInfo();
            connectionInfo.setMaxConnections(0);  // zero means non-stop
            request.setConnectionInfo(connectionInfo);
        }

        DepartureDateTime departure = new DepartureDateTime();
        departure.setDate(date);
        departure.setTimeWindow(createTimeWindow(timeParams));
        request.setDepartureDateTime(departure);

        return request;
    }

    /**
     * The leg list starts as a new ArrayList so the outbound leg, from origin to destination on
     * the departure date with the outbound time params, can be added through the getter.
     */
    public static FlightSearchParams createOneWayParams(FlightSearchFormModel formModel) {
        FlightSearchParams params = new FlightSearchParams();
        params.setOriginDestinationRequests(new ArrayList<>());
        OriginDestinationRequest outbound = createOriginDestinationRequest(
                formModel.getOriginAirportCode(),
                formModel.getOriginPlaceType(),
                formModel.getDestinationAirportCode(),
                formModel.getDestinationPlaceType(),
                formModel.getDepartureDate(),
                formModel.getOutboundTimeParams(),
                formModel.isNonStopFlightsOnly());
        params.getOriginDestinationRequests().add(outbound);
        params.setCabinClass(formModel.getCabinClass());
        params.setRefundableFaresOnly(formModel.isRefundableFaresOnly());
        params.setMeetingId(formModel.getMeetingId());
        params.setTripId(formModel.getTripId());
        return params;
    }

    /**
     * Reuses the one-way result, so the outbound leg stays at index 0 and the inbound leg, from
     * destination back to origin on the return date with the inbound time params, lands at index
     * 1.
     */
    public static FlightSearchParams createRoundTripParams(FlightSearchFormModel formModel) {
        FlightSearchParams params = createOneWayParams(formModel);
        OriginDestinationRequest inbound = createOriginDestinationRequest(
                formModel.getDestinationAirportCode(),
                formModel.getDestinationPlaceType(),
                formModel.getOriginAirportCode(),
                formModel.getOriginPlaceType(),
                formModel.getReturnDate(),
                formModel.getInboundTimeParams(),
                formModel.isNonStopFlightsOnly());
        params.getOriginDestinationRequests().add(inbound);
        params.setMeetingId(formModel.getMeetingId());
        params.setTripId(formModel.getTripId());
        return params;
    }

    /**
     * Compares only the legs, carrier codes, cabin class and refundable flag, so two searches that
     * differ only in meetingId or tripId are equal. It uses getClass, so a subclass instance never
     * equals one of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FlightSearchParams that = (FlightSearchParams) o;

        if (refundableFaresOnly != that.refundableFaresOnly)
            return false;
        if (originDestinationRequests != null ? !originDestinationRequests.equals(that.originDestinationRequests) : that.originDestinationRequests != null)
            return false;
        if (includedCarrierCodes != null ? !includedCarrierCodes.equals(that.includedCarrierCodes) : that.includedCarrierCodes != null)
            return false;
        return cabinClass == that.cabinClass;
    }

    public CabinClass getCabinClass() {
        return cabinClass;
    }

    public List<String> getIncludedCarrierCodes() {
        return includedCarrierCodes;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public List<OriginDestinationRequest> getOriginDestinationRequests() {
        return originDestinationRequests;
    }

    public String getTripId() {
        return tripId;
    }

    /**
     * Hashes the same four fields as equals in a 31-multiplier chain; a null list or cabin class
     * adds 0, and the refundable flag adds 1 or 0 last.
     */
    @Override
    public int hashCode() {
        int result = originDestinationRequests != null ? originDestinationRequests.hashCode() : 0;
        result = 31 * result + (includedCarrierCodes != null ? includedCarrierCodes.hashCode() : 0);
        result = 31 * result + (cabinClass != null ? cabinClass.hashCode() : 0);
        result = 31 * result + (refundableFaresOnly ? 1 : 0);
        return result;
    }

    public boolean isRefundableFaresOnly() {
        return refundableFaresOnly;
    }

    public void setCabinClass(CabinClass cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setIncludedCarrierCodes(List<String> includedCarrierCodes) {
        this.includedCarrierCodes = includedCarrierCodes;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setOriginDestinationRequests(List<OriginDestinationRequest> originDestinationRequests) {
        this.originDestinationRequests = originDestinationRequests;
    }

    public void setRefundableFaresOnly(boolean refundableFaresOnly) {
        this.refundableFaresOnly = refundableFaresOnly;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    /**
     * Serializes these params to a byte array for the request body.
     */
    public byte[] toRequestParams() {
        // The object becomes JSON twice, once as a string for the log line and once as bytes for
        // the body. An IOException is rethrown as ApiException, which must be unchecked because
        // the method declares no exceptions.
        try {
            Logger2.log("Flight search params: %s", RetrofitConverterFactory.toJson(this));
            return RetrofitConverterFactory.objectMapper.writeValueAsBytes(this);
        } catch (IOException e) {
            throw new ApiException(StringDecoder.decode("V1V"), e);
        }
    }
}
