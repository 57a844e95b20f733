/*
 * Keeps a trip only when its name contains the stored text, ignoring case; it is built from JSON
 * through the annotated constructor.
 */
package com.dravavo.app.ui.filter;

import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.StringUtils;

public class TripNameFilter extends TripFilter implements JsonObject {
    @JsonCreator
    public TripNameFilter(@JsonProperty("text") String text, @JsonProperty("searchType") String searchType) {
        this.text = text;
        this.searchType = searchType;
    }

    /**
     * A null name or null text makes the check false and hides the trip; empty text lets every
     * trip with a name through.
     */
    @Override
    public void filter(BaseTrip trip) {
        // The trip is hidden unless its name holds the filter text, in any case.
        trip.setFilteredOut(
                !StringUtils.containsIgnoreCase(trip.getName(), this.text));
    }

}
