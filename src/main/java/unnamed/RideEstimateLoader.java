/*
 * Fetches price and pickup-time estimates for a ride through a RideApi using Retrofit calls and
 * reports each outcome to a Client2 handler. requestEstimates checks that each coordinate pair is
 * complete, cancels what is in flight, then starts a price call when both ends are known and a
 * pickup-time call whenever the start is known, both feeding the same handler. Each response
 * callback turns an error body, an empty list or a missing product into a 404 ErrorResponse before
 * the handler sees it. The call fields and the callback field are shared state that cancelRequests
 * and release act on.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import app.rides.core.request.model.EstimateRequest;
import app.rides.core.model.api.services.RideApi;
import app.rides.core.model.api.responses.PriceEstimate;
import app.rides.core.model.api.responses.PriceResponse;
import app.rides.core.model.api.responses.TimeResponse;
import app.rides.core.model.api.responses.TimeEstimate;

import crypto.strings.StringDecoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The {@code RideEstimateLoader} is used to get updated estimates for a ride.
 */
public class RideEstimateLoader {

    /**
     * Built once in the constructor and used for every call.
     */
    @NonNull
    public final RideApi api;

    /**
     * Handed to each new handler, and release clears them, so handlers created afterwards get
     * null.
     */
    public ResultCallback3 onSuccess;
    public ResultCallback5 onError;
    /**
     * Hold the latest enqueued calls so cancelRequests can reach them, and each new request
     * replaces them rather than clearing them.
     */
    public Call<PriceResponse> priceCall;
    public Call<TimeResponse> pickupCall;
    /**
     * The current result handler, which starts as a plain Client2, is swapped by requestEstimates
     * and cancelled by cancelRequests.
     */
    @NonNull
    @Beta
    public Client2 callback;

    /**
     * Instantiates a new {@code RideEstimateLoader}.
     */
    public RideEstimateLoader(
            @NonNull ResultCallback5 finishFn,
            @NonNull BaseClientFactory factory,
            @Nullable2 ResultCallback3 onResponse) {
        this.onError = finishFn;
        this.onSuccess = onResponse;
        // Builds the API from the factory through the builder chain, whereas the other constructor
        // takes a ready RideApi.
        this.api = new ApiClients.Builder(factory).configure().build();
        // The initial handler captures the callback values current at construction.
        this.callback = new Client2(this.onError, this.onSuccess);
    }

    @Beta
    public RideEstimateLoader(
            @NonNull ResultCallback5 finishFn,
            @NonNull RideApi rideApi,
            @Nullable2 ResultCallback3 onResponse) {
        this.onError = finishFn;
        this.onSuccess = onResponse;
        this.api = rideApi;
        this.callback = new Client2(this.onError, this.onSuccess);
    }

    public static ErrorResponse notFound() {
        return buildNotFound();
    }

    public static TimeEstimate findTime(String productId, List timeEstimates) {
        return findTimeByProductId(productId, timeEstimates);
    }

    public static PriceEstimate findPrice(String productId, List priceEstimates) {

        return findPriceByProductId(productId, priceEstimates);
    }

    public static ErrorResponse buildNotFound() {
        // A single error item with code 404 and a fixed message, with null for the remaining
        // fields.
        List<ErrorItem> items = Arrays.asList(new ErrorItem(null, 404, StringDecoder.decode("PVCAZO")));
        return new ErrorResponse(null, items);
    }

    /**
     * A linear scan that returns the first estimate whose product id equals productId, or null
     * when none does, and productId must be non-null because equals is called on it.
     */
    public static PriceEstimate findPriceByProductId(@NonNull String productId, @NonNull List<PriceEstimate> priceEstimates) {
        for (PriceEstimate estimate : priceEstimates)
            if (productId.equals(estimate.getProductId()))
                return estimate;
        return null;
    }

    public static TimeEstimate findTimeByProductId(@NonNull String productId, @NonNull List<TimeEstimate> timeEstimates) {

        for (TimeEstimate estimate : timeEstimates)
            if (productId.equals(estimate.getProductId()))
                return estimate;
        return null;
    }

    /**
     * Cancels the current handler first and then each call that has been started, skipping call
     * fields that are still null.
     */
    public final void cancelRequests() {
        callback.cancel();
        Call<TimeResponse> pickupCall = this.pickupCall;
        if (pickupCall != null)
            pickupCall.cancel();
        Call<PriceResponse> priceCall = this.priceCall;
        if (priceCall != null)
            priceCall.cancel();
    }

    /**
     * Cancels all in-flight requests and clears references pertaining to required resources.
     */
    public void release() {
        // The callbacks are cleared before cancelling, so any handler built afterwards receives
        // null callbacks.
        onError = null;
        onSuccess = null;
        cancelRequests();
    }

