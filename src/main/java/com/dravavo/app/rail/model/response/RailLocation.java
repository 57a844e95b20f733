/*
 * Holds a rail location that Jackson reads from the JSON keys id and name; a key that is absent
 * leaves its field null.
 */
package com.dravavo.app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import common.network.model.response.ResponseModel;

public class RailLocation implements ResponseModel {

    @JsonProperty("id")
    private String id;

    public String getId() {
        return id;
    }

    @JsonProperty("name")
    private String name;

    public String getName() {
        return name;
    }
}
