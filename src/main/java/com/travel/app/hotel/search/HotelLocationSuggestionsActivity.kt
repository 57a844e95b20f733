/*
 * Shows hotel location suggestions in a Compose view hosted inside a view-bound layout, and hands
 * the chosen place back to the caller as an activity result. The view model supplies suggestions:
 * it is first loaded from cache in onCreate, then reloaded on query changes or search. Its
 * LiveData output is mapped into a snapshot list that drives the list composable. Three paths end
 * the screen with a place: tapping a suggestion, resolving a place suggestion through the Places
 * GeoDataClient, or receiving the current location. Location requests and permission checks are
 * forwarded to a LocationHelper.
 */
package com.travel.app.hotel.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.PlaceBufferResponse
import com.google.android.libraries.places.compat.Places

import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2

import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder

import unnamed.ActivityComponent
import unnamed.LocationHelper
import unnamed.LocationHelperDelegate
import unnamed.LocationSuggestionsBinding
import unnamed.LocationSuggestionsViewModel
import unnamed.Logger
import unnamed.ScreenTracking.ScreenId
import unnamed.SearchScaffold
import unnamed.SuggestionMapper
import unnamed.SuggestionsList
import unnamed.put

class HotelLocationSuggestionsActivity : BaseActivity2(), LocationHelperDelegate {

    /**
     * Holds the location logic; every location-related override below simply forwards to this
     * instance.
     */
    private val locationHelper = LocationHelper()

    private val viewModel: LocationSuggestionsViewModel by viewModels()

    private val binding: LocationSuggestionsBinding by viewBinding(LocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)

    /**
     * Assigned in onCreate before the Compose content is set. Only the place-suggestion callback
     * reads it, and that callback cannot fire before the content exists.
     */
    private lateinit var geoDataClient: GeoDataClient

    // Whether location permission is granted; refreshed in onResume
    private val permissionGranted = mutableStateOf(false)

