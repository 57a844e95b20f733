/*
 * Renders a trip's events as a vertical list of cards in a scroll view and handles what those
 * cards raise. Subclasses supply the layout, analytics names, access mode and trip loading, fill
 * tripAdapter, then call renderEvents or reloadEvents. Each render rebuilds eventsContainer from
 * the adapter, adding date headers, draft cards, transit cards, lounge cards and gas-station
 * lookups for car rentals. Network replies come back through RequestFragment to onRequestSuccess
 * or onRequestError, where the request tag picks the handler. Card buttons reach ActionListener
 * and CardClickListener, and transit buttons reach onTransitOptionSelected.
 */
package com.dravavo.app.activity.trips;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.AssistMeActivity;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment;
import com.dravavo.app.common.config.store.ConfigStore;
import com.dravavo.app.connection.request.GoogleMapsNearbySearchRequest;
import com.dravavo.app.connection.request.params.TransitRequestParams;
import com.dravavo.app.injection.ActivityComponent;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.enums.FeatureFlag;
import com.dravavo.app.enums.LocationType;
import com.dravavo.app.enums.TransitOption;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.entity.Place;
import com.dravavo.app.entity.ReconstructResponse;
import com.dravavo.app.trips.model.response.event.CabinClass;
import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.EventStatus;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.entity.event.car.CarEvent;
import com.dravavo.app.entity.event.car.CarInfo;
import com.dravavo.app.entity.event.flight.FlightEvent;
import com.dravavo.app.entity.googlemaps.GoogleMapsPlace;
import com.dravavo.app.entity.response.GoogleMapsNearbySearchResponse;
import com.dravavo.app.entity.transit.TransitProvider;
import com.dravavo.app.entity.transit.TransitServiceResponse;
import com.dravavo.app.entity.tripaction.FlightChangeOption;
import com.dravavo.app.entity.tripaction.ShareTripAction;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.AuthTokenManager;
import com.dravavo.app.manager.PermissionManager;
import com.dravavo.app.manager.TransitTracker;
import com.dravavo.app.manager.LocationManager;
import com.dravavo.app.trips.DraftTripCard;
import com.dravavo.app.ui.listadapter.TripListAdapter;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.app.ui.viewadapter.tripcard.AttachedCardViewHolder;
import com.dravavo.app.ui.viewadapter.tripcard.TripCardHost;
import com.dravavo.app.ui.viewadapter.tripcard.TripCardViewHolder;
import com.dravavo.app.ui.widget.CardDismissListener;
import com.dravavo.app.ui.widget.LoungeBuddyCardView;
import com.dravavo.app.ui.widget.SnappingScrollView;
import com.dravavo.app.ui.widget.TripActionBar;
import com.dravavo.app.util.DateUtils;
import com.dravavo.app.util.IntentUtil;
import com.dravavo.app.util.AnalyticsPropsBuilder;
import com.dravavo.app.util.MapsIntentBuilder;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.app.trips.transit.TransitLocationPickerActivity;
import com.dravavo.app.trips.transit.TransitOptionsActivity;
import com.dravavo.app.trips.transit.UberDetailsActivity;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.util.DateFormatter;
import com.google.android.gms.maps.model.LatLng;

