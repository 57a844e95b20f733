package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import app.travel.core.model.ApiModel;

/**
 * Coach and seat are both kept as strings, so they are never parsed as numbers.
 */
public class SeatAssignment implements ApiModel {

    /**
     * The coach of the traveler's seat.
     */
    @JsonProperty("coach") private String coach;

    /**
     * The traveler's seat number.
     */
    @JsonProperty("seat") private String seat;

    public String getCoach() {
        return coach;
    }

    public String getSeat() {
        return seat;
    }
}
