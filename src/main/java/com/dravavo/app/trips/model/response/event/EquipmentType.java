/*
 * Holds an equipment type's code and description, read by Jackson from the "code" and
 * "description" JSON keys, with no logic.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import base.library.common.model.ResponseModel;

public class EquipmentType implements ResponseModel {

    @JsonProperty("code")
    private String code;

    @JsonProperty("description")
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
