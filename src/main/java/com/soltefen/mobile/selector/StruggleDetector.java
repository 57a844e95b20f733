/*
 * Routes interaction events to struggle rules and keeps the recent event history that some of
 * those rules count over. The constructor reads a per-struggle-type configuration. It first
 * creates one event queue for each trigger type that an enabled struggle needs, then builds one
 * rule for each enabled type, grouped by the trigger that feeds it. onEvent records each event,
 * and getRules hands out the rules for a trigger; each rule exposes accept to test an event and
 * act to attach a struggle to it. The rage-click and tilt rules hold the same deques that onEvent
 * fills. A screen-level event also empties the touch queue.
 */
package com.soltefen.mobile.selector;

import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import com.soltefen.mobile.gesture.GestureType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.selector.BaseStruggleRule.TriggerRecord;
import com.soltefen.mobile.viewinfo.Event;
import com.soltefen.mobile.viewinfo.StruggleEvent;
import com.soltefen.mobile.viewinfo.StruggleEvent.StruggleType;
import com.soltefen.mobile.viewinfo.Trigger.TriggerType;

import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;

public class StruggleDetector {

    /**
     * Number of ancestor levels ZoomDetector searches for a zoomable parent.
     */
    public static final int ZOOM_PARENT_DEPTH = 3;
    /**
     * Number of ancestor levels DeadClickDetector searches for a click listener.
     */
    public static final int MAX_PARENT_DEPTH = 5;
    public static final Logger LOGGER = LogFactory.getLogger(StruggleHandler.class);

    /**
     * Holds a queue only for triggers used by an enabled struggle type, so lookups return null for
     * the rest. The rage-click and tilt rules keep references to these same deques.
     */
    public final Map<TriggerType, Deque<TriggerRecord>> eventsByTrigger = new HashMap<>();
    /**
     * Each collection is a LinkedHashSet filled in StruggleType.values() order, so iterating a
     * trigger's rules follows that order.
     */
    public final Map<TriggerType, Collection<StruggleRule>> rulesByTrigger;
    /**
     * Maps screen-level triggers to Touch; onEvent uses this to reset touch history when the
     * screen changes.
     */
    public static final Map<TriggerType, TriggerType> parentTriggers = getParentTriggers();

    public static Logger getLogger() {
        return LOGGER;
    }

    public interface StruggleRule {
        boolean accept(Event event);
        void act(Event event);
    }

    public final StruggleRule createZoomRule() {
        return new ZoomDetector(this);
    }

    public final StruggleRule createDeadClickRule() {
        return new DeadClickDetector(this);
    }

    public final StruggleRule createBlankPageRule() {
        return new BlankPageDetector(this);
    }

