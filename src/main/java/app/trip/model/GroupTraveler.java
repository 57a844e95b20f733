package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import text.crypto.StringDecoder;

import unnamed.DateUtils;
import unnamed.ListHelper;
import unnamed.StringUtils;

public class GroupTraveler extends Traveler2 {

    /**
     * Set to {@code TRUE} if the traveler accepted the shared trip invitation.
     */
    private boolean accepted = true;

    /**
     * {@code TRUE} if the traveler is the group manager of the shared trip.
     */
    @JsonProperty("group_manager")
    private boolean groupManager;

    /**
     * List of trip ids linked to this shared travel plan.
     */
    @JsonProperty("trip_ids")
    private List<String> tripIds = new ArrayList<String>();

    /**
     * List of the traveler's {@link Trip}s that contain events.
     */
    private List<Trip> trips = new ArrayList<Trip>();

    public GroupTraveler() {
    }

    public GroupTraveler(int userId, int companyId, String firstName, String lastName, String email, boolean groupManager) {
        super(userId, companyId, firstName, lastName, email);
        this.groupManager = groupManager;
    }

    /**
     * Factory method to create API model out of a known traveler.
     */
    public static GroupTraveler fromTraveler(Traveler2 traveler, String tripId) {
        // A traveler built this way is always marked group manager and starts with exactly the one
        // given trip id.
        GroupTraveler groupTraveler = new GroupTraveler(traveler.getUserId(), traveler.getCompanyId(), traveler.getFirstName(),
                traveler.getLastName(), traveler.getEmail(), true);
        groupTraveler.tripIds.add(tripId);
        return groupTraveler;
    }

    /**
     * Adds the given trip id.
     */
    public void addTripId(String tripId) {
        tripIds.add(tripId);
    }

    /**
     * Gets the formatted date range which includes all trips of the traveler.
     */
    public String getFormattedDateRange() {
        // Assumes trips are ordered chronologically: the first trip's start and last trip's end
        // bound the range.
        if (StringUtils.isNotEmpty(trips)) {
            DateTime dateFrom = trips.get(0).getStartDate();
            DateTime dateTo = ListHelper.fromEnd(trips, 1).getEndDate();
            return DateUtils.formatDateRange(dateFrom, dateTo, true);
        } else {
            // With no trips a fixed decoded text is returned instead of a range.
            return StringDecoder.decode("PVSPH");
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

    @JsonProperty("trips")
    public void setTrips(List<Trip> trips) {
        // Trips without events are dropped and the rest are appended, not replacing earlier ones;
        // a null list would throw.
        for (Trip trip : trips) {
            if (StringUtils.isNotEmpty(trip.getTripEventList())) {
                this.trips.add(trip);
            }
        }
    }

}
