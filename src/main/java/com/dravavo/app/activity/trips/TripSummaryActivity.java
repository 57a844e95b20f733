/*
 * Shows one trip's timeline, destination image, booking reference and traveler controls, and keeps
 * it fresh by asking the trip manager to rebuild it. The static factories put the trip into the
 * trip manager's cache and pass only its id, the event to scroll to and the access mode as extras.
 * onCreate then reads the trip back from that cache, and when no trip can be resolved the
 * factories open the trip list instead. Refreshes go through showLoading, which uses
 * reconstructInProgress to stop overlapping rebuilds; results arrive in onTripReconstructed or
 * loadTrip. When the screen finishes, onDestroy releases its hold on the cache entry.
 */
package com.dravavo.app.activity.trips;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment;
import com.dravavo.app.activity.fragment.dialog.MultiTravelerPickerFragment;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.injection.ActivityComponent;
import com.dravavo.app.entity.ReconstructResponse;
import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.entity.event.TripsResponse;
import com.dravavo.app.enums.FeatureFlag;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.trips.messages.TravelerMessagesActivity;
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse;
import com.dravavo.app.ui.widget.MessageBar;
import com.dravavo.app.util.DensityUtil;
import com.dravavo.app.util.ImageLoaderUtil;
import com.dravavo.app.util.NetworkUtils;
import com.dravavo.app.util.PlaceholderUtil;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.util.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import timber.log.Timber;

/**
 * Besides being the activity, it receives picks from the traveler picker, dialog actions and
 * request callbacks, and it is the view the trip controller drives through the message bar
 * methods.
 */
