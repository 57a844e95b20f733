/*
 * Describes one group-trip participant by user id, manager flag and arrangee ids, and answers
 * whether that user may act on a given SharedTripTraveler.
 */
package com.dravavo.app.trips.model.response.event;

import util.EmptyChecks;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import common.library.core.model.ResponseModel;

/**
 * Data class that represents a user who is participating in a GroupTrip
 */
public class SharedTripUser implements ResponseModel {

	@JsonProperty("user_id")
	private int userId;
	@JsonProperty("group_manager")
	private boolean groupManager;
	@JsonProperty("arrangees")
	private List<Integer> arrangees;

	/**
	 * Allowed for the traveler themself, their arranger or any group manager, but never when the
	 * target is a group manager and userRole is 1; a manager removing another manager with role 1
	 * gets false.
	 */
	public boolean canRemoveTraveler(final SharedTripTraveler traveler, final int userRole) {
		boolean isArrangee = traveler.isGroupManager() && userRole == 1;
		return (isTraveler(traveler) || isArrangerFor(traveler) || groupManager) && !isArrangee;
	}

	public int getUserId() {
		return userId;
	}

	public boolean hasArrangees() {
		return EmptyChecks.hasElements(arrangees);
	}

	public boolean isArrangerFor(final int userId) {
		// hasArrangees runs first so contains is only called on a list with elements; the int is
		// boxed, so the match is by value.
		return hasArrangees() && arrangees.contains(userId);
	}

	public boolean isArrangerFor(final SharedTripTraveler traveler) {
		return isArrangerFor(traveler.getUserId());
	}

	public boolean isTraveler(final SharedTripTraveler traveler) {
		return userId == traveler.getUserId();
	}

	public boolean isTravelerOrArranger(final SharedTripTraveler traveler) {
		return isTraveler(traveler) || isArrangerFor(traveler);
	}
}
