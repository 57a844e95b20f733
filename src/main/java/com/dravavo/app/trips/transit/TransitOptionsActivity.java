/*
 * Shows a screen of travel estimates (rideshare, public transit, driving, walking) between two
 * trip locations at a chosen departure date and time. It reads TransitRequestParams and an
 * optional earlier TransitServiceResponse from the launching intent or the saved state. Requests
 * go through FragmentRequestManager, and the results come back as local broadcasts. Those
 * broadcasts either replace the whole response or merge one mode into it, and each card widget is
 * then redrawn from transitResponse. Picking dates, picking times, changing locations,
 * swipe-refresh and location updates all change the shared requestParams first and then re-request
 * estimates.
 */
package com.dravavo.app.trips.transit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment;
import com.dravavo.app.connection.request.params.TransitRequestParams;
import com.dravavo.app.injection.ActivityComponent;
import com.dravavo.app.enums.LocationType;
import com.dravavo.app.entity.transit.TransitMode;
import com.dravavo.app.entity.transit.TransitProvider;
import com.dravavo.app.entity.transit.TransitServiceResponse;
import com.dravavo.app.entity.transit.UberProduct;
import com.dravavo.app.entity.transit.UberTransitProvider;
import com.dravavo.app.manager.FragmentRequestManager;
import com.dravavo.app.manager.LocationManager;
import com.dravavo.app.manager.PermissionManager;
import com.dravavo.app.ui.IconMessageView;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.app.ui.widget.TransitOptionCardWidget;
import com.dravavo.app.ui.widget.TransitOptionsLocationWidget;
import com.dravavo.app.ui.widget.UberTransitOptionWidget;
import com.dravavo.app.util.DateUtils;
import com.dravavo.app.util.IntentUtil;
import com.dravavo.app.util.MapsIntentBuilder;

import client.travel.mobile.trips.transit.TransitLocationSuggestionsActivity;

import runtime.strings.StringDecoder;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.util.DateFormatter;
import com.google.android.gms.maps.model.LatLng;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

