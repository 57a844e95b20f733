/*
 * Builds an authenticated GET for the trip suggestions of one traveler in a group trip. The URL is
 * a config template filled with the trip id and traveler id. The response parser treats a 200
 * reply with no body as a valid null result rather than a parse error.
 */
package com.dravavo.app.trips.model.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.event.GroupTripSuggestionsResponse;
import com.dravavo.app.util.UrlBuilder;

/**
 * Request for retrieving trip suggestions for a group trip traveler.
 */
public class GroupTripImportSuggestionsRequest extends AuthenticatedRequest<GroupTripSuggestionsResponse> {

    public GroupTripImportSuggestionsRequest(String groupTripId, int travelerId, ResponseCallback2<GroupTripSuggestionsResponse> callback) {
        super(Request.Method.GET, getParams(groupTripId, travelerId), callback, callback, GroupTripSuggestionsResponse.class);
    }

    @Override
    protected Response<GroupTripSuggestionsResponse> parseNetworkResponse(final NetworkResponse response) {
        // Covers both a null body and a zero-length one. Any other status, or a 200 with content,
        // goes through the normal parsing in the superclass.
        if (response.statusCode == 200 && (response.data == null || response.data.length == 0)) {
            // A 200 response with an empty body is treated as a successful empty result.
            return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
        } else {
            return super.parseNetworkResponse(response);
        }
    }

    /**
     * The template takes two placeholders, filled in order with groupTripId and then memberId.
     * Swapping the arguments would put the ids in the wrong path positions.
     */
    private static String getParams(String groupTripId, int memberId) {
        String urlString = String.format(getConfigManager().getString(ConfigKey.TRIP_SVC, "groupTripTravelerTripSuggestions"), groupTripId, memberId);

        // Passing the URL through UrlBuilder and back to a string adds no parameters here.
        return new UrlBuilder(urlString).uri.toString();
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        // Returning null leaves no request details in the log, since a GET has no body to record.
        return null;
    }
}
