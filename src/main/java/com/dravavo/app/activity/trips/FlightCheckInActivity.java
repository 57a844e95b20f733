/*
 * Decides where a flight's check-in happens and builds the page for it. launch counts the event,
 * then either starts the deep link and returns, or starts this screen with the URL and
 * confirmation number as extras. onCreate reads them back, merges them and loads the page with the
 * check-in title.
 */
package com.dravavo.app.activity.trips;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dravavo.app.R;
import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.util.IntentUtil;
import com.dravavo.common.util.CollectionUtils;

import unnamed.BaseWebViewActivity;

/**
 * The airline's check-in for a flight: its app where a deep link is given and one can open it,
 * else the airline's check-in page.
 */
public class FlightCheckInActivity extends BaseWebViewActivity {

    public static void launch(Activity activity, String airlineCode, String checkInUrl, String confirmationNumber,
                              String deepLinkUri, AnalyticsTracker analytics) {
        // Tracked before either path, so both app and web check-ins are counted.
        analytics.trackEvent("TripNavigator - Checkin " + airlineCode);
        if (CollectionUtils.isNotEmpty(deepLinkUri)) {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUri));
            if (appIntent.resolveActivity(activity.getPackageManager()) != null) {
                IntentUtil.startActivitySafely(activity, appIntent);
                return;
            }
        }
        Intent intent = new Intent(activity, FlightCheckInActivity.class);
        intent.putExtra("extraCheckInUrl", checkInUrl);
        intent.putExtra("extraConfirmationNumber", confirmationNumber);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("extraCheckInUrl");
        String confirmation = getIntent().getStringExtra("extraConfirmationNumber");
        if (CollectionUtils.isNotEmpty(confirmation)) {
            // Appended as an encoded query parameter: checkin?x=1 with ABC123 becomes
            // checkin?x=1&confirmation=ABC123.
            url = Uri.parse(url).buildUpon().appendQueryParameter("confirmation", confirmation).build().toString();
        }
        loadUrl(url, getString(R.string.trips_action_check_in), null, null);
    }

    @Override
    public void openCutover(String authToken, String cutoverUrl) {
        // Loads with auth headers built from the token, and no title.
        loadUrl(cutoverUrl, null, createAuthHeaders(authToken), null);
    }

    @Override
    public void showLoadError() {
        showError(getString(R.string.general_intent_launch_error), true);
    }
}
