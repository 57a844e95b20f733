/*
 * Abstract JSON base for trips. Jackson reads the "type" property to create a Trip for "TRIP" or a
 * GroupTrip for "GROUP_TRIP", and fills the shared name and start and end date-times. Subclasses
 * supply the id, events, main traveler, traveler count and group data.
 */
package com.dravavo.app.entity.event;

import com.dravavo.app.util.DateUtils;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.NoClass;

import java.util.List;

import org.joda.time.DateTime;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = NoClass.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = Trip.class, name = "TRIP"),
        @JsonSubTypes.Type(value = GroupTrip.class, name = "GROUP_TRIP")
})
public abstract class BaseTrip implements JsonObject {

    public enum TripType {TRIP, GROUP_TRIP}
    @JsonProperty("name")
    private String name;

    // Both date-times are parsed by DateTimeDeserializer and are protected so subclasses can read
    // them.
    @JsonProperty("start_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    protected DateTime startDateTime;

    @JsonProperty("end_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    protected DateTime endDateTime;

    // Starts false and changes only through setFilteredOut; it carries no JSON property name.
    private boolean filteredOut = false;

    public String getName() {
        return name;
    }

    public boolean isFilteredOut() {
        return filteredOut;
    }

    public void setFilteredOut(boolean filteredOut) {
        this.filteredOut = filteredOut;
    }

    // Formats the deserialized fields directly rather than the values from getStartDate and
    // getEndDate.
    public String getFormattedDateRange() {
        return DateUtils.formatDateRange(this.startDateTime, this.endDateTime);
    }

    public abstract TripType getType();
    public abstract String getId();
    public abstract DateTime getStartDate();
    public abstract DateTime getEndDate();
    public abstract List<TripEvent> getTripEventList();
    public abstract EventTraveler getMainTraveler();
    public abstract int getTravelersSize();
    public abstract GroupTripMetadata getGroupTripMetadata();
    public abstract boolean isPartOfGroupTrip();
}
