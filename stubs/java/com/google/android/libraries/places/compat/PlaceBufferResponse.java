/* Stand-in for the Places SDK's PlaceBufferResponse (see Places): the places of an answer. */
package com.google.android.libraries.places.compat;

import java.util.List;

public final class PlaceBufferResponse {

    private final List<Place> places;

    PlaceBufferResponse(List<Place> places) {
        this.places = places;
    }

    public Place get(int index) {
        return places.get(index);
    }

    public int getCount() {
        return places.size();
    }
}
