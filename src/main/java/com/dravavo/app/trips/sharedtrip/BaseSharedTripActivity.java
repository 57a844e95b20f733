/*
 * Shows one shared trip as a list of its travelers' trips, with every load queued on the TripStore
 * request manager through a Presenter. onCreate reads the trip metadata from saved state or the
 * launching intent, then either queues a SharedTripRequest with the spinner on or shows the trip
 * it already holds. Refresh, try-again, new intents and OK results from child screens queue the
 * same request. Results come back through onLoadResult and onLoadError, which tell requests apart
 * by the token given to presenter.requestData. Removing a traveler passes through a confirmation
 * dialog, and subclasses supply only the Intent that opens one trip.
 */
package com.dravavo.app.trips.sharedtrip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import data.RemoteConfig;
import data.RemoveTravelerCallback;
import data.TripStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.BaseNavigationActivity;
import com.dravavo.app.trips.list.TripListActivity;
import com.dravavo.app.trips.model.request.CurrentTripTravelerSearchParams;
import com.dravavo.app.trips.model.request.SharedTripRemoveTravelerRequest;
import com.dravavo.app.trips.model.request.SharedTripRequest;
import com.dravavo.app.trips.model.request.TripsRequest;
import com.dravavo.app.trips.model.response.event.EventTraveler;
import com.dravavo.app.trips.model.response.event.SharedTrip;
import com.dravavo.app.trips.model.response.event.SharedTripMetadata;
import com.dravavo.app.trips.model.response.event.SharedTripTraveler;
import com.dravavo.app.trips.model.response.event.SharedTripUser;
import com.dravavo.app.trips.model.response.event.Trip;
import com.dravavo.app.trips.model.response.event.TripAccessMode;

import decoration.Divider;

import dialogs.ConfirmationDialog;

import injection.ActivityComponent;
import injection.ComponentHolder;
import injection.ProviderFactory;

import listeners.ResponseListener;

import logging.LogLevel;

import presentation.Presenter;

import strings.table.StringLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import utils.CollectionUtils;
import utils.IntentExtras;
import utils.NetworkUtils;
import utils.Patterns;

/**
 * Activity to view details of a shared trip
 */
public abstract class BaseSharedTripActivity extends BaseNavigationActivity implements Presenter.Callbacks, SharedTripAdapter.Listener, SharedTripTravelerOptionsDialogFragment.Listener {

	public static final int DEFAULT_POSITION = 0;

	@BindView(R.id.errorLoadingGroupTrip) public View errorLoadingGroupTrip;
	@BindView(R.id.expandableTripView) public RecyclerView expandableTripView;
	@BindView(R.id.groupTripsSwipeRefreshLayout) public SwipeRefreshLayout groupTripsSwipeRefreshLayout;

	/**
	 * Set from the loaded data in onLoadResult; showSharedTrip and onDialogConfirmed read it
	 * without a null check, so a load must have delivered it first.
	 */
	public SharedTrip sharedTrip;
	/**
	 * Supplies the group trip id for every request; it is written back in onSaveInstanceState so a
	 * recreated activity keeps it.
	 */
	public SharedTripMetadata tripMetadata;
	public Presenter presenter;

	@Override
	public final void onDialogAction(ConfirmationDialog.DialogAction action) {
		// Only CONFIRM is tracked; any other action is ignored here.
		if (ConfirmationDialog.DialogAction.CONFIRM.equals(action)) {
			resourceProvider.track(StringLookup.lookup("14809"), StringLookup.lookup("14810"));
		}
	}

	@Override
	public final void injectDependencies(ComponentHolder componentHolder) {
		ActivityComponent component = (ActivityComponent) componentHolder;
		resourceProvider = component.appComponent.resourceProviderProvider.get();
		accountManager = component.appComponent.accountManagerProvider.get();
		preferences = component.appComponent.preferencesProvider.get();
		eventBus = component.appComponent.eventBusProvider.get();
		localeHelper = component.appComponent.localeHelperProvider.get();
		requestQueue = component.appComponent.requestQueueProvider.get();
		dateFormatter = component.appComponent.dateFormatterProvider.get();
		featureToggles = component.appComponent.featureTogglesProvider.get();
		userManager = component.appComponent.userManagerProvider.get();
		sessionManager = component.appComponent.sessionManagerProvider.get();
		// The provider's value is cast, so it must be a RemoteConfig or this throws
		// ClassCastException.
		remoteConfig = (RemoteConfig) component.appComponent.remoteConfigProvider.get();
		notificationHelper = component.appComponent.notificationHelperProvider.get();
		deepLinkHandler = component.appComponent.deepLinkHandlerProvider.get();
		navigationRequestQueue = component.appComponent.requestQueueProvider.get();
		tripStore = component.appComponent.tripStoreProvider.get();
		profileStore = component.appComponent.profileStoreProvider.get();
		navigationHelper = ProviderFactory.create(component.appComponent);
		crashReporter = component.appComponent.crashReporterProvider.get();
		appContext = component.appComponent.appContextProvider.get();
		permissionHelper = component.appComponent.permissionHelperProvider.get();
	}

