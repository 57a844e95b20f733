/*
 * Named group of trip events with a start time parsed by DateTimeDeserializer. WearTrips scans
 * each group's events in list order to find the upcoming one. The list is stored and returned as
 * the same reference.
 */
package com.dravavo.common.model;

import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import org.joda.time.DateTime;

public class WearTripGroup {

    private String groupName;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime startDateTime;
    /**
     * Must be non-null when WearTrips.getUpcomingEvent runs, because that method calls size() on
     * it.
     */
    private List<WearEvent> events;

    public WearTripGroup() {

    }

    public WearTripGroup(String groupName, DateTime startDateTime, List<WearEvent> events) {
        this.groupName = groupName;
        this.startDateTime = startDateTime;
        this.events = events;
    }

    public String getGroupName() {
        return groupName;
    }

    public DateTime getStartDateTime() {
        return startDateTime;
    }

    public List<WearEvent> getEvents() {
        return events;
    }
}
