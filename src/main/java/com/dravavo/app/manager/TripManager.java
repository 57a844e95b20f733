package com.dravavo.app.manager;

/**
 * The traveler's trips. Started by DravavoApplication.initialize() as the app starts; nothing of it
 * is loaded before its screens are used.
 */
public class TripManager {

    public void initialize() {
    }
}
