/*
 * Runs flight checkout through the global checkout service inside the inherited checkout web view.
 * The priced product and two flight results arrive as extras from newIntent. On recreation they
 * are restored from saved state, and onSaveInstanceState writes them back under the same keys. The
 * overrides supply the checkout address, the default headers and debug logging for cutover events.
 * On success the flight confirmation screen opens and the checkout flow ends.
 */
package com.dravavo.app.flight.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseCheckoutActivity;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.flight.model.response.PricedProduct;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType;
import com.dravavo.app.util.UrlBuilder;
import com.dravavo.common.util.BundleUtils;
import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Flight checkout web view which uses the global checkout service
 */
public class FlightEUGlobalCheckoutActivity extends BaseCheckoutActivity {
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
        Intent intent = new Intent(context, FlightEUGlobalCheckoutActivity.class);
        // The priced product and outbound flight are always written, but the inbound extra is
        // added only when it is non-null, so onCreate may find that key absent.
        BundleUtils.put(intent, FlightEUGlobalCheckoutActivity.EXTRA_PRICED_PRODUCT, pricedProduct);
        BundleUtils.put(intent, FlightEUGlobalCheckoutActivity.EXTRA_OUTBOUND_FLIGHT, outboundFlight);

        if (inboundFlight != null) {
            BundleUtils.put(intent, FlightEUGlobalCheckoutActivity.EXTRA_INBOUND_FLIGHT, inboundFlight);
        }

        return intent;
    }

    /*
     * Lifecycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state means the activity is being recreated, so the fields come from it and the
        // tracking below is skipped. Only a fresh start reads the intent and records the opening
        // event and page.
        if (savedInstanceState != null) {
            pricedProduct = BundleUtils.get(savedInstanceState, EXTRA_PRICED_PRODUCT, PricedProduct.class);
            outboundFlight = BundleUtils.get(savedInstanceState, EXTRA_OUTBOUND_FLIGHT, MonoFareResult.class);
            inboundFlight = BundleUtils.get(savedInstanceState, EXTRA_INBOUND_FLIGHT, MonoFareResult.class);

        } else {
            Intent intent = getIntent();
            pricedProduct = BundleUtils.get(intent, EXTRA_PRICED_PRODUCT, PricedProduct.class);
            outboundFlight = BundleUtils.get(intent, EXTRA_OUTBOUND_FLIGHT, MonoFareResult.class);
            inboundFlight = BundleUtils.get(intent, EXTRA_INBOUND_FLIGHT, MonoFareResult.class);

            // Tracking
            analyticsTracker.trackEvent("Flight Shop - Finalization Opened", flightSearchManager.getCurrentSearch().getAnalyticsJson());
            // Casting null to Map selects the Map overload of trackPage for a call with no page
            // properties.
            analyticsTracker.trackPage("app.Flight.GlobalCheckout", (Map) null);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writing the same keys as the intent extras lets onCreate read either source with
        // identical lookups. All three are written, even when the inbound flight is null.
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
        Logger.debug("EU global checkout session timeout");
        // This screen shows the expired-session message itself, whereas the NA cutover variant
        // returns to the pricing screen instead.
        showError(getString(R.string.your_booking_session_expired_message), true);
    }

    @Override
    protected final void onIntentReceived(Intent intent) {
        // Do nothing
    }

    @Override
    protected final String buildCheckoutUrl(String token) {
        ConfigKey service = ConfigKey.GLOBAL_CHECKOUT;
        // The two config values are joined right after a leading slash, so they must carry their
        // own separators. For example, a base path "checkout" and a create value "/create" give
        // "/checkout/create", which is then appended directly to the base URL.
        String path = "/" + configManager.getServiceValue(service, "baseServicePath") + configManager.getServiceValue(service, "create");
        String url = configManager.getBaseUrl() + path;
        UrlBuilder urlBuilder = new UrlBuilder(url);
        // The token argument is ignored; the productType parameter is always "FLIGHT". Needs
        // pricedProduct set, or this throws.
        urlBuilder.addParameter("productItemId", pricedProduct.getId()).addParameter("productType", "FLIGHT");
        return urlBuilder.builder.toString();
    }

    @Override
    protected final byte[] buildPostData() {
        // No request body is supplied, because the product id travels as a URL parameter instead.
        return null;
    }

    @Override
    protected final void onCutoverStarted() {
        Logger.debug("EU global checkout cutover started");
    }

    @Override
    protected final void onCutoverLoaded() {
        Logger.debug("EU global checkout cutover loaded");
    }

    @Override
    protected final void onCutoverFailed() {
        Logger.debug("EU global checkout cutover failed");
    }

    @Override
    protected final String getCustomUrl() {
        // Returns no custom URL for the base class to use.
        return null;
    }

    /*
     * Overrides
     */

    @Override
    protected final HashMap<String, String> getHeaders(String url) {
        return getDefaultHeaders(url);
    }

    @Override
    protected final void onCheckoutSuccess(String tripId, String bookingReference) {
        // Launch confirmation activity
        startActivity(FlightConfirmationActivity.newIntent(this, bookingReference));

        // Runs after the confirmation screen is launched to end the checkout flow, while the NA
        // cutover variant launches the same screen without this call.
        finishCheckoutFlow();
    }
}
