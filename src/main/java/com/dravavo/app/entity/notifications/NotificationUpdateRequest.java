/*
 * Builds the JSON body that marks inbox messages read. Each factory starts with an empty update
 * list and adds one Update that pairs a message's notification id with the READ status. Jackson
 * writes the body as an "updates" array of objects with "notificationId" and "status".
 */
package com.dravavo.app.entity.notifications;

import com.dravavo.app.entity.NotificationMessage;
import com.dravavo.app.entity.NotificationMessageStatus;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of an inbox update: the new status of each named item.
 */
public class NotificationUpdateRequest {

    /**
     * Starts empty and only the factories fill it, so a request made with the plain constructor
     * carries an empty updates array.
     */
    @JsonProperty("updates")
    private final List<Update> updates = new ArrayList<>();

    /**
     * Marks the one message read.
     */
    public static NotificationUpdateRequest createSingleReadUpdateRequest(NotificationMessage message) {
        NotificationUpdateRequest request = new NotificationUpdateRequest();
        request.updates.add(new Update(message.getNotificationId(), NotificationMessageStatus.READ));
        return request;
    }

    /**
     * Marks each of the messages read.
     */
    public static NotificationUpdateRequest createMultiMessageReadUpdateRequest(List<NotificationMessage> messages) {
        NotificationUpdateRequest request = new NotificationUpdateRequest();
        // One Update per message, in list order; duplicate messages give duplicate entries, and an
        // empty list gives an empty updates array.
        for (NotificationMessage message : messages) {
            request.updates.add(new Update(message.getNotificationId(), NotificationMessageStatus.READ));
        }
        return request;
    }

    public List<Update> getUpdates() {
        return updates;
    }

    /**
     * Its fields are final and its constructor is package-private, so outside this package Updates
     * come only from the factories.
     */
    public static class Update {
        @JsonProperty("notificationId")
        private final String notificationId;

        @JsonProperty("status")
        private final NotificationMessageStatus status;

        Update(String notificationId, NotificationMessageStatus status) {
            this.notificationId = notificationId;
            this.status = status;
        }
    }
}
