/*
 * Copies seven dependencies into a BaseActivity by plain field assignment; since it sits in
 * BaseActivity's package, the fields need only package access. It holds no state and cannot be
 * instantiated.
 */
package com.dravavo.app.activity;

import com.dravavo.app.manager.ActivityCleanup;
import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.BroadcastManager;
import com.dravavo.app.manager.ConfigManager;
import com.dravavo.app.manager.ImageCache;
import com.dravavo.app.manager.PermissionManager;

/**
 * Sets BaseActivity's injected fields, from its own package as Dagger's members injectors do.
 */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    /**
     * Each argument goes straight to its field with no checks: a null argument leaves that field
     * null, and a second call replaces every field.
     */
    public static void injectMembers(BaseActivity activity, ActivityCleanup activityCleanup, ConfigManager configManager,
                                     PermissionManager appState, ImageCache preferenceStore,
                                     BroadcastManager receiverRegistry, AnalyticsTracker analyticsTracker,
                                     AuthManager userSession) {
        activity.activityCleanup = activityCleanup;
        activity.configManager = configManager;
        activity.appState = appState;
        activity.preferenceStore = preferenceStore;
        activity.receiverRegistry = receiverRegistry;
        activity.analyticsTracker = analyticsTracker;
        activity.userSession = userSession;
    }
}
