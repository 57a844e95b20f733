/*
 * Builds a view intent with a geo query for one event location, once, in the constructor.
 */
package com.dravavo.app.entity.tripaction;

import android.content.Intent;
import android.net.Uri;

import com.dravavo.app.entity.event.EventLocation;

/**
 * Directions to one place of an event, as a map view of its coordinates and address.
 */
public class DirectionOption extends BaseOption {

    private final Intent intent;

    public DirectionOption(String directionText, EventLocation location) {
        super(directionText);
        // Coordinates win over the address: a LatLng of 1.5, 2.5 with the text "Hotel" gives the
        // query "1.5,2.5(Hotel)", and without a LatLng the full address is used.
        String query = location.getLatLng() != null
                ? location.getLatLng().latitude + "," + location.getLatLng().longitude + "(" + directionText + ")"
                : location.getFullAddress();
        // The query is URI-encoded because the label and the address can hold spaces, commas and
        // brackets.
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query)));
    }

    public Intent getGoogleMapsViewIntent() {
        return intent;
    }
}
