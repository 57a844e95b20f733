/*
 * Posts a baggage fees query to the flight search service and parses the reply as a
 * BaggageFeesResponse. The URL is read once, at construction, from a configured property of the
 * flight search service. The params object is serialized to JSON for the body, and separately
 * again for the request log.
 */
package com.dravavo.app.flight.model.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.connection.callback.ResponseCallback;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.flight.model.response.baggage.BaggageFeesResponse;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.util.BundleUtils;

import java.io.IOException;

import timber.log.Timber;

/**
 * Will make a call to the flight search service to get additional baggage fees
 */
public class FlightBaggageFeesRequest extends AuthenticatedRequest<BaggageFeesResponse> {

    private final FlightBaggageFeesRequestParams mBaggageFeesParams;

    public FlightBaggageFeesRequest(FlightBaggageFeesRequestParams baggageFeesParams,
                                    ConfigManager2 configManager,
                                    ResponseCallback<BaggageFeesResponse> callback) {
        super(Request.Method.POST, getUrlFromConfig(configManager), callback, callback, BaggageFeesResponse.class);
        mBaggageFeesParams = baggageFeesParams;
    }

    private static String getUrlFromConfig(ConfigManager2 configManager) {
        return configManager.getServiceProperty(ConfigKey.FLIGHT_SEARCH_SVC, "flightBaggageFeesRequestUri");
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // A serialization failure here is rethrown as an unchecked ShouldNotHappenException
            // instead of the declared AuthFailureError.
            return BundleUtils.toJsonBytes(mBaggageFeesParams);
        } catch (IOException e) {
            throw new ShouldNotHappenException("Failed to serialize BaggageFeesParams", e);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        String requestDetailsLogEntry = null;
        try {
            // Unlike getBody, a serialization failure here only logs the error and returns a null
            // entry, so building the log entry does not throw.
            requestDetailsLogEntry = BundleUtils.toJsonString(mBaggageFeesParams);
        } catch (IOException e) {
            Timber.e(e, "Failed to serialize BaggageFeesParams");
        }
        return requestDetailsLogEntry;
    }

    @Override
    protected int getInitialTimeoutMs() {
        // The initial timeout is 60000 ms, or 60 seconds, and getMaxRetries returns 0, so no retry
        // is requested.
        return 60000;
    }

    @Override
    protected int getMaxRetries() {
        return 0;
    }
}
