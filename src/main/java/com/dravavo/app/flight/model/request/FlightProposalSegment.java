package com.dravavo.app.flight.model.request;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Expected flight segment params for flight proposal.
 */
public class FlightProposalSegment implements JsonObject {

    /* Begin properties */
    @JsonProperty("carrier_code")
    private String carrierCode;

    /**
     * Flight number kept as a string, so formatting such as leading zeros is preserved.
     */
    @JsonProperty("number")
    private String number;
    /* End properties */

    public FlightProposalSegment(String carrierCode, String number) {
        // Both values are stored as given; there is no validation.
        this.carrierCode = carrierCode;
        this.number = number;
    }
}
