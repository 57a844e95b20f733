/*
 * Holds the booking provider name read from the JSON "provider" field.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class Booking implements JsonObject {
	@JsonProperty("provider")
	private String provider;

	public String getProvider() {
		return provider;
	}
}
