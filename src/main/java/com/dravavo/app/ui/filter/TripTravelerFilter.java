/*
 * Holds a chosen traveler result together with its searchType and takes the result's name as the
 * filter text; its filter leaves every trip as it is.
 */
package com.dravavo.app.ui.filter;

import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.app.entity.user.TravelerResult;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TripTravelerFilter extends TripFilter implements JsonObject {

    @JsonProperty("travelerResult")
    private TravelerResult travelerResult;

    @JsonCreator
    public TripTravelerFilter(@JsonProperty("searchType") String searchType, @JsonProperty("travelerResult") TravelerResult travelerResult) {
        this.searchType = searchType;
        this.travelerResult = travelerResult;
        // travelerResult must not be null here, or reading its name throws a NullPointerException;
        // the name is what getText returns.
        this.text = travelerResult.getName();
    }

    @Override
    public void filter(BaseTrip trip) {
        // This filter does not change the trip's filtered state
    }

    public TravelerResult getTravelerResult() {
        return travelerResult;
    }
}