	@Override
	public final int getNavigationId() {
		return 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shared_trip);
		ButterKnife.bind(this);

		// Saved state wins over the intent, so a recreated activity keeps metadata that
		// onNewIntent may have replaced.
		if (savedInstanceState != null) { // restored state
			tripMetadata = IntentExtras.getFromBundle(savedInstanceState, StringLookup.lookup("14838"), SharedTripMetadata.class);
		} else { // newly created
			tripMetadata = IntentExtras.getFromIntent(getIntent(), StringLookup.lookup("14838"), SharedTripMetadata.class);
		}

		groupTripsSwipeRefreshLayout.setOnRefreshListener(new RefreshListener());

		// Trips in a Group
		expandableTripView.setLayoutManager(new LinearLayoutManager(this));
		Pattern pattern = Patterns.PATTERN;
		expandableTripView.addItemDecoration(new Divider(this));

		this.presenter = createPresenter();

		// Loads only when no trip is in memory and the presenter has not flagged SharedTrip as
		// loaded; otherwise it shows what it has. The spinner is switched on before queueing so
		// the load callbacks can switch it off.
		if (sharedTrip == null && !Boolean.TRUE.equals(presenter.loadedData.get(SharedTrip.class.getName()))) {
			groupTripsSwipeRefreshLayout.setRefreshing(true);
			// The listener from presenter.requestData carries the token that onLoadResult and
			// onLoadError later compare.
			tripStore.requestManager.enqueue(new SharedTripRequest(tripMetadata.getGroupTripId(), new TripStore.SharedTripCallback(presenter.requestData(StringLookup.lookup("14839"), null))));
		} else {
			showSharedTrip();
		}
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SharedTripMetadata newMetadata = IntentExtras.getFromIntent(intent, StringLookup.lookup("14840"), SharedTripMetadata.class);
		// Without metadata in the new intent, the current trip stays on screen and nothing is
		// reloaded.
		if (newMetadata != null) {
			this.tripMetadata = newMetadata;

			// Refresh data
			groupTripsSwipeRefreshLayout.setRefreshing(true);
			tripStore.requestManager.enqueue(new SharedTripRequest(tripMetadata.getGroupTripId(), new TripStore.SharedTripCallback(presenter.requestData(StringLookup.lookup("14841"), null))));
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		IntentExtras.putInBundle(outState, StringLookup.lookup("14842"), this.tripMetadata);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Reloads only on RESULT_OK with request code 100 (from startTravelerAction) or 2000; a
		// cancelled child screen leaves the list untouched.
		if ((RESULT_OK == resultCode) && (2000 == requestCode || 100 == requestCode)) {
			groupTripsSwipeRefreshLayout.setRefreshing(true);
			tripStore.requestManager.enqueue(new SharedTripRequest(tripMetadata.getGroupTripId(), new TripStore.SharedTripCallback(presenter.requestData(StringLookup.lookup("14837"), null))));
		}
	}

	public final void showSharedTrip() {
		setTitle(sharedTrip.getName());
		setSubtitle(sharedTrip.getFormattedDateRange());

		// trips section
		if (CollectionUtils.hasItems(sharedTrip.getTravelers())) {
			final boolean travelerCanBeEdited = remoteConfig.canEditTraveler();
			final boolean travelerCanBeRemoved = remoteConfig.canRemoveTraveler();
			final boolean travelerCanBeShared = remoteConfig.canShareTraveler();
			final boolean editArrangedTripsEnabled = remoteConfig.isEditArrangedTripsEnabled();
			final SharedTripAdapter expandableTripAdapter = new SharedTripAdapter(sharedTrip, travelerCanBeEdited, travelerCanBeRemoved, travelerCanBeShared, editArrangedTripsEnabled, this);
			expandableTripView.setAdapter(expandableTripAdapter);
		} else {
			showLoadError(StringLookup.lookup("14831"));
		}
	}

