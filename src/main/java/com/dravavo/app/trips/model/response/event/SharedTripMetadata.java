/*
 * Holds the group trip id that identifies a shared trip, either built directly or created from
 * JSON.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import base.platform.common.model.ResponseModel;

public class SharedTripMetadata implements ResponseModel {

    private String groupTripId;

    /**
     * Jackson calls this constructor and passes the "group_trip_id" value as its argument.
     */
    @JsonCreator
    public SharedTripMetadata(@JsonProperty("group_trip_id") String groupTripId) {
        this.groupTripId = groupTripId;
    }

    public String getGroupTripId() {
        return groupTripId;
    }
}
