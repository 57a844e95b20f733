/*
 * Wraps the status code string of a proposal reply; the nested Code constants are the values
 * callers compare getCode against.
 */
package com.dravavo.app.flight.model.response.pricing;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class FlightProposalStatus implements JsonObject
{
	@JsonProperty("code")
	private String code;

	public String getCode()
	{
		return code;
	}

	public static class Code
	{
		public static final String PENDING = "PENDING";
		public static final String COMPLETE = "COMPLETE";
		public static final String ERROR = "ERROR";
	}
}
