/*
 * A message's action field holds one of these, or null when the message has none.
 */
package com.dravavo.app.entity;

/**
 * What tapping a notification of the alert list does besides showing it: the flight trips, a
 * flight's check-in, a call to the airline, or the trip that the alert is about.
 */
public enum NotificationMessageAction {
    TRIP_NAV_FLIGHT,
    CHECKIN,
    DIALER,
    ADVISORY
}
