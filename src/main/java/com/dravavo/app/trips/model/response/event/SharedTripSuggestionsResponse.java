/*
 * Receives suggested shared trips from JSON and keeps only holders that contain trip events.
 * Filtering happens in the setter Jackson calls, so getTrips returns an already filtered list, or
 * an empty one if nothing was set.
 */
package com.dravavo.app.trips.model.response.event;

import checks.ValueChecks;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import base.platform.common.model.ResponseModel;

public class SharedTripSuggestionsResponse implements ResponseModel {

    private List<TripItemsHolder> trips = new ArrayList<>();

    public List<TripItemsHolder> getTrips() {
        return trips;
    }

    @JsonProperty("trips")
    public void setTripSuggestions(List<TripItemsHolder> trips) {
        // Removes nulls from the caller's list in place, before the filter dereferences each
        // holder. This needs a mutable, non-null list.
        trips.removeAll(Collections.singleton(null));
        // Stores a new list, keeping each holder whose trip events are non-empty, in their
        // original order.
        this.trips = trips.stream()
                .filter(new EmptyTripFilterPredicate())
                .collect(Collectors.toList());
    }

    public static class EmptyTripFilterPredicate implements Predicate<TripItemsHolder> {
        /**
         * The private constructor still lets the enclosing class create the predicate.
         */
        private EmptyTripFilterPredicate() {
        }

        @Override
        public boolean test(TripItemsHolder input) {
            return ValueChecks.isNotEmpty(input.getTripEvents());
        }
    }
}
