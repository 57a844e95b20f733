/*
 * Adds the user id of the priced traveler to the shared event pricing fields.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TravelerPricing extends BaseEventPricing {
	@JsonProperty("user_id")
	private int userId;

	public int getUserId() {
		return userId;
	}
}
