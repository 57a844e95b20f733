/*
 * Shows a Compose list of location suggestions for a hotel search and hands the picked place back
 * to the caller as an OK result, then closes. Suggestions come from the view model's
 * suggestionGroups, which refill a snapshot list that the screen reads. Editing the query and
 * refreshing both call fetchSuggestions again. A place can be picked by tapping a suggestion, by
 * long-pressing one so its details are fetched through the GeoDataClient, or by asking for the
 * current location through the permission delegate. Every LocationPermissionHandler call is
 * forwarded to that delegate, and permissionState copies its permission answer on each resume.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.xl28l1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places

import com.travel.app.base.BaseActivity

import runtime.strings.StringDecoder
import runtime.tracking.ActivityLifecycleTracker

import unnamed.Analytics
import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.ListItemModel
import unnamed.LocationPermissionDelegate
import unnamed.LocationPermissionHandler
import unnamed.LocationPermissionHost
import unnamed.LocationSuggestionsScreen
import unnamed.LocationSuggestionsViewModel
import unnamed.Logger
import unnamed.modelList
import unnamed.putPlace

/**
 * Each LocationPermissionHandler override only forwards to presenter, so the permission flow lives
 * entirely in the delegate.
 */
class HotelLocationSuggestionsActivity : BaseActivity(), LocationPermissionHandler {

    // Handles the location permission flow and current location lookups
    private val presenter = LocationPermissionDelegate()
    private val viewModel: LocationSuggestionsViewModel by viewModels()
    private val binding by viewBinding(LayoutLocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)
    /**
     * Set in onCreate before the screen is built, so the long-press path in requestPlaceDetails
     * finds it ready.
     */
    private lateinit var geoDataClient: GeoDataClient
    /**
     * Starts false, so the screen treats permission as missing until the first onResume asks the
     * delegate.
     */
    private var permissionState: MutableState<Boolean> = mutableStateOf(false)

    override fun screenPage(): Analytics.Page = Analytics.Page.HOTEL_LOCATION_SUGGESTIONS

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override reports to ActivityLifecycleTracker before calling super.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Must run before setupCompose, because the binding looks up its root view by
        // R.id.locationSuggestionsLayout in this layout.
        setContentView(R.layout.layout_location_suggestions)
        // A current location from the delegate is returned right away, just like a tapped
        // suggestion.
        setupLocationPermission(this, getString(R.string.general_location_used_for_nearby_hotels)) { currentLocationPlace ->
            returnPlace(currentLocationPlace)
        }
        geoDataClient = Places.getGeoDataClient(this)
        viewModelRegistry().register(viewModel)
        setupCompose()
        // The first load passes isHardRetry = true and no query. Later refresh and query calls use
        // the view model's defaults.
        viewModel.fetchSuggestions(isHardRetry = true)
    }

    private fun setupCompose() {
        val composeView = binding.composeView
        composeView.setContent {
            AppTheme {
                // The list and its observer are made once and kept across recompositions; the
                // screen reads the list passed in below.
                val locationSuggestions = remember {
                    // Built inside remember, so the observer is attached once for the composition
                    // and is tied to the activity's lifecycle. Clearing before adding replaces the
                    // rows instead of appending duplicates.
                    SnapshotStateList<ListItemModel<LocationSuggestion>>().also { list ->
                        // Refill the list whenever new suggestion groups arrive
                        viewModel.suggestionGroups.observe(this@HotelLocationSuggestionsActivity) { locationSuggestionGroups ->
                            list.clear()
                            list.addAll(locationSuggestionGroups.modelList(this@HotelLocationSuggestionsActivity))
                        }
                    }
                }
                val primaryHeaderTitle = getString(R.string.general_title_hotelSearchSuggestions)
                // The tap handler tracks a one-based position: index 0 is sent as the decoded
                // prefix followed by 1. It then builds a Place from the suggestion's own data,
                // while a long press fetches full details first. The current-location and cancel
                // handlers track an event before acting.
                LocationSuggestionsScreen(
                    modelList = locationSuggestions,
                    primaryHeaderTitle = primaryHeaderTitle,
                    displayHeaderDividers = true,
                    permissionResult = permissionState,
                    showSpinner = viewModel.showSpinner,
                    locationSuggestError = viewModel.locationSuggestError,
                    actionHandlerClick = { locationSuggestion, index ->
                        val position = StringDecoder.decode("DlL") + (index + 1)
                        tracker().trackEvent(StringDecoder.decode("DlC"), position)
                        val place = Place.placeWithLocationSuggestInfo(locationSuggestion)
                        returnPlace(place)
                    },
                    actionHandlerLongClick = { locationSuggestion ->
                        requestPlaceDetails(locationSuggestion)
                    },
                    actionHandlerQueryChange = {
                        viewModel.fetchSuggestions(query = it)
                    },
                    actionHandlerGetCurrentLocation = {
                        tracker().trackEvent(StringDecoder.decode("Dln"), StringDecoder.decode("Dl6"))
                        requestCurrentLocation()
                    },
                    cancelHandler = {
                        tracker().trackEvent(StringDecoder.decode("Dlt"), StringDecoder.decode("DlG"))
                        finish()
                    },
                    refreshHandler = {
                        viewModel.fetchSuggestions()
                    }
                )
            }
        }
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
        // Re-read on every resume, so a permission granted in system settings shows up when the
        // user comes back.
        permissionState.value = presenter.hasLocationPermission()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    private fun requestPlaceDetails(location: LocationSuggestion) {
        // Suggestions with a null id ignore the long press. On success, only the first place in
        // the returned buffer is used.
        location.id?.let { locationId ->
            geoDataClient.getPlaceById(locationId)
                .addOnSuccessListener { buffer -> returnPlace(Place.placeWithGooglePlaceType(buffer[0])) }
                .addOnFailureListener { exception -> showPlaceError(exception) }
        }
    }

    /**
     * Logs and shows a short toast but leaves the activity open, so the user can choose another
     * suggestion.
     */
    private fun showPlaceError(exception: Exception) {
        Logger.error(exception, StringDecoder.decode("DlDQ"))
        Toast.makeText(this, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Every way of picking a place ends here: the place is put in the result intent under a
     * decoded key, the result is set to RESULT_OK and the activity finishes.
     */
    private fun returnPlace(place: Place) {
        val intent = Intent()
        intent.putPlace(StringDecoder.decode("DlDq"), place)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun trackScreenView() {
        tracker().trackScreen(StringDecoder.decode("DlDX"))
    }

    override fun hasLocationPermission(): Boolean {
        return presenter.hasLocationPermission()
    }

    override fun <T : LocationPermissionHost> setupLocationPermission(
        lifecycleOwner: T,
        locationPermissionRationale: String,
        currentLocationCallback: ((Place) -> Unit)?
    ) {
        presenter.setupLocationPermission(lifecycleOwner, locationPermissionRationale, currentLocationCallback)
    }

    override fun onLocationPermissionGranted() {
        presenter.onLocationPermissionGranted()
    }

    override fun onLocationPermissionDenied() {
        presenter.onLocationPermissionDenied()
    }

    override fun onLocationPermissionPermanentlyDenied() {
        presenter.onLocationPermissionPermanentlyDenied()
    }

    override fun requestCurrentLocation() {
        presenter.requestCurrentLocation()
    }

    override fun onLocationSettingsEnabled() {
        presenter.onLocationSettingsEnabled()
    }

    override fun onCurrentLocationReceived(place: Place) {
        presenter.onCurrentLocationReceived(place)
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }
}
