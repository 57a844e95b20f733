/*
 * A success listener for search creation. It registers the new search id, together with the search
 * data, on the FlightSearchManager, then passes the id unchanged to the wrapped listener.
 */
package com.dravavo.app.manager;

import com.android.volley.Response;
import com.dravavo.app.flight.model.request.FlightSearchData;

/**
 * A search id was made for the search: the flight search takes it as its current search, then
 * the caller's callback hears of it.
 */
public class SearchSuccessCallback implements Response.Listener<String> {

    private final FlightSearchManager searchManager;
    private final FlightSearchData searchData;
    private final Response.Listener<String> callback;

    public SearchSuccessCallback(FlightSearchManager searchManager, FlightSearchData searchData, Response.Listener<String> callback) {
        this.searchManager = searchManager;
        this.searchData = searchData;
        this.callback = callback;
    }

    @Override
    public void onResponse(String searchId) {
        // Runs first, so the wrapped listener can rely on the manager already holding this search
        // id.
        searchManager.onSearchCreated(searchData, searchId);
        callback.onResponse(searchId);
    }
}
