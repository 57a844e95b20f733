/*
 * The inbound results screen, the INBOUND case of BaseFlightResultsActivity. The outbound flight
 * travels in the intent and is read back on every use, so the inbound search and the pricing both
 * get the flight that opened the screen. Searches, additive filter searches, stored results and
 * filters all go through searchSession for the inbound direction. A picked return flight goes to
 * openPricing together with the outbound one.
 */
package com.dravavo.app.flight.results;

import android.content.Context;
import android.content.Intent;

import com.dravavo.app.R;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.flight.model.FlightJourneyDirection;
import com.dravavo.app.flight.model.request.OriginDestinationRequestParams;
import com.dravavo.app.flight.model.response.results.AirSearchFilters;
import com.dravavo.app.flight.model.response.results.FetchFlightsResponse;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The return flights that go with the outbound flight picked (the "outboundFlight" extra); a
 * return flight picked opens the pricing of the two.
 */
public class FlightInboundResultsActivity extends BaseFlightResultsActivity {

    private static final String EXTRA_OUTBOUND_FLIGHT = "outboundFlight";

    public FlightInboundResultsActivity() {
        super(FlightJourneyDirection.INBOUND);
    }

    public static Intent createIntent(Context context, MonoFareResult outboundFlight) {
        Intent intent = new Intent(context, FlightInboundResultsActivity.class);
        BundleUtils.putExtra(intent, EXTRA_OUTBOUND_FLIGHT, outboundFlight);
        return intent;
    }

    private MonoFareResult getOutboundFlight() {
        return BundleUtils.getExtra(getIntent(), EXTRA_OUTBOUND_FLIGHT, MonoFareResult.class);
    }

    @Override
    protected final void searchFlights(AirSearchFilters filters, boolean afterAdditive) {
        // The afterAdditive flag goes in the listener's params rather than the request, so the
        // "flightsSearch" handler receives it alongside the response.
        Map<String, Object> params = new HashMap<>();
        params.put("afterAdditive", afterAdditive);
        searchSession.searchInbounds(getOutboundFlight(), filters,
                requestManager.createListener("flightsSearch", FetchFlightsResponse.class, params));
    }

    @Override
    protected final void applyAirFilters(AirSearchFilters filters) {
        // Applying filters starts an additive search on the session's current search id and data.
        // The filters travel in the "additiveSearch" listener's params, and the response is read
        // as a String.
        Map<String, Object> params = new HashMap<>();
        params.put("airFilters", filters);
        ResponseCallback2<String> callback = requestManager.createListener("additiveSearch", String.class, params);
        searchSession.startAdditiveSearch(searchSession.getSearchId(), searchSession.getSearchData(), filters,
                FlightJourneyDirection.INBOUND, callback);
    }

    @Override
    protected final void onFlightSelected(MonoFareResult inboundFlight) {
        openPricing(getOutboundFlight(), inboundFlight);
    }

    @Override
    protected final FetchFlightsResponse getFetchedResults() {
        return searchSession.getInboundSearchResults();
    }

    @Override
    protected final AirSearchFilters getCurrentFilters() {
        return searchSession.inboundFilters;
    }

    @Override
    protected final void trackScreen() {
        tracker.trackScreen("app.Flight.InboundResults", null);
    }

    @Override
    protected final void onFiltersApplied() {
        tracker.trackAction("Flight.InboundResults.FilterTapped");
    }

    @Override
    protected final String getTitleText() {
        String originCityName = searchSession.getSearchData().getOriginCityName();
        // Falls back to the generic results title when the origin city name has no text.
        return CollectionUtils.hasText(originCityName) ? getString(R.string.flightResults_actionbar_title, originCityName)
                : getString(R.string.general_title_searchResults);
    }

    @Override
    protected final String getSubtitleText() {
        List<OriginDestinationRequestParams> requests = searchSession.getSearchData().getOriginDestinationRequests();
        // The departure date of the second requested leg, so a round trip (two requests) shows its
        // return date; a single-request search has no subtitle.
        return requests.size() > 1 ? formatDepartureDate(requests, 1) : null;
    }
}
