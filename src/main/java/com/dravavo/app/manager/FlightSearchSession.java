package com.dravavo.app.manager;

/**
 * The app's flight search under the name that the results screens give it; the app holds one,
 * which is also its FlightSearchManager.
 */
public class FlightSearchSession extends FlightSearchManager {

    public FlightSearchSession(RequestManager requestQueue, AnalyticsTracker analytics) {
        super(requestQueue, analytics);
    }
}
