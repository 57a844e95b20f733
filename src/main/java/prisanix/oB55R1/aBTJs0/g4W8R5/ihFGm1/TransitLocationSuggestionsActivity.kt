/*
 * Lets the user pick a place and returns it to the caller as an activity result, tagged with the
 * LocationType taken from saved state or the launch intent, defaulting to ORIGIN. A place can come
 * from three paths. A suggestion can be used directly, a suggestion can be resolved by id through
 * the Places GeoDataClient, or the device's current location can be used through
 * CurrentLocationDelegate, whose callback is wired in onCreate. Search text goes to the view
 * model, and its suggestions are mirrored into a Compose list. Every successful path ends in
 * returnPlace, which sets RESULT_OK and finishes.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.ihFGm1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.Toast

import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModelLazy

import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.PlaceBufferResponse
import com.google.android.libraries.places.compat.Places

import runtime.hooks.activity.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.AppTheme
import unnamed.CurrentLocationDelegate
import unnamed.CurrentLocationProvider
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.LocationSuggestionsScreen
import unnamed.LocationSuggestionsViewModel
import unnamed.LocationType
import unnamed.T7
import unnamed.TZ5
import unnamed.Theming
import unnamed.Yw6
import unnamed.nb3
import unnamed.toSuggestionItems

import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2

/**
 * TransitLocationSuggestionsActivity displays a location suggestion search screen.
 * Delegates search UI rendering to [LocationSuggestionsScreen].
 */
