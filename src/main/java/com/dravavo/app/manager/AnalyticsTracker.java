/*
 * Turns the app's many tracking calls into Adobe Mobile states (page views) and actions. Each one
 * builds its context data as a fresh map. Most overloads only rename or forward to a few core
 * methods. The user properties set through setUserProperties are added only by the four-argument
 * enum-category trackEvent, which the category, interaction and EventCategory overloads reach.
 */
package com.dravavo.app.manager;

import com.adobe.mobile.Analytics;
import com.dravavo.app.enums.ProductType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adobe analytics of the phone app.
 */
public class AnalyticsTracker {

    /**
     * flush sends the hits that the Adobe library has queued but not yet sent.
     */
    public final AdobeAnalytics adobeAnalytics = new AdobeAnalytics();

    /**
     * Sends the page view as an Adobe state.
     */
    public void trackPage(String page) {
        // The state is sent with no context data.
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

    /** The action taken on the page, as the trip screens name it. */
    public void trackEvent(String page, String action) {
        trackAction(page, action);
    }

    /**
     * Sends the event as an Adobe action, the data's fields as its context data.
     */
    public void trackEvent(String event, JSONObject data) {
        Map<String, Object> contextData = new HashMap<>();
        // With null data the action is still sent, with an empty context map.
        if (data != null) {
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // opt gives each field's value as it stands, so a nested object goes in as a
                // JSONObject value and is not flattened.
                contextData.put(key, data.opt(key));
            }
        }
        Analytics.trackAction(event, contextData);
    }

