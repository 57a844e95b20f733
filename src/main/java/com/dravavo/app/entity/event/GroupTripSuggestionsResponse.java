package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wrapper class for Group Trip Suggestions. Contains a list of trips associated with a group trip.
 */
public class GroupTripSuggestionsResponse implements JsonObject {

    /**
     * Starts empty, so getTrips never returns null if the JSON has no "trips" key.
     */
    private List<TripItemsHolder> trips = new ArrayList<>();

    /**
     * Sets list of group trip suggested trips. Also removes item if trip has no reservations.
     *
     * @param trips
     *         list of trip items that belong to a group trip
     */
    @SuppressWarnings("unchecked")
    @JsonProperty("trips")
    public void setTripSuggestions(final List<TripItemsHolder> trips) {
        // Null entries are removed first because the predicate dereferences each holder. This also
        // mutates the caller's list.
        trips.removeAll(Collections.singleton(null));
        // Keeps only holders whose trip events are non-empty.
        this.trips = Lists.newArrayList(Iterables.filter(trips, new EmptyTripFilterPredicate()));
    }

    /**
     * Gets list of suggested trips.
     *
     * @return gets trip list
     */
    public List<TripItemsHolder> getTrips() {
        return trips;
    }

    /**
     * Inner class with no access to outer state. It accepts a holder when its event list is
     * non-empty.
     */
    private class EmptyTripFilterPredicate implements Predicate<TripItemsHolder> {
        @Override
        public boolean apply(final TripItemsHolder tripItemsHolder) {
            return (CollectionUtils.isNotEmpty(tripItemsHolder.getTripEvents()));
        }
    }
}
