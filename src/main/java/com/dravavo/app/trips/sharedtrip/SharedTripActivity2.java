/*
 * Abstract drawer screen that shows one shared group trip. It reads a group trip reference from
 * the saved state or the launching intent, asks the trip service to load the trip through a loader
 * fragment, and binds the result into a list adapter. The loader's success and error callbacks
 * branch on the request tag to rebind, leave the screen or show an error view. Traveler options
 * from the list and the bottom sheet either open an action screen for a result, which reloads the
 * trip on success, or confirm a removal in a dialog before sending a remove request. Subclasses
 * supply only the intent that opens a single trip.
 */
package com.dravavo.app.trips.sharedtrip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.common.interceptor.Navigator;
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity;
import com.dravavo.app.triprefresh.summary.TripSummaryParams;

import java.util.HashMap;

import renteLio.n1spo6.me9bK9.aLglM6.SearchFormActivity;
import app.trip.model.Traveler2;
import app.trip.model.GroupTrip;
import app.trip.model.TravelerAccess;
import core.common.app.data.remote.grouptrip.model.AccessMode;
import app.trip.model.GroupTraveler;
import core.common.app.data.remote.grouptrip.model.Trip;
import app.trip.model.GroupTripRef;
import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivity;

import util.crypto.StringDecoder;

import unnamed.AlertDialogFragment;
import unnamed.AppComponent;
import unnamed.ErrorFormatter;
import unnamed.FeatureFlags;
import unnamed.HttpResponse;
import unnamed.Injected;
import unnamed.LoaderFragment;
import unnamed.LoaderRequest;
import unnamed.NavigationMenu;
import unnamed.NetworkUtils;
import unnamed.NonNull;
import unnamed.RetrofitConverterFactory;
import unnamed.SearchFormEntry;
import unnamed.SharedTripBinding;
import unnamed.StringUtils;
import unnamed.TrackingCategory;
import unnamed.ViewUtils2;

