package com.dravavo.app.manager;

/**
 * The device location that the app's screens use. Started by DravavoApplication.initialize() as the app starts; nothing of it
 * is loaded before its screens are used.
 */
public class LocationManager {

    public void initialize() {
    }
}