public class TripSummaryActivity extends BaseTripSummaryActivity implements MultiTravelerPickerFragment.TravelerSelectListener,
                                                                            AlertDialogFragment.DialogListener,
                                                                            RequestFragment.RequestListener,
                                                                            TravelerMessageBarView {

    /**
     * Looked up from the trip manager by tripId, so it is null when the cache has no entry;
     * onCreate then shows only the load error.
     */
    protected Trip trip;
    /**
     * Created and attached only when trip is non-null, which is why onDestroy checks it for null
     * before detaching.
     */
    TripSummaryController tripController;
    @BindAnim(R.anim.anim_slide_in_top) Animation messageBarShowAnim;
    @BindAnim(R.anim.anim_slide_out_top) Animation messageBarHideAnim;
    @BindView(R.id.tripMessageBar) MessageBar travelerMessageBar;
    @BindView(R.id.tripTimelineImage) ImageView tripImage;
    @BindView(R.id.tripTimelineTraveler) TextView tripTraveler;
    @BindView(R.id.tripTimelineTravelersLink) TextView tripTravelersButton;
    @BindView(R.id.tripTimelineCreateGroupTrip) View createGroupTripButton;
    @BindView(R.id.tripTimelineViewGroupTrip) View viewGroupTripButton;

    /**
     * Kept apart from trip so it can be saved in state, and so onDestroy can release the cache
     * entry by id after the trip object has been replaced.
     */
    private String tripId;
    private boolean groupTripView;
    /**
     * Set when showLoading starts a rebuild and cleared in onTripReconstructed or loadTrip; while
     * it is set, showLoading only shows the spinner.
     */
    private boolean reconstructInProgress;
    private TripAccessMode tripAccessMode;
    /**
     * Item id of the event to scroll to when events render; the factories that take a trip or an
     * id pass an empty string.
     */
    private String scrollToEventId;

    /**
     * Caches the trip before building the intent, because the activity receives only the id and
     * looks the trip up in the trip manager.
     */
    public static Intent createIntent(final Context context, final Trip trip, final TripAccessMode mode) {
        DravavoApplication.getComponent(context).getTripManager().addTrip(trip);

        Intent i = new Intent(context, TripSummaryActivity.class);
        i.putExtra("extraTripId", trip.getId());
        i.putExtra("extraScrollToEventId", "");
        i.putExtra("extraTripAccessMode", mode);
        return i;
    }

    /**
     * The summary of the trip with this id (the way back from a check-out); where the trip manager
     * has not loaded it, the trip list, which loads the trips and opens that trip's summary.
     */
    public static Intent createIntent(final Context context, final String tripId) {
        final TripManager tripManager = DravavoApplication.getComponent(context).getTripManager();
        final Trip cachedTrip = tripManager.getTrip(tripId);
        if (cachedTrip == null) {
            return new Intent(context, TripListActivity.class).putExtra("tripId", tripId);
        }
        tripManager.addTrip(cachedTrip);
        // Opens as the traveler's own view, with no event to scroll to.
        return new Intent(context, TripSummaryActivity.class)
                .putExtra("extraTripId", tripId)
                .putExtra("extraScrollToEventId", "")
                .putExtra("extraTripAccessMode", TripAccessMode.TRAVELER);
    }

    /**
     * Adds a flag on top of the trip-based factory; onCreate uses it to skip the first-launch
     * refresh and to turn off pull-to-refresh.
     */
    public static Intent createGroupTripIntent(final Context context, final Trip trip, final TripAccessMode mode) {
        Intent i = createIntent(context, trip, mode);
        i.putExtra("extraGroupTripView", true);
        return i;
    }

    /**
     * Needs the trip list already loaded into the trip manager. If it is not, or if there is no
     * upcoming event, the trip list opens instead.
     */
    public static Intent createNextTripIntent(Context context, TripAccessMode mode) {
        TripManager tripManager = DravavoApplication.getComponent(context).getTripManager();
        TripsResponse tripsResponse = tripManager.trips;
        if (tripsResponse != null) {
            final TripEvent nextUpcomingTripEvent = tripsResponse.getNextUpcomingTripEvent();
            return buildEventGroupIntent(context, nextUpcomingTripEvent, tripsResponse, tripManager, mode);
        }
        return new Intent(context, TripListActivity.class);
    }

    /**
     * The summary of the trip with the event of this type and booking reference (as the traveler
     * with this user id has it), scrolled to that event; the trip list when there is none.
     */
    public static Intent createIntent(final Context context,
                                      final TripEventType eventType,
                                      final String confirmationNumber,
                                      final int userId,
                                      TripAccessMode mode) {
        TripManager tripManager = DravavoApplication.getComponent(context).getTripManager();
        TripsResponse tripsResponse = tripManager.trips;
        if (tripsResponse != null) {
            final TripEvent tripEvent = tripsResponse.getEventWithBookingReference(eventType, confirmationNumber, userId);

            return buildEventGroupIntent(context, tripEvent, tripsResponse, tripManager, mode);
        }
        return new Intent(context, TripListActivity.class);
    }

    /**
     * Finds the group that holds the event and opens its summary, scrolled to that event. A null
     * event, a missing group or a group with no events falls back to the trip list. The group is
     * added to the trip manager's cache only when a summary intent is built.
     */
    private static Intent buildEventGroupIntent(final Context context,
                                                final TripEvent tripEvent,
                                                final TripsResponse tripsResponse,
                                                final TripManager tripManager,
                                                final TripAccessMode mode) {
        Intent intent = null;

        if (tripEvent != null) {
            final Trip tripFromEvent = tripsResponse.getEventGroup(tripEvent);
            if (tripFromEvent != null && CollectionUtils.isNotEmpty(tripFromEvent.getTripEventList())) {
                intent = new Intent(context, TripSummaryActivity.class);
                intent.putExtra("extraScrollToEventId", tripEvent.getItemId());
                intent.putExtra("extraTripAccessMode", mode);
                intent.putExtra("extraTripId", tripFromEvent.getId());

                tripManager.addTrip(tripFromEvent);
            }
        }
        if (intent == null) {
            return new Intent(context, TripListActivity.class);
        }
        return intent;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_trip_summary;
    }

    @Override
    protected final void inject(final ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Reads the trip from the trip manager by the intent's id, not from the trip field, so it
     * relies on the intent still carrying that id when the activity is recreated.
     */
    TripSummaryController createTripController() {
        return new TripSummaryController(productSession.getUser().getCompanyId(), tripManager.getTrip(getIntent().getStringExtra("extraTripId")));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // On recreation, saved state takes precedence over the intent. The spinner is restored
        // from the saved flag, but reconstructInProgress itself starts out false.
        if (savedInstanceState != null) {
            tripId = savedInstanceState.getString("extraTripId");
            selectedTravelerId = savedInstanceState.getInt("extraTravelerUserId", -1);
            groupTripView = savedInstanceState.getBoolean("extraGroupTripView", false);
            tripAccessMode = (TripAccessMode) savedInstanceState.getSerializable("extraTripAccessMode");
            swipeRefreshLayout.setRefreshing(savedInstanceState.getBoolean("extraReconstructInProgress"));
            scrollToEventId = savedInstanceState.getString("extraScrollToEventId");
            trip = tripManager.getTrip(tripId);
        } else {
            final Intent intent = getIntent();
            tripId = intent.getStringExtra("extraTripId");
            groupTripView = intent.getBooleanExtra("extraGroupTripView", false);
            tripAccessMode = (TripAccessMode) intent.getSerializableExtra("extraTripAccessMode");
            trip = tripManager.getTrip(tripId);

            // Only a first launch refreshes on its own, and only for the traveler's or arranger's
            // view of a trip with active events; group views and past trips show cached data. The
            // rebuild is not forced.
            if ((TripAccessMode.TRAVELER == tripAccessMode || TripAccessMode.ARRANGER == tripAccessMode)
                    && !groupTripView && trip != null && trip.hasActiveEvents()) {
                showLoading(false);
            }
            scrollToEventId = intent.getStringExtra("extraScrollToEventId");
        }

        if (trip != null) {
            // -1 means no traveler was restored, so the current user is chosen if they are on the
            // trip, and the main traveler otherwise.
            if (selectedTravelerId == -1) {
                final int currentUserId = productSession.getUser().getUserId();

                // check to see if the current user is part of this trip
                selectedTravelerId = trip.containsTraveler(currentUserId) ? currentUserId : trip.getMainTraveler().getUserId();
            }

            // An intent without a mode falls back to OTHER, so showLoading rebuilds the trip as a
            // non-traveler view.
            if (tripAccessMode == null) {
                tripAccessMode = TripAccessMode.OTHER;
            }
            // Build and set the destination image for this trip
            final EventLocation destination = trip.getDestination();
            // A code mapped in destinationImageCodes takes precedence over the destination's own
            // code. When the code is empty, the image view is left as laid out.
            if (destination != null) {
                String code = tripManager.destinationImageCodes.containsKey(destination) ? tripManager.destinationImageCodes.get(destination) : destination.getCode();
                if (CollectionUtils.isNotEmpty(code)) {
                    // measure(0, 0) measures with unspecified constraints so the width is known
                    // before layout. The height is fixed at 170dp, and both values go into the
                    // cache key.
                    tripImage.measure(0, 0);
                    Drawable placeholder = PlaceholderUtil.getPlaceholder();
                    Integer width = tripImage.getMeasuredWidth();
                    Integer height = DensityUtil.dpToPx(this, 170);
                    // Cancels any pending load aimed at this view, so an earlier request cannot
                    // overwrite the new image.
                    Picasso.with(DravavoApplication.getAppContext()).cancelRequest(tripImage);
                    String imageKey = ImageLoaderUtil.getImageKey(code, height, width);
                    // A cached bitmap for the same code and size is shown at once; otherwise the
                    // image is loaded with the same cache, dimensions and options.
                    if (imageCache.get(imageKey) != null) {
                        ImageLoaderUtil.displayImage(imageCache.get(imageKey), true, code, tripImage, placeholder, imageCache,
                                width, height, 2, true);
                    } else {
                        ImageLoaderUtil.loadImage(code, tripImage, placeholder, imageCache, width, height, 2, true);
                    }
                }
            } else {
                tripImage.setVisibility(View.GONE);
            }

            setTitle(trip.getName());
            // The controller is created once the trip is known and attached before binding,
            // because message bar callbacks reach this activity through it.
            tripController = createTripController();
            tripController.attachView(this);
            bindTripDetails();
            bindEvents();

            // A pull-to-refresh forces the rebuild, unlike the first-launch refresh.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                trackAction("Refresh");
                showLoading(true);
            });

            // Pull-to-refresh is turned off here, but showLoading can still run from onResume or
            // from the update-error dialog.
            if (groupTripView || !trip.hasActiveEvents()) {
                swipeRefreshLayout.setEnabled(false);
            }
        } else {
            showLoadError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on return only when the manager's data has expired, the manager is not already
        // refreshing and this screen has no rebuild running. This rebuild is not forced.
        if (tripManager.isDataExpired() && !tripManager.refreshing.get()) {
            if (!reconstructInProgress) {
                showLoading(true);
            }
        }
    }

    /**
     * Shows the bar with the count hidden and the unread link visible. On API 21 and above, a bar
     * that is not elevated has its elevation and padding removed so it sits flat.
     */
    @Override
    public final void showTravelerMessageBar() {
        travelerMessageBar.setVisibility(View.VISIBLE);
        travelerMessageBar.startAnimation(messageBarShowAnim);

        travelerMessageBar.messageNumberContainer.setVisibility(View.VISIBLE);
        if (!travelerMessageBar.elevated && Build.VERSION.SDK_INT >= 21) {
            travelerMessageBar.messageContainer.setElevation(0.0F);
            travelerMessageBar.setPadding(0, 0, 0, 0);
        }
        travelerMessageBar.divider.setVisibility(View.VISIBLE);
        travelerMessageBar.setMessageStyle(R.style.Body2_Secondary);
        travelerMessageBar.number.setText("0");
        ViewUtils.setVisible(travelerMessageBar.number, false);
        ViewUtils.setVisible(travelerMessageBar.viewUnreadMessage, true);

        trackAction("TravelerMessagesView");
    }

    @Override
    public final void hideTravelerMessageBar() {
        travelerMessageBar.setVisibility(View.GONE);
        travelerMessageBar.startAnimation(messageBarHideAnim);
    }

    /**
     * Titles the messages screen with the selected traveler's name, so selectedTravelerId must be
     * a key in the trip's traveler map.
     */
    @Override
    public final void openTravelerMessages(TravelerMessagesResponse messagesResponse) {
        startActivity(TravelerMessagesActivity.createIntent(this, messagesResponse, trip.getTravelers()
                                                                                         .get(selectedTravelerId)
                                                                                         .getCompoundName(this)));
    }

    /**
     * A trip with active events reports as the trip summary; a null trip or a past trip reports as
     * the past-trip summary.
     */
    @Override
    protected final String getScreenName() {
        return trip != null && trip.hasActiveEvents() ? "app.Itinerary.TripSummary" : "app.Itinerary.PastTripSummary";
    }

    /**
     * Uses the same active-events test as getScreenName, so screen names and action prefixes
     * always agree.
     */
    @Override
    protected final String getAnalyticsPrefix() {
        return trip != null && trip.hasActiveEvents() ? "Itinerary.TripSummary." : "Itinerary.PastTripSummary.";
    }

    /**
     * Rebinds only when the pick changes, because the booking reference, the traveler name and the
     * event list all depend on the selected traveler.
     */
    @Override
    public final void onTravelerSelected(final EventTraveler traveler) {
        if (traveler.getUserId() != selectedTravelerId) {
            selectedTravelerId = traveler.getUserId();
            tripAdapter.setEvents(trip.getTripEventList(), selectedTravelerId);
            bindTripDetails();
            bindEvents();
        }
    }

    /**
     * Refresh on the update-error dialog forces a new rebuild. Other dialog types go to the base
     * class.
     */
    @Override
    public final void onDialogAction(final AlertDialogFragment.DialogType type, final Bundle data) {
        switch (type) {
            case TRIP_UPDATE_ERROR:
                showLoading(true);
                swipeRefreshLayout.setRefreshing(true);
                break;
            default:
                super.onDialogAction(type, data);
        }
    }

    /**
     * Cancelling the update-error dialog closes the screen. Other dialog types go to the base
     * class.
     */
    @Override
    public final void onDialogCancel(final AlertDialogFragment.DialogType type, final Bundle data) {
        switch (type) {
            case TRIP_UPDATE_ERROR:
                finish();
                break;
            default:
                super.onDialogCancel(type, data);
        }
    }

    /**
     * Clears the flag and the spinner first, so a new refresh can start whatever the result. An
     * unchanged result leaves the screen as it is. A changed trip with no events opens the
     * update-error dialog, whose actions are handled in onDialogAction and onDialogCancel.
     */
    @Override
    protected final void onTripReconstructed(final ReconstructResponse reconstructResponse) {
        reconstructInProgress = false;
        swipeRefreshLayout.setRefreshing(false);

        if (reconstructResponse.hasDataChanged()) {
            final Trip updatedTrip = reconstructResponse.getTrip();

            if (CollectionUtils.isEmpty(updatedTrip.getTripEventList())) {
                showDialog(null,
                        getString(R.string.error_loading_trip),
                        getString(R.string.general_action_refresh),
                        getString(R.string.general_action_back),
                        AlertDialogFragment.DialogType.TRIP_UPDATE_ERROR,
                        null);
            } else {
                // The field is replaced before rebinding, so the header and adapter read the
                // updated trip.
                trip = updatedTrip;
                // Replace the cached trip while keeping its reference count
                String id = updatedTrip.getId();
                // Only an existing entry is replaced, for example (old trip, 2) becomes (updated
                // trip, 2); a trip not in activeTrips is not added here.
                if (tripManager.activeTrips.containsKey(id)) {
                    int count = tripManager.activeTrips.get(id).getRight().intValue();
                    tripManager.activeTrips.put(id, Pair.of(updatedTrip, Integer.valueOf(count)));
                }
                bindTripDetails();
                bindEvents();
            }
        }
    }

    /**
     * Ends a rebuild without touching the trip: it clears the flag and the spinner, and for a
     * network error it tells a missing connection apart from a failed refresh.
     */
    @Override
    protected final void loadTrip(final boolean networkError) {
        reconstructInProgress = false;
        swipeRefreshLayout.setRefreshing(false);
        if (networkError) {
            showMessage(
                    !NetworkUtils.isNetworkAvailable(this)
                            ? getString(R.string.general_msg_networkNotAvailable)
                            : getString(R.string.trips_msg_refreshFailed)
            );
        }
    }

    @OnClick(R.id.tripTimelineViewGroupTrip)
    protected void handleViewGroupClicked() {
        trackAction("GroupTrip");

        openGroupTrip();
    }

    @OnClick(R.id.tripTimelineCreateGroupTrip)
    protected void handleCreateGroupTripClicked() {
        trackAction("CreateGroupTrip");

        Intent i = GroupTripInviteActivity.createIntent(this, trip, selectedTravelerId);
        startActivity(i);
    }

    /**
     * Copies the traveler map's values into a list for the picker; the choice comes back through
     * onTravelerSelected.
     */
    @OnClick(R.id.tripTimelineTravelersLink)
    protected void handleTravelersClicked() {
        trackAction("EUMultiTraveler");

        MultiTravelerPickerFragment pickerFragment = MultiTravelerPickerFragment.newInstance(new ArrayList<>(trip.getTravelers().values()));
        pickerFragment.show(getSupportFragmentManager(), "tagMultiTravelerPickerFragment");
    }

    /**
     * Goes through the controller's attached view, which is this activity, using the messages
     * response the controller holds.
     */
    @OnClick(R.id.tripMessageBar)
    void onTripMessageBarClick() {
        tripController.view.openTravelerMessages(tripController.messagesResponse);
        trackAction("TravelerMessagesClick");
    }

    /**
     * The booking reference comes from the trip's first event as seen by the selected traveler; an
     * empty reference leaves the toolbar subtitle unchanged.
     */
    private void bindTripDetails() {
        // Set the itinerary or confirmation number
        String bookingReference;
        if (trip != null) {
            bookingReference = trip.getTripEventList().get(0).getBookingReference(selectedTravelerId);
        } else {
            bookingReference = "";
        }
        if (CollectionUtils.isNotEmpty(bookingReference)) {
            setToolbarSubtitle(getString(R.string.itineraryNumberTitle, bookingReference));
        }

        // Only one of the three buttons can show: the picker link when there are several
        // travelers, otherwise the group view when the trip has group metadata, otherwise group
        // creation when it has active events, otherwise none.
        final Map<Integer, EventTraveler> travelers = trip.getTravelers();
        // Set the Traveler
        tripTraveler.setText(travelers.get(selectedTravelerId).getCompoundName(this));
        // Set up the travelers button if the trip has multiple travelers
        if (travelers.size() > 1) {
            tripTravelersButton.setText(getString(R.string.travelersCountLabel, travelers.size()));
            tripTravelersButton.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(View.GONE, viewGroupTripButton, createGroupTripButton);
        } else if (trip.getGroupTripMetadata() != null) {
            viewGroupTripButton.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(View.GONE, createGroupTripButton, tripTravelersButton);
        } else if (trip.hasActiveEvents()) {
            createGroupTripButton.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(View.GONE, viewGroupTripButton, tripTravelersButton);
        } else {
            ViewUtils.setVisibility(View.GONE, viewGroupTripButton, tripTravelersButton, createGroupTripButton);
        }
    }

    /**
     * Either draft flag turns on the draft-trips feature before the selected traveler's events go
     * to the adapter. If the adapter ends up empty, the load error is shown instead of a render.
     */
    private void bindEvents() {
        if (trip.isDraftEventSuppressed() || trip.isDraftEventPresent()) {
            featureManager.enableFeature(FeatureFlag.DRAFT_TRIPS);
        }
        tripAdapter.setEvents(trip.getTripEventList(), selectedTravelerId);

        // Display a message if there are no events to show
        if (tripAdapter.getCount() > 0) {
            // The header offset passed to renderEvents is the measured height of the image plus
            // the traveler line; a view not yet measured adds 0.
            int headerHeight = 0;

            if (tripImage != null) {
                headerHeight += tripImage.getMeasuredHeight();
            }

            if (tripTraveler != null) {
                headerHeight += tripTraveler.getMeasuredHeight();
            }

            renderEvents(scrollToEventId, headerHeight);
            // Set after renderEvents, so only later changes to the container are animated.
            eventsContainer.setLayoutTransition(new LayoutTransition());
        } else {
            // There are no events to display, so show the error to the user
            showLoadError();
        }
    }

    @Override
    protected final TripAccessMode getAccessMode() {
        return this.tripAccessMode;
    }

    /**
     * A running rebuild only shows the spinner, and a missing or draft-only trip is not rebuilt,
     * so its spinner is cleared. Otherwise the flag is set before the request so that no second
     * request starts. forceUpdate is sent under keyForceRefresh, and the boolean tells the manager
     * whether this is the traveler's own view.
     */
    @Override
    protected final void showLoading(final boolean forceUpdate) {
        if (reconstructInProgress) {
            swipeRefreshLayout.setRefreshing(true);
        } else if (trip == null || trip.isDraftOnlyTrip()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            reconstructInProgress = true;

            final Map<String, Object> params = new HashMap<>();
            params.put("keyForceRefresh", forceUpdate);

            tripManager.reconstructTrip(forceUpdate, trip, TripAccessMode.TRAVELER == tripAccessMode,
                    requestFragment.createListener("requestTripReconstruct", ReconstructResponse.class, params));
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing group-trip screen in the back stack to the
     * front instead of stacking a new one.
     */
    protected void openGroupTrip() {
        Intent i = GroupTripActivity.createIntent(this, trip.getGroupTripMetadata());
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    /**
     * The load-error dialog offers only dismiss. Its type is not handled in this class, so its
     * callbacks go to the base class.
     */
    private void showLoadError() {
        showDialog(null, getString(R.string.error_loading_trip), getString(R.string.general_action_dismiss), AlertDialogFragment.DialogType.TRIP_LOAD_ERROR);
    }

    /**
     * Saves each value onCreate reads back. The in-progress flag is used only to restore the
     * spinner.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("extraTripId", tripId);
        outState.putBoolean("extraGroupTripView", groupTripView);
        outState.putInt("extraTravelerUserId", selectedTravelerId);
        outState.putBoolean("extraReconstructInProgress", reconstructInProgress);
        outState.putSerializable("extraTripAccessMode", tripAccessMode);
        outState.putString("extraScrollToEventId", scrollToEventId);
    }

    /**
     * Detaches the controller on every destroy, but releases the cache entry only when finishing,
     * because a recreated screen reads the same trip back by id. A count above 1 goes down by one
     * (3 becomes 2); a count of 1 or less removes the entry.
     */
    @Override
    public void onDestroy() {
        if (tripController != null) {
            tripController.detachView();
        }
        if (isFinishing()) {
            Timber.i("Removing trip %s from TripSummaryActivity", tripId);
            // Release this screen's reference to the cached trip
            String id = tripId;
            if (tripManager.activeTrips.containsKey(id)) {
                int count = tripManager.activeTrips.get(id).getRight().intValue();
                if (count > 1) {
                    tripManager.activeTrips.put(id,
                            Pair.of(tripManager.activeTrips.get(id).getLeft(), Integer.valueOf(count - 1)));
                } else {
                    Timber.i("Removing trip %s from TripManager", id);
                    tripManager.activeTrips.remove(id);
                }
            }
        }
        super.onDestroy();
    }
}
