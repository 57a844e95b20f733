/*
 * isUnread tests for UNREAD, and setStatus can switch a message on the device.
 */
package com.dravavo.app.entity;

/**
 * Read state of an inbox notification, as the notification service sends it.
 */
public enum NotificationMessageStatus {
    UNREAD,
    READ
}
