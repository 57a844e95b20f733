/*
 * Customer-care contact details, with the JSON phone and email keys mapped to carePhone and
 * careEmail; each getter returns null when its key is missing.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import base.library.common.model.ResponseModel;

public class EventTravelerCustomerCare implements ResponseModel {

    @JsonProperty("phone")
    private String carePhone;

    @JsonProperty("email")
    private String careEmail;

    public String getCareEmail() {
        return careEmail;
    }

    public String getCarePhone() {
        return carePhone;
    }
}
