/*
 * Wraps a group trip id that Jackson supplies through the @JsonCreator constructor from
 * group_trip_id. There is no setter, so the id stays as constructed.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.travel.app.model.ApiModel;

public class GroupTripRef implements ApiModel {

    private String groupTripId;

    @JsonCreator
    public GroupTripRef(@JsonProperty(value = "group_trip_id") final String pGroupTripId) {
        super();
        groupTripId = pGroupTripId;
    }

    public String getGroupTripId() {
        return groupTripId;
    }
}
