/*
 * Drives one flight search at a time through the shared request queue: startSearch resets all
 * state, posts a SearchRequest for a search id, then fetches outbound flights and reports each
 * outcome to the loading listener. Later calls reuse the stored results and filters: fetchFlights
 * and searchInbounds replace the kept results and filters of their direction only on success, and
 * countActiveFilters compares a filter choice with the stored search data. Every request is tagged
 * with REQUEST_TAG, so cancelRequests drops them all at once. setLoadingListener must be called
 * before startSearch or cancelSearch, which use the listener unchecked.
 */
package com.dravavo.app.manager;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dravavo.app.connection.callback.ResponseCallback;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.flight.model.FlightJourneyDirection;
import com.dravavo.app.flight.model.request.FlightAdditiveRequest;
import com.dravavo.app.flight.model.request.FlightBaggageFeesRequest;
import com.dravavo.app.flight.model.request.FlightBaggageFeesRequestParams;
import com.dravavo.app.flight.model.request.FlightFetchInboundsRequest;
import com.dravavo.app.flight.model.request.FlightFetchOutboundsRequest;
import com.dravavo.app.flight.model.request.FlightPricingProductRequest;
import com.dravavo.app.flight.model.request.FlightSearchData;
import com.dravavo.app.flight.model.response.PricedProduct;
import com.dravavo.app.flight.model.response.pricing.PricedProductResponse;
import com.dravavo.app.flight.model.response.pricing.Product;
import com.dravavo.app.flight.model.response.baggage.BaggageFeesResponse;
import com.dravavo.app.flight.model.response.results.AirSearchFilters;
import com.dravavo.app.flight.model.response.results.FetchFlightsResponse;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.app.flight.results.FlightFilterViewModel;
import com.dravavo.app.flight.search.FlightLoadingListener;
import com.dravavo.common.util.BundleUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Timer;

/**
 * The flight search that the loading, results and pricing screens share: it creates a search at
 * the flight search service, fetches its outbound flights (and the inbound ones that go with an
 * outbound flight), keeps the filters applied to each direction, and tells the loading screen how
 * the search goes.
 */
public class FlightSearchManager {

    /** Where the search stands. */
    public enum SearchState { NEW_SEARCH, SEARCHING, COMPLETE, FAILED, CANCELLED }

    /**
     * Every request here carries this tag, and cancelRequests cancels by it, so a request sent
     * without it would survive a cancel.
     */
    static final String REQUEST_TAG = "flightSearch";

    public final RequestManager requestQueue;
    public final AnalyticsTracker analytics;
    /**
     * Null until the first startSearch.
     */
    public SearchState searchState;
    public AirSearchFilters outboundFilters = new AirSearchFilters();
    public AirSearchFilters inboundFilters = new AirSearchFilters();
    /** The filters last applied on the results, with the search's refundable and cabin choice. */
    public FlightFilterViewModel appliedFilters;
    /**
     * Nothing here starts it; cancelRequests only cancels it when it has been set.
     */
    public Timer additiveSearchTimer;

    private FlightLoadingListener loadingListener;
    private FlightSearchData searchData;
    private String searchId;
    private FetchFlightsResponse outboundResults;
    private FetchFlightsResponse inboundResults;

    public FlightSearchManager(RequestManager requestQueue, AnalyticsTracker analytics) {
        this.requestQueue = requestQueue;
        this.analytics = analytics;
    }

    /** The services' URIs, read when a request is made (the app's context is there by then). */
    private static ConfigManager2 config() {
        // A new ConfigManager2 per request, so the current base URL override is read each time a
        // request is built.
        return new ConfigManager2(DravavoApplication.getContext());
    }

