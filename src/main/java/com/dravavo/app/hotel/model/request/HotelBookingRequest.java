/*
 * Sends a HotelBookingParams as a JSON body to the hotel booking service URL read from
 * configuration, and delivers a HotelBookingResponse to the callback. The same params are
 * serialized again for the request log. The request makes a single attempt with a one-minute
 * timeout.
 */
package com.dravavo.app.hotel.model.request;

import com.dravavo.app.connection.callback.ResponseCallback;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.hotel.model.response.checkout.HotelBookingResponse;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.util.BundleUtils;
import util.log.Logger;

import java.io.IOException;

/**
 * A request to book a hotel.
 */
public class HotelBookingRequest extends AuthenticatedRequest<HotelBookingResponse> {

    private final HotelBookingParams hotelBookingParams;

    public HotelBookingRequest(final HotelBookingParams bookingParams, final ResponseCallback<HotelBookingResponse> callback) {
        // The URL comes from a static helper because instance methods cannot run before super
        // returns; the one callback fills both callback parameters of super.
        super(1, getUrlFromConfig(), callback, callback, HotelBookingResponse.class);
        hotelBookingParams = bookingParams;
    }

    private static String getUrlFromConfig() {
        return getConfigManager().getServiceUri(ConfigKey.HOTEL_BOOKING_SVC, "hotelBookingUri");
    }

    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        try {
            return BundleUtils.toJsonBytes(hotelBookingParams);
        } catch (IOException e) {
            throw new ShouldNotHappenException("Failed to serialize HotelBookingParams", e);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=" + getParamsEncoding();
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        String paramsJson;

        try {
            paramsJson = BundleUtils.toJsonString(hotelBookingParams);
        } catch (IOException e) {
            // Unlike getBody, a failure here is logged and the log entry becomes null instead of
            // failing the request.
            paramsJson = null;
            Logger.logError(e, "Failed to serialize HotelBookingParams");
        }
        return paramsJson;
    }
    
    @Override
    protected int getMaxRetries(){
        // With zero retries, a booking that fails or times out is not sent a second time by retry.
        return 0;
    }
    
    @Override
    protected int getInitialTimeoutMs(){
        // 60 * 1000 ms gives a 60-second timeout.
        return 60 * 1000;
    }
}
