/*
 * Runs a two-step pricing. requestPricing turns the chosen flights into carrier-code and
 * flight-number segments and posts them as a proposal to the flight search service under the
 * current search id. It stores the answer in proposalResponse and hands the fare at the selected
 * index to FlightSearchManager.priceProduct, together with the caller's callback. A failed
 * proposal goes straight to the callback's error path. Each proposal request is registered in
 * compositeDisposable, so clearing or disposing it cancels requests that have not yet answered.
 */
package com.dravavo.app.manager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.flight.model.request.FlightProposalRequest;
import com.dravavo.app.flight.model.request.FlightProposalSegment;
import com.dravavo.app.flight.model.request.FlightSelection;
import com.dravavo.app.flight.model.response.pricing.FlightProposalResponse;
import com.dravavo.app.flight.model.response.pricing.PricedProductResponse;
import com.dravavo.app.flight.model.response.pricing.Product;
import com.dravavo.app.flight.model.response.results.FlightSegment;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.common.util.BundleUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;

/**
 * Prices the flights that the user picked: the flight search service proposes the fares of the
 * picked flights (kept as the proposal, whose other fares the user may pick), then the selected
 * fare is priced (by the flight search); the screen gets the priced product. The requests under way are held in the
 * composite, which a screen clears to drop them.
 */
public class PricingManager {

    private final FlightSearchManager searchManager;
    private final RequestManager requestManager;
    /**
     * Public so a screen can clear it. A cancelled proposal request delivers no answer, so
     * priceProduct is never reached for it.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The fares proposed for the flights last priced. */
    public FlightProposalResponse proposalResponse;

    public PricingManager(FlightSearchManager searchManager, RequestManager requestManager) {
        this.searchManager = searchManager;
        this.requestManager = requestManager;
    }

    public void requestOneWayPricing(ResponseCallback2<PricedProductResponse> callback, MonoFareResult outboundFlight) {
        requestPricing(callback, Arrays.asList(outboundFlight));
    }

    public void requestRoundTripPricing(ResponseCallback2<PricedProductResponse> callback, MonoFareResult outboundFlight,
                                        MonoFareResult inboundFlight) {
        requestPricing(callback, Arrays.asList(outboundFlight, inboundFlight));
    }

    private void requestPricing(final ResponseCallback2<PricedProductResponse> callback, List<MonoFareResult> flights) {
        List<FlightSelection> selections = new ArrayList<>();
        // Makes one selection per flight in the order given: outbound first, then inbound for a
        // round trip. Each selection keeps its origin-destination's segments in order, e.g. a
        // one-stop outbound gives one selection of two segments.
        for (MonoFareResult flight : flights) {
            List<FlightProposalSegment> segments = new ArrayList<>();
            for (FlightSegment segment : flight.getOriginDestination().getSegments()) {
                segments.add(new FlightProposalSegment(segment.getMarketingDesignation().getCarrierCode(),
                        segment.getMarketingDesignation().getNumber()));
            }
            selections.add(new FlightSelection(segments));
        }
        // The configured flightProposalsUri is a format string whose placeholder takes the search
        // id, so a search must have been created first. The configuration is read again on every
        // call.
        String url = String.format(new ConfigManager2(DravavoApplication.getContext()).getServiceProperty(ConfigKey.FLIGHT_SEARCH_SVC, "flightProposalsUri"),
                searchManager.getSearchId());
        send(new ProposalRequest(url, new FlightProposalRequest(selections), new ResponseCallback2<FlightProposalResponse>() {
            @Override
            public void onSuccess(FlightProposalResponse proposal) {
                // Stored before pricing, so the screen can offer the proposal's other fares while
                // the selected one is being priced.
                proposalResponse = proposal;
                // getSelectedFareIndex must lie within getProducts(); otherwise get throws
                // IndexOutOfBoundsException inside this callback.
                Product selected = proposal.getProducts().get(proposal.getSelectedFareIndex());
                searchManager.priceProduct(selected, proposal.hasMultiFares(), callback);
            }

            @Override
            protected void onFailure(VolleyError error) {
                callback.onErrorResponse(error);
            }
        }));
    }

    private void send(final Request<?> request) {
        // The cancel action is registered before the request is queued. Each request adds one
        // disposable, so the composite grows with every pricing until it is cleared.
        compositeDisposable.add(Disposables.fromAction(request::cancel));
        requestManager.add(request);
    }

    /** The POST that proposes the fares of the picked flights of a search. */
    static final class ProposalRequest extends AuthenticatedRequest<FlightProposalResponse> {

        private final FlightProposalRequest body;

        ProposalRequest(String url, FlightProposalRequest body, ResponseCallback2<FlightProposalResponse> callback) {
            super(Method.POST, url, callback, callback, FlightProposalResponse.class);
            this.body = body;
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            try {
                // Volley only lets getBody throw AuthFailureError, so a serialization failure is
                // wrapped in one and reaches the callback through the request's error path.
                return BundleUtils.toJsonBytes(body);
            } catch (IOException e) {
                throw new AuthFailureError("Cannot write the flight selection", e);
            }
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        protected String buildRequestDetailsLogEntry() {
            return null;
        }
    }
}