class TransitLocationSuggestionsActivity : BaseActivity2(), CurrentLocationProvider {
    /**
     * The binding looks up R.id.locationSuggestionsLayout through ViewBindingProvider, and it is
     * only read in setupContent, after setContentView has run.
     */
    private val viewBinding: LayoutLocationSuggestionsBinding by T7.i(
        this,
        Yw6.a(),
        ViewBindingProvider(R.id.locationSuggestionsLayout),
    )
    /**
     * With a null extras provider, CreationExtrasProvider falls back to the activity's default
     * creation extras, so the view model is built from the activity's own store, default factory
     * and default extras.
     */
    private val viewModel: LocationSuggestionsViewModel by ViewModelLazy(
        LocationSuggestionsViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this),
    )

    /**
     * Holds the current-location state, and every CurrentLocationProvider member below except
     * trackLocationEvent and sheetTheme forwards to it.
     */
    private val presenter: CurrentLocationDelegate = CurrentLocationDelegate()
    /**
     * Assigned in onCreate before any read, then echoed back in every result and written out
     * whenever instance state is saved.
     */
    private lateinit var locationType: LocationType
    private lateinit var geoDataClient: GeoDataClient

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is notified before super, the same order used in onDestroy, onPause
        // and onResume.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_location_suggestions)

        // The current-location callback returns the place at once, so a successful location fix
        // closes the screen.
        setupCurrentLocation(
            this,
            getString(R.string.transit_msg_location_disabled),
        ) { noLocation ->
            onPlaceSelected(noLocation)
        }

        geoDataClient = Places.getGeoDataClient(this)

        // The same decoded key is used for both the saved-state read and the intent extra read,
        // and onSaveInstanceState(Bundle) writes under it too.
        val key = StringDecoder.decode("mMpE")

        // Saved state wins over the intent, so a recreated activity keeps its type, and a missing
        // or non-LocationType value falls back to ORIGIN.
        locationType =
            if (savedInstanceState != null) {
                savedInstanceState.getSerializable(key) as? LocationType
            } else {
                intent.getSerializableExtra(key) as? LocationType
            } ?: LocationType.ORIGIN

        // The view model is registered before the first load, and the initial load starts before
        // the Compose content is set.
        viewModelRegistry().register(viewModel)
        viewModel.loadSuggestions(true)
        setupContent()
    }

    /**
     * Returns the place delivered by the current location flow to the calling screen.
     */
    private fun onPlaceSelected(place: Place) {
        returnPlace(place)
    }

    /**
     * Handles suggestion selection and fetches full place details before returning to caller.
     */
    private fun onSuggestionSelected(suggestion: LocationSuggestion) {
        fetchPlaceDetails(suggestion)
    }

    /**
     * Forwards search text updates to the view model to refresh suggestions.
     */
    private fun onSearchTextChanged(query: String) {
        // Each text change triggers a new load with only the query argument, leaving the other
        // parameters at their defaults.
        viewModel.loadSuggestions(query = query)
    }

    /**
     * Fetches full place metadata for a selected suggestion before returning it to caller.
     */
    private fun fetchPlaceDetails(location: LocationSuggestion) {
        // A suggestion with a null id starts no lookup and sets no result, so the screen simply
        // stays open.
        location.id
            ?.let { placeId ->
                val response = geoDataClient.getPlaceById(placeId)
                response
                    .addOnSuccessListener { it.onPlaceDetailsFetched() }
                    .addOnFailureListener { it.onPlaceFetchFailed() }
                // The return exits right after the listeners are attached, and the result arrives
                // later through one of those callbacks.
                return
            }
    }

    /**
     * Handles successful `Task.addOnSuccessListener` result by converting place metadata
     * to the internal entity and returning it to caller.
     */
    private fun PlaceBufferResponse.onPlaceDetailsFetched() {
        // Only the first place in the response buffer is converted and returned.
        val selectedPlace = Place.placeWithGooglePlaceType(get(0))
        returnPlace(selectedPlace)
    }

    /**
     * Handles failed `Task.addOnFailureListener` response by logging issue and showing service error UI.
     */
    private fun Exception.onPlaceFetchFailed() {
        // After logging and the toast, the activity stays open so the user can pick again.
        TZ5.a.f(this, StringDecoder.decode("mMpF"))
        Toast
            .makeText(
                this@TransitLocationSuggestionsActivity,
                getString(R.string.general_service_error),
                Toast.LENGTH_SHORT,
            ).show()
    }

    /**
     * Returns location details to caller through activity result.
     */
    private fun returnPlace(place: Place) {
        val result =
            Intent().apply {
                // The result carries three extras: the requested location type, the place name and
                // its coordinates.
                putExtra(StringDecoder.decode("mMpc"), locationType)
                putExtra(StringDecoder.decode("mMp1"), place.name)
                putExtra(StringDecoder.decode("mMp7"), place.latLng)
            }

        // The result must be set before finish so the caller receives it with RESULT_OK.
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Sets up Compose content.
     */
    private fun setupContent() {
        viewBinding.composeView.setContent {
            AppTheme {
                // Remembered, so recompositions reuse one list and register a single observer.
                val suggestionItems = remember { SnapshotStateList<LocationSuggestion>() }
                // Mirrors the view model's suggestions into the Compose list.
                remember {
                    // The activity is the lifecycle owner, so updates stop when it is destroyed,
                    // and each update replaces the whole list.
                    viewModel.suggestions.observe(this) { suggestions ->
                        suggestionItems.clear()
                        suggestionItems.addAll(toSuggestionItems(suggestions!!, this))
                    }
                }
                // onSuggestionPlaceSelected builds the Place straight from the suggestion without
                // a lookup, while onSuggestionSelected goes through fetchPlaceDetails and the
                // GeoDataClient.
                LocationSuggestionsScreen(
                    suggestionItems,
                    getString(R.string.select_location),
                    true,
                    isLoading = viewModel.isLoading,
                    hasError = viewModel.hasError,
                    onSuggestionPlaceSelected = { suggestion, _ ->
                        val place = Place.placeWithLocationSuggestInfo(suggestion)
                        returnPlace(place)
                    },
                    onSearchTextChanged = ::onSearchTextChanged,
                    onSuggestionSelected = ::onSuggestionSelected,
                    onCurrentLocationClick = ::onCurrentLocationClick,
                    onBackClick = ::finishScreen,
                    onRetryClick = { viewModel.loadSuggestions() },
                )
            }
        }
    }

    private fun onCurrentLocationClick() {
        fetchCurrentLocation()
    }

    private fun finishScreen() {
        finish()
    }

    override fun onSaveInstanceState(
        outState: Bundle,
        outPersistentState: PersistableBundle,
    ) {
        super.onSaveInstanceState(outState, outPersistentState)
        // This overload also writes locationType, but under a different key from the plain
        // overload below.
        outState.putSerializable(StringDecoder.decode("mMpt"), locationType)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(StringDecoder.decode("mMpE"), locationType)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    // region Delegation
    override val sheetTheme: Theming.SheetTheme get() = Theming.SheetTheme.FULL_SCREEN

    /**
     * The lifecycle owner, rationale text and callback are all passed to the presenter unchanged.
     */
    override fun <T : nb3> setupCurrentLocation(
        lifecycleOwner: T,
        locationPermissionRationale: String,
        currentLocationCallback: ((Place) -> Unit)?,
    ) {
        presenter.setupCurrentLocation(lifecycleOwner, locationPermissionRationale, currentLocationCallback)
    }

    override fun setCurrentLocationCallback(currentLocationCallback: (Place) -> Unit) {
        presenter.currentLocationCallback = currentLocationCallback
    }

    override fun setLocationPermissionRationale(locationPermissionRationale: String) {
        presenter.locationPermissionRationale = locationPermissionRationale
    }

    override fun requestLocationPermission() {
        presenter.requestLocationPermission()
    }

    override fun onCurrentLocationReceived(place: Place) {
        presenter.onCurrentLocationReceived(place)
    }

    override fun onLocationPermissionGranted() {
        presenter.onLocationPermissionGranted()
    }

    override fun onLocationPermissionDenied() {
        presenter.onLocationPermissionDenied()
    }

    override fun onLocationSettingsEnabled() {
        presenter.onLocationSettingsEnabled()
    }

    override fun trackLocationEvent() {
        // Unlike the other delegation members, this one goes to the activity's tracker rather than
        // the presenter.
        tracker().trackEvent(StringDecoder.decode("mMpR"))
    }

    override fun hasLocationPermission(): Boolean = presenter.hasLocationPermission()

    override fun fetchCurrentLocation() = presenter.fetchCurrentLocation()
    // endregion Delegation

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            locationType: LocationType,
        ): Intent =
            Intent(context, TransitLocationSuggestionsActivity::class.java).apply {
                // Callers should build the launch intent here so the location type travels as an
                // extra.
                putExtra(StringDecoder.decode("mMp2"), locationType)
            }
    }
}
