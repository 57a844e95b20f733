/*
 * Static shortcuts that fetch the app component's analytics tracker on each call and pass events
 * to it; trackPage passes the page and action to trackAction.
 */
package com.dravavo.app.ui.viewadapter.tripcard;

import com.dravavo.app.manager.DravavoApplication;

/** The trip cards' analytics, as the attach cards call it: the app's tracker. */
final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    static void trackEvent(String event) {
        DravavoApplication.getComponent().getAnalyticsTracker().trackEvent(event);
    }

    static void trackPage(String page, String action) {
        DravavoApplication.getComponent().getAnalyticsTracker().trackAction(page, action);
    }
}
