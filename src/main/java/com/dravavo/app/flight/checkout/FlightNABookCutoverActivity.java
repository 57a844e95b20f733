/*
 * Books flights by opening a cutover web page inside the inherited checkout web view and posting
 * the chosen cart as form-encoded JSON. The priced product and two flight results come from
 * newIntent extras, or from saved state on recreation, and are saved again under the same keys.
 * buildCheckoutUrl combines the session product id and the given token with the configured cutover
 * address. buildPostData builds the cart from the priced product. The other hooks record cutover
 * analytics, send an expired session back to pricing and open the flight confirmation screen on
 * success.
 */
package com.dravavo.app.flight.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseCheckoutActivity;
import com.dravavo.app.flight.model.response.PricedProduct;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.app.flight.pricing.FlightPricingActivity;
import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType;
import com.dravavo.app.util.PostEncoder;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.util.BundleUtils;
import util.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flight checkout cutover webview, used for booking flights from North America.
 */
public class FlightNABookCutoverActivity extends BaseCheckoutActivity {
    // Extra keys & bundle keys
    public static final String EXTRA_PRICED_PRODUCT = "extraPricedProduct";
    public static final String EXTRA_OUTBOUND_FLIGHT = "extraOutboundFlight";
    public static final String EXTRA_INBOUND_FLIGHT = "extraInboundFlight";

    // Members
    private PricedProduct pricedProduct;
    private MonoFareResult outboundFlight;
    private MonoFareResult inboundFlight;

    /**
     * Create a new intent
     *
     * This is how an activity can nicely define all the data needed to start it - instead of just providing an intent and making the parent
     * activity guess what data this intent expects.
     *
     * @param context the expected activity-launching context
     * @return a startActivity intent
     */
    public static Intent newIntent(Context context, PricedProduct pricedProduct, MonoFareResult outboundFlight, MonoFareResult inboundFlight) {
        Intent intent = new Intent(context, FlightNABookCutoverActivity.class);
        // The inbound extra is written only when it is non-null, so onCreate may find that key
        // absent.
        BundleUtils.put(intent, FlightNABookCutoverActivity.EXTRA_PRICED_PRODUCT, pricedProduct);
        BundleUtils.put(intent, FlightNABookCutoverActivity.EXTRA_OUTBOUND_FLIGHT, outboundFlight);

        if (inboundFlight != null) {
            BundleUtils.put(intent, FlightNABookCutoverActivity.EXTRA_INBOUND_FLIGHT, inboundFlight);
        }

        return intent;
    }

