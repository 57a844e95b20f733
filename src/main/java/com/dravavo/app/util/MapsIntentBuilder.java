/*
 * Builds ACTION_VIEW intents with route coordinates as query parameters. Google Maps always goes
 * through its https address. Citymapper uses its own scheme only when isAppInstalled finds its
 * package, and its web page otherwise. The callers decide how the intents are started.
 */
package com.dravavo.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

/**
 * The intents that open a route in a maps app (Google Maps, Citymapper) or a ride in Uber.
 */
public final class MapsIntentBuilder {

    /**
     * Each mode carries the one-letter value sent as Google Maps' dirflg parameter.
     */
    public enum MapsTravelMode {
        DRIVING("d"),
        WALKING("w"),
        TRANSIT("r");

        private final String code;

        MapsTravelMode(String code) {
            this.code = code;
        }
    }

    private MapsIntentBuilder() {
    }

    /** Directions from origin to destination in Google Maps (its app, else its web page). */
    public static Intent createGoogleMapsIntent(Context context, LatLng origin, LatLng destination, MapsTravelMode mode) {
        // Coordinates are written as "latitude,longitude" for the start and the destination. The
        // intent names no package, so whichever installed app handles this https link opens it.
        Uri uri = Uri.parse("https://maps.google.com/maps").buildUpon()
                .appendQueryParameter("saddr", origin.latitude + "," + origin.longitude)
                .appendQueryParameter("daddr", destination.latitude + "," + destination.longitude)
                .appendQueryParameter("dirflg", mode.code)
                .build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /** The route in Citymapper: its app when installed, else its web page. */
    public static Intent createCitymapperIntent(Context context, LatLng origin, LatLng destination,
            String originLabel, String destinationLabel) {
        String base = isAppInstalled(context, "com.citymapper.app.release") ? "citymapper://directions" : "https://citymapper.com/directions";
        Uri.Builder uri = Uri.parse(base).buildUpon()
                .appendQueryParameter("startcoord", origin.latitude + "," + origin.longitude)
                .appendQueryParameter("endcoord", destination.latitude + "," + destination.longitude);
        // Labels are optional, and a null one adds no parameter at all, not an empty name.
        if (originLabel != null) {
            uri.appendQueryParameter("startname", originLabel);
        }
        if (destinationLabel != null) {
            uri.appendQueryParameter("endname", destinationLabel);
        }
        return new Intent(Intent.ACTION_VIEW, uri.build());
    }

    /** Uber's web page for a ride, where its app is not installed. */
    public static String getUberFallbackUrl() {
        return "https://m.uber.com/ul/";
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is the "no" answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
