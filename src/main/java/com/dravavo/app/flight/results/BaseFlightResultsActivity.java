/*
 * Shows the flight search results for one journey direction and lets the user filter, sort, look
 * for similar flights, check baggage fees and pick a flight. Subclasses supply the direction, the
 * fetched results, the current filters, the titles and the actual search calls; this base class
 * wires the views, opens the filter screen with request code 30 and sends the returned filters
 * through applyFilters and handleFilterChange. Network replies come back through the
 * RequestFragment, and onRequestSuccess and onRequestError branch on the tag string and read extra
 * params such as "airFilters" and "afterAdditive". The searchingForMore flag and pendingFilters
 * are shared by the filter flow, those callbacks and the empty-state logic.
 */
package com.dravavo.app.flight.results;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.AssistMeActivity;
import com.dravavo.app.activity.BaseProductActivity;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment;
import com.dravavo.app.connection.callback.RequestCallback;
import com.dravavo.app.flight.model.FlightJourneyDirection;
import com.dravavo.app.flight.model.request.FlightBaggageFeesRequestParams;
import com.dravavo.app.flight.model.request.FlightSearchData;
import com.dravavo.app.flight.model.request.FlightSearchRequestParams;
import com.dravavo.app.flight.model.request.OriginDestinationRequestParams;
import com.dravavo.app.flight.model.response.baggage.BaggageFeesResponse;
import com.dravavo.app.flight.model.response.results.AirSearchFilters;
import com.dravavo.app.flight.model.response.results.FetchFlightsResponse;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.app.flight.model.response.results.VendorStatus;
import com.dravavo.app.flight.pricing.FlightBaggageFeesActivity;
import com.dravavo.app.flight.pricing.FlightPricingActivity;
import com.dravavo.app.manager.FlightSearchManager;
import com.dravavo.app.manager.SearchErrorCallback;
import com.dravavo.app.manager.SearchSuccessCallback;
import com.dravavo.app.ui.listadapter.ResultsAdapter;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.app.ui.widget.SimilarFlightsView;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.DateFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for a results screen; each subclass fixes the journey direction through the
 * constructor and implements the search, selection and tracking hooks declared below.
 */
public abstract class BaseFlightResultsActivity extends BaseProductActivity implements RequestFragment.RequestListener {

    /**
     * Set once by the subclass constructor; it picks the outbound or inbound filters in
     * flightSearchManager and is passed to the filter screen and the adapter.
     */
    protected final FlightJourneyDirection direction;
    /**
     * Created in onCreate; its items list size feeds the header count and its getCount feeds the
     * empty state and the added-flights count.
     */
    private ResultsAdapter resultsAdapter;

    /**
     * Created in onCreate; listeners made with createListener carry a tag and params back into
     * onRequestSuccess and onRequestError.
     */
    protected RequestFragment requestManager;

    @BindView(R.id.flightResultsFilter) TextView filterTextView;
    @BindView(R.id.flightResultsSortBy) TextView sortByTextView;
    @BindView(R.id.flightResultsCount) TextView numResultsTextView;
    @BindView(R.id.flightResultsRoundTripPrice) TextView roundTripPriceTextView;
    @BindView(R.id.flightResultsList) ListView resultsListView;
    @BindView(R.id.flightResultsZeroCase) View zeroCaseView;
    @BindView(R.id.flightResultsFilterMessaging) View filterMessagingWrapper;
    @BindView(R.id.flightResultsFilterError) View filterErrorView;
    @BindView(R.id.flightResultsFilterErrorRetry) Button filterErrorRetryButton;
    @BindView(R.id.flightResultsFilterErrorCancel) Button filterErrorCancelButton;
    @BindView(R.id.flightResultsOverlay) View overlayView;
    @BindView(R.id.flightResultsSimilarFlights) SimilarFlightsView similarFlightsView;
    @BindView(R.id.flightResultsWrapper) View flightResultsWrapper;

    /**
     * Set to true when handleFilterChange starts an additive search and reset in
     * searchWithFilters; while true, a finished non-additive flightsSearch leaves the loading
     * message up and the zero-case view stays hidden.
     */
    private boolean searchingForMore;
    /**
     * Last filters passed to applyFilters; the retry button and the AIR_FILTER_RETRY dialog action
     * run handleFilterChange again with these same filters.
     */
    FlightFilterViewModel pendingFilters;

