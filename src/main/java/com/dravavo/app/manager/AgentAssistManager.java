package com.dravavo.app.manager;

/**
 * The travel agent assistance sessions. Started by DravavoApplication.initialize() as the app starts; nothing of it
 * is loaded before its screens are used.
 */
public class AgentAssistManager {

    public void initialize() {
    }
}
