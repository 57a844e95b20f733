/*
 * Holds one journey as Jackson reads it from the rail search response, each field bound to its
 * snake_case JSON key. It has only getters, so its values are set only by deserialization.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.travel.app.model.ApiModel;

/**
 * One train journey of a search result (written from its callers): its stations, times,
 * duration, stops and carrier.
 */
public class Journey implements ApiModel
{
    /**
     * Jackson sets these private fields directly through their annotations, so no setters are
     * needed.
     */
    @JsonProperty("origin")
    private String origin;
    @JsonProperty("destination")
    private String destination;
    @JsonProperty("departure_date_time")
    private String departureDateTime;
    @JsonProperty("arrival_date_time")
    private String arrivalDateTime;
    /**
     * An absent duration_minutes or stop_count leaves 0, since they are primitive ints; absent
     * text fields stay null.
     */
    @JsonProperty("duration_minutes")
    private int durationMinutes;
    @JsonProperty("stop_count")
    private int stopCount;
    @JsonProperty("carrier")
    private String carrier;

    public String getOrigin()
    {
        return origin;
    }

    public String getDestination()
    {
        return destination;
    }

    /** The local departure, as "yyyy-MM-ddTHH:mm". */
    public String getDepartureDateTime()
    {
        return departureDateTime;
    }

    public String getArrivalDateTime()
    {
        return arrivalDateTime;
    }

    public int getDurationMinutes()
    {
        return durationMinutes;
    }

    public int getStopCount()
    {
        return stopCount;
    }

    public String getCarrier()
    {
        return carrier;
    }
}
