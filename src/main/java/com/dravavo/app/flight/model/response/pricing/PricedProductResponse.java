/*
 * Pairs one priced product with a flag telling whether several fares were offered, bound to the
 * JSON keys product and multi_fare; the no-argument constructor lets Jackson create it before
 * filling the fields.
 */
package com.dravavo.app.flight.model.response.pricing;

import com.dravavo.app.flight.model.response.PricedProduct;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PricedProductResponse implements JsonObject
{
	@JsonProperty("product")
	private PricedProduct pricedProduct;
	@JsonProperty("multi_fare")
	private boolean multiFare;

	public PricedProductResponse()
	{

	}

	public PricedProductResponse(PricedProduct pricedProduct, boolean multiFare)
	{
		this.pricedProduct = pricedProduct;
		this.multiFare = multiFare;
	}

	public PricedProduct getPricedProduct()
	{
		return pricedProduct;
	}

	public boolean isMultiFare()
	{
		return multiFare;
	}
}
