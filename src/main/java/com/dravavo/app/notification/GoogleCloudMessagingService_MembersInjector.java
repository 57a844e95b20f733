/*
 * Copies three collaborators into the service's fields in one static call. Each argument is stored
 * as given, with no null check, and replaces any earlier value. The fields must be visible to this
 * package for the assignments to compile.
 */
package com.dravavo.app.notification;

import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.manager.BroadcastManager;
import com.dravavo.app.manager.SessionManager;

/**
 * Sets GoogleCloudMessagingService's injected fields, from its own package as Dagger's members
 * injectors do.
 */
public final class GoogleCloudMessagingService_MembersInjector {

    /**
     * Only the static method is used, so the class is never instantiated.
     */
    private GoogleCloudMessagingService_MembersInjector() {
    }

    public static void injectMembers(GoogleCloudMessagingService service, BroadcastManager localBroadcaster,
                                     SessionManager sessionManager, AnalyticsTracker analyticsManager) {
        service.localBroadcaster = localBroadcaster;
        service.sessionManager = sessionManager;
        service.analyticsManager = analyticsManager;
    }
}
