/*
 * Carries the JSON body for creating a group trip: a name, the travelers and one external item.
 * createRequest fills all three through the setters, and Jackson writes the private fields under
 * their JsonProperty names.
 */
package com.dravavo.app.trips.model.request;

import com.dravavo.app.entity.event.ExternalItem;
import com.dravavo.app.entity.event.GroupTripTraveler;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GroupTripCreationParams implements JsonObject {

    @JsonProperty("name")
    private String name;

    @JsonProperty("travelers")
    private List<GroupTripTraveler> travelers;

    @JsonProperty("external_item")
    private ExternalItem externalItem;

    /**
     * Passes each argument through unchanged, null included, so a null argument is sent as a null
     * JSON field.
     */
    public static GroupTripCreationParams createRequest(final String name,
                                                        final List<GroupTripTraveler> travelers,
                                                        final ExternalItem externalItem) {
        GroupTripCreationParams params = new GroupTripCreationParams();
        params.setName(name);
        params.setTravelers(travelers);
        params.setExternalItem(externalItem);
        return params;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTravelers(List<GroupTripTraveler> travelers) {
        this.travelers = travelers;
    }

    public void setExternalItem(ExternalItem externalItem) {
        this.externalItem = externalItem;
    }
}
