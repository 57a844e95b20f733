/*
 * Builds an authenticated POST that adds a list of travelers to one group trip. The URL comes from
 * a config template filled with the trip id. The traveler list is serialized once as the JSON body
 * and again as a string for the request log.
 */
package com.dravavo.app.trips.model.request;

import com.dravavo.app.connection.listener.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.config.ConfigKey;
import com.dravavo.app.entity.event.GroupTripTraveler;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.util.BundleUtils;

import java.io.IOException;
import java.util.List;

/**
 * Request for adding travelers to a group trip.
 */
public class GroupTripAddTravelersRequest extends AuthenticatedRequest<String> {

    private List<GroupTripTraveler> travelersToAdd;

    public GroupTripAddTravelersRequest(List<GroupTripTraveler> travelersToAdd, String groupTripId, ResponseCallback2<String> right) {
        // Method 1 is POST. The same callback object serves as both the success and the error
        // listener.
        super(1 /* POST */, getUrlFromConfig(groupTripId), right, right, String.class);
        this.travelersToAdd = travelersToAdd;
    }

    @Override
    public byte[] getBody() throws com.a.a.a_2 {
        try {
            // An IOException here is turned into an unchecked ShouldNotHappenException, so a
            // serialization failure ends the send instead of being passed on as a checked error.
            return BundleUtils.serializeToBytes(travelersToAdd);
        } catch (IOException e) {
            throw new ShouldNotHappenException("Failed to serialize list of travelers");
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    private static String getUrlFromConfig(final String groupTripId) {
        // The configured groupTripAddTravelersUri template must have exactly one placeholder, and
        // groupTripId fills it.
        return String.format(
            getConfigManager().getString(ConfigKey.TRIP_SVC, "groupTripAddTravelersUri"),
            groupTripId);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        String result;
        try {
            result = BundleUtils.serializeToString(travelersToAdd);
        } catch (IOException e) {
            // Logs the failure and returns null instead of throwing, so building the log entry
            // cannot abort the request.
            g.a.a_2.c(e, "Failed to serialize list of travelers");
            result = null;
        }
        return result;
    }
}
