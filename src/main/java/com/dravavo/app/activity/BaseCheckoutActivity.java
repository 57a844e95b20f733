/*
 * Runs a booking inside a WebView with JavaScript on. After the subclass's onCreate, onPostCreate
 * opens the page once: at the custom URL if one is set or else at the built URL, posted with a
 * body when buildPostData gives one, or loaded with an Authorization header otherwise. A
 * WebViewClient watches each navigation; a path ending in the complete or expired path is handled
 * in the app instead of loaded, leading to onCheckoutSuccess or onSessionExpired. Many hooks
 * default to a second set of hotel-named hooks, so a subclass overrides whichever set suits it.
 */
package com.dravavo.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravavo.app.R;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.ConfigManager2;

import java.util.HashMap;

/**
 * The base of a product's booking hand-over to the back end's check-out pages: the page is
 * opened with the product (by URL, or posted) and the user's token, and the screen follows it
 * until the page reports the booking (the check-out's "complete" page, with the trip and the
 * booking reference) or that the booking session expired.
 */
public abstract class BaseCheckoutActivity extends BaseActivity3 {

    /** The path of the page that reports a booking made, or an expired session. */
    static final String COMPLETE_PATH = "/checkout/complete";
    /**
     * Matched with endsWith on the URL's path, so any segments before it still match.
     */
    static final String EXPIRED_PATH = "/checkout/expired";

    /** The check-out's settings: a page that replaces the one built, if set. */
    public static final class CheckoutConfig {
        /**
         * Null unless a subclass sets it; while null, onPostCreate opens buildCheckoutUrl instead.
         */
        public String customUrl;
    }

    protected final CheckoutConfig checkoutConfig = new CheckoutConfig();
    protected AuthManager sessionManager;
    protected ConfigManager2 configManager;
    protected com.dravavo.app.manager.FlightSearchManager flightSearchManager;
    protected WebView webView;

    /** The opened hotel and its search (the hotel check-out's product). */
    protected unnamed.TrackingService hotelSearchManager;
    /** The app's settings, under the name that the hotel check-out reads. */
    protected ConfigManager2 appConfig;
    protected final SourceNames sourceNames = new SourceNames();

    /** The names under which a check-out's source is tracked. */
    public static final class SourceNames {
        public final String hotelCheckout = "HotelCheckout";
    }

    /** The session expired: back to the product's details (the hotel check-out's navigateToDetails). */
    protected void onSessionExpired() {
        // By default this finishes the screen, through navigateToDetails.
        navigateToDetails();
    }

    protected void onIntentReceived(Intent intent) {
    }

    /** The check-out page's URL for the user's token. */
    protected String buildCheckoutUrl(String token) {
        // A subclass overrides either this or buildCutoverUrl; this default just hands the token
        // on.
        return buildCutoverUrl(token);
    }

    /** What is posted to the page; null to open it without posting. */
    protected byte[] buildPostData() {
        // Null here makes onPostCreate use loadUrl with headers instead of postUrl.
        return getRequestBody();
    }

    protected void onCutoverStarted() {
        // Called right after the load is requested, not when it finishes; tracking runs before
        // onPreLoad.
        trackCheckout();
        onPreLoad();
    }

    protected void onCutoverLoaded() {
        // onPageFinished fires for each page the web view finishes, so this can run several times
        // in one check-out.
        onPostLoad();
    }

    protected void onCutoverFailed() {
        // Only main-frame errors get here; with finish set, the result becomes RESULT_CANCELED.
        showError(getString(R.string.general_msg_failToLoadWebContent), true);
    }

    protected String getCustomUrl() {
        return checkoutConfig.customUrl;
    }

    protected void onCheckoutSuccess(String tripId, String bookingReference) {
        // The trip id is not passed on and the traveler name is null; the reference is null if the
        // page's query lacked it.
        onBookingConfirmed(null, bookingReference);
    }

    /* The hooks of the hotel check-out, which the ones above call by default. */

    protected void navigateToDetails() {
        // Calls finish() only; addExtras is not used on this path.
        finish();
    }

    /** What the screen that the check-out goes back to is told. */
    protected void addExtras(Intent intent) {
    }

    protected String buildCutoverUrl(String token) {
        return null;
    }

