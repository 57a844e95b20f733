/*
 * Fills the five manager fields of MessageUpdateService in one static call. Each argument is
 * stored as given, null included, and replaces any earlier value. The fields must be visible to
 * this package for the assignments to compile.
 */
package com.dravavo.app.service;

import com.dravavo.app.manager.AgentAssistManager;
import com.dravavo.app.manager.AnalyticsManager;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.ConfigManager;
import com.dravavo.app.manager.TripManager;

/**
 * Sets MessageUpdateService's injected fields, from its own package as Dagger's members injectors
 * do.
 */
public final class MessageUpdateService_MembersInjector {

    /**
     * Only the static method is used, so the class is never instantiated.
     */
    private MessageUpdateService_MembersInjector() {
    }

    public static void injectMembers(MessageUpdateService service, TripManager tripManager, AuthManager authManager,
                                     ConfigManager configManager, AgentAssistManager assistManager,
                                     AnalyticsManager analyticsManager) {
        service.tripManager = tripManager;
        service.authManager = authManager;
        service.configManager = configManager;
        service.assistManager = assistManager;
        service.analyticsManager = analyticsManager;
    }
}
