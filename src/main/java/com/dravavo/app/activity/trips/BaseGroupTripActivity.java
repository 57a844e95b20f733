/*
 * Displays one group trip. Metadata taken from the launching intent or from saved state supplies
 * the id and the title. The full GroupTrip is fetched through the trip manager and shown by a
 * GroupTripResultsAdapter in a recycler list, and an error view replaces the list when the first
 * load fails or the trip has no travelers. Fetches pass through loadGroupTrip with a tag that
 * decides how the answer is handled, while traveler removal has its own tag and shows a loading
 * message instead of the swipe spinner. Traveler options open dialogs or GroupTripActionActivity,
 * and booking actions open a search screen and record the group trip id on the shared trip
 * manager.
 */
package com.dravavo.app.activity.trips;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.BaseNavigationActivity;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment;
import com.dravavo.app.activity.fragment.trip.GroupTripTravelerOptionsDialogFragment;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.entity.event.GroupTrip;
import com.dravavo.app.entity.event.GroupTripMetadata;
import com.dravavo.app.entity.event.GroupTripTraveler;
import com.dravavo.app.entity.event.GroupTripUser;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.flight.search.FlightSearchFormActivity;
import com.dravavo.app.hotel.search.HotelSearchActivity;
import com.dravavo.app.rail.search.RailSearchActivity;
import com.dravavo.app.ui.listadapter.GroupTripResultsAdapter;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.util.NetworkUtils;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class to display group trip details: group trip name, date range and travelers with their trips.
 */
