/*
 * Keeps the cabin class the search asked for alongside a product; Jackson reads and writes it
 * under the search_request_cabin_class_type key, ignores unknown keys and leaves it out of the
 * output when null.
 */
package com.dravavo.app.flight.model.response.pricing;

import com.dravavo.app.flight.model.FlightCabinClass;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ProductSearchInformation
{
	private FlightCabinClass searchRequestCabinClassType;

	public FlightCabinClass getSearchRequestCabinClassType()
	{
		return searchRequestCabinClassType;
	}

	public void setSearchRequestCabinClassType(FlightCabinClass searchRequestCabinClassType)
	{
		this.searchRequestCabinClassType = searchRequestCabinClassType;
	}
}
