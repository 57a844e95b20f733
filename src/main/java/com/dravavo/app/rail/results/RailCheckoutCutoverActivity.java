/*
 * Opens a checkout page at a link passed in the "extraCutoverLink" extra, and keeps that link
 * across recreation through the saved instance state. The overridden hooks supply that link in
 * place of the default URL, send no post data or additional data, and use the default headers for
 * each URL. When checkout completes, the rail confirmation screen opens with the confirmation id
 * and checkout is closed. A session timeout shows the booking-expired error dialog.
 */
package com.dravavo.app.rail.results;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseCheckoutActivity;
import com.dravavo.app.rail.confirmation.RailConfirmationActivity;
import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType;

import g.a.a_2;

import java.util.HashMap;

/**
 * Loads the rail checkout from a cutover link and opens the rail confirmation
 * screen once the checkout completes.
 */
public class RailCheckoutCutoverActivity extends BaseCheckoutActivity {

    /**
     * checkoutLink goes under the same key that onCreate and onSaveInstanceState read and write,
     * so all three must use identical key strings.
     */
    public static Intent newIntent(final Context context, final String checkoutLink) {
        final Intent intent = new Intent(context, RailCheckoutCutoverActivity.class);
        intent.putExtra("extraCutoverLink", checkoutLink);
        return intent;
    }

    private String cutoverLink;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the intent, so a recreated activity uses the link it
        // saved itself; if neither holds the key, cutoverLink stays null.
        if (savedInstanceState != null) {
            cutoverLink = savedInstanceState.getString("extraCutoverLink");
        } else {
            final Intent intent = getIntent();
            cutoverLink = intent.getStringExtra("extraCutoverLink");
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extraCutoverLink", cutoverLink);
    }

    @Override
    protected final void handleIntent(final Intent intent) {
        // the cutover link is read in onCreate
    }

    @Override
    protected final String getCheckoutUrl(final String defaultUrl) {
        // defaultUrl is ignored, so the page loads whatever link onCreate restored, even null.
        return cutoverLink;
    }

    @Override
    protected final byte[] getPostData() {
        // no post data needed for this checkout
        return null;
    }

    @Override
    protected final HashMap<String, String> getHeaders(final String url) {
        return getDefaultHeaders(url);
    }

    @Override
    protected final void onPageLoadStarted() {
        a_2.b("Rail checkout cutover started");
    }

    @Override
    protected final void onPageLoadFinished() {
        a_2.b("Rail checkout cutover loaded");
    }

    @Override
    protected final void onCheckoutComplete(final String url, final String confirmationId) {
        // The url argument is not used; only confirmationId is passed on to the confirmation
        // screen.
        startActivity(RailConfirmationActivity.createIntent(this, confirmationId));
        closeCheckout();
    }

    @Override
    protected final void onPageLoadError() {
        a_2.b("Rail checkout cutover error");
    }

    @Override
    protected final String getAdditionalData() {
        // not used for this checkout
        return null;
    }

    @Override
    protected final void onSessionTimeout() {
        a_2.b("Rail checkout session timeout");
        showErrorDialog(getString(R.string.your_booking_session_expired_message), true);
    }

    @Override
    public final ListItemType getListItemType() {
        return ListItemType.TRAINS;
    }
}
