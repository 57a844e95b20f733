/*
 * Holds the rate identifiers for one room rate as a Jackson bean: unknown JSON properties are
 * skipped on read and null fields are left out on write. The opaque data is the part the checkout
 * code moves around: HtsLodgingItem copies it into a booking item, and RateDetailsUpdate
 * overwrites it with the value a booking response returns.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * ATLANTIS rate descriptor
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AtlantisRateDescriptor {

    private String roomTypeCode;
    private String ratePlanCode;
    /**
     * A primitive, so it reads 0 when the JSON omits it. Unlike the String fields, it is always
     * written, because NON_NULL never drops it.
     */
    private int ratePlanTypeElement;
    private String opaqueData;

    public final String getRoomTypeCode() {
        return roomTypeCode;
    }

    public final void setRoomTypeCode(String roomTypeCode) {
        this.roomTypeCode = roomTypeCode;
    }

    public final String getRatePlanCode() {
        return ratePlanCode;
    }

    public final void setRatePlanCode(String ratePlanCode) {
        this.ratePlanCode = ratePlanCode;
    }

    public final int getRatePlanTypeElement() {
        return ratePlanTypeElement;
    }

    public final void setRatePlanTypeElement(int ratePlanTypeElement) {
        this.ratePlanTypeElement = ratePlanTypeElement;
    }

    public final String getOpaqueData() {
        return opaqueData;
    }

    public final void setOpaqueData(String opaqueData) {
        this.opaqueData = opaqueData;
    }
}
