/*
 * Lets the user pick a location for a hotel search and hands the chosen place back to the calling
 * activity as its result. The view model loads suggestions, and a Compose page inside the layout's
 * compose view shows them; its callbacks run searches, retries, closing, current-location requests
 * and two kinds of picks. One pick builds the place straight from the suggestion, while the other
 * first looks the suggestion's id up through the Places geo data client. Every path that yields a
 * place ends in returnPlace, which sets an OK result and finishes. Location permission work is
 * handed to a helper, and the current location it finds is returned the same way.
 */
package prisanix.oB55R1.aBTJs0.wIAQL7.gef053

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.PlaceBufferResponse
import com.google.android.libraries.places.compat.Places
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import protection.runtime.hooks.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.LocationPermissionHandler
import unnamed.LocationPermissionHandlerImpl
import unnamed.LocationSuggestionsPage
import unnamed.LocationSuggestionsViewModel
import unnamed.LocationTracker
import unnamed.Logger
import unnamed.PermissionHost
import unnamed.putParcelExtra
import unnamed.toLocationSuggestions

class HotelLocationSuggestionsActivity : BaseActivity2(), LocationPermissionHandler {
    /**
     * Each LocationPermissionHandler method below forwards to this helper, so the activity holds
     * no permission logic of its own.
     */
    private val locationHelper: LocationPermissionHandlerImpl = LocationPermissionHandlerImpl()
    private val viewModel: LocationSuggestionsViewModel by viewModels()
    private val binding by viewBinding(LayoutLocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)

    /**
     * Set in onCreate before the compose view exists; onPlaceChosen reads it, so no pick may be
     * handled before onCreate has run.
     */
    private lateinit var geoDataClient: GeoDataClient
    /**
     * Compose state passed to the page, which reads it to show whether location access is
     * available.
     */
    private val locationPermissionGranted = mutableStateOf(false)

    override fun trackScreenView() {
        analytics().trackScreen(StringDecoder.decode("MYr"))
    }

    override fun locationSource(): LocationTracker.Source {
        return LocationTracker.Source.HOTEL_SUGGESTIONS
    }

    override fun requestCurrentLocation() = locationHelper.requestCurrentLocation()
    override fun onLocationPermissionGranted() = locationHelper.onLocationPermissionGranted()
    override fun onLocationPermissionDenied() = locationHelper.onLocationPermissionDenied()
    override fun showLocationPermissionRationale() = locationHelper.showLocationPermissionRationale()
    override fun onCurrentLocationFound(place: Place) = locationHelper.onCurrentLocationFound(place)
    override fun onLocationPermissionNeverAskAgain() = locationHelper.onLocationPermissionNeverAskAgain()
    override fun setCurrentLocationCallback(callback: (Place) -> Unit): Unit =
        locationHelper.setCurrentLocationCallback(callback)

    override fun setLocationPermissionRationale(rationale: String): Unit =
        locationHelper.setLocationPermissionRationale(rationale)

    override fun isLocationPermissionGranted(): Boolean = locationHelper.isLocationPermissionGranted()

