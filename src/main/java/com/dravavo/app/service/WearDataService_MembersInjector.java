/*
 * Fills the six manager fields of WearDataService in one static call. Each argument is stored as
 * given, null included, and replaces any earlier value. The fields must be visible to this package
 * for these assignments to compile.
 */
package com.dravavo.app.service;

import com.dravavo.app.manager.AgentAssistManager;
import com.dravavo.app.manager.AnalyticsManager;
import com.dravavo.app.manager.BroadcastManager;
import com.dravavo.app.manager.ConfigManager;
import com.dravavo.app.manager.MessageManager;
import com.dravavo.app.manager.TripManager;

/**
 * Sets WearDataService's injected fields, from its own package as Dagger's members injectors do.
 */
public final class WearDataService_MembersInjector {

    /**
     * Only the static method is used, so the class is never instantiated.
     */
    private WearDataService_MembersInjector() {
    }

    public static void injectMembers(WearDataService service, TripManager tripManager, ConfigManager configManager,
                                     BroadcastManager broadcastManager, AnalyticsManager analyticsManager,
                                     AgentAssistManager assistManager, MessageManager messageManager) {
        service.tripManager = tripManager;
        service.configManager = configManager;
        service.broadcastManager = broadcastManager;
        service.analyticsManager = analyticsManager;
        service.assistManager = assistManager;
        service.messageManager = messageManager;
    }
}
