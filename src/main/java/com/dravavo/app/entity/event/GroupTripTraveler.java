/*
 * Extends EventTraveler with group trip data: an accepted flag, the ids of the traveler's trips,
 * the trips themselves and a group manager flag. Jackson fills trip_ids directly and sends trips
 * through setTrips, which keeps only trips with events. createGroupTripHost turns a plain traveler
 * into a group manager tied to one originating trip. getFormattedDateRange reads the kept trips by
 * list position, so their order decides the range shown.
 */
package com.dravavo.app.entity.event;

import com.dravavo.app.util.DateUtils;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Class representing a Group Trip traveler entity.
 * Extends {@link EventTraveler}.
 */
public class GroupTripTraveler extends EventTraveler {

    /**
     * All Group Travelers are considered accepted by default.
     */
    @JsonProperty("accepted")
    private boolean accepted = true;

    @JsonProperty("trip_ids")
    private List<String> tripIds = new ArrayList<>();

    /**
     * Has no JsonProperty of its own; it is filled only through setTrips.
     */
    private List<Trip> trips = new ArrayList<>();

    @JsonProperty("group_manager")
    private boolean groupManager;

    public GroupTripTraveler() {
    }

    public GroupTripTraveler(
            final int userId,
            final int companyId,
            final String firstName,
            final String lastName,
            final String email,
            final boolean groupManager) {

        super(userId, companyId, firstName, lastName, email);
        this.groupManager = groupManager;
    }

    /**
     * Copies the identity fields from user and marks the result as group manager. Through the
     * super constructor, the romanized names equal the plain names and mainTraveler is false. The
     * originTripId becomes the first entry of tripIds.
     */
    public static GroupTripTraveler createGroupTripHost(final EventTraveler user, final String originTripId) {
        final GroupTripTraveler host = new GroupTripTraveler(
                user.getUserId(), user.getCompanyId(), user.getFirstName(),
                user.getLastName(), user.getEmail(), true);
        host.addTripId(originTripId);
        return host;
    }

    /**
     * Adds the trips that contain at least one event.
     *
     * @param trips
     *         List of {@link Trip}
     */
    @JsonProperty("trips")
    public void setTrips(final List<Trip> trips) {

        // Appends to the existing list rather than replacing it, so a second call adds to the
        // trips already kept. A trip whose event list is null or empty is skipped.
        for (Trip trip : trips) {
            if (CollectionUtils.isNotEmpty(trip.getTripEventList())) {
                this.trips.add(trip);
            }
        }
    }

    public List<Trip> getTrips() {
        return trips;
    }

    public List<String> getTripIds() {
        return tripIds;
    }

    public void addTripId(final String tripId) {
        tripIds.add(tripId);
    }

    public boolean isGroupManager() {
        return groupManager;
    }

    /**
     * The range runs from the first kept trip's start to the last kept trip's end in list order;
     * nothing is sorted here. With no kept trips the result is "".
     */
    public String getFormattedDateRange() {
        return CollectionUtils.isNotEmpty(trips) ?
                DateUtils.formatDateRange(trips.get(0).getStartDate(), trips.get(trips.size() - 1).getEndDate(), true)
                : "";
    }
}
