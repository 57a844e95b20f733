/*
 * Holds the parsed trips response and answers lookups over it. setAllTrips is the entry point: it
 * drops null entries and entries that fail EmptyTripFilterPredicate into allTrips, then derives
 * trips, the regular trips only, which every lookup here reads. getAllEvents flattens the events
 * of those trips in trip order, and the event indexes used by getEventWithBookingReference,
 * getNextUpcomingTripEvent and getTripIndex are positions in that flattened list. Trips can be
 * found by position, by trip id, by an event's first group id, by item id or by an external item's
 * group id.
 */
package com.dravavo.app.trips.model.response;

import dates.DateChecks;

import checks.EmptyChecks;

import text.StringUtils;

import android.text.TextUtils;

import com.dravavo.app.trips.model.response.event.BaseTrip;
import com.dravavo.app.trips.model.response.event.BookedTripPredicate;
import com.dravavo.app.trips.model.response.event.ExternalItem;
import com.dravavo.app.trips.model.response.event.Trip;
import com.dravavo.app.trips.model.response.event.TripEvent;
import com.dravavo.app.trips.model.response.event.TripEventType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import base.library.common.model.ResponseModel;

import org.joda.time.DateTime;

public class TripsResponse implements ResponseModel {
    /**
     * Excluded from field mapping; the "trips" JSON key is read and written through getAllTrips
     * and setAllTrips instead.
     */
    @JsonIgnore
    private List<BaseTrip> allTrips = new ArrayList<>();
    /**
     * Derived from allTrips by setAllTrips and never serialized; it stays an empty list until
     * setAllTrips runs.
     */
    @JsonIgnore
    private List<Trip> trips = new ArrayList<>();

    private DateTime expirationDate;
    private DateTime updatedTime;

    // Regular trips pass only when they have events; group trips always pass.
    public static class EmptyTripFilterPredicate<T extends BaseTrip> implements Predicate<T> {
        /**
         * Any other type, including a null type, fails.
         */
        public boolean test(final T t) {
            return (t.getType() == BaseTrip.TripType.TRIP) ? EmptyChecks.isNotEmptyList(t.getTripEventList()) :
                t.getType() == BaseTrip.TripType.GROUP_TRIP;
        }
    }

    /**
     * Only the first non-empty id is used, so a groupId that finds nothing returns null without
     * trying itemId or tripId; all three empty also gives null.
     */
    public Trip findTrip(String groupId, String itemId, String tripId) {
        if (EmptyChecks.isNotEmptyString(groupId)) {
            return getTripByGroupId(groupId);
        } else if (EmptyChecks.isNotEmptyString(itemId)) {
            return getTripByItemId(itemId);
        } else if (EmptyChecks.isNotEmptyString(tripId)) {
            return getTripByTripId(tripId);
        }
        return null;
    }

    /**
     * Builds a new list on each call by appending each regular trip's events in trip order;
     * callers that hold an index into it rely on that order staying the same between calls.
     */
    public List<TripEvent> getAllEvents() {
        List<TripEvent> events = new ArrayList<>();
        List<Trip> trips = getTrips();
        if (trips != null) {
            for (Trip t : trips) {
                events.addAll(t.getTripEventList());
            }
        }
        return events;
    }

    @JsonProperty(value = "trips")
    public List<BaseTrip> getAllTrips() {
        return allTrips;
    }

    /**
     * Returns a new list each call, and only regular trips are tested, never group trips.
     */
    public List<Trip> getBookedTrips() {
        return trips.stream().filter(new BookedTripPredicate()).collect(Collectors.toList());
    }

    /**
     * A -1 from getGroupIndex fails getTrip's bounds check, so an unmatched event yields null.
     */
    public Trip getEventGroup(TripEvent event) {
        return getTrip(getGroupIndex(event));
    }

