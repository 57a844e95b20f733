package ncg646.veBw33.uAsOt8.vhaDL8.zbyre1

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.PlaceBufferResponse
import com.google.android.libraries.places.compat.Places
import ncg646.veBw33.uAsOt8.bFzSu8.BaseTravelActivity
import runtime.lifecycle.LifecycleTracker
import runtime.strings.StringDecoder
import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.HotelLocationSuggestionsBinding
import unnamed.HotelLocationSuggestionsViewModel
import unnamed.LocationDelegate
import unnamed.LocationHandler
import unnamed.Timber
import unnamed.Tracker
import unnamed.listContent
import unnamed.prepareSuggestions
import unnamed.putObjectExtra

/**
 * Displays a selection of suggested regions and locations based on the user's search term
 */
class HotelLocationSuggestionsActivity: BaseTravelActivity(), LocationHandler by LocationDelegate() {

    private lateinit var geoDataClient: GeoDataClient
    private val viewModel: HotelLocationSuggestionsViewModel by viewModels()
    private val binding: HotelLocationSuggestionsBinding by viewBinding(
        HotelLocationSuggestionsBinding::bind,
        R.id.locationSuggestionsLayout
    )

    /**
     * Initializes the activity
     *
     * @param savedInstanceState an optional state from previous execution of this activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Lifecycle events are tracked before the superclass runs its own handling.
        LifecycleTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)
        // Current-location lookups reach the caller through onPlaceSelected, so they end the
        // screen the same way as a picked suggestion.
        initLocationHandler(
            this,
            getString(R.string.general_location_used_for_nearby_hotels),
            ::onPlaceSelected
        )
        // Must be assigned before any suggestion can be clicked, because fetchPlaceDetails reads
        // this lateinit field.
        geoDataClient = Places.getGeoDataClient(this)
        // The view model is attached before the content is set up, so its state is ready when the
        // composable first reads it.
        viewModelBinder().attach(viewModel)

        setupContent()

        // The first listing replaces whatever the view model already holds, so the screen opens
        // with nearby suggestions only.
        viewModel.listNearbySuggestions(replaceExisting = true)
    }

    /**
     * Starts false until the first onResume sets the real permission value.
     */
    private val permissionState = mutableStateOf(false)

    /**
     * Resumes the activity and refreshes whether location permission has been granted
     */
    override fun onResume() {
        LifecycleTracker.trackResume(this)
        super.onResume()
        // Permission can be granted or revoked while the screen is in the background, so it is
        // re-read on every resume; listContent reads this state and redraws the current-location
        // option when it changes.
        permissionState.value = hasLocationPermission()
    }

    override fun onPause() {
        LifecycleTracker.trackPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        LifecycleTracker.trackDestroy(this)
        super.onDestroy()
    }

    // Inherited overrides

    /**
     * Returns [Tracker.Type.HOTEL_SEARCH]
     */
    override fun getTrackingType(): Tracker.Type {
        return Tracker.Type.HOTEL_SEARCH
    }

