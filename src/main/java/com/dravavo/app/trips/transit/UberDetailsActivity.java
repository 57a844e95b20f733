/*
 * Lists the ride options from a transit response and, for the one tapped, opens the installed ride
 * app or a web fallback. The response and request params come from the intent, or from saved state
 * after recreation, and onSaveInstanceState writes them back under the same keys. Each option view
 * gets its own listener holding that option's id and display type, and the listener reads the
 * shared request params for pickup and dropoff. A remote-config flag decides which of the two
 * policy messages is visible.
 */
package com.dravavo.app.trips.transit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.connection.request.params.TransitRequestParams;
import com.dravavo.app.entity.transit.TransitServiceResponse;
import com.dravavo.app.entity.transit.UberProduct;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.app.ui.widget.UberOptionView;
import com.dravavo.app.util.IntentUtil;
import com.dravavo.app.util.MapsIntentBuilder;
import com.dravavo.app.util.UrlBuilder;
import com.dravavo.common.util.BundleUtils;

public class UberDetailsActivity extends BaseActivity3 {

    /**
     * Holds the origin, destination and their labels, which become the pickup and dropoff in the
     * native link.
     */
    private TransitRequestParams transitRequestParams;
    /**
     * Written through BundleUtils only when non-null, both into the intent and into saved state.
     */
    private TransitServiceResponse transitResponse;

    @BindView(R.id.uberGeneralMessage) View generalMessage;
    @BindView(R.id.uberOopMessage) View outOfPolicyMessage;
    @BindView(R.id.optionsContainer) LinearLayout optionsContainer;

    public static Intent createIntent(Context context, TransitServiceResponse transitResponse, TransitRequestParams transitRequestParams) {
        Intent i = new Intent(context, UberDetailsActivity.class);
        i.putExtra("extraTransitRequestParams", transitRequestParams);
        if (transitResponse != null) {
            BundleUtils.putObject(i, "transitResponseExtra", transitResponse);
        }
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uber_details);
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            // Recover data from Bundle
            transitRequestParams = savedInstanceState.getParcelable("extraTransitRequestParams");
            transitResponse = BundleUtils.getObject(savedInstanceState, "transitResponseExtra", TransitServiceResponse.class);
        } else {
            // Recover data from Intent
            final Intent intent = getIntent();
            transitRequestParams = intent.getParcelableExtra("extraTransitRequestParams");
            transitResponse = BundleUtils.getObject(intent, "transitResponseExtra", TransitServiceResponse.class);
        }

        // Add the options below, in the view container
        for (UberProduct product : transitResponse.getUberProducts()) {
            // Each option gets its own view and listener, added to the container in the response's
            // order.
            UberOptionView optionView = new UberOptionView(this);
            optionView.bind(product, new UberOptionClickListener(product.getProductId(), product.getDisplayType()));
            optionsContainer.addView(optionView);
        }

        // Exactly one message shows: the general one when the flag is on, the out-of-policy one
        // otherwise.
        if (remoteConfig.isEnabled("multimodeTransportOptions_UberInPolicy_AndroidMinimumAppVersion")) {
            generalMessage.setVisibility(View.VISIBLE);
            outOfPolicyMessage.setVisibility(View.GONE);
        } else {
            generalMessage.setVisibility(View.GONE);
            outOfPolicyMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("extraTransitRequestParams", transitRequestParams);
        if (transitResponse != null) {
            BundleUtils.putObject(outState, "transitResponseExtra", transitResponse);
        }
    }

    @Override
    public final ListItemTypes.ListItemType getItemType() {
        return ListItemTypes.ListItemType.TRIPS;
    }

    /**
     * Records both a screen state and an event whenever the base class tracks the screen view.
     */
    @Override
    protected final void trackScreenView() {
        analytics.trackState("app.Itinerary.UberOptions");
        analytics.trackEvent("MMT - Uber Options Views");
    }

    /**
     * This is a click listener for the uber/taxi options in this screen
     * It opens the Uber app through a deep link when it is installed, otherwise the fallback link
     */
    private final class UberOptionClickListener implements View.OnClickListener {

        /**
         * Captured for each option when it is bound, so each listener builds a link for its own
         * product.
         */
        private String productId;
        private String displayType;

        UberOptionClickListener(String productId, String displayType) {
            this.productId = productId;
            this.displayType = displayType;
        }

        /**
         * The action name is the display type with whitespace and parentheses removed, so "Ride
         * (XL)" becomes "Itinerary.UberOptions.RideXL". The fallback URL is used unless the app
         * package is installed; in that case a native link is built from the request params and
         * the product id.
         */
        @Override
        public final void onClick(View v) {
            // Tracking
            analytics.trackAction("app.Itinerary.UberOptions",
                    "Itinerary.UberOptions." + org.apache.commons.lang3.StringUtils.deleteWhitespace(displayType).replace("(", "").replace(")", ""));

            String uberDeepLink = MapsIntentBuilder.getUberFallbackUrl();

            // If the Uber App is installed, we will use deeplinking
            if (MapsIntentBuilder.isAppInstalled(UberDetailsActivity.this, "com.ubercab")) {
                // Reads the coordinates and labels from transitRequestParams, so the screen needs
                // params that include an origin and a destination.
                uberDeepLink = new UrlBuilder("uber://")
                        .addParam("client_id", "YOUR_UBER_CLIENT_ID")
                        .addParam("action", "setPickup")
                        .addParam("pickup[latitude]", transitRequestParams.getOrigin().latitude)
                        .addParam("pickup[longitude]", transitRequestParams.getOrigin().longitude)
                        .addParam("pickup[nickname]", transitRequestParams.getOriginLabel())
                        .addParam("dropoff[latitude]", transitRequestParams.getDestination().latitude)
                        .addParam("dropoff[longitude]", transitRequestParams.getDestination().longitude)
                        .addParam("dropoff[nickname]", transitRequestParams.getDestinationLabel())
                        .addParam("product_id", productId)
                        .builder.toString();
                analytics.trackEvent("MMT - Native Uber DeepLink");
            }

            // The native link and the fallback both open through the same ACTION_VIEW intent and
            // the same safe start call.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uberDeepLink));
            IntentUtil.safeStartActivity(UberDetailsActivity.this, intent);
        }
    }
}
