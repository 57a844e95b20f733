/*
 * Pairs two vendor preference levels with integer values, NON_PREFERRED with 1 and PREFERRED with
 * 2, which getVendorStatusValue returns.
 */
package com.dravavo.app.flight.model.response.results;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy.class)
public enum VendorStatus {
    NON_PREFERRED(1), PREFERRED(2);
    /**
     * Set once per constant by the constructor; nothing in this enum changes it afterwards.
     */
    private int vendorStatusValue;

    private VendorStatus(int vendorStatusValue) {
        this.vendorStatusValue = vendorStatusValue;
    }

    public final int getVendorStatusValue() {
        return vendorStatusValue;
    }
}
