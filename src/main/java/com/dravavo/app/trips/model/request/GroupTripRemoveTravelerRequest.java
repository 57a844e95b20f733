/*
 * Builds an authenticated DELETE that removes one traveler from a group trip. The target is the
 * same groupTripUpdateTraveler URL used for editing a traveler.
 */
package com.dravavo.app.trips.model.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedDeleteRequest;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.util.UrlBuilder;

/**
 * Request for removing a traveler from a Group Trip.
 */
public class GroupTripRemoveTravelerRequest extends AuthenticatedDeleteRequest {

    public GroupTripRemoveTravelerRequest(String groupTripId, int memberId, ResponseCallback2<String> callback) {
        super(getParams(groupTripId, memberId), callback);
    }

    private static String getParams(String groupTripId, int memberId) {
        // Reads the template with getUri rather than getString and fills it with the trip id and
        // then the member id.
        final String queryUrl = String.format(getConfigManager().getUri(ConfigKey.TRIP_SVC, "groupTripUpdateTraveler"),
            groupTripId,
            memberId);

        return new UrlBuilder(queryUrl).uri.toString();
    }
}
