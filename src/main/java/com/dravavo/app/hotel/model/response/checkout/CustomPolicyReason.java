/*
 * Jackson model copied from a TravelInfoResponse.CustomReasonCode's code and description; null
 * fields are left out of the written JSON.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.dravavo.app.entity.response.TravelInfoResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The company's reason code that the traveller chose for an out-of-policy booking.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CustomPolicyReason {
    private String code;
    private String description;

    /**
     * For Jackson, when reading.
     */
    public CustomPolicyReason() {
    }

    /**
     * reasonCode must not be null, since both getters are called on it directly.
     */
    public CustomPolicyReason(TravelInfoResponse.CustomReasonCode reasonCode) {
        this.code = reasonCode.getCode();
        this.description = reasonCode.getDescription();
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
