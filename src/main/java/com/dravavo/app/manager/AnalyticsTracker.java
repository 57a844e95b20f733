package com.dravavo.app.manager;

import com.adobe.mobile.Analytics;

import java.util.Map;

/**
 * Adobe analytics of the phone app.
 */
public class AnalyticsTracker {

    public final AdobeAnalytics adobeAnalytics = new AdobeAnalytics();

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
