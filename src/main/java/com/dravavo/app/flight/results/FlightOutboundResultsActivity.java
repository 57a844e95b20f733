/*
 * Shows the outbound-leg results of a flight search and turns a tap on an outbound flight into the
 * next step: pricing for a one-way trip, or an inbound search for a round trip. Search state lives
 * in the shared searchSession, and this screen reads its results, filters and search data from
 * there rather than holding them itself. Requests go out with a listener tagged by a string and a
 * params map. The tagged response comes back through onRequestSuccess or onRequestError, which
 * recover those params from requestInfo. A non-empty inbound search opens
 * FlightInboundResultsActivity, while an empty one finishes this screen with a flightSearchError
 * extra.
 */
package com.dravavo.app.flight.results;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.enums.FeatureFlag;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.flight.model.FlightJourneyDirection;
import com.dravavo.app.flight.model.request.FlightSearchData;
import com.dravavo.app.flight.model.request.OriginDestinationRequestParams;
import com.dravavo.app.flight.model.response.results.AirSearchFilters;
import com.dravavo.app.flight.model.response.results.FetchFlightsResponse;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.app.flight.search.FlightSearchFormInput;
import flightform.TimeParams;
import com.dravavo.app.manager.FlightSearchSession;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * Class representing the screen on which the outbound leg of a return flight search results are displayed.
 */
public class FlightOutboundResultsActivity extends BaseFlightResultsActivity {

    /**
     * Tag for the inbound search request; onRequestSuccess and onRequestError compare
     * requestInfo.tag with it to pick that response out from the others passed to super.
     */
    private final String inboundsSearchKey = "inboundsSearch";
    /**
     * Key under which onFlightSelected stores the chosen outbound flight in the request params, so
     * onRequestSuccess can read the same flight back once inbounds arrive.
     */
    private final String outboundFlightKey = "outboundFlight";

    /**
     * Constructs a flight outbound results page
     */
    public FlightOutboundResultsActivity() {
        // Tells the base results screen that this instance shows the outbound leg.
        super(FlightJourneyDirection.OUTBOUND);
    }

