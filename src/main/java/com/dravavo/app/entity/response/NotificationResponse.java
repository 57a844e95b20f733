/*
 * Reads an inbox answer into its entries and two counts, ignoring unknown keys; the items subclass
 * adds nothing to it.
 */
package com.dravavo.app.entity.response;

import com.dravavo.app.entity.NotificationMessage;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the inbox calls: a page of items (NotificationItemsRequest) or only the counts
 * (NotificationSummaryRequest, whose entries are empty).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationResponse {

    /**
     * Starts empty, so an answer without entries gives an empty list.
     */
    @JsonProperty("entries")
    private List<NotificationMessage> entries = new ArrayList<>();

    /**
     * Both counts are taken as sent, not counted from the entries, so a page's size can differ
     * from them; each reads as 0 when absent.
     */
    @JsonProperty("unreadEntries")
    private int unreadEntries;

    @JsonProperty("totalEntries")
    private int totalEntries;

    public List<NotificationMessage> getEntries() {
        return entries;
    }

    public int getUnreadEntries() {
        return unreadEntries;
    }

    public int getTotalEntries() {
        return totalEntries;
    }
}
