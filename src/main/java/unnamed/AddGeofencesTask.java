package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.GeofencingRequest;

/**
 * Establishes the {@link GeofencingRequest}  with the geofences described.
 */
public final class AddGeofencesTask extends RequestOperation {

    /**
     * Geofencing request with the added geofences.
     */
    public final GeofencingRequest request;

    /**
     * Intent passed to the client along with the request.
     */
    public final PendingIntent intent;

    /**
     * Builds a request that adds the geofences through the given client.
     *
     * @param googleApiClient client that makes the request.
     * @param request         Geofencing request with the added geofences.
     * @param intent          Intent passed to the client along with the request.
     */
    public AddGeofencesTask(RequestContext requestContext, GoogleApiClient googleApiClient, GeofencingRequest request, PendingIntent intent) {
        // Only the client reaches the superclass; the request context argument is not stored.
        super(googleApiClient);
        this.request = request;
        this.intent = intent;
    }

    /**
     * The client must be a LocationService. Results come back through a callback tied to this
     * task.
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((LocationService) client).addGeofences(this.request, this.intent, RequestContext.resultCallback(this));
    }
}
