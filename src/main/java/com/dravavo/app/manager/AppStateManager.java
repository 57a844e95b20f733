/*
 * Keeps, in shared preferences, when each of two update prompts was last shown, and works out the
 * next due time as one day later. The constructor loads both times. Each setter stores the new
 * time and moves the matching due time on, so callers compare the public fields with now.
 */
package com.dravavo.app.manager;

import android.content.Context;

import org.joda.time.DateTime;

/**
 * When the app next prompts for an app update and for a Play services update: a day after each
 * prompt was last shown.
 */
public class AppStateManager {

    static final String PREFS = "SHARED_PREFS_DATA_APP_STATE";
    static final String KEY_UPDATE_AVAILABLE_LAST_SHOWN = "SHARED_PREFS_KEY_UPDATE_AVAILABLE_LAST_SHOWN";
    static final String KEY_PLAY_SERVICES_UPDATE_SHOWN = "prefPlayServicesUpdateShown";

    public final Context context;
    public DateTime nextUpdateAvailablePrompt;
    public DateTime nextPlayServicesUpdatePrompt;

    public AppStateManager(Context context) {
        this.context = context;
        // On first run nothing is stored, so the base is the epoch. The due time is one day after
        // it, which is already past, so both prompts are due at once.
        nextUpdateAvailablePrompt = load(KEY_UPDATE_AVAILABLE_LAST_SHOWN).plusDays(1);
        nextPlayServicesUpdatePrompt = load(KEY_PLAY_SERVICES_UPDATE_SHOWN).plusDays(1);
    }

    /** When the prompt was last shown; long ago where it never was. */
    private DateTime load(String key) {
        String shown = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
        // The text written by store is a DateTime's toString, which parse reads back. Text it
        // can't parse would throw here.
        return shown == null ? new DateTime(0L) : DateTime.parse(shown);
    }

    public void setUpdateAvailableShown(DateTime shown) {
        store(KEY_UPDATE_AVAILABLE_LAST_SHOWN, shown);
        // The field is updated at once, while apply writes the preference later in the background.
        nextUpdateAvailablePrompt = shown.plusDays(1);
    }

    public void setPlayServicesUpdateShown(DateTime shown) {
        store(KEY_PLAY_SERVICES_UPDATE_SHOWN, shown);
        nextPlayServicesUpdatePrompt = shown.plusDays(1);
    }

    private void store(String key, DateTime shown) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, shown.toString()).apply();
    }
}
