package com.dravavo.app.manager;

/**
 * The traveler's messages. Started by DravavoApplication.initialize() as the app starts; nothing of it
 * is loaded before its screens are used.
 */
public class MessageManager {

    public void initialize() {
    }
}
