/*
 * Holds a leg's departure date and optional time window for the request JSON. The date field
 * itself is skipped by Jackson; instead the getter annotated "date" writes it as a string using a
 * pattern from StringDecoder, and setDate reads that key back in.
 */
package app.flight.search.model.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import com.travel.app.model.ApiModel;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import util.crypto.StringDecoder;

public class DepartureDateTime implements ApiModel {

    @JsonIgnore
    private LocalDate date;

    @JsonProperty("time_window")
    private TimeWindow timeWindow;

    /**
     * Matches any DepartureDateTime, subclasses included, whose date and time window are both
     * equal; hashCode hashes the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DepartureDateTime)) {
            return false;
        }
        DepartureDateTime other = (DepartureDateTime) o;
        return Objects.equals(date, other.date) && Objects.equals(timeWindow, other.timeWindow);
    }

    public LocalDate getDate() {
        return date;
    }

    @JsonProperty("date")
    public String getSerializedDate() {
        return DateTimeFormat.forPattern(StringDecoder.decode("V1P")).print(date);
    }

    public TimeWindow getTimeWindow() {
        return timeWindow;
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, timeWindow);
    }

    @JsonProperty("date")
    public void setDate(LocalDate date) {
        this.date = date;
    }

    public void setTimeWindow(TimeWindow timeWindow) {
        this.timeWindow = timeWindow;
    }
}
