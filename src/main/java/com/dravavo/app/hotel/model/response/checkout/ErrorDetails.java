/*
 * Pairs one primary error with an optional array of secondary errors read from a service response.
 * HotelCheckoutRateDetailsResponse reads the primary error's ID and, for analytics, only the first
 * secondary entry.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Error details
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ErrorDetails {

    private PrimaryErrorDetails primaryError;
    /**
     * May be null or empty, so readers check both before taking element 0.
     */
    private SecondaryErrorDetails[] secondaryErrorArray;

    public PrimaryErrorDetails getPrimaryError() {
        return primaryError;
    }

    public void setPrimaryError(PrimaryErrorDetails primaryError) {
        this.primaryError = primaryError;
    }

    public SecondaryErrorDetails[] getSecondaryErrorArray() {
        return secondaryErrorArray;
    }

    public void setSecondaryErrorArray(SecondaryErrorDetails[] secondaryErrorArray) {
        this.secondaryErrorArray = secondaryErrorArray;
    }
}
