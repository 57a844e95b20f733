/*
 * Sends a PATCH that updates one traveler of a shared trip and parses the reply into a
 * SharedTripTraveler. The caller supplies the body as a ready-made string. It is sent as bytes in
 * the pooled charset and also returned unchanged as the log entry, so nothing is serialized here.
 */
package com.dravavo.app.trips.model.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.connection.request.BaseRequest;
import com.dravavo.app.trips.model.response.event.SharedTripTraveler;

import strings.runtime.StringPool;

import java.io.IOException;

import callbacks.ResponseListener;

import platform.shared.core.errors.RequestException;

import settings.ConfigKeys;

public class SharedTripTravelerUpdateRequest extends AuthenticatedRequest<SharedTripTraveler> {

    private String patchBody;

    /**
     * The json string is stored as given; a null value makes getBody fail with a
     * NullPointerException when Volley asks for the body.
     */
    public SharedTripTravelerUpdateRequest(String tripId, int travelerId,String json, ResponseListener<SharedTripTraveler> response) {
        super(Request.Method.PATCH, getParams(tripId, travelerId), response, response,
                SharedTripTraveler.class);
        this.patchBody=json;
    }

    /**
     * Formats the trip id and then the traveler id into the configured pattern and returns the
     * result.
     */
    private static String getParams(String tripId, int travelerId) {
        final String url = String.format(BaseRequest.getConfigManager().getString(ConfigKeys.API_BASE,
                StringPool.get("46766")), tripId, travelerId);
        StringBuilder builder = new StringBuilder(url);

        final boolean hasParams = url.contains(StringPool.get("46767"));
        // Is value present in URL
        if (hasParams && url.contains(StringPool.get("46768"))) {
        }

        return builder.toString();
    }

    @Override
    public String buildRequestDetailsLogEntry() {
        return this.patchBody;
    }

    /**
     * String.getBytes with a charset name throws UnsupportedEncodingException, which is an
     * IOException, for an unknown name. The RequestException then carries the whole body text and
     * the cause.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            return patchBody.getBytes(StringPool.get("46769"));
        } catch (IOException e) {
            throw new RequestException(StringPool.get("46770")+this.patchBody,e);
        }
    }

    @Override
    public String getBodyContentType() {
        return StringPool.get("46771");
    }



}
