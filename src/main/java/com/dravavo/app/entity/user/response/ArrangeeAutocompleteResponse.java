/*
 * Reads the results array of a search answer into arrangee items and drops other keys.
 */
package com.dravavo.app.entity.user.response;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The arrangees that match an arranger's search.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ArrangeeAutocompleteResponse implements JsonObject {

    /**
     * Has no default list, so it is null when the answer has no results key.
     */
    @JsonProperty("results")
    private List<ArrangeeAutocompleteItem> arrangeeAutocompleteItems;

    public List<ArrangeeAutocompleteItem> getArrangeeAutocompleteItems() {
        return arrangeeAutocompleteItems;
    }
}
