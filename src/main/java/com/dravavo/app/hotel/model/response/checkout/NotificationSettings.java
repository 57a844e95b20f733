/*
 * Writes a fixed pair of flags through annotated getters and has no fields, so every instance
 * produces the same JSON and there is nothing to set.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * HTML mode is always true.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NotificationSettings {

	@JsonProperty("htmlMode")
	public boolean isHtmlMode() {
		return true;
	}

	// Print mode is always false.
	@JsonProperty("printMode")
	public boolean isPrintMode() {
		return false;
	}

}
