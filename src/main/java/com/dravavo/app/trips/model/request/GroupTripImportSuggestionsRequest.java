package com.dravavo.app.trips.model.request;

import com.a.a.a.d_2;
import com.a.a.i;
import com.a.a.n;
import com.dravavo.app.connection.listener.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.config.ConfigKey;
import com.dravavo.app.entity.event.GroupTripSuggestionsResponse;
import com.dravavo.app.util.UrlBuilder;

/**
 * Request for retrieving trip suggestions for a group trip traveler.
 */
public class GroupTripImportSuggestionsRequest extends AuthenticatedRequest<GroupTripSuggestionsResponse> {

    public GroupTripImportSuggestionsRequest(String groupTripId, int travelerId, ResponseCallback2<GroupTripSuggestionsResponse> right) {
        super(0 /* GET */, getParams(groupTripId, travelerId), right, right, GroupTripSuggestionsResponse.class);
    }

    @Override
    protected n<GroupTripSuggestionsResponse> parseNetworkResponse(final i response) {
        // Without this branch the base parser would try to parse an empty body and report a
        // failure instead of "no suggestions".
        if (response.a == 200 && (response.b == null || response.b.length == 0)) {
            // A 200 response with an empty body is treated as a successful empty result.
            return n.a(null, d_2.a(response));
        } else {
            return super.parseNetworkResponse(response);
        }
    }

    /**
     * The template takes the group trip id, then the traveler id, in that order.
     */
    private static String getParams(String groupTripId, int memberId) {
        String urlString = String.format(getConfigManager().getString(ConfigKey.TRIP_SVC, "groupTripTravelerTripSuggestions"), groupTripId, memberId);

        return new UrlBuilder(urlString).uri.toString();
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }
}