    /** The same, under the name that the hotel check-out calls: its properties, map or error. */
    public void track(String event, Object properties) {
        // JSONObject fields are copied as in trackEvent. A Map has its keys turned to text, so key
        // 3 becomes "3" and a null key becomes "null". Any other non-null object goes in under
        // "error" as its toString. null sends an empty context.
        if (properties instanceof JSONObject) {
            trackEvent(event, (JSONObject) properties);
        } else {
            Map<String, Object> contextData = new HashMap<>();
            if (properties instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) properties).entrySet()) {
                    contextData.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            } else if (properties != null) {
                contextData.put("error", properties.toString());
            }
            Analytics.trackAction(event, contextData);
        }
    }

    /** "Yes" or "No", as the events' properties give a flag. */
    public static String toYesNo(Boolean flag) {
        // null counts as No, since only Boolean.TRUE gives "Yes".
        return Boolean.TRUE.equals(flag) ? "Yes" : "No";
    }

    /** The same, under the name that the transit screens call. */
    public void trackEventWithProperties(String event, JSONObject properties) {
        trackEvent(event, properties);
    }

    public void trackEvent(String event) {
        // The cast picks the JSONObject overload; without it, a plain null would match both
        // trackEvent(String, String) and trackEvent(String, JSONObject).
        trackEvent(event, (JSONObject) null);
    }

    /** The same, under the name that the flight search calls. */
    public void trackEventWithData(String event, JSONObject data) {
        trackEvent(event, data);
    }

    /** A page view with its context data (none when null), as the flight screens send it. */
    public void trackScreen(String screen, Map<String, Object> data) {
        Analytics.trackState(screen, data);
    }

    public void trackPage(String page, Map<String, Object> data) {
        trackScreen(page, data);
    }

    public void trackPageView(String pageName, Map<String, Object> data) {
        trackScreen(pageName, data);
    }

    /** An action with no page, as the flight results send it. */
    public void trackAction(String action) {
        Analytics.trackAction(action, null);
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
        // category must be non-null, because its name() is read.
        contextData.put("category", category.name());
        contextData.put("label", label);
        Analytics.trackAction(action, contextData);
    }

    /**
     * A rail screen's event (the rail calendar's journey type and confirmation).
     */
    public void trackVenue(String action, String label) {
        // Forwards to trackAction(page, action), so label is sent as the Adobe action and action
        // goes under "page".
        trackAction(action, label);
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
        // properties must be non-null. Any "page" or "label" key in it is overwritten by the
        // screen name and label.
        Map<String, Object> contextData = new HashMap<>(properties);
        contextData.put("page", screen.name());
        contextData.put("label", label);
        Analytics.trackAction(action, contextData);
    }

    /** A click on the page, as an action. */
    public void trackClick(String page, String link) {
        // The link is sent as the action, with page under "page".
        trackAction(page, link);
    }

    /** An error shown on the screen, as an action with its text. */
    public void trackError(analytics.AnalyticsScreen screen, String name, String message) {
        Map<String, Object> contextData = new HashMap<>();
        contextData.put("page", screen.name());
        contextData.put("error", message);
        Analytics.trackAction(name, contextData);
    }

    /** An error shown on a page, as an action with its text. */
    public void trackError(Enum<?> page, String name, String message) {
        Map<String, Object> contextData = new HashMap<>();
        contextData.put("page", page.name());
        contextData.put("error", message);
        Analytics.trackAction(name, contextData);
    }

    /** A view of the page, as a state, with its data. */
    public void trackView(Enum<?> page, String name, Map<String, ?> data) {
        // data must be non-null. A "page" key in it is replaced by the enum's name.
        Map<String, Object> contextData = new HashMap<>(data);
        contextData.put("page", page.name());
        Analytics.trackState(name, contextData);
    }

    /** A choice the user made (a room), as an action with its data. */
    public void sendSelectData(String action, Map<String, ?> data) {
        Analytics.trackAction(action, new HashMap<>(data));
    }

    /** A choice with a flag that goes with it (add-ons offered), as an action. */
    public void trackSelectFlag(String action, String label, boolean flag) {
        Map<String, Object> contextData = new HashMap<>();
        contextData.put("label", label);
        // The flag is stored as a Boolean object, not as text.
        contextData.put("flag", flag);
        Analytics.trackAction(action, contextData);
    }

    /** An event of that category with the text it is about. */
    public void trackEventWithValue(unnamed.EventCategory category, String action, String value) {
        // The exact-type overload trackEvent(EventCategory, String, String) is chosen, so value
        // becomes the label and the user's properties are added.
        trackEvent(category, action, value);
    }

    /** Whether a room keeps the travel policy, and the violations it has. */
    public static Map<String, Object> violationParams(String policyStatus, List<String> violations) {
        Map<String, Object> data = new HashMap<>();
        data.put("policyStatus", policyStatus);
        // violations must be non-null. For example, ["price", "class"] becomes "price|class", and
        // an empty list becomes "".
        data.put("violations", String.join("|", violations));
        return data;
    }

    public Map<String, Object> buildTravelerParams(String policyStatus, List<String> violations) {
        return violationParams(policyStatus, violations);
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
        // For example, slot 5 puts value under the key "&&c5".
        data.put("&&c" + slot, value);
    }

    /**
     * Puts the value in the eVar of the slot.
     */
    public static void setContextData(Map<String, Object> data, int slot, String value) {
        // For example, slot 12 puts value under the key "&&v12".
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

    // The navigation's and the home's names (their EventCategory enums, screens and events).

    /** Events tracked but not yet sent; dropped when the session ends. */
    public final List<String> pendingEvents = new ArrayList<>();

    /** The user's properties that go with each event; all null when the session ends. */
    private final Map<String, Object> userProperties = new HashMap<>();

    public void trackEvent(unnamed.EventCategory category, String action, String label) {
        // Goes on with null data, so the context holds only category, label and the user's
        // properties.
        trackEvent(category, action, label, null);
    }

    public void trackEvent(Enum<?> category, String action, Map<String, Object> data) {
        // The label is null, but the "label" key is still put in with a null value.
        trackEvent(category, action, null, data);
    }

    public void trackEvent(Enum<?> category, String action, String label, Map<String, ?> data) {
        // Caller data is copied, so the caller's map is never changed.
        Map<String, Object> contextData = data == null ? new HashMap<>() : new HashMap<>(data);
        contextData.put("category", category.name());
        contextData.put("label", label);
        // Added last, so a stored user property replaces a same-named key from data, category or
        // label. For example, a data "userId" of "9" gives way to the stored one.
        contextData.putAll(userProperties);
        Analytics.trackAction(action, contextData);
    }

    public void trackInteraction(Enum<?> category, String action, String label, Map<String, Object> data) {
        trackEvent(category, action, label, data);
    }

    public void trackAction(Enum<?> category, String action, Map<String, Object> data) {
        trackEvent(category, action, null, data);
    }

    public void trackScreen(String screen) {
        trackPage(screen);
    }

    /** The values that go with every tracked event: the user's properties. */
    public Map<String, Object> defaultParams() {
        // A copy, so changes by the caller don't reach the stored properties.
        return new HashMap<>(userProperties);
    }

    /** An event with the values of the bundle as its context data. */
    public void logEvent(String event, Bundle values) {
        Map<String, Object> contextData = new HashMap<>();
        // values must be non-null. Each key's value is copied as it is, whatever its type.
        for (String key : values.keySet()) {
            contextData.put(key, values.get(key));
        }
        Analytics.trackAction(event, contextData);
    }

    public void setUserProperties(String userId, String companyId, String productId, String locale,
                                  String pointOfSale, String scope) {
        // The two arrays are matched by index, so names and parameters must stay in the same
        // order.
        String[] names = {"userId", "companyId", "productId", "locale", "pointOfSale", "scope"};
        String[] values = {userId, companyId, productId, locale, pointOfSale, scope};
        for (int i = 0; i < names.length; i++) {
            // A null removes the key instead of storing null. For example, ("7", null, ...) keeps
            // userId "7" and drops any earlier companyId.
            if (values[i] == null) {
                userProperties.remove(names[i]);
            } else {
                userProperties.put(names[i], values[i]);
            }
        }
    }
}
