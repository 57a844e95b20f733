/*
 * Models the response of a checkout rate-details call: refreshed hotel rate details plus a list of
 * external errors. The rate accessors tolerate a missing details section, the error check scans
 * the whole list, and getAnalyticsDictForErrorResponse flattens the first error into a JSONObject
 * for analytics.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import util.log.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hotel CheckoutRateDetails response model
 */
public class HotelCheckoutRateDetailsResponse implements JsonObject {

    @JsonProperty("hotelRateDetails")
    private HotelRateDetails hotelRateDetails;

    @JsonProperty("externalError")
    private List<ErrorDetails> externalError;

    public List<ErrorDetails> getExternalError() {
        return externalError;
    }

    /**
     * True when any non-null entry has primary error ID 35, and a null list gives false. Each
     * non-null entry is expected to carry a primary error.
     */
    public boolean hasAtlantisSessionExpiredError() {
        List<ErrorDetails> errors = getExternalError();

        if (errors != null) {
            for (ErrorDetails error : errors) {
                if (error != null && error.getPrimaryError().getErrorID() == 35) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Uses only the first error and only its first secondary entry. With no errors it returns an
     * empty object. If a put throws JSONException, the failure is logged and the keys added so far
     * are kept.
     */
    public JSONObject getAnalyticsDictForErrorResponse() {
        JSONObject returnDict = new JSONObject();
        ErrorDetails error = getFirstError();

        if (error != null) {
            try {
                returnDict.put("error_primaryErrorId", error.getPrimaryError().getErrorID());
                returnDict.put("error_primaryErrorDescription", error.getPrimaryError().getErrorDescription());
                if (error.getSecondaryErrorArray() != null && error.getSecondaryErrorArray().length > 0) {
                    SecondaryErrorDetails secondaryError = error.getSecondaryErrorArray()[0];
                    returnDict.put("error_secondaryErrorId", secondaryError.getInternalErrorID());
                    returnDict.put("error_secondaryErrorDescription", secondaryError.getErrorDescription());
                }
            } catch (JSONException e) {
                Logger.error(e, "Failed to create analytics properties");
            }
        }
        return returnDict;
    }


    public RoomRateDetails getRoomRate() {
        return hotelRateDetails != null ? hotelRateDetails.getRoomRate() : null;
    }

    /**
     * False when no rate details were returned, so a missing section reads as no price change.
     */
    public boolean isPriceChanged() {
        return hotelRateDetails != null && hotelRateDetails.isPriceChanged();
    }

    private ErrorDetails getFirstError() {
        return externalError != null && !externalError.isEmpty() ? externalError.get(0) : null;
    }
}