    public final StruggleRule createRageClickRule(Map<StruggleType, StruggleConfig> configurations) {

        // Rage click needs a threshold, a time window and an area tolerance, so a missing config
        // throws here instead of building a rule.
        StruggleConfig rageClickConfig = configurations.get(StruggleType.RAGE_CLICK);
        if (rageClickConfig == null){
            throw new NullPointerException("RageClick config is null");
        }
        // Captures the touch queue built by initEventQueues, which relies on the queues existing
        // before rules are created, as the constructor ensures.
        Deque<TriggerRecord> events = eventsByTrigger.get(TriggerType.Touch);
        return new BaseStruggleRule(events, rageClickConfig.eventThreshold, rageClickConfig.timeWindow) {

            @Override
            public boolean accept(Event event) {
                // The base-class check is reached only for taps and long presses on a non-null
                // view that is not a WebView.
                boolean accept = isNotWebView(event.getView()) && isClickGesture(event.getGestureType());
                return accept && super.accept(event);
            }

            private boolean isClickGesture(GestureType gestureType) {
                return GestureType.Tap == gestureType || GestureType.LongPress == gestureType;
            }

            public final boolean isNotWebView(View view) {
                return view != null && !(view instanceof WebView);
            }

            @Override
            public void act(Event event) {
                // Unlike the single-event rules, this struggle carries the base class's detection
                // flag and event count instead of a fixed true and null.
                event.addStruggleEvent(new StruggleEvent(StruggleType.RAGE_CLICK, isDetected(), getEventCount()));
            }

            @Override
            public void removeInvalidEvents() {

                super.removeInvalidEvents();
                // After the base-class pruning, touch records whose view is null or no longer
                // VISIBLE are removed, so they cannot count towards a rage click.
                Deque<TriggerRecord> events = getEvents();
                if (!events.isEmpty()) {
                    Iterator<TriggerRecord> iter = events.iterator();
                    while (iter.hasNext()) {
                        TriggerRecord record = iter.next();
                        boolean shouldRemove = record.getView() == null || record.getView().getVisibility() != View.VISIBLE;
                        if (shouldRemove){
                            StruggleDetector.getLogger().log('d', "removeInvalidEvents - view not visible ");
                            iter.remove();
                        }
                    }
                }
            }
            @Override
            public boolean areEventsClustered() {

                Deque<TriggerRecord> events = getEvents();
                // The last touch defines the target area. Every record, including the last one,
                // must lie fully inside that area once it is grown.
                Rect triggerRect = events.getLast().getBounds();
                // grow the last event's bounds by the configured percentage on each side
                double delta = rageClickConfig.areaTolerance * 0.01;
                // Example: with areaTolerance 20 and last bounds of 100x50, delta is 0.2, deltaX
                // is 20 and deltaY is 10. inset(-20, -10) then grows the rect to 140x70 around the
                // same center. The int casts truncate, so very small views may not grow at all.
                int deltaX = (int) (triggerRect.width() * delta);
                int deltaY = (int) (delta * triggerRect.height());
                triggerRect.inset(-1 * deltaX, -1 * deltaY);
                for (TriggerRecord record : events) {
                    // A single record outside the grown rect makes the touches not clustered.
                    if (!triggerRect.contains(record.getBounds())){
                        return false;
                    }
                }

                return true;
            }

            @Override
            public String toString() {
                return "rageClick" +  super.toString();
            }
        };
    }

    public final StruggleRule createTooManyTiltsRule(final Map<StruggleType, StruggleConfig> configurations) {
        StruggleConfig tooManyTiltsConfig = configurations.get(StruggleType.TOO_MANY_TILTS);
        if (tooManyTiltsConfig == null){
            throw new NullPointerException("Too Many Tilt configuration is null");
        }
        Deque<TriggerRecord> events = eventsByTrigger.get(TriggerType.Tilt);
        return new BaseStruggleRule(events, tooManyTiltsConfig.eventThreshold, tooManyTiltsConfig.timeWindow) {

            // Tilt records are not compared by position, so every set of tilts is reported as
            // clustered.
            @Override
            public boolean areEventsClustered() {
                return true;
            }

            @Override
            public void act(Event event) {
                StruggleDetector.getLogger().log('d', "Tilt action %s", StruggleType.TOO_MANY_TILTS);
                event.addStruggleEvent(new StruggleEvent(StruggleType.TOO_MANY_TILTS, isDetected(), getEventCount()));
            }

            @Override
            public String toString() {
                return "tooManyTilts" +  "H";
            }
        };
    }

    /**
     * The zoom, dead-click and blank-page rules need no config, while the rage-click and tilt
     * rules read thresholds from configurations and throw if theirs is missing. Any other type
     * logs an error and returns null.
     */
    public final StruggleRule createRule(Map<StruggleType, StruggleConfig> configurations, StruggleType struggleType) {

        switch (struggleType) {
            case ZOOM:
                return createZoomRule();
            case DEAD_CLICK:
                return createDeadClickRule();
            case RAGE_CLICK:
                return createRageClickRule(configurations);
            case TOO_MANY_TILTS:
                return createTooManyTiltsRule(configurations);
            case BLANK_PAGE:
                return createBlankPageRule();
            default:
                LOGGER.log('e', "StruggleType not cover %s", struggleType.name());
                return null;
        }
    }

