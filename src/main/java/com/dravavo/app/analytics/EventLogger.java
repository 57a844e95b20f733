/*
 * Wraps Analytics.trackAction. Plain events go without context data, and log does the same as
 * logEvent. Timed events copy their timings into an Object-valued map, the type trackAction takes.
 */
package com.dravavo.app.analytics;

import com.adobe.mobile.Analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's events to Adobe analytics as actions.
 */
public class EventLogger {

    public void logEvent(String name) {
        Analytics.trackAction(name, null);
    }

    public void log(String name) {
        logEvent(name);
    }

    /**
     * Each timing goes with the action as context data, in milliseconds.
     */
    public void logTimedEvent(String name, Map<String, Long> timings) {
        Map<String, Object> data = new HashMap<>(timings);
        Analytics.trackAction(name, data);
    }
}