    protected byte[] getRequestBody() {
        return null;
    }

    protected void trackCheckout() {
    }

    protected void onPreLoad() {
    }

    protected void onPostLoad() {
    }

    protected String getSourceName() {
        return null;
    }

    protected void onBookingConfirmed(String travelerName, String reference) {
        finishCheckoutFlow();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        sessionManager = userSession;
        configManager = new ConfigManager2(this);
        flightSearchManager = flightManager;
        appConfig = configManager;
        hotelSearchManager = com.dravavo.app.manager.DravavoApplication.getComponent(this).getHotelStore();
        webView = findViewById(R.id.checkoutWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CheckoutClient());
    }

    /** The page is opened once the screen has read its product (in its own onCreate). */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Only on first creation; after re-creation from saved state, the page is not reopened
        // here and onCutoverStarted does not run.
        if (savedInstanceState == null) {
            String token = sessionManager.getAuthResponse().getAccessToken();
            // The custom URL takes precedence whenever it is non-null.
            String url = getCustomUrl() != null ? getCustomUrl() : buildCheckoutUrl(token);
            byte[] postData = buildPostData();
            // postUrl takes no headers, so a posted page is opened without the Authorization
            // header that the loadUrl path sends.
            if (postData != null) {
                webView.postUrl(url, postData);
            } else {
                webView.loadUrl(url, getHeaders(url));
            }
            onCutoverStarted();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onIntentReceived(intent);
    }

    /** The headers that the page is opened with. */
    protected HashMap<String, String> getHeaders(String url) {
        return getDefaultHeaders(url);
    }

    /** The user's token, for the back end's pages. */
    protected final HashMap<String, String> getDefaultHeaders(String url) {
        HashMap<String, String> headers = new HashMap<>();
        // With token abc the header is "Authorization: Bearer abc"; a new map is built on each
        // call.
        headers.put("Authorization", "Bearer " + sessionManager.getAuthResponse().getAccessToken());
        return headers;
    }

    /** Back to the screen of the class (which the check-out came from), with the message. */
    protected final void returnToActivity(Class<?> screen, String message) {
        // CLEAR_TOP with SINGLE_TOP brings back an existing instance of the screen, closing the
        // screens above it, and hands it this intent through onNewIntent instead of creating a new
        // one; this screen then finishes.
        Intent intent = new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("extraMessage", message);
        startActivity(intent);
        finish();
    }

    /** Back to the screen of the class with the message, and what addExtras tells it. */
    protected final void navigateWithMessage(Class<?> screen, String message) {
        Intent intent = new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("extraMessage", message);
        // addExtras runs after the message is set, so it can add to or overwrite "extraMessage".
        addExtras(intent);
        startActivity(intent);
        finish();
    }

    /** The error in a dialog; the check-out ends when it is dismissed if finish is set. */
    protected final void showError(String message, boolean finish) {
        // The dialog shows either way; with finish set, only the result is set to RESULT_CANCELED
        // here, and the screen stays open.
        showError(message);
        if (finish) {
            setResult(RESULT_CANCELED);
        }
    }

    /** The booking is made: the check-out's screens are done. */
    protected final void finishCheckoutFlow() {
        // The result is set before finish so that the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    private final class CheckoutClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads, the request-based one and the older string one, route to handle;
            // true stops the web view from loading the URL.
            return handle(request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handle(Uri.parse(url));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            onCutoverLoaded();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failed sub-resources such as images are ignored; only a failed main page counts.
            if (request.isForMainFrame()) {
                onCutoverFailed();
            }
        }

        private boolean handle(Uri url) {
            String path = url.getPath();
            // The complete path is checked first; a path /en/checkout/complete with query
            // tripId=7&bookingReference=AB12 gives onCheckoutSuccess("7", "AB12"), and a missing
            // parameter comes through as null.
            if (path != null && path.endsWith(COMPLETE_PATH)) {
                onCheckoutSuccess(url.getQueryParameter("tripId"), url.getQueryParameter("bookingReference"));
                return true;
            }
            if (path != null && path.endsWith(EXPIRED_PATH)) {
                onSessionExpired();
                return true;
            }
            // Any other URL, including one with a null path, is loaded by the web view as usual.
            return false;
        }
    }
}
