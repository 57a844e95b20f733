/*
 * Shows the user's current trips in a swipe-to-refresh list, with fallback panels for an empty
 * list or for a list emptied by the active filter, and book hotel, flight and rail shortcuts gated
 * by feature toggles. Trip data lives in the shared TripManager. onResume reads its refreshing,
 * queued and expiry state to decide between only showing the spinner and starting a fetch. Results
 * come back through tagged request callbacks or through broadcast receivers. Displayed data passes
 * through showTrips, and handleTripsResponse and showRefreshError end a refresh by clearing the
 * spinner. requestTrips and the filter receiver rely on requestFactory, which setupViews assigns.
 */
package com.dravavo.app.activity.fragment.trip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.BaseFragment;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.activity.trips.GroupTripActivity;
import com.dravavo.app.activity.trips.TripSummaryActivity;
import com.dravavo.app.entity.ReconstructResponse;
import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.app.entity.event.GroupTripMetadata;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripsResponse;
import com.dravavo.app.flight.search.FlightSearchFormActivity;
import com.dravavo.app.hotel.search.HotelSearchActivity;
import com.dravavo.app.injection.FragmentComponent;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.rail.search.RailSearchActivity;
import com.dravavo.app.ui.listadapter.TripListAdapter2;
import com.dravavo.app.util.NetworkUtils;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.CollectionUtils;
import com.android.volley.VolleyError;

import timber.log.Timber;

import java.util.List;

/**
 * Fragment displaying a list of current / upcoming trips.
 */
