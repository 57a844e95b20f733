/*
 * Names the config sections; a constant goes with a key name to look up a URI, as USER_SVC does
 * for the custom-fields call.
 */
package com.dravavo.app.enums;

/**
 * The back-end services whose URLs and values ConfigManager2 holds.
 */
public enum ConfigKey {
    NOTIFICATION_SVC,
    TRIP_SVC,
    APP_CONFIG,
    HOTEL_SEARCH_SVC,
    AGENT_ASSIST_SVC,
    TRANSIT_SVC,
    ENVIRONMENT,
    FLIGHT_SVC,
    USER_SVC,
    FLIGHT_SEARCH_SVC,
    GLOBAL_CHECKOUT,
    HOTEL_CHECKOUT_SVC,
    HOTEL_BOOKING_SVC
}
