/*
 * Carries one provider-side error as two strings, the error text and its level, bound to JSON
 * through snake_case keys such as original_amadeus_error; unknown keys are ignored on read and
 * null fields are left out on write. Booking holds a list of these.
 */
package com.dravavo.app.flight.model.response.pricing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import static com.google.common.base.MoreObjects.toStringHelper;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class AmadeusMessage
{
	private String originalAmadeusError;
	private String amadeusErrorLevel;

	public String getOriginalAmadeusError()
	{
		return originalAmadeusError;
	}

	public void setOriginalAmadeusError(String originalAmadeusError)
	{
		this.originalAmadeusError = originalAmadeusError;
	}

	public String getAmadeusErrorLevel()
	{
		return amadeusErrorLevel;
	}

	public void setAmadeusErrorLevel(String amadeusErrorLevel)
	{
		this.amadeusErrorLevel = amadeusErrorLevel;
	}

	@Override
	public String toString()
	{
		// The helper output is appended to Object's own toString, so the result starts with the
		// class name and identity hash before the listed fields.
		return super.toString() + toStringHelper(this)
			.add("originalAmadeusError", originalAmadeusError)
			.add("amadeusErrorLevel", amadeusErrorLevel)
			.omitNullValues()
			.toString();
	}
}
