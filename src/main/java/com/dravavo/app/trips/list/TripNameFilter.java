package com.dravavo.app.trips.list;

import com.dravavo.app.trips.model.response.event.BaseTrip;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import shared.data.api.model.ResponseModel;

import text.Strings;

public class TripNameFilter extends TripFilter implements ResponseModel
{
	/**
	 * Constructor for creating a filter of the user provided trip name
	 *
	 * @param text text the user is searching for
	 */
	@JsonCreator
	public TripNameFilter(@JsonProperty("text") String text, @JsonProperty("searchType") String searchType)
	{
		this.text = text;
		this.searchType = searchType;
	}

	/**
	 * The trip is hidden when its name doesn't match the search text.
	 */
	@Override
	public void filter(BaseTrip baseTrip)
	{
		baseTrip.setFilteredOut(!Strings.nameMatches(baseTrip.getName(), text));
	}
}
