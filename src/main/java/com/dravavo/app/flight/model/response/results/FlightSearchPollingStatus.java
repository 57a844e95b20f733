/*
 * Holds the status of a polled flight search as read from JSON: a code string and the search
 * messages under the keys code and messages.
 */
package com.dravavo.app.flight.model.response.results;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FlightSearchPollingStatus implements JsonObject {

    @JsonProperty("code")
    private String code;

    @JsonProperty("messages")
    private List<FlightSearchMessage> flightSearchMessages;

    public String getCode() {
        return code;
    }

    public List<FlightSearchMessage> getFlightSearchMessages() {
        return flightSearchMessages;
    }

    /**
     * Known values to compare against getCode as plain strings; code holds whatever text the JSON
     * had, so other values can appear.
     */
    public static class Code {
        public static final String PENDING = "PENDING";
        public static final String COMPLETE = "COMPLETE";
    }
}
