/*
 * Stand-in for Google Play services' maps (the map is drawn by the Play services app, which a
 * device without it, or Robolectric, does not have): the callback that gets the map once it is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
