/*
 * Wraps the chosen flight selections as the JSON body of a proposal request, written under the
 * selection property.
 */
package com.dravavo.app.flight.model.request;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FlightProposalRequest implements JsonObject {

    /* Begin properties */
    @JsonProperty("selection")
    private List<FlightSelection> flightSelectionList;
    /* End properties */

    public FlightProposalRequest(List<FlightSelection> flightSelectionList) {
        // The caller's list reference is stored as given, not copied.
        this.flightSelectionList = flightSelectionList;
    }
}