	// item click handler
	public final void onTripClicked(Trip trip, int childPosition) {
		// The child position is appended to the label, e.g. position 3 gives a label ending in
		// "3".
		resourceProvider.track(StringLookup.lookup("14830"), StringLookup.lookup("14829") + childPosition);
		
		// Stays OTHER unless both a main traveler and a loaded trip exist. The arranger check runs
		// first, so a group user who is both arranger and traveler opens the trip as ARRANGER.
		TripAccessMode accessMode = TripAccessMode.OTHER;
		
		EventTraveler mainTraveler = trip.getMainTraveler();
		if(mainTraveler != null && sharedTrip != null) {
			int mainTravelerUserId = mainTraveler.getUserId();
			SharedTripUser groupTripUser = sharedTrip.getGroupTripUser();
			if(groupTripUser.isArrangerFor(mainTravelerUserId)) {
				accessMode = TripAccessMode.ARRANGER;
			} else if (groupTripUser.getUserId() == mainTravelerUserId) { // is traveler
				accessMode = TripAccessMode.TRAVELER;
			}
		}

		Intent intent = createTripIntent(trip, accessMode);
		startActivity(intent);
	}

	public abstract Intent createTripIntent(Trip trip, TripAccessMode accessMode);

	// error loading trips section
	public final void showLoadError(String errorMessage) {
		// The list is hidden and the error view shown; the message itself is only reported at INFO
		// and is not put into the error view.
		errorLoadingGroupTrip.setVisibility(View.VISIBLE);
		expandableTripView.setVisibility(View.GONE);

		errorMessage = CollectionUtils.orDefault(errorMessage, getString(R.string.error_loading_group_trips));
		resourceProvider.report(LogLevel.INFO, StringLookup.lookup("14832"), errorMessage);
	}

	// presenter callbacks
	@Override
	public final void onLoadResult(Presenter.LoadResult result, Object data) {
		final String token = result.token;
		// One token's load drives the blocking progress indicator and every other token's drives
		// the swipe spinner, so each is switched off the way it was switched on.
		if (StringLookup.lookup("14818").equals(token)) {
			hideProgress();
		} else {
			groupTripsSwipeRefreshLayout.setRefreshing(false);
		}

		// When that token's result state holds TRUE under its key, this screen is left: current
		// trips are reloaded or delivered as null, and then the trip list opens.
		if (StringLookup.lookup("14818").equals(token) && (Boolean) result.state.get(StringLookup.lookup("14819"))) {
			if (tripStore.canLoadCurrentTrips()) {
				tripStore.loading.set(true);
				ArrayList travelerIds = tripStore.getTravelerIds();
				// With no traveler ids, the load is finished at once instead of sending an empty
				// search.
				if (!CollectionUtils.hasItems(travelerIds)) {
					tripStore.onLoadFinished(tripStore.listeners, tripStore.loading);
				} else {
					TripsRequest request = new TripsRequest(new CurrentTripTravelerSearchParams(tripStore.searchContext, travelerIds, tripStore.userSettings.getSearchOptions()), tripStore.new TripsCallback());
					request.setTag(StringLookup.lookup("14820"));
					tripStore.requestManager.enqueue(request);
				}
			} else {
				tripStore.deliverTrips(null);
			}
			Intent intent = new Intent(this, TripListActivity.class);
			// REORDER_TO_FRONT brings an existing trip list forward instead of stacking a new one,
			// and finish() drops this screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			finish();
		} else {
			// Any other success replaces the trip, swaps the error view for the list and rebuilds
			// the options menu for the new data.
			sharedTrip = (SharedTrip) data;
			showSharedTrip();
			errorLoadingGroupTrip.setVisibility(View.GONE);
			expandableTripView.setVisibility(View.VISIBLE);
			invalidateOptionsMenu();
		}
	}

	@Override
	public final void onLoadError(Presenter.LoadResult result, VolleyError error) {
		// The HTTP status when a response exists, e.g. "404"; a fixed fallback string when the
		// error has no response.
		final String errorCode = error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : StringLookup.lookup("14833");
		
		String token = result.token;
		if (StringLookup.lookup("14834").equals(token)) {
			hideProgress();
		} else {
			groupTripsSwipeRefreshLayout.setRefreshing(false);
		}

		// One token shows an error dialog and reports; another shows the load error with the code;
		// any other token only stops its indicator.
		if (StringLookup.lookup("14834").equals(token)) {
			String errorMessage = getString(R.string.error_removing_traveler);
			showErrorDialog(errorMessage, getString(R.string.general_action_dismiss));
			// The dialog has already shown the localized text; the report gets what orDefault
			// picks from the code and that text.
			errorMessage = CollectionUtils.orDefault(errorCode, errorMessage);

			resourceProvider.reportError(LogLevel.INFO, StringLookup.lookup("14835"), errorMessage);
		} else if (StringLookup.lookup("14836").equals(token)) {
			showLoadError(errorCode);
		}
	}

