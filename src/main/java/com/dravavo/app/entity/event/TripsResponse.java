/*
 * Holds one parsed trips response and answers questions that span its trips. The JSON trips array
 * arrives through setAllTrips, which keeps the accepted trips in allTrips and derives trips, the
 * regular ones that have events. getAllEvents flattens the events of trips in trip order. The
 * indexes returned by getNextUpcomingTripEventIndex and getIndexForEventWithBookingReference point
 * into that flattened list, while getGroupIndex and getTripIndex map events back to positions in
 * trips. Three timestamps are held alongside, each with its own setter.
 */
package com.dravavo.app.entity.event;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.dravavo.app.util.DateUtils;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.util.DateFormatter;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

public class TripsResponse implements JsonObject {

    /**
     * Every non-null trip of any type that EmptyTripFilterPredicate keeps; filled only by
     * setAllTrips.
     */
    @JsonIgnore
    private List<BaseTrip> allTrips = new ArrayList<>();
    /**
     * The TRIP-typed subset of allTrips, rebuilt whenever allTrips is set; every trip lookup and
     * index in this class uses this list.
     */
    @JsonIgnore
    private List<Trip> trips = new ArrayList<>();

    private DateTime expirationDate;
    private DateTime wearExpirationDate;
    private DateTime updatedTime;

    /**
     * Strips nulls from the given list in place, so that list must be non-null and modifiable,
     * then keeps the trips the predicate accepts. allTrips must be assigned before trips, because
     * getRegularTrips reads allTrips. Example: [emptyTrip, null, groupTrip, tripWithEvents] gives
     * allTrips [groupTrip, tripWithEvents] and trips [tripWithEvents].
     */
    @JsonProperty("trips")
    public void setAllTrips(List<BaseTrip> trips) {
        trips.removeAll(Collections.singleton(null));
        this.allTrips = Lists.newArrayList(Iterables.filter(trips, new EmptyTripFilterPredicate<>()));

        this.trips = Lists.newArrayList(Iterables.filter(getRegularTrips(), new EmptyTripFilterPredicate<>()));
    }

    @JsonProperty("trips")
    public List<BaseTrip> getAllTrips() {
        return this.allTrips;
    }

    /**
     * Builds a new list on each call by concatenating each trip's events in trip order; this order
     * defines every event index used in this class.
     */
    public List<TripEvent> getAllEvents() {
        List<TripEvent> tripEvents = new ArrayList<>();
        List<Trip> trips = getTrips();
        if (trips != null) {
            for (Trip trip : trips) {
                tripEvents.addAll(trip.getTripEventList());
            }
        }
        return tripEvents;
    }

    /**
     * Returns the position in trips of the trip whose id equals the event's group id, or -1 when
     * there is no id or no match. Example: trips with ids A, B, C and group ids [B, X] give 1.
     */
    public int getGroupIndex(TripEvent event) {
        int groupIndex = -1;
        // Only the event's first group id is used; an empty list gives -1.
        String groupId = CollectionUtils.isEmpty(event.getGroupIds()) ? null : event.getGroupIds().get(0);
        if (!CollectionUtils.isEmpty(trips) && !CollectionUtils.isEmpty(groupId)) {
            for (Trip trip : trips) {
                if (groupId.equals(trip.getId())) {
                    groupIndex = trips.indexOf(trip);
                    break;
                }
            }
        }

        return groupIndex;
    }

    @Nullable
    public Trip getEventGroup(TripEvent event) {
        int groupIndex = getGroupIndex(event);

        return getTrip(groupIndex);
    }

    /**
     * Null for any index outside 0..size-1, so the -1 from getGroupIndex maps to null.
     */
    public Trip getTrip(int groupIndex) {
        if (!CollectionUtils.isEmpty(trips) && groupIndex >= 0 && groupIndex < trips.size()) {
            return trips.get(groupIndex);
        }
        return null;
    }

    @Nullable
    public TripEvent getNextUpcomingTripEvent() {
        TripEvent tripEvent = null;

        Integer tripEventIndex = getNextUpcomingTripEventIndex();
        if (tripEventIndex != null) {
            tripEvent = getAllEvents().get(tripEventIndex);
        }
        return tripEvent;
    }

    /**
     * Worked case: a hotel at index 2 checked in yesterday and checks out tomorrow at 11:00; it
     * passes isHotelCheckoutTimeValid and is recorded. The event at index 3 starts the day after
     * tomorrow, which is not before checkout and not today, so the result is 2. Had it started
     * tomorrow at 10:00, before checkout, the result would be 3. When no event starts in the
     * future, the result is null even if a hotel was recorded.
     */
    public Integer getNextUpcomingTripEventIndex() {
        Integer nextUpcomingTripEventIndex = null;

        if (!CollectionUtils.isEmpty(getAllEvents())) {
            int hotelEventIndex = 0;
            DateTime hotelCheckoutDate = null;

            // iterate through all the trip events
            for (int eventIndex = 0; eventIndex < getAllEvents().size(); ++eventIndex) {
                TripEvent currentEvent = getAllEvents().get(eventIndex);
                if (currentEvent.getType() == TripEventType.HOTEL_ATTACH) {
                    continue;
                }

                // The first event with a future start date is the next one, unless it starts on
                // another day at or after the checkout of an earlier hotel; then that hotel is next.
                else if (DateFormatter.isUpcoming(currentEvent.getStartDate())) {
                    boolean currentEventIsNextUpcomingTripEvent = true;

                    if (hotelCheckoutDate != null && !currentEvent.getStartDate().isBefore(hotelCheckoutDate) && !DateUtils.isToday(currentEvent.getStartDate())) {
                        currentEventIsNextUpcomingTripEvent = false;
                    }
                    nextUpcomingTripEventIndex = currentEventIsNextUpcomingTripEvent ? eventIndex : hotelEventIndex;
                    break;
                }

                else if (isHotelCheckoutTimeValid(currentEvent, hotelCheckoutDate)) {
                    // remember this hotel and its checkout in case it comes before the next event
                    hotelEventIndex = eventIndex;
                    hotelCheckoutDate = currentEvent.getEndDate();
                }
            }
        }
        return nextUpcomingTripEventIndex;
    }