import okhttp3.HttpUrl;
import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseTripSummaryActivity extends BaseActivity3
        implements AlertDialogFragment.DialogListener, RequestFragment.RequestListener, DraftTripCard.DraftCardListener,
        CardDismissListener.OptionListener {

    /**
     * Source of every card in a render: renderEvents walks getCount and getItem, and inflates each
     * card with getView. It is created in onCreate, so it is only usable after that.
     */
    protected TripListAdapter tripAdapter;
    /**
     * Taken from getResponseReceiverFragment in onCreate. It builds the request listeners and
     * sends the requests, and their replies come back tagged to onRequestSuccess and
     * onRequestError.
     */
    protected RequestFragment requestFragment;
    /**
     * Holds the places of the events shown in the current render. It is cleared of TRANSIT entries
     * at the start of each render and in onDestroy, so it never keeps places from an earlier
     * render.
     */
    protected TransitTracker transitTracker;
    /**
     * Passed to booking-reference lookup, the details screen, sharing and check-in analytics. Each
     * of those receives whatever value the subclass has set, including -1.
     */
    protected int selectedTravelerId = -1;
    /**
     * Read only for the "loungeBuddyAirports" string set, which decides which departure airports
     * may show a lounge card.
     */
    protected ConfigStore appConfig;

    /**
     * True between onResume and onPause. The delayed permission message checks it, so a message
     * posted before the user left the screen is dropped.
     */
    private boolean resumed;
    /**
     * Makes the automatic scroll happen once. It is saved under "extraHasScrolled" and restored in
     * onCreate, so re-creating the activity does not jump the list again.
     */
    private boolean hasScrolled;
    /**
     * Its service URL picks between the token-authenticated trip web-app address and the
     * environment URL from remote config.
     */
    protected AuthTokenManager authManager;
    /**
     * Set to true by renderEvents whenever a transit card has no start location and must use the
     * device location. No shown code sets it back to false.
     */
    private boolean locationPermissionNeeded;
    /**
     * Stops the permission message from showing twice in one resumed period, even when several
     * delayed posts are pending. onResume resets it so the message may show again after the user
     * returns.
     */
    protected boolean locationWarningShown;

    /**
     * These three views are bound by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.eventsScrollview)
    SnappingScrollView eventsScrollview;

    @BindView(R.id.eventsContainer)
    ViewGroup eventsContainer;

    // region: Lifecycle and setup

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, because binding looks up these ids
        // in the inflated view tree.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        // Only a re-created activity has saved state. A fresh one keeps hasScrolled false, so its
        // first render may scroll.
        if (savedInstanceState != null) {
            hasScrolled = savedInstanceState.getBoolean("extraHasScrolled", false);
        }

        // Must come before any render, because renderEvents sends gas-station requests through
        // this fragment.
        requestFragment = getResponseReceiverFragment();

        // The adapter starts out empty here. The subclass fills it when the trip loads.
        tripAdapter = new TripListAdapter(this);

        // This flag is only set during renderEvents, which also checks it once rendering ends.
        showLocationWarningIfNeeded();
    }

    /**
     * Does nothing unless a render has flagged a missing start location and the fine-location
     * permission is in the ASK state. Otherwise it waits 3000 ms, then shows the message only if
     * the screen is still resumed and no message has appeared since the last resume.
     */
    private void showLocationWarningIfNeeded() {
        if (locationPermissionNeeded) {
            // Show the location warning after a delay, only if the screen is still resumed.
            PermissionManager.PermissionState state = permissionManager.getPermissionState(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (PermissionManager.PermissionState.ASK.equals(state)) {
                // A Handler created here posts to the calling thread's looper. Two renders within
                // three seconds post two runnables, and locationWarningShown lets only the first
                // of them show the message.
                new Handler().postDelayed(() -> {
                    if (resumed && !locationWarningShown) {
                        locationWarningShown = true;
                        permissionManager.showPermissionMessage(BaseTripSummaryActivity.this, R.string.transit_msg_location_disabled);
                    }
                }, 3000);
            }
        }
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so that a delayed message which runs during or after the
        // pause sees the screen as inactive.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Resetting on each resume lets the permission message appear once per visit, not once per
        // activity lifetime.
        locationWarningShown = false;
    }

    @Override
    public void onDestroy() {
        // Drops the tracked transit places when the screen goes away. renderEvents clears the same
        // tracker type before each rebuild.
        transitTracker.clear(TransitTracker.TrackerType.TRANSIT);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the once-only scroll rule across re-creation. onCreate reads the value back under
        // the same key.
        outState.putBoolean("extraHasScrolled", hasScrolled);
    }

    /***
     * @return The layout ID.
     */
    protected abstract int getLayoutId();

    /***
     * @return The view's analytics name.
     */
    protected abstract String getScreenName();

    /***
     * @return The prefix prepended to tracked action names.
     */
    protected abstract String getAnalyticsPrefix();

    @Override
    public final ListItemTypes.ListItemType getListItemType() {
        return ListItemTypes.ListItemType.TRIPS;
    }

    @Override
    protected final void trackScreenView() {
        // Uses the same screen name that trackAction and trackScreenEvent pass as the page for
        // action events.
        analytics.trackPage(getScreenName());
    }

    // endregion

    // region: Dialogs and menu actions

    @Override
    public void onDialogAction(AlertDialogFragment.DialogType type, Bundle extras) {
        // Positive dialog buttons arrive here. The lounge case opens the URL that openLoungeBuddy
        // stored in the extras, a load error closes the screen, and unknown types go to the parent
        // class.
        switch (type) {
            case GOTO_LOUNGEBUDDY:
                trackScreenEvent("Itinerary.LoungeBuddy.Open");
                // The extras come from openLoungeBuddy, which always puts a string under this key
                // before showing the dialog.
                Uri loungeBuddyUri = Uri.parse(extras.getString("extraLoungeBuddyUrl"));
                startActivity(new Intent(Intent.ACTION_VIEW, loungeBuddyUri));
                break;

            case TRIP_LOAD_ERROR:
                // A failed trip load leaves nothing to show, so confirming the error dialog closes
                // the screen.
                finish();
                break;

            case SIMPLE_DISMISSIBLE_DIALOG:
                trackAction("DraftTripItemModal.Close");
                break;

            default:
                super.onDialogAction(type, extras);
                break;
        }
    }

    @Override
    public void onDialogCancel(AlertDialogFragment.DialogType type, Bundle extras) {
        // Only cancelling the lounge dialog is tracked and closed here. Other dialog types are
        // ignored and are not passed to the parent class.
        switch (type) {
            case GOTO_LOUNGEBUDDY:
                trackScreenEvent("Itinerary.LoungeBuddy.Cancel");
                onDialogClosed();
                break;
            default:
                break;
        }
    }

    /**
     * Routes a transit-card button to a screen or an external app, then logs the action and travel
     * type. The rideshare option prefers the rideshare details screen, then the options list, then
     * the location picker, in that order. For example, with no response and invalid params it
     * opens the picker. An option not in the switch does nothing and logs nothing.
     */
    @Override
    public final void onTransitOptionSelected(int option, TransitServiceResponse response, TransitRequestParams params) {
        // Note these coordinates are not necessarily of valid locations
        LatLng origin = params.getOrigin();
        LatLng destination = params.getDestination();
        String originLabel = params.getOriginLabel();
        String destinationLabel = params.getDestinationLabel();

        // Ensure original params cannot be modified by reference.
        TransitRequestParams paramsCopy = params.deepCopy();

        // The copy goes to every started screen, while the validity checks and maps intents read
        // the original params.
        switch (option) {
            case TransitOption.UBER:
                // The response may be null.
                TransitProvider uber = response != null ? response.getRideshareEstimateProvider() : null;
                // The rideshare details screen needs a provider that reports isOk. Otherwise it
                // falls through to the same valid or invalid handling as TRAVEL_OPTIONS.
                if (uber != null && uber.isOk()) {
                    startActivity(UberDetailsActivity.createIntent(this, response, paramsCopy));
                } else if (params.isValid(this)) {
                    startActivity(TransitOptionsActivity.newIntent(this, response, paramsCopy));
                } else {
                    startActivity(TransitLocationPickerActivity.newIntent(this, paramsCopy));
                }
                trackAction("Uber");
                trackTravelType("Uber");
                break;

            case TransitOption.TRAVEL_OPTIONS:
                if (params.isValid(this)) {
                    startActivity(TransitOptionsActivity.newIntent(this, response, paramsCopy));
                } else {
                    startActivity(TransitLocationPickerActivity.newIntent(this, paramsCopy));
                }
                trackAction("GroundTransportation");
                trackTravelType("Travel Options");
                break;

            case TransitOption.TRANSIT:
                // A response that names that transit provider type opens the provider's app
                // through an intent built by MapsIntentBuilder. Otherwise, and also when the
                // response is null, it falls back to maps transit directions.
                if (response != null && response.hasTransitProviderTypeCitymapper()) {
                    Intent intent = MapsIntentBuilder.createCitymapperIntent(this, origin, destination, originLabel, destinationLabel);
                    IntentUtil.startActivitySafely(this, intent);
                    trackTravelType("Citymapper");
                } else {
                    openMapsDirections(origin, destination, MapsIntentBuilder.MapsTravelMode.TRANSIT);
                    trackTravelType("Google Maps Transit");
                }
                trackAction("Transit");
                break;

            case TransitOption.DRIVING:
                // Driving and walking always use maps directions, even when the origin or
                // destination is null, and the response is ignored.
                openMapsDirections(origin, destination, MapsIntentBuilder.MapsTravelMode.DRIVING);
                trackTravelType("Google Maps Drive");
                trackAction("Driving");
                break;

            case TransitOption.WALKING:
                openMapsDirections(origin, destination, MapsIntentBuilder.MapsTravelMode.WALKING);
                trackTravelType("Google Maps Walk");
                trackAction("Walking");
                break;

            default:
                break;
        }
    }

    /**
     * Subclasses must call super, since the shared request tags are handled here. Gas-up tags are
     * matched with contains because renderEvents appends the car event's app id. For example, app
     * id 42 gives "googleGasUpLocationRequest42".
     */
    @Override
    @CallSuper
    public void onRequestSuccess(RequestFragment.RequestInfo info, Object payload) {
        String requestKey = info.tag;

        if ("authRequestForTripWebapp".equals(requestKey)) {
            // The payload is the auth token, and the trip id was put in the params by
            // openTripWebapp.
            startTripWebapp((String) payload, (String) info.params.get("keyTripIdForTripWebapp"));
        } else if ("authRequestForFlightChange".equals(requestKey)) {
            String token = (String) payload;
            String qscr = (String) info.params.get("keyCutoverQscrUriForFlightChange");
            // The "keyCutoverQscrUriForFlightChange" value was stored by
            // ActionListener.onFlightChange. An empty URL gives a toast instead of the
            // flight-change screen.
            String url = remoteConfig.buildFlightChangeUrl(token, qscr);
            if (CollectionUtils.isNotEmpty(url)) {
                startActivity(TripFlightChangeActivity.createIntent(BaseTripSummaryActivity.this, url, null));
            } else {
                Toast.makeText(BaseTripSummaryActivity.this.getApplicationContext(),
                        BaseTripSummaryActivity.this.getString(R.string.general_intent_launch_error),
                        Toast.LENGTH_SHORT).show();
            }

        } else if ("requestTripReconstruct".equals(requestKey)) {
            onTripReconstructed((ReconstructResponse) payload);
        } else if (requestKey.contains("googleGasUpLocationRequest")) {
            Map<String, Object> extras = info.params;
            GoogleMapsNearbySearchResponse response = (GoogleMapsNearbySearchResponse) payload;
            // This is the place that renderEvents took from CarInfo.getGasUpPlace. It is filled in
            // from the first search result only when the response passes isValid, which guards the
            // get(0) below.
            GoogleMapsPlace gasUpPlace = (GoogleMapsPlace) extras.get("keyCarEventforGasUpLocation");
            if (gasUpPlace != null && response != null && response.isValid()) {
                gasUpPlace.copyValuesFrom(response.getResults().get(0));
                // The card holder is held weakly, so a pending search does not keep a discarded
                // card alive. If the holder has been collected, or is not a TripCardHost, the
                // place is still updated but nothing is redrawn.
                WeakReference<?> hostAdapterRef = (WeakReference<?>) extras.get("keyCarEventAdapterReference");
                if (hostAdapterRef != null && hostAdapterRef.get() instanceof TripCardHost) {
                    ((TripCardHost) hostAdapterRef.get()).refresh();
                }
            } else {
                Timber.e("Error fetching gas-up place.");
            }
        }
    }

    /**
     * Called with the reply of the "requestTripReconstruct" request. If that request fails,
     * loadTrip runs instead.
     */
    protected abstract void onTripReconstructed(ReconstructResponse response);

    /**
     * Called from onRequestError when trip reconstruction fails, with the force-refresh flag from
     * that request's params.
     */
    protected abstract void loadTrip(boolean forceRefresh);

    protected abstract void showLoading(boolean forceUpdate);

    @Override
    @CallSuper
    public void onRequestError(RequestFragment.RequestInfo info, VolleyError error) {
        // The tags here match onRequestSuccess, and each failure has its own fallback.
        String requestKey = info.tag;

        if ("authRequestForTripWebapp".equals(requestKey)) {
            // With a null token, startTripWebapp opens the environment URL without an
            // Authorization header, so the web app still opens.
            startTripWebapp(null, (String) info.params.get("keyTripIdForTripWebapp"));
        } else if ("authRequestForFlightChange".equals(requestKey)) {
            Timber.e("Error fetching auth token for launch flight change");
            Toast.makeText(BaseTripSummaryActivity.this.getApplicationContext(),
                    BaseTripSummaryActivity.this.getString(R.string.general_intent_launch_error),
                    Toast.LENGTH_SHORT).show();
        } else if ("requestTripReconstruct".equals(requestKey)) {
            // The flag defaults to false when the request carried no params or no
            // "keyForceRefresh" entry.
            boolean forceRefresh = false;
            Map<String, Object> extras = info.params;
            if (extras != null && extras.get("keyForceRefresh") != null) {
                forceRefresh = (boolean) extras.get("keyForceRefresh");
            }
            loadTrip(forceRefresh);
        } else if (requestKey.contains("googleGasUpLocationRequest")) {
            // A failed gas-station search only logs. The place stays empty, so the next render
            // sends the search again.
            Timber.e("Error fetching gas-up place");
        }
    }

    // endregion

    // region: Draft card event handling

    @Override
    public final void showDraftTripDialog() {
        trackAction("DraftTripItemClick");
        // The dialog has only a dismiss button.
        showSimpleDialog(getString(R.string.trips_draft_dialog_title), getString(R.string.trips_draft_dialog_message),
                getString(R.string.general_action_dismiss));
    }

    @Override
    public final void onDraftTripDelete(TripEvent event) {
        trackAction("DraftTripItemDelete");
        Toast.makeText(this, "EGE-172350 - Delete clicked for item: " + event.getItemId(), Toast.LENGTH_SHORT).show();
    }

    // endregion

    // region: MetaCard lifecycle

    /***
     * Refreshes the trip events.
     */
    protected final void reloadEvents() {
        // With an empty focus id, the list scrolls only if some event has already ended, and it
        // lands on the first event that has not ended.
        renderEvents("", 0);
    }

    /***
     * Renders the trip events.
     *
     * @param focusId  Optional item ID to focus.
     * @param topInset Optional top inset.
     */
    protected final void renderEvents(String focusId, int topInset) {
        // Clearing the tracker and the container first makes each call a full rebuild, so repeated
        // renders never stack duplicate cards.
        transitTracker.clear(TransitTracker.TrackerType.TRANSIT);
        eventsContainer.removeAllViews();

        // Store last event for comparison (travel pairs) and the last date for date headers.
        TripEvent lastEvent = null;
        // Both are compared against the next event. Draft events are skipped before lastEvent is
        // updated, so a transit card compares with the last non-draft event.
        LocalDate lastDate = null;

        // Record whether we've shown any Transit Cards, so an analytics event can be sent after rendering.
        boolean anyTransitCardsShown = false;

        // Fetched once per render, not per event. The URL is a format string that openLoungeBuddy
        // fills with the departure airport code.
        boolean loungeBuddyTestActive = featureManager.isActive(FeatureFlag.LOUNGEBUDDY);
        boolean loungeBuddyCardShown = false;
        String loungeBuddyUrl = remoteConfig.getString(ConfigKey.APP_CONFIG, "loungeBuddyUrl");

        boolean scrollToFocusItem = false;
        boolean seenFocusItem = false;
        // A detached placeholder, so scrollToView always gets a non-null view. If every event has
        // ended, no event replaces it, and the scroll goes to this placeholder.
        View focusView = new View(this);
        EventLocation currentLocation = null;

        // Render each event in its container.
        for (int i = 0; i < tripAdapter.getCount(); i++) {
            TripEvent event = tripAdapter.getItem(i);

            // Do not show Lounge Access cards to non-travelers.
            if (TripEventType.HOTEL_ATTACH == event.getType() && !getAccessMode().isTraveler()) {
                continue;
            }

            // Start date section for a new date - render a simple view with only the date.
            if (event.getStartDate() != null) {
                // Headers are added only when the day changes. For example, a Monday flight, a
                // Monday hotel and a Tuesday car give two headers. An event without a start date
                // gets no header and leaves lastDate as it was.
                LocalDate currentDate = event.getStartDate().toLocalDate();
                if (lastDate == null || !lastDate.isEqual(currentDate)) {
                    TextView dateView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_summary_date, null);
                    // The pattern gives the full weekday, full month name and a two-digit day,
                    // such as "Monday, March 04".
                    String formattedDate = DateFormatter.formatDate(event.getStartDate(), "EEEE, MMMM dd");
                    dateView.setText(formattedDate);
                    eventsContainer.addView(dateView);
                }
                lastDate = currentDate;
            }

            // A draft gets its own card and skips everything below: transit, car lookup, lounge,
            // focus handling and the lastEvent update.
            if (EventStatus.equals("DRAFT", event.getStatus())) {
                DraftTripCard draftCard = new DraftTripCard(this);
                draftCard.bind(event, this, getAccessMode());
                eventsContainer.addView(draftCard);
                continue;
            }

            // A null convert view makes the adapter build a new card. The card's tag must hold its
            // TripCardViewHolder, because the cast that follows depends on it.
            View cardView = tripAdapter.getView(i, null, eventsContainer);
            TripCardViewHolder cardViewHolder = (TripCardViewHolder) cardView.getTag();
            // Each card gets its own ActionListener, which is tied to this event and to the
            // content view used for sharing snapshots.
            cardViewHolder.bind(getAccessMode(), new ActionListener(event, cardViewHolder.getContentView()));

            // Stays null when transit cards are switched off, when the viewer is not a traveler,
            // or when this event does not qualify. Later code treats null as "no transit card".
            CardDismissListener transitCard = null;

            // Render the Transit Card if enabled in Remote Config and the viewer is a traveler.
            if (remoteConfig.isEnabled("multimodeTransportOptionsVisible_AndroidMinimumAppVersion") && getAccessMode().isTraveler()) {

                // Track the places of this event for transit.
                for (Place place : event.getEventPlaces()) {
                    // Places are tracked for every event that passes the config and traveler
                    // check, even when no transit card is built for it.
                    transitTracker.add(place, TransitTracker.TrackerType.TRANSIT);
                }

                // Render Transit Cards for applicable trip events
                TripEventType previousEventType = lastEvent != null ? (lastEvent.getType()) : null;
                TripEventType currentEventType = event != null ? (event.getType()) : null;

                EventStatus previousEventStatus = lastEvent != null ? (lastEvent.getStatus()) : null;
                EventStatus currentEventStatus = event != null ? (event.getStatus()) : null;


                // Is current event's Transit Card allowed?
                boolean isCurrentEventTCAllowed = (currentEventType != null
                        && !EventStatus.equals("DRAFT", previousEventStatus)
                        && !EventStatus.equals("DRAFT", currentEventStatus)) &&
                        (
                                previousEventType == null ?
                                        (currentEventType == TripEventType.HOTEL) || (currentEventType == TripEventType.FLIGHT)
                                        :
                                        (previousEventType != TripEventType.FLIGHT) && (currentEventType == TripEventType.FLIGHT)
                                                || (currentEventType == TripEventType.HOTEL) || (currentEventType == TripEventType.HOTEL_ATTACH));

                // Because && binds tighter than ||, the allowed test reads as: the previous event
                // is not a flight and the current one is, or the current one is a hotel or an
                // attached hotel. With no previous event, only a hotel or a flight qualifies. For
                // example, a flight after a flight (a connection) gets no transit card, and a
                // hotel after a flight does.
                if (isCurrentEventTCAllowed) {

                    // These defaults mean no start location. They are only replaced when the
                    // previous event qualifies below.
                    LatLng transitOrigin = null;
                    String originLabelLong = "";
                    String originLabelShort = "";
                    boolean isStartLocationShown = false;

                    // Use the previous event as transit start location when both events belong to the same group
                    // and the previous event ends far enough from now.
                    if (lastEvent != null && TripEventType.HOTEL_ATTACH != lastEvent.getType()) {
                        boolean liesWithinTheGroup = false;

                        // The outer check already rules out an attached previous event, so this
                        // branch depends only on the current event. An attached current event
                        // always counts as being in the group.
                        if (TripEventType.HOTEL_ATTACH != lastEvent.getType() && TripEventType.HOTEL_ATTACH != event.getType()) {
                            List<String> lastEventIds = lastEvent.getGroupIds(), currentEventIds = event.getGroupIds();
                            // Grouped means both events have non-empty group id lists that share
                            // at least one id. An empty list on either side means not grouped.
                            liesWithinTheGroup = CollectionUtils.isNotEmpty(lastEventIds) && CollectionUtils.isNotEmpty(currentEventIds)
                                    && !Collections.disjoint(lastEventIds, currentEventIds);
                        } else {
                            liesWithinTheGroup = true;
                        }

                        // The previous event's end is used as the origin only when
                        // DateUtils.daysBetween from now gives at least 3. At 2 or less, the card
                        // falls back to the device location.
                        isStartLocationShown = liesWithinTheGroup && DateUtils.daysBetween(DateTime.now(), lastEvent.getEndDate()) >= 3;
                        if (isStartLocationShown) {
                            transitOrigin = lastEvent.getTransitStartLocation();
                            originLabelLong = lastEvent.getTransitStartLabelLong();
                            originLabelShort = lastEvent.getTransitStartLabelShort(this);
                        }
                    }

                    // The destination always comes from the current event, whatever happened with
                    // the origin.
                    LatLng transitDestination = event.getTransitEndLocation();
                    String destinationLabelLong = event.getTransitEndLabelLong();
                    String destinationLabelShort = event.getTransitEndLabelShort(this);

                    DateTime transitDepartureTime = null;
                    // When the current event's end is not upcoming, the departure time stays null.
                    // Further down, that disables the buttons and labels the card as passed.
                    if (event != null && DateFormatter.isUpcoming(event.getEndDate())) {
                        // Depart at the previous event's end when it is far enough from now, otherwise now.
                        transitDepartureTime = lastEvent == null || DateUtils.daysBetween(DateTime.now(), lastEvent.getEndDate()) < 3 ? DateTime.now() : lastEvent.getEndDate();
                    }

                    transitCard = new CardDismissListener(this);

                    // The long labels go into the request params, while the short labels are only
                    // shown on the card.
                    TransitRequestParams transitRequestParams = new TransitRequestParams();
                    transitRequestParams.setLocation(LocationType.ORIGIN, transitOrigin, originLabelLong);
                    transitRequestParams.setLocation(LocationType.DESTINATION, transitDestination, destinationLabelLong);
                    transitRequestParams.setDepartureTime(transitDepartureTime);

                    transitCard.startLocationShown = isStartLocationShown;
                    transitCard.requestParams = transitRequestParams;

                    // No request is sent without a departure time. Without a start location,
                    // transitCard is given to the location manager's high-accuracy request, and
                    // this is also the case that sets locationPermissionNeeded further down.
                    if (transitRequestParams.isDepartureTimeSet()) {
                        if (!isStartLocationShown) {
                            // Without a start location, the current location is requested as origin.
                            DravavoApplication.getComponent().getLocationManager().requestLocation(LocationManager.Accuracy.HIGH, transitCard);
                        } else if (transitRequestParams.isValid(transitCard.context)) {
                            transitCard.transitService.requestTransitOptions(transitCard.new ResultListener(), transitRequestParams);
                        }
                    }
                    // An empty short destination label hides both the label and the icon and shows
                    // the fallback view instead.
                    if (CollectionUtils.isNotEmpty(destinationLabelShort)) {
                        transitCard.destinationLabelView.setText(destinationLabelShort);
                    } else {
                        transitCard.destinationFallbackView.setVisibility(View.VISIBLE);
                        transitCard.destinationIconView.setVisibility(View.GONE);
                        transitCard.destinationLabelView.setVisibility(View.GONE);
                    }

                    // The origin label appears only when the previous event supplied the start
                    // location and a non-empty short label. Otherwise the fallback view stands in
                    // for the device location.
                    if (transitCard.startLocationShown && CollectionUtils.isNotEmpty(originLabelShort) == true) {
                        transitCard.originLabelView.setText(originLabelShort);
                    } else {
                        transitCard.originLabelView.setVisibility(View.GONE);
                        transitCard.originFallbackView.setVisibility(View.VISIBLE);
                    }

                    if (transitCard.requestParams.getDepartureTime() == null) {
                        ViewUtils.setViewEnabled(transitCard.travelOptionsButton, false);
                        transitCard.travelOptionsLabel.setText(transitCard.context.getString(R.string.trips_event_passed));
                    }

                    // The rideshare button is shown only when its config key is enabled. The
                    // out-of-policy marker is hidden only when the separate in-policy key is
                    // enabled too.
                    if (transitCard.remoteConfig.isEnabled("multimodeTransportOptions_UberVisible_AndroidMinimumAppVersion")) {
                        if (transitCard.requestParams.getDepartureTime() == null) {
                            ViewUtils.setViewEnabled(transitCard.uberButton, false);
                        }
                        transitCard.uberButton.setVisibility(View.VISIBLE);
                        transitCard.uberOutOfPolicyView.setVisibility(transitCard.remoteConfig.isEnabled("multimodeTransportOptions_UberInPolicy_AndroidMinimumAppVersion") ? View.GONE : View.VISIBLE);
                    } else {
                        transitCard.uberButton.setVisibility(View.GONE);
                    }

                    // A null departure time disables each button: travel options and rideshare
                    // above, and transit and directions here.
                    if (transitCard.requestParams.getDepartureTime() == null) {
                        ViewUtils.setViewEnabled(transitCard.transitButton, false);
                    }

                    if (transitCard.requestParams.getDepartureTime() == null) {
                        ViewUtils.setViewEnabled(transitCard.directionsButton, false);
                    }

                    // Button taps on this card come back to onTransitOptionSelected through this
                    // listener.
                    transitCard.setOptionListener(BaseTripSummaryActivity.this);

                }
            }

            // For attached cards, add the TransitCard to the child
            if (event.getType() == TripEventType.HOTEL_ATTACH) {
                ((AttachedCardViewHolder) cardViewHolder).setTransitCard(transitCard);
            } else {
                // Viewers in the OTHER access mode get cards that do not open details when tapped.
                // Attached cards never get this listener.
                if (TripAccessMode.OTHER != getAccessMode()) {
                    cardView.setOnClickListener(new CardClickListener(event, cardViewHolder.getContentView()));
                }
            }

            // The cast relies on every CAR event being a CarEvent.
            if (event.getType() == TripEventType.CAR) {
                CarEvent carEvent = (CarEvent) event;
                CarInfo carInfo = carEvent.getCarInfo();
                if (carInfo != null) {
                    // fetch gas-up location if end location is present.
                    if (carInfo.getEndLocation() != null && carInfo.getGasUpPlace().isEmpty()) {
                        // The search is sent only when the car has an end location and an empty
                        // gas-up place. Once a successful reply fills the place, later renders
                        // skip it. The app-id suffix gives each car its own tag, so the reply
                        // reaches the right place.
                        Map<String, Object> gasUpReqExtras = new HashMap<>();
                        gasUpReqExtras.put("keyCarEventforGasUpLocation", carInfo.getGasUpPlace());
                        // Weak, so this card holder can be collected after a rebuild even while
                        // its search is still in flight.
                        gasUpReqExtras.put("keyCarEventAdapterReference", new WeakReference<>(cardViewHolder));
                        GoogleMapsNearbySearchRequest gasUpLocationRequest = new GoogleMapsNearbySearchRequest(carInfo.getEndLocation().getLatLng(),
                                "gas_station",
                                requestFragment.createListener("googleGasUpLocationRequest" + carEvent.getAppId(), GoogleMapsNearbySearchResponse.class, gasUpReqExtras));
                        requestFragment.sendRequest("googleGasUpLocationRequest" + carEvent.getAppId(), gasUpLocationRequest);
                    }

                }
            }

            // Any card that falls back to the current location sets this flag. It is read once
            // this render ends, to decide whether the permission warning is shown.
            if (transitCard != null) {
                // A single card that falls back to the device location is enough to set the flag.
                if (!transitCard.startLocationShown) {
                    locationPermissionNeeded = true;
                }
                // Added before cardView, so the transit card sits above the event it leads to.
                eventsContainer.addView(transitCard);
                anyTransitCardsShown = true;
            }

            eventsContainer.addView(cardView);

            if (TripEventType.FLIGHT == event.getType()) {
                // The cast relies on every FLIGHT event being a FlightEvent.
                final FlightEvent flightEvent = (FlightEvent) event;

                // currentLocation holds the arrival of the last flight rendered, and other event
                // types do not change it. For A to B followed by B to C, the second flight counts
                // as inbound.
                final boolean isLoungeBuddyInbound = currentLocation != null && currentLocation.equals(flightEvent.getEventDepartureLocation());

                currentLocation = flightEvent.getEventArrivalLocation();

                // Only show to travelers on this flight and to arrangers
                boolean loungeBuddyCardCriteria1Met = flightEvent.containsTraveler(productSession.getAuthResponse().getUserId()) || productSession.getAuthResponse().isArranger();

                // Not for drafts or reserved flights
                EventStatus eventStatus = flightEvent.getStatus();
                boolean loungeBuddyCardCriteria2Met = !EventStatus.equals("DRAFT", eventStatus) && !EventStatus.equals("RESERVED", eventStatus);

                boolean loungeBuddyCardCriteriaMet = loungeBuddyCardCriteria1Met && loungeBuddyCardCriteria2Met;

                if (!loungeBuddyCardCriteriaMet) {
                    loungeBuddyCardCriteriaMet = false;
                } else {
                    boolean loungeBuddyCardCriteria3Met = false;
                    // The default is an empty set, so criterion 3 fails when no airports are
                    // configured.
                    Set<String> airportSet = appConfig.getStringSet("loungeBuddyAirports", new HashSet<String>());
                    EventLocation departureLocation = flightEvent.getEventDepartureLocation();
                    if (CollectionUtils.isNotEmpty(airportSet) && departureLocation != null) {
                        loungeBuddyCardCriteria3Met = airportSet.contains(departureLocation.getCode());
                    }

                    boolean loungeBuddyCardCriteria4Met = false;
                    // Only the first segment can show the card, and only when its start date is in
                    // the future.
                    int segmentIndex = flightEvent.getSegmentIndex();
                    // event must be the first in the segment and must not be in past
                    if (segmentIndex == 0) {
                        loungeBuddyCardCriteria4Met = flightEvent.getStartDate() != null && flightEvent.getStartDate().isAfterNow();
                    }

                    boolean loungeBuddyCardCriteria5Met = false;
                    CabinClass cabinClass = flightEvent.getCurrentSegment().getCabinClass();
                    if (cabinClass != null) {
                        // The cabin class code is lower-cased, so "Economy" and "ECO" both match
                        // "eco". A null cabin class fails the criterion.
                        loungeBuddyCardCriteria5Met = cabinClass.getCode().toLowerCase().contains("eco");
                    }

                    loungeBuddyCardCriteriaMet = loungeBuddyCardCriteria3Met && loungeBuddyCardCriteria4Met && loungeBuddyCardCriteria5Met;

                }

                // The shown flag is set even when the feature test is inactive, so exposure is
                // tracked for both test groups, but only the active group sees a card.
                if (loungeBuddyCardCriteriaMet) {
                    loungeBuddyCardShown = true;
                    if (loungeBuddyTestActive) {
                        LoungeBuddyCardView card = new LoungeBuddyCardView(this);
                        card.setOnClickListener(new LoungeBuddyClickListener(this, flightEvent, loungeBuddyUrl, isLoungeBuddyInbound));
                        trackAction(isLoungeBuddyInbound ? "LoungeBuddy.Inbound.View" : "LoungeBuddy.Outbound.View");
                        eventsContainer.addView(card);
                    }
                }

            }

            // Set by any event that has ended or by any non-empty focus id, and it is never
            // cleared within the loop.
            if (event.hasEnded() || CollectionUtils.isNotEmpty(focusId)) {
                scrollToFocusItem = true;
            }

            // By default the focus is the first event that has not ended. Its transit card is
            // preferred because it sits above the event card.
            if (!seenFocusItem && !event.hasEnded()) {
                focusView = (transitCard) != null ? transitCard : cardView;
                seenFocusItem = true;
            }

            // A matching id overrides the default focus, and the last match wins. Drafts never
            // reach this point, so they cannot be focused.
            if (event.getItemId().equalsIgnoreCase(focusId)) {
                focusView = (transitCard) != null ? transitCard : cardView;
            }

            // Only non-draft events become lastEvent, since drafts continue before this line.
            lastEvent = event;

        }

        // Scrolls at most once per activity, and not at all if no event has ended and no focus id
        // was given.
        if (!hasScrolled && scrollToFocusItem) {
            eventsScrollview.scrollToView(focusView, topInset);
            hasScrolled = true;
        }

        // Sent once per render, whatever the number of transit cards.
        if (anyTransitCardsShown) {
            analytics.trackEvent("MMT - Blackbar Views");
        }

        if (loungeBuddyCardShown) {
            featureManager.trackExposure(FeatureFlag.LOUNGEBUDDY);
        }

        // Runs after the loop so that locationPermissionNeeded reflects the cards just built.
        showLocationWarningIfNeeded();

    }

    /**
     * Launch a dialog to confirm that the user wishes to be taken to LoungeBuddy
     */
    final void openLoungeBuddy(FlightEvent event, String loungeBuddyUrl, boolean isLoungeBuddyInbound) {
        // The departure code replaces the URL's format placeholder. If HttpUrl.parse rejects the
        // result, the formatted string is used without the passenger query parameters.
        String destUrl = String.format(loungeBuddyUrl, event.getEventDepartureLocation().getCode());
        HttpUrl urlbuilder = HttpUrl.parse(destUrl);
        if (urlbuilder != null) {
            DateTime startDate = event.getStartDate();
            String dateString = "";
            if (startDate != null) {
                LocalDate startLocalDate = startDate.toLocalDate();
                // The booking date uses month-day-year with dashes. A flight with no start date
                // sends an empty booking_date.
                dateString = (startLocalDate == null) ? "" : startLocalDate.toString(DateTimeFormat.forPattern("MM-dd-yyyy"));
            }
            AuthResponse authResponse = productSession.getAuthResponse();
            // The passenger name is the first and last name joined by one space.
            String name = String.format("%s %s", authResponse.getFirstName(), authResponse.getLastName());
            HttpUrl newUrl = urlbuilder.newBuilder()
                    .addQueryParameter("passenger_email", authResponse.getEmail())
                    .addQueryParameter("passenger_name", name)
                    .addQueryParameter("booking_date", dateString)
                    .build();
            destUrl = newUrl.toString();
        }

        Timber.d("LoungeBuddy URL created: %s", destUrl);
        Bundle extras = new Bundle();
        // onDialogAction reads this key when the user confirms. Cancelling goes to onDialogCancel,
        // which only tracks and closes.
        extras.putString("extraLoungeBuddyUrl", destUrl);
        trackAction(isLoungeBuddyInbound ? "LoungeBuddy.Inbound.Click" : "LoungeBuddy.Outbound.Click");
        showDialog(getString(R.string.loungebuddy_dialog_title),
                getString(R.string.loungebuddy_dialog_message),
                getString(R.string.general_action_open),
                getString(R.string.general_action_cancel),
                AlertDialogFragment.DialogType.GOTO_LOUNGEBUDDY,
                extras);
    }

    // endregion
    protected abstract TripAccessMode getAccessMode();

    // region: ActionListener imp
    private final class ActionListener implements TripActionBar.TripActionListener {

        /**
         * Each card has its own listener, holding the event it acts on and the content view used
         * for image snapshots.
         */
        private TripEvent tripEvent;
        private View view;

        ActionListener(TripEvent tripEvent, View view) {
            this.tripEvent = tripEvent;
            this.view = view;
        }

        @Override
        public final void onAssistMe() {
            // selectedTravelerId starts at -1 and is passed through unchanged to booking reference
            // lookup, details and check-in.
            String ref = tripEvent.getBookingReference(selectedTravelerId);
            // The same reference and text go to the analytics props and to the assist screen.
            String text = tripEvent.getAssistMeFreeFormText();
            track("AssistMe");
            analytics.trackEventWithProperties("TripNavigator - Action AgentAssist", AnalyticsPropsBuilder.assistMeProps(ref, text));
            BaseActivity3.launchActivity(BaseTripSummaryActivity.this,
                    AssistMeActivity.createIntent(BaseTripSummaryActivity.this, ref, text));
        }

        @Override
        public final void onMore() {
            track("More");
            // The card's view is saved as an image in the cache directory before the details
            // screen opens, the same as a tap on the card.
            ShareTripAction.saveViewAsImageForSharing(view, getCacheDir());
            startActivity(TripEventDetailsActivity.createIntent(BaseTripSummaryActivity.this,
                    tripEvent, selectedTravelerId, getAccessMode()));
        }

        @Override
        public final void onMapIntent(Intent intent) {
            track("Directions");
            analytics.trackEvent("TripNavigator - Action Directions");
            IntentUtil.startActivitySafely(BaseTripSummaryActivity.this, intent);
        }

        @Override
        public final void onFlightWebappChange() {
            track("Change.Webapp");
            // The first group id is used as the trip id. With no group ids, the user only sees a
            // launch-error toast.
            if (CollectionUtils.isNotEmpty(tripEvent.getGroupIds())) {
                openTripWebapp(tripEvent.getGroupIds().get(0));
            } else {
                Timber.e("Error opening trip webapp - trip id is null or empty");
                Toast.makeText(BaseTripSummaryActivity.this,
                        BaseTripSummaryActivity.this.getString(R.string.general_intent_launch_error),
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public final void onFlightChange(FlightChangeOption.OptionType optionType, String qscr) {
            // Exchange and cancel each get a named analytics event, and any other option type is
            // only tracked as "Change". The flight-change URL is built in onRequestSuccess after
            // the token arrives.
            track("Change");

            if (FlightChangeOption.OptionType.EXCHANGE == optionType) {
                analytics.trackEventWithProperties("TripNavigator - Action Exchange Flight", AnalyticsPropsBuilder.flightChangeProps(qscr));

            } else if (FlightChangeOption.OptionType.CANCEL == optionType) {
                analytics.trackEventWithProperties("TripNavigator - Action Cancel Flight", AnalyticsPropsBuilder.flightChangeProps(qscr));
            }
            Map<String, Object> authExtras = new HashMap<>();
            authExtras.put("keyCutoverQscrUriForFlightChange", qscr);
            productSession.requestAuthToken(requestFragment.createListener("authRequestForFlightChange", String.class, authExtras));
        }

        @Override
        public final void onCheckIn(Bundle data) {
            // Check-in needs both the data bundle and a flight event. Otherwise it only logs, and
            // nothing is tracked.
            if (data != null && tripEvent instanceof FlightEvent) {
                track("CheckIn");
                analytics.trackEventWithProperties("TripNavigator - Action Checkin", AnalyticsPropsBuilder.checkInProps((FlightEvent) tripEvent, selectedTravelerId));
                FlightCheckInActivity.launch(BaseTripSummaryActivity.this,
                        data.getString("airlineCode"),
                        data.getString("checkinUrl"),
                        data.getString("confirmationNumber"),
                        data.getString("deepLinkUri"),
                        analytics);

            } else {
                Timber.e("Flight check-in was clicked but data is invalid or null.");
            }
        }

        @Override
        public final void onShare() {
            Intent intent;

            // Flights hand sharing to the details screen's share intent, with no tracking here.
            // Other events are shared straight from the card's view.
            if (TripEventType.FLIGHT == tripEvent.getType()) {
                startActivity(TripEventDetailsActivity.createShareIntent(BaseTripSummaryActivity.this,
                        tripEvent, selectedTravelerId, getAccessMode()));
            } else {
                track("Share");
                analytics.trackEvent("TripNavigator - Action Share");
                intent = ShareTripAction.buildIntentFromView(BaseTripSummaryActivity.this, tripEvent, selectedTravelerId, view);
                IntentUtil.startActivitySafely(BaseTripSummaryActivity.this, intent);
            }
        }

        /**
         * The item type goes before the action, for example "Flight" and "More" give
         * "Flight.More", and trackAction then adds the screen prefix.
         */
        private void track(String action) {
            trackAction(tripEvent.getItemType() + "." + action);
        }

    }
    // endregion

    // region: CardClickListener imp
    private final class CardClickListener implements View.OnClickListener {

        TripEvent tripEvent;
        View itemView;

        CardClickListener(TripEvent tripEvent, View view) {
            this.tripEvent = tripEvent;
            this.itemView = view;
        }

        @Override
        public void onClick(View v) {
            // Opens the same details screen as the More action, also with a snapshot taken first.
            ShareTripAction.saveViewAsImageForSharing(itemView, getCacheDir());
            startActivity(TripEventDetailsActivity.createIntent(BaseTripSummaryActivity.this,
                    tripEvent, selectedTravelerId, getAccessMode()));
        }
    }
    // endregion

    // region: Analytics helpers
    protected final void trackAction(String action) {
        // The screen prefix goes straight before the action, so a prefix "Trips." with
        // "Flight.More" gives "Trips.Flight.More", logged against the screen name.
        String pageName = getScreenName();
        String analyticsAction = getAnalyticsPrefix() + action;
        analytics.trackAction(pageName, analyticsAction);
    }

    /**
     * Unlike trackAction, this adds no prefix, so these event names are logged exactly as written.
     */
    private void trackScreenEvent(String event) {
        analytics.trackAction(getScreenName(), event);
    }

    /**
     * Origin and destination go into the intent as given, even when one of them is null.
     */
    private void openMapsDirections(LatLng origin, LatLng destination, MapsIntentBuilder.MapsTravelMode travelMode) {
        Intent intent = MapsIntentBuilder.createGoogleMapsIntent(this, origin, destination, travelMode);
        IntentUtil.startActivitySafely(BaseTripSummaryActivity.this, intent);
    }

    @Deprecated
    private void trackTravelType(String travelType) {
        JSONObject props = new JSONObject();
        try {
            props.put("Travel Type", travelType);
        } catch (JSONException e) {
            Timber.d("Error populating analytics props");
        }
        // The event is sent even if filling in the property failed, in which case its props are
        // empty.
        analytics.trackEventWithProperties("MMT - Blackbar Taps", props);
    }

    /**
     * An empty trip id only logs. With a service URL, a token is requested first and the reply
     * goes to onRequestSuccess or onRequestError. Without a service URL, the untokened page opens
     * at once.
     */
    private void openTripWebapp(String tripId) {
        String serviceUrl = authManager.getServiceUrl();
        if (CollectionUtils.isNotEmpty(tripId)) {
            if (serviceUrl != null) {
                Map<String, Object> authExtras = new HashMap<>();
                authExtras.put("keyTripIdForTripWebapp", tripId);
                productSession.requestAuthToken(requestFragment.createListener("authRequestForTripWebapp", String.class, authExtras));
            } else {
                startTripWebapp(null, tripId);
            }
        } else {
            Timber.e("Error opening trip webapp - trip id is null or empty");
        }
    }

    /**
     * With a token, the page opens under the auth manager's service URL with a Bearer
     * Authorization header. Without one, it uses the environment URL from remote config and sends
     * no headers.
     */
    private void startTripWebapp(String authToken, String tripID) {
        String tripWebAppUrl;
        Map<String, String> headers = new HashMap<>();
        if (authToken != null) {
            headers.put("Authorization", "Bearer " + authToken);
            tripWebAppUrl = authManager.getServiceUrl() + "/trip-webapp/" + tripID;
        } else {
            tripWebAppUrl = (remoteConfig.getUrl(ConfigKey.ENVIRONMENT) + "/trip-webapp/" + tripID);
        }
        startActivity(TripFlightChangeActivity.createIntent(BaseTripSummaryActivity.this, tripWebAppUrl, headers));
    }
}
