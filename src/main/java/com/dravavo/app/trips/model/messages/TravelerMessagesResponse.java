/*
 * Wraps the traveler_messages array of the message API response. hasMessages lets callers check
 * for content before they read the list.
 */
package com.dravavo.app.trips.model.messages;

import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class TravelerMessagesResponse implements JsonObject {

    @JsonProperty("traveler_messages")
    private List<TravelerMessage> travelerMessages;

    public List<TravelerMessage> getTravelerMessages() {
        return travelerMessages;
    }

    /**
     * Delegates to CollectionUtils.isNotEmpty, so callers can test this instead of checking
     * getTravelerMessages for null themselves.
     */
    public boolean hasMessages() {
        return CollectionUtils.isNotEmpty(travelerMessages);
    }
}
