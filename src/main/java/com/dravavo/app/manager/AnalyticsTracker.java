package com.dravavo.app.manager;

import com.adobe.mobile.Analytics;
import com.dravavo.app.enums.ProductType;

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

    /** The same, under the name that the transit screens call. */
    public void trackEventWithProperties(String event, JSONObject properties) {
        trackEvent(event, properties);
    }

    public void trackEvent(String event) {
        trackEvent(event, null);
    }

    /** The same as trackPage, under the names that the transit screens call. */
    public void trackState(String pageName) {
        trackPage(pageName);
    }

    public void trackPageView(String pageName) {
        trackPage(pageName);
    }

    /**
     * Sends the event as an Adobe action of the product's category, with its label as context data.
     */
    public void trackEvent(ProductType category, String action, String label) {
        Map<String, Object> contextData = new HashMap<>();
        contextData.put("category", category.name());
        contextData.put("label", label);
        Analytics.trackAction(action, contextData);
    }

    /**
     * The analytics session: the Adobe visitor's id.
     */
    public String getSessionId() {
        return com.adobe.mobile.Visitor.getMarketingCloudId();
    }

    /**
     * Sends the event as an Adobe action on the screen, the properties as its context data.
     */
    public void trackEvent(analytics.AnalyticsScreen screen, String action, String label, Map<String, String> properties) {
        Map<String, Object> contextData = new HashMap<>(properties);
        contextData.put("page", screen.name());
        contextData.put("label", label);
        Analytics.trackAction(action, contextData);
    }

    /** A click on the page, as an action. */
    public void trackClick(String page, String link) {
        trackAction(page, link);
    }

    /** An error shown on the screen, as an action with its text. */
    public void trackError(analytics.AnalyticsScreen screen, String name, String message) {
        Map<String, Object> contextData = new HashMap<>();
        contextData.put("page", screen.name());
        contextData.put("error", message);
        Analytics.trackAction(name, contextData);
    }

    /** A message shown on the screen, as an action with its text. */
    public void trackMessage(analytics.AnalyticsScreen screen, String name, String message) {
        Map<String, Object> contextData = new HashMap<>();
        contextData.put("page", screen.name());
        contextData.put("message", message);
        Analytics.trackAction(name, contextData);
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
