/*
 * A static helper with no instances that copies three injected services into a trip summary
 * screen.
 */
package com.dravavo.app.activity.trips;

import com.dravavo.app.common.config.store.ConfigStore;
import com.dravavo.app.manager.AuthTokenManager;
import com.dravavo.app.manager.TransitTracker;

/**
 * Sets the trip summary screens' injected fields, from their own package as Dagger's members
 * injectors do.
 */
public final class BaseTripSummaryActivity_MembersInjector {

    private BaseTripSummaryActivity_MembersInjector() {
    }

    /**
     * Writes the fields directly, which needs them visible in this package; each call overwrites
     * the earlier values.
     */
    public static void injectMembers(BaseTripSummaryActivity activity, TransitTracker transitTracker, ConfigStore appConfig,
                                     AuthTokenManager authManager) {
        activity.transitTracker = transitTracker;
        activity.appConfig = appConfig;
        activity.authManager = authManager;
    }
}
