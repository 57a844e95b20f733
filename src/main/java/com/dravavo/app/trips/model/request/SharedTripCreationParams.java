/*
 * Holds the body of a shared-trip creation call. createRequest fills a new instance through the
 * setters, and Jackson writes the three fields under the names in their JsonProperty annotations,
 * with external_item for the external item.
 */
package com.dravavo.app.trips.model.request;

import com.dravavo.app.trips.model.response.event.ExternalItem;
import com.dravavo.app.trips.model.response.event.SharedTripTraveler;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import platform.shared.core.model.ResponseModel;

public class SharedTripCreationParams implements ResponseModel {

    @JsonProperty("name")
    private String name;

    @JsonProperty("travelers")
    private List<SharedTripTraveler> travelers;

    @JsonProperty("external_item")
    private ExternalItem externalItem;

    /**
     * Every argument is stored as passed, including null; how a null field is written depends on
     * the mapper's inclusion settings.
     */
    public static SharedTripCreationParams createRequest(String name, List<SharedTripTraveler> travelers, ExternalItem externalItem) {
        SharedTripCreationParams params = new SharedTripCreationParams();
        params.setName(name);
        params.setTravelers(travelers);
        params.setExternalItem(externalItem);
        return params;
    }

    public void setTravelers(List<SharedTripTraveler> travelers) {
        this.travelers = travelers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExternalItem(ExternalItem externalItem) {
        this.externalItem = externalItem;
    }
}
