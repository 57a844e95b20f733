/*
 * A start-up hook for analytics that the application calls once; initialize takes no arguments and
 * returns nothing.
 */
package com.dravavo.app.manager;

/**
 * The app's analytics set-up. Started by DravavoApplication.initialize() as the app starts; nothing of it
 * is loaded before its screens are used.
 */
public class AnalyticsManager {

    public void initialize() {
    }
}
