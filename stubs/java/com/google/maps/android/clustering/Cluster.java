/*
 * Stand-in for the maps utility library's Cluster (its ClusterManager drives the Play services
 * map's projection and marker manager, which the map's stand-in has not): items shown as one.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