    protected BaseFlightResultsActivity(final FlightJourneyDirection direction) {
        this.direction = direction;
    }

    @Override
    public final ListItemTypes.ListItemType getListItemType() {
        return ListItemTypes.ListItemType.FLIGHTS;
    }

    /**
     * Counts the origin-destination legs of the current search: one leg gives false, two or more
     * give true.
     */
    public final boolean isRoundTrip() {
        return flightSearchManager.getSearchData().getOriginDestinationRequests().size() > 1;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flight_results);
        // Binding has to follow setContentView because the bound views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);

        // Created before any click listener can start a request, since all of them use
        // requestManager.
        requestManager = createRequestFragment();

        setTitle(getTitleText());
        setSubtitle(getSubtitleText());

        filterMessagingWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Request code 30 is the one onActivityResult checks; the false argument opens the
                // filter screen rather than the sort screen, which sortByTextView opens with true.
                startActivityForResult(FlightFilterActivity.createIntent(BaseFlightResultsActivity.this, direction, false), 30);
                overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_hold);
            }
        });

        filterErrorCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                filterErrorView.setVisibility(View.GONE);
                flightResultsWrapper.setVisibility(View.VISIBLE);
            }
        });

        filterErrorRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                filterErrorView.setVisibility(View.GONE);
                flightResultsWrapper.setVisibility(View.VISIBLE);
                handleFilterChange(pendingFilters);
            }
        });

        filterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                startActivityForResult(FlightFilterActivity.createIntent(BaseFlightResultsActivity.this, direction, false), 30);
                overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_hold);
                // onFiltersApplied runs as soon as the filter screen is launched, not when its
                // result returns.
                onFiltersApplied();
            }
        });

        sortByTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                startActivityForResult(FlightFilterActivity.createIntent(BaseFlightResultsActivity.this, direction, true), 30);
                overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_hold);
                onFiltersApplied();
            }
        });

        // Waits for the first layout so the wrapper height is known, then removes itself so the
        // setup runs only once.
        flightResultsWrapper.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flightResultsWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Parks the similar-flights panel just below the wrapper's bottom edge, out of
                // sight until onFindSimilarClick slides it up.
                similarFlightsView.setY(flightResultsWrapper.getHeight());
                similarFlightsView.setListener(new SimilarFlightsView.FilterActionListener() {
                    @Override
                    public void onApply() {
                        // Slides the panel from its shown position down to just below the wrapper;
                        // with a 1000px wrapper and a 300px panel, translationY goes from 700 to
                        // 1000 over 400 ms.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(similarFlightsView, "translationY", flightResultsWrapper.getHeight() - similarFlightsView.getHeight(),
                                    flightResultsWrapper.getHeight());
                        objectAnimator.setDuration(400L);
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(final Animator animation) {
                                // Undoes what onFindSimilarClick set up: full opacity, list
                                // enabled again, overlay and panel hidden.
                                resultsListView.setAlpha(1.0f);
                                resultsListView.setEnabled(true);
                                overlayView.setVisibility(View.GONE);
                                similarFlightsView.setVisibility(View.GONE);
                            }
                        });
                        objectAnimator.start();

                        AirSearchFilters airSearchFilters = similarFlightsView.getAirSearchFilters();
                        // Keeps the current search's refundable flag and cabin class, so
                        // handleFilterChange finds no change there and compares only the air
                        // filters.
                        FlightFilterViewModel flightSearchData = new FlightFilterViewModel(airSearchFilters,
                                flightSearchManager.getSearchData().isRefundableFaresOnly(),
                                flightSearchManager.getSearchData().getCabinClass());
                        // The event carries the analytics JSON of the filters chosen in the panel.
                        analytics.trackEvent("Flight Shop - Find Similar Flights Applied", airSearchFilters.getAnalyticsJson());
                        applyFilters(flightSearchData);
                    }

                    @Override
                    public void onCancel() {
                        // Same slide-out and restore as onApply, but no filters are applied.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(similarFlightsView, "translationY", flightResultsWrapper.getHeight() - similarFlightsView.getHeight(),
                                flightResultsWrapper.getHeight());
                        objectAnimator.setDuration(400L);
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(final Animator animation) {
                                resultsListView.setAlpha(1.0f);
                                resultsListView.setEnabled(true);
                                overlayView.setVisibility(View.GONE);
                                similarFlightsView.setVisibility(View.GONE);
                            }
                        });
                        objectAnimator.start();
                    }
                });
            }
        });


        final int roundTripPriceLabelStringId;
        // Users for whom isNAUser is true see the round-trip price label; all others see the
        // return price label.
        if (sessionManager.getUser().isNAUser()) {
            roundTripPriceLabelStringId = R.string.flightResultsRoundTripPrice;
        } else {
            roundTripPriceLabelStringId = R.string.flightResultsReturnPrice;
        }
        roundTripPriceTextView.setText(roundTripPriceLabelStringId);
        // The price label is shown only when isRoundTrip is true.
        ViewUtils.setVisible(roundTripPriceTextView, isRoundTrip());
        // The adapter starts with an empty response; the subclass's fetched results are set a few
        // lines below.
        resultsAdapter = new ResultsAdapter(this, new FetchFlightsResponse(), direction, new ResultsActionListener());
        resultsListView.setAdapter(resultsAdapter);
        resultsListView.setOnItemClickListener(new ItemClickListener());

        // Items are cleared before setResponse, the same order used when a flightsSearch succeeds.
        resultsAdapter.items.clear();
        resultsAdapter.isRoundTrip = isRoundTrip();
        resultsAdapter.setResponse(getFetchedResults());
        resultsAdapter.notifyDataSetChanged();
        // Header and empty state are refreshed only after the adapter holds the results, because
        // both read its contents.
        refreshResultsHeader();
        updateEmptyState();

        // savedInstanceState is null only on a fresh start, so a screen recreated from saved state
        // is not tracked again.
        if (savedInstanceState == null) {
            trackScreen();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the search manager's outstanding requests before the activity is torn down.
        flightSearchManager.cancelRequests();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter screen that carries data applies filters; backing out
        // leaves the current filters as they are.
        if (requestCode == 30 && resultCode == Activity.RESULT_OK && data != null) {
            // The filter screen returns the chosen filters under "extraFlightFilters".
            final FlightFilterViewModel filters = BundleUtils.getExtra(data, "extraFlightFilters", FlightFilterViewModel.class);
            applyFilters(filters);
        }
    }

    @Override
    public final void onDialogAction(final AlertDialogFragment.DialogType dialogType, final Bundle extras) {
        // Only AIR_FILTER_RETRY is handled here; onRequestError shows that dialog when a
        // non-additive flightsSearch fails, and retry reruns handleFilterChange with
        // pendingFilters. Every other dialog type goes to the superclass.
        switch (dialogType) {

            case AIR_FILTER_RETRY:
                handleFilterChange(pendingFilters);
                break;

            default:
                super.onDialogAction(dialogType, extras);

        }
    }

    @Override
    public void onRequestSuccess(final RequestFragment.RequestInfo requestInfo, final Object response) {
        // After the additive step, searchWithFilters clears searchingForMore and runs
        // searchFlights with afterAdditive set to true.
        if ("additiveSearch".equals(requestInfo.tag)) {
            searchWithFilters((AirSearchFilters) requestInfo.params.get("airFilters"));

        } else if ("flightsSearch".equals(requestInfo.tag)) {
            int numFlightsAdded = 0;
            FetchFlightsResponse fetchFlightsResponse = (FetchFlightsResponse) response;
            // The flag is unboxed from the params, so every flightsSearch request needs an
            // "afterAdditive" entry.
            final boolean afterAdditive = (Boolean) requestInfo.params.get("afterAdditive");

            if (fetchFlightsResponse.getResults() != null) {
                // Taken before the adapter is cleared, so it compares against the rows still
                // shown; 40 shown and 52 returned gives 12.
                numFlightsAdded = fetchFlightsResponse.getResults().size() - resultsAdapter.getCount();
            }

            resultsAdapter.items.clear();
            resultsAdapter.setResponse(fetchFlightsResponse);
            resultsAdapter.notifyDataSetChanged();

            // After an additive search, a positive count replaces the loading text with the number
            // of flights added, and a count of zero just hides it. Otherwise loading is hidden
            // only if no additive search is still running.
            if (afterAdditive) {

                if (numFlightsAdded > 0) {
                    showLoadingMessage(getString(R.string.unicodeIcon_hollowFlight),
                            String.format(getString(R.string.flightResults_loadingString_numFlightsAdded),numFlightsAdded));
                } else {
                    hideLoading();
                }
            } else if (!searchingForMore) {
                hideLoading();
            }

            if (resultsAdapter.getCount() > 0) {
                // Posted so the list scrolls to its first item after it has laid out the new rows.
                resultsListView.post(new Runnable() {
                    @Override
                    public void run() {
                        resultsListView.setSelectionAfterHeaderView();
                    }
                });
            }

            refreshResultsHeader();
            updateEmptyState();
        } else if ("baggageFees".equals(requestInfo.tag)) {
            BaggageFeesResponse baggageFeesResponse = (BaggageFeesResponse) response;

            hideLoading();
            // The progress shown in onBaggageFeesClick is hidden before the fees screen opens with
            // the response.
            startActivity(FlightBaggageFeesActivity.createIntent(this, baggageFeesResponse));
        } else if ("newOutboundsSearch".equals(requestInfo.tag)) {
            // The response itself is not used; once the new search finishes, the air filters saved
            // in the params are applied with afterAdditive set to false.
            searchFlights((AirSearchFilters) requestInfo.params.get("airFilters"), false);
        }
    }

    @Override
    public void onRequestError(final RequestFragment.RequestInfo requestInfo, final VolleyError requestError) {
        if ("additiveSearch".equals(requestInfo.tag)) {
            // An error in the additive step still runs the filtered search, just as success does.
            searchWithFilters((AirSearchFilters) requestInfo.params.get("airFilters"));

        } else if ("flightsSearch".equals(requestInfo.tag)) {
            final boolean afterAdditive = (Boolean) requestInfo.params.get("afterAdditive");
            // Any failed flightsSearch cancels the manager's requests. After an additive search
            // the loading is only hidden; otherwise a retry dialog of type AIR_FILTER_RETRY is
            // also shown.
            flightSearchManager.cancelRequests();
            if (afterAdditive) {
                hideLoading();
            } else {
                hideLoading();
                showDialog(null, getString(R.string.flightResults_label_filtererror), getString(R.string.general_action_retry),
                        getString(R.string.general_action_cancel), AlertDialogFragment.DialogType.AIR_FILTER_RETRY, null);
            }
        } else if ("baggageFees".equals(requestInfo.tag)) {
            // Baggage fee failures are logged, the progress is hidden and an error message is
            // shown.
            timber.log.Timber.e("Error while fetching baggage fees");
            hideLoading();
            showErrorMessage(getString(R.string.flightBaggageFees_msg_failedToRetrieveBaggageFees));
        } else if ("newOutboundsSearch".equals(requestInfo.tag)) {
            // A failed new search hides loading and shows the filter error notice, with no retry
            // dialog.
            hideLoading();
            showErrorNotice(getString(R.string.flightResults_label_filtererror));
        }
    }

    protected final void applyFilters(final FlightFilterViewModel filters) {
        // Stored first, so a later retry repeats this exact filter change.
        pendingFilters = filters;
        handleFilterChange(filters);
    }

    /**
     * Called by handleFilterChange when the additive part of the air filters has changed and at
     * least one filter is active.
     */
    protected abstract void applyAirFilters(final AirSearchFilters searchFilterData);

    /**
     * handleFilterChange and the newOutboundsSearch success pass false and searchWithFilters
     * passes true; onRequestSuccess and onRequestError read the same flag back from the
     * flightsSearch params.
     */
    protected abstract void searchFlights(AirSearchFilters searchFilterData, boolean afterAdditive);

    protected abstract void onFlightSelected(MonoFareResult flight);

    /**
     * Formats the departure date of the leg at pos, taken at the start of that day, as "MMM dd";
     * pos has to be a valid index into the list.
     */
    protected static String formatDepartureDate(final List<OriginDestinationRequestParams> originDestinations, final int pos) {
        return DateFormatter.format(originDestinations.get(pos).getDepartureDateTime().getDate().toDateTimeAtStartOfDay(), "MMM dd");
    }

    /**
     * Open pricing page for outbound and inbound flights.
     */
    protected final void openPricing(final MonoFareResult outboundFlight, final MonoFareResult inboundFlight) {
        startActivity(FlightPricingActivity.newIntent(this, outboundFlight, inboundFlight));
    }

    /**
     * Applies the given filters, starting a new search when the cabin class or refundable option changed.
     */
    private void handleFilterChange(final FlightFilterViewModel filters) {
        // The zero-case view is hidden at the start of every filter change; updateEmptyState sets
        // it again when results arrive.
        zeroCaseView.setVisibility(View.GONE);

        //Check for cabin class and refundable changes
        if ((direction != FlightJourneyDirection.INBOUND) && ((filters.getCabinClass() != flightSearchManager.getSearchData().getCabinClass()) ||
                (filters.getIsRefundable() != flightSearchManager.getSearchData().isRefundableFaresOnly()))) {

            // filters changed. So need to create a new search.
            FlightSearchData flightSearchData = flightSearchManager.getSearchData();
            // The new cabin class and refundable flag are written into these params before the
            // search request is built from flightSearchData.
            FlightSearchRequestParams flightSearchRequestParams = flightSearchData.getFlightSearchRequestParams();

            // set flight criteria
            flightSearchRequestParams.setCabinClass(filters.getCabinClass());
            flightSearchRequestParams.setRefundableFaresOnly(filters.getIsRefundable());

            // Kept so the air filters can be applied once the new search has finished.
            AirSearchFilters searchFilter = filters.getAirFilters();

            // show dialog
            zeroCaseView.setVisibility(View.GONE);
            showLoading(getString(R.string.unicodeIcon_hollowFlight), getString(R.string.flightResults_loadingString_applyingFilters));

            // These params travel with the callback, so onRequestSuccess for "newOutboundsSearch"
            // can read "airFilters" back.
            Map<String, Object> extraParams = new HashMap<String, Object>();
            extraParams.put("airFilters", searchFilter);
            final FlightSearchManager searchManager = flightSearchManager;
            // The tag routes the outcome to the newOutboundsSearch branches of onRequestSuccess
            // and onRequestError.
            final RequestCallback callback = requestManager.createListener("newOutboundsSearch", String.class, extraParams);
            // The search state is set to NEW_SEARCH before the request is queued.
            searchManager.searchState = FlightSearchManager.SearchState.NEW_SEARCH;
            // The success and error callbacks wrap the RequestFragment listener, so the outcome
            // comes back through onRequestSuccess or onRequestError.
            searchManager.requestQueue.add(searchManager.createSearchRequest(flightSearchData).setListeners(
                    new SearchSuccessCallback(searchManager, flightSearchData, callback), new SearchErrorCallback(searchManager, callback)));

        } else {
            // Reached for the inbound direction, or when neither cabin class nor refundable flag
            // changed; the new air filters are compared with this direction's current ones.
            final AirSearchFilters oldSearchFilterData = direction == FlightJourneyDirection.OUTBOUND
                    ? flightSearchManager.outboundFilters : flightSearchManager.inboundFilters;
            // If the filter hashes match, nothing is searched and only the zero-case view was
            // hidden.
            if (filters.getAirFilters().filterHash() != oldSearchFilterData.filterHash()) {

                // first apply filters, and show updating filter dialog
                showLoading(getString(R.string.unicodeIcon_hollowFlight), getString(R.string.flightResults_loadingString_applyingFilters));
                // The filtered search runs with afterAdditive set to false, so its result goes
                // through the non-additive branch of onRequestSuccess.
                searchFlights(filters.getAirFilters(), false);

                // search for more flights when the additive filters changed, showing a "searching for more flights" message
                final AirSearchFilters searchFilterData = direction == FlightJourneyDirection.OUTBOUND
                        ? flightSearchManager.outboundFilters : flightSearchManager.inboundFilters;

                // The additive search runs only when the additive hash differs and the filters
                // count at least one active filter; if that count is zero, no additive search
                // starts.
                if (filters.getAirFilters().additiveHash() != searchFilterData.additiveHash()
                        && flightSearchManager.countActiveFilters(filters) != 0) {
                    // Set before applyAirFilters so updateEmptyState and a finishing flightsSearch
                    // see that more results are still expected.
                    searchingForMore = true;
                    showLoading(getString(R.string.unicodeIcon_hollowFlight), getString(R.string.flightResults_loadingString_searchingformore));
                    applyAirFilters(filters.getAirFilters());
                }
            }
        }
    }

    private void refreshResultsHeader() {
        // Counts adapter items; the plural string picks the right wording for counts like 0, 1 or
        // 12.
        final int totalResults = resultsAdapter.items.size();
        final String resultsText = getResources().getQuantityString(R.plurals.results, totalResults, totalResults);
        numResultsTextView.setText(resultsText);

        // update sort by label
        final AirSearchFilters filters = getCurrentFilters();
        // The sort label comes from the subclass's current filters, not from the direction-based
        // filters used for the count.
        final String sortByText = filters.getSortOrder().getDisplayString();
        sortByTextView.setText(String.format(getString(R.string.flightFilters_label_sortBy), sortByText));

        // get filter count
        int filterCount = 0;
        final AirSearchFilters airSearchFilters = direction == FlightJourneyDirection.OUTBOUND
                ? flightSearchManager.outboundFilters : flightSearchManager.inboundFilters;
        // Outbound counts with the search data's refundable flag and cabin class; inbound counts
        // with those in flightSearchManager.appliedFilters.
        if (direction == FlightJourneyDirection.OUTBOUND) {
            filterCount = flightSearchManager.countActiveFilters(new FlightFilterViewModel(airSearchFilters,
                    flightSearchManager.getSearchData().isRefundableFaresOnly(), flightSearchManager.getSearchData().getCabinClass()));
        } else {
            filterCount = flightSearchManager.countActiveFilters(new FlightFilterViewModel(airSearchFilters,
                    flightSearchManager.appliedFilters.getIsRefundable(), flightSearchManager.appliedFilters.getCabinClass()));
        }

        // update filter label with count
        String filterCountString = getString(R.string.general_filter);
        // A count of 3 appends " (3)" to the label; a count of zero leaves the plain label.
        if (filterCount > 0) {
            filterCountString += " (" + Integer.toString(filterCount) + ")";
        }

        filterTextView.setText(filterCountString);
    }

    @Override
    protected abstract void trackScreen();

    protected abstract FetchFlightsResponse getFetchedResults();

    protected abstract AirSearchFilters getCurrentFilters();

    protected abstract void onFiltersApplied();

    protected abstract String getTitleText();

    protected abstract String getSubtitleText();


    /**
     * Builds the analytics properties for a flight: preferred is true when the vendor status
     * string equals the PREFERRED enum name, and flightIndex is added only when a position is
     * given. If a JSON put fails, the error is logged and the properties set so far are returned.
     */
    private static JSONObject buildAnalyticsProperties(MonoFareResult flight, Integer position) {
        JSONObject flightIDProperties = new JSONObject();
        try {
            String status = flight.getOriginDestination().getVendorStatus();
            boolean preferred = VendorStatus.PREFERRED.name().equals(status);
            flightIDProperties.put("flightID", flight.getFlightID());
            flightIDProperties.put("flightIsPreferred", preferred);
            flightIDProperties.put("flightIsOutOfPolicy", flight.getOriginDestination().isOutOfPolicy());
            if(position != null) {
                flightIDProperties.put("flightIndex", position.intValue());
            }
        } catch (JSONException e) {
            timber.log.Timber.e(e, "Failed to create analytics properties");
        }
        return flightIDProperties;
    }

    private void searchWithFilters(final AirSearchFilters searchFilterData) {
        // Clears the flag before the search, so that search's result is handled as the end of the
        // additive flow.
        searchingForMore = false;
        searchFlights(searchFilterData, true);
    }

    private void updateEmptyState() {
        // Empty only when there are no rows and no additive search is running; with 0 rows while
        // searching for more, the list stays visible and the zero case stays hidden.
        boolean isEmpty = resultsAdapter.getCount() == 0 && !searchingForMore;

        ViewUtils.setVisible(zeroCaseView, isEmpty);
        ViewUtils.setVisible(resultsListView, !isEmpty);
    }


    private final class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // Placeholder rows are ignored; only real flights are tracked and selected.
            if (!((ResultsAdapter) parent.getAdapter()).isPlaceholder(position)) {
                MonoFareResult selectedFlight = (MonoFareResult) parent.getItemAtPosition(position);

                // The row position is sent as flightIndex.
                final JSONObject properties = buildAnalyticsProperties(selectedFlight, Integer.valueOf(position));
                analytics.trackEvent("Flight Shop - Select Flight", properties);
                onFlightSelected(selectedFlight);
            }
        }

    }

    private final class ResultsActionListener implements ResultsAdapter.ActionListener {

        @Override
        public void onBaggageFeesClick(final MonoFareResult flight) {
            // An unpriced flight does not fetch baggage fees; the tap is tracked and handled as a
            // flight selection instead.
            if (flight.getPricing() == null) {
                final JSONObject properties = buildAnalyticsProperties(flight, null);
                analytics.trackEvent("Flight Shop - Baggage Fees Pressed on Unpriced Flight", properties);
                onFlightSelected(flight);
            } else {
                // The progress is hidden by the baggageFees branch of onRequestSuccess or
                // onRequestError.
                showProgress(getString(R.string.flightBaggageFees_msg_retrievingBaggageFees));
                FlightBaggageFeesRequestParams requestParams = new FlightBaggageFeesRequestParams();
                if (flight.getPricing() != null) {
                    requestParams.setCurrencyCode(flight.getPricing().getCurrency());
                }

                // The request is built for this single flight.
                List<MonoFareResult> monoFareResults = new ArrayList<>();
                monoFareResults.add(flight);
                requestParams.setBaggageFeesRequestsWith(monoFareResults);
                // The "baggageFees" tag routes the response to the baggage fees screen or to an
                // error message.
                flightSearchManager.fetchBaggageFees(requestParams, requestManager.createListener("baggageFees", BaggageFeesResponse.class, null));
            }
        }

        @Override
        public void onFindSimilarClick(final MonoFareResult flight) {
            // The view model shown in the similar-flights panel uses the round-trip flag, the
            // direction and the processed info of the fetched results.
            final FlightCellViewModel viewModel = FlightCellViewModel.create(flight, isRoundTrip(), direction, getFetchedResults().getProcessedInfo());
            //Track.
            JSONObject properties = new JSONObject();
            // Same properties as buildAnalyticsProperties but without a flightIndex.
            try {
                properties.put("flightID", flight.getFlightID());
                properties.put("flightIsPreferred", VendorStatus.PREFERRED.name().equals(flight.getOriginDestination().getVendorStatus()));
                properties.put("flightIsOutOfPolicy", flight.getOriginDestination().isOutOfPolicy());
            } catch (JSONException e) {
                timber.log.Timber.e(e, "Failed to create analytics properties");
            }
            analytics.trackEvent("Flight Shop - Find Similar Flights Pressed", properties);

            // Runs only while the panel is hidden, so repeated taps do not start another slide-in.
            if (similarFlightsView.getVisibility() != View.VISIBLE) {
                // Dims and disables the list and shows the overlay; onApply and onCancel undo all
                // three after the panel slides out.
                resultsListView.setAlpha(0.3f);
                resultsListView.setEnabled(false);
                overlayView.setVisibility(View.VISIBLE);
                similarFlightsView.setFlightCellViewModel(viewModel);
                similarFlightsView.setVisibility(View.VISIBLE);
                // Runs once after the panel is laid out, when its height (bottom - top) is known,
                // then removes itself; with a 1000px wrapper and a 300px panel it slides
                // translationY from 1000 to 700.
                similarFlightsView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight,
                                               final int oldBottom) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(similarFlightsView, "translationY", flightResultsWrapper.getHeight(),
                                flightResultsWrapper.getHeight() - (bottom - top));
                        objectAnimator.setDuration(400L);
                        similarFlightsView.removeOnLayoutChangeListener(this);
                        objectAnimator.start();
                    }
                });
                // Requests a layout pass so the listener above is called with the panel's real
                // size.
                similarFlightsView.requestLayout();
            }
        }

        @Override
        public void onAssistMeClick() {
            // Opens the assist screen through the shared BaseProductActivity helper.
            BaseProductActivity.openActivity(BaseFlightResultsActivity.this, AssistMeActivity.class);
        }
    }

}
