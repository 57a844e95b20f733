/*
 * Deletes one traveler from a shared trip. The URL is formatted from the trip id and the traveler
 * id, and the DELETE itself, including how the reply reaches the listener, is left to
 * AuthenticatedDeleteRequest.
 */
package com.dravavo.app.trips.model.request;

import com.dravavo.app.connection.request.AuthenticatedDeleteRequest;
import com.dravavo.app.connection.request.BaseRequest;

import strings.runtime.StringPool;

import callbacks.ResponseListener;

import settings.ConfigKeys;

/**
 * This will remove a traveler from the shared trip.
 */
public class SharedTripRemoveTravelerRequest extends AuthenticatedDeleteRequest {

    public SharedTripRemoveTravelerRequest(String tripId, int travelerId, ResponseListener<String> response) {
        super(getParams(tripId, travelerId), response);
    }

    /**
     * The trip id fills the first placeholder and the integer traveler id fills the second, so the
     * configured pattern must list them in that order. The URL is returned as formatted.
     */
    private static String getParams(String tripId, int travelerId) {
        final String url = String.format(BaseRequest.getConfigManager().getString(ConfigKeys.API_BASE,
                StringPool.get("46526")), tripId, travelerId);
        StringBuilder builder = new StringBuilder(url);

        final boolean hasParams = url.contains(StringPool.get("46527"));
        // Is value present in URL
        if (hasParams && url.contains(StringPool.get("46528"))) {
        }

        return builder.toString();
    }
}
