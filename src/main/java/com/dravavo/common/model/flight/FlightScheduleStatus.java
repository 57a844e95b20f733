/*
 * Flight status constants, each holding the lowercase text that WearFlightEvent compares with its
 * raw scheduleStatus string.
 */
package com.dravavo.common.model.flight;

/**
 * Possible flight schedule statuses.
 */
public enum FlightScheduleStatus {
    SCHEDULED("scheduled"),
    CANCELED("canceled"),
    DELAYED("delayed"),
    ACTIVE("active"),
    LANDED("landed");

    private String value;

    FlightScheduleStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