    /*
     * Lifecycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Recreation restores the fields from saved state and a fresh start reads the intent.
        // Unlike the EU checkout, neither path records tracking here.
        if (savedInstanceState != null) {
            pricedProduct = BundleUtils.get(savedInstanceState, EXTRA_PRICED_PRODUCT, PricedProduct.class);
            outboundFlight = BundleUtils.get(savedInstanceState, EXTRA_OUTBOUND_FLIGHT, MonoFareResult.class);
            inboundFlight = BundleUtils.get(savedInstanceState, EXTRA_INBOUND_FLIGHT, MonoFareResult.class);

        } else {
            Intent intent = getIntent();
            pricedProduct = BundleUtils.get(intent, EXTRA_PRICED_PRODUCT, PricedProduct.class);
            outboundFlight = BundleUtils.get(intent, EXTRA_OUTBOUND_FLIGHT, MonoFareResult.class);
            inboundFlight = BundleUtils.get(intent, EXTRA_INBOUND_FLIGHT, MonoFareResult.class);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the same keys as the intent extras, so both sources are read by the same lookups in
        // onCreate.
        BundleUtils.put(outState, EXTRA_PRICED_PRODUCT, pricedProduct);
        BundleUtils.put(outState, EXTRA_OUTBOUND_FLIGHT, outboundFlight);
        BundleUtils.put(outState, EXTRA_INBOUND_FLIGHT, inboundFlight);
    }

    @Override
    public final ListItemType getListItemType() {
        return ListItemType.FLIGHTS;
    }

    @Override
    protected final void onSessionExpired() {
        // Sends the user back to the pricing screen with the expired-session message rather than
        // showing an error here.
        returnToActivity(FlightPricingActivity.class, getString(R.string.your_booking_session_expired_message));
    }

    @Override
    protected final void onIntentReceived(Intent intent) {
        // Do nothing
    }

    @Override
    protected final String buildCheckoutUrl(String atzt) {
        // The tpid value comes from the current session's product id, so a session must exist when
        // this runs.
        int productId = sessionManager.getSession().getProductId();
        StringBuilder url = new StringBuilder(configManager.getCutoverBaseUrl());
        // With product id 7 and token "abc", this appends
        // "?qscr=bcvr&tpid=7&uact=10&atzt=abc&wmbp=1". Because the query opens with '?', the
        // configured cutover base URL is expected to have no query of its own.
        url.append("?qscr=bcvr&tpid=").append(productId).append("&uact=10&atzt=").append(atzt).append("&wmbp=1");

        // When the feature is enabled, the example above ends in "&wmbp=1&ncnf=1", and otherwise
        // it stops at "&wmbp=1".
        if (configManager.isFeatureEnabled("android.native_na_confirmation_min_app_version")) {
            url.append("&ncnf=1"); // Native confirmation flag
        }

        String urlString = url.toString();
        // The token is masked so it does not end up in the logs
        Logger.debug("NA flight cutover url: " + urlString.replace("atzt=" + atzt, "atzt=***"));

        return urlString;
    }

    @Override
    protected final byte[] buildPostData() {
        JSONObject post = new JSONObject();

        try {
            JSONArray cartItems = new JSONArray();
            JSONObject sellableObject = new JSONObject();
            // pricedProduct must be set before this runs. If either getter returns null,
            // org.json's put removes that key instead of failing.
            sellableObject.put("item_type", "flight")
                    .put("fss_search_id", pricedProduct.getSearchId())
                    .put("fss_ppid", pricedProduct.getId());
            cartItems.put(sellableObject);
            // The body holds a single flight item in cart_items plus fixed flags: a book action, a
            // blank redirect URL, no JSON response and trip catcher turned off.
            post.put("cart_items", cartItems)
                    .put("cutover_action", "book")
                    .put("redirect_url", "")
                    .put("want_json_response", false)
                    .put("trip_catcher_enabled", false);

        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked with its cause, since the fixed keys
            // and values are not expected to fail.
            throw new ShouldNotHappenException("Failed to construct emain NA flight booking cutover post data.", e);
        }

        // The whole JSON text is sent as one form field named json, encoded by PostEncoder as
        // UTF-8.
        return PostEncoder.encode("json=" + post.toString(), "UTF-8");
    }

    /*
     * Overrides
     */

    @Override
    protected final void onCutoverStarted() {
    }

    @Override
    protected final void onCutoverLoaded() {
        // Cutover load and cutover failure each report only an analytics event without properties,
        // while onCutoverStarted does nothing.
        analyticsTracker.trackEvent("Flight Shop - NA Cutover Success", (JSONObject) null);
    }

    @Override
    protected final void onCutoverFailed() {
        analyticsTracker.trackEvent("Flight Shop - NA Cutover Failure", (JSONObject) null);
    }

    @Override
    protected final String getCustomUrl() {
        // The custom URL comes from the inherited checkoutConfig rather than being built here.
        return checkoutConfig.customUrl;
    }

    /**
     * Opens the confirmation screen with the booking reference. Unlike the EU checkout,
     * finishCheckoutFlow is not called afterwards.
     */
    @Override
    protected final void onCheckoutSuccess(String tripId, String bookingReference) {
        // Launch confirmation activity
        startActivity(FlightConfirmationActivity.newIntent(this, bookingReference));
    }
}
