/*
 * Holds one message from a trip response, with its issuer, importance, title and text, all filled
 * from JSON, plus a case-insensitive check on the issuer.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import resources.strings.EncodedStrings;

import base.platform.common.model.ResponseModel;

public class Message implements ResponseModel {

    private static final String CAR_ISSUER = EncodedStrings.get("47219");
    public static final String ADDITIONAL_COMMENTS = EncodedStrings.get("47218");

    @JsonProperty("issuer")
    private String issuer;
    @JsonProperty("importance")
    private String importance;
    @JsonProperty("message")
    private String message;
    @JsonProperty("title")
    private String title;

    public String getImportance() {
        return importance;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCarIssuer() {
        // Compares against an encoded value ignoring case; a missing issuer gives false, because
        // equalsIgnoreCase(null) returns false.
        return EncodedStrings.get("47220").equalsIgnoreCase(issuer);
    }
}
