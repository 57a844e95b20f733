/*
 * Callbacks that the flight search drives on its loading screen: progress first, then an outcome.
 * The three failure outcomes get back the FlightSearchData that was searched, while
 * openOutboundResults takes no argument.
 */
package com.dravavo.app.flight.search;

import com.dravavo.app.flight.model.request.FlightSearchData;

/**
 * The loading screen as the flight search tells it how the search goes: started, finalizing, its
 * outcome (results, none, failed, no network) or dismissed.
 */
public interface FlightLoadingListener {

    void showLoading();

    void showFinalizing();

    void onSearchDismissed();

    void showNetworkError(FlightSearchData flightSearchData);

    void showZeroResults(FlightSearchData flightSearchData);

    void showSearchFailed(FlightSearchData flightSearchData);

    void openOutboundResults();
}
