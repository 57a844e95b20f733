/*
 * An error listener for search creation that records the failure on the FlightSearchManager, then
 * passes the error unchanged to the wrapped listener.
 */
package com.dravavo.app.manager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * No search id could be made: the search has failed, and the caller's callback hears why.
 */
public class SearchErrorCallback implements Response.ErrorListener {

    private final FlightSearchManager searchManager;
    private final Response.ErrorListener callback;

    public SearchErrorCallback(FlightSearchManager searchManager, Response.ErrorListener callback) {
        this.searchManager = searchManager;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Set first, so the wrapped listener already sees FAILED when it reads the search state.
        searchManager.searchState = FlightSearchManager.SearchState.FAILED;
        callback.onErrorResponse(error);
    }
}
