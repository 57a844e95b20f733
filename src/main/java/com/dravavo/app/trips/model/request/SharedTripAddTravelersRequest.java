/*
 * Sends a POST that adds travelers to one shared trip. The constructor formats the URL from the
 * trip id and keeps the invitee list; Volley later calls getBody and getBodyContentType to send
 * that list serialized by the shared mapper. The raw reply reaches the listener as a String, and
 * buildRequestDetailsLogEntry serializes the same list again for the request log.
 */
package com.dravavo.app.trips.model.request;

import helpers.IntentExtras;

import logging.Logger;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.connection.request.BaseRequest;
import com.dravavo.app.trips.model.response.event.SharedTripTraveler;

import strings.runtime.StringPool;

import java.io.IOException;
import java.util.List;

import callbacks.ResponseListener;

import platform.shared.core.errors.RequestException;

import settings.ConfigKeys;

public class SharedTripAddTravelersRequest extends AuthenticatedRequest<String> {

    private List<SharedTripTraveler> invitees;



    /**
     * The listener serves as both the success and the error callback. The list is kept by
     * reference, so changes made to it before Volley asks for the body are sent.
     */
    public SharedTripAddTravelersRequest(List<SharedTripTraveler> invitees, String tripId,
                                         ResponseListener<String> responseListener) {
        super(Request.Method.POST, getUrlFromConfig(tripId), responseListener, responseListener, String.class);
        this.invitees = invitees;
    }


    /**
     * The configured API base value is used as a format pattern with the trip id as its only
     * argument. A pattern with two placeholders would make String.format throw, while one with no
     * placeholder comes back unchanged.
     */
    private static String getUrlFromConfig(String tripId) {
        final String url = BaseRequest.getConfigManager().getString(ConfigKeys.API_BASE,
                StringPool.get("46203"));
        return String.format(url, tripId);
    }


    /**
     * A serialization failure is rethrown as a RequestException, and the IOException is not
     * attached as its cause.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            return IntentExtras.mapper.writeValueAsBytes(invitees);
        } catch (IOException e) {
            throw new RequestException(StringPool.get("46205"));
        }
    }

    @Override
    public String getBodyContentType() {
        return StringPool.get("46206");
    }

    /**
     * Logging must not break the request, so a serialization failure is logged and null is
     * returned instead of an exception.
     */
    @Override
    public String buildRequestDetailsLogEntry() {
        try {
            return IntentExtras.mapper.writeValueAsString(invitees);
        } catch (IOException e) {
            Logger.INSTANCE.error(e,StringPool.get("46204"));
            return null;
        }
    }
}
