/*
 * Stand-in for Google Play services' maps: camera moves to a point at a zoom level, or to the
 * zoom level at which an area fills the map (256 pixels show the whole world at zoom 0, each
 * level doubles them; latitudes in the Mercator projection).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((width, height) -> new CameraPosition(latLng, zoom));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((width, height) -> fit(bounds, width, height, padding));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((mapWidth, mapHeight) -> fit(bounds, width, height, padding));
    }

    static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        if (width - 2 * padding <= 0 || height - 2 * padding <= 0) {
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occurred for the map view.");
        }
        double east = bounds.northeast.longitude < bounds.southwest.longitude ? bounds.northeast.longitude + 360 : bounds.northeast.longitude;
        double lngFraction = (east - bounds.southwest.longitude) / 360;
        double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
        double zoomX = lngFraction == 0 ? 21 : log2((width - 2 * padding) / 256.0 / lngFraction);
        double zoomY = latFraction == 0 ? 21 : log2((height - 2 * padding) / 256.0 / latFraction);
        return new CameraPosition(bounds.getCenter(), (float) Math.max(0, Math.min(21, Math.min(zoomX, zoomY))));
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
