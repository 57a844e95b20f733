/*
 * Stand-in for the Google Places API constant (play-services-places), under the obfuscated name
 * that the app reads (k.c, the API that a GoogleApiClient is built with). The device's Play
 * services can't be had here.
 */
package com.google.android.gms.location.places;

public final class k {

    public static final Object c = new Object();

    private k() {
    }
}
