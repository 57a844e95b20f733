/*
 * Jackson model of a flight time window. It is serialized with snake_case names, ignores unknown
 * properties on read and omits a null qualifier.
 */
package com.dravavo.app.flight.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class FlightTimeWindow {

    private Qualifier qualifier;
    /**
     * Primitive ints are never null, so hour and window are always written, as 0 when unset.
     */
    private int hour;
    private int window;

    public Qualifier getQualifier() {
        return qualifier;
    }

    public void setQualifier(Qualifier qualifier) {
        this.qualifier = qualifier;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getWindow() {
        return window;
    }

    public void setWindow(int window) {
        this.window = window;
    }

    /**
     * Says whether the window applies to departure time or arrival time.
     */
    public enum Qualifier {
        DEPARTURE_TIME,
        ARRIVAL_TIME
    }
}
