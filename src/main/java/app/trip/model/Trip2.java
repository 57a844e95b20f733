package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import com.travel.app.model.ApiModel;
import com.travel.app.util.json.DateTimeDeserializer;

import org.joda.time.DateTime;

import unnamed.DateUtils;

/**
 * Represents the general information for a trip.
 */
public class Trip2 implements ApiModel, TripSummary {

    @JsonProperty(value = "trip_id")
    private String tripId;
    @JsonProperty(value = "name")
    private String name;
    @JsonProperty(value = "start_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    protected DateTime startDateTime;
    @JsonProperty(value = "end_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    protected DateTime endDateTime;
    /**
     * Starts as an empty list, so callers get an empty list rather than null when the payload has
     * no "items".
     */
    private List<TripItem> tripEvents = Collections.emptyList();

    /**
     * @return Trip Date Range.
     */
    @Override
    public String getFormattedDateRange() {
        return DateUtils.formatDateRange(startDateTime, endDateTime);
    }

    @Override
    public String getId() {
        return tripId;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<TripItem> getTripEvents() {
        return tripEvents;
    }

    @JsonProperty(value = "items")
    public void setTripItems(List<TripItem> pItems) {
        if (pItems == null) {
            tripEvents = Collections.emptyList();
            return;
        }
        // Remove any instances of null
        pItems.removeAll(Collections.singleton(null));
        // Nulls are stripped first so the filter never sees a null element; this mutates the
        // caller's list, which must therefore be modifiable; a null list yields an empty list.
        tripEvents = pItems.stream().filter(new EventFilterPredicate()).collect(Collectors.toList());
    }
}
