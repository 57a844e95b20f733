/*
 * Stand-in for the maps utility library's ClusterManager (the library's own drives the Play
 * services map's projection, marker manager and animations, which the map's stand-in has not).
 * Groups the items that lie within 100 pixels of each other at the camera's zoom (256 pixels
 * span the world at zoom 0), as the library's default algorithm does, and has the renderer draw
 * them again when the zoom changes; taps on their markers go to the listeners.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final double MAX_DISTANCE_PX = 100;

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;
    private float clusteredZoom = -1;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void addItem(T item) {
        items.add(item);
    }

    /** Groups the items at the camera's zoom and draws the groups. */
    public void cluster() {
        // Runs at once on the caller's thread, unlike the library, whose cluster() works in a
        // background task and renders afterwards.
        float zoom = map.getCameraPosition().zoom;
        clusteredZoom = zoom;
        double span = MAX_DISTANCE_PX / (256 * Math.pow(2, zoom));
        List<T> left = new ArrayList<>(items);
        List<Cluster<T>> clusters = new ArrayList<>();
        while (!left.isEmpty()) {
            T first = left.remove(0);
            double[] center = project(first.getPosition());
            List<T> members = new ArrayList<>();
            members.add(first);
            // An item joins the first group whose square holds it and stays there, where the
            // library's algorithm moves it to a later group whose first item is nearer.
            for (int i = left.size() - 1; i >= 0; i--) {
                double[] point = project(left.get(i).getPosition());
                if (Math.abs(point[0] - center[0]) <= span / 2 && Math.abs(point[1] - center[1]) <= span / 2) {
                    members.add(left.remove(i));
                }
            }
            clusters.add(new StaticCluster<>(first.getPosition(), members));
        }
        renderer.render(clusters);
    }

    /** The point on the world square of side 1 (Mercator). */
    private static double[] project(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return new double[]{latLng.longitude / 360 + 0.5, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }

    @Override
    public void onCameraIdle() {
        if (map.getCameraPosition().zoom != clusteredZoom && clusteredZoom >= 0) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items;

        StaticCluster(LatLng position, List<T> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
