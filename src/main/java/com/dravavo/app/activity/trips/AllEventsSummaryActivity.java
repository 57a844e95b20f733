package com.dravavo.app.activity.trips;

import android.animation.LayoutTransition;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment;
import com.dravavo.app.connection.callback.ResponseCallback2;
import timber.log.Timber;
import com.dravavo.app.injection.ActivityComponent;
import com.dravavo.app.entity.ReconstructResponse;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripsResponse;
import com.dravavo.app.util.NetworkUtils;

/**
 * Timeline of every stored event for the signed-in traveler. Trip data comes from the shared trip
 * store; this screen reconstructs and re-reads it, and loads it when it is not loaded yet.
 */
public class AllEventsSummaryActivity extends BaseTripSummaryActivity implements RequestFragment.RequestListener {

    @Override
    protected final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.timeline));
        setSubtitle(getString(R.string.traveler_events, productSession.getAuthResponse().getFirstName()));

        // On recreation only the spinner state is restored and no reconstruct is started again; on
        // a fresh start the first trips are reconstructed, or, while the store is not loaded or has
        // expired (as the trip list and summary find it), all trips are loaded as a refresh does.
        if (savedInstanceState != null) {
            swipeRefreshLayout.setRefreshing(savedInstanceState.getBoolean("extraRefreshInProgress"));
        } else {
            showLoading(tripManager.isDataExpired());
        }

        // -1 means no selection yet; it is replaced by the signed-in user's id, not by a list
        // position.
        if (selectedTravelerId == -1) {
            // default: current user
            selectedTravelerId = productSession.getAuthResponse().getUserId();
        }

        // Runs whether or not the reconstructs have finished, so the list shows whatever the store
        // holds now; a store not loaded yet fills the list when the refresh answers.
        if (tripManager.hasTripData()) {
            loadTimeline();
        }
    }

    @Override
    public final void onRequestSuccess(RequestFragment.RequestInfo requestInfo, Object result) {
        super.onRequestSuccess(requestInfo, result);

        // Only a full trips refresh repopulates the list here; other successes are left to the
        // base class.
        if ("tagTripsRefresh".equals(requestInfo.tag)) {
            swipeRefreshLayout.setRefreshing(false);
            loadTimeline();
            eventsContainer.setLayoutTransition(new LayoutTransition());
        }
    }

    @Override
    public final void onRequestError(RequestFragment.RequestInfo requestInfo, VolleyError error) {
        super.onRequestError(requestInfo, error);

        if ("tagTripsRefresh".equals(requestInfo.tag)) {
            swipeRefreshLayout.setRefreshing(false);
            // Without a connection the network message is shown instead of the generic refresh
            // failure.
            final String message = !NetworkUtils.isNetworkAvailable(this) ? getString(R.string.general_msg_networkNotAvailable) : getString(R.string.trips_msg_refreshFailed);
            showMessage(message);
        }
    }

    // region TOP LEVEL HANDLERS

    /** Reloads the timeline when the reconstruction changed data. */
    @Override
    protected final void onTripReconstructed(ReconstructResponse response) {
        // Unchanged responses, including the ones sent for draft-only trips, do not redraw the
        // list.
        if (response.hasDataChanged()) {
            loadTimeline();
            eventsContainer.setLayoutTransition(new LayoutTransition());
        }
    }

    @Override
    protected final void loadTrip(final boolean refresh) {
        // Single trips are never loaded on this screen, so this only logs.
        Timber.d("Timeline reconstruct failure (\u256c \u0ca0\u76ca\u0ca0)");
    }

    // endregion TOP LEVEL HANDLERS

    // region HELPERS

    @Override
    protected final String getScreenName() {
        return "app.Itinerary.Timeline";
    }

    @Override
    protected final String getAnalyticsPrefix() {
        return "Itinerary.Timeline.";
    }

    private void loadTimeline() {
        // The store is re-read on every call, so the adapter always mirrors the latest refresh or
        // reconstruct.
        tripAdapter.setEvents(tripManager.trips.getAllEvents(), productSession.getAuthResponse().getUserId());
        if (tripAdapter.getCount() > 0) {
            reloadEvents();
            eventsContainer.setLayoutTransition(new LayoutTransition());
        } else {
            // An empty store shows the load-error alert instead of an empty list.
            showDialog(null,
                    getString(R.string.error_loading_trip),
                    getString(R.string.general_action_dismiss),
                    AlertDialogFragment.DialogType.TRIP_LOAD_ERROR);
        }

        // set full refresh
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                trackAction("Refresh");
                showLoading(true);
            }
        });
        swipeRefreshLayout.setEnabled(true);
    }

    // endregion HELPERS

    // region CONTROL METHODS

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_all_events_summary;
    }

    @Override
    protected final TripAccessMode getAccessMode() {
        return TripAccessMode.TRAVELER;
    }

    @Override
    protected final void showLoading(boolean refresh) {
        if (!refresh) {
            // reconstruct at most the first two trips; draft-only trips are reported as unchanged
            ResponseCallback2<ReconstructResponse> callback = requestFragment.createListener("requestTripReconstruct", ReconstructResponse.class, null);
            // Caps the work at two trips: with five stored trips count is 2, with one trip it is
            // 1, and with none no request is made.
            int count = Math.min(2, tripManager.trips.getTrips().size());
            for (int i = 0; i < count; i++) {
                Trip trip = tripManager.trips.getTrip(i);
                if (!trip.isDraftOnlyTrip()) {
                    tripManager.reconstructTrip(false, trip, true, callback);
                } else {
                    // Answered at once without a network call, so the shared callback still gets
                    // one response per trip.
                    callback.onResponse(new ReconstructResponse(trip, false));
                }
            }
        } else {
            tripManager.refreshTrips(requestFragment.createListener("tagTripsRefresh", TripsResponse.class, null));
        }
    }

    // endregion CONTROL METHODS
}
