/* Stand-in for the Places SDK's Place (see Places): a place's name and coordinates. */
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    CharSequence getName();

    LatLng getLatLng();
}
