/*
 * Reads the "service" URL override from the environment settings made from the given context, and
 * returns it as the trip pages' service URL.
 */
package com.dravavo.app.manager;

import android.content.Context;

import unnamed.EnvironmentSettings;

/**
 * Where the signed-in user's token opens the trip pages: the service URL of the environment
 * settings (url_override_service), or null where none is set.
 */
public class AuthTokenManager {

    private final EnvironmentSettings settings;

    public AuthTokenManager(Context context) {
        this.settings = new EnvironmentSettings(context);
    }

    public String getServiceUrl() {
        return settings.getUrlOverride("service");
    }
}