    public void setLoadingListener(FlightLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Starts a new search: the service makes a search id for the request, then the outbound
     * flights are fetched unfiltered; the loading screen hears of the outcome.
     */
    public void startSearch(final FlightSearchData data) {
        // Everything from an earlier search is dropped first, so getters return null and filters
        // are empty until the new answers arrive.
        searchData = data;
        searchId = null;
        outboundResults = null;
        inboundResults = null;
        outboundFilters = new AirSearchFilters();
        inboundFilters = new AirSearchFilters();
        // appliedFilters wraps the same AirSearchFilters object as outboundFilters, so both start
        // unrestricted with the search's refundable and cabin choice.
        appliedFilters = new FlightFilterViewModel(outboundFilters, data.isRefundableFaresOnly(), data.getCabinClass());
        searchState = SearchState.NEW_SEARCH;
        // Throws NullPointerException when no listener has been set.
        loadingListener.showLoading();
        ResponseCallback2<String> created = new ResponseCallback2<String>() {
            @Override
            public void onSuccess(String id) {
                loadingListener.showFinalizing();
                // outboundFilters is the empty set made above, so the first fetch is unfiltered.
                fetchFlights(id, outboundFilters, new ResponseCallback2<FetchFlightsResponse>() {
                    @Override
                    public void onSuccess(FetchFlightsResponse response) {
                        // Both a null and an empty list count as a failed search and lead to the
                        // zero-results screen rather than the results.
                        if (response.getResults() == null || response.getResults().isEmpty()) {
                            searchState = SearchState.FAILED;
                            loadingListener.showZeroResults(data);
                        } else {
                            searchState = SearchState.COMPLETE;
                            loadingListener.openOutboundResults();
                        }
                    }

                    @Override
                    protected void onFailure(VolleyError error) {
                        onSearchError(data, error);
                    }
                });
            }

            @Override
            protected void onFailure(VolleyError error) {
                // Failure to create the id and failure to fetch flights end the same way, in
                // onSearchError.
                onSearchError(data, error);
            }
        };
        requestQueue.add(createSearchRequest(data).setListeners(
                new SearchSuccessCallback(this, data, created), new SearchErrorCallback(this, created)));
    }

    private void onSearchError(FlightSearchData data, VolleyError error) {
        searchState = SearchState.FAILED;
        // Only missing connection and timeout count as network errors; server and parse errors
        // show the search as failed.
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            loadingListener.showNetworkError(data);
        } else {
            loadingListener.showSearchFailed(data);
        }
    }

    /** Stops the search that runs; the loading screen is dismissed. */
    public void cancelSearch() {
        // Cancelling first means Volley delivers none of the pending answers, so no callback can
        // overwrite CANCELLED afterwards.
        cancelRequests();
        searchState = SearchState.CANCELLED;
        loadingListener.onSearchDismissed();
    }

    /** Drops the search's requests that are still under way; their answers are not delivered. */
    public void cancelRequests() {
        requestQueue.cancelRequests(REQUEST_TAG);
        if (additiveSearchTimer != null) {
            additiveSearchTimer.cancel();
        }
    }

    /** The request that makes a search id for the search's parameters. */
    public SearchRequest createSearchRequest(FlightSearchData data) {
        // The request is built without listeners; startSearch adds them with setListeners before
        // queueing it.
        return new SearchRequest(config().getServiceProperty(ConfigKey.FLIGHT_SEARCH_SVC, "flightSearchUri"), data);
    }

    /** The search id was made: it is the search whose flights are fetched from now on. */
    void onSearchCreated(FlightSearchData data, String id) {
        searchData = data;
        searchId = id;
        searchState = SearchState.SEARCHING;
    }

    /** The search's flights in one direction with the filters; outbound ones are kept. */
    public void fetchFlights(String id, final AirSearchFilters filters, final ResponseCallback2<FetchFlightsResponse> callback) {
        send(new FlightFetchOutboundsRequest(id, filters, new ResponseCallback2<FetchFlightsResponse>() {
            @Override
            public void onSuccess(FetchFlightsResponse response) {
                // The kept results and filters change only on success; after a failure, the
                // previous results and the filters they were fetched with stay.
                outboundResults = response;
                outboundFilters = filters;
                callback.onResponse(response);
            }

            @Override
            protected void onFailure(VolleyError error) {
                callback.onErrorResponse(error);
            }
        }));
    }

