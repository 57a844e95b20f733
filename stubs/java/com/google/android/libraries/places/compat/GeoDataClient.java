/* Stand-in for the Places SDK's GeoDataClient (see Places): no Places service to ask. */
package com.google.android.libraries.places.compat;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class GeoDataClient {

    GeoDataClient() {
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        return Task.forException(new IOException("The Places service is not reachable"));
    }
}
