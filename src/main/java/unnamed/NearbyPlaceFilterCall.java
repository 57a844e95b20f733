/*
 * Remote places call that sends a stored PlaceFilter to the places service when executed.
 * doExecute casts the client to PlacesServiceClient and passes the filter together with a
 * PlacesCallback built around this call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.PlaceFilter;

public final class NearbyPlaceFilterCall extends PlacesCallback.PlacesCall {
    public final PlaceFilter filter;

    public NearbyPlaceFilterCall(PlaceDetectionImpl placeDetection, Api api, GoogleApiClient googleApiClient, PlaceFilter placeFilter) {
        super(api, googleApiClient, 0);
        this.filter = placeFilter;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((PlacesServiceClient) anyClient).requestPlaces(new PlacesCallback(this), this.filter);
    }
}