    @Override
    public void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);

        // A null bundle means a first launch and a non-null one means recreation, such as after
        // rotation, so the price-sort flag is switched on only at first launch and left as it
        // stands afterwards.
        if (instanceState == null) {
            // Only sort flights on open default, not on rotation
            featureManager.enable(FeatureFlag.SORT_FLIGHTS_BY_PRICE);
        }
    }

    /**
     * Add the FlightSearchFormInput to the given intent.
     * @param intent The intent to put the FlightSearchFormInput in.
     */
    @Override
    protected final void addSearchFormInput(final Intent intent) {
        final FlightSearchData searchData = searchSession.getSearchData();
        // With no search data in the session, the intent gets no flightSearchFormInput extra at
        // all.
        if (searchData != null) {
            BundleUtils.putExtra(intent, "flightSearchFormInput", searchData.getFlightSearchFormInput());
        }
    }

    /**
     * Perform a new flight search.
     * @param filters Current filters which can be applied.
     * @param afterAdditive Flag indicating if the fetch is after an additive search.
     */
    @Override
    protected final void searchFlights(final AirSearchFilters filters, final boolean afterAdditive) {
        final Map<String, Object> params = new HashMap<>();
        // The flag rides in the params map bound to the flightsSearch listener, so it is available
        // again in requestInfo.params when the response arrives, as outboundFlightKey is below.
        params.put("afterAdditive", afterAdditive);

        // Refetches results for the session's current search id rather than starting a new search.
        searchSession.fetchFlights(searchSession.getSearchId(), filters,
                requestManager.createListener("flightsSearch", FetchFlightsResponse.class, params));
    }

    /**
     * Perform an additive search with the given {@link AirSearchFilters}.
     *
     * @param filters A {@link AirSearchFilters} object to use for the search.
     */
    @Override
    protected final void applyAirFilters(final AirSearchFilters filters) {
        final Map<String, Object> params = new HashMap<>();
        params.put("airFilters", filters);

        final String searchId = searchSession.getSearchId();
        final FlightSearchData searchData = searchSession.getSearchData();
        // The additive search response is typed as a plain String, and the filters used are kept
        // in the params under airFilters for when it returns.
        final ResponseCallback2 callback = requestManager.createListener("additiveSearch", String.class, params);
        // A fresh Timer is set on the session and the attempt is tracked before
        // startAdditiveSearch runs, so the analytics event always precedes the request.
        searchSession.additiveSearchTimer = new Timer();
        searchSession.analytics.trackEventWithData("Flight Shop - Outbound Additive Search Attempt",
                searchData.getAnalyticsJson());
        searchSession.startAdditiveSearch(searchId, searchData, filters, FlightJourneyDirection.OUTBOUND, callback);

    }

    /**
     * When a flight is selected, search for the inbound flights that go with it,
     * restricted to the inbound time range of the search form if one was chosen.
     * @param originalSelectedOutboundFlight The selected outbound flight that searching return for.
     * */
    @Override
    protected final void onFlightSelected(final MonoFareResult originalSelectedOutboundFlight) {
        // One-way trips have no inbound leg, so the flight goes straight to pricing with null for
        // the return.
        if (!isRoundTrip()){
            openPricing(originalSelectedOutboundFlight, null);
        } else {
            // The overlay stays up until the inbound reply; the success branch of
            // onRequestSuccess, or onRequestError, hides it.
            showLoadingOverlay(getString(R.string.unicodeIcon_hollowFlight),
                    getString(R.string.flightResults_loadingString_gettingReturnFlights));

            final Map<String, Object> params = new HashMap<>();
            params.put(outboundFlightKey, originalSelectedOutboundFlight);

            // Starts from the session's default filters, not the applied outbound filters returned
            // by getCurrentFilters, so outbound filter choices do not carry into the inbound
            // search.
            AirSearchFilters searchFilters = searchSession.getDefaultFilters();
            final FlightSearchFormInput searchFormInput = searchSession.getSearchData().getFlightSearchFormInput();
            if (null != searchFormInput) {
                TimeParams inboundTimeParams = searchFormInput.getInboundTimeParams();
                // Only a narrowed time window on the form's inbound leg becomes a filter; the
                // default range adds none.
                if (!inboundTimeParams.isDefaultRange()) {
                    LocalDate defaultReturnDate = searchFormInput.getReturnDate();
                    // Both bounds are times of day placed on the return date; a window of 06:00 to
                    // 12:00 becomes a filter from 06:00 to 12:00 on that date.
                    LocalDateTime min = defaultReturnDate.toLocalDateTime(inboundTimeParams.getMinLocalTime());
                    LocalDateTime max = defaultReturnDate.toLocalDateTime(inboundTimeParams.getMaxLocalTime());

                    // The window bounds departure times when the form's inbound time was set as a
                    // departure, and arrival times otherwise.
                    if (inboundTimeParams.isDepart()) {
                        searchFilters.setFirstDeparture(min);
                        searchFilters.setLastDeparture(max);
                    } else {
                        searchFilters.setFirstArrival(min);
                        searchFilters.setLastArrival(max);
                    }
                }
            }

            // Searches inbounds for the chosen outbound flight; the listener's tag and params
            // route the reply back through onRequestSuccess or onRequestError.
            searchSession.searchInbounds(originalSelectedOutboundFlight, searchFilters,
                    requestManager.createListener(inboundsSearchKey, FetchFlightsResponse.class, params));
        }
    }

    @Override
    protected final FetchFlightsResponse getFetchedResults() {
        // Results are read from the shared session rather than kept on this screen.
        return searchSession.getFetchFlightsResponse();
    }

    @Override
    protected final void trackScreen() {
        tracker.trackScreen("app.Flight.OutboundResults", null);
    }

    @Override
    protected final void onFiltersApplied() {
        tracker.trackAction("Flight.OutboundResults.FilterTapped");
    }

    @Override
    protected final String getTitleText() {
        // Without search data, or with no text in the destination city name, the title falls back
        // to the generic search-results string; a missing city name is also logged.
        if (null != searchSession.getSearchData()) {
            final String destCityName = searchSession.getSearchData().getDestinationCityName();
            if (CollectionUtils.hasText(destCityName)) {
                return getString(R.string.flightResults_actionbar_title, destCityName);
            } else {
                timber.log.Timber.e("DestinationCityName is null for actionbar title!");
            }
        }
        return getString(R.string.general_title_searchResults);
    }

    @Override
    protected final String getSubtitleText() {
        if (searchSession.getSearchData() != null) {
            final List<OriginDestinationRequestParams> requests =
                    searchSession.getSearchData().getOriginDestinationRequests();
            if (CollectionUtils.isNotEmpty(requests)) {
                // Index 0 is the first origin-destination request, so the subtitle shows the
                // outbound departure date; with no data or no requests it is null.
                return formatDepartureDate(requests, 0);
            }
        }

        return null;
    }

    @Override
    public final void onRequestSuccess(final RequestFragment.RequestInfo requestInfo, final Object responseBean) {
        // The base class sees every response first; only the inbound-search tag is handled here.
        super.onRequestSuccess(requestInfo, responseBean);

        if (inboundsSearchKey.equals(requestInfo.tag)) {
            // A null bean and an empty result list both count as no inbounds.
            if (responseBean != null
                    && CollectionUtils.isNotEmpty(((FetchFlightsResponse) responseBean).getResults())) {
                // The outbound flight comes back from the params stored in onFlightSelected and is
                // handed to the inbound screen.
                final MonoFareResult selectedOutboundFlight =
                        (MonoFareResult) requestInfo.params.get(outboundFlightKey);
                hideLoadingOverlay();
                startActivity(FlightInboundResultsActivity.createIntent(FlightOutboundResultsActivity.this,
                        selectedOutboundFlight));
            } else {
                timber.log.Timber.e(new IllegalStateException("Inbound search response is null or empty."));
                // No inbound flights ends this screen with RESULT_OK and a message under
                // flightSearchError, the same result code and extra key that
                // FlightLoadingActivity.finishWithError sets.
                final Intent data = new Intent();
                data.putExtra("flightSearchError",
                        getString(R.string.flightSearch_msg_zeroResultsRetrieved));
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public final void onRequestError(final RequestFragment.RequestInfo requestInfo, final VolleyError requestError) {
        super.onRequestError(requestInfo, requestError);

        // A failed inbound request keeps this screen open: the overlay is hidden and a network
        // error is shown, so the outbound list stays usable.
        if (inboundsSearchKey.equals(requestInfo.tag)) {
            hideLoadingOverlay(); //hide the Loading Overlay
            showErrorMessage(getString(R.string.general_msg_networkError));
        }
    }

    @Override
    protected final AirSearchFilters getCurrentFilters() {
        // Applied filters describe the outbound list, unlike the default filters used for the
        // inbound search.
        return searchSession.getAppliedFilters();
    }
}
