/*
 * Marks a rail leg as outbound or inbound.
 */
package com.dravavo.app.rail.model;

public enum RailJourneyType {

    OUTBOUND,
    INBOUND
}