    public final void requestPriceEstimates(
            float startLatitude,
            float startLongitude,
            float endLatitude,
            float endLongitude,
            @Nullable2 final String productId,
            final PriceResultHandler handler) {

        // The new call replaces any earlier one in priceCall, so only this one stays reachable by
        // cancelRequests.
        priceCall = api.getPriceEstimates(startLatitude, startLongitude, endLatitude, endLongitude);
        priceCall.enqueue(new Callback<PriceResponse>() {
            @Override
            public void onResponse(Call<PriceResponse> call, Response<PriceResponse> response) {
                PriceResponse model;
                PriceEstimate estimate;
                // A parsed error response takes priority, and only after it is ruled out is the
                // body read, with a null or empty price list reported as not found.
                ErrorResponse errorResponse = ErrorParser.parseError(response);
                if (errorResponse != null)
                    handler.onError(errorResponse);
                else if ((model = response.body()).getPrices() == null || model.getPrices().size() < 1)
                    handler.onError(buildNotFound());
                else {
                    List<PriceEstimate> prices = model.getPrices();
                    // Without a product id the first price is used, and with one the matching
                    // entry is used. For example, with prices for products A and B, id B gives B's
                    // estimate and id C gives the 404 response.
                    estimate = productId == null ? prices.get(0) : findPriceByProductId(productId, prices);
                    if (estimate == null)
                        handler.onError(buildNotFound());
                    else
                        handler.onPrice(estimate);
                }
            }

            @Override
            public void onFailure(Call<PriceResponse> call, Throwable t) {
                // Transport failures go to onFailure, kept apart from error responses.
                handler.onFailure(t);
            }
        });
    }

    /**
     * The primary means of initiating a request for ride estimates, accepting required request information as a
     * parameter. Only requests for price estimates require both start latitude/longitude and end latitude/longitude.
     * Requests for pickup time estimates, however, require only the starting point. This method requires a
     * non-{@code null} model.
     *
     * @param request The model for required request meta-data.
     */
    public void requestEstimates(@NonNull EstimateRequest request) {

        // Each coordinate needs its partner: a start latitude without a start longitude, an end
        // longitude without an end latitude and so on is passed to requireNonNull with its own
        // message.
        if (request.getStartLatitude() != null)
            Validations.requireNonNull(request.getStartLongitude(), StringDecoder.decode("PVCAZB"));

        if (request.getStartLongitude() != null)
            Validations.requireNonNull(request.getStartLatitude(), StringDecoder.decode("PVCAZk"));

        if (request.getEndLatitude() != null)
            Validations.requireNonNull(request.getEndLongitude(), StringDecoder.decode("PVCAZH"));

        if (request.getEndLongitude() != null)
            Validations.requireNonNull(request.getEndLatitude(), StringDecoder.decode("PVCAZT"));

        // The earlier calls and the current handler are cancelled before any new call is started.
        cancelRequests();

        // Price estimates need both ends and pickup times only the start, and with no start
        // latitude nothing is requested and onComplete is called on onError at once.
        if (request.getStartLatitude() != null) {
            if (request.getEndLatitude() != null) {
                PriceResultHandler handler = new PriceResultHandler(onError, onSuccess);
                requestPriceEstimates(
                        request.getStartLatitude(),
                        request.getStartLongitude(),
                        request.getEndLatitude(),
                        request.getEndLongitude(),
                        request.getProductId(),
                        handler);
                // The price handler becomes the current handler and also receives the pickup-time
                // result requested below.
                callback = handler;
            } else {
                // Without an end point, a fresh plain handler takes the pickup-time result.
                callback = new Client2(onError, onSuccess);
            }
            requestPickupTimes(callback, request.getStartLatitude(), request.getStartLongitude(), request.getProductId());
        } else
            onError.onComplete();
    }

    public final void requestPickupTimes(
            @NonNull final Client2 handler,
            float startLatitude,
            float startLongitude,
            @Nullable2 final String productId) {
        // The start coordinates and the optional product id, which may be null, go to the API.
        pickupCall = api.getPickupTimeEstimate(startLatitude, startLongitude, productId);
        pickupCall.enqueue(new Callback<TimeResponse>() {
            @Override
            public void onResponse(Call<TimeResponse> call, Response<TimeResponse> response) {
                TimeResponse timeResponse;
                TimeEstimate estimate;
                ErrorResponse errorResponse = ErrorParser.parseError(response);
                if (errorResponse != null)
                    handler.onError(errorResponse);
                else if ((timeResponse = response.body()).getTimes() == null || timeResponse.getTimes().size() < 1)
                    handler.onError(buildNotFound());
                else {
                    List<TimeEstimate> timeEstimates = timeResponse.getTimes();
                    // Uses the same selection rule as for prices: the first entry without a
                    // product id, otherwise the matching one or not found.
                    estimate = productId == null ? timeEstimates.get(0) : findTimeByProductId(productId, timeEstimates);
                    if (estimate == null)
                        handler.onError(buildNotFound());
                    else
                        handler.onTime(estimate);
                }
            }

            @Override
            public void onFailure(Call<TimeResponse> call, Throwable t) {
                handler.onFailure(t);
            }
        });
    }
}
