/*
 * Stand-in for Google Play services' maps LatLng (served only outside Maven Central): a point
 * of latitude and longitude in degrees, with the members that the app's model calls; screens
 * hand it on in intents, as a Parcelable.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements Parcelable {
    public final double latitude;
    public final double longitude;

    @com.fasterxml.jackson.annotation.JsonCreator
    public LatLng(@com.fasterxml.jackson.annotation.JsonProperty("latitude") double latitude,
                  @com.fasterxml.jackson.annotation.JsonProperty("longitude") double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        // The longitude is kept as given, where the real LatLng wraps it into -180 to 180, so 190
        // stays 190 here instead of becoming -170.
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LatLng && ((LatLng) other).latitude == latitude && ((LatLng) other).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
            return new LatLng(in.readDouble(), in.readDouble());
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };
}
