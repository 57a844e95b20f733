/*
 * An intermediate stop read from JSON: where it arrives and how long it lasts, both read-only.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TechnicalStop implements JsonObject {

    @JsonProperty("arrival_location")
    private EventLocation arrivalLocation;

    /**
     * A primitive int, so it stays 0 when the JSON omits stop_duration.
     */
    @JsonProperty("stop_duration")
    private int stopDuration;

    public EventLocation getArrivalLocation() {
        return arrivalLocation;
    }

    public int getStopDuration() {
        return stopDuration;
    }

}
