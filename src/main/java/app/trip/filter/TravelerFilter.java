/*
 * Concrete traveler filter that Jackson builds through its annotated constructor from searchType
 * and a TravelerResult. The inherited text field is not read from JSON but comes from the result's
 * name.
 */
package app.trip.filter;

import com.dravavo.app.entity.user.TravelerResult;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.travel.app.model.ApiModel;
import app.trip.model.FilterableTrip;

public class TravelerFilter extends BaseTravelerFilter implements ApiModel {
    @JsonProperty("travelerResult")
    private TravelerResult travelerResult;

    @JsonCreator
    public TravelerFilter(@JsonProperty("searchType") String searchType, @JsonProperty("travelerResult") TravelerResult travelerResult) {
        this.searchType = searchType;
        this.travelerResult = travelerResult;
        // A null travelerResult makes this line throw NullPointerException, so JSON that lacks
        // that property cannot be deserialized.
        this.text = travelerResult.getName();
    }

    @Override
    public void filter(FilterableTrip filterableTrip) {
    }

    public TravelerResult getTravelerResult() {
        return this.travelerResult;
    }
}
