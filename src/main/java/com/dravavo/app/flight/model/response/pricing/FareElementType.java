/*
 * Names the kinds of top-level fare element; Pricing uses each constant's name as its breakdown
 * map key and turns element type strings back into constants with valueOf.
 */
package com.dravavo.app.flight.model.response.pricing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public enum FareElementType
{
	BASE,
	MARKUP,
	TAXES,
	FEES,
	DRAVAVO_FEES;
}
