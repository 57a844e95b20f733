/*
 * Holds the state of a flight search form: origin and destination places, a departure date and an
 * optional return date, a round-trip flag, a FlightSearchOptions of cabin and fare filters,
 * outbound and inbound TimeParams, and meeting and trip ids. The no-argument constructor starts a
 * round trip with default options and fresh TimeParams. The two static factories fill cities,
 * dates and options through the setters and differ only in the round-trip flag. Several getters
 * delegate to the held FlightSearchOptions, or to the held Place for airport codes. isComplete
 * decides whether enough has been entered to search, and equals and hashCode use the same seven
 * fields.
 */
package com.dravavo.app.flight.search;

import com.dravavo.app.entity.Place;
import com.dravavo.app.flight.model.FlightCabinClass;

import shared.api.model.response.ResponseModel;

import org.joda.time.LocalDate;

import flightform.TimeParams;

public class FlightSearchFormInput implements ResponseModel {

	private Place originCity;
	private Place destinationCity;
	private LocalDate departureDate;
	private LocalDate returnDate;
	private boolean roundTrip;
	private FlightSearchOptions flightSearchOptions;
	private TimeParams outboundTimeParams;
	private TimeParams inboundTimeParams;
	private String meetingId;
	private String tripId;

	public FlightSearchFormInput() {
		roundTrip = true;
		flightSearchOptions = new FlightSearchOptions();
		outboundTimeParams = new TimeParams();
		inboundTimeParams = new TimeParams();
	}

	/**
	 * A one-way input passes a null return date and roundTrip false, so isComplete will not
	 * require a return date.
	 */
	public static FlightSearchFormInput createOneWayInput(Place originCity, Place destinationCity, LocalDate departureDate, FlightSearchOptions flightSearchOptions) {
		return createTripInput(originCity, destinationCity, departureDate, null, flightSearchOptions, false);
	}

	public static FlightSearchFormInput createRoundTripInput(Place originCity, Place destinationCity, LocalDate departureDate, LocalDate returnDate, FlightSearchOptions flightSearchOptions) {
		return createTripInput(originCity, destinationCity, departureDate, returnDate, flightSearchOptions, true);
	}

	/**
	 * Starts from the no-argument constructor, so the TimeParams keep their fresh defaults. A null
	 * options argument is stored as is, and then getCabinClass and the other option getters throw
	 * NullPointerException.
	 */
	private static FlightSearchFormInput createTripInput(Place originCity, Place destinationCity,
	                                                     LocalDate departureDate, LocalDate returnDate, FlightSearchOptions flightSearchOptions, boolean roundTrip) {
		FlightSearchFormInput flightSearchFormInput = new FlightSearchFormInput();
		flightSearchFormInput.setOriginCity(originCity);
		flightSearchFormInput.setDestinationCity(destinationCity);
		flightSearchFormInput.setDepartureDate(departureDate);
		flightSearchFormInput.setReturnDate(returnDate);
		flightSearchFormInput.setFlightSearchOptions(flightSearchOptions);
		flightSearchFormInput.setRoundTrip(roundTrip);
		return flightSearchFormInput;
	}

	/**
	 * Only the dates are cleared; roundTrip and the cities stay. isComplete then returns false
	 * until a departure date is set again, and for a round trip a return date as well.
	 */
	public void clearDates() {
		this.departureDate = null;
		this.returnDate = null;
	}

	@Override
	public boolean equals(Object obj) {
		boolean isEqual = false;
		if(this == obj) {
			isEqual = true;
		} 
		else if((obj == null) || (getClass() != obj.getClass())) {
			isEqual = false;
		} 
		else { 
			FlightSearchFormInput that = (FlightSearchFormInput) obj;
			// roundTrip and both TimeParams are not appended, so two inputs that differ only in
			// those compare equal. hashCode appends the same seven fields in the same order,
			// keeping the two methods in step.
			Hashing.EqualsBuilder equalsBuilder = new Hashing.EqualsBuilder();
			equalsBuilder.append(this.originCity, that.originCity);
			equalsBuilder.append(this.destinationCity, that.destinationCity);
			equalsBuilder.append(this.departureDate, that.departureDate);
			equalsBuilder.append(this.returnDate, that.returnDate);
			equalsBuilder.append(this.flightSearchOptions, that.flightSearchOptions);
			equalsBuilder.append(this.meetingId, that.meetingId);
			equalsBuilder.append(this.tripId, that.tripId);
			isEqual = equalsBuilder.isEqual;
		}
		return isEqual;
	}