public abstract class SharedTripActivity2 extends BaseDrawerActivity
        implements LoaderFragment.Callback, SharedTripResultsAdapter.SharedTripListener,
        SharedTripBottomSheet.TravelerOptionsListener, AlertDialogFragment.Listener {

    public static final String EXTRA_KEY_1 = StringDecoder.decode("PVwP8");
    public static final String EXTRA_KEY_2 = StringDecoder.decode("PVwPe");
    public static final String EXTRA_KEY_3 = StringDecoder.decode("PVwPn");
    public static final String EXTRA_KEY_4 = StringDecoder.decode("PVwPS");
    public static final String EXTRA_KEY_5 = StringDecoder.decode("PVwPE");

    /**
     * Request codes for startActivityForResult; onActivityResult reloads the trip when either one
     * comes back with RESULT_OK.
     */
    public static final int REQUEST_SEARCH = 2000;
    public static final int REQUEST_TRAVELER_ACTION = 100;

    @Injected
    public FeatureFlags featureFlags2;
    @Injected
    public Navigator interceptor;

    public SharedTripBinding binding;

    public LoaderFragment loader;

    /**
     * Holds the group trip id used by the load, removal, traveler-action and search-form
     * navigation calls, so it must be set before any of them run.
     */
    public GroupTripRef tripParams;

    /**
     * Last loaded trip; null until a load succeeds. bindTripData, updateArrangeeStatus and
     * onTravelerOptionsClick read it directly.
     */
    public GroupTrip groupTrip;

    public SharedTripResultsAdapter adapter;

    /**
     * Builds the detail intent for one trip; openTripSummary passes in the access mode it works
     * out for the current user.
     */
    public abstract Intent createTripIntent(Context context, Trip trip, AccessMode accessMode);

    @Override
    public void injectComponent(AppComponent componentBoth) {
        componentBoth.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SharedTripBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        String paramsKey = StringDecoder.decode("PVwPa");
        // After recreation the reference comes from the saved bundle, otherwise from the intent
        // that started the screen.
        if (savedInstanceState != null) {
            tripParams = RetrofitConverterFactory.readFromBundle(savedInstanceState, paramsKey, GroupTripRef.class);
        } else {
            tripParams = RetrofitConverterFactory.readFromIntent(getIntent(), paramsKey, GroupTripRef.class);
        }
        setUpViews();
        loader = getOrCreateFragment();
        // A load starts only when no trip is held and no GroupTrip request is already running in
        // the loader, so recreating the screen during a pending load does not send a second
        // request.
        if (groupTrip == null && !loader.isLoading(GroupTrip.class)) {
            refreshTrips();
        } else if (groupTrip != null) {
            bindTripData();
        }
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // Only a reference carried by the new intent replaces the current one and forces a reload;
        // an intent without one leaves the screen unchanged.
        GroupTripRef params2 = RetrofitConverterFactory.readFromIntent(intent, StringDecoder.decode("PVwPm"), GroupTripRef.class);
        if (params2 != null) {
            this.tripParams = params2;
            refreshTrips();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        RetrofitConverterFactory.writeToBundle(outState, StringDecoder.decode("PVwPi"), tripParams);
    }

    private void setUpViews() {
        // Pull-to-refresh and the retry button both end in fetchGroupTrip, each with its own
        // request tag.
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener());
        binding.tripList.setLayoutManager(new LinearLayoutManager(this));
        ViewUtils2.adjustMargins(this, binding.tripList);
        binding.retryButton.setOnClickListener(this::onRefreshClick);
    }

    @Override
    public void onBack() {
        tracker.trackEvent(StringDecoder.decode("PVwP5"), StringDecoder.decode("PVwPc"));
        Intent homeIntent = SearchFormActivity.createIntent(this, SearchFormEntry.BACK);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing search form in the task to the front
        // instead of stacking a new one. The group trip id is then stored through the service's
        // back setter.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(homeIntent);
        tripService.setBackGroupTripId(tripParams.getGroupTripId());
    }

    @Override
    public void onShare() {
        tracker.trackEvent(StringDecoder.decode("PVwPK"), StringDecoder.decode("PVwP4"));
        // Same flow as onBack, using the share entry point and the share setter.
        Intent homeIntent = SearchFormActivity.createIntent(this, SearchFormEntry.SHARE);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(homeIntent);
        tripService.setShareGroupTripId(tripParams.getGroupTripId());
    }

    @Override
    public void onInvite() {
        tracker.trackEvent(StringDecoder.decode("PVwPr"), StringDecoder.decode("PVwPD"));
        // Same flow as onBack, using the invite entry point and the invite setter.
        Intent homeIntent = SearchFormActivity.createIntent(this, SearchFormEntry.INVITE);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(homeIntent);
        tripService.setInviteGroupTripId(tripParams.getGroupTripId());
    }

    @Override
    public void onAddTraveler() {
        tracker.trackEvent(StringDecoder.decode("PVwPb"), StringDecoder.decode("PVwPX"));
        // Same flow as onBack, using the add-traveler entry point and its setter.
        Intent homeIntent = SearchFormActivity.createIntent(this, SearchFormEntry.ADD_TRAVELER);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(homeIntent);
        tripService.setAddTravelerGroupTripId(tripParams.getGroupTripId());
    }

    @Override
    public void onTripItemClick(Trip trip, int position) {
        // The list position is appended to the event label, so a tap at position 3 sends the label
        // text followed by 3.
        tracker.trackEvent(StringDecoder.decode("PVwPG"), StringDecoder.decode("PVwPl") + position);
        openTripSummary(trip);
    }

    @Override
    public void onEditTraveler(GroupTraveler traveler) {
        tracker.trackEvent(StringDecoder.decode("PVwPJ"), StringDecoder.decode("PVwPg"));
        // Started for a result, so a RESULT_OK return reloads the trip.
        startTravelerAction(traveler, SharedTripActionActivity.TravelerAction.EDIT);
    }

    @Override
    public void onLeaveTrip(GroupTraveler traveler) {
        tracker.trackEvent(StringDecoder.decode("PVwPy"), StringDecoder.decode("PVwPN"));
        Bundle args = new Bundle();
        // Leaving is confirmed first. The traveler's user id rides in the dialog arguments and is
        // read back in onDialogPositive, which starts the removal.
        args.putInt(StringDecoder.decode("PVwPp"), traveler.getUserId());
        showConfirmDialog(getString(R.string.remove_traveler),
                getString(R.string.remove_traveler_confirmation),
                getString(R.string.general_action_ok), getString(R.string.general_action_cancel),
                AlertDialogFragment.RequestType.REMOVE_TRAVELER, args);
    }

    @Override
    public void onRemoveTraveler(GroupTraveler traveler) {
        tracker.trackEvent(StringDecoder.decode("PVwPs"), StringDecoder.decode("PVwPo"));
        startTravelerAction(traveler, SharedTripActionActivity.TravelerAction.REMOVE);
    }

    @Override
    public NavigationMenu.Entry getCurrentMenuEntry() {
        return NavigationMenu.Entry.GROUP_TRIPS;
    }

    @Override
    public void onActivityEntered() {
        tracker.trackScreen(StringDecoder.decode("PVwPx"));
    }

    @Override
    public void onLoadSuccess(LoaderFragment.Config config, Object loadedData) {
        // The request tag identifies which call finished, and onRefreshFinished uses it to stop
        // the matching progress indicator.
        String token = config.getTag();
        onRefreshFinished(token);
        if (StringDecoder.decode("PVwPf").equals(token)
                && (boolean) config.getParams().get(StringDecoder.decode("PVwP9"))) {
            exitActivity();
            return;
        }

        // Any other success is treated as a GroupTrip result: it replaces the field, rebuilds the
        // adapter, hides the error view and refreshes the options menu.
        groupTrip = (GroupTrip) loadedData;
        bindTripData();
        showContent();
        invalidateOptionsMenu();
    }

    @Override
    public void onLoadError(LoaderFragment.Config config, VolleyError error) {
        HttpResponse response = error.networkResponse;
        // Without an HTTP response, for example on a timeout, the status string falls back to a
        // fixed decoded value.
        String responseStatusCodeAsString = response != null ?
                String.valueOf(response.statusCode) :
                StringDecoder.decode("PVwPu");
        String token = config.getTag();
        onRefreshFinished(token);
        // Only two tags report errors: one shows a dismissable dialog and tracks an error alert,
        // the other switches to the error view. Errors for any other tag only stop the progress
        // indicator.
        if (StringDecoder.decode("PVwPI").equals(token)) {
            String errorMessage = getString(R.string.error_removing_traveler);
            showInfoDialog(null, errorMessage, getString(R.string.general_action_dismiss));
            String errorLabel = ErrorFormatter.format(responseStatusCodeAsString, errorMessage);
            tracker.trackErrorAlert(TrackingCategory.SHARED_TRIP, StringDecoder.decode("PVwP3"), errorLabel);
        } else if (StringDecoder.decode("PVwP1").equals(token)) {
            showLoadError(responseStatusCodeAsString);
        }
    }

    /**
     * @param requestCode Request code of the action dialog, used to know what action it was
     */
    @Override
    public void onDialogPositive(AlertDialogFragment.RequestType requestCode, Bundle args) {
        // The network check runs before the request type is looked at, so without a connection
        // even dialogs the superclass would handle stop here with an error message.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorMessage(getString(R.string.general_msg_networkNotAvailable));
            tracker.trackError(TrackingCategory.SHARED_TRIP, StringDecoder.decode("PVwPU"),
                    getString(R.string.general_msg_networkNotAvailable));
            return;
        }
        if (AlertDialogFragment.RequestType.REMOVE_TRAVELER.equals(requestCode)) {
            tracker.trackEvent(StringDecoder.decode("PVwPU"), StringDecoder.decode("PVwPM"));
            // The user id stored by onLeaveTrip goes to updateArrangeeStatus, which shows the
            // loading overlay and sends the removal.
            updateArrangeeStatus(args.getInt(StringDecoder.decode("PVwPw")));
        } else {
            super.onDialogPositive(requestCode, args);
        }
    }

    @Override
    public void onDialogCancel(AlertDialogFragment.RequestType requestCode, Bundle args) {
        // A cancel is only tracked, because no request has started yet.
        if (AlertDialogFragment.RequestType.REMOVE_TRAVELER.equals(requestCode)) {
            tracker.trackEvent(StringDecoder.decode("PVwPd"), StringDecoder.decode("PVwP2"));
        }
    }

    /**
     * Static bridge that lets RefreshListener start a tagged load on its enclosing activity.
     */
    public static void fetchGroupTripFor(SharedTripActivity2 activity, String tag) {
        activity.fetchGroupTrip(tag);
    }

    public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            fetchGroupTripFor(SharedTripActivity2.this, StringDecoder.decode("PVwVC"));
        }
    }

    private void onRefreshClick(View view) {
        refreshTrips();
    }

    public final void bindTripData() {
        // The subtitle is set through the delayed setter, while the title is set at once.
        setTitle(groupTrip.getName());
        setSubtitleDelayed(groupTrip.getFormattedDateRange());

        // A new adapter is built only when the trip has travelers, and it gets the hotel, air,
        // rail and car flags as they are at bind time. An empty traveler list shows the error view
        // with a fixed decoded status instead.
        if (StringUtils.isNotEmpty(groupTrip.getTravelers())) {
            boolean hotelActive = featureFlags2.isHotelActive();
            boolean airActive = featureFlags2.isAirActive();
            boolean railActive = featureFlags2.isRailActive();
            boolean carActive = featureFlags2.isCarActive();
            adapter = new SharedTripResultsAdapter(groupTrip, hotelActive, airActive, railActive,
                    carActive, this);
            binding.tripList.setAdapter(adapter);
        } else {
            showLoadError(StringDecoder.decode("PVwPq"));
        }
    }

    public final void fetchGroupTrip(String token) {
        // The spinner starts before the request, and the tag passed to newRequest comes back in
        // onLoadSuccess or onLoadError to stop it.
        binding.swipeRefresh.setRefreshing(true);
        tripService.loadGroupTrip(tripParams.getGroupTripId(), loader.newRequest(token, GroupTrip.class, null));
    }

    public final void updateArrangeeStatus(int userId) {
        showLoading();
        TravelerAccess access = groupTrip.getGroupTripUser();
        // Counts as self-removal only when the id is the current user's and that user arranges for
        // nobody. For example, user 7 with no arrangees removing 7 gives isSelf true, but a user 7
        // who arranges for others removing 7 gives false. isSelf goes into the request params for
        // the callbacks, and its negation goes to removeTraveler.
        boolean isSelf = access.getUserId() == userId && !access.hasArrangees();
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("PVwPW"), isSelf);
        LoaderRequest request = loader
                .newRequest(StringDecoder.decode("PVwPQ"), GroupTrip.class, params);
        tripService.removeTraveler(tripParams.getGroupTripId(), userId, !isSelf, request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK, such as a cancelled action screen, leave the data as it is.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_SEARCH == requestCode || REQUEST_TRAVELER_ACTION == requestCode) {
                refreshTrips();
            }
        }
    }

    @Override
    public void onTravelerOptionsClick(GroupTraveler traveler) {
        tracker.trackEvent(StringDecoder.decode("PVwP0"), StringDecoder.decode("PVwP6"));
        TravelerAccess access = groupTrip.getGroupTripUser();
        // The sheet receives the tapped traveler, the group manager count and the current user's
        // access object.
        SharedTripBottomSheet sharedTripBottomSheet = SharedTripBottomSheet.newInstance(traveler,
                groupTrip.getNumberOfGroupManagers(), access);
        sharedTripBottomSheet.show(getSupportFragmentManager(), sharedTripBottomSheet.getTag());
    }

    public final void onRefreshFinished(String token) {
        // One tag hides the full-screen loading overlay; every other tag stops the swipe spinner.
        if (StringDecoder.decode("PVwPL").equals(token)) {
            hideLoading();
        } else {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    public final void refreshTrips() {
        fetchGroupTrip(StringDecoder.decode("PVwPz"));
    }

    public final void showContent() {
        binding.errorView.setVisibility(View.GONE);
        binding.tripList.setVisibility(View.VISIBLE);
    }

    public final void showLoadError(String responseStatusCodeAsString) {
        binding.errorView.setVisibility(View.VISIBLE);
        binding.tripList.setVisibility(View.GONE);
        // The tracked error label combines the status string with the group-trips load-failure
        // message.
        String errorMessage = ErrorFormatter.format(responseStatusCodeAsString,
                getString(R.string.error_loading_group_trips));
        tracker.trackError(TrackingCategory.SHARED_TRIP, StringDecoder.decode("PVwPZ"), errorMessage);
    }

    private void exitActivity() {
        // Clears the current group trip in the service before opening the default trip list and
        // finishing this screen.
        tripService.setCurrentGroupTrip(null);
        interceptor.openDefaultTripList(this);
        finish();
    }

    public final void startTravelerAction(GroupTraveler traveler,
            SharedTripActionActivity.TravelerAction travelerAction) {
        Intent intent = SharedTripActionActivity
                .createIntent(this, tripParams.getGroupTripId(), traveler, travelerAction);
        // Uses REQUEST_TRAVELER_ACTION so that onActivityResult reloads after a successful edit or
        // removal.
        startActivityForResult(intent, REQUEST_TRAVELER_ACTION);
    }

    public final void openTripSummary(Trip trip) {
        // With recent search enabled, the summary screen gets only the trip id and default values
        // for everything else.
        if (featureFlags2.isRecentSearchEnabled()) {
            TripSummaryParams params = new TripSummaryParams(
                    trip.getId(), null, null, null, null, false
            );
            startActivity(TripRefreshSummaryActivity.createIntent(this, params));
        } else {
            // Calculate the access mode for current user
            AccessMode accessMode = AccessMode.OTHER;
            Traveler2 mainTraveler = trip.getMainTraveler();
            if (mainTraveler != null && groupTrip != null) {
                int mainTravelerId = mainTraveler.getUserId();
                TravelerAccess currentUser = groupTrip.getGroupTripUser();
                // Arranger is checked before traveler, so a user who arranges for main traveler 42
                // and is also user 42 gets ARRANGER. Without a main traveler or a loaded trip, the
                // mode stays OTHER.
                if (currentUser.isArrangerFor(mainTravelerId)) {
                    accessMode = AccessMode.ARRANGER;
                } else if (currentUser.getUserId() == mainTravelerId) {
                    accessMode = AccessMode.TRAVELER;
                }
            }
            startActivity(createTripIntent(this, trip, accessMode));
        }
    }
}
