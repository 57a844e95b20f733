/*
 * Implements LocationApi by wrapping each location-update request or removal in a call object and
 * handing it to GoogleApiClient.execute. Each method returns the PendingResult<Status> the client
 * gives back. The wrapper has no fields of its own.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class LocationApiWrapper implements LocationApi {

    public LocationApiWrapper() {}

    @Override
    public final PendingResult<Status> removeLocationUpdates(
            final GoogleApiClient client,
            final PendingIntent callbackIntent) {
        return client.execute(new RemoveUpdatesCall(this, client, callbackIntent));
    }

    @Override
    public final PendingResult<Status> requestLocationUpdates(
            final GoogleApiClient client,
            final long minTime,
            final PendingIntent callbackIntent) {
        // minTime and the callback intent are passed through unchanged to the call object.
        return client.execute(new RequestUpdatesCall(this, client, minTime, callbackIntent));
    }

    public LocationApiWrapper(int i) {}

}
