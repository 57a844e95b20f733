/*
 * Holds one locale's title and message text for a traveler message, bound by Jackson from the keys
 * named on each field. Only the message body has a setter, so it alone can be replaced after
 * parsing.
 */
package com.dravavo.app.trips.model.response.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

import shared.core.data.model.ResponseModel;

/**
 * Localized title and message of a traveler message.
 */
public class LocalMessage implements ResponseModel {
    @JsonProperty("locale")
    private String locale;
    @JsonProperty("message")
    private String message;
    @JsonProperty("title")
    private String title;

    public String getLocale() {
        return locale;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
