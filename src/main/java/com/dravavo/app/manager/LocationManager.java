/*
 * Gives a screen the device's last known location without asking for new fixes. requestLocation
 * reads the GPS provider and then the network provider through the system location service, and
 * answers its listener synchronously on the caller's thread. requestLocationUpdate wraps the same
 * lookup and maps its two outcomes onto the update callbacks. The last listener given is kept in
 * one field, which each request replaces and stopUpdates clears.
 */
package com.dravavo.app.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

/**
 * The device location that the app's screens use. Started by DravavoApplication.initialize() as the app starts; nothing of it
 * is loaded before its screens are used.
 */
public class LocationManager {

    public enum Accuracy {
        HIGH,
        LOW
    }

    /** How many fixes a screen asks for. */
    public enum RequestMode {
        SINGLE
    }

    public enum LocationError {
        UNAVAILABLE
    }

    /** Where a screen gets the location it asked for. */
    public interface LocationListener {
        default void onLocationChanged(Location location) {
        }

        default void onLocationResult(LocationError locationError, Location location) {
        }

        default void onLocationError() {
        }

        /** The fix that requestLocationUpdate asked for. */
        default void onLocationUpdated(Location location) {
        }

        /** No fix: the error, with the last known location if any. */
        default void onLocationFailed(LocationError locationError, Location lastLocation) {
        }

        default void onLocationSearchCancelled() {
        }
    }

    private LocationListener listener;

    public void initialize() {
    }

    /**
     * The device's last known location, from GPS for high accuracy (then the network), given to
     * the listener; without one the listener hears of the error.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(Accuracy accuracy, LocationListener listener) {
        this.listener = listener;
        // The system service is looked up again on every request through the application context,
        // so the manager holds no reference to it between calls.
        android.location.LocationManager system = (android.location.LocationManager)
                DravavoApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // GPS is tried only for HIGH. A LOW request, or a HIGH request with no GPS fix, falls
            // back to the network provider's last fix, which may itself be null.
            if (accuracy == Accuracy.HIGH) {
                location = system.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
            }
            if (location == null) {
                location = system.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing location permission (SecurityException) or an unknown provider
            // (IllegalArgumentException) counts as no location, so the caller hears
            // onLocationError instead of getting an exception.
            location = null;
        }
        // When a null listener is passed in, the call ends after the lookup and nothing is
        // reported.
        if (this.listener == null) {
            return;
        }
        if (location != null) {
            // The error argument is always null on success, and either outcome is delivered before
            // requestLocation returns.
            this.listener.onLocationResult(null, location);
        } else {
            this.listener.onLocationError();
        }
    }

    /**
     * The device's location for the listener: its last known fix (requestLocation's), or the
     * failure.
     */
    public void requestLocationUpdate(RequestMode mode, final LocationListener listener) {
        // The wrapper turns a found location into onLocationUpdated, and no location into
        // onLocationFailed with UNAVAILABLE and a null last location; the lookup always uses HIGH
        // accuracy.
        requestLocation(Accuracy.HIGH, new LocationListener() {
            @Override
            public void onLocationResult(LocationError locationError, Location location) {
                listener.onLocationUpdated(location);
            }

            @Override
            public void onLocationError() {
                listener.onLocationFailed(LocationError.UNAVAILABLE, null);
            }
        });
    }

    /** The screen that asked no longer hears of locations. */
    public void stopUpdates() {
        listener = null;
    }
}