    /**
     * Finds the index in the flattened event list, then rebuilds that list to fetch the event;
     * null when nothing matches or the index is not below the list size.
     */
    public TripEvent getEventWithBookingReference(TripEventType host, String bookingReference, int tripNumber) {
        Integer indexForEventWithBookingReference = getIndexForEventWithBookingReference(host, bookingReference, tripNumber);
        if (indexForEventWithBookingReference != null && getAllEvents().size() > indexForEventWithBookingReference) {
            return getAllEvents().get(indexForEventWithBookingReference);
        }
        return null;
    }

    public DateTime getExpirationDate() {
        return expirationDate;
    }

    /**
     * Only the first group id is compared. An event whose group id list is empty yields -1.
     * Returns -1 when no trip matches.
     */
    public int getGroupIndex(TripEvent event) {
        List<String> groupIds = event.getGroupIds();
        String trip_id = EmptyChecks.isEmptyList(groupIds) ? null : groupIds.get(0);
        int idx = -1;

        if (EmptyChecks.isEmptyList(trips) || EmptyChecks.isEmptyString(trip_id)) {
            return -1;
        }

        for (Trip trip : trips) {
            if (trip_id.equals(trip.getId())) {
                idx = trips.indexOf(trip);
                break;
            }
        }

        return idx;
    }

    /**
     * Returns the index of the first flattened event whose type equals host and whose booking
     * reference for tripNumber equals bookingReference, compared null-safely. Null when host is
     * null, bookingReference is null or empty, there are no events, or nothing matches.
     */
    public Integer getIndexForEventWithBookingReference(TripEventType host, String bookingReference, int tripNumber) {
        List<TripEvent> allEvents = getAllEvents();
        if (host == null || TextUtils.isEmpty(bookingReference) || EmptyChecks.isEmptyList(allEvents)) {
            return null;
        }
        for (int i = 0; i < allEvents.size(); i++) {
            TripEvent event = allEvents.get(i);
            if (host.equals(event.getType()) && StringUtils.equalsNullSafe(bookingReference, event.getBookingReference(tripNumber))) {
                return Integer.valueOf(i);
            }
        }
        return null;
    }

    /**
     * The index refers to getAllEvents, which is rebuilt here for the lookup.
     */
    public TripEvent getNextUpcomingTripEvent() {
        Integer index = getNextUpcomingTripEventIndex();
        return index == null ? null : getAllEvents().get(index);
    }

    /**
     * Walks the flattened events and skips HOTEL_ATTACH. An event with no start date counts only
     * if it is a HOTEL ending before the tracked hotel's end, and then its index and end date are
     * remembered. The first event that has a start date ends the walk.
     */
    public Integer getNextUpcomingTripEventIndex() {
        if (EmptyChecks.isEmptyList(getAllEvents())) return null;

        int idx = 0;
        DateTime activeHotel = null;
        List<TripEvent> tripEventList = getAllEvents();

        for (int i = 0; i < tripEventList.size(); i++) {
            TripEvent event = tripEventList.get(i);
            if (event.getType() == TripEventType.HOTEL_ATTACH) {
                continue;
            }
            // Returns this event's index when no hotel is tracked, when it starts before the
            // tracked hotel ends, or when its start is in the past; otherwise returns the tracked
            // hotel's index. Example: a hotel at index 0 is tracked with end E, and the event at
            // index 1 starts after E and in the future, so 0 is returned.
            if (DateChecks.isDatePresent(event.getStartDate())) {
                return (activeHotel == null ||
                    event.getStartDate().isBefore(activeHotel) ||
                    DateChecks.isDateInPast(event.getStartDate())) ? i : Integer.valueOf(idx);

            } else if (isHotelCheckoutTimeValid(event, activeHotel)) {
                idx = i;
                activeHotel = event.getEndDate();
            }
        }
        // Reached only when no non-HOTEL_ATTACH event has a start date.
        return null;
    }

    /**
     * Any index outside zero to size minus one, including the -1 from getGroupIndex, gives null.
     */
    public Trip getTrip(int i) {
        return !EmptyChecks.isEmptyList(trips) && (i > -1 && i < trips.size()) ? trips.get(i) : null;
    }

