/*
 * Posts a new shared trip and parses the reply into a SharedTrip. The constructor fixes the URL
 * from configuration and keeps the parameters. getBody serializes them with the shared mapper when
 * Volley sends the request, and buildRequestDetailsLogEntry serializes them again for the request
 * log.
 */
package com.dravavo.app.trips.model.request;

import helpers.IntentExtras;

import logging.Logger;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.connection.request.BaseRequest;
import com.dravavo.app.trips.model.response.event.SharedTrip;

import strings.runtime.StringPool;

import java.io.IOException;

import callbacks.ResponseListener;

import platform.shared.core.errors.RequestException;

import settings.ConfigKeys;

/**
 * Handles the creation of a shared trip.
 */
public class SharedTripCreationRequest extends AuthenticatedRequest<SharedTrip> {

    private SharedTripCreationParams params;

    /**
     * Unlike the traveler requests, this URL takes no format arguments; the configured value is
     * used as it stands.
     */
    public SharedTripCreationRequest(SharedTripCreationParams params, ResponseListener<SharedTrip> responseListener) {
        super(Request.Method.POST, getUrlFromConfig(), responseListener, responseListener, SharedTrip.class);
        this.params = params;
    }

    private static String getUrlFromConfig() {
        return BaseRequest.getConfigManager().getString(ConfigKeys.API_BASE, StringPool.get("46299"));
    }

    /**
     * A serialization failure becomes a RequestException that keeps the IOException as its cause.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            return IntentExtras.mapper.writeValueAsBytes(params);
        } catch (IOException e) {
            throw new RequestException(StringPool.get("46302"),e);
        }
    }

    @Override
    public String getBodyContentType() {
        return StringPool.get("46303");
    }

    /**
     * When serialization fails, this logs the error with one token passed alongside the message
     * and returns null rather than throwing, so users of the log entry must accept null.
     */
    @Override
    public String buildRequestDetailsLogEntry() {
        try {
            return IntentExtras.mapper.writeValueAsString(params);
        } catch (IOException e) {
            Object[] tokens = new Object[1];
            tokens[0] = StringPool.get("46300");
            Logger.INSTANCE.error(e,StringPool.get("46301"), tokens);
            return null;
        }
    }
}