    /**
     * Finds the first match in getAllEvents order on event type and on the reference the event
     * gives for travelerIndex. Null when the type is null, the reference is empty, or nothing
     * matches.
     */
    public Integer getIndexForEventWithBookingReference(TripEventType eventType, String bookingReference, int travelerIndex) {
        Integer eventIndex = null;
        List<TripEvent> tripEvents = getAllEvents();
        if (eventType != null && !TextUtils.isEmpty(bookingReference) && !CollectionUtils.isEmpty(tripEvents)) {
            for (int index = 0; index < tripEvents.size(); index++) {
                TripEvent tripEvent = tripEvents.get(index);
                if (eventType.equals(tripEvent.getType()) && StringUtils.equals(bookingReference, tripEvent.getBookingReference(travelerIndex))) {
                    eventIndex = index;
                    break;
                }
            }
        }
        return eventIndex;
    }

    /**
     * Resolves the index from getIndexForEventWithBookingReference against a fresh getAllEvents
     * list; null when there is no match.
     */
    @Nullable
    public TripEvent getEventWithBookingReference(TripEventType eventType, String bookingReference, int travelerIndex) {
        TripEvent event = null;
        Integer eventIndex = getIndexForEventWithBookingReference(eventType, bookingReference, travelerIndex);
        if (eventIndex != null ) {
            if (getAllEvents().size() > eventIndex) {
                event = getAllEvents().get(eventIndex);
            }
        }
        return event;
    }

    /**
     * Counts the trips before the first one whose id is among the event's group ids. Example:
     * trips A, B, C and group ids [C] give 2. It stays 0 when eventIndex is past the end or the
     * event has no group ids, and reaches trips.size() when no trip matches.
     */
    public int getTripIndex(int eventIndex) {
        int index = 0; // default to current trip being first

        List<TripEvent> events = getAllEvents();
        if (!CollectionUtils.isEmpty(events) && events.size() > eventIndex) {
            TripEvent event = events.get(eventIndex);
            List<String> groupIds = event.getGroupIds();
            if (!CollectionUtils.isEmpty(groupIds)) {
                for (Trip thisTrip : trips) {
                    if (groupIds.contains(thisTrip.getId())) {
                        break;
                    }
                    ++index;
                }
            }
        }
        return index;
    }

    @Nullable
    public DateTime getExpirationDate() {
        return expirationDate;
    }

    public DateTime getWearExpirationDate() {
        return wearExpirationDate;
    }

    public void setExpirationDate(DateTime expirationDate) {
        this.expirationDate = expirationDate;
    }
    public void setWearExpirationDate(DateTime expirationDate) {
        this.wearExpirationDate = expirationDate;
    }
    public List<Trip> getTrips() {
        return trips;
    }

    /** The regular trip with this id; null when there is none. */
    @Nullable
    public Trip getTripByTripId(String tripId) {
        for (Trip trip : trips) {
            if (trip.getId().equals(tripId)) {
                return trip;
            }
        }
        return null;
    }

    /** When the trips were loaded. */
    public DateTime getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(DateTime updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * True for a HOTEL event whose checkout is still upcoming and that DateUtils.isAfter places
     * after the checkout recorded so far, so the recorded hotel is the latest-checkout one seen.
     */
    private boolean isHotelCheckoutTimeValid(TripEvent currentEvent, DateTime hotelCheckoutDate) {
        boolean hotelCheckoutValid = currentEvent.getType() == TripEventType.HOTEL && DateFormatter.isUpcoming(currentEvent.getEndDate());
        return hotelCheckoutValid && DateUtils.isAfter(currentEvent.getEndDate(), hotelCheckoutDate);
    }

    /**
     * Picks TRIP-typed entries from allTrips and casts them, relying on each such entry being a
     * Trip instance.
     */
    private List<Trip> getRegularTrips() {
        ArrayList<Trip> regularTrips = new ArrayList<>();
        for (BaseTrip trip : allTrips) {
            if (trip.getType() == BaseTrip.TripType.TRIP) {
                regularTrips.add((Trip)trip);
            }
        }
        return regularTrips;
    }

    /**
     * Keeps a TRIP only when its event list is non-empty and keeps every GROUP_TRIP; any other
     * type is dropped.
     */
    protected class EmptyTripFilterPredicate<T extends BaseTrip> implements com.google.common.base.Predicate<T> {
        @Override
        public boolean apply(T trip) {
            return trip.getType() == BaseTrip.TripType.TRIP ? CollectionUtils.isNotEmpty(trip.getTripEventList()) :
                trip.getType() == BaseTrip.TripType.GROUP_TRIP;
        }
    }
}
