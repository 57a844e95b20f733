/*
 * Client call that, when executed against the connected location client, asks it for location
 * updates using the stored request. Updates are delivered through a ListenerTransport that wraps
 * the holder, and the outcome is reported through a status callback built from this call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationRequest;

public final class RequestLocationUpdatesOperation extends LocationApiCall {
    public final ListenerHolder holder;
    public final LocationRequest request;

    public RequestLocationUpdatesOperation(LocationApiImpl api, GoogleApiClient GoogleApiClient, ListenerHolder ListenerHolder, LocationRequest LocationRequest) {
        super(GoogleApiClient);
        this.holder = ListenerHolder;
        this.request = LocationRequest;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((LocationService) anyClient).requestLocationUpdates(new ListenerTransport(this.holder), this.request, LocationApiImpl.statusCallback(this));
    }
}
