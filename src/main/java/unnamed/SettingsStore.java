/*
 * Keeps settings snapshots and lets callers change them through an Editor builder. An Editor
 * collects fields, some of them converted from string entries by toMap with a key function and a
 * value function. build() passes the Editor and the current snapshot to the Reducer, which returns
 * the next state. The first build sets initialState and currentState without reporting anything.
 * Each later build replaces currentState and reports it to Analytics, while publish() restores the
 * first snapshot and reports it.
 */
package unnamed;

import static crypto.strings.StringDecoder.decode;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SettingsStore<S extends SettingsStore.Settings> {
    public static final Logger4 DEFAULTS_MARKER = new NoopLogger(0);
    /**
     * Shared entry functions that the Editor setters pass to toMap in pairs: one gives the key and
     * the other the value for each entry.
     */
    public static final Function2<Map.Entry<String, String>, String> lowerCaseKeyFunction = new ValueOrDefaultKeyFunction(0);
    public static final Function2<Map.Entry<String, String>, String> valueFunction = new ValueOrFallbackKeyFunction(0);
    public static final Function2<Map.Entry<String, String>, String> keyFunction = new EntryExtractor(0);
    public static final Function2<Map.Entry<String, String>, String> lowerCaseKeyFunction2 = new LowerCaseKeyFunction(0);
    public static final Function2<Map.Entry<String, String>, String> valueNormalizer = new NormalizedValueFunction(0);
    public S initialState;
    /**
     * volatile, so a snapshot assigned by build or publish on one thread is seen by readers on
     * other threads. It stays null until the first build.
     */
    public volatile S currentState;
    /**
     * Reducer called by Editor.build with the editor and the previous snapshot; whatever it
     * returns becomes the new state.
     */
    public Reducer<SettingsStore<S>.Editor, S, S> stateFactory;

    public SettingsStore(Reducer<SettingsStore<S>.Editor, S, S> reducer) {
        stateFactory = reducer;
    }

    public static Map<String, String> toMap(Collection<? extends Map.Entry<String, String>> collection, Function2<Map.Entry<String, String>, String> function, Function2<Map.Entry<String, String>, String> function2) {
        // The capacity size × 4 / 3 lets the map hold all entries at the default 0.75 load factor
        // without resizing. For example, 6 entries give 8 buckets with a threshold of 6. When two
        // entries map to the same key, the later one wins.
        HashMap hashMap = new HashMap(collection.size() * 4 / 3);
        for (Map.Entry<String, String> entry : collection) {
            hashMap.put(function.apply(entry), function2.apply(entry));
        }
        // Copies into a second HashMap, so the caller receives a map separate from the one filled
        // above.
        return new HashMap(hashMap);
    }

    public static SettingsStore<Settings>.Editor getLabels() {
        // The new store can be reached only through the returned empty Editor, whose build()
        // returns it.
        SettingsStore labelsReducer = new SettingsStore(new DefaultReducer(0));
        return labelsReducer.new Editor();
    }

    public static <S extends Settings> SettingsStore<S>.Editor editor(Reducer<SettingsStore<S>.Editor, S, S> reducer) {
        // Same as getLabels, but with the caller's reducer: a fresh store with no state, returned
        // through an empty Editor.
        SettingsStore settingsStore = new SettingsStore(reducer);
        return settingsStore.new Editor();
    }

    public static String normalizedKey(Map.Entry<String, String> entry) {
        return Strings.normalize(entry.getKey());
    }

    public static String lowerCaseKey(Map.Entry<String, String> input) {
        return normalizedKey(input).toLowerCase(Locale.ROOT);
    }

    public static void putIfNotNull(Map<String, Object> map, String key, Object value) {
        // Null values are left out, so the key is absent rather than mapped to null.
        if (value != null) {
            map.put(key, value);
        }
    }

    public static void reportSettings(Settings settings) {
        // The event map holds a fixed false flag, the eight flag and map fields of the snapshot,
        // and the threshold only when it is non-null. It is then tracked as SETTINGS_CHANGED.
        HashMap<String, Object> trackingEventMap = new HashMap<>();
        trackingEventMap.put(decode("PVC3qu"), Boolean.FALSE);
        trackingEventMap.put(decode("PVC3qI"), settings.enabled);
        trackingEventMap.put(decode("PVC3q3"), settings.visible);
        trackingEventMap.put(decode("PVC3q1"), settings.dismissed);
        trackingEventMap.put(decode("PVC3qU"), settings.labels);
        trackingEventMap.put(decode("PVC3qM"), settings.tags);
        trackingEventMap.put(decode("PVC3qw"), settings.attributes);
        trackingEventMap.put(decode("PVC3qb"), settings.metadata);
        putIfNotNull(trackingEventMap, decode("PVC3qX"), settings.threshold);

        Analytics.getInstance().track(trackingEventMap, AnalyticsEvent.SETTINGS_CHANGED);
    }

    public static String valueOrDefaultKey(Map.Entry<String, String> input) {
        String normalized = normalizedValue(input);
        // An empty normalized value is replaced by a fixed prefix followed by the quoted original
        // key, so the result is never empty.
        if (normalized.isEmpty()) {
            return new StringBuilder(decode("PVC3qJ")).append(Strings.quote(input.getKey())).toString();
        }
        return normalized;
    }

    public static String valueOrFallbackKey(Map.Entry<String, String> input) {
        String normalized = normalizedValue(input);
        // Same rule as valueOrDefaultKey, but with a different prefix in front of the quoted key.
        if (normalized.isEmpty()) {
            return new StringBuilder(decode("PVC3qg")).append(Strings.quote(input.getKey())).toString();
        }
        return normalized;
    }

    public static String normalizedValue(Map.Entry<String, String> entry) {
        return Strings.normalize(entry.getValue());
    }

    public S getTags() {
        // Returns the current snapshot, which is null before the first build.
        return currentState;
    }

    public SettingsStore<S>.Editor getEventTypes() {
        // Starts an Editor from the current snapshot. At least one build must come first, since
        // the copying constructor reads fields of the snapshot and a null one throws.
        return new Editor(currentState);
    }

    public SettingsStore<S>.Editor getThreshold() {
        // Starts an Editor from the snapshot made by the first build, with the same need for a
        // prior build.
        return new Editor(initialState);
    }

    public void publish() {
        // Moves currentState back to the first snapshot and reports it, even when it was already
        // current.
        currentState = initialState;
        reportSettings(initialState);
    }

    @Override
    public String toString() {
        // Throws NullPointerException before the first build, because currentState is still null.
        return currentState.toString();
    }

    /**
     * Mutable builder for one snapshot. Booleans start false and the other fields start null until
     * a setter or the copying constructor fills them; every setter returns this for chaining.
     */
    public final class Editor {
        public boolean enabled;
        public List<? extends Trigger.EventType> eventTypes;
        public Double threshold;
        public List<? extends Trigger.ActionType> actionTypes;
        public Map<String, String> tags;
        public Map<String, String> attributes;
        public Map<String, String> labels;
        public Map<String, String> metadata;
        public boolean visible;
        public boolean dismissed;

        public Editor() {
        }

        /**
         * Copies every field of the given snapshot, eventTypes and actionTypes included.
         */
        public Editor(Settings settings) {
            this.enabled = settings.enabled;
            this.visible = settings.visible;
            this.dismissed = settings.dismissed;
            // Maps and lists are shared by reference with the snapshot, not copied.
            this.labels = settings.labels;
            this.tags = settings.tags;
            this.attributes = settings.attributes;
            this.metadata = settings.metadata;
            this.threshold = settings.threshold;
            this.eventTypes = settings.eventTypes;
            this.actionTypes = settings.actionTypes;
        }

        public SettingsStore<S> build() {
            S oldState = currentState;
            // On the first build oldState is null, so the reducer must handle having no previous
            // state.
            S newState = stateFactory.apply(this, oldState);
            // The first build only records the baseline and reports nothing; every later build
            // reports its new state. For example, build() twice sends one event, for the second
            // state.
            if (oldState == null) {
                initialState = newState;
                currentState = initialState;
            } else {
                currentState = newState;
                reportSettings(newState);
            }
            return SettingsStore.this;
        }

        public SettingsStore<S>.Editor setLabels(Collection<? extends Map.Entry<String, String>> labels) {
            // Entries become the metadata map, keyed by keyFunction with values from
            // valueFunction; any previous metadata is replaced.
            this.metadata = toMap(labels, keyFunction, valueFunction);
            return this;
        }

        public SettingsStore<S>.Editor setLabelsFromMap(Map<String,String> metadata) {
            setLabels(metadata.entrySet());
            return this;
        }

        public SettingsStore<S>.Editor setDismissed(boolean dismissed) {
            this.dismissed = dismissed;
            return this;
        }

        public SettingsStore<S>.Editor setTagsAndAttributes(Collection<? extends Map.Entry<String, String>> tagValues) {
            // Both maps come from the same entries with the same key function, so their key sets
            // match; only the value function differs.
            this.tags = toMap(tagValues, keyFunction, lowerCaseKeyFunction2);
            this.attributes = toMap(tagValues, keyFunction, valueNormalizer);
            return this;
        }

        public SettingsStore<S>.Editor setTagsAndAttributesFromMap(Map<String,String> tagValues) {
            // A map equal to the default tags, while the default attributes differ from it, is
            // taken as a request for the defaults: both maps are set straight from TagDefaults
            // without conversion. Any other map is converted entry by entry below.
            if (TagDefaults.getInstance().getDefaultTags().equals(tagValues)) {
                TagDefaults defaults = TagDefaults.INSTANCE;
                if (!defaults.getDefaultAttributes().equals(tagValues)) {
                    this.tags = defaults.getDefaultTags();
                    this.attributes = defaults.getDefaultAttributes();
                    return this;
                }
            }
            setTagsAndAttributes(tagValues.entrySet());
            return this;
        }

        public SettingsStore<S>.Editor setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public SettingsStore<S>.Editor setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public SettingsStore<S>.Editor setTags(Collection<? extends Map.Entry<String, String>> values) {
            // Entries become the labels map, keyed by lowerCaseKeyFunction with values from
            // valueFunction.
            this.labels = toMap(values, lowerCaseKeyFunction, valueFunction);
            return this;
        }

        public SettingsStore<S>.Editor setTagsFromMap(Map<String,String> values) {
            setTags(values.entrySet());
            return this;
        }

        public SettingsStore<S>.Editor setEventTypes(List<? extends Trigger.EventType> eventTypes) {
            this.eventTypes = eventTypes;
            return this;
        }

        public SettingsStore<S>.Editor setThreshold(Double threshold) {
            this.threshold = threshold;
            return this;
        }

        public SettingsStore<S>.Editor setActionTypes(List<? extends Trigger.ActionType> actionTypes) {
            this.actionTypes = actionTypes;
            return this;
        }
    }

    /**
     * Immutable snapshot built from an Editor. Maps are never null, while threshold and both lists
     * stay null when the editor left them unset.
     */
    public static class Settings implements RequestPolicy {
        public final boolean enabled;
        public final boolean visible;
        public final boolean dismissed;
        public final Map<String, String> labels;
        public final Map<String, String> tags;
        public final Map<String, String> attributes;
        public final Map<String, String> metadata;
        public final Double threshold;
        public final List<? extends Trigger.EventType> eventTypes;
        public final List<? extends Trigger.ActionType> actionTypes;

        public Settings(SettingsStore<?>.Editor editor, Settings settings) {
            this.enabled = editor.enabled;
            this.visible = editor.visible;
            this.dismissed = editor.dismissed;
            // nonNullOrEmpty turns unset maps into empty ones, so the getters below never return a
            // null map.
            this.labels = nonNullOrEmpty(editor.labels);
            this.tags = nonNullOrEmpty(editor.tags);
            this.attributes = nonNullOrEmpty(editor.attributes);
            this.metadata = nonNullOrEmpty(editor.metadata);
            this.threshold = editor.threshold;
            this.eventTypes = editor.eventTypes;
            this.actionTypes = editor.actionTypes;
        }

        public static <K, V> Map<K, V> nonNullOrEmpty(Map<K, V> labels) {
            // Collections.emptyMap is immutable, so callers cannot add to a map that was left
            // unset.
            return labels != null ? labels : Collections.<K, V>emptyMap();
        }

        @Override
        public Map<String, String> getTags() {
            return tags;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        @Override
        public Map<String, String> getLabels() {
            return labels;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public List<? extends Trigger.EventType> getEventTypes() {
            return eventTypes;
        }

        @Override
        public Double getThreshold() {
            return threshold;
        }

        @Override
        public List<? extends Trigger.ActionType> getActionTypes() {
            return actionTypes;
        }

        @Override
        public Map<String, String> getAttributes() {
            return attributes;
        }

        @Override
        public boolean isDismissed() {
            return dismissed;
        }

        @Override
        public Map<String, String> getMetadata() {
            return metadata;
        }

        @Override
        public String toString() {
            // Builds a brace-closed text of all ten fields in a fixed order, each after its own
            // label.
            return new StringBuilder(decode("PVCAfx")).append(enabled).append(decode("PVCAfu")).append(visible).append(decode("PVCAfI")).append(dismissed).append(decode("PVCAf3")).append(labels).append(decode("PVCAf1")).append(tags).append(decode("PVCAfU")).append(attributes).append(decode("PVCAfM")).append(metadata).append(decode("PVCAfw")).append(eventTypes).append(decode("PVCAfb")).append(actionTypes).append(decode("PVCAfX")).append(threshold).append('}').toString();
        }
    }
}
