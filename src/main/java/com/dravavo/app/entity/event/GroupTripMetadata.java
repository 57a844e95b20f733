/*
 * Holds a group trip's id and name, set once through the JsonCreator constructor from
 * group_trip_id and name and never changed, since there are no setters.
 * GroupTrip.getGroupTripMetadata builds one from its own id and name.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stores only the most important Group Trip information.
 */
public class GroupTripMetadata implements JsonObject {

    private String groupTripId;
    private String name;

    @JsonCreator
    public GroupTripMetadata(
            @JsonProperty("group_trip_id") final String groupTripId,
            @JsonProperty("name") final String name) {
        this.groupTripId = groupTripId;
        this.name = name;
    }

    public String getGroupTripId() {
        return groupTripId;
    }

    public String getName() {
        return name;
    }
}
