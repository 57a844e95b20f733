/*
 * Issues a GET to the URL built by a TripSearchParams and hands the raw reply to the listener as a
 * String, leaving parsing to the caller. getBaseUrl separately reads the configured API base with
 * its pooled default argument.
 */
package com.dravavo.app.trips.model.request;

import com.android.volley.Request;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.connection.request.BaseRequest;

import strings.runtime.StringPool;

import callbacks.ResponseListener;

import settings.ConfigKeys;

public class TripsRequest extends AuthenticatedRequest<String> {

    /**
     * buildUrl is called once here, so parameters appended to tripSearchParams afterwards do not
     * reach this request.
     */
    public TripsRequest(TripSearchParams tripSearchParams, ResponseListener<String> tripResponse) {
        super(Request.Method.GET, tripSearchParams.buildUrl(), tripResponse, tripResponse, String.class);
    }

    public static String getBaseUrl() {
        return BaseRequest.getConfigManager().getString(ConfigKeys.API_BASE,
                StringPool.get("46980"));
    }

    @Override
    public String buildRequestDetailsLogEntry() {
        return null;
    }
}
