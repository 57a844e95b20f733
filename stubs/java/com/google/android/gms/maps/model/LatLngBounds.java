/*
 * Stand-in for Google Play services' maps LatLngBounds (served only outside Maven Central): the
 * south-west and north-east corners of an area and its centre, which the app's model reads, and
 * the builder of the smallest area that holds some points.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        // There is no check that southwest.latitude is at most northeast.latitude, where the real
        // constructor throws IllegalArgumentException when the north is below the south.
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** The middle of the area; across the 180th meridian the east corner is taken past it. */
    public LatLng getCenter() {
        double east = northeast.longitude < southwest.longitude ? northeast.longitude + 360 : northeast.longitude;
        double longitude = (southwest.longitude + east) / 2;
        return new LatLng((southwest.latitude + northeast.latitude) / 2, longitude > 180 ? longitude - 360 : longitude);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The area around the points given (longitudes taken as they come, not across the 180th meridian). */
    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            if (south > north) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
