/*
 * Holds a segment's fare name and list of condition texts as Jackson reads them, and joins those
 * conditions into a single string.
 */
package com.dravavo.app.rail.model.response;

import util.CollectionUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import text.decoder.EncodedStrings;

import java.util.List;

import common.network.model.response.ResponseModel;

public class RailSegmentFare implements ResponseModel {

    @JsonProperty("conditions")
    private List<String> conditions;

    public List<String> getConditions() {
        return conditions;
    }

    @JsonProperty("fare_name")
    private String fareName;

    public String getFareName() {
        return fareName;
    }

    /**
     * Concatenates conditions in list order; for example ["A", "B\n"] yields "A", then the
     * looked-up separator, then "B\n", because only text not already ending in a newline gets one.
     */
    public String getSegmentFareConditions() {
        StringBuilder sb = new StringBuilder();
        if (CollectionUtils.isNotEmpty(this.conditions)) {
            for (String condition : this.conditions) {
                sb.append(condition);
                // Separate conditions that do not already end with a newline
                if (condition.length() > 0 && condition.charAt(condition.length() - 1) != '\n') {
                    // An empty condition adds nothing and gets no separator, since the length
                    // check fails first.
                    sb.append(EncodedStrings.get("26750"));
                }
            }
        }
        // If the list check at the top fails, the builder is never written to, so this returns an
        // empty string.
        return sb.toString();
    }
}
