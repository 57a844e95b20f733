/*
 * A vertical LinearLayout that inflates the transit card layout and wires its four buttons to
 * select, which hands the chosen TransitOption, the last estimates and the request params to the
 * OptionListener. As a location listener, a location fix sets the route's origin to the current
 * position and, when the params are valid, asks for estimates through TransitClient.
 * ResultListener keeps the response for later taps and, when a public transport estimate is
 * usable, shows its duration in minutes. requestParams must be set before a location arrives,
 * since onLocationResult writes into it.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.TransitEstimatesRequest;
import com.dravavo.app.connection.request.params.TransitRequestParams;
import com.dravavo.app.entity.transit.TransitProvider;
import com.dravavo.app.entity.transit.TransitServiceResponse;
import com.dravavo.app.enums.LocationType;
import com.dravavo.app.enums.TransitOption;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.LocationManager;
import com.dravavo.app.manager.RequestManager;
import com.google.android.gms.maps.model.LatLng;

/**
 * The transit card above a trip event: how to get there from the previous event (or from where
 * the traveler is), by ride, the travel options, public transport, car or on foot. Its estimates
 * come from the transit service; a button hands its choice to the listener.
 */
public class CardDismissListener extends LinearLayout implements LocationManager.LocationListener {

    /** Told which way to go the traveler chose, with the estimates and the route asked for. */
    public interface OptionListener {
        void onTransitOptionSelected(int option, TransitServiceResponse response, TransitRequestParams params);
    }

    public final Context context;
    public final TransitClient transitService;
    public final ConfigManager2 remoteConfig;
    public boolean startLocationShown;
    /**
     * The route being estimated. The caller sets it, and onLocationResult, ResultListener and
     * select all read it.
     */
    public TransitRequestParams requestParams;

    public final TextView originLabelView;
    public final View originFallbackView;
    public final TextView destinationLabelView;
    public final View destinationFallbackView;
    public final View destinationIconView;
    public final View travelOptionsButton;
    public final TextView travelOptionsLabel;
    public final View uberButton;
    public final View uberOutOfPolicyView;
    public final View transitButton;
    public final View directionsButton;

    private OptionListener optionListener;
    /**
     * The last successful estimates. It is null before any answer and after a failed request, so
     * the listener can receive null.
     */
    private TransitServiceResponse response;

    public CardDismissListener(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_transit_card, this, true);
        transitService = new TransitClient(DravavoApplication.getComponent().getRequestManager());
        remoteConfig = new ConfigManager2(context);
        originLabelView = findViewById(R.id.transitCardOrigin);
        originFallbackView = findViewById(R.id.transitCardOriginFallback);
        destinationLabelView = findViewById(R.id.transitCardDestination);
        destinationFallbackView = findViewById(R.id.transitCardDestinationFallback);
        destinationIconView = findViewById(R.id.transitCardDestinationIcon);
        travelOptionsButton = findViewById(R.id.transitCardTravelOptions);
        travelOptionsLabel = findViewById(R.id.transitCardTravelOptionsLabel);
        uberButton = findViewById(R.id.transitCardUber);
        uberOutOfPolicyView = findViewById(R.id.transitCardUberOutOfPolicy);
        transitButton = findViewById(R.id.transitCardTransit);
        directionsButton = findViewById(R.id.transitCardDirections);
        // The Uber, travel options, transit and directions buttons map to UBER, TRAVEL_OPTIONS,
        // TRANSIT and DRIVING.
        uberButton.setOnClickListener(v -> select(TransitOption.UBER));
        travelOptionsButton.setOnClickListener(v -> select(TransitOption.TRAVEL_OPTIONS));
        transitButton.setOnClickListener(v -> select(TransitOption.TRANSIT));
        directionsButton.setOnClickListener(v -> select(TransitOption.DRIVING));
    }

    public void setOptionListener(OptionListener optionListener) {
        this.optionListener = optionListener;
    }

    private void select(int option) {
        // With no listener set, taps do nothing.
        if (optionListener != null) {
            optionListener.onTransitOptionSelected(option, response, requestParams);
        }
    }

    /** Where the traveler is becomes the start of the route, whose estimates are then asked for. */
    @Override
    public void onLocationResult(LocationManager.LocationError locationError, Location location) {
        // A null location is ignored along with locationError, so no origin is set and no request
        // is sent.
        if (location != null) {
            // The origin gets the fix's latitude and longitude, labelled with the current-location
            // string.
            requestParams.setLocation(LocationType.ORIGIN, new LatLng(location.getLatitude(), location.getLongitude()),
                    context.getString(R.string.transit_current_location));
            // Validity is checked after the origin is set, so the new origin counts toward it.
            if (requestParams.isValid(context)) {
                transitService.requestTransitOptions(new ResultListener(), requestParams);
            }
        }
    }

    /** Keeps the route's estimates and shows the quickest way of public transport. */
    public final class ResultListener extends ResponseCallback2<TransitServiceResponse> {
        @Override
        public void onSuccess(TransitServiceResponse result) {
            // The response is kept even when no label changes, so a later select still passes it
            // on.
            response = result;
            TransitProvider transit = result.getPublicTransportEstimateProvider();
            // The label changes only when there is a usable public transport estimate and a
            // departure time; otherwise it keeps its earlier text.
            if (transit != null && transit.isOk() && requestParams.getDepartureTime() != null) {
                // The duration is divided by 60 for the minutes string; for example, 1800 gives
                // 30.
                travelOptionsLabel.setText(context.getString(R.string.transit_card_minutes, transit.getDuration() / 60));
            }
        }

        @Override
        protected void onFailure(VolleyError error) {
            // Clearing the response means select passes null after a failure, not the estimates of
            // an earlier route.
            response = null;
        }
    }

    /** Asks the transit service for the estimates of a route. */
    public static final class TransitClient {
        private final RequestManager requestManager;

        TransitClient(RequestManager requestManager) {
            this.requestManager = requestManager;
        }

        /**
         * Wraps the callback and params in a TransitEstimatesRequest and sends it through the
         * request manager; the answer comes back through the callback.
         */
        public void requestTransitOptions(ResponseCallback2<TransitServiceResponse> callback, TransitRequestParams params) {
            requestManager.send(new TransitEstimatesRequest(callback, params));
        }
    }
}