    /**
     * Returns the first trip whose id equals tripId, or null for an empty tripId or no match.
     */
    public Trip getTripByTripId(String tripId) {
        if (EmptyChecks.isNotEmptyList(trips)) {
            if (EmptyChecks.isNotEmptyString(tripId)) {
                for (Trip trip : trips) {
                    if (tripId.equals(trip.getId())) {
                        return trip;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Counts the trips before the first one whose id is among the event's group ids. Example:
     * trips a, b, c and group ids [b] give 1, while no match gives trips.size(), here 3. Returns 0
     * when eventIndex is past the end or the event has no group ids; a negative eventIndex passes
     * the size check, so callers must pass zero or more.
     */
    public int getTripIndex(int eventIndex) {
        List<TripEvent> events = this.getAllEvents();
        int idx = 0;

        if (!EmptyChecks.isEmptyList(events) && events.size() > eventIndex) {
            List<String> ids = events.get(eventIndex).getGroupIds();
            if (!EmptyChecks.isEmptyList(ids)) {
                for (Trip trip : trips) {
                    if (ids.contains(trip.getId())) {
                        break;
                    }
                    idx++;
                }
            }
        }
        return idx;
    }

    public List<Trip> getTrips() {
        return trips;
    }

    public DateTime getUpdatedTime() {
        return updatedTime;
    }

    /**
     * With activeHotel null, Joda's isBefore(null) compares against the current time, so the first
     * hotel is tracked only if it ends before now.
     */
    private boolean isHotelCheckoutTimeValid(TripEvent event, DateTime activeHotel) {
        return event.getType() == TripEventType.HOTEL && DateChecks.isDatePresent(event.getEndDate()) && (event.getEndDate() != null && event.getEndDate().isBefore(activeHotel));
    }

    /**
     * Casts each TRIP-typed entry to Trip, so a TRIP entry must be a Trip instance.
     */
    private List<Trip> getRegularTrips() {
        ArrayList<Trip> list = new ArrayList<>();
        for (BaseTrip baseTrip : allTrips) {
            if (baseTrip.getType() == BaseTrip.TripType.TRIP) {
                list.add((Trip) baseTrip);
            }
        }
        return list;
    }

    /**
     * Compares groupId with each event's external item group id, not with the trip id; events
     * without an external item are skipped, and the first trip with a match wins.
     */
    private Trip getTripByGroupId(String groupId) {
        if (EmptyChecks.isNotEmptyList(trips)) {
            for (Trip trip : trips) {
                for (TripEvent tripEvent : trip.getTripEventList()) {
                    ExternalItem externalItem = tripEvent.getExternalItem();
                    if (externalItem != null && groupId.equals(externalItem.getGroupId())) {
                        return trip;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first trip with an event whose item id equals itemId; itemId must be non-null
     * because equals is called on it.
     */
    private Trip getTripByItemId(String itemId) {
        if (EmptyChecks.isNotEmptyList(trips)) {
            for (Trip trip : trips) {
                for (TripEvent tripEvent : trip.getTripEventList()) {
                    if (itemId.equals(tripEvent.getItemId())) {
                        return trip;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Removes every null from the caller's list in place, so the passed list is changed. trips is
     * then taken from the already filtered allTrips, so both lists hold the same Trip objects.
     */
    @JsonProperty(value = "trips")
    public void setAllTrips(List<BaseTrip> allTrips) {
        allTrips.removeAll(Collections.singleton(null));
        this.allTrips = allTrips.stream().filter(new EmptyTripFilterPredicate<>()).collect(Collectors.toList());
        this.trips = getRegularTrips().stream().filter(new EmptyTripFilterPredicate<>()).collect(Collectors.toList());
    }

    public void setExpirationDate(DateTime expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setUpdatedTime(DateTime updatedTime) {
        this.updatedTime = updatedTime;
    }
}
