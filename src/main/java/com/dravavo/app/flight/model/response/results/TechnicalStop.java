/*
 * Describes an intermediate stop within a flight segment: the airport and the arrival and
 * departure times there, read from snake_case JSON. isValid requires all three, and
 * FlightSegment.hasInvalidTechnicalStop uses it to flag segments whose stops lack data.
 */
package com.dravavo.app.flight.model.response.results;

import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy.class)
public class TechnicalStop {
    private Airport location;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime departureDatetime;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime arrivalDatetime;

    public Airport getLocation() {
        return location;
    }

    public void setLocation(Airport location) {
        this.location = location;
    }

    public DateTime getDepartureDatetime() {
        return departureDatetime;
    }

    public DateTime getArrivalDatetime() {
        return arrivalDatetime;
    }

    /**
     * A stop with a null location, departure or arrival is invalid; the times are not compared
     * with each other.
     */
    public boolean isValid() {
        return this.location != null && this.departureDatetime != null && this.arrivalDatetime != null;
    }

    /**
     * Package-private and ignores null, so once a time is set it can be replaced but not cleared.
     */
    void setDepartureDatetime(DateTime departureDatetime) {
        if (departureDatetime != null) {
            this.departureDatetime = departureDatetime;
        }
    }

    void setArrivalDatetime(DateTime arrivalDatetime) {
        if (arrivalDatetime != null) {
            this.arrivalDatetime = arrivalDatetime;
        }
    }

    @Override
    public String toString() {
        // Null fields are left out, so an invalid stop prints only the fields it has.
        return MoreObjects.toStringHelper(this)
                .add("location", location)
                .add("departureDatetime", departureDatetime)
                .add("arrivalDatetime", arrivalDatetime)
                .omitNullValues()
                .toString();
    }
}
