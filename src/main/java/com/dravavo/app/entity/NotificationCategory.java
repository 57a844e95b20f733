/*
 * The message's category field is read into one of these constants by name.
 */
package com.dravavo.app.entity;

/**
 * The tab of the alerts screen that a notification is listed under.
 */
public enum NotificationCategory {
    TRIPS,
    MESSAGES
}