	public FlightCabinClass getCabinClass() {
		return flightSearchOptions.getCabinClass();
	}

	public LocalDate getDepartureDate() {
		return departureDate;
	}

	/**
	 * Returns null rather than throwing when no destination is set.
	 */
	public String getDestinationAirportCode() {
		return destinationCity != null ? destinationCity.getAirportCode() : null;
	}

	public Place getDestinationCity() {
		return destinationCity;
	}

	public FlightSearchOptions getFlightSearchOptions() {
		return flightSearchOptions;
	}

	public TimeParams getInboundTimeParams() {
		return inboundTimeParams;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public String getOriginAirportCode() {
		return originCity != null ? originCity.getAirportCode() : null;
	}

	public Place getOriginCity() {
		return originCity;
	}

	public TimeParams getOutboundTimeParams() {
		return outboundTimeParams;
	}

	public LocalDate getReturnDate() {
		return returnDate;
	}

	public String getTripId() {
		return tripId;
	}

	@Override
	public int hashCode() {
		Hashing.HashCodeBuilder hashCodeBuilder = new Hashing.HashCodeBuilder();
		hashCodeBuilder.append(originCity);
		hashCodeBuilder.append(destinationCity);
		hashCodeBuilder.append(departureDate);
		hashCodeBuilder.append(returnDate);
		hashCodeBuilder.append(flightSearchOptions);
		hashCodeBuilder.append(meetingId);
		hashCodeBuilder.append(tripId);
		return hashCodeBuilder.total;
	}

	/**
	 * Both airport codes must be non-null; if either city is unset, the result is false before
	 * Codes.CodeMatcher.same is called.
	 */
	public boolean hasSameAirports() {
		return getOriginAirportCode() != null && getDestinationAirportCode() != null &&
				Codes.CodeMatcher.same(getOriginAirportCode(), getDestinationAirportCode());
	}

	public boolean isComplete() {
		int hasCities = originCity != null & destinationCity != null ? 1 : 0;
		int hasDepartureDate = departureDate != null ? 1 : 0;
		int hasReturnDate = returnDate != null ? 1 : 0;
		// Example: a one-way input with both cities and a departure date but no return date gives
		// 1, 1, 0. Because roundTrip is false, the last clause is true and the result is true,
		// while the same input as a round trip returns false.
		return hasCities != 0 && hasDepartureDate != 0 && (!roundTrip || hasReturnDate != 0);
	}

	public boolean isNonStopFlightsOnly() {
		return flightSearchOptions.isNonStopFlightsOnly();
	}

	public boolean isRefundableFaresOnly() {
		return flightSearchOptions.isRefundableFaresOnly();
	}

	public boolean isRoundTrip() {
		return roundTrip;
	}

	public void setDepartureDate(LocalDate departureDate) {
		this.departureDate = departureDate;
	}

	public void setDestinationCity(Place destinationCity) {
		this.destinationCity = destinationCity;
	}

	public void setFlightSearchOptions(FlightSearchOptions flightSearchOptions) {
		this.flightSearchOptions = flightSearchOptions;
	}

	public void setInboundTimeParams(TimeParams inboundTimeParams) {
		this.inboundTimeParams = inboundTimeParams;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public void setOriginCity(Place originCity) {
		this.originCity = originCity;
	}

	public void setOutboundTimeParams(TimeParams outboundTimeParams) {
		this.outboundTimeParams = outboundTimeParams;
	}

	public void setReturnDate(LocalDate returnDate) {
		this.returnDate = returnDate;
	}

	public void setRoundTrip(boolean roundTrip) {
		this.roundTrip = roundTrip;
	}

	public void setTripId(String tripId) {
		this.tripId = tripId;
	}
}
