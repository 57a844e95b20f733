/*
 * Wires a FlightLoadingActivity by hand: it builds a FlightSearchPresenter2 from the activity, the
 * search manager and the logger, and sets it as activity.presenter. The presenter's searchData is
 * set from the "flightSearchData" extra only once the context-available listener runs, so the
 * presenter cannot rely on it before then.
 */
package com.dravavo.app.flight.search;

import com.dravavo.app.analytics.EventLogger;
import com.dravavo.app.flight.model.request.FlightSearchData;
import com.dravavo.app.manager.FlightSearchManager;
import com.dravavo.common.util.BundleUtils;

/**
 * Gives the loading screen its presenter, for the search that its intent carries.
 */
public final class FlightLoadingActivity_MembersInjector {

    private FlightLoadingActivity_MembersInjector() {
    }

    public static void injectMembers(FlightLoadingActivity activity, FlightSearchManager searchManager, EventLogger analytics) {
        FlightSearchPresenter2 presenter = new FlightSearchPresenter2(activity, searchManager, analytics);
        activity.presenter = presenter;
        // Injection runs before the screen has its intent: the search is read when it is created.
        activity.addOnContextAvailableListener(context -> presenter.searchData =
                BundleUtils.getExtra(activity.getIntent(), "flightSearchData", FlightSearchData.class));
    }
}
