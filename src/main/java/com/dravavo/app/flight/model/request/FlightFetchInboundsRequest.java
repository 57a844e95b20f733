/*
 * Fetches the inbound flights for a chosen outbound fare with a GET to the flight search service
 * and parses the reply as a FetchFlightsResponse.
 */
package com.dravavo.app.flight.model.request;

import com.android.volley.Request;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.flight.model.response.results.AirSearchFilters;
import com.dravavo.app.flight.model.response.results.FetchFlightsResponse;
import com.dravavo.app.flight.model.response.results.Links;
import com.dravavo.app.flight.model.response.results.MonoFareResult;

public class FlightFetchInboundsRequest extends AuthenticatedRequest<FetchFlightsResponse> {

    public FlightFetchInboundsRequest(MonoFareResult monoFareResult,
                                      AirSearchFilters airSearchFilters,
                                      ResponseCallback2<FetchFlightsResponse> callback) {
        super(Request.Method.GET, getUrlFromConfig(monoFareResult, airSearchFilters), callback, callback,
                FetchFlightsResponse.class);
    }

    private static String getUrlFromConfig(MonoFareResult monoFareResult, AirSearchFilters airSearchFilters) {
        String url = getConfigManager().getServiceUrl(ConfigKey.FLIGHT_SEARCH_SVC);
        Links links = monoFareResult.getLinks();
        // The fare's next link is appended to the configured service base URL. Without links, the
        // base URL alone is used before the filters are merged into it.
        url += links != null ? links.getNext() : "";
        return FlightSearchServiceRequestHelper.incorporateFiltersIntoUrl(url, airSearchFilters);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        // This GET sends no body, so null is returned as the request details entry.
        return null;
    }
}