import timber.log.Timber;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class TransitOptionsActivity extends BaseActivity3
    implements LocationManager.LocationListener, TransitOptionsLocationWidget.LocationSelectedListener,
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Tags the location-suggestion screen launched in onLocationSelected so that onActivityResult
     * only handles results from that screen.
     */
    private static final int TRANSIT_LOCATION_REQUEST_CODE = 0;
    @BindView(R.id.transitLocationWidget)
    TransitOptionsLocationWidget locationWidget;
    @BindView(R.id.publicTransitWidget)
    TransitOptionCardWidget publicTransitWidget;
    @BindView(R.id.driveWidget)
    TransitOptionCardWidget driveWidget;
    @BindView(R.id.walkWidget)
    TransitOptionCardWidget walkWidget;
    @BindView(R.id.transitOptionsSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noRoutesMessage)
    View noRoutesIconMessage;
    @BindView(R.id.pickUpDate)
    IconMessageView pickUpDate;
    @BindView(R.id.pickUpTime)
    IconMessageView pickUpTime;
    @BindView(R.id.transitEstimateContainer)
    View transitEstimateContainer;
    @BindView(R.id.uberOptionWidget)
    UberTransitOptionWidget uberTransitOptionWidget;
    @BindView(R.id.uberContainer)
    View uberContainer;
    @BindView(R.id.uberGeneralMessage)
    View uberGeneralMessage;
    @BindView(R.id.uberOopMessage)
    View uberOopMessage;
    protected LocationManager locationManager;
    protected FragmentRequestManager fragmentRequestManager;
    /**
     * The single mutable request shared by every handler: the pickers, the location callbacks and
     * onActivityResult all change it in place. onCreate calls toString on it at once, so it must
     * never be null there.
     */
    private TransitRequestParams requestParams;
    /**
     * Latest estimates, or null when no request has completed yet. The broadcast receiver either
     * replaces it or merges one mode into it, and every refresh and click handler reads it.
     */
    private TransitServiceResponse transitResponse;
    /**
     * Which end of the trip a device location fix is written to. checkLocationPermission sets it
     * just before asking for a fix, and applyLocation reads it.
     */
    private LocationType locationType;
    /**
     * Set while a location-permission prompt is pending, so that the onResume which follows the
     * prompt skips its automatic refresh. onPermissionGranted clears it again.
     */
    private boolean locationDisabled = false;

    /**
     * transitResponse is optional and is only put in when non-null, so onCreate's
     * BundleUtils.getObject may yield null. No location-type extra is added here, so onCreate
     * reads a null locationType unless another caller supplies one.
     */
    public static Intent newIntent(final Context cxt, final TransitServiceResponse transitResponse,
        final TransitRequestParams transitRequestParams) {
        Intent intent = new Intent(cxt, TransitOptionsActivity.class);
        intent.putExtra("extraTransitRequestParams", transitRequestParams);
        if (transitResponse != null) {
            BundleUtils.putObject(intent, "transitResponseExtra", transitResponse);
        }
        return intent;
    }

    @Override
    protected final void inject(final ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transit_options);

        ButterKnife.bind(this);

        // A saved state takes priority over the launch intent. onSaveInstanceState stores only the
        // params and the location type, so transitResponse is read back from the saved bundle only
        // if something else put it there.
        if (savedInstanceState != null) {
            // restore from savedInstanceState
            requestParams = savedInstanceState.getParcelable("extraTransitRequestParams");
            transitResponse = BundleUtils
                .getObject(savedInstanceState, "transitResponseExtra", TransitServiceResponse.class);
            locationType = (LocationType) savedInstanceState.getSerializable("extraTransitLocationType");
        } else {
            Intent activityIntent = getIntent();
            requestParams = activityIntent.getParcelableExtra("extraTransitRequestParams");
            transitResponse = BundleUtils
                .getObject(activityIntent, "transitResponseExtra", TransitServiceResponse.class);
            locationType = (LocationType) activityIntent.getSerializableExtra("extraTransitLocationType");
        }

        // register transit service response receiver for updating response based on its corresponding transit mode
        TransitResponseReceiver transitResponseReceiver = new TransitResponseReceiver();
        // One receiver listens on two actions: the string form of the current params, and the
        // fixed tag that requestEstimates passes to sendRequest. Responses addressed either way
        // reach the same merge logic.
        registerLocalReceiver(transitResponseReceiver, requestParams.toString());
        registerLocalReceiver(transitResponseReceiver, "transitOptionsFragmentRequest");

        swipeRefreshLayout.setOnRefreshListener(new RefreshListener());

        publicTransitWidget.setOnClickListener(new PublicTransitClickListener());

        driveWidget.setOnClickListener(new DriveClickListener());

        walkWidget.setOnClickListener(new WalkClickListener());

        updatePickUpTime();
        pickUpTime.setOnClickListener(new PickUpTimeListener());

        updatePickUpDate();
        pickUpDate.setOnClickListener(new PickUpDateListener());

        // Two remote-config flags control the rideshare section. The first decides whether the
        // container is shown at all; the second chooses which of the two mutually exclusive
        // messages appears inside it.
        if (remoteConfig.isEnabled("multimodeTransportOptions_UberVisible_AndroidMinimumAppVersion")) {
            uberContainer.setVisibility(View.VISIBLE);
            // remote config decides between the general and the out-of-policy Uber message
            if (remoteConfig.isEnabled("multimodeTransportOptions_UberInPolicy_AndroidMinimumAppVersion")) {
                uberGeneralMessage.setVisibility(View.VISIBLE);
                uberOopMessage.setVisibility(View.GONE);
            } else {
                uberGeneralMessage.setVisibility(View.GONE);
                uberOopMessage.setVisibility(View.VISIBLE);
            }
        } else {
            uberContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!locationDisabled) {
            // Every resume redraws all cards from the current state. If a request keyed by these
            // params is still pending in FragmentRequestManager, only the loading state is shown.
            // Otherwise, valid params trigger a full refresh request, and invalid ones swap the
            // estimate area for the no-routes message.
            refreshAllViews();
            // check transit service request is running when reload
            if (fragmentRequestManager.pendingRequests.contains(requestParams.toString())) {
                // service request is running show user loading state
                showLoadingState();
            } else {
                // only send valid requests
                if (requestParams.isValid(this)) {
                    requestEstimates(null, true);
                    transitEstimateContainer.setVisibility(View.VISIBLE);
                    noRoutesIconMessage.setVisibility(View.GONE);
                } else {
                    transitEstimateContainer.setVisibility(View.GONE);
                    noRoutesIconMessage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any location updates requested by checkLocationPermission so that no fixes arrive
        // while the screen is not visible.
        locationManager.stopUpdates();
    }

    @Override
    public final ListItemTypes.ListItemType getListItemType() {
        return ListItemTypes.ListItemType.TRIPS;
    }

    @Override
    protected final void trackScreenView() {
        analytics.trackPageView("app.Itinerary.TravelOptions");
        analytics.trackEvent("MMT - Travel Options Views");
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("extraTransitRequestParams", requestParams);
        // The location type is saved here because a fix may be requested before the activity is
        // recreated, and applyLocation needs it to know which end to update.
        outState.putSerializable("extraTransitLocationType", locationType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or another request code leaves the params untouched. The new location
        // is drawn on screen by the onResume that Android runs after this callback, which rebinds
        // the location widget.
        if (resultCode == RESULT_OK && requestCode == TRANSIT_LOCATION_REQUEST_CODE) {
            final LatLng latLng = data.getParcelableExtra(StringDecoder.decode("wUjF"));
            final String locationLabel = data.getStringExtra(StringDecoder.decode("wUjZ"));
            final LocationType locationType = (LocationType) data
                .getSerializableExtra(StringDecoder.decode("wUjJ"));
            // The returned extras carry the coordinates, the label and which end of the trip they
            // belong to, so one call updates either origin or destination.
            requestParams.setLocation(locationType, latLng, locationLabel);
        }
    }

    @Override
    public final void onLocationSelected(final LocationType locationType) {
        // Only ORIGIN is tracked as the origin action; any other type, including null, is logged
        // as the destination action.
        analytics.trackAction("app.Itinerary.TravelOptions", LocationType.ORIGIN == locationType ?
            "Itinerary.TravelOptions.Origin" :
            "Itinerary.TravelOptions.Destination");

        Intent intent = TransitLocationSuggestionsActivity.createIntent(this, locationType);
        startActivityForResult(intent, TRANSIT_LOCATION_REQUEST_CODE);
    }

    @Override
    public final void onDateSet(final DatePickerDialog view, final int year, final int monthOfYear,
        final int dayOfMonth) {
        analytics.trackAction("app.Itinerary.TravelOptions", "Itinerary.TravelOptions.ChangeDate");
        // The date picker uses zero-based months while the params take one-based months. For
        // example, March arrives as 2 and is stored as 3.
        requestParams.adjustDepartureDate(year, monthOfYear + 1, dayOfMonth);
        updatePickUpDate();
        // continue to edit time when the date is picked
        showTimePicker();
    }

    @Override
    public final void onTimeSet(final TimePickerDialog view, final int hourOfDay, final int minute, final int second) {
        analytics.trackAction("app.Itinerary.TravelOptions", "Itinerary.TravelOptions.ChangeTime");
        // Storing the time, redrawing the label and then requesting all modes with refresh false
        // completes the date-then-time flow begun in onDateSet.
        requestParams.adjustDepartureTime(hourOfDay, minute);
        updatePickUpTime();
        requestEstimates(null, false);
    }

    @Override
    public final void onDialogAction(AlertDialogFragment.DialogType dialogType, Bundle bundle) {
        // Only the retry dialog shown by the broadcast receiver after a failed full request is
        // handled here; retrying re-requests every mode. All other dialog types fall back to the
        // base class.
        switch (dialogType) {
            case TRANSIT_REQUEST_FAILED:
                requestEstimates(null, false);
                break;
            default:
                super.onDialogAction(dialogType, bundle);
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode, String permission, int grantResult) {
        super.onPermissionGranted(requestCode, permission, grantResult);
        // Runs after the permission prompt that checkLocationPermission opened. Clearing the flag
        // and calling refresh re-checks the permission state, and it then asks for a location fix
        // if the permission is now granted.
        if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
            // the location permission request was answered, refresh with the new state
            locationDisabled = false;
            refresh();
        }
    }

    @Override
    public final void onLocationChanged(final Location location) {
        // Each new fix moves the chosen end of the trip and re-requests all modes with refresh
        // true.
        applyLocation(location);
        requestEstimates(null, true);
    }

    @Override
    public final void onLocationResult(final LocationManager.LocationError locationError, final Location location) {
        // if location result is ok
        if (location != null) {
            // A null location keeps the old coordinates, but estimates are still requested, so a
            // failed fix still ends in a fresh request with the previous location.
            applyLocation(location);
        }
        // and if location module returns error, we still request with old location
        requestEstimates(null, true);
    }

    @Override
    public final void onLocationError() {
        // Only the pull-to-refresh spinner started in checkLocationPermission is stopped here; no
        // request is sent.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Set location to transitRequestParams by locationType
     */
    private void applyLocation(Location location) {
        // Any value other than ORIGIN, including null, writes the fix to the destination.
        if (LocationType.ORIGIN == locationType) {
            requestParams
                .setOrigin(new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            requestParams
                .setDestination(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    private void refreshAllViews() {
        // Binds the location header first, then redraws each mode card from transitResponse. Each
        // refresh method handles a null response by passing a null provider to its widget.
        locationWidget.bind(this, requestParams);
        refreshRideshareWidget();
        refreshPublicTransitWidget();
        refreshDrivingWidget();
        refreshWalkingWidget();
    }

    private void refreshRideshareWidget() {
        // The provider is cast to UberTransitProvider, so this card relies on the response's
        // rideshare provider being of that type.
        UberTransitProvider provider = null;
        if (transitResponse != null) {
            provider = (UberTransitProvider) transitResponse.getRideshareEstimateProvider();
        }
        UberTransitOptionWidget cardWidget = uberTransitOptionWidget;
        RideshareClickListener listener = new RideshareClickListener();
        cardWidget.setOnClickListener(listener);
        cardWidget.setClickable(true);

        // Checks run in order: ok with products shows the first product in the list; ok without
        // products or no results shows no estimate; distance exceeded shows route too long. Any
        // other error, or no provider at all, offers tap to reload.
        if (provider != null) {
            // valid cases
            if (provider.isOk()) {
                List<UberProduct> uberProducts = provider.getUberProducts();
                if (CollectionUtils.isNotEmpty(uberProducts)) {
                    UberProduct cheapestProduct = uberProducts.get(0);
                    cardWidget.bind(cheapestProduct, listener);
                } else {
                    cardWidget.showNoEstimate();
                }
            } else if (provider.hasNoResults()) {
                cardWidget.showNoEstimate();
            }

            // invalid cases
            else if (provider.isDistanceExceeded()) {
                cardWidget.showRouteTooLong();
            } else {
                cardWidget.showTapToReload();
            }
        } else {
            cardWidget.showTapToReload();
        }
    }

    private void refreshPublicTransitWidget() {
        TransitProvider provider = null;
        if (transitResponse != null) {
            provider = transitResponse.getPublicTransportEstimateProvider();
        }
        // A null provider is passed on as is, leaving the widget to render the not-yet-loaded
        // state. The driving and walking refreshes below follow the same pattern.
        publicTransitWidget.showTransit(provider);
    }

    private void refreshDrivingWidget() {
        TransitProvider provider = null;
        if (transitResponse != null) {
            provider = transitResponse.getDrivingEstimateProvider();
        }
        driveWidget.showDrive(provider);
    }

    private void refreshWalkingWidget() {
        TransitProvider provider = null;
        if (transitResponse != null) {
            provider = transitResponse.getWalkingEstimateProvider();
        }
        walkWidget.showWalk(provider);
    }

    private void showLoadingState() {
        swipeRefreshLayout.setRefreshing(true);
        uberTransitOptionWidget.setLoading(false);
        publicTransitWidget.showTransitLoading(false);
        driveWidget.showDriveLoading(false);
        walkWidget.showWalkLoading(false);
    }

    private void requestEstimates(TransitMode transitMode, boolean refresh) {
        // if a transit mode is given, only that mode is requested and its widget updated individually
        TransitRequestParams tempRequestParams = requestParams;
        // A single-mode request works on a deep copy so that setting its transit mode does not
        // change the shared requestParams, which later full requests and onResume's
        // pending-request check still depend on.
        if (transitMode != null) {
            tempRequestParams = requestParams.deepCopy();
            tempRequestParams.setTransitMode(transitMode);
        }
        // Every request is sent with the fixed tag that the receiver registered in onCreate also
        // listens on.
        fragmentRequestManager.sendRequest(null, tempRequestParams, "transitOptionsFragmentRequest", refresh);
        // show loading state of the requested mode, or of all modes
        if (TransitMode.DRIVING.equals(transitMode)) {
            // Only the card of the requested mode shows loading. A null mode, as in a full
            // request, falls through to showLoadingState, which also starts the swipe spinner.
            driveWidget.showDriveLoading(true);
        } else if (TransitMode.PUBLIC_TRANSPORT.equals(transitMode)) {
            publicTransitWidget.showTransitLoading(true);
        } else if (TransitMode.RIDESHARE.equals(transitMode)) {
            uberTransitOptionWidget.setLoading(true);
        } else if (TransitMode.WALKING.equals(transitMode)) {
            walkWidget.showWalkLoading(true);
        } else {
            showLoadingState();
        }
    }

    private void updatePickUpTime() {
        String timeString = DateUtils.formatTime(getDepartureDateTime());
        pickUpTime.setMessage(timeString);
    }

    private void updatePickUpDate() {
        String dateString = DateFormatter.formatDate(getDepartureDateTime(), "MMM dd");
        pickUpDate.setMessage(dateString);
    }

    private DateTime getDepartureDateTime() {
        // Without an explicit departure time, the current moment is used each time, so the labels
        // and pickers default to now.
        return requestParams.isDepartureTimeSet() ? requestParams.getDepartureTime() : DateTime.now();
    }

    private void showTimePicker() {
        DateTime dateTime = getDepartureDateTime();
        TimePickerDialog timePickerDialog = TimePickerDialog
            .newInstance(this,
                dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), false);
        // Rebuilding the color with alpha 255 makes the picker accent fully opaque even if the
        // resource color has partial alpha, for example 0x80 alpha becomes 0xFF with the same red,
        // green and blue.
        int blueColor = ContextCompat.getColor(this, R.color.dravavoBlue);
        // accent color of the picker, fully opaque
        timePickerDialog.setAccentColor(Color.argb(255, Color.red(blueColor), Color.green(blueColor), Color.blue(blueColor)));
        timePickerDialog.show(getSupportFragmentManager(), "timePickerDialog");
    }

    private void refresh() {
        analytics.trackAction("app.Itinerary.TravelOptions", "Itinerary.TravelOptions.Refresh");
        // A departure time in the past is moved to now, and both labels are redrawn before any
        // request is sent.
        if (getDepartureDateTime().isBeforeNow()) {
            // set departure time to now if the departure date time is outdated
            requestParams.setDepartureTime(DateTime.now());
            updatePickUpDate();
            updatePickUpTime();
        }
        // only refresh the current location when "current location" is set
        String currentLocation = getString(R.string.current_location);
        // The origin is checked first, so if both ends are labelled as the current location, only
        // the origin is refreshed from the device. If neither end is, all modes are re-requested
        // without touching location.
        if (currentLocation.equals(requestParams.getOriginLabel())) {
            checkLocationPermission(LocationType.ORIGIN);
        } else if (currentLocation.equals(requestParams.getDestinationLabel())) {
            checkLocationPermission(LocationType.DESTINATION);
        } else {
            // else, refresh all estimate requests
            requestEstimates(null, false);
        }
    }

    private void checkLocationPermission(LocationType locationType) {
        PermissionManager.PermissionState permissionState =
            permissionManager.getPermissionState(this, "android.permission.ACCESS_FINE_LOCATION");
        // There are three outcomes. Permanently denied shows the settings dialog; not yet asked or
        // temporarily denied sets locationDisabled and prompts; any other state records which end
        // to update and requests a high-accuracy fix, with the spinner running until a location
        // callback arrives.
        if (PermissionManager.PermissionState.DENIED_FOREVER.equals(permissionState)) {
            // display settings alert dialog when permission denied forever
            showLocationPermissionDeniedDialog();
        } else if (PermissionManager.PermissionState.ASK.equals(permissionState)
            || PermissionManager.PermissionState.DENIED_TEMPORARILY.equals(permissionState)) {
            // no permission yet or temporary permission denied,
            // need to inform user location permission is needed for current location
            locationDisabled = true;
            permissionManager.requestLocationPermission(this, R.string.transit_msg_location_disabled);
        } else {
            // get location
            this.locationType = locationType;
            locationManager.requestLocation(LocationManager.Accuracy.HIGH, this);
            // show refresh loading state
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Setup swipe refresh listener
     */
    private final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // The swipe gesture goes through the same path as a permission grant: departure time
            // check, then either a location fix or a full request.
            refresh();
        }
    }

    /**
     * Result receiver for transit responses
     */
    private final class TransitResponseReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // A transitModeExtra in the broadcast marks a partial response for one mode; without
            // it the broadcast carries a whole response that may be null.
            Bundle args = intent.getExtras();
            TransitServiceResponse partialTransitResponse = BundleUtils
                .getObject(args, "transitResponseExtra", TransitServiceResponse.class);
            TransitMode transitMode = (TransitMode) args.getSerializable("transitModeExtra");

            if (transitMode != null) {
                // Creating an empty response lets a single-mode result arrive before any full
                // result without a null check in every replace call.
                if (transitResponse == null) {
                    transitResponse = new TransitServiceResponse();
                }

                // Only the matching mode is merged and only its card is redrawn. A mode outside
                // these four is ignored.
                switch (transitMode) {
                    case DRIVING:
                        transitResponse.replaceDrivingEstimates(partialTransitResponse);
                        refreshDrivingWidget();
                        break;
                    case PUBLIC_TRANSPORT:
                        transitResponse.replacePublicTransportEstimates(partialTransitResponse);
                        refreshPublicTransitWidget();
                        break;
                    case RIDESHARE:
                        transitResponse.replaceRideShareEstimates(partialTransitResponse);
                        refreshRideshareWidget();
                        break;
                    case WALKING:
                        transitResponse.replaceWalkingEstimates(partialTransitResponse);
                        refreshWalkingWidget();
                        break;
                    default:
                }
            } else {
                // A full result replaces everything and stops the spinner. A null result means the
                // request failed, and the retry dialog it opens is answered in onDialogAction.
                transitResponse = partialTransitResponse;
                refreshAllViews();
                swipeRefreshLayout.setRefreshing(false);

                if (transitResponse == null) {
                    // when the transit service request failed, display retry dialog to user
                    showAlertDialog(null, getString(R.string.failed_to_load_transit_data),
                        getString(R.string.general_action_retry),
                        getString(R.string.general_action_cancel),
                        AlertDialogFragment.DialogType.TRANSIT_REQUEST_FAILED, null);
                }
            }
        }
    }

    /**
     * Transit public transport item click listener
     */
    private final class PublicTransitClickListener implements View.OnClickListener {
        public final void onClick(final View view) {
            TransitProvider provider = null;
            if (transitResponse != null) {
                provider = transitResponse.getPublicTransportEstimateProvider();
            }
            // estimates are available, ready to launch citymapper or google map
            if (provider != null && (provider.isOk() || provider.hasNoResults())) {
                // A provider that is ok or has no results opens an external map app; a missing or
                // failed provider instead re-requests public transport only.
                analytics.trackAction("app.Itinerary.TravelOptions", "Itinerary.TravelOptions.Transit");
                LatLng origin = requestParams.getOrigin();
                LatLng dest = requestParams.getDestination();
                String originLabel = requestParams.getOriginLabel();
                String destinationLabel = requestParams.getDestinationLabel();

                Intent intent;
                // launch corresponding Map based on the valid provider type
                if (provider.getTransitProviderType() == TransitProvider.TransitProviderType.CITYMAPPER) {
                    // The map app depends on the provider type: the Citymapper type opens
                    // Citymapper with labels, and any other type opens Google Maps in transit mode
                    // without labels. The analytics event records which was chosen.
                    intent = MapsIntentBuilder.createCitymapperIntent(TransitOptionsActivity.this, origin, dest,
                        originLabel, destinationLabel);
                    JSONObject eventProperties = new JSONObject();
                    try {
                        eventProperties.put("Travel Type", "Transit (Citymapper)");
                    } catch (JSONException e) {
                        Timber.e("Failed to create analytics JSON");
                    }
                    analytics.trackEventWithProperties("MMT - Travel Options Screen Taps", eventProperties);
                } else {
                    intent = MapsIntentBuilder.createGoogleMapsIntent(TransitOptionsActivity.this, origin, dest,
                        MapsIntentBuilder.MapsTravelMode.TRANSIT);
                    JSONObject eventProperties = new JSONObject();
                    try {
                        eventProperties.put("Travel Type", "Transit (Google Maps)");
                    } catch (JSONException e) {
                        Timber.e("Failed to create analytics JSON");
                    }
                    analytics.trackEventWithProperties("MMT - Travel Options Screen Taps", eventProperties);
                }

                // The map intent is launched through IntentUtil.startActivitySafely, the same call
                // the driving and walking cards use.
                IntentUtil.startActivitySafely(TransitOptionsActivity.this, intent);
            } else {
                // try to request transit estimate information
                requestEstimates(TransitMode.PUBLIC_TRANSPORT, false);
            }
        }
    }

    /**
     * Transit driving option click listener
     */
    private final class DriveClickListener implements View.OnClickListener {
        public final void onClick(final View view) {
            TransitProvider provider = null;
            if (transitResponse != null) {
                provider = transitResponse.getDrivingEstimateProvider();
            }
            // estimates are available, ready to launch google map
            if (provider != null && (provider.isOk() || provider.hasNoResults())) {
                analytics.trackAction("app.Itinerary.TravelOptions", "Itinerary.TravelOptions.Driving");
                LatLng origin = requestParams.getOrigin();
                LatLng dest = requestParams.getDestination();

                Intent intent;
                // Driving always opens Google Maps with coordinates only; the labels are not
                // passed.
                intent = MapsIntentBuilder.createGoogleMapsIntent(TransitOptionsActivity.this, origin, dest,
                    MapsIntentBuilder.MapsTravelMode.DRIVING);

                JSONObject eventProperties = new JSONObject();
                try {
                    eventProperties.put("Travel Type", "Drive (Google Maps)");
                } catch (JSONException e) {
                    Timber.e("Failed to create analytics JSON");
                }
                analytics.trackEventWithProperties("MMT - Travel Options Screen Taps", eventProperties);

                // A missing provider or a failed provider other than no results reaches the else
                // branch, which re-requests driving estimates only.
                IntentUtil.startActivitySafely(TransitOptionsActivity.this, intent);
            } else {
                // try to request transit estimate information
                requestEstimates(TransitMode.DRIVING, false);
            }
        }
    }

    /**
     * Transit walking option click listener
     */
    private final class WalkClickListener implements View.OnClickListener {
        public final void onClick(final View view) {
            TransitProvider provider = null;
            if (transitResponse != null) {
                provider = transitResponse.getWalkingEstimateProvider();
            }
            // estimates are available, ready to launch google map
            if (provider != null && (provider.isOk() || provider.hasNoResults())) {
                analytics.trackAction("app.Itinerary.TravelOptions", "Itinerary.TravelOptions.Walking");
                LatLng origin = requestParams.getOrigin();
                LatLng dest = requestParams.getDestination();

                Intent intent;
                intent = MapsIntentBuilder.createGoogleMapsIntent(TransitOptionsActivity.this, origin, dest,
                    MapsIntentBuilder.MapsTravelMode.WALKING);

                JSONObject eventProperties = new JSONObject();
                try {
                    eventProperties.put("Travel Type", "Walk (Google Maps)");
                } catch (JSONException e) {
                    Timber.e("Failed to create analytics JSON");
                }
                analytics.trackEventWithProperties("MMT - Travel Options Screen Taps", eventProperties);

                // Same pattern as driving, with walking mode and a walking-only retry.
                IntentUtil.startActivitySafely(TransitOptionsActivity.this, intent);
            } else {
                // try to request transit estimate information
                requestEstimates(TransitMode.WALKING, false);
            }
        }
    }

    /**
     * Transit rideshare view click listener
     */
    private final class RideshareClickListener implements View.OnClickListener {
        public final void onClick(final View view) {
            TransitProvider provider = null;
            if (transitResponse != null) {
                provider = transitResponse.getRideshareEstimateProvider();
            }
            // estimates are available, ready to open the Uber details
            if (provider != null && (provider.isOk() || provider.hasNoResults())) {
                // Tracks the tap both as an action and as an event with a travel-type property
                // before opening the details screen.
                analytics.trackAction("app.Itinerary.TravelOptions", "Itinerary.TravelOptions.Uber");
                JSONObject eventProperties = new JSONObject();
                try {
                    eventProperties.put("Travel Type", "Uber");
                } catch (JSONException e) {
                    Timber.e("Failed to create analytics JSON");
                }
                analytics.trackEventWithProperties("MMT - Travel Options Screen Taps", eventProperties);
                // The details screen gets the whole current response and params, not just the
                // rideshare part.
                Intent intent = UberDetailsActivity
                    .createIntent(TransitOptionsActivity.this, transitResponse, requestParams);
                TransitOptionsActivity.this.startActivity(intent);
            } else {
                // try to request transit estimate information
                requestEstimates(TransitMode.RIDESHARE, false);
            }
        }
    }

    /**
     * Transit pick up time click listener
     */
    private final class PickUpTimeListener implements View.OnClickListener {
        public final void onClick(final View view) {
            // Opens the time picker on its own; picking a time re-requests estimates through
            // onTimeSet.
            showTimePicker();
        }
    }

    /**
     * Transit pick up date click listener
     */
    private final class PickUpDateListener implements View.OnClickListener {
        public final void onClick(final View view) {
            final DateTime dateTime = getDepartureDateTime();
            // Joda months are one-based while the picker's are zero-based, so March (3) opens as
            // 2. onDateSet adds the 1 back.
            DatePickerDialog datePickerDialog = DatePickerDialog
                .newInstance(TransitOptionsActivity.this,
                    dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
            datePickerDialog.setAccentColor(getResources().getColor(R.color.dravavoBlue));
            // The minimum date is today, so past dates cannot be picked; a past time on today is
            // reset to now only by refresh.
            datePickerDialog.setMinDate(Calendar.getInstance());
            datePickerDialog.show(getSupportFragmentManager(), "datePickerDialog");
        }
    }
}
