/*
 * Carries the date and the time window for one leg of a flight search; equality and hashing are
 * based on both values.
 */
package com.dravavo.app.flight.model.request;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Objects;

import java.util.Arrays;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Expected DateTime request params for flight search.
 */
public class FlightDateTimeRequestParams implements JsonObject {

    /* Begin properties */
    @JsonIgnore
    private LocalDate date;

    @JsonProperty("time_window")
    private FlightTimeWindow timeWindow;
    /* End properties */

    public FlightDateTimeRequestParams() {
    }

    public LocalDate getDate() {
        return date;
    }

    /**
     * The date field itself is ignored by Jackson, so the date is written through this getter as
     * text in the yyyy-MM-dd pattern.
     */
    @JsonProperty("date")
    public String getSerializedDate() {
        return DateTimeFormat.forPattern("yyyy-MM-dd").print(date);
    }

    /**
     * When reading, the JSON date property maps to this setter, which takes a LocalDate.
     */
    @JsonProperty("date")
    public void setDate(LocalDate date) {
        this.date = date;
    }

    public FlightTimeWindow getTimeWindow() {
        return timeWindow;
    }

    public void setTimeWindow(FlightTimeWindow timeWindow) {
        this.timeWindow = timeWindow;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlightDateTimeRequestParams)) {
            return false;
        }
        FlightDateTimeRequestParams that = (FlightDateTimeRequestParams) o;
        return Objects.equal(this.date, that.date)
                && Objects.equal(this.timeWindow, that.timeWindow);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects give equal hash codes.
        return Arrays.hashCode(new Object[] { date, timeWindow });
    }
}
