package com.dravavo.app.flight.model.api;

/**
 * The result of a check for completion in a polling for search call
 */
public enum FlightSearchCode {
    /**
     * Search finished with no blocking message, or with messages that are neither a no-result
     * warning nor an error.
     */
    SUCCESS,
    NO_RESULTS,
    ERROR
}
