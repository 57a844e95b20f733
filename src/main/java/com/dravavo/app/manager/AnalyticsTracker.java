package com.dravavo.app.manager;

import com.adobe.mobile.Analytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adobe analytics of the phone app.
 */
public class AnalyticsTracker {

    public final AdobeAnalytics adobeAnalytics = new AdobeAnalytics();

    /**
     * Sends the page view as an Adobe state.
     */
    public void trackPage(String page) {
        Analytics.trackState(page, null);
    }

    /**
     * Sends the action as an Adobe action, with the page it was taken on.
     */
    public void trackAction(String page, String action) {
        Map<String, Object> contextData = new HashMap<>();
        contextData.put("page", page);
        Analytics.trackAction(action, contextData);
    }

    /**
     * Sends the event as an Adobe action, the data's fields as its context data.
     */
    public void trackEvent(String event, JSONObject data) {
        Map<String, Object> contextData = new HashMap<>();
        if (data != null) {
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                contextData.put(key, data.opt(key));
            }
        }
        Analytics.trackAction(event, contextData);
    }

    /**
     * Puts the value in the prop of the slot.
     */
    public static void setStateData(Map<String, Object> data, int slot, String value) {
        data.put("&&c" + slot, value);
    }

    /**
     * Puts the value in the eVar of the slot.
     */
    public static void setContextData(Map<String, Object> data, int slot, String value) {
        data.put("&&v" + slot, value);
    }

    /**
     * The hits that Adobe's library queues.
     */
    public static class AdobeAnalytics {
        public void flush() {
            Analytics.sendQueuedHits();
        }
    }
}
