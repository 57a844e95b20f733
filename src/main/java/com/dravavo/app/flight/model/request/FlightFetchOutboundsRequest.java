/*
 * Fetches outbound flight results for an additive search id with a GET and parses the reply as a
 * FetchFlightsResponse. The URL is built once, in the constructor.
 */
package com.dravavo.app.flight.model.request;

import com.android.volley.Request;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.flight.model.response.results.AirSearchFilters;
import com.dravavo.app.flight.model.response.results.FetchFlightsResponse;

public class FlightFetchOutboundsRequest extends AuthenticatedRequest<FetchFlightsResponse> {

    public FlightFetchOutboundsRequest(String flightAdditiveSearchId,
                                       AirSearchFilters airSearchFilters,
                                       ResponseCallback2<FetchFlightsResponse> callback) {
        super(Request.Method.GET, getUrlFromConfig(flightAdditiveSearchId, airSearchFilters), callback, callback,
                FetchFlightsResponse.class);
    }

    private static String getUrlFromConfig(String flightAdditiveSearchId,
                                           AirSearchFilters airSearchFilters) {
        // The configured property is a format pattern whose placeholder takes the search id; the
        // helper then merges the filters into the resulting URL.
        String configValue = getConfigManager().getServiceProperty(ConfigKey.FLIGHT_SEARCH_SVC, "flightFetchOutboundResultsUri");
        String url = String.format(configValue, flightAdditiveSearchId);
        return FlightSearchServiceRequestHelper.incorporateFiltersIntoUrl(url, airSearchFilters);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        // The request has no body, so null is returned as its details entry.
        return null;
    }
}
