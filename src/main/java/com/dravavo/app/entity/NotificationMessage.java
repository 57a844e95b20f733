/*
 * Maps one inbox item from JSON and ignores unknown fields. The type stays a raw string and
 * becomes an enum on each call, so a kind the app doesn't know still parses and just has a null
 * type. Status is the only field with a setter, so marking an item read changes nothing else.
 */
package com.dravavo.app.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * One item of the user's notification inbox, as the notification service sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationMessage {

    @JsonProperty("notificationId")
    private String notificationId;

    @JsonProperty("title")
    private String title;

    @JsonProperty("content")
    private String content;

    /** ISO date-time of creation. */
    @JsonProperty("createdDate")
    private String createdDate;

    @JsonProperty("type")
    private String typeStr;

    @JsonProperty("category")
    private NotificationCategory notificationCategory;

    @JsonProperty("status")
    private NotificationMessageStatus status;

    /**
     * Starts empty, so the getter returns an empty map rather than null when the field is absent.
     */
    @JsonProperty("clientDataProperties")
    private Map<String, Object> clientDataProperties = new HashMap<>();

    /** Null for a message that only shows. */
    @JsonProperty("action")
    private NotificationMessageAction action;

    public String getNotificationId() {
        return notificationId;
    }

    /**
     * Ignored for JSON, so this alias of notificationId isn't written out as a second id field.
     */
    @JsonIgnore
    public String getId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getTypeStr() {
        return typeStr;
    }

    @JsonIgnore
    public NotificationMessageType getType() {
        // An unknown or missing type string gives null, so callers must handle a null type.
        return NotificationMessageType.fromString(typeStr);
    }

    public NotificationCategory getNotificationCategory() {
        return notificationCategory;
    }

    public NotificationMessageStatus getStatus() {
        return status;
    }

    public void setStatus(NotificationMessageStatus status) {
        this.status = status;
    }

    @JsonIgnore
    public boolean isUnread() {
        // A null status counts as read.
        return status == NotificationMessageStatus.UNREAD;
    }

    public Map<String, Object> getClientDataProperties() {
        return clientDataProperties;
    }

    public NotificationMessageAction getAction() {
        return action;
    }
}
