package com.dravavo.app.connection.request;

import android.net.Uri;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.entity.response.GoogleMapsNearbySearchResponse;
import com.dravavo.app.enums.ConfigKey;
import com.google.android.gms.maps.model.LatLng;

/**
 * The places of a type (such as gas_station) nearest to a point, from the maps service.
 */
public class GoogleMapsNearbySearchRequest extends AuthenticatedRequest<GoogleMapsNearbySearchResponse> {

    public GoogleMapsNearbySearchRequest(LatLng location, String type, ResponseCallback2<GoogleMapsNearbySearchResponse> callback) {
        super(Method.GET, Uri.parse(getConfigManager().getUri(ConfigKey.APP_CONFIG, "mapsNearbySearchUrl")).buildUpon()
                        .appendQueryParameter("location", location.latitude + "," + location.longitude)
                        .appendQueryParameter("type", type).appendQueryParameter("rankby", "distance").build().toString(),
                callback, callback, GoogleMapsNearbySearchResponse.class);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }
}
