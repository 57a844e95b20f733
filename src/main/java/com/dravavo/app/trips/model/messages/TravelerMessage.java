/*
 * Holds one traveler message as read from JSON, with its metadata and a list of localized bodies.
 * Each field is filled through its JsonProperty name, and callers read the values through plain
 * getters. getLocalMessage picks which body to show.
 */
package com.dravavo.app.trips.model.messages;

import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Holds message body along with additional information
 */
public class TravelerMessage implements JsonObject {

    @JsonProperty("message_id")
    private String messageId;

    @JsonProperty("message_type")
    private String messageType;

    @JsonProperty("messages")
    private List<LocalMessage> messages;

    @JsonProperty("importance")
    private String importance;

    @JsonProperty("status")
    private String status;

    /**
     * An int, so when the JSON has no company_id, Jackson leaves this at 0 rather than null; the
     * same holds for productId, createdBy and updatedByUserId.
     */
    @JsonProperty("company_id")
    private int companyId;

    @JsonProperty("product_id")
    private int productId;

    /**
     * Kept as the raw string from the JSON rather than as a boolean.
     */
    @JsonProperty("visible")
    private String visible;

    @JsonProperty("created_by")
    private int createdBy;

    @JsonProperty("created_at")
    private DateTime createdAt;

    /**
     * The JSON key is updated_by, but the field holds the id of the updating user.
     */
    @JsonProperty("updated_by")
    private int updatedByUserId;

    @JsonProperty("updated_at")
    private DateTime updatedAt;

    @JsonProperty("client_id")
    private String clientId;

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public List<LocalMessage> getMessages() {
        return messages;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getProductId() {
        return productId;
    }

    public String getImportance() {
        return importance;
    }

    public String getStatus() {
        return status;
    }

    public String getVisible() {
        return visible;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public int getUpdatedByUserId() {
        return updatedByUserId;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * Uses only the first entry of messages and ignores any others. It returns null when
     * CollectionUtils does not report the list as non-empty, so callers must handle null.
     */
    public LocalMessage getLocalMessage() {
        LocalMessage message = null;
        if (CollectionUtils.isNotEmpty(messages)) {
            message = messages.get(0);
        }
        return message;
    }

    /**
     * Holds only the ACTIVE value, which is the same status the message API asks for in its query.
     */
    public static class Status {
        public static final String ACTIVE = "ACTIVE";
    }
}
