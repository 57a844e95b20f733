/*
 * Holds what a loading view's flight search needs: the search manager, the event logger and the
 * search data. The constructor registers the given view as the manager's loading listener, so
 * building this object is what links search progress to the view.
 */
package com.dravavo.app.flight.search;

import com.dravavo.app.analytics.EventLogger;
import com.dravavo.app.flight.model.request.FlightSearchData;
import com.dravavo.app.manager.FlightSearchManager;

/**
 * What the loading screen runs its search with: the app's flight search, the search it was
 * started for (the "flightSearchData" extra) and the event log; the screen hears of the search
 * as its loading listener.
 */
public class FlightSearchPresenter2 {

    public final FlightSearchManager searchManager;
    /** The search to run, from the screen's intent once the screen is created. */
    public FlightSearchData searchData;
    public final EventLogger analytics;

    /**
     * searchData is not set here and stays null until it is assigned.
     */
    public FlightSearchPresenter2(FlightLoadingListener view, FlightSearchManager searchManager, EventLogger analytics) {
        this.searchManager = searchManager;
        this.analytics = analytics;
        searchManager.setLoadingListener(view);
    }
}
