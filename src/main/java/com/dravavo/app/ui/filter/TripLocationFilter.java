/*
 * Keeps a trip if any of its events matches the text as a case-insensitive substring of the
 * destination's name, city or street, or of any of its places' names. The first match marks the
 * trip visible and returns; a trip with no match, or with no events, is filtered out.
 */
package com.dravavo.app.ui.filter;

import com.dravavo.app.entity.Place;
import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.StringUtils;

public class TripLocationFilter extends TripFilter implements JsonObject {
    @JsonCreator
    public TripLocationFilter(@JsonProperty("text") String text, @JsonProperty("searchType") String searchType) {
        this.text = text;
        this.searchType = searchType;
    }

    @Override
    public void filter(BaseTrip trip) {
        for (TripEvent curEvent : trip.getTripEventList()) {
            EventLocation destination = curEvent.getDestination();
            if (destination != null) {
                // containsIgnoreCase is false when either side is null, so a null field or null
                // text never matches, while empty text matches any non-null field.
                if (StringUtils.containsIgnoreCase(destination.getName(), text)
                        || StringUtils.containsIgnoreCase(destination.getCity(), text)
                        || StringUtils.containsIgnoreCase(destination.getStreet(), text)) {
                    trip.setFilteredOut(false);
                    return;
                }
            }
            // Places are searched even when the event has no destination.
            for (Place place : curEvent.getEventPlaces()) {
                if (StringUtils.containsIgnoreCase(place.getName(), text)) {
                    trip.setFilteredOut(false);
                    return;
                }
            }
        }
        trip.setFilteredOut(true);
    }

}
