/*
 * Builds a directions option whose map Intent is created once, in the constructor. Each
 * constructor reduces its source (a map place, an event location, or raw coordinates) to a
 * coordinate, an optional drop-off address and a place name. The main constructor then turns these
 * into a URI and keeps the Intent for getGoogleMapsViewIntent.
 */
package com.dravavo.app.trips.model.response.tripaction;

import android.content.Intent;
import android.net.Uri;

import com.dravavo.app.entity.googlemaps.GoogleMapsPlace;
import com.dravavo.app.trips.model.response.event.EventLocation;
import com.google.android.gms.maps.model.LatLng;

import strings.table.StringLookup;

import utils.MapUriBuilder;

public class DirectionOption extends BaseOption {

    private Intent intent;

    /**
     * A place carries no address, so null is passed as the drop-off address and the place's own
     * name is used as the place name.
     */
    public DirectionOption(String directionText, GoogleMapsPlace place) {
        this(directionText, place.getLatLng(), null, place.getName());
    }

    public DirectionOption(String directionText, EventLocation eventLocation) {
        // Here the direction text doubles as the place name, and the event's full address becomes
        // the drop-off address.
        this(directionText, eventLocation.getLatLng(), eventLocation.getFullAddress(), directionText);
    }

    public DirectionOption(String directionText, LatLng latLng, String dropOffAddress, String placeName) {
        super(directionText);

        Uri uri = MapUriBuilder.build(latLng, dropOffAddress, placeName);
        this.intent = new Intent(StringLookup.lookup("13317"), uri);
    }

    public Intent getGoogleMapsViewIntent() {
        return intent;
    }
}
