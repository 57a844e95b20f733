/*
 * Holds the customer care email and phone read from the email and phone JSON keys, with a
 * read-only getter for each.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import app.travel.core.model.ApiModel;

public class SupportContact implements ApiModel {

    /**
     * Customer care email
     */
    @JsonProperty("email") private String careEmail;

    /**
     * Customer care phone
     */
    @JsonProperty("phone") private String carePhone;

    public String getCareEmail() {
        return careEmail;
    }

    public String getCarePhone() {
        return carePhone;
    }
}
