/*
 * Stand-in for the Google Places SDK compatibility library (served only outside Maven Central):
 * its client talks to Google's Places service, which can't be had here, so a look-up by place id
 * fails as an unreachable service does; screens fall back on what their suggestions carry.
 */
package com.google.android.libraries.places.compat;

import android.content.Context;

public final class Places {

    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        return new GeoDataClient();
    }
}
