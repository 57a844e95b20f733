/*
 * Bundles the session, base URL and broadcast managers fixed at construction, plus one field that
 * screens write as they resume; initialize clears that field.
 */
package com.dravavo.app.manager;

/**
 * The app's configuration as the screens see it: the session, the base URLs and the last screen
 * that was resumed.
 */
public class ConfigManager {

    public final AuthManager userSession;
    public final BaseUrlsManager baseUrlManager;
    public final BroadcastManager broadcastManager;
    /**
     * Stays null after initialize until a screen writes its class here.
     */
    public Class<?> lastResumedActivity;

    public ConfigManager(AuthManager userSession, BaseUrlsManager baseUrlManager, BroadcastManager broadcastManager) {
        this.userSession = userSession;
        this.baseUrlManager = baseUrlManager;
        this.broadcastManager = broadcastManager;
    }

    /**
     * Nothing of the last run is kept: the first resumed screen is recorded anew.
     */
    public void initialize() {
        lastResumedActivity = null;
    }

    /**
     * Every screen of the app counts when it is opened.
     */
    public boolean isTrackedActivity(Class<?> activityClass) {
        // Only a null class is not tracked; any screen class at all yields true.
        return activityClass != null;
    }
}
