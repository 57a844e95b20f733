/*
 * Only records that initialize has been called; isInitialized reports it and is false until then.
 */
package com.dravavo.app.manager;

/**
 * The device's places service (Google Places), which the suggestions use where the configuration
 * turns it on. Play services' Places client can't be had here: it connects to nothing.
 */
public class PlacesManager {

    private boolean initialized;

    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
