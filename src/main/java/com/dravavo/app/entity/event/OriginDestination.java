/*
 * Groups the trip segments and the action links read from the JSON keys segments and links. Both
 * lists start empty, so the getters return an empty list rather than null when a key is absent.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper to handle TripSegments
 */
public class OriginDestination implements JsonObject {

    @JsonProperty("segments")
    private List<TripSegment> segments = new ArrayList<>();

    @JsonProperty("links")
    private List<ActionLink> actionLinks = new ArrayList<>();

    public List<TripSegment> getSegments() {
        return segments;
    }

    public List<ActionLink> getActionLinks() {
        return actionLinks;
    }

}
