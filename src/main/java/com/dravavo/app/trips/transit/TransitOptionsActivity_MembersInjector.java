/*
 * Assigns the two managers straight into TransitOptionsActivity's fields. Because this class is in
 * the same package, those fields can be package-private. It must run before the activity first
 * uses either manager.
 */
package com.dravavo.app.trips.transit;

import com.dravavo.app.manager.FragmentRequestManager;
import com.dravavo.app.manager.LocationManager;

/**
 * Sets TransitOptionsActivity's injected fields, from its own package as Dagger's members
 * injectors do.
 */
public final class TransitOptionsActivity_MembersInjector {

    private TransitOptionsActivity_MembersInjector() {
    }

    /**
     * Both values are stored as given, with no null check, and any earlier values are overwritten.
     */
    public static void injectMembers(TransitOptionsActivity activity, LocationManager locationManager,
                                     FragmentRequestManager fragmentRequestManager) {
        activity.locationManager = locationManager;
        activity.fragmentRequestManager = fragmentRequestManager;
    }
}