public class CurrentTripListFragment extends BaseFragment
    implements RequestFragment.RequestListener, TripListAdapter2.TripClickListener {

    /**
     * Interface to be implemented by the hosting activity in order to be notified when the list was updated.
     */
    public interface UpdateListener {

        /**
         * Called from showTrips after each display update, whichever of its three visibility
         * outcomes it chose.
         */
        void onListUpdated();

    }

    @BindView(R.id.currentTripsSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.currentTripsRecyclerView)
    RecyclerView tripsRecyclerView;

    @BindView(R.id.noTripsContainer)
    View noTripsContainer;

    @BindView(R.id.bookHotelButton)
    View bookHotelButton;

    @BindView(R.id.bookFlightButton)
    View bookFlightButton;

    @BindView(R.id.bookTrainButton)
    View bookTrainButton;

    /**
     * Shared trip state read here: the refreshing and refreshQueued flags, the trips,
     * filteredTrips and unfilteredTrips responses, and the filter and expiry checks.
     */
    public TripManager tripManager;

    @BindView(R.id.noMatchingTrips)
    TextView noMatchingTripsText;

    @BindView(R.id.contentLayout)
    ViewGroup contentLayout;

    /**
     * Assigned in setupViews; it builds the callbacks handed to TripManager, tagged tripRequest or
     * tripReconstructRequest so onRequestSuccess and onRequestError can tell the two requests
     * apart.
     */
    private RequestFragment requestFactory;

    /**
     * Null until showTrips first gets a non-empty response; after that it is reused through
     * updateItems, and onRequestSuccess edits its items list in place.
     */
    TripListAdapter2 adapter;

    /*
     * Factory
     */

    public static CurrentTripListFragment newInstance() {
        return new CurrentTripListFragment();
    }

    /*
     * Lifecycle Overrides
     */

    @Override
    protected final void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The checks run in priority order. A running or already queued refresh only shows the
        // spinner and waits for its result, so no second fetch is started. Only data that is both
        // expired and in need of a refresh starts a fetch here.
        if (tripManager.refreshing.get()) {

            // Refresh is currently in-progress - set refreshing state to true.
            swipeRefreshLayout.setRefreshing(true);
        } else if (tripManager.refreshQueued.get()) {
            Timber.v("Trip refresh is already in progress - awaiting broadcast (e.g. queued from booking success).");
            // Sets refreshing state to true now.
            swipeRefreshLayout.setRefreshing(true);
        } else if (tripManager.isDataExpired() && tripManager.isRefreshNeeded()) {
            Timber.v("Data is expired - queueing refresh.");
            tripManager.resetRefreshQueue();
            // The spinner is turned on before the request so loading shows while it runs;
            // handleTripsResponse or showRefreshError turns it off.
            swipeRefreshLayout.setRefreshing(true);
            requestTrips();
        } else {
            Timber.v("Refresh is not needed.");
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onRequestSuccess(RequestFragment.RequestInfo requestInfo, Object response) {
        String tag = requestInfo.tag;
        // Dispatches on the tag passed to createListener: tripRequest responses redraw the whole
        // list, while tripReconstructRequest responses patch a single tile.
        if ("tripRequest".equals(tag)) {
            handleTripsResponse((TripsResponse) response);
        } else if ("tripReconstructRequest".equals(tag)) {

            // Update the first upcoming trip in its respective tile in the list.
            ReconstructResponse reconstructResponse = (ReconstructResponse) response;
            // If the reconstruct reports no change, nothing is touched. Otherwise the first
            // adapter item with the same id is replaced, or removed when the new trip has no
            // events; for example, items [A, B, C] with B coming back eventless become [A, C]. The
            // return stops after that one match.
            if (reconstructResponse.hasDataChanged()) {
                BaseTrip trip = reconstructResponse.getTrip();
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).getId().equals(trip.getId())) {
                        if (CollectionUtils.isNotEmpty(trip.getTripEventList())) {
                            adapter.items.set(i, trip);
                        } else {
                            adapter.items.remove(i);
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestError(RequestFragment.RequestInfo requestInfo, VolleyError error) {
        String tag = requestInfo.tag;
        if ("tripRequest".equals(tag)) {
            // Only the full-list request shows a snackbar and stops the spinner; a failed
            // reconstruct leaves the current tile as it was.
            showRefreshError();
        } else if ("tripReconstructRequest".equals(tag)) {
            // Not shown to the user, only logged.
            Timber.d("Reconstruct first upcoming trip failed.");
        }
    }

    @Override
    public final void onTripClicked(Trip trip, int clickedTileIndex) {
        // The tile index is appended to the action name, so a click on tile 2 is tracked as
        // Itinerary.List.Current.Trip.2.
        analytics.trackAction("app.Itinerary.List", "Itinerary.List.Current.Trip." + clickedTileIndex);
        // The summary opens in traveler mode when the current user is one of the trip's travelers,
        // otherwise in arranger mode.
        TripAccessMode mode = trip.containsTraveler(userManager.getUser().getUserId()) ?
            TripAccessMode.TRAVELER : TripAccessMode.ARRANGER;
        Intent intent = TripSummaryActivity.createIntent(getActivity(), trip, mode);
        startActivity(intent);
    }

    @Override
    public final void onGroupTripClicked(GroupTripMetadata group, int clickedTileIndex) {
        analytics.trackAction("app.Itinerary.List", "Itinerary.List.Current.GroupTrip." + clickedTileIndex);
        Intent intent = GroupTripActivity.createIntent(getContext(), group);
        startActivity(intent);
    }

    @Override
    protected final void registerReceivers() {
        super.registerReceivers();

        // Each broadcast maps to one outcome: a failed refresh shows the error, a filter change
        // starts a new refresh, and changed data redraws the list from tripManager.trips.
        registerReceiver(new TripsRefreshFailedReceiver(), "com.dravavo.app.event.TRIPS_REFRESH_FAILED");
        registerReceiver(new TripsFilterChangedReceiver(), "com.dravavo.app.event.TRIPS_FILTER_CHANGED");
        registerReceiver(new TripsDataChangedReceiver(), "com.dravavo.app.event.TRIPS_DATA_CHANGED");
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_current_trip_list;
    }

    @Override
    protected final void setupViews() {
        // Assigned first because the reconstruct request below needs it, and so do later calls to
        // requestTrips.
        requestFactory = getRequestFragment();

        swipeRefreshLayout.setOnRefreshListener(new RefreshListener());
        tripsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ViewUtils.addDivider(getContext(), tripsRecyclerView);
        // Apply visibility based on feature toggle values.
        ViewUtils.setVisible(bookHotelButton, featureToggles.isHotelShoppingVisible());
        // Hotel uses a dedicated toggle check, while flight and rail are looked up by toggle key.
        ViewUtils.setVisible(bookFlightButton, featureToggles.isEnabled("flightShoppingVisible_AndroidMinimumAppVersion"));
        ViewUtils.setVisible(bookTrainButton, featureToggles.isEnabled("railShoppingVisible_AndroidMinimumAppVersion"));

        // If the current user has a trip coming up, request the reconstruct.
        TripsResponse currentResponse = tripManager.trips;
        // Only the trip at index 0 of getTrips is reconstructed, and only when the current user
        // travels on it and it is not draft-only. Its response is handled under the
        // tripReconstructRequest tag.
        if (currentResponse != null && CollectionUtils.isNotEmpty(currentResponse.getTrips())) {
            Trip firstUpcomingTrip = currentResponse.getTrip(0);
            if (firstUpcomingTrip.containsTraveler(userManager.getUser().getUserId())
                && !firstUpcomingTrip.isDraftOnlyTrip()) {
                tripManager.reconstructTrip(false, firstUpcomingTrip, true,
                    requestFactory.createListener("tripReconstructRequest", ReconstructResponse.class, null));
            }
        }
    }

    @Override
    protected final void loadData() {
        // Shows the filtered response while a filter is active, otherwise the full one.
        showTrips(tripManager.isFilterActive() ? tripManager.filteredTrips : tripManager.trips);
    }

    // region ********** OnClick     **********

    @OnClick
    protected void handleBookHotelClicked() {
        analytics.trackAction("app.Itinerary.List", "Itinerary.List.Current.BookHotel");
        startActivity(new Intent(getActivity(), HotelSearchActivity.class));
    }

    @OnClick
    protected void handleBookFlightClicked() {
        analytics.trackAction("app.Itinerary.List", "Itinerary.List.Current.BookFlight");
        startActivity(new Intent(getActivity(), FlightSearchFormActivity.class));
    }

    @OnClick
    protected void handleBookTrainClicked() {
        analytics.trackAction("app.Itinerary.List", "Itinerary.List.Current.BookRail");
        startActivity(new Intent(getActivity(), RailSearchActivity.class));
    }

    //endregion

    /**
     * Updates the trip list with given response data.
     *
     * @param tripsResponse the response to show, may be null
     */
    private void showTrips(final TripsResponse tripsResponse) {
        // Three outcomes follow. With trips to show, the list is displayed. If the response is
        // null or empty but unfilteredTrips still has trips, the filter removed them all. With no
        // trips at all, the booking panel shows.
        if (tripsResponse != null && CollectionUtils.isNotEmpty(tripsResponse.getAllTrips())) {
            final List<BaseTrip> tripList = tripsResponse.getAllTrips();
            // Built on the first non-empty response; later calls hand the new list to the same
            // adapter.
            if (adapter == null) { // First time creation.
                adapter = new TripListAdapter2(tripList, userManager.getUser(), this);
            } else { // Adapter already created; we are refreshing the data.
                adapter.updateItems(tripList);
            }

            // Filter the adapter and set it when callback is executed (async).
            adapter.getFilter().filter(null, new Filter.FilterListener() {
                // The filter runs asynchronously with a null constraint, so the adapter is
                // attached to the RecyclerView only when filtering finishes. By then the views may
                // have been unbound, which nulls tripsRecyclerView; the check below guards against
                // that.
                @Override
                public final void onFilterComplete(int i) {
                    if (tripsRecyclerView != null) {
                        tripsRecyclerView.setAdapter(adapter);
                    } else {
                        Timber.d("TripListAdapter filter callback executed but recyclerView is null");
                    }
                }
            });

            // Even with trips present, every one may be filtered out; in that case the no-matching
            // text is shown alongside the list.
            ViewUtils.setVisible(noMatchingTripsText, TripManager.isAllFilteredOut(tripList));
            tripsRecyclerView.setVisibility(View.VISIBLE);
            noTripsContainer.setVisibility(View.GONE);
        } else if (CollectionUtils.isNotEmpty(tripManager.unfilteredTrips)) {
            // User has some trips in the unfiltered list - they were just filtered out.
            noMatchingTripsText.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(View.GONE, tripsRecyclerView, noTripsContainer);
        } else {
            // User has no trips.
            noTripsContainer.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(View.GONE, noMatchingTripsText, tripsRecyclerView);
        }

        // Notify the hosting activity that the list was updated.
        FragmentActivity activity = getActivity();
        // The hosting activity is told about each update; a host that does not implement
        // UpdateListener is only logged.
        if (activity instanceof UpdateListener) {
            ((UpdateListener) activity).onListUpdated();
        } else {
            Timber.e("Activity %s hosting %s does not implement UpdateListener",
                activity.getClass().getSimpleName(), CurrentTripListFragment.class.getSimpleName());
        }
    }

    /**
     * Requests the trips from the trip manager.
     */
    private void requestTrips() {
        // Use requestFactory to create new tripRequest.
        tripManager.fetchTrips(requestFactory.createListener("tripRequest", TripsResponse.class, null));
    }

    /**
     * Shows the given trips and stops the refreshing state, if the fragment is added.
     */
    private void handleTripsResponse(TripsResponse tripsResponse) {
        // Responses can arrive after the fragment is removed; in that case the isAdded check skips
        // the view updates and leaves the spinner as it is.
        if (isAdded()) {
            showTrips(tripsResponse);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            Timber.e("%s is trying to update UI but is not added", CurrentTripListFragment.class.getSimpleName());
        }
    }

    // region ********** Receivers **********

    /**
     * Trips refresh failed broadcast received.
     */

    private final class TripsRefreshFailedReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            showRefreshError();
        }

    }

    private void showRefreshError() {
        Timber.e("Error receiving trip response.");
        if (isAdded()) {
            final String error;
            // The message blames the network when none is available, and otherwise reports a
            // failed refresh.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                error = getString(R.string.general_msg_networkNotAvailable);
            } else {
                error = getString(R.string.trips_msg_refreshFailed);
            }
            snackbarHelper.show(contentLayout, error);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            Timber.e("%s is trying to update UI but is not added", CurrentTripListFragment.class.getSimpleName());
        }
    }

    /**
     * Trips data changed broadcast received.
     */
    private final class TripsDataChangedReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Redraws from tripManager.trips, not from the filtered response that loadData uses
            // while a filter is active.
            handleTripsResponse(tripManager.trips);
        }

    }

    /**
     * Trips filter changed broadcast received - re-load current trips.
     */
    private final class TripsFilterChangedReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            swipeRefreshLayout.setRefreshing(true);
            // Uses refreshTrips rather than fetchTrips, but with the same tripRequest tag, so the
            // result goes through handleTripsResponse like any other refresh.
            tripManager.refreshTrips(requestFactory.createListener("tripRequest", TripsResponse.class, null));
        }

    }

    // endregion

    /**
     * Handling pull-to-refresh
     */
    private final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public final void onRefresh() {
            analytics.trackAction("app.Itinerary.List", "Itinerary.List.Current.Refresh");
            // The swipe gesture has already shown the spinner; the tripRequest result or error
            // clears it.
            requestTrips();
        }

    }

}
