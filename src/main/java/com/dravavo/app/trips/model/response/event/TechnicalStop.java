/*
 * Holds one intermediate stop read from JSON: where it arrives and how long the stop lasts.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import common.library.core.model.ResponseModel;

public class TechnicalStop implements ResponseModel {
	@JsonProperty("arrival_location")
	private EventLocation arrivalLocation;
	@JsonProperty("stop_duration")
	private int stopDuration;

	public EventLocation getArrivalLocation() {
		return arrivalLocation;
	}

	public int getStopDuration() {
		return stopDuration;
	}
}
