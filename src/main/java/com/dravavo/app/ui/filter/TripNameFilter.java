package com.dravavo.app.ui.filter;

import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.a.c.e_2;

public class TripNameFilter extends TripFilter implements JsonObject {
    @JsonCreator
    public TripNameFilter(@JsonProperty("text") String text, @JsonProperty("searchType") String searchType) {
        this.text = text;
        this.searchType = searchType;
    }

    @Override
    public void filter(BaseTrip trip) {
        // The trip is hidden unless the e_2.c test holds between its name and the filter text.
        trip.setFilteredOut(
                !e_2.c(trip.getName(), this.text));
    }

}
