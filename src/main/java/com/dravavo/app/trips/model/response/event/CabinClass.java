/*
 * Holds a cabin class code and name read by Jackson from JSON; both getters return the fields
 * unchanged, null when absent.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import base.library.common.model.ResponseModel;

public class CabinClass implements ResponseModel {

    @JsonProperty("code")
    private String code;

    @JsonProperty("name")
    private String name;


    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