    override fun <T : PermissionHost> initLocationPermission(
        lifecycleOwner: T,
        locationPermissionRationale: String,
        currentLocationCallback: ((Place) -> Unit)?
    ) = locationHelper.initLocationPermission(lifecycleOwner, locationPermissionRationale, currentLocationCallback)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_location_suggestions)

        val locationRationale = getString(R.string.general_location_used_for_nearby_hotels)
        // The helper calls this lambda with the current location once found, which ends the
        // activity just as a picked suggestion does.
        initLocationPermission(this, locationRationale) { place ->
            onPlaceChosenStatic(this, place)
        }
        geoDataClient = Places.getGeoDataClient(this)

        viewModelRegistry().register(viewModel)
        setupComposeView()
        // The first load passes true, while later loads from the retry callback use no arguments.
        viewModel.loadSuggestions(true)
    }
    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }
    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }
    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
        // Re-read on every resume so that a permission changed in system settings while the
        // activity was paused shows up on return.
        locationPermissionGranted.value = isLocationPermissionGranted()
    }

    private fun onPlaceChosen(chosenSuggest: LocationSuggestion) {
        // A suggestion without an id is ignored: no lookup, no result and no error message.
        if (chosenSuggest.id != null) {
            // Add additional information from Google Places API
            geoDataClient
                .getPlaceById(chosenSuggest.id)
                .addOnSuccessListener { this.onPlaceChosenInternal(it) }
                .addOnFailureListener { showPlaceError(this, it) }
        }
    }
    private fun searchByQuery(query: String) {
        // Results arrive through the suggestions LiveData observed in LocationSuggestionsContent,
        // which replaces the shown list.
        viewModel.loadSuggestions(query = query)
    }

    private fun onPlaceChosenInternal(bufferResponse: PlaceBufferResponse) {
        // Only the first place of the lookup response is used.
        bufferResponse[0].let { place ->
            Place.placeWithGooglePlaceType(place).let(::returnPlace)
        }
    }

    private fun returnPlace(place: Place) {
        // The place goes into an intent extra, that intent becomes the RESULT_OK result, and
        // finish returns control to the caller.
        Intent().also { value ->
            putParcelExtra(value, StringDecoder.decode("MYU"), place)
        }.also { value ->
            setResult(RESULT_OK, value)
        }
        finish()
    }

    private fun setupComposeView() {
        // Called once from onCreate; the composables take the activity explicitly to reach its
        // view model and methods.
        binding.composeView.setContent {
            LocationSuggestionsScreen(activity = this)
        }
    }

    @Composable
    private fun LocationSuggestionsScreen(activity: HotelLocationSuggestionsActivity) {
        AppTheme {
            LocationSuggestionsContent(activity = activity)
        }
    }
    @Composable
    private fun LocationSuggestionsContent(activity: HotelLocationSuggestionsActivity) {
        // This list and its observer on the suggestions LiveData, tied to the activity lifecycle,
        // are made once and kept across recompositions. Each emission replaces the whole list
        // rather than appending to it.
        val suggestions = remember {
            mutableStateListOf<LocationSuggestion>().also { list ->
                activity.viewModel.suggestions.observe(activity) { values ->
                    list.clear()
                    list.addAll(toLocationSuggestions(values, activity))
                }
            }
        }
        // The arguments are positional, so their order matters: list, title, flag, permission
        // state, loading, error, then callbacks for pick with position, pick with lookup, query,
        // current location, close and retry.
        activity.viewModel.let { viewModel ->
            LocationSuggestionsPage(
                suggestions,
                activity.getString(R.string.general_title_hotelSearchSuggestions),
                true,
                locationPermissionGranted,
                viewModel.isLoading,
                viewModel.hasError,
                { chosenSuggest, position ->
                    activity.analytics().trackEvent(
                        StringDecoder.decode("MYl"),
                        StringDecoder.decode("MYz") + (position + 1)
                    )
                    // This pick path skips the Places lookup and builds the place from the
                    // suggestion's own data.
                    activity.returnPlace(Place.placeWithLocationSuggestInfo(chosenSuggest))
                },
                { chosenSuggest ->
                    activity.onPlaceChosen(chosenSuggest)
                },
                { query ->
                    activity.searchByQuery(query)
                },
                {
                    activity.analytics().trackEvent(StringDecoder.decode("MYY"), StringDecoder.decode("MY8"))
                    // The found location reaches the callback passed to initLocationPermission in
                    // onCreate.
                    activity.requestCurrentLocation()
                },
                {
                    activity.analytics().trackEvent(StringDecoder.decode("MYd"), StringDecoder.decode("MYG"))
                    // Closes without setting a result, so the caller gets none.
                    finish()
                },
                {
                    viewModel.loadSuggestions()
                },
            )
        }
    }

    companion object {
        private fun showPlaceError(activity: HotelLocationSuggestionsActivity, it: Exception) {
            // On a failed lookup the error is logged and a short toast shown; the activity stays
            // open so the user can pick again.
            Logger.error(it, StringDecoder.decode("MYt"))
            Toast.makeText(activity, activity.getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
        }
        private fun onPlaceChosenStatic(activity: HotelLocationSuggestionsActivity, currentLocation: Place) {
            // Uses the same exit as a picked suggestion, so the caller gets the current location
            // in the same extra.
            activity.returnPlace(currentLocation)
        }
    }
}
