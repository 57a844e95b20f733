/*
 * Keeps a trip when, for any traveler of any event, the event's booking or vendor reference for
 * that traveler's user id equals the text exactly. The search stops at the first match; otherwise
 * the trip is filtered out.
 */
package com.dravavo.app.ui.filter;

import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.StringUtils;

public class TripReferenceNumberFilter extends TripFilter implements JsonObject {
    @JsonCreator
    public TripReferenceNumberFilter(@JsonProperty("text") String text, @JsonProperty("searchType") String searchType) {
        this.text = text;
        this.searchType = searchType;
    }

    @Override
    public void filter(BaseTrip trip) {
        for (TripEvent curEvent : trip.getTripEventList()) {
            for (EventTraveler curTraveler : curEvent.getEventTravelers()) {
                int travelerId = curTraveler.getUserId();
                String bookingReference = curEvent.getBookingReference(travelerId);
                // StringUtils.equals is case-sensitive and treats two nulls as equal, so null text
                // matches any traveler with no reference on that event.
                if (StringUtils.equals(bookingReference, text) || StringUtils.equals(curEvent.getVendorReference(travelerId), text)) {
                    trip.setFilteredOut(false);
                    return;
                }
            }
        }
        trip.setFilteredOut(true);
    }

}
