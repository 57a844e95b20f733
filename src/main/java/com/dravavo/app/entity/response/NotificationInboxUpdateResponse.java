/*
 * Reads the records of an inbox update answer into a list and drops any other keys.
 */
package com.dravavo.app.entity.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of an inbox update: one record for each item the request named, in its order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationInboxUpdateResponse {

    /**
     * Starts as an empty list, so a missing responses key reads as no records rather than null.
     */
    @JsonProperty("responses")
    private List<NotificationInboxUpdateRecordResponse> responses = new ArrayList<>();

    public List<NotificationInboxUpdateRecordResponse> getResponses() {
        return responses;
    }
}
