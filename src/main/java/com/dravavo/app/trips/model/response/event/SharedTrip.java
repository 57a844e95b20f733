/*
 * Represents a group trip shared between travelers, built from JSON with a group trip id, a
 * traveler list and the signed-in user's profile. getTravelers moves the signed-in user's traveler
 * to the front and saves that order back into the field, so the main traveler and the
 * authenticated-traveler lookup both work on that order. Booked, unbooked and event-list queries
 * return fixed values, and the group trip id serves as both the id and the metadata.
 */
package com.dravavo.app.trips.model.response.event;

import dates.DateRangeFormatter;

import checks.ValueChecks;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SharedTrip extends BaseTrip {

    @JsonProperty("group_trip_id")
    private String groupTripId;
    @JsonProperty("travelers")
    private List<SharedTripTraveler> travelers;
    @JsonProperty("user_profile")
    private SharedTripUser sharedTripUser;

    /**
     * Goes through getTravelers, so calling this also reorders the stored list. It returns the
     * first traveler with a matching user id, or null.
     */
    public SharedTripTraveler getAuthenticatedTraveler(int userId) {

        for (SharedTripTraveler sharedTripTraveler : getTravelers()) {
            if (sharedTripTraveler.getUserId() == userId) {
                return sharedTripTraveler;
            }
        }

        return null;
    }

    @Override
    public DateTime getEndDate() {
        return endDateTime;
    }

    @Override
    public String getFormattedDateRange() {
        return DateRangeFormatter.formatRange(startDateTime, endDateTime, false);
    }

    @Override
    public SharedTripMetadata getGroupTripMetadata() {
        return new SharedTripMetadata(groupTripId);
    }

    public SharedTripUser getGroupTripUser() {
        return sharedTripUser;
    }

    @Override
    public String getId() {
        return groupTripId;
    }

    @Override
    public EventTraveler getMainTraveler() {
        // After getTravelers this is the signed-in user's traveler when one matched; an empty list
        // throws.
        return getTravelers().get(0);
    }

    public int getNumberOfGroupManagers() {
        int count = 0;
        // Reads the field directly, so a null traveler list throws here.
        for (SharedTripTraveler sharedTripTraveler : travelers) {
            if (sharedTripTraveler.isGroupManager()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public DateTime getStartDate() {
        return startDateTime;
    }

    public List<SharedTripTraveler> getTravelers() {
        // Example: travelers with user ids 1, 2 and 3 and a signed-in user id of 2 give the order
        // 2, 1, 3. With no user profile, nothing is collected and the stored list is returned
        // unchanged.
        List<SharedTripTraveler> sharedTripTravelers = new ArrayList<>();
        SharedTripTraveler authenticatedTraveler = null;
        if (sharedTripUser != null) {
            for (SharedTripTraveler traveler : travelers) {
                if (sharedTripUser.getUserId() == traveler.getUserId()) {
                    authenticatedTraveler = traveler;
                } else {
                    sharedTripTravelers.add(traveler);
                }
            }
        }

        if (authenticatedTraveler != null) {
            sharedTripTravelers.add(0, authenticatedTraveler);
        }

        // A non-empty result replaces the field, so later calls and getTravelersSize see the
        // reordered list.
        return ValueChecks.isNotEmpty(sharedTripTravelers) ? travelers = sharedTripTravelers : travelers;
    }

    @Override
    public int getTravelersSize() {
        return travelers.size();
    }

    @Override
    public List<TripEvent> getTripEventList() {
        return new ArrayList<>();
    }

    @Override
    public TripType getType() {
        return TripType.GROUP_TRIP;
    }

    @Override
    public boolean hasBookedTrip() {
        return false;
    }

    @Override
    public boolean hasUnbookedTrip() {
        return false;
    }

    @Override
    public boolean isPartOfGroupTrip() {
        return true;
    }

    public boolean isPast() {
        // A trip with no end date is never past.
        return endDateTime != null && endDateTime.isBeforeNow();
    }
}
