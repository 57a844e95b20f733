/*
 * Holds suggested trips read from JSON and keeps only trips that are non-null and have events.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.travel.client.api.ApiModel;

import unnamed.StringUtils;

public class TripSuggestions implements ApiModel {

    /**
     * List of trips
     */
    private List<Trip2> trips = new ArrayList<Trip2>();

    public List<Trip2> getTrips() {
        return trips;
    }

    /**
     * Jackson calls this for the trips key. It removes nulls from the given list in place, which
     * changes the caller's list, then copies trips with events into a new list.
     */
    @JsonProperty("trips")
    public void setTripSuggestions(List<Trip2> tripSuggestions) {
        tripSuggestions.removeAll(Collections.singleton(null));
        this.trips = tripSuggestions.stream().filter(new HasTripEventsFilter()).collect(Collectors.toList());
    }

    /**
     * The private constructor limits creation to this class. A trip passes when
     * StringUtils.isNotEmpty holds for its events.
     */
    public static class HasTripEventsFilter implements Predicate<Trip2> {
        private HasTripEventsFilter() {
        }

        @Override
        public boolean test(Trip2 trip) {
            return StringUtils.isNotEmpty(trip.getTripEvents());
        }
    }

}
