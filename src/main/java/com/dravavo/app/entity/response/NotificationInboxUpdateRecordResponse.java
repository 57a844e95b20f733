/*
 * Reads one record of an inbox update answer: the notification id it concerns, and a nested status
 * object of which only the numeric code is kept.
 */
package com.dravavo.app.entity.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The outcome of updating one inbox item: its HTTP status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationInboxUpdateRecordResponse {

    @JsonProperty("notificationId")
    private String notificationId;

    /**
     * Null when the record has no response object.
     */
    @JsonProperty("response")
    private Status response;

    public String getNotificationId() {
        return notificationId;
    }

    public Status getResponse() {
        return response;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Status {
        /**
         * Reads as 0 when the record lacks the key, since the int keeps its default.
         */
        @JsonProperty("statusCodeValue")
        private int statusCodeValue;

        public int getStatusCodeValue() {
            return statusCodeValue;
        }
    }
}
