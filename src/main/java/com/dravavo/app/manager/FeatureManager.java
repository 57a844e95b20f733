package com.dravavo.app.manager;

import android.content.Context;

import com.dravavo.app.enums.ConfigKey;

/**
 * The app's features that the configuration turns on or off.
 */
public class FeatureManager {

    private final ConfigManager2 config;

    public FeatureManager(Context context) {
        this.config = new ConfigManager2(context);
    }

    public boolean isPlacesApiEnabled() {
        return Boolean.parseBoolean(config.getValue(ConfigKey.APP_CONFIG, "placesApiEnabled"));
    }

    public boolean isHotelShoppingEnabled() {
        return Boolean.parseBoolean(config.getValue(ConfigKey.APP_CONFIG, "hotelShoppingEnabled"));
    }
}
