/*
 * Fetches import suggestions for one shared trip with a GET whose URL is formatted from the trip
 * id and an event count. Parsing goes to the base request, except for an empty 200 reply, which is
 * reported as a success with a null body. Listeners must therefore handle a null
 * SharedTripSuggestionsResponse.
 */
package com.dravavo.app.trips.model.request;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import com.android.volley.toolbox.HttpHeaderParser;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.connection.request.BaseRequest;
import com.dravavo.app.trips.model.response.event.SharedTripSuggestionsResponse;

import strings.runtime.StringPool;

import java.net.HttpURLConnection;

import callbacks.ResponseListener;

import settings.ConfigKeys;

/**
 * Handles the request to load the suggestions for a specific shared trip.
 */
public class SharedTripImportSuggestionsRequest extends AuthenticatedRequest<SharedTripSuggestionsResponse> {

    public SharedTripImportSuggestionsRequest(String tripId, int eventCount, ResponseListener<SharedTripSuggestionsResponse> response) {
        super(Request.Method.GET, getParams(tripId, eventCount), response, response, SharedTripSuggestionsResponse.class);
    }

    /**
     * The configured pattern gets the trip id and then the event count as format arguments, in
     * that order; trip id abc and count 5 fill the first and second placeholders. The formatted
     * URL is returned as it stands.
     */
    private static String getParams(String tripId, int eventCount) {

        final String url = String.format(BaseRequest.getConfigManager().getString(ConfigKeys.API_BASE,
               StringPool.get("46423")), tripId, eventCount);
        StringBuilder builder = new StringBuilder(url);

        final boolean hasParams = url.contains(StringPool.get("46424"));
        // Is value present in URL
        if (hasParams && url.contains(StringPool.get("46425"))) {
        }

        return builder.toString();
    }

    /**
     * Only status 200 takes this shortcut; a 204 or any other code goes to the base parser, even
     * with an empty body. Cache headers are still parsed so the cache entry reflects the reply's
     * headers.
     */
    @Override
    public Response<SharedTripSuggestionsResponse> parseNetworkResponse(NetworkResponse response) {
        // A successful response without a body yields a null result
        if (response.statusCode == HttpURLConnection.HTTP_OK && (response.data == null || response.data.length == 0)) {
            final Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(null, entry);
        }
        return super.parseNetworkResponse(response);
    }

    /**
     * Returns null, as a GET has no request body to record.
     */
    @Override
    public String buildRequestDetailsLogEntry() {
        return null;
    }

}
