/*
 * Keeps a trip when any traveler on any of its events has a booking or vendor reference matching
 * the searched text, and filters the trip out otherwise.
 */
package com.dravavo.app.trips.list;

import com.dravavo.app.trips.model.response.event.BaseTrip;
import com.dravavo.app.trips.model.response.event.EventTraveler;
import com.dravavo.app.trips.model.response.event.TripEvent;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import shared.data.api.model.ResponseModel;

import text.Strings;

public class TripReferenceNumberFilter extends TripFilter implements ResponseModel
{
	@JsonCreator
	public TripReferenceNumberFilter(@JsonProperty("text") String text, @JsonProperty("searchType") String searchType)
	{
		this.text = text;
		this.searchType = searchType;
	}

	@Override
	public void filter(BaseTrip baseTrip)
	{
		// Stops at the first match. A trip with no events, or no travelers on its events, ends up
		// filtered out.
		for(TripEvent event : baseTrip.getTripEventList())
		{
			for(EventTraveler traveler : event.getEventTravelers())
			{
				int userId = traveler.getUserId();
				// References are looked up per traveler by userId.
				if(Strings.referenceMatches(event.getBookingReference(userId), text) ||
						Strings.referenceMatches(event.getVendorReference(userId), text))
				{
					baseTrip.setFilteredOut(false);
					return;
				}
			}
		}
		baseTrip.setFilteredOut(true);
	}
}