public abstract class BaseGroupTripActivity extends BaseNavigationActivity implements AlertDialogFragment.DialogListener,
        RequestFragment.RequestListener, GroupTripTravelerOptionsDialogFragment.TravelerOptionsListener,
        GroupTripResultsAdapter.Listener {

    /**
     * Package-private so the binding class, which assigns them from the inflated layout, can reach
     * them.
     */
    @BindView(R.id.groupTripsSwipeRefreshLayout)
    SwipeRefreshLayout groupTripsSwipeRefreshLayout;
    @BindView(R.id.expandableTripView)
    RecyclerView expandableTripView;
    @BindView(R.id.errorLoadingGroupTrip)
    View errorLoadingGroupTrip;

    /** Service request monitor. */
    private RequestFragment requestFragment;
    /** Group trip view compressed info and meta-data. */
    private GroupTripMetadata metadata;
    /** Adapter that inflates group trip results slots. Its state is saved and restored with the activity. */
    private GroupTripResultsAdapter resultsAdapter;
    /** Group trip view info and details. */
    protected GroupTrip groupTrip;
    /**
     * Taken from the application component in onCreate; it performs the fetch and removal requests
     * and receives the group trip id when a booking screen is opened.
     */
    protected TripManager tripManager;
    /**
     * Read in showGroupTrip to decide which booking options the adapter offers.
     */
    protected ConfigManager2 remoteConfig;

    /**
     * Handle pull-to-refresh triggers for this list.
     */
    private final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        // region OnRefreshListener

        @Override
        public final void onRefresh() {
            // A failure with the swipe tag never shows the error view, so the list already on
            // screen stays visible.
            loadGroupTrip("tagSwipeRefreshGroupTrip");
        }

        // endregion OnRefreshListener
    }

    // region LIFECYCLE METHODS

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before loadGroupTrip runs at the end of onCreate.
        tripManager = DravavoApplication.getComponent(this).getTripManager();
        remoteConfig = new ConfigManager2(this);
        setContentView(R.layout.activity_group_trip);
        // Binding must precede every use of the bound views below.
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            // On recreation the metadata comes from the saved state, otherwise from the launching
            // intent; the title line below needs it to be present in one of them.
            metadata = BundleUtils.getFromBundle(savedInstanceState, "extraGroupTrip", GroupTripMetadata.class);

            if (resultsAdapter != null) {
                resultsAdapter.restoreInstanceState(savedInstanceState);
            }
        } else {
            metadata = BundleUtils.getFromIntent(getIntent(), "extraGroupTrip", GroupTripMetadata.class);
        }

        this.setTitle(metadata.getName());

        groupTripsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener());

        expandableTripView.setLayoutManager(new LinearLayoutManager(this));

        // The divider is added to the recycler view before any adapter is set.
        ViewUtils.addDivider(this, expandableTripView);

        requestFragment = getResponseReceiverFragment();
        // Starts a fetch only if no trip is held and the request fragment reports no GroupTrip
        // request still pending, so a fetch already under way is not sent twice.
        if (groupTrip == null && !requestFragment.hasPendingRequest(GroupTrip.class)) {
            loadGroupTrip("tagRequestGroupTrip");
        } else if (groupTrip != null) {
            showGroupTrip();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent without metadata leaves the current trip and its display unchanged.
        GroupTripMetadata groupTripMetadata = BundleUtils.getFromIntent(intent, "extraGroupTrip", GroupTripMetadata.class);
        if (groupTripMetadata != null) {
            metadata = groupTripMetadata;
            loadGroupTrip("tagRequestGroupTrip");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after a successful result for request code 100, the code startTravelerAction
        // uses, or 2000; any other code or a cancelled result is ignored.
        if (RESULT_OK == resultCode
                && (2000 == requestCode
                || 100 == requestCode)) {
            loadGroupTrip("tagRequestGroupTrip");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The metadata is saved so a recreated screen can restore the title and trip id without
        // the intent.
        BundleUtils.putToBundle(outState, "extraGroupTrip", metadata);

        // Adapter state is saved only once showGroupTrip has built an adapter.
        if (resultsAdapter != null) {
            resultsAdapter.saveInstanceState(outState);
        }
    }

    // endregion LIFECYCLE METHODS

    // region HOOKS

    /** The drawer's Trips entry. */
    @Override
    public final int getNavigationItemId() {
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, including a return from the traveler action or booking
        // screens.
        analyticsTracker.trackState("app.Itinerary.GroupTrip");
    }

    // endregion HOOKS

    // region RequestListener

    @Override
    public final void onRequestSuccess(RequestFragment.RequestInfo requestInfo, Object result) {
        final String tag = requestInfo.tag;
        // Clears the indicator that matches the tag, the loading message for a removal or the
        // swipe spinner otherwise, before the branch below.
        hideRefresh(tag);

        // The && stops before params is read for other tags, whose listeners carry null params;
        // for a removal, onDialogAction always puts this key, so unboxing it is safe.
        if ("tagRequestRemoveTraveler".equals(tag) && (boolean) requestInfo.params.get("tagGoToTripList")) {
            // the user removed themselves and has no arrangees: refresh the trips and go back to the trip list
            tripManager.refreshTrips(null);

            Intent intent = new Intent(this, TripListActivity.class);
            // REORDER_TO_FRONT brings an existing trip list to the front instead of stacking a new
            // one, and finish drops this screen from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else {
            // Fetch answers and removals that stay on this screen both arrive as a GroupTrip and
            // are displayed the same way.
            this.groupTrip = (GroupTrip) result;
            showGroupTrip();
            errorLoadingGroupTrip.setVisibility(View.GONE);
            expandableTripView.setVisibility(View.VISIBLE);
            // Rebuilds the options menu so it reflects the newly loaded trip.
            invalidateOptionsMenu();
        }
    }

    @Override
    public final void onRequestError(RequestFragment.RequestInfo requestInfo, VolleyError error) {
        final String tag = requestInfo.tag;
        hideRefresh(tag);
        // A failed removal only shows a dialog; the trip on screen is left as it was.
        if ("tagRequestRemoveTraveler".equals(tag)) {
            showSimpleDialog(null, getString(R.string.error_removing_traveler),
                    getString(R.string.general_action_dismiss));
        } else {
            // Any failed load shows the network snackbar when the device is offline.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showSnackbarMessage(getString(R.string.general_msg_networkNotAvailable));
            }
            // Only the initial or retry load swaps the list for the error view; a failed swipe
            // refresh keeps the current list.
            if ("tagRequestGroupTrip".equals(tag)) {
                showErrorView();
            }
        }
    }

    // endregion RequestListener

    // region FragmentListener

    @Override
    public final void onTripClicked(Trip trip, int index) {
        analyticsTracker.trackAction("app.Itinerary.GroupTrip", "Itinerary.GroupTrip." + index);
        // Starts as OTHER. If the viewer arranges for the trip's main traveler it becomes
        // ARRANGER, and if the viewer is that traveler it becomes TRAVELER. The arranger check
        // runs first: viewer 7 arranging for traveler 12 gets ARRANGER, and viewer 12 not
        // arranging for 12 gets TRAVELER.
        TripAccessMode tripAccessMode = TripAccessMode.OTHER;
        EventTraveler mainTraveler = trip.getMainTraveler();
        // Without a main traveler or a loaded group trip the mode stays OTHER.
        if (mainTraveler != null && groupTrip != null) {
            final int travelerUserId = mainTraveler.getUserId();
            GroupTripUser groupTripUser = groupTrip.getGroupTripUser();
            if (groupTripUser.isArrangerFor(travelerUserId)) {
                tripAccessMode = TripAccessMode.ARRANGER;
            } else if (groupTripUser.getUserId() == travelerUserId) {
                tripAccessMode = TripAccessMode.TRAVELER;
            }
        }
        Intent tripIntent = createTripIntent(trip, tripAccessMode);
        startActivity(tripIntent);
    }

    @Override
    public final void onTravelerMoreClicked(final GroupTripTraveler traveler) {
        analyticsTracker.trackAction("app.Itinerary.GroupTrip", "Itinerary.GroupTrip.ManageTraveler");

        GroupTripUser groupTripUser = groupTrip.getGroupTripUser();

        // The number of group managers and the viewing user are passed along with the traveler to
        // the options dialog.
        GroupTripTravelerOptionsDialogFragment groupTripTravelerOptionsDialogFragment =
                GroupTripTravelerOptionsDialogFragment.newInstance(traveler,
                        groupTrip.getNumberOfGroupManagers(), groupTripUser);

        groupTripTravelerOptionsDialogFragment.show(getSupportFragmentManager(),
                groupTripTravelerOptionsDialogFragment.getTag());
    }

    @Override
    public final void onTravelerRemoveRequested(GroupTripTraveler traveler) {
        analyticsTracker.trackAction("app.Itinerary.GroupTrip", "Itinerary.GroupTrip.RemoveTraveler");
        // The traveler's user id rides in the dialog extras and comes back in onDialogAction when
        // the user confirms.
        Bundle extras = new Bundle();
        extras.putInt("extraUserId", traveler.getUserId());
        showDialogWithActions(getString(R.string.remove_traveler),
                getString(R.string.remove_traveler_confirmation),
                getString(R.string.general_action_ok),
                getString(R.string.general_action_cancel), AlertDialogFragment.DialogType.GROUP_TRIP_REMOVE_TRAVELER_CONFIRMATION,
                extras);
    }

    @Override
    public final void onTripImportRequested(GroupTripTraveler traveler) {
        analyticsTracker.trackAction("app.Itinerary.GroupTrip", "Itinerary.GroupTrip.ImportTrip");
        // Both traveler actions go through startTravelerAction, so a successful result reloads the
        // trip in onActivityResult.
        startTravelerAction(traveler, GroupTripActionActivity.TravelerAction.IMPORT);
    }

    @Override
    public final void onRemoveTripRequested(GroupTripTraveler traveler) {
        analyticsTracker.trackAction("app.Itinerary.GroupTrip", "Itinerary.GroupTrip.RemoveTrip");
        startTravelerAction(traveler, GroupTripActionActivity.TravelerAction.REMOVE);
    }

    @Override
    public final void onBookHotelClicked() {
        analyticsTracker.trackAction("app.Itinerary.GroupTrip", "Itinerary.GroupTrip.BookHotel");
        // The group trip id is stored on the shared trip manager right after the search screen is
        // launched.
        BaseNavigationActivity.launchActivity(this, HotelSearchActivity.class, null);
        tripManager.hotelGroupTripId = metadata.getGroupTripId();
    }

    @Override
    public final void onBookFlightClicked() {
        analyticsTracker.trackAction("app.Itinerary.GroupTrip", "Itinerary.GroupTrip.BookFlight");
        BaseNavigationActivity.launchActivity(this, FlightSearchFormActivity.class, null);
        tripManager.flightGroupTripId = metadata.getGroupTripId();
    }

    @Override
    public final void onBookRailClicked() {
        analyticsTracker.trackAction("app.Itinerary.GroupTrip", "Itinerary.GroupTrip.BookRail");
        BaseNavigationActivity.launchActivity(this, RailSearchActivity.class, null);
        tripManager.railGroupTripId = metadata.getGroupTripId();
    }

    @Override
    public final void onDialogAction(AlertDialogFragment.DialogType type, Bundle extras) {
        if (AlertDialogFragment.DialogType.GROUP_TRIP_REMOVE_TRAVELER_CONFIRMATION.equals(type)) {
            analyticsTracker.trackAction("app.Itinerary.GroupTrip", "Itinerary.GroupTrip.RemoveTraveler.Continue");
            // The user id was put in the extras by onTravelerRemoveRequested.
            final int userId = extras.getInt("extraUserId");
            // Without a loaded trip the viewer cannot be compared with the removed user, so the
            // removal is refused with the error dialog.
            if (groupTrip == null) {
                showSimpleDialog(null, getString(R.string.error_removing_traveler),
                        getString(R.string.general_action_dismiss));
                return;
            }
            // The loading message is shown instead of the swipe spinner; hideRefresh hides it when
            // the removal tag answers.
            showLoadingMessage(getString(R.string.removing_traveler));
            showLoading();

            GroupTripUser groupTripUser = groupTrip.getGroupTripUser();
            // True only when viewers remove themselves and arrange for no one. For example, user 5
            // removing user 5 with no arrangees gives true, and user 5 removing user 8 gives
            // false.
            final boolean goToTripList = (groupTripUser.getUserId() == userId) && !groupTripUser.hasArrangees();

            Map<String, Object> params = new HashMap<>();
            params.put("tagGoToTripList", goToTripList);

            // The third argument is the inverse of goToTripList, and the flag is passed in params
            // so onRequestSuccess can decide whether to leave for the trip list.
            tripManager.removeGroupTripTraveler(metadata.getGroupTripId(), userId, !goToTripList,
                    requestFragment.createListener("tagRequestRemoveTraveler", GroupTrip.class, params));

        } else {
            // Every other dialog type is passed to the superclass.
            super.onDialogAction(type, extras);
        }
    }

    @Override
    public final void onDialogCancel(AlertDialogFragment.DialogType type, Bundle extras) {
        if (AlertDialogFragment.DialogType.GROUP_TRIP_REMOVE_TRAVELER_CONFIRMATION.equals(type)) {
            analyticsTracker.trackAction("app.Itinerary.GroupTrip", "Itinerary.GroupTrip.RemoveTraveler.Cancel");
        }
    }

    // endregion FragmentListener


    // region LISTENERS

    @OnClick(R.id.tryLoadingGroupTripAgainView)
    public void onTryAgainViewClicked() {
        // The retry uses the initial-load tag, so another failure shows the error view again.
        loadGroupTrip("tagRequestGroupTrip");
    }

    // endregion LISTENERS

    // region HELPERS

    protected abstract Intent createTripIntent(Trip trip, TripAccessMode accessMode);

    private void loadGroupTrip(String requestTag) {
        // The spinner is turned off in hideRefresh when either the success or the error callback
        // for this tag arrives.
        groupTripsSwipeRefreshLayout.setRefreshing(true);
        tripManager.fetchGroupTrip(metadata.getGroupTripId(), requestFragment.createListener(requestTag, GroupTrip.class, null));
    }

    private void showGroupTrip() {
        // The subtitle is set before the traveler check, so the date range shows even over the
        // error view.
        getSupportActionBar().setSubtitle(groupTrip.getFormattedDateRange());
        // A null or empty traveler list shows the error view and builds no adapter.
        if (!CollectionUtils.isNotEmpty(groupTrip.getTravelers())) {
            showErrorView();
            return;
        }
        boolean hotelVisible = remoteConfig.isHotelShoppingVisible();
        // Flight and rail options are each gated by their own remote-config flag, and hotel by its
        // own check.
        boolean flightVisible = remoteConfig.isEnabled("flightShoppingVisible_AndroidMinimumAppVersion");
        boolean railVisible = remoteConfig.isEnabled("railShoppingVisible_AndroidMinimumAppVersion");

        // A new adapter is built on every display, so an earlier adapter's expanded state is not
        // carried over.
        resultsAdapter = new GroupTripResultsAdapter(groupTrip, hotelVisible, flightVisible, railVisible, this);
        expandableTripView.setAdapter(resultsAdapter);
    }

    private void hideRefresh(String tag) {
        if ("tagRequestRemoveTraveler".equals(tag)) {
            hideLoading();
        } else {
            groupTripsSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showErrorView() {
        // The error view and the list are shown one at a time; onRequestSuccess switches them
        // back.
        this.errorLoadingGroupTrip.setVisibility(View.VISIBLE);
        this.expandableTripView.setVisibility(View.GONE);
    }

    private void startTravelerAction(GroupTripTraveler traveler, GroupTripActionActivity.TravelerAction action) {
        // Request code 100 is one of the two codes for which onActivityResult reloads the trip.
        startActivityForResult(GroupTripActionActivity.createIntent(this, metadata.getGroupTripId(), traveler, action),
                100);
    }

    // endregion HELPERS
}
