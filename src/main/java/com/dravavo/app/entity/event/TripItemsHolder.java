/*
 * A trip suggestion read from JSON, holding its id, name, date range and item list. Like Trip,
 * setTripItems drops null entries from the caller's list in place and keeps only the events the
 * EventFilterPredicate accepts, but it builds no traveler map. The formatted date range comes from
 * the holder's own start and end fields, not from its items.
 */
package com.dravavo.app.entity.event;

import com.dravavo.app.util.DateUtils;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class TripItemsHolder implements TripSuggestion, JsonObject {

    @JsonProperty("trip_id")
    private String tripId;

    @JsonProperty("name")
    private String name;

    @JsonDeserialize(using = DateTimeDeserializer.class)
    @JsonProperty("start_datetime")
    protected DateTime startDateTime;

    @JsonDeserialize(using = DateTimeDeserializer.class)
    @JsonProperty("end_datetime")
    protected DateTime endDateTime;

    /**
     * Empty until setTripItems runs, which replaces it with a new mutable list.
     */
    private List<TripEvent> tripEvents = Collections.emptyList();

    public TripItemsHolder() {
    }

    @JsonProperty("items")
    public void setTripItems(final List<TripEvent> unfilteredList) {
        unfilteredList.removeAll(Collections.singleton(null));

        this.tripEvents = Lists.newArrayList(Iterables.filter(unfilteredList, new EventFilterPredicate()));
    }

    @Override
    public String getId() {
        return tripId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getFormattedDateRange() {
        return DateUtils.formatDateRange(startDateTime, endDateTime);
    }

    public List<TripEvent> getTripEvents() {
        return tripEvents;
    }

}
