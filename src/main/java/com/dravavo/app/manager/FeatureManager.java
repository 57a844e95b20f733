/*
 * Answers whether a feature is on from three sources: fixed APP_CONFIG values read through its own
 * ConfigManager2, flags switched on in memory by enableFeature, and booleans in the remote_config
 * preferences. isActive counts a feature on if either of the last two says so. Flags switched on
 * here live only in this instance's set, so another FeatureManager does not see them and they are
 * gone when the process ends.
 */
package com.dravavo.app.manager;

import android.content.Context;

import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.enums.FeatureFlag;

import java.util.EnumSet;
import java.util.Set;

/**
 * The app's features that the configuration turns on or off.
 */
public class FeatureManager {

    private final ConfigManager2 config;
    /** Features that the app turned on while running (a trip with drafts turns on DRAFT_TRIPS). */
    private final Set<FeatureFlag> enabled = EnumSet.noneOf(FeatureFlag.class);

    private final Context context;

    public FeatureManager(Context context) {
        this.context = context.getApplicationContext();
        this.config = new ConfigManager2(context);
    }

    public boolean isPlacesApiEnabled() {
        // The stored value is the text "false", so this yields false unless the table entry
        // changes; Boolean.parseBoolean treats anything but "true", ignoring case, as false.
        return Boolean.parseBoolean(config.getValue(ConfigKey.APP_CONFIG, "placesApiEnabled"));
    }

    public boolean isHotelShoppingEnabled() {
        return Boolean.parseBoolean(config.getValue(ConfigKey.APP_CONFIG, "hotelShoppingEnabled"));
    }

    /** Whether the feature is on: turned on while running, or by the remote config's flag. */
    public boolean isActive(FeatureFlag flag) {
        // The in-memory set is checked first; otherwise the remote config's flag, under the flag's
        // configFlag name, decides, and an absent flag means off, unlike ConfigManager2.isVisible.
        return enabled.contains(flag) || context.getSharedPreferences(ConfigManager2.REMOTE_CONFIG, Context.MODE_PRIVATE)
                .getBoolean(flag.configFlag, false);
    }

    public void enableFeature(FeatureFlag flag) {
        enabled.add(flag);
    }

    /** The same, as the flight results call it. */
    public void enable(FeatureFlag flag) {
        enableFeature(flag);
    }

    /** The user saw where the feature would show; analytics hears of it with the feature's state. */
    public void trackExposure(FeatureFlag flag) {
        // Only writes an info log naming the flag and whether isActive finds it on or off at this
        // moment.
        timber.log.Timber.i("Feature exposure: %s (%s)", flag, isActive(flag) ? "on" : "off");
    }
}
