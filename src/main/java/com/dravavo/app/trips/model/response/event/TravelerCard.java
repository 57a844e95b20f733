/*
 * Holds one loyalty or subscription card from a traveler response, filled from the JSON keys
 * program, number and name.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import common.library.core.model.ResponseModel;

public class TravelerCard implements ResponseModel {
	/**
	 * There is no setter for the code, so it is only filled from JSON.
	 */
	@JsonProperty("program")
	private String programCode;
	@JsonProperty("number")
	private String loyaltyNumber;
	@JsonProperty("name")
	private String programName;

	public String getLoyaltyNumber() {
		return loyaltyNumber;
	}

	public String getProgramCode() {
		return programCode;
	}

	public String getProgramName() {
		return programName;
	}

	public void setLoyaltyNumber(final String loyaltyNumber) {
		this.loyaltyNumber = loyaltyNumber;
	}

	public void setProgramName(final String programName) {
		this.programName = programName;
	}
}
