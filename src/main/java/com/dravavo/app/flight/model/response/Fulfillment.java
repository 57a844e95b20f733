/*
 * Carries the plating carrier code of a fare response. Unknown JSON fields are ignored, and a null
 * code is left out when the object is written.
 */
package com.dravavo.app.flight.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.google.common.base.MoreObjects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class Fulfillment {
    private String platingCarrierCode;

    public String getPlatingCarrierCode() {
        return platingCarrierCode;
    }

    public void setPlatingCarrierCode(String platingCarrierCode) {
        this.platingCarrierCode = platingCarrierCode;
    }

    /**
     * The debug text uses the key "platingCarrier" rather than the field name, and omitNullValues
     * drops it entirely while the code is null.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("platingCarrier", platingCarrierCode)
                .omitNullValues()
                .toString();
    }
}
