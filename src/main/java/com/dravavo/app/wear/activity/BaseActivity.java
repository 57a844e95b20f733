/*
 * Base for the watch activities. It wraps the context so Calligraphy fonts apply, and builds a
 * Wearable GoogleApiClient in onCreate and connects it in onStart. Once connected, it registers a
 * listener that hands every DataEventBuffer to handleDataEvents, which subclasses override. onStop
 * unregisters the listener and disconnects. trackState reports a screen name to Analytics.
 */
package com.dravavo.app.wear.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import com.adobe.mobile.Analytics;
import com.dravavo.app.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.Wearable;

public class BaseActivity extends Activity implements GoogleApiClient.ConnectionCallbacks {

    private DataChangedListener dataListener;
    protected GoogleApiClient googleApiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses call setContentView again after super.onCreate, replacing this layout.
        setContentView(R.layout.trips_activity);

        dataListener = new DataChangedListener();

        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .build();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();

        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        // The listener is only added in onConnected, so removal and disconnect happen only while
        // the client is connected.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            Wearable.DataApi.removeListener(googleApiClient, dataListener);
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Added again on every connection, because onStop removes it.
        Wearable.DataApi.addListener(googleApiClient, dataListener);
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * No-op by default; subclasses that expect phone data override it.
     */
    protected void handleDataEvents(DataEventBuffer dataEvents) {
    }

    protected static void trackState(String trackValue) {

        Analytics.trackState(trackValue, null);
    }

    private final class DataChangedListener implements DataApi.DataListener {
        @Override
        public final void onDataChanged(DataEventBuffer dataEvents) {
            handleDataEvents(dataEvents);
        }
    }
}
