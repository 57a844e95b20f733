package com.dravavo.app.entity.event;

import androidx.annotation.Nullable;

import com.dravavo.app.util.DateUtils;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Group Trip Class represent a trip from the Group Trip API endpoints.
 * Extends {@link BaseTrip}
 */
public class GroupTrip extends BaseTrip {

    @JsonProperty("travelers")
    private List<GroupTripTraveler> travelers;

    @JsonProperty("user_profile")
    private GroupTripUser groupTripUser;

    @JsonProperty("group_trip_id")
    private String groupTripId;

    /**
     * Always GROUP_TRIP, so callers can branch without an instanceof check.
     */
    @Override
    public TripType getType() {
        return TripType.GROUP_TRIP;
    }

    @Override
    public DateTime getStartDate() {
        return startDateTime;
    }

    @Override
    public DateTime getEndDate() {
        return endDateTime;
    }

    @Override
    public EventTraveler getMainTraveler() {
        // Takes the first traveler after getTravelers() reorders the list, so it is the logged-in
        // user when found.
        return getTravelers().get(0);
    }

    @Override
    public int getTravelersSize() {
        return travelers.size();
    }

    @Override
    public boolean isPartOfGroupTrip() {
        return true;
    }

    /**
     * Group trips carry no events of their own. A fresh empty list is returned on each call.
     */
    @Override
    public List<TripEvent> getTripEventList() {
        return new ArrayList<>();
    }

    /**
     * The id is the group trip id, not a regular trip id.
     */
    @Override public String getId() {
        return groupTripId;
    }

    @Override
    public GroupTripMetadata getGroupTripMetadata() {
        return new GroupTripMetadata(groupTripId, getName());
    }

    /**
     * Returns the logged in user's details for this group trip.
     *
     * @return GroupTripUser
     */
    public GroupTripUser getGroupTripUser() {
        return groupTripUser;
    }

    /**
     * Gets a list of all the Group Trip travelers.
     *
     * @return List of {@link GroupTripTraveler}
     */
    public List<GroupTripTraveler> getTravelers() {

        // Rebuilds the list with the logged-in user moved to index 0. The other travelers keep
        // their order.
        final List<GroupTripTraveler> groupTripTravelers = new ArrayList<>();
        GroupTripTraveler userTraveler = null;

        // Without user details, no reordering is done and the stored list is returned unchanged.
        if (groupTripUser != null) {
            for (GroupTripTraveler traveler : travelers) {
                if (groupTripUser.getUserId() == traveler.getUserId()) {
                    userTraveler = traveler;
                } else {
                    groupTripTravelers.add(traveler);
                }
            }
        }

        if (userTraveler != null) {
            groupTripTravelers.add(0, userTraveler);
        }

        // The reordered list replaces the stored one, so later calls and getNumberOfGroupManagers
        // see the new order.
        if (CollectionUtils.isNotEmpty(groupTripTravelers)) {
            travelers = groupTripTravelers;
        }
        return travelers;
    }

    /**
     * Returns traveler that matches provided user id.
     *
     * @param userId
     *         authenticated traveler user id
     *
     * @return matching traveler
     */
    @Nullable
    public GroupTripTraveler getAuthenticatedTraveler(final int userId) {
        // Goes through getTravelers(), so calling this also reorders the stored list.
        for (GroupTripTraveler traveler : getTravelers()) {
            if (traveler.getUserId() == userId) {
                return traveler;
            }
        }
        return null;
    }

    @Override
    public String getFormattedDateRange() {
        return DateUtils.formatDateRange(startDateTime, endDateTime, false);
    }

    /**
     * Gets the number of Group Managers in the group trip.
     *
     * @return Int
     */
    public int getNumberOfGroupManagers() {
        // Counts travelers flagged as group managers in the stored list.
        int groupManagers = 0;
        for (GroupTripTraveler traveler : travelers) {
            groupManagers = traveler.isGroupManager() ? groupManagers + 1 : groupManagers;
        }

        return groupManagers;
    }


    public boolean isPast() {
        // A null end date counts as not past.
        return endDateTime != null && endDateTime.isBeforeNow();
    }
}
