/*
 * Wraps the per-diem details of a rate policy violation.
 * RoomRateDetails.getPerDiemViolationDescription reads the limit and region name through this
 * class for HotelPerDiemPolicyViolated entries.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ViolationDetails {
    private PerDiemViolationDetails perDiemViolationDetails;

    public PerDiemViolationDetails getPerDiemViolationDetails() {
        return perDiemViolationDetails;
    }

    public void setPerDiemViolationDetails(PerDiemViolationDetails perDiemViolationDetails) {
        this.perDiemViolationDetails = perDiemViolationDetails;
    }

}