	// Travellers list
	@Override
	public final void onTravelerShareClicked(SharedTripTraveler traveler) {
		resourceProvider.track(StringLookup.lookup("14821"), StringLookup.lookup("14822"));
		startTravelerAction(traveler, SharedTripActionActivity.SharedTripActionType.SHARE);
	}

	@Override
	public final void onTravelerEditClicked(SharedTripTraveler traveler) {
		resourceProvider.track(StringLookup.lookup("14811"), StringLookup.lookup("14812"));
		startTravelerAction(traveler, SharedTripActionActivity.SharedTripActionType.EDIT);
	}

	@Override
	public final void onRemoveTravelerClicked(SharedTripTraveler traveler) {
		resourceProvider.track(StringLookup.lookup("14823"), StringLookup.lookup("14824"));
		// The traveler's user id travels in the dialog's Bundle so the confirm handler can read it
		// back.
		Bundle userIdBundle = new Bundle();
		int userId = traveler.getUserId();
		userIdBundle.putInt(StringLookup.lookup("14825"), userId);
		showConfirmDialog(getString(R.string.remove_traveler), getString(R.string.remove_traveler_confirmation), getString(R.string.general_action_ok), getString(R.string.general_action_cancel), ConfirmationDialog.DialogAction.CONFIRM, userIdBundle);
	}

	public final void startTravelerAction(SharedTripTraveler traveler, SharedTripActionActivity.SharedTripActionType actionType) {
		String groupTripId = tripMetadata.getGroupTripId();
		Intent intent = new Intent(this, SharedTripActionActivity.class);
		intent.putExtra(StringLookup.lookup("14826"), groupTripId);
		IntentExtras.put(intent, StringLookup.lookup("14827"), traveler);
		intent.putExtra(StringLookup.lookup("14828"), actionType);
		// Request code 100 is what makes onActivityResult reload the trip when this screen returns
		// RESULT_OK.
		startActivityForResult(intent, 100);
	}

	@Override
	public final void onDialogConfirmed(ConfirmationDialog.DialogAction action, Bundle data) {
		// Connectivity is checked first, so offline even a CONFIRM only shows and reports a
		// message; actions other than CONFIRM go to the superclass.
		if (!NetworkUtils.isConnected(this)) {
			showMessage(getString(R.string.general_msg_networkNotAvailable));
			resourceProvider.report(LogLevel.INFO, StringLookup.lookup("14813"), getString(R.string.general_msg_networkNotAvailable));
		} else if (ConfirmationDialog.DialogAction.CONFIRM.equals(action)) {
			resourceProvider.track(StringLookup.lookup("14813"), StringLookup.lookup("14814"));
			int travelerId = data.getInt(StringLookup.lookup("14815"));
			// Loading is switched on before the request is queued, so its result callback can
			// switch it off.
			setLoading(true);
			SharedTripUser groupTripUser = this.sharedTrip.getGroupTripUser();
			// Counts as removing oneself only when the ids match and the group user arranges for
			// nobody; a user with arrangees removing their own id gets false.
			boolean isSelf = (groupTripUser.getUserId() == travelerId) && !groupTripUser.hasArrangees();
			HashMap globalState = new HashMap<>();
			// isSelf goes into the presenter state for the result handler, and its inverse is
			// passed to RemoveTravelerCallback.
			globalState.put(StringLookup.lookup("14816"), isSelf);
			ResponseListener listener = this.presenter.requestData(StringLookup.lookup("14817"), globalState);
			String groupTripId = tripMetadata.getGroupTripId();
			RemoveTravelerCallback callback = new RemoveTravelerCallback(tripStore, !isSelf, groupTripId, listener);
			tripStore.requestManager.enqueue(new SharedTripRemoveTravelerRequest(groupTripId, travelerId, callback));
		} else {
			super.onDialogConfirmed(action, data);
		}
	}

	@OnClick(R.id.tryLoadingGroupTripAgainView)
	public void onTryAgainViewClicked() {
		// Same reload as a swipe, but the spinner must be switched on here because no swipe
		// gesture started it.
		groupTripsSwipeRefreshLayout.setRefreshing(true);
		tripStore.requestManager.enqueue(new SharedTripRequest(tripMetadata.getGroupTripId(), new TripStore.SharedTripCallback(presenter.requestData(StringLookup.lookup("14843"), null))));
	}

	/**
	 * Reloads the shared trip when the user pulls to refresh, using its own token.
	 */
	public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
		@Override
		public final void onRefresh() {
			groupTripsSwipeRefreshLayout.setRefreshing(true);
			tripStore.requestManager.enqueue(new SharedTripRequest(tripMetadata.getGroupTripId(), new TripStore.SharedTripCallback(presenter.requestData(StringLookup.lookup("14506"), null))));
		}
	}
}
