/*
 * Shows the user's past trips in a pull-to-refresh list built from responses cached in
 * TripManager. onResume uses TripManager's loading and queued flags and the response's expiration
 * to decide whether to show the spinner and start a request. Results arrive either through
 * RequestFragment callbacks tagged "pastTripRequest" or through local broadcasts for data changed,
 * refresh failed and filter changed. Both paths end in onTripsResponse or onTripsError, which
 * touch views only while the fragment is added. displayTrips chooses between the list, a
 * no-matching-trips text and an empty message, and clicks open the matching summary screen.
 */
package com.dravavo.app.activity.fragment.trip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.BindView;

import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.BaseFragment;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.activity.trips.PastGroupTripActivity;
import com.dravavo.app.activity.trips.PastTripSummaryActivity;
import com.dravavo.app.injection.FragmentComponent;
import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.app.entity.event.GroupTripMetadata;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripsResponse;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.ui.listadapter.TripListAdapter2;
import com.dravavo.app.util.NetworkUtils;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.android.volley.VolleyError;

import timber.log.Timber;

import java.util.List;

import org.joda.time.DateTime;

public class PastTripListFragment extends BaseFragment implements RequestFragment.RequestListener, TripListAdapter2.TripClickListener {

	/**
	 * Set by component.inject in inject; the fragment reads its flags, filters and cached
	 * responses.
	 */
	public TripManager tripManager;

	/**
	 * Obtained in setupViews; requestPastTrips and the filter receiver create their callbacks
	 * through it.
	 */
	private RequestFragment requestManager;

	@BindView(R.id.pastTripsSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.pastTripsRecyclerView)
    RecyclerView tripsRecyclerView;

	@BindView(R.id.noPastTripsMessage)
	View noPastTripsMessage;

	@BindView(R.id.noMatchingTrips)
    TextView noMatchingTripsText;

	@BindView(R.id.contentLayout)
	ViewGroup contentLayout;

	/**
	 * Created on the first non-empty response and reused through updateItems after that.
	 */
	TripListAdapter2 adapter;

	public static PastTripListFragment newInstance() {
		return new PastTripListFragment();
	}

	@Override
	protected final void inject(final FragmentComponent component) { component.inject(this); }

