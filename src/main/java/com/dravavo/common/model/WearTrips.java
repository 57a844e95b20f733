/*
 * Top-level list of trip groups. getUpcomingEvent walks the groups and then their events in order,
 * returns the first event that DateFormatter.isUpcoming accepts, and records its position. The
 * index getters are meaningful only after that call.
 */
package com.dravavo.common.model;

import com.dravavo.common.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class WearTrips implements JsonObject {

    /**
     * Both indexes start at 0 and change only when an upcoming event is found. A fallback result
     * leaves their earlier values in place.
     */
    private int upcomingEventIndex;
    private int upcomingGroupIndex;

    public WearTrips() {

    }

    public WearTrips(List<WearTripGroup> groups) {
        this.groups = groups;
    }

    /**
     * Starts empty, but the one-argument constructor replaces it, so passing null makes
     * getUpcomingEvent throw.
     */
    private List<WearTripGroup> groups = new ArrayList<WearTripGroup>();

    /**
     * Returns the first upcoming event and records its indexes; falls back to the first event
     * when none is upcoming.
     */
    public WearEvent getUpcomingEvent() {
        // Keeps the first event seen, so with groups [[a,b],[c]] and none upcoming the method
        // returns a. If only c is upcoming, it returns c with group index 1 and event index 0.
        WearEvent lastEventInTrip = null;
        for (int i = 0; i < groups.size(); i++) {
            List<WearEvent> events = groups.get(i).getEvents();
            for (int j = 0; j < events.size(); j++) {
                WearEvent event = events.get(j);
                if (lastEventInTrip == null) {
                    lastEventInTrip = event;
                }

                if (DateFormatter.isUpcoming(event.getEventDate())) {
                    upcomingEventIndex = j;
                    upcomingGroupIndex = i;
                    return event;
                }
            }
        }

        return lastEventInTrip;
    }

    public List<WearTripGroup> getGroups() {
        return groups;
    }

    public int getUpcomingEventIndex() {
        return upcomingEventIndex;
    }

    public int getUpcomingGroupIndex() {
        return upcomingGroupIndex;
    }
}
