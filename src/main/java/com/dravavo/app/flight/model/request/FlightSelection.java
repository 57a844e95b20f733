/*
 * Jackson payload that sends the chosen flight proposal segments under the segments key.
 */
package com.dravavo.app.flight.model.request;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FlightSelection implements JsonObject {

    @JsonProperty("segments")
    private List<FlightProposalSegment> segments;

    public FlightSelection(List<FlightProposalSegment> segments) {
        this.segments = segments;
    }
}
