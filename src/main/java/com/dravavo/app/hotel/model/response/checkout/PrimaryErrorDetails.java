/*
 * A plain Jackson bean, filled through its setters while reading; unknown properties are ignored.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The main error of a failed rate-details call: its id (35: the rate's session expired) and text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrimaryErrorDetails {
    /**
     * A primitive, so an error sent without an id reads as 0.
     */
    private int errorID;
    private String errorDescription;

    public int getErrorID() {
        return errorID;
    }

    public void setErrorID(int errorID) {
        this.errorID = errorID;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
