/*
 * fromString matches names ignoring case, so "flight_checkin" gives FLIGHT_CHECKIN.
 */
package com.dravavo.app.entity;

/**
 * Kind of an inbox notification; the service sends it as a string (NotificationMessage.typeStr).
 */
public enum NotificationMessageType {
    TRM_MESSAGE,
    FLIGHT_CHECKIN,
    ADVISORY_CHANGE,
    APPROVAL;

    /**
     * The type named by the string, or null for a kind this app does not know.
     */
    public static NotificationMessageType fromString(String value) {
        // A linear scan over the constants. A null value matches none, because equalsIgnoreCase is
        // false for null, so it returns null.
        for (NotificationMessageType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
