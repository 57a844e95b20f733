/*
 * Lets the user choose a car pick-up or drop-off location from a suggestion list and returns the
 * chosen Place to the calling screen as an OK result. onCreate restores the mode flags, sets up
 * location permission, binds the view model and starts a first suggestion load, then hosts a
 * Compose screen whose callbacks lead back into this activity. A suggestion is either turned into
 * a Place straight away or first resolved by id through the GeoDataClient. The current-location
 * path ends through the callback given to the permission delegate. Every successful path ends in
 * finishWithPlace, while cancel finishes without setting a result.
 */
package com.travel.app.car.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import guard.hooks.ActivityTracker
import guard.strings.StringDecoder
import unnamed.AppTheme
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.LocationPermissionDelegate
import unnamed.LocationPermissionHandler
import unnamed.LocationPermissionOwner
import unnamed.LocationSuggestionsScreen
import unnamed.LocationSuggestionsViewModel
import unnamed.Logger
import unnamed.TrackingScreens
import unnamed.putObjectExtra
import unnamed.toSuggestionItems

/**
 * Each LocationPermissionHandler member below forwards to permissionHelper, so the permission flow
 * lives in that delegate while this activity is the handler other code receives.
 */
class CarLocationSuggestionsActivity : BaseActivity2(), LocationPermissionHandler {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("Wxw0")

