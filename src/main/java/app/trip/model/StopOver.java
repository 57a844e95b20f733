/*
 * Maps one stop on a journey from JSON: the arrival location and the stop duration. The duration
 * is 0 when the key is absent.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import com.travel.app.model.ApiModel;
import unnamed.Location2;

public class StopOver implements ApiModel {

	@JsonProperty("arrival_location")
	private Location2 arrivalLocation;

	@JsonProperty("stop_duration")
	private int stopDuration;

	public Location2 getArrivalLocation() {
		return arrivalLocation;
	}

	public int getStopDuration() {
		return stopDuration;
	}
}
