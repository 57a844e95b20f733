/*
 * Holds an itinerary: Jackson passes the JSON trips array through setAllTrips, which keeps the
 * valid entries in allTrips and the plain TRIP entries in trips. Lookups work over trips, either
 * by id or by position in the flattened event list that getAllEvents rebuilds on each call. An
 * event index from one method matches another's only while trips stays unchanged.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.trip.model.BookedTripPredicate;
import com.example.app.data.model.itinerary.trip.EventType;
import app.trip.model.ExternalItem;
import app.trip.model.FilterableTrip;
import com.example.app.data.model.itinerary.trip.Trip;
import app.trip.model.TripItem;
import com.example.app.model.ApiModel;

import org.joda.time.DateTime;

import unnamed.BookingUtils;
import unnamed.DateUtils;
import unnamed.Nullable2;
import unnamed.StringUtils;

public class Itinerary implements ApiModel {

    private DateTime expirationDate;
    private DateTime updatedTime;

    /**
     * Both lists are filled only by setAllTrips; JsonIgnore stops Jackson from binding them
     * directly, because the trips property goes through the annotated accessors.
     */
    @JsonIgnore
    private List<FilterableTrip> allTrips = new ArrayList<>();
    @JsonIgnore
    private List<Trip> trips = new ArrayList<>();

    /**
     * Casts the TRIP-typed entries of allTrips to Trip, so it has to run after allTrips is
     * assigned.
     */
    private List<Trip> collectTripItems() {
        List<Trip> list = new ArrayList<>();
        for (FilterableTrip trip : this.allTrips) {
            if (trip.getType() == FilterableTrip.TripItemType.TRIP) {
                list.add((Trip) trip);
            }
        }
        return list;
    }

    @Nullable2
    private Trip findTripByGroupId(String groupId) {
        if (StringUtils.isNotEmpty(this.trips)) {
            for (Trip trip : this.trips) {
                for (TripItem tripItem : trip.getTripEventList()) {
                    ExternalItem externalItem = tripItem.getExternalItem();
                    if (externalItem != null && groupId.equals(externalItem.getGroupId())) {
                        return trip;
                    }
                }
            }
        }
        return null;
    }

    @Nullable2
    private Trip findTripByItemId(String itemId) {
        if (StringUtils.isNotEmpty(this.trips)) {
            for (Trip trip : this.trips) {
                for (TripItem tripItem : trip.getTripEventList()) {
                    if (itemId.equals(tripItem.getItemId())) {
                        return trip;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True for a HOTEL event whose end is in the future and later than dateTime, the checkout
     * already being tracked.
     */
    private boolean isActiveHotel(TripItem tripItem, DateTime dateTime) {
        return tripItem.getType() == EventType.HOTEL && DateUtils.isInFuture(tripItem.getEndDate())
                && DateUtils.isLaterThan(tripItem.getEndDate(), dateTime);
    }

    @Nullable2
    public Trip findTrip(String groupId, String itemId, String tripId) {
        if (StringUtils.hasText(groupId)) {
            return findTripByGroupId(groupId);
        }
        if (StringUtils.hasText(itemId)) {
            return findTripByItemId(itemId);
        }
        if (StringUtils.hasText(tripId)) {
            return getTripByTripId(tripId);
        }
        return null;
    }

    /**
     * Flattens every trip's events, in trip order, into a new list; positions in this list are the
     * event indices used across the class.
     */
    public List<TripItem> getAllEvents() {
        ArrayList<TripItem> events = new ArrayList<>();
        List<Trip> trips = getTrips();
        if (trips != null) {
            for (Trip trip : trips) {
                events.addAll(trip.getTripEventList());
            }
        }
        return events;
    }

    @JsonProperty("trips")
    public List<FilterableTrip> getAllTrips() {
        return this.allTrips;
    }

    public List<Trip> getBookedTrips() {
        return this.trips.stream().filter(new BookedTripPredicate()).collect(Collectors.toList());
    }

    @Nullable2
    public Trip getEventGroup(TripItem tripItem) {
        return getTrip(getGroupIndex(tripItem));
    }

    @Nullable2
    public TripItem getEventWithBookingReference(EventType eventType, String bookingReference, int funcProviderId) {
        Integer index = getIndexForEventWithBookingReference(eventType, bookingReference, funcProviderId);
        if (index != null && getAllEvents().size() > index) {
            return getAllEvents().get(index);
        }
        return null;
    }

    @Nullable2
    public DateTime getExpirationDate() {
        return this.expirationDate;
    }

    public int getGroupIndex(TripItem tripItem) {
        // Only the first group id is compared with trip ids; an empty group id list makes get(0)
        // throw IndexOutOfBoundsException.
        String groupId = (String) tripItem.getGroupIds().get(0);
        if (!StringUtils.isEmpty(this.trips) && !StringUtils.isNullOrEmpty(groupId)) {
            for (Trip trip : this.trips) {
                if (groupId.equals(trip.getId())) {
                    return this.trips.indexOf(trip);
                }
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first flattened event of eventType whose booking reference for
     * funcProviderId matches per BookingUtils; it is null for a null type, an empty reference, no
     * events or no match.
     */
    public Integer getIndexForEventWithBookingReference(EventType eventType, String bookingReference, int funcProviderId) {
        List<TripItem> allEvents = getAllEvents();
        if (!(eventType == null || TextUtils.isEmpty(bookingReference) || StringUtils.isEmpty(allEvents))) {
            for (int i = 0; i < allEvents.size(); i++) {
                TripItem tripItem = allEvents.get(i);
                if (eventType.equals(tripItem.getType()) && BookingUtils.referencesMatch(bookingReference, tripItem.getBookingReference(funcProviderId))) {
                    return i;
                }
            }
        }
        return null;
    }

    @Nullable2
    public TripItem getNextUpcomingTripEvent() {
        Integer nextUpcomingTripEventIndex = getNextUpcomingTripEventIndex();
        if (nextUpcomingTripEventIndex == null) {
            return null;
        }
        return (TripItem) getAllEvents().get(nextUpcomingTripEventIndex.intValue());
    }

    /**
     * Walks the events in order and skips HOTEL_ATTACH. A started HOTEL still running past the
     * tracked checkout becomes the tracked stay. The first future event ends the walk: it is
     * returned unless a stay is tracked and the event starts on or after the checkout on a day
     * other than today, in which case the stay's index is returned. Example: a hotel at 0 ending
     * in three days and a flight at 1 in five days gives 0; a flight tomorrow gives 1.
     */
    public Integer getNextUpcomingTripEventIndex() {
        if (StringUtils.isEmpty(getAllEvents())) {
            return null;
        }
        List<TripItem> allEvents = getAllEvents();
        DateTime currentHotelCheckout = null;
        int lastIndex = 0;
        for (int i = 0; i < allEvents.size(); i++) {
            TripItem tripItem = (TripItem) allEvents.get(i);
            if (tripItem.getType() != EventType.HOTEL_ATTACH) {
                if (DateUtils.isInFuture(tripItem.getStartDate())) {
                    // An ongoing hotel stay wins over an event that starts at or after its checkout
                    if (currentHotelCheckout == null || tripItem.getStartDate().isBefore(currentHotelCheckout) || DateUtils.isToday(tripItem.getStartDate())) {
                        return Integer.valueOf(i);
                    }
                    return Integer.valueOf(lastIndex);
                } else if (isActiveHotel(tripItem, currentHotelCheckout)) {
                    lastIndex = i;
                    currentHotelCheckout = tripItem.getEndDate();
                }
            }
        }
        return null;
    }

    public Trip getTrip(int position) {
        // Any out-of-range position, including the -1 from getGroupIndex, gives null instead of
        // throwing.
        if (StringUtils.isEmpty(this.trips) || position <= -1 || position >= this.trips.size()) {
            return null;
        }
        return (Trip) this.trips.get(position);
    }

    @Nullable2
    public Trip getTripByTripId(String tripId) {
        if (StringUtils.isNotEmpty(this.trips) && StringUtils.hasText(tripId)) {
            for (Trip trip : this.trips) {
                if (tripId.equals(trip.getId())) {
                    return trip;
                }
            }
        }
        return null;
    }

    /**
     * Maps an event position in the flattened list to the index of the first trip whose id is
     * among that event's group ids.
     */
    public int getTripIndex(int position) {
        List<TripItem> events = getAllEvents();
        if (!StringUtils.isEmpty(events) && events.size() > position) {
            List<String> groupIds = ((TripItem) events.get(position)).getGroupIds();
            if (!StringUtils.isEmpty(groupIds)) {
                int index = 0;
                for (Trip trip : this.trips) {
                    if (groupIds.contains(trip.getId())) {
                        return index;
                    }
                    index++;
                }
                // No trip matched: the index runs past the last trip
                return index;
            }
        }
        // An out-of-range position or an event without group ids also gives 0, the same result as
        // a match on the first trip.
        return 0;
    }

    public List<Trip> getTrips() {
        return this.trips;
    }

    public DateTime getUpdatedTime() {
        return this.updatedTime;
    }

    @JsonProperty("trips")
    public void setAllTrips(List<FilterableTrip> filterableTrips) {
        filterableTrips.removeAll(Collections.singleton(null));
        this.allTrips = filterableTrips.stream().filter(new ValidTripPredicate<>()).collect(Collectors.toList());
        this.trips = collectTripItems().stream().filter(new ValidTripPredicate<>()).collect(Collectors.toList());
    }

    public void setExpirationDate(DateTime dateTime) {
        this.expirationDate = dateTime;
    }

    public void setUpdatedTime(DateTime dateTime) {
        this.updatedTime = dateTime;
    }

    /**
     * Keeps a TRIP only when its event list passes the non-empty check and keeps every GROUP_TRIP;
     * any other type is dropped.
     */
    public static class ValidTripPredicate<T extends FilterableTrip> implements Predicate<T> {
        @Override
        public boolean test(T trip) {
            if (trip.getType() == FilterableTrip.TripItemType.TRIP) {
                return StringUtils.isNotEmpty(trip.getTripEventList());
            }
            return trip.getType() == FilterableTrip.TripItemType.GROUP_TRIP;
        }
    }
}
