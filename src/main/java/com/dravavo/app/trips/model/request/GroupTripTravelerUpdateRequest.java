/*
 * Builds an authenticated PATCH that edits one group trip traveler and parses the reply as a
 * GroupTripTraveler. The caller supplies a ready-made JSON Patch string. The request sends it as
 * UTF-8 bytes and also logs it verbatim.
 */
package com.dravavo.app.trips.model.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.event.GroupTripTraveler;
import com.dravavo.app.util.UrlBuilder;
import com.dravavo.common.exception.ShouldNotHappenException;

import java.io.IOException;

/**
 * Request for editing a GroupTrip traveler.
 */
public class GroupTripTravelerUpdateRequest extends AuthenticatedRequest<GroupTripTraveler> {

    /**
     * Must be non-null, since getBody calls getBytes on it directly.
     */
    private String patchBody;

    public GroupTripTravelerUpdateRequest(String groupTripId, int travelerId, String patchBody,
        ResponseCallback2<GroupTripTraveler> callback) {
        super(Request.Method.PATCH, getParams(groupTripId, travelerId), callback, callback, GroupTripTraveler.class);
        this.patchBody = patchBody;
    }

    @Override
    public String getBodyContentType() {
        // Tells the server that the body is a JSON Patch document, not a full traveler object.
        return "application/json-patch+json";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // The charset is given by name, which declares UnsupportedEncodingException, a
            // subclass of IOException, hence the catch.
            return patchBody.getBytes("UTF-8");
        } catch (IOException e) {
            throw new ShouldNotHappenException("Failed to serialize " + patchBody, e);
        }
    }

    private static String getParams(String groupTripId, int travelerId) {
        // Uses the same groupTripUpdateTraveler key as the remove request, filled with the trip id
        // and then the traveler id.
        String urlString = String.format(getConfigManager().getString(ConfigKey.TRIP_SVC, "groupTripUpdateTraveler"), groupTripId, travelerId);

        return new UrlBuilder(urlString).uri.toString();
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        // The full patch text goes into the request log unchanged.
        return patchBody;
    }
}
