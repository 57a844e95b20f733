/*
 * A trip filter created from JSON with a search type and a chosen traveler, using that traveler's
 * name as its filter text.
 */
package com.dravavo.app.trips.list;

import com.dravavo.app.entity.user.TravelerResult;
import com.dravavo.app.trips.model.response.event.BaseTrip;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import shared.data.api.model.ResponseModel;

public class TripTravelerFilter extends TripFilter implements ResponseModel
{
	@JsonProperty("travelerResult")
	private TravelerResult travelerResult;

	/**
	 * travelerResult must not be null, because its name is read here to set text.
	 */
	@JsonCreator
	public TripTravelerFilter(@JsonProperty("searchType") String searchType,
			@JsonProperty("travelerResult") TravelerResult travelerResult)
	{
		this.searchType = searchType;
		this.travelerResult = travelerResult;
		this.text = travelerResult.getName();
	}

	@Override
	public void filter(BaseTrip baseTrip)
	{
	}

	public TravelerResult getTravelerResult()
	{
		return travelerResult;
	}
}
