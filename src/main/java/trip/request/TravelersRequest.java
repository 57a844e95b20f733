/*
 * Builds an authenticated GET for one group trip. String.format puts the trip id into the trip
 * service's groupTripUri template, the response is parsed as GroupTrip, and the same listener is
 * passed for both listener parameters.
 */
package trip.request;

import com.android.volley.Request;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.entity.event.GroupTrip;
import com.dravavo.app.enums.ConfigKey;

import unnamed.ResponseListenerBase;

/** Asks for a group trip with its travellers, for the signed-in user. */
public class TravelersRequest extends AuthenticatedRequest<GroupTrip> {

    public TravelersRequest(String groupTripId, ResponseListenerBase<GroupTrip> listener) {
        super(Request.Method.GET, String.format(getConfigManager().getUri(ConfigKey.TRIP_SVC, "groupTripUri"), groupTripId),
                listener, listener, GroupTrip.class);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }
}
