/*
 * Models a group-trip participant on top of EventTraveler, adding trip ids, trips and a
 * group-manager flag read from JSON. createGroupTripHost seeds a manager with one trip id.
 * setTrips keeps only trips that have events, and getFormattedDateRange spans those trips.
 */
package com.dravavo.app.trips.model.response.event;

import dates.DateFormatting;

import lists.ListUtils;

import util.EmptyChecks;

import com.fasterxml.jackson.annotation.JsonProperty;

import strings.encoded.EncodedStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a Traveler associated with trips in a GroupTrip
 */
public class SharedTripTraveler extends EventTraveler {
	@JsonProperty("trip_ids")
	private List<String> tripIds = new ArrayList<>();
	private boolean accepted = true;
	private List<Trip> trips = new ArrayList<>();
	@JsonProperty("group_manager")
	private boolean groupManager;

	public SharedTripTraveler() {}

	public SharedTripTraveler(final int userId, final int companyId, final String firstName, final String lastName,
			final String email, final boolean groupManager) {
		super(userId, companyId, firstName, lastName, email);

		this.groupManager = groupManager;
	}

	/**
	 * Copies the identity fields from the given traveler, marks the copy as group manager and
	 * starts its id list with the single given trip id.
	 */
	public static SharedTripTraveler createGroupTripHost(final EventTraveler eventTraveler, final String tripId) {
		SharedTripTraveler sharedTripTraveler = new SharedTripTraveler(eventTraveler.getUserId(),
				eventTraveler.getCompanyId(), eventTraveler.getFirstName(), eventTraveler.getLastName(),
				eventTraveler.getEmail(), true);
		sharedTripTraveler.tripIds.add(tripId);
		return sharedTripTraveler;
	}

	public void addTripId(final String tripId) {
		tripIds.add(tripId);
	}

	public String getFormattedDateRange() {
		if (EmptyChecks.hasElements(trips)) {
			// The range runs from the first kept trip's start to the end of the trip
			// ListUtils.getFromEnd picks at offset 1; with one trip both dates come from it.
			return DateFormatting.formatDateRange(trips.get(0).getStartDate(), ((Trip) ListUtils.getFromEnd(trips, 1)).getEndDate(), true);
		} else {
			// With no trips kept, a fixed decoded string is returned instead of a range.
			return EncodedStrings.decode("44945");
		}
	}

	public List<String> getTripIds() {
		return tripIds;
	}

	public List<Trip> getTrips() {
		return trips;
	}

	public boolean isAccepted() {
		return accepted;
	}

	public boolean isGroupManager() {
		return groupManager;
	}

	/**
	 * Appends to the existing list rather than replacing it, so repeated calls accumulate; a trip
	 * whose event list has no elements is dropped, and the argument must not be null.
	 */
	@JsonProperty("trips")
	public void setTrips(final List<Trip> trips) {
		for (Trip trip : trips) {
			if (EmptyChecks.hasElements(trip.getTripEventList())) {
				this.trips.add(trip);
			}
		}
	}
}
