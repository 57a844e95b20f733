/*
 * Holds an amenity's code and description, read by Jackson from the "code" and "description" JSON
 * keys, with no setters or logic.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import base.library.common.model.ResponseModel;

public class Amenity implements ResponseModel {

    @JsonProperty("code")
    private String code;

    @JsonProperty("description")
    private String description;

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }
}