    /**
     * Reports the tracking state of this screen
     */
    override fun trackPageLoad() {
        tracker().trackState(StringDecoder.decode("L0G"))
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Fetches place details from geodata client and returns place if successful or displays an error message if unsuccessful
     *
     * @param locationSuggestion the location from which place details are fetched
     */
    private fun fetchPlaceDetails(locationSuggestion: LocationSuggestion) {
        // Suggestions without an id cannot be looked up by the geodata client, so clicking one
        // does nothing: no result, no toast.
        if (locationSuggestion.id != null) {
            geoDataClient
                .getPlaceById(locationSuggestion.id)
                .addOnSuccessListener(::handlePlaceResponse)
                .addOnFailureListener(::showFetchError)
        }
    }

    /**
     * Returns with a result containing the place that the user chose from the suggestions
     *
     * @param place a place with information retrieved from suggested location
     */
    private fun returnPlace(place: Place) {
        val intent = Intent()
        intent.putObjectExtra(StringDecoder.decode("L0P"), place)

        // The result has to be set before finish, otherwise the caller receives no place.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setupContent() {
        binding.composeView.setContent {
            AppTheme {
                // Made once, kept across compositions and filled by the view model's suggestions
                val suggestions = remember {
                    SnapshotStateList<LocationSuggestion>().also { list ->
                        viewModel.suggestions.observe(this@HotelLocationSuggestionsActivity) { items ->
                            list.clear()
                            // Clearing before adding makes the list mirror only the latest emission, so
                            // suggestions from an earlier search never linger.
                            list.addAll(prepareSuggestions(items!!, this@HotelLocationSuggestionsActivity))
                        }
                    }
                }
                listContent(
                    suggestions,
                    getString(R.string.general_title_hotelSearchSuggestions),
                    true,
                    permissionState,
                    viewModel.showCancel,
                    viewModel.showNearby,
                    ::onSuggestionRowClicked,
                    ::onSuggestionClicked,
                    ::onSearchTextChanged,
                    ::onUseCurrentLocationClicked,
                    ::onBackClicked,
                    ::onNearbyClicked,
                )
            }
        }
    }

    /**
     * Tracks the position of the selected suggestion and returns it as a place
     *
     * @param locationSuggestion a suggested place item that the user selected
     * @param index the position of the suggested location
     */
    private fun onSuggestionRowClicked(locationSuggestion: LocationSuggestion, index: Int) {
        tracker().trackAction(
            StringDecoder.decode("L08"),
            StringDecoder.decode("L0K") + (index + 1)
        )
        // A row click returns a place built from the suggestion itself, without querying the
        // geodata client.
        returnPlace(Place.placeWithLocationSuggestInfo(locationSuggestion))
    }

    /**
     * Delegates fetching information about the selected place suggestion
     *
     * @param locationSuggestion a suggested place item that the user selected
     */
    private fun onSuggestionClicked(locationSuggestion: LocationSuggestion) {
        fetchPlaceDetails(locationSuggestion)
    }

    /**
     * Lists suggestions for the entered search text
     *
     * @param text the search text entered by the user
     */
    private fun onSearchTextChanged(text: String) {
        // Each change of the search text starts a new listing from the view model.
        viewModel.listNearbySuggestions(text = text)
    }

    /**
     * Tracks the action and delegates obtaining user's current location
     */
    private fun onUseCurrentLocationClicked() {
        tracker().trackAction(StringDecoder.decode("L0m"), StringDecoder.decode("L0r"))
        useCurrentLocation()
    }

    /**
     * Tracks the action and finishes the activity
     */
    private fun onBackClicked() {
        tracker().trackAction(StringDecoder.decode("L0e"), StringDecoder.decode("L0V"))
        // Finishing without setResult leaves the caller with a cancelled result.
        finish()
    }

    private fun onNearbyClicked() {
        viewModel.listNearbySuggestions()
    }

    /**
     * Returns the [Place] of the location that the user selected, or the place of their current location
     *
     * @param place the place the user selected from suggestions or bases off their current location
     */
    private fun onPlaceSelected(place: Place) {
        returnPlace(place)
    }

    // Place response handler methods

    /**
     * Returns the place from the fetched place details
     *
     * @param result the response to fetching the place based off of a place ID
     */
    private fun handlePlaceResponse(result: PlaceBufferResponse) {
        // Only the first place in the response is returned to the caller.
        returnPlace(Place.placeWithGooglePlaceType(result[0]))
    }

    /**
     * Displays a toast if an error occurs when fetching place details
     *
     * @param error the exception that was produced from the error
     */
    private fun showFetchError(error: Exception) {
        // Failures are logged and shown as a short toast; the screen stays open so the user can
        // pick again.
        Timber.e(error, StringDecoder.decode("L0i"))
        Toast.makeText(this, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
    }
}
