/*
 * Holds a seat and coach read from the JSON keys seat and coach, exposed through two getters.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class Seating implements JsonObject {

    @JsonProperty("seat")
    private String seat;

    @JsonProperty("coach")
    private String coach;


    public String getSeat() {
        return seat;
    }

    public String getCoach() {
        return coach;
    }
}
