/*
 * Holds one trip read from JSON (its name, id, date range and the events under items) and exposes
 * it as a TripSuggestion. The items setter removes null entries and keeps only the events that
 * EventFilterPredicate accepts. getTripEvents returns that filtered list, or an empty list if no
 * items were set.
 */
package com.dravavo.app.trips.model.response.event;

import dateutil.DateUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import resources.strings.EncodedStrings;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import shared.core.app.model.ResponseModel;
import shared.core.app.json.deserializer.DateTimeDeserializer;

import org.joda.time.DateTime;

public class TripItemsHolder implements ResponseModel, TripSuggestion {

    @JsonProperty("start_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    protected DateTime startDateTime;

    @JsonProperty("end_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    protected DateTime endDateTime;

    @JsonProperty("name")
    private String name;

    @JsonProperty("trip_id")
    private String tripId;

    private List<TripEvent> tripEvents = Collections.emptyList();

    @Override
    public String getFormattedDateRange() {
        // There are three cases. Both dates give a range. A start alone is formatted with an
        // encoded pattern. No start at all, even when an end exists, gives the encoded default.
        if (startDateTime != null && endDateTime != null) {
            return DateUtils.formatDateRange(startDateTime, endDateTime, false);

        } else if (startDateTime != null) {
            return DateUtils.formatDate(EncodedStrings.get("45439"), startDateTime);

        } else {
            return EncodedStrings.get("45440");
        }
    }

    @Override
    public String getId() {
        return tripId;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<TripEvent> getTripEvents() {
        return tripEvents;
    }

    @JsonProperty("items")
    public void setTripItems(List<TripEvent> tripEvents) {
        // Nulls arrive here for items with an unknown item_type. removeAll modifies the list that
        // was passed in before it is filtered into a new list.
        tripEvents.removeAll(Collections.singleton(null));
        this.tripEvents = tripEvents.stream()
                .filter(new EventFilterPredicate())
                .collect(Collectors.toList());
    }
}
