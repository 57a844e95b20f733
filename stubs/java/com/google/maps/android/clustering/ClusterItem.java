/*
 * Stand-in for the maps utility library's ClusterItem (served only outside Maven Central): an
 * item that a map can group into clusters by its position.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
