/*
 * Stand-in for Google Play services' ConnectionResult (play-services-base), under the field name
 * that the app reads (c, the error code), with the codes and their names that the navigation
 * reads. The device's Play services can't be had here.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;
    public static final int SERVICE_INVALID = 9;

    /** The code's name, as Play services writes it in its messages. */
    public static String getStatusString(int statusCode) {
        switch (statusCode) {
            case SUCCESS: return "SUCCESS";
            case SERVICE_MISSING: return "SERVICE_MISSING";
            case SERVICE_VERSION_UPDATE_REQUIRED: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case SERVICE_DISABLED: return "SERVICE_DISABLED";
            case SERVICE_INVALID: return "SERVICE_INVALID";
            // Only five codes get a name in this stub. Play services defines more, such as
            // SERVICE_UPDATING (18), which comes out here as UNKNOWN_ERROR_CODE(18).
            default: return "UNKNOWN_ERROR_CODE(" + statusCode + ")";
        }
    }

    public final int c;

    public ConnectionResult(int errorCode) {
        this.c = errorCode;
    }
}