    @Override
    public void onResume() {
        super.onResume();

        // The checks run in priority order, and only expired data starts a request here. A null
        // expiration counts as expired, as does one in the past. If no response is cached yet, the
        // last branch stops the spinner and requests nothing.
        if(tripManager.pastTripsLoading.get()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        else if(tripManager.refreshQueued.get()){
            Timber.v("Trip refresh is already in progress - awaiting broadcast (e.g. queued from booking success).");
            swipeRefreshLayout.setRefreshing(true);
        }
        else if(tripManager.pastTripsResponse != null && (tripManager.pastTripsResponse.getExpirationDate() == null || tripManager.pastTripsResponse.getExpirationDate().isBeforeNow())) {
            Timber.v("Data is expired - queueing refresh.");
            tripManager.queueRefresh();
            swipeRefreshLayout.setRefreshing(true);
            requestPastTrips();
        }
        else {
            Timber.v("Refresh is not needed.");
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
	public final void onRequestSuccess(final RequestFragment.RequestInfo requestInfo, final Object response) {
		// Only responses whose tag matches the one given to createListener are handled; any other
		// tag is ignored.
		if("pastTripRequest".equals(requestInfo.tag)) {
			onTripsResponse((TripsResponse)response);
		}
	}

	@Override
	public final void onRequestError(final RequestFragment.RequestInfo requestInfo, final VolleyError error) {
		if("pastTripRequest".equals(requestInfo.tag)) {
			onTripsError();
		}
	}

	@Override
	public final void onTripClicked(final Trip trip, final int position) {
		analytics.trackAction("app.Itinerary.List", "Itinerary.List.Past.Trip." + position); 
		// The trip opens in TRAVELER mode when the current user is one of its travelers, and in
		// ARRANGER mode otherwise.
		final TripAccessMode tripAccessMode = trip.containsTraveler(userManager.getUser().getUserId())? TripAccessMode.TRAVELER : TripAccessMode.ARRANGER;
		startActivity(PastTripSummaryActivity.createIntent(getActivity(), trip, tripAccessMode));
	}

	@Override
	public final void onGroupTripClicked(final GroupTripMetadata groupTrip, final int position) {
		analytics.trackAction("app.Itinerary.List", "Itinerary.List.Past.GroupTrip." + position);
		startActivity(PastGroupTripActivity.createIntent(getContext(), groupTrip));
	}

	@Override
	protected final void registerReceivers() {
		super.registerReceivers();

		// The data-changed receiver always shows the unfiltered pastTripsResponse, even while a
		// filter is active.
		registerLocalReceiver(new DataChangedReceiver(), "com.dravavo.app.event.PAST_TRIPS_DATA_CHANGED");
		registerLocalReceiver(new RefreshFailedReceiver(), "com.dravavo.app.event.PAST_TRIPS_REFRESH_FAILED");
		registerLocalReceiver(new FilterChangedReceiver(), "com.dravavo.app.event.TRIPS_FILTER_CHANGED");
	}

	@Override
	protected final int getLayoutResId() { return R.layout.fragment_past_trip_list; }

	@Override
	protected final void setupViews() {
		requestManager = getRequestFragment();
		swipeRefreshLayout.setOnRefreshListener(new RefreshListener());
		tripsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		ViewUtils.addDivider(getContext(), tripsRecyclerView);
	}

	/**
	 * Shows the cached filtered or unfiltered response at once, before any refresh completes.
	 */
	@Override
	protected final void loadData() {
		// init the display of prev data
		displayTrips(tripManager.isFilterActive()? tripManager.filteredPastTripsResponse : tripManager.pastTripsResponse);
	}

	private void displayTrips(final TripsResponse response) {
		// This branch covers a non-empty response. An empty or null response shows the no-matching
		// text when any filter is set, and the empty message otherwise.
		if(response != null && CollectionUtils.isNotEmpty(response.getAllTrips())) {
			final List<BaseTrip> trips = response.getAllTrips();

			// lazy load adapter
			if(adapter == null) {
				adapter = new TripListAdapter2(trips, userManager.getUser(), this);
			} else {
				adapter.updateItems(trips);
			}

			// Manually run the adapter's filtering so we can wait for it to finish.
			adapter.getFilter().filter(null, new Filter.FilterListener() {
				public final void onFilterComplete(final int count) {
					// The view may already be destroyed when this executes.
					if(tripsRecyclerView != null) {
						tripsRecyclerView.setAdapter(adapter);
					} else {
						Timber.d("TripListAdapter filter callback executed but recyclerView is null");
					}
				}
			});

			// The no-matching text follows TripManager.isAllFilteredOut for these trips, even
			// while the list itself stays visible.
			ViewUtils.setVisible(noMatchingTripsText, TripManager.isAllFilteredOut(trips));

			tripsRecyclerView.setVisibility(View.VISIBLE);
			noPastTripsMessage.setVisibility(View.GONE);
		} else if(CollectionUtils.isNotEmpty(tripManager.tripFilters)) {
            noMatchingTripsText.setVisibility(View.VISIBLE);
			ViewUtils.setVisibility(View.GONE, tripsRecyclerView, noPastTripsMessage);
		} else {
			noPastTripsMessage.setVisibility(View.VISIBLE);
			ViewUtils.setVisibility(View.GONE, noMatchingTripsText, tripsRecyclerView);
		}
	}

	private void requestPastTrips() {
        // Whether createListener returned null is passed as the second argument of the unfiltered
        // request.
        ResponseCallback2 callback = requestManager.createListener("pastTripRequest", TripsResponse.class, null);
        if (tripManager.isFilterActive()) {
            tripManager.requestFilteredPastTrips(callback);
        } else {
            tripManager.requestPastTrips(callback, callback == null);
        }
    };

	private void onTripsResponse(final TripsResponse response) {
		// Callbacks and broadcasts can arrive after the fragment is detached, so the views and
		// getString are used only while it is added.
		if(isAdded()) {
			displayTrips(response);
			swipeRefreshLayout.setRefreshing(false);
		} else {
			Timber.e("%s is trying to update UI but is not added", PastTripListFragment.class.getSimpleName());
		}
	}

	private void onTripsError() {
		Timber.e("Error receiving trip response.");

		if(isAdded()) {
			// The network check picks between the no-network message and the generic refresh
			// failure.
			final String error = !NetworkUtils.isNetworkAvailable(getContext()) ? getString(R.string.general_msg_networkNotAvailable) : getString(R.string.trips_msg_refreshFailed);
			snackbarHelper.show(contentLayout, error);
			swipeRefreshLayout.setRefreshing(false);
		} else {
			Timber.e("%s is trying to update UI but is not added", PastTripListFragment.class.getSimpleName());
		}
	}

	private final class DataChangedReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(final Context context, final Intent intent) {
			onTripsResponse(tripManager.pastTripsResponse);
		}
	}

	private final class RefreshFailedReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(final Context context, final Intent intent) {
			onTripsError();
		}
	}

	private final class FilterChangedReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(final Context context, final Intent intent) {
			// A filter change always requests filtered trips, skipping the isFilterActive check
			// that requestPastTrips makes.
			swipeRefreshLayout.setRefreshing(true);
			// Refresh immediately since the filter has changed.
			tripManager.requestFilteredPastTrips(requestManager.createListener("pastTripRequest", TripsResponse.class, null));
		}
	}

	private final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

		@Override
		public final void onRefresh() {
			// A pull records an analytics action and then takes the same path as an expired
			// refresh in onResume.
			analytics.trackAction("app.Itinerary.List", "Itinerary.List.Past.Refresh");
			requestPastTrips();
		}
	}
}