        /**
         * Builds an explicit intent for this activity that carries isPickUp as a boolean extra.
         */
        fun createIntent(context: Context, isPickUp: Boolean): Intent {
            return Intent(context, CarLocationSuggestionsActivity::class.java).apply {
                putExtra(StringDecoder.decode("WxwK"), isPickUp)
            }
        }
    }

    /**
     * Scoped to this activity through viewModels, so the same instance and its loaded suggestions
     * outlive a configuration change.
     */
    private val viewModel by viewModels<LocationSuggestionsViewModel>()
    /**
     * Looked up inside the content view by R.id.locationSuggestionsLayout, so it can only be used
     * after setContentView has run in onCreate.
     */
    private val binding by viewBinding(LayoutLocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)

    private val permissionHelper = LocationPermissionDelegate()

    /**
     * Assigned in onCreate; fetchPlaceDetails would throw UninitializedPropertyAccessException if
     * it ran before that.
     */
    private lateinit var geoDataClient: GeoDataClient
    /**
     * Both flags start false but are overwritten in onCreate, where a missing key yields true.
     */
    private var isPickup = false
    private var showCurrentLocation = false

    override fun isLocationPermissionGranted() = permissionHelper.isLocationPermissionGranted()

    override fun requestCurrentLocation() = permissionHelper.requestCurrentLocation()

    override fun onCurrentLocationFound(place: Place) = permissionHelper.onCurrentLocationFound(place)

    override fun openLocationSettings() = permissionHelper.openLocationSettings()

    override fun onLocationPermissionGranted() = permissionHelper.onLocationPermissionGranted()

    override fun onLocationPermissionDenied() = permissionHelper.onLocationPermissionDenied()

    override fun showLocationPermissionRationale() = permissionHelper.showLocationPermissionRationale()

    override fun <T> initLocationPermission(
        lifecycleOwner: T,
        locationPermissionRationale: String,
        currentLocationCallback: ((place: Place) -> Unit)?
    ) where T : LocationPermissionOwner {
        return permissionHelper.initLocationPermission(lifecycleOwner, locationPermissionRationale, currentLocationCallback)
    }

    override fun screenId(): TrackingScreens.ScreenId = TrackingScreens.ScreenId.CAR_LOCATION_SUGGESTIONS

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told about creation before super.onCreate runs, and the other lifecycle
        // hooks follow the same order.
        ActivityTracker.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)

        // The callback lets a found current location finish the screen exactly like a picked
        // suggestion.
        initLocationPermission(this, getString(R.string.general_location_used_for_nearby_cars)) { place ->
            finishWithPlace(place)
        }

        geoDataClient = Places.getGeoDataClient(this)

        // A saved state takes precedence over the intent; for example, a first launch whose intent
        // lacks this extra gets isPickup = true, and a recreated screen reads the value that
        // onSaveInstanceState stored.
        isPickup = savedInstanceState?.getBoolean(StringDecoder.decode("Wxwxh"), true) ?: intent.getBooleanExtra(StringDecoder.decode("Wxwxh"), true)
        showCurrentLocation = savedInstanceState?.getBoolean(StringDecoder.decode("Wxwx5"), true) ?: intent.getBooleanExtra(StringDecoder.decode("Wxwx5"), true)

        viewModelBinder().bind(viewModel)
        // The first load runs before the Compose view exists; its results reach the screen through
        // the suggestions observer set up in setupComposeView.
        viewModel.loadSuggestions(true, showPickUp = isPickup, showCurrentLocation = showCurrentLocation)
        setupComposeView()
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResume(this)
        super.onResume()
    }

    private fun setupComposeView() {
        binding.composeView.setContent {
            AppTheme {
                // Remembered across recompositions, so the list and its observer on
                // viewModel.suggestions are created only once.
                val suggestions = remember {
                    SnapshotStateList<LocationSuggestion>().also { items ->
                        // Replaces the shown items whenever the view model publishes new suggestions
                        viewModel.suggestions.observe(this) { list ->
                            items.clear()
                            items.addAll(toSuggestionItems(list, this))
                        }
                    }
                }
                // onTrackSuggestionClick turns the zero-based index into a one-based one for
                // analytics, so the first row is tracked as 1.
                LocationSuggestionsScreen(
                    suggestions = suggestions,
                    hint = if (isPickup) getString(R.string.pick_up_location) else getString(R.string.drop_off_location),
                    isPickUp = isPickup,
                    connectedActOrFlt = viewModel.connectedActOrFlt,
                    networkError = viewModel.networkError,
                    onTrackSuggestionClick = { suggestion, index -> selectSuggestion(suggestion, index + 1) },
                    onSuggestionClick = { suggestion -> fetchPlaceDetails(suggestion) },
                    onQueryChanged = { newQuery ->
                        viewModel.loadSuggestions(
                            searchText = newQuery, showPickUp = isPickup, showCurrentLocation = showCurrentLocation
                        )
                    },
                    onCurrentLocationClick = {
                        analyticsTracker().trackAction(StringDecoder.decode("WxwT"), StringDecoder.decode("WxwR"))
                        requestCurrentLocation()
                    },
                    onCancelClick = { cancelSelection() },
                    onSearchClick = { viewModel.loadSuggestions(showPickUp = isPickup, showCurrentLocation = showCurrentLocation) }
                )
            }
        }
    }

    /**
     * Each flag is written under two keys; onCreate reads only the second pair.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("Wxwxq"), isPickup)
        outState.putBoolean(StringDecoder.decode("Wxwxs"), showCurrentLocation)
        // Also under the keys that onCreate reads, so a recreated screen keeps its mode.
        outState.putBoolean(StringDecoder.decode("Wxwxh"), isPickup)
        outState.putBoolean(StringDecoder.decode("Wxwx5"), showCurrentLocation)
    }

    /**
     * A null suggestion does nothing. The one-based index is appended to the tracked label. When
     * the suggestion's type equals one decoded constant, the result is Place.sameAsPickupPlace()
     * rather than a Place built from the suggestion.
     */
    private fun selectSuggestion(suggestion: LocationSuggestion?, index: Int) {
        suggestion?.let {
            if (isPickup) {
                analyticsTracker().trackAction(StringDecoder.decode("Wxwxy"), StringDecoder.decode("Wxwxg") + index)
            } else {
                analyticsTracker().trackAction(StringDecoder.decode("WxwxG"), StringDecoder.decode("WxwxH") + index)
            }
            if (it.type == StringDecoder.decode("Wxwxp")) {
                finishWithPlace(Place.sameAsPickupPlace())
            } else {
                finishWithPlace(Place.placeWithLocationSuggestInfo(it))
            }
        }
    }

    /**
     * A suggestion without an id is ignored. On success only the first returned place is used; on
     * failure the error is logged and a toast is shown, and the screen stays open so the user can
     * try again.
     */
    private fun fetchPlaceDetails(location: LocationSuggestion) {
        location.id?.let {
            geoDataClient.getPlaceById(it)
                .addOnSuccessListener { places ->
                    finishWithPlace(Place.placeWithGooglePlaceType(places[0]))
                }
                .addOnFailureListener { e ->
                    Logger.error(e, StringDecoder.decode("WxwV"))
                    Toast.makeText(this, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
                }
        }
    }

    /**
     * The Place goes into an empty result intent under a decoded key, and the result is set before
     * finish() so the caller receives it.
     */
    private fun finishWithPlace(place: Place) {
        val intent = Intent()
        intent.putObjectExtra(StringDecoder.decode("Wxwxr"), place)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Tracks the cancel for the current mode and finishes without calling setResult, so the caller
     * gets no Place back.
     */
    private fun cancelSelection() {
        if (isPickup) {
            analyticsTracker().trackAction(StringDecoder.decode("WxwN"), StringDecoder.decode("Wxwxi"))
        } else {
            analyticsTracker().trackAction(StringDecoder.decode("Wxwxx"), StringDecoder.decode("WxwxW"))
        }
        finish()
    }

    /**
     * Reports a different tracked state for pick-up and drop-off, based on the isPickup value at
     * the time of the call.
     */
    override fun trackPageView() {
        if (isPickup) {
            analyticsTracker().trackState(StringDecoder.decode("Wxwxb"))
        } else {
            analyticsTracker().trackState(StringDecoder.decode("Wxwx9"))
        }
    }
}
