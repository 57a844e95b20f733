/*
 * Passes the URL and the headers through the intent to BaseWebViewActivity.loadUrl, with the
 * trip-change title. The headers are copied into a HashMap so they go in as a Serializable extra,
 * and they come back through an unchecked cast; null headers stay null all the way. A cutover
 * loads its URL with headers built from the token, and with no title.
 */
package com.dravavo.app.activity.trips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravavo.app.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import unnamed.BaseWebViewActivity;

/**
 * The trip's web pages that change a flight or the trip (the trip webapp), opened with the
 * headers given (the user's bearer token, where there is one).
 */
public class TripFlightChangeActivity extends BaseWebViewActivity {

    public static Intent createIntent(Context context, String url, Map<String, String> headers) {
        Intent intent = new Intent(context, TripFlightChangeActivity.class);
        intent.putExtra("extraUrl", url);
        intent.putExtra("extraHeaders", headers == null ? null : new HashMap<>(headers));
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable headers = getIntent().getSerializableExtra("extraHeaders");
        loadUrl(getIntent().getStringExtra("extraUrl"), getString(R.string.trips_action_change),
                (Map<String, String>) headers, null);
    }

    @Override
    public void openCutover(String authToken, String cutoverUrl) {
        loadUrl(cutoverUrl, null, createAuthHeaders(authToken), null);
    }

    @Override
    public void showLoadError() {
        showError(getString(R.string.general_intent_launch_error), true);
    }
}
