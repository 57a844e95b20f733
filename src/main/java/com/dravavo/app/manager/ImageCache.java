/*
 * Reads and writes long values in one private SharedPreferences file, opened again on each call
 * through prefs(). putLong writes with apply(), which is asynchronous on disk but updates the
 * in-memory copy at once, so a getLong right after it in the same process already sees the new
 * value.
 */
package com.dravavo.app.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values that outlive the process, such as the time the app was last paused.
 */
public class ImageCache {

    static final String PREFS = "preference_store";

    private final Context context;

    public ImageCache(Context context) {
        this.context = context;
    }

    /**
     * 0 when nothing was stored under the key.
     */
    public long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
