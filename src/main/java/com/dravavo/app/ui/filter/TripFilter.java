/*
 * Abstract base for trip filters that Jackson writes and reads polymorphically: a "type" property
 * names the subclass, and the shared text and searchType fields sit in the same JSON object. Each
 * subclass's filter marks a given trip as filtered out or not.
 */
package com.dravavo.app.ui.filter;

import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * These names must match the "type" values in the JSON; a subclass missing from this list cannot
 * be read back.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(name = "TripNameFilter", value = TripNameFilter.class),
    @JsonSubTypes.Type(name = "TripLocationFilter", value = TripLocationFilter.class),
    @JsonSubTypes.Type(name = "TripReferenceNumberFilter", value = TripReferenceNumberFilter.class),
    @JsonSubTypes.Type(name = "TripDateFilter", value = TripDateFilter.class),
    @JsonSubTypes.Type(name = "TripTravelerFilter", value = TripTravelerFilter.class)
})
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type"
)
public abstract class TripFilter implements JsonObject {
	// Some subclasses use this as the search term and others only as a label.
	@JsonProperty("text")
    protected String text;
	@JsonProperty("searchType")
    protected String searchType;

    public abstract void filter(BaseTrip trip);

    public String getText() {
        return text;
    }

    public String getSearchType() {
        return searchType;
    }
}
