/*
 * Holds one message read from JSON: text, importance, issuer and title, all plain strings.
 * ADDITIONAL_COMMENTS is a title value callers can match against; this class never compares
 * against it.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Message entity class
 */
public class Message implements JsonObject {

    public static final String ADDITIONAL_COMMENTS = "Additional comments";

    @JsonProperty("message")
    private String message;

    @JsonProperty("importance")
    private String importance;

    @JsonProperty("issuer")
    private String issuer;

    @JsonProperty("title")
    private String title;

    public String getMessage() {
        return message;
    }

    public String getImportance() {
        return importance;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getTitle() {
        return title;
    }
}
