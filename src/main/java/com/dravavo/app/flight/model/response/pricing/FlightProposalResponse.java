/*
 * Reads a flight proposal reply through field-level JSON bindings for status, proposal id,
 * products and the selected fare index; with getters only, Jackson fills the annotated fields
 * directly.
 */
package com.dravavo.app.flight.model.response.pricing;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FlightProposalResponse implements JsonObject
{
	@JsonProperty("status")
	private FlightProposalStatus flightProposalStatus;

	@JsonProperty("proposals_id")
	private String proposalId;
	@JsonProperty("products")
	private List<Product> products;

	@JsonProperty("selected_fare_index")
	private int selectedFareIndex;

	public List<Product> getProducts()
	{
		return products;
	}

	public String getProposalId()
	{
		return proposalId;
	}

	public FlightProposalStatus getStatus()
	{
		return flightProposalStatus;
	}

	public int getSelectedFareIndex()
	{
		return selectedFareIndex;
	}

	@JsonIgnore
	public boolean hasMultiFares()
	{
		// Throws NullPointerException if the reply carried no products.
		return products.size() > 1;
	}
}
