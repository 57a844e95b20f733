/*
 * Mirrors one private preferences file into the settings map. load replaces the map with the
 * file's entries, and clear empties both the map and the file.
 */
package com.dravavo.app.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's personalization settings, kept on the device.
 */
public class PersonalizationManager {

    static final String PREFS = "personalization";

    public final BroadcastManager broadcastManager;
    private final Context context;
    final Map<String, String> settings = new HashMap<>();

    public PersonalizationManager(Context context, BroadcastManager broadcastManager) {
        this.context = context;
        this.broadcastManager = broadcastManager;
    }

    public void load() {
        settings.clear();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            // Every stored type becomes its String.valueOf text, e.g. a boolean true becomes
            // "true". Clearing first drops keys that are no longer in the file.
            settings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * The settings belong to the user who logged out.
     */
    void clear() {
        settings.clear();
        prefs().edit().clear().apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
