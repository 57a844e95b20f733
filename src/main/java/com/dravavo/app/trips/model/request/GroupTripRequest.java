/*
 * Builds an authenticated GET for one group trip, parsed as a GroupTrip. It adds query parameters
 * that ask for the traveler group-trip and timeline views along with the user roles.
 */
package com.dravavo.app.trips.model.request;

import com.android.volley.Request;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.event.GroupTrip;
import com.dravavo.app.util.UrlBuilder;

public class GroupTripRequest extends AuthenticatedRequest<GroupTrip> {

    private static final String PARAM_VIEW = "view";
    /**
     * Two views sent as one comma-joined value of a single view parameter.
     */
    private static final String VALUE_VIEW = "TRAVELER_GROUP_TRIP,TIMELINE";

    private static final String PARAM_INCLUDE = "include";
    private static final String VALUE_USER_ROLES = "user_roles";

    public GroupTripRequest(final String groupTripId, final ResponseCallback2<GroupTrip> callback) {
        super(Request.Method.GET, getParams(groupTripId), callback, callback, GroupTrip.class);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        // Returning null records no details for this bodyless GET.
        return null;
    }

    private static String getParams(final String groupTripId) {
        // The groupTripUri template takes one placeholder, which is filled with the trip id before
        // the query parameters are added.
        final String queryUrl = String.format(getConfigManager().getUri(ConfigKey.TRIP_SVC, "groupTripUri"),
            groupTripId);

        final UrlBuilder urlBuilder = new UrlBuilder(queryUrl);

        // Both parameters are added after the path is formatted, so they end up in the query
        // string, not in the template.
        urlBuilder.addParam(PARAM_VIEW, VALUE_VIEW);
        urlBuilder.addParam(PARAM_INCLUDE, VALUE_USER_ROLES);

        return urlBuilder.uri.toString();
    }
}
