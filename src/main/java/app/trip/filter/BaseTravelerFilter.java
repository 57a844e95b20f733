/*
 * Abstract base for traveler filters that Jackson handles polymorphically: the "type" property
 * picks the subclass, and the name TripTravelerFilter maps to TravelerFilter. Subclasses fill the
 * shared searchType and text fields and supply filter.
 */
package app.trip.filter;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import com.travel.app.model.ApiModel;
import app.trip.model.FilterableTrip;

@JsonSubTypes({@JsonSubTypes.Type(name = "TripTravelerFilter", value = TravelerFilter.class)})
@JsonTypeInfo(property = "type", use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY)
public abstract class BaseTravelerFilter implements ApiModel {
    @JsonProperty("searchType")
    protected String searchType;
    @JsonProperty("text")
    protected String text;

    // Subclasses apply themselves to a FilterableTrip here; nothing in this class calls it.
    public abstract void filter(FilterableTrip filterableTrip);

    public String getSearchType() {
        return this.searchType;
    }

    public String getText() {
        return this.text;
    }
}
