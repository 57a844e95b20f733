/*
 * Stand-in for Google Play services' ConnectionResult (play-services-base), under the field name
 * that the app reads (c, the error code). The device's Play services can't be had here.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    public final int c;

    public ConnectionResult(int errorCode) {
        this.c = errorCode;
    }
}
