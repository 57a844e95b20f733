/*
 * Home screen of the watch app. On start with no data yet, it shows a loading view with a
 * 20-second timeout and queries connected nodes. If a node exists, WearMessageService sends
 * "/message_fetch_data_on_launch", and the phone's answer comes back as a
 * "/data_fetch_data_on_launch" data item in handleDataEvents. That handler decides between
 * sign-in, the trips section and stored call-back state, then calls showContent, which cancels the
 * timeout. Click handlers open trip screens or the assist screen, or send messages to the phone
 * through WearNavigation.
 */
package com.dravavo.app.wear.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravavo.app.wear.navigation.WearNavigation;
import com.dravavo.app.wear.service.WearMessageService;
import com.dravavo.app.wear.widget.UpcomingTripWidget;
import com.dravavo.common.model.WearEvent;
import com.dravavo.common.model.WearTripGroup;
import com.dravavo.common.model.WearTrips;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class HomeActivity extends BaseActivity {

    @BindView(com.dravavo.app.R.id.upcomingTripContainer)
    ViewGroup upcomingTripContainer;
    @BindView(com.dravavo.app.R.id.noTripsView)
    ViewGroup noTripsView;
    @BindView(com.dravavo.app.R.id.loadingView)
    ViewGroup loadingView;
    @BindView(com.dravavo.app.R.id.contentView)
    ViewGroup contentView;
    @BindView(com.dravavo.app.R.id.timeOutErrorView)
    ViewGroup timeOutErrorView;
    @BindView(com.dravavo.app.R.id.connectionErrorView)
    ViewGroup connectionErrorView;
    @BindView(com.dravavo.app.R.id.signInView)
    ViewGroup signInView;
    @BindView(com.dravavo.app.R.id.tripsButton)
    View tripsButton;
    @BindView(com.dravavo.app.R.id.buttonsContainer)
    View buttonsContainer;

    private WearTrips trips;
    /**
     * Raw JSON is kept so other screens can be handed the same string and parse it themselves.
     */
    private String tripsJson;

    /**
     * Null until a data item with all three call-back keys arrives; onStart uses this null state
     * to decide whether to fetch.
     */
    private Boolean callBackEnabled;
    private int callBackEstimate;
    /**
     * Assigned together with callBackEnabled, so it is non-null whenever that field is.
     */
    private Boolean callBackInProgress;

    private Handler handler;
    /**
     * Holds the most recent timeout posted by showLoading, so showContent and onStop can cancel
     * it.
     */
    private Runnable timeoutRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravavo.app.R.layout.home_activity);
        ButterKnife.bind(this);

        // Created on the main thread, so posted runnables touch views on that thread.
        handler = new Handler();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Request the data items only if they don't exist
        if (trips == null && callBackEnabled == null) {
            showLoading();
            fetchDataItems();
        } else {
            // Hide any error/loading views if there's already data available
            showContent();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops the pending timeout from firing while the screen is not visible.
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    @Override
    protected final void handleDataEvents(DataEventBuffer dataEvents) {
        final Iterator<DataEvent> iterator = dataEvents.iterator();
        while (iterator.hasNext()) {
            final DataEvent event = iterator.next();

            // Events whose type is not 1 are skipped.
            if (event.getType() != 1) {
                continue;
            }

            final DataItem dataItem = event.getDataItem();

            timber.log.Timber.d("PATH: %s", dataItem.getUri().getPath());

            // Data items at any other path are ignored.
            if ("/data_fetch_data_on_launch".equals(dataItem.getUri().getPath())) {
                DataMap dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();

                // Only the key's presence matters; the method returns at once without reading
                // trips or call-back data.
                if (dataMap.containsKey("dataNeedToSignIn")) {
                    signInView.setVisibility(View.VISIBLE);
                    showContent();
                    trackState("WatchApp.LoginScreen");
                    return;
                }
                // Hides a sign-in view that an earlier event may have shown.
                signInView.setVisibility(View.GONE);

                if (dataMap.containsKey("dataWearTrips")) {
                    tripsJson = dataMap.getString("dataWearTrips");
                    // If the string is empty or parsing fails, trips keeps its previous value, so
                    // the check below may use data from an earlier event.
                    if (CollectionUtils.isNotEmpty(tripsJson)) {
                        try {
                            trips = BundleUtils.fromJson(tripsJson, WearTrips.class);
                        } catch (IOException e) {
                            timber.log.Timber.e(e, "Failed to deserialize WearTrips json");
                        }
                    }

                    if (trips != null) {
                        WearEvent upcomingEvent = trips.getUpcomingEvent();

                        if (upcomingEvent != null) {
                            UpcomingTripWidget upcomingTrip = new UpcomingTripWidget(this, upcomingEvent);
                            showTripsSection(true);
                            // Clearing first makes a repeated event replace the widget instead of
                            // stacking a second one.
                            upcomingTripContainer.removeAllViews();
                            upcomingTripContainer.addView(upcomingTrip);
                        } else {
                            showTripsSection(false);
                        }
                    } else {
                        showTripsSection(false);
                    }
                } else {
                    showTripsSection(false);
                }

                // All three keys must be present; otherwise the earlier call-back values (null on
                // first load) stay as they were.
                boolean hasCallBackData = dataMap.containsKey("dataCallBackEstimate")
                        && dataMap.containsKey("dataCallBackInProgress")
                        && dataMap.containsKey("dataCallBackEnabled");

                if (hasCallBackData) {
                    callBackEstimate = dataMap.getInt("dataCallBackEstimate");
                    callBackEnabled = dataMap.getBoolean("dataCallBackEnabled");
                    callBackInProgress = dataMap.getBoolean("dataCallBackInProgress");
                }

                showContent();
            }
        }
        dataEvents.release();
    }

    @OnClick
    public void onUpcomingTripClicked() {
        // Passes the raw JSON and the upcoming indexes so the target screen parses and selects the
        // event itself.
        WearNavigation.openTripEvent(this, tripsJson,
                trips.getUpcomingGroupIndex(), trips.getUpcomingEventIndex());
    }

    @OnClick
    public void onBookTripButtonClicked() {
        openOnPhone();
    }

    @OnClick
    public void onSignInButtonClicked() {
        openOnPhone();
    }

    @OnClick
    public void onTryAgainClicked() {
        showLoading();
        fetchDataItems();
    }

    @OnClick
    public void onAssistButtonClicked() {
        // For example, enabled with estimate 5 opens AssistMeActivity showing 5. If the flag is
        // false or null (no data yet), or the estimate is negative, the phone gets
        // "/message_launch_assist" with no payload.
        if (callBackEnabled != null && callBackEnabled && callBackEstimate >= 0) {
            Intent launchWaitScreen = new Intent(this, AssistMeActivity.class);
            launchWaitScreen.putExtra("extraCallBackValue", callBackEstimate);
            launchWaitScreen.putExtra("extraCallBackInProgress", callBackInProgress);
            startActivity(launchWaitScreen);
        } else {
            WearNavigation.sendMessage(this, "/message_launch_assist", null);
        }
    }

    @OnClick
    public void onTripsButtonClicked() {
        // One group opens its first event directly at indexes 0, 0; several groups open the group
        // list; a null or empty list does nothing.
        final List<WearTripGroup> groups = trips.getGroups();

        if (CollectionUtils.isNotEmpty(groups)) {
            if (groups.size() == 1) {
                WearNavigation.openTripEvent(this, tripsJson, 0, 0);
            } else {
                Intent intent = new Intent(this, TripGroupsActivity.class);
                intent.putExtra("extraTripsJson", tripsJson);
                startActivity(intent);
            }
        }
    }

    private void openOnPhone() {
        // The phone is asked to open its app, and the watch home screen closes.
        WearNavigation.sendMessage(this, "/message_launch_app", null);
        finish();
    }

    private void showTripsSection(boolean show) {
        if (!show) {
            tripsButton.setVisibility(View.GONE);
            upcomingTripContainer.setVisibility(View.GONE);
            noTripsView.setVisibility(View.VISIBLE);
            // Each visibility state also reports its own analytics screen name.
            trackState("WatchApp.HomeScreenNoTrips");
        } else {
            tripsButton.setVisibility(View.VISIBLE);
            upcomingTripContainer.setVisibility(View.VISIBLE);
            noTripsView.setVisibility(View.GONE);
            trackState("WatchApp.HomeScreen");
        }
    }

    private void fetchDataItems() {
        // Asynchronous; the node list arrives in ConnectedNodesResultCallback.
        Wearable.NodeApi.getConnectedNodes(googleApiClient)
                .setResultCallback(new ConnectedNodesResultCallback());
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        timeOutErrorView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // After 20000 ms (20 s), this acts only if still loading. showContent hides the
                // loading view and cancels the timeout, then the content view is swapped for the
                // timeout error view.
                if (loadingView.getVisibility() == View.VISIBLE) {
                    showContent();
                    contentView.setVisibility(View.GONE);
                    timeOutErrorView.setVisibility(View.VISIBLE);
                }
            }
        };

        if (handler != null) {
            handler.postDelayed(timeoutRunnable, 20000L);
        }

        trackState("WatchApp.LoadingScreen");
    }

    /**
     * Used both for real content and as the first step of the error states, because it hides the
     * loading view and cancels the timeout.
     */
    final void showContent() {
        loadingView.setVisibility(View.GONE);
        timeOutErrorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);

        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    private final class ConnectedNodesResultCallback implements ResultCallback {
        @Override
        public final void onResult(Result result) {
            // The cast is needed because the callback is raw; getConnectedNodes delivers a
            // GetConnectedNodesResult.
            final NodeApi.GetConnectedNodesResult nodes = (NodeApi.GetConnectedNodesResult) result;

            // With a connected node present a message asks the phone to send the data; with no
            // node a connection error is shown.
            if (nodes.getNodes().size() > 0) {
                // No payload is sent; the phone answers with a data item, and until then the
                // loading timeout stays armed.
                Intent msgIntent = new Intent();
                msgIntent.putExtra("extraMessagePath", "/message_fetch_data_on_launch");
                msgIntent.setClass(HomeActivity.this, WearMessageService.class);

                startService(msgIntent);
            } else {
                // showContent hides the loading view and cancels the timeout before the connection
                // error replaces the content.
                showContent();
                contentView.setVisibility(View.GONE);
                connectionErrorView.setVisibility(View.VISIBLE);
            }
        }
    }
}
