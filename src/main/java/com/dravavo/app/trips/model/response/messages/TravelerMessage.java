/*
 * Holds one traveler message as Jackson binds it from snake_case keys, including a list of
 * per-locale LocalMessage texts. Most accessors return fields as parsed. getLocalMessage picks a
 * single text and isImportant derives a flag from the importance string.
 */
package com.dravavo.app.trips.model.response.messages;

import values.ValueUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import encoding.strings.EncodedStrings;

import java.util.List;

import shared.core.data.model.ResponseModel;

import org.joda.time.DateTime;

/**
 * Wrapper class for the trip messages returned for a user.
 */
public class TravelerMessage implements ResponseModel {
    @JsonProperty("created_at")
    private DateTime createdAt;
    @JsonProperty("updated_at")
    private DateTime updatedAt;
    @JsonProperty("status")
    private String status;
    @JsonProperty("importance")
    private String importance;
    @JsonProperty("client_id")
    private String clientId;
    /**
     * These fields are primitive ints, so a key that is missing from the JSON leaves 0 instead of
     * null.
     */
    @JsonProperty("updated_by")
    private int updatedByUserId;
    @JsonProperty("message_type")
    private String messageType;
    @JsonProperty("message_id")
    private String messageId;
    @JsonProperty("company_id")
    private int companyId;
    @JsonProperty("created_by")
    private int createdBy;
    @JsonProperty("product_id")
    private int productId;
    @JsonProperty("visible")
    private String visible;
    @JsonProperty("messages")
    private List<LocalMessage> messages;

    public String getClientId() {
        return clientId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getImportance() {
        return importance;
    }

    /**
     * Only the first entry is returned, with no matching on locale, so the order of the JSON array
     * decides which text is shown. The result is null when hasItems rejects the list.
     */
    public LocalMessage getLocalMessage() {
        return ValueUtils.hasItems(messages) ? messages.get(0) : null;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public List<LocalMessage> getMessages() {
        return messages;
    }

    public int getProductId() {
        return productId;
    }

    public String getStatus() {
        return status;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedByUserId() {
        return updatedByUserId;
    }

    public String getVisible() {
        return visible;
    }

    /**
     * The constant is the receiver of equals, so a null importance gives false instead of
     * throwing.
     */
    public boolean isImportant() {
        return EncodedStrings.decode("48161").equals(importance);
    }

    /**
     * This holds the status value used to mean active; nothing in this class compares getStatus
     * against it.
     */
    public static class Status {
        public static final String ACTIVE = EncodedStrings.decode("48094");
    }
}
