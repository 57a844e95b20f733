/*
 * Holds the coach and seat of a reservation as read from JSON.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import base.platform.common.model.ResponseModel;

public class Seating implements ResponseModel {
    @JsonProperty("coach")
    private String coach;
    @JsonProperty("seat")
    private String seat;

    public String getCoach() {
        return coach;
    }

    public String getSeat() {
        return seat;
    }
}