    override val screenId: ScreenId
        get() = ScreenId.HOTEL_LOCATION_SUGGESTIONS

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.trackCreate(this, savedInstanceState)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)

        // Asks for the current location as soon as the screen opens. If a location arrives,
        // onCurrentLocationSelected finishes the screen with it, even if the user has not chosen
        // anything.
        requestCurrentLocation(this, getString(R.string.general_location_used_for_nearby_hotels)) { onCurrentLocationSelected(it) }

        geoDataClient = Places.getGeoDataClient(this)

        presenterRegistry.register(viewModel)

        setupComposeContent()

        // The first load reads from cache. Later loads from onQueryChanged and triggerSearch omit
        // fromCache, so they use the view model's default.
        viewModel.loadSuggestions(fromCache = true)
    }

    @Composable
    private fun renderSuggestionsScreen() {
        // remember keeps one list and one observer for the lifetime of this composition. Without
        // it, each recomposition would build a new list and register another observer on the
        // activity's lifecycle.
        val suggestions = remember {
            SnapshotStateList<LocationSuggestion>().also { list ->
                viewModel.suggestions.observe(this) {
                    // Each emission replaces the whole list rather than merging, so suggestions
                    // from an older query do not remain.
                    list.clear()
                    list.addAll(SuggestionMapper.map(it, this))
                }
            }
        }

        SuggestionsList(
            suggestions = suggestions,
            title = getString(R.string.general_title_hotelSearchSuggestions),
            isDistanceVisible = true,
            permissionGranted = permissionGranted,
            isLoading = viewModel.isLoading,
            isError = viewModel.isError,
            onSuggestionClick = { suggestion, position -> onSuggestionClicked(suggestion, position) },
            onPlaceSuggestionSelect = { suggestion -> onSuggestionPlaceSelected(suggestion) },
            onQueryChange = { query -> onQueryChanged(query) },
            onCurrentLocationClick = { onCurrentLocationClicked() },
            onBackClick = { onBackClicked() },
            onSearch = { triggerSearch() }
        )
    }

    @Composable
    private fun renderRoot() {
        SearchScaffold {
            renderSuggestionsScreen()
        }
    }

    private fun onCurrentLocationClicked() {
        searchFormRouter.trackAction(StringDecoder.decode("x0D"), StringDecoder.decode("x0E"))
        // Tapping current location requests the current location and returns it once it arrives.
        requestCurrentLocation(this, getString(R.string.general_location_used_for_nearby_hotels)) { onCurrentLocationSelected(it) }
    }

    private fun onBackClicked() {
        searchFormRouter.trackAction(StringDecoder.decode("x00"), StringDecoder.decode("x0B"))
        finish()
    }

    private fun triggerSearch() {
        // Passes neither a query nor a cache flag, so both take the view model's defaults.
        viewModel.loadSuggestions()
    }

    private fun onSuggestionClicked(suggestion: LocationSuggestion, position: Int) {
        // The list position is zero-based but is reported one-based: the first row, at position 0,
        // is tracked with 1 appended to the decoded prefix.
        searchFormRouter.trackAction(StringDecoder.decode("x0S"), "${StringDecoder.decode("x0j")}${position + 1}")
        // A tapped suggestion becomes a Place directly from its own suggestion info, with no
        // network request.
        finishWithPlace(Place.placeWithLocationSuggestInfo(suggestion))
    }

    private fun onSuggestionPlaceSelected(suggestion: LocationSuggestion) {
        fetchPlaceDetails(suggestion)
    }

    private fun onQueryChanged(query: String) {
        viewModel.loadSuggestions(query = query)
    }

    private fun setupComposeContent() {
        binding.composeView.setContent {
            renderRoot()
        }
    }

    /**
     * All three selection paths exit here. RESULT_OK and the intent carrying the place must be set
     * before finish so the caller receives them.
     */
    private fun finishWithPlace(place: Place) {
        val returnIntent = Intent()
        returnIntent.put(StringDecoder.decode("x08"), place)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun fetchPlaceDetails(location: LocationSuggestion) {
        // A suggestion with a null id is ignored: no request is made, no toast is shown, and the
        // screen stays open.
        if (location.id != null) {
            geoDataClient.getPlaceById(location.id)
                .addOnSuccessListener { onPlaceDetailsFetched(it) }
                .addOnFailureListener { onPlaceFetchFailed(it) }
        }
    }

    private fun onPlaceDetailsFetched(response: PlaceBufferResponse) {
        // Only the first place in the buffer response is used.
        val place = Place.placeWithGooglePlaceType(response[0])
        finishWithPlace(place)
    }

    /**
     * The error is logged and a short toast is shown. The activity stays open, so the user can
     * pick another suggestion.
     */
    private fun onPlaceFetchFailed(e: Exception) {
        Logger.e(e, StringDecoder.decode("x0A"))
        Toast.makeText(this, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
    }

    private fun onCurrentLocationSelected(place: Place) {
        finishWithPlace(place)
    }

    override fun <T : LifecycleOwner> requestCurrentLocation(lifecycleOwner: T, locationPermissionRationale: String, currentLocationCallback: ((Place) -> Unit)?) {
        locationHelper.requestCurrentLocation(lifecycleOwner, locationPermissionRationale, currentLocationCallback)
    }

    override fun hasLocationPermission(): Boolean = locationHelper.hasLocationPermission()

    /**
     * Reading permission here picks up a grant or revocation that happened while the activity was
     * not in the foreground.
     */
    override fun onResume() {
        ActivityTracker.trackResume(this)

        super.onResume()

        // Propagate the current permission state to the composable
        permissionGranted.value = hasLocationPermission()
    }

    override fun locationStart() {
        locationHelper.locationStart()
    }

    override fun locationStop() {
        locationHelper.locationStop()
    }

    override fun locationPause() {
        locationHelper.locationPause()
    }

    override fun locationResume() {
        locationHelper.locationResume()
    }

    override fun locationDestroy() {
        locationHelper.locationDestroy()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)

        super.onPause()
    }

    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)

        super.onDestroy()
    }

    /**
     * Reports the screen to the search form router each time the base class signals that it is
     * visible.
     */
    override fun onScreenVisible() {
        searchFormRouter.trackScreen(StringDecoder.decode("x0C"))
    }

    /**
     * Forwards the selected place to the helper rather than finishing here.
     */
    public override fun onPlaceSelected(place: Place) {
        locationHelper.onPlaceSelected(place)
    }
}
