/*
 * Models a group trip read from JSON as a FilterableTrip: a group id, the traveler list and the
 * signed-in user's access record. getTravelers moves the traveler whose user id matches that
 * record to the front and stores the new order back into the field. getMainTraveler and
 * getAuthenticatedTraveler both go through it. The trip-item overrides return fixed values: no
 * events, no booked or unbooked trip, and always part of a group trip.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import unnamed.DateUtils;
import unnamed.Nullable2;
import unnamed.StringUtils;

public class GroupTrip extends FilterableTrip {
    /**
     * Identifier for a group trip
     */
    @JsonProperty("group_trip_id") private String groupTripId;
    /**
     * All travelers in the group
     */
    @JsonProperty("travelers") private List<GroupTraveler> travelers;

    @JsonProperty("user_profile") private TravelerAccess sharedTripUser;

    /**
     * Search for a traveler by user id.
     *
     * @param userId The traveler's user id
     * @return The traveler or null
     */
    @Nullable2
    public GroupTraveler getAuthenticatedTraveler(int userId) {
        GroupTraveler travelerFound = null;
        // Goes through getTravelers, so the stored list is reordered before the search; the first
        // traveler with the id wins, and null means none matched.
        for (final GroupTraveler traveler : getTravelers()) {
            if (traveler.getUserId() == userId) {
                travelerFound = traveler;
                break;
            }
        }
        return travelerFound;
    }

    @Override
    public DateTime getEndDate() {
        return endDateTime;
    }

    @Override
    public String getExternalSystem() {
        return null;
    }

    @Override
    public String getFormattedDateRange() {
        return DateUtils.formatDateRange(startDateTime, endDateTime, false);
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public GroupTripRef getGroupTripMetadata() {
        return new GroupTripRef(groupTripId);
    }

    /**
     * @return The current traveler belonging to the trip itself.
     */
    public TravelerAccess getGroupTripUser() {
        return sharedTripUser;
    }

    @Override
    public String getId() {
        return groupTripId;
    }

    @Override
    public Traveler2 getMainTraveler() {
        // Index 0 is the self traveler when getTravelers found one, otherwise the first traveler
        // in the list; an empty list makes get(0) throw.
        return (Traveler2) getTravelers().get(0);
    }

    /**
     * @return The number of group managers
     */
    public int getNumberOfGroupManagers() {
        int nbGm = 0;
        for (final GroupTraveler t : travelers) {
            if (t.isGroupManager()) {
                nbGm++;
            }
        }
        return nbGm;
    }

    @Override
    public DateTime getStartDate() {
        return startDateTime;
    }

    public List<GroupTraveler> getTravelers() {
        final List<GroupTraveler> sortedTravelers = new ArrayList<>();
        GroupTraveler selfTraveler = null;
        // brings self traveler to first place
        if (sharedTripUser != null) {
            for (final GroupTraveler traveler : travelers) {
                if (sharedTripUser.getUserId() == traveler.getUserId()) {
                    selfTraveler = traveler;
                } else {
                    sortedTravelers.add(traveler);
                }
            }
        }
        if (selfTraveler != null) {
            sortedTravelers.add(0, selfTraveler);
        }
        // A null sharedTripUser leaves sortedTravelers empty, so the field keeps its original
        // order instead of being replaced by an empty list.
        if (StringUtils.isNotEmpty(sortedTravelers)) {
            travelers = sortedTravelers;
        }
        return travelers;
    }

    @Override
    public int getTravelersSize() {
        // Reads the field directly without reordering; the count is the same either way.
        return travelers.size();
    }

    @Override
    public List<TripItem> getTripEventList() {
        // Group trip has no event to display, so returns an empty new list
        return new ArrayList<>();
    }

    @Override
    public Type getType() {
        return Type.GROUP_TRIP;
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
        // A null end date counts as not past.
        return endDateTime != null && endDateTime.isBeforeNow();
    }
}
