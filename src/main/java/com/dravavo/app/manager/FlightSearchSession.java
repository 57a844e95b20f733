/*
 * Adds nothing to FlightSearchManager; it only forwards the queue and analytics tracker to its
 * constructor.
 */
package com.dravavo.app.manager;

/**
 * The name that the outbound results screen imports for the app's flight search; the app holds
 * one FlightSearchManager, which every screen uses.
 */
public class FlightSearchSession extends FlightSearchManager {

    public FlightSearchSession(RequestManager requestQueue, AnalyticsTracker analytics) {
        super(requestQueue, analytics);
    }
}
