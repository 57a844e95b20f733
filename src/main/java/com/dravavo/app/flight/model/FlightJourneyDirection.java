/*
 * Marks which way a flight journey goes, either outbound or inbound.
 */
package com.dravavo.app.flight.model;

public enum FlightJourneyDirection {
    OUTBOUND,
    INBOUND
}
