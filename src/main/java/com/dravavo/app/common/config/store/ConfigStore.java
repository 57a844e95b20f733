/*
 * Reads string sets by key from the app's private remote_config shared preferences.
 */
package com.dravavo.app.common.config.store;

import android.content.Context;

import java.util.Set;

/**
 * The app's stored configuration values (remote_config): sets such as the airports with lounges.
 */
public class ConfigStore {

    private final Context context;

    public ConfigStore(Context context) {
        // Keeping the application context means the store holds no activity that created it.
        this.context = context.getApplicationContext();
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        // The default comes back when the key is absent; Android requires that the returned set is
        // not modified.
        return context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getStringSet(key, defaultValue);
    }
}