    /** The inbound flights that go with the outbound flight, with the filters; they are kept. */
    public void searchInbounds(MonoFareResult outboundFlight, final AirSearchFilters filters,
                               final ResponseCallback2<FetchFlightsResponse> callback) {
        send(new FlightFetchInboundsRequest(outboundFlight, filters, new ResponseCallback2<FetchFlightsResponse>() {
            @Override
            public void onSuccess(FetchFlightsResponse response) {
                inboundResults = response;
                inboundFilters = filters;
                callback.onResponse(response);
            }

            @Override
            protected void onFailure(VolleyError error) {
                callback.onErrorResponse(error);
            }
        }));
    }

    /** Searches again in one direction with the additive filters (carriers, stops, connections). */
    public void startAdditiveSearch(String id, FlightSearchData data, AirSearchFilters filters,
                                    FlightJourneyDirection direction, final ResponseCallback2<String> callback) {
        // Unlike the fetches, the answer is not stored here; its text goes on to the caller
        // unchanged.
        send(new FlightAdditiveRequest(id, data, filters, direction, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                callback.onResponse(response);
            }

            @Override
            protected void onFailure(VolleyError error) {
                callback.onErrorResponse(error);
            }
        }));
    }

    public void fetchBaggageFees(FlightBaggageFeesRequestParams params, ResponseCallback<BaggageFeesResponse> callback) {
        send(new FlightBaggageFeesRequest(params, config(), callback));
    }

    /** The same, as the pricing screen names it. */
    public void requestBaggageFees(FlightBaggageFeesRequestParams params, ResponseCallback<BaggageFeesResponse> callback) {
        fetchBaggageFees(params, callback);
    }

    /** Prices one proposed fare; the answer says whether its proposal has other fares. */
    public void priceProduct(Product product, final boolean multiFare, final ResponseCallback2<PricedProductResponse> callback) {
        // multiFare is the caller's flag, wrapped with the answer as given; the request itself
        // does not decide it.
        send(new FlightPricingProductRequest(product, new ResponseCallback<PricedProduct>() {
            @Override
            public void onSuccess(PricedProduct pricedProduct) {
                callback.onResponse(new PricedProductResponse(pricedProduct, multiFare));
            }

            @Override
            protected void onFailure(VolleyError error) {
                callback.onErrorResponse(error);
            }
        }));
    }

    private void send(Request<?> request) {
        request.setTag(REQUEST_TAG);
        requestQueue.add(request);
    }

    /**
     * How many filters the choice applies beyond the search's defaults: stops, carriers, airports,
     * times and durations set, and a refundable or cabin choice other than the search's.
     */
    public int countActiveFilters(FlightFilterViewModel filters) {
        AirSearchFilters air = filters.getAirFilters();
        int count = 0;
        // A maximum of stops counts only when set and different from MAX_STOPS_ANY.
        if (air.getMaxStops() != null && air.getMaxStops() != AirSearchFilters.MAX_STOPS_ANY) {
            count++;
        }
        // Each list adds at most one, however many entries it has: three carriers and one arrival
        // airport add 2.
        count += isSet(air.getMarketingCarriers()) + isSet(air.getDepartureAirports())
                + isSet(air.getArrivalAirports()) + isSet(air.getConnectingAirports());
        // The earliest and latest departure times together count as one filter, and so do the
        // arrival times.
        if (air.getFirstDeparture() != null || air.getLastDeparture() != null) {
            count++;
        }
        if (air.getFirstArrival() != null || air.getLastArrival() != null) {
            count++;
        }
        if (air.getMaxDurationInMinutes() != null && air.getMaxDurationInMinutes() != Integer.MAX_VALUE) {
            count++;
        }
        // Without stored search data the refundable and cabin choices are not compared. Example:
        // one max stop, two carriers, a first departure set and a refundable choice unlike the
        // search's give 4.
        if (searchData != null && filters.getIsRefundable() != searchData.isRefundableFaresOnly()) {
            count++;
        }
        if (searchData != null && filters.getCabinClass() != searchData.getCabinClass()) {
            count++;
        }
        return count;
    }

    private static int isSet(java.util.Collection<?> values) {
        return values != null && !values.isEmpty() ? 1 : 0;
    }

    public FlightSearchData getSearchData() {
        return searchData;
    }

    /** The same, as the pricing screen names it. */
    public FlightSearchData getFlightSearchData() {
        return searchData;
    }

    /** The same, as the check-out names it. */
    public FlightSearchData getCurrentSearch() {
        return searchData;
    }

    public String getSearchId() {
        return searchId;
    }

    public FetchFlightsResponse getFetchFlightsResponse() {
        return outboundResults;
    }

    public FetchFlightsResponse getOutboundSearchResults() {
        return outboundResults;
    }

    public FetchFlightsResponse getInboundSearchResults() {
        return inboundResults;
    }

    /** The filters applied to the outbound flights. */
    public AirSearchFilters getAppliedFilters() {
        return outboundFilters;
    }

    /** Filters that restrict nothing, to start the inbound search from. */
    public AirSearchFilters getDefaultFilters() {
        // A new object each call, so changing it affects no stored filters.
        return new AirSearchFilters();
    }

    public AirSearchFilters getOutboundFilters() {
        return outboundFilters;
    }

    public AirSearchFilters getInboundFilters() {
        return inboundFilters;
    }

    /**
     * The POST that makes a search id for the search's parameters (the service answers with the
     * id as a JSON string); its listeners are given after it is made.
     */
    public static final class SearchRequest extends AuthenticatedRequest<String> {

        /**
         * Shared by all search requests; Jackson's ObjectMapper can be reused across threads once
         * configured.
         */
        private static final ObjectMapper MAPPER = new ObjectMapper();
        private final FlightSearchData data;
        private Response.Listener<String> listener;
        private Response.ErrorListener errorListener;

        SearchRequest(String url, FlightSearchData data) {
            // No URL-encoded params or headers are passed; the body comes from getBody instead.
            super(Method.POST, url, null, null, String.class);
            this.data = data;
            // Tagged here as well, since startSearch queues this request directly rather than
            // through send.
            setTag(REQUEST_TAG);
        }

        public SearchRequest setListeners(Response.Listener<String> listener, Response.ErrorListener errorListener) {
            this.listener = listener;
            this.errorListener = errorListener;
            return this;
        }

        @Override
        public byte[] getBody() {
            // The search parameters' own serialization is posted as is, labelled JSON by
            // getBodyContentType.
            return data.getFlightSearchRequestParams().toRequestParams();
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // The body must be a JSON string: "\"abc\"" yields the id abc, while an object or
                // a bare word fails to parse and is delivered as a ParseError to the error
                // listener.
                String id = MAPPER.readValue(new String(response.data, StandardCharsets.UTF_8), String.class);
                return Response.success(id, HttpHeaderParser.parseCacheHeaders(response));
            } catch (IOException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(String id) {
            // Volley calls this on the main thread; a request queued without setListeners throws
            // NullPointerException here and in deliverError.
            listener.onResponse(id);
        }

        @Override
        public void deliverError(VolleyError error) {
            errorListener.onErrorResponse(error);
        }

        @Override
        protected String buildRequestDetailsLogEntry() {
            try {
                // A failed serialization yields null for the log entry instead of throwing.
                return BundleUtils.serializeToString(data.getFlightSearchRequestParams());
            } catch (IOException e) {
                return null;
            }
        }
    }
}