    public static Map<StruggleType, TriggerType> getStruggleTriggers(){

        // Rage click, dead click and zoom all feed on Touch events, so they share one queue and
        // one rule collection. A new map is built on each call.
        Map<StruggleType, TriggerType> triggers = new HashMap<>();
        triggers.put(StruggleType.RAGE_CLICK, TriggerType.Touch);
        triggers.put(StruggleType.DEAD_CLICK, TriggerType.Touch);
        triggers.put(StruggleType.ZOOM, TriggerType.Touch);
        triggers.put(StruggleType.TOO_MANY_TILTS, TriggerType.Tilt);
        triggers.put(StruggleType.BLANK_PAGE, TriggerType.Activity);
        return triggers;
    }

    public static Map<TriggerType, TriggerType> getParentTriggers(){

        Map<TriggerType, TriggerType> triggers = new HashMap<>();
        // A new Activity, Fragment, screen name or Dialog counts as a screen change that clears
        // the touch history.
        triggers.put(TriggerType.Activity, TriggerType.Touch);
        triggers.put(TriggerType.Fragment, TriggerType.Touch);
        triggers.put(TriggerType.StartScreenName, TriggerType.Touch);
        triggers.put(TriggerType.Dialog, TriggerType.Touch);
        return triggers;
    }

    public Collection<StruggleRule> getRules(TriggerType triggerType) {

        // Returns null, not an empty collection, when no enabled struggle uses the trigger.
        if (rulesByTrigger.containsKey(triggerType)) {

            return rulesByTrigger.get(triggerType);
        } else {
            return null;
        }
    }

    public Deque<TriggerRecord> getEvents(TriggerType triggerType) {
        return eventsByTrigger.get(triggerType);
    }

    public void onEvent(Event event, TriggerType trigger) {

        // Triggers without a queue are not recorded, but the parent reset below still happens for
        // them.
        Deque<TriggerRecord> events = eventsByTrigger.get(trigger);
        if (events != null) {
            TriggerRecord record = new TriggerRecord(event);
            events.add(record);
            LOGGER.log('d', "event added %s for trigger %s", record, trigger);
        }

        // Example: an Activity event empties the Touch queue, so taps before a screen change never
        // combine with taps after it into a rage click.
        TriggerType parentTriggerType = parentTriggers.get(trigger);
        if (parentTriggerType != null){
            Deque<TriggerRecord> parentEvents = eventsByTrigger.get(parentTriggerType);
            if (parentEvents != null){
                parentEvents.clear();
            }
        }
    }

    public StruggleDetector(Map<StruggleType, StruggleConfig> configurations) {

        // The queues must exist before any rule is created, because createRageClickRule and
        // createTooManyTiltsRule capture their deques from eventsByTrigger.
        initEventQueues(configurations);

        rulesByTrigger = new HashMap<>();
        Map<StruggleType, TriggerType> struggleTriggers = getStruggleTriggers();

        for (StruggleType struggleType : StruggleType.values()) {

            StruggleConfig config = configurations.get(struggleType);
            // A missing or disabled config gets neither a queue nor a rule.
            if (config == null || !config.enabled){
                continue; // struggle type not enabled
            }

            TriggerType triggerMethod = struggleTriggers.get(struggleType);
            // The first enabled type for a trigger creates its collection, and later types join
            // that same collection.
            Collection<StruggleRule> rules = rulesByTrigger.get(triggerMethod);
            if (rules == null) {
                rules = new LinkedHashSet<>();
                rulesByTrigger.put(triggerMethod, rules);
            }
            rules.add(createRule(configurations, struggleType));
        }
    }

    public final void initEventQueues(Map<StruggleType, StruggleConfig> configurations) {

        // Clearing first means a repeated call starts from an empty map.
        eventsByTrigger.clear();
        Map<StruggleType, TriggerType> struggleTriggers = getStruggleTriggers();

        for (StruggleType type : StruggleType.values()) {

            StruggleConfig config = configurations.get(type);
            if (config == null || !config.enabled){
                continue; // struggle type not enabled
            }

            TriggerType triggerMethod = struggleTriggers.get(type);
            if (triggerMethod == null){
                throw new NullPointerException(String.format("No trigger method for type %s", triggerMethod));
            }
            // Struggle types that share a trigger get one queue, created by the first of them.
            if (!eventsByTrigger.containsKey(triggerMethod)) {
                eventsByTrigger.put(triggerMethod, new LinkedList<TriggerRecord>());
            }
        }
    }

}
