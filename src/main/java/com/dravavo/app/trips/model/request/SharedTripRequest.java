/*
 * Loads one shared trip with a GET and parses the reply into a SharedTrip. The URL is the
 * configured pattern formatted with the trip id, followed by two fixed query parameters whose
 * values pass through Encoder.encode.
 */
package com.dravavo.app.trips.model.request;

import encoding.Encoder;

import com.android.volley.Request;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.connection.request.BaseRequest;
import com.dravavo.app.trips.model.response.event.SharedTrip;

import strings.runtime.StringPool;

import callbacks.ResponseListener;

import settings.ConfigKeys;

public class SharedTripRequest extends AuthenticatedRequest<SharedTrip> {
    private static final String PARAM_INCLUDE = StringPool.get("46625");
    private static final String PARAM_VIEW = StringPool.get("46626");
    private static final String VALUE_USER_ROLES = StringPool.get("46627");
    private static final String VALUE_VIEW = StringPool.get("46628");

    public SharedTripRequest(String tripId, ResponseListener<SharedTrip> response) {
        super(Request.Method.GET, getParams(tripId), response, response, SharedTrip.class);
    }

    /**
     * Two parameters are always appended after the formatted URL, whatever it already contains.
     */
    private static String getParams(String tripId) {
        final String url = String.format(BaseRequest.getConfigManager().getString(ConfigKeys.API_BASE,
                StringPool.get("46629")), tripId);
        StringBuilder builder = new StringBuilder(url);

        final boolean hasParams = url.contains(StringPool.get("46630"));
        // Is value present in URL
        boolean isValuePresent = hasParams && url.contains(StringPool.get("46631"));
        if (isValuePresent == false) {
            builder.append('?');
        } else {
            builder.append('&');
        }
        builder.append(StringPool.get("46632")).append('=').append(Encoder.encode(StringPool.get("46633")));

        // The first parameter is already in place
        builder.append('&');
        builder.append(StringPool.get("46634")).append('=').append(Encoder.encode(StringPool.get("46635")));

        return builder.toString();
    }

    /**
     * Returns null because this GET carries no body to log.
     */
    @Override
    public String buildRequestDetailsLogEntry() {
        return null;
    }
}
