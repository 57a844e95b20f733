/*
 * Holds the customer care phone and email read from the JSON keys phone and email; the two getters
 * only read them.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Customer care contact details for a traveler.
 */
public class EventTravelerCustomerCare implements JsonObject {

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
