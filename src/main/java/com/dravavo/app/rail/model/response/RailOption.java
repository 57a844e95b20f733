/*
 * Holds a code and label pair that Jackson reads from matching JSON keys; a key that is absent
 * makes its getter return null.
 */
package com.dravavo.app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import common.network.model.response.ResponseModel;

public class RailOption implements ResponseModel {

    @JsonProperty("code")
    private String code;

    public String getCode() {
        return code;
    }

    @JsonProperty("label")
    private String label;

    public String getLabel() {
        return label;
    }
}
