/*
 * Lets the user choose a transit location, either from live suggestions or from the device's
 * current location, and hands the choice back to the caller as an activity result. The caller
 * builds the launch intent with createIntent, which stores a location type under the same decoded
 * key that onCreate reads and onSaveInstanceState writes, so the type survives recreation and
 * comes back in the result. Suggestions come from the view model and are shown in a Compose list.
 * Picking a suggestion, looking one up by id through the Places GeoDataClient, or resolving the
 * current location all end in returnResult. Most of the location picker interface methods forward
 * to a LocationPresenter.
 */
package client.travel.mobile.trips.transit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.compose.runtime.remember

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.enums.LocationType
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places

import com.travel.app.activity.BaseActivity2

import runtime.lifecycle.tracking.ActivityEventDispatcher
import runtime.strings.StringDecoder

import unnamed.AppTheme
import unnamed.LifecycleHost
import unnamed.LocationPickerView
import unnamed.LocationPresenter
import unnamed.Logger
import unnamed.ScreenTracking
import unnamed.StateList
import unnamed.SuggestionMapper
import unnamed.SuggestionsBinding
import unnamed.SuggestionsList
import unnamed.SuggestionsViewModel

/**
 * Activity with location suggestions for Transit
 * The selected location is returned as the activity result
 */
class TransitLocationSuggestionsActivity : BaseActivity2(), LocationPickerView {

    /**
     * Scoped to this activity, so it outlives configuration changes; onCreate registers it with
     * the observer registry before the first search.
     */
    private val viewModel: SuggestionsViewModel by viewModels()

    private lateinit var locationType : LocationType
    private lateinit var geoDataClient: GeoDataClient

    /**
     * Holds the permission rationale and the current-location callback that the picker overrides
     * below set or use.
     */
    private val presenter: LocationPresenter = LocationPresenter()
    private val binding: SuggestionsBinding by viewBinding(SuggestionsBinding::bind, R.id.locationSuggestionsLayout)

    override fun getTrackingScreen(): ScreenTracking.Screen {
        return ScreenTracking.Screen.TRANSIT_LOCATION_SUGGESTIONS
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)

        // A resolved current location goes straight to returnResult, so that path finishes the
        // activity without touching the suggestion list.
        initLocationPicker(this, getString(R.string.transit_msg_location_disabled)) { place ->
            returnResult(place)
        }

        // Must be assigned before any suggestion click reaches fetchPlaceDetails, because the
        // field is lateinit.
        geoDataClient = Places.getGeoDataClient(this)

        // Restore the location type from the saved state, else take it from the launching intent
        val key = StringDecoder.decode("wUjU8")
        val type = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(key) as? LocationType
        } else {
            intent.getSerializableExtra(key) as? LocationType
        }
        // If neither source holds a LocationType under the key, because it is missing or of
        // another type so that as? yields null, the type falls back to LocationType.DEFAULT, so
        // returnResult and onSaveInstanceState always find it set.
        locationType = type ?: LocationType.DEFAULT

        observerRegistry().register(viewModel)

        // The initial search starts before the list is composed; LiveData hands the latest value
        // to the observer added later in setupCompose.
        viewModel.search(initial = true)
        setupCompose()
    }

    private fun setupCompose() {
        binding.composeView.setContent {
            AppTheme {
                val liveSuggestions = viewModel.suggestionResults
                // remember keeps one StateList and one LiveData observer across recompositions;
                // without it, each recomposition would add another observer. Each update clears
                // the list and refills it with the mapped results.
                val suggestions = remember {
                    StateList<Any>().also { suggestions ->
                        liveSuggestions.observe(this) {
                            suggestions.clear()
                            suggestions.addAll(SuggestionMapper.map(it!!, this))
                        }
                    }
                }
                SuggestionsList(
                    list = suggestions,
                    hint = getString(R.string.select_location),
                    focusRequested = true,
                    isLoading = viewModel.isLoading,
                    isError = viewModel.hasError,
                    onSuggestionPicked = { suggestion, _ ->
                        val place = Place.placeWithLocationSuggestInfo(suggestion)
                        returnResult(place)
                    },
                    onSuggestionClicked = { suggestion -> fetchPlaceDetails(suggestion) },
                    onQueryChanged = { query -> viewModel.search(suggestionLocation = query) },
                    onCurrentLocationClicked = { requestCurrentLocation() },
                    onBackClicked = { finish() },
                    onClearClicked = { viewModel.search() })
            }
        }
    }

    /**
     * Fetch the location details for a given location suggestion
     *
     * @param location The location suggestion
     */
    private fun fetchPlaceDetails(location: LocationSuggestion) {
        // A suggestion with a null id is ignored: nothing is returned and the activity stays open.
        if (location.id != null) {
            // Look up the place by its id
            geoDataClient.getPlaceById(location.id).addOnSuccessListener { placeBufferResponse ->
                val place = Place.placeWithGooglePlaceType(placeBufferResponse[0])
                // The first entry of the place buffer becomes the result, which finishes the
                // activity.
                this@TransitLocationSuggestionsActivity.returnResult(place)
            }.addOnFailureListener { e ->
                Logger.error(e, StringDecoder.decode("wUjC"))
                // On failure the error is logged and a short toast is shown, but the activity
                // stays open so the user can choose again.
                Toast.makeText(this, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Exit activity and return location info
     *
     * @param place the selected place
     */
    private fun returnResult(place: Place) {
        val data = Intent()
        // The location type goes back unchanged from launch, along with the place name and
        // coordinates, each under its own decoded key that the caller has to read with the same
        // keys.
        data.putExtra(StringDecoder.decode("wUjJ"), locationType)
        data.putExtra(StringDecoder.decode("wUjZ"), place.name)
        data.putExtra(StringDecoder.decode("wUjF"), place.latLng)
        setResult(Activity.RESULT_OK, data)
        // Finishing right after setResult delivers RESULT_OK, whereas onBackClicked finishes with
        // no result set, so the caller gets a canceled result.
        finish()
    }

    override   fun onLocationPermissionGranted() {
        presenter.onLocationPermissionGranted()
    }

    override   fun requestCurrentLocation() {
        presenter.requestCurrentLocation()
    }

    override   fun onLocationPermissionDenied() {
        presenter.onLocationPermissionDenied()
    }

    override   fun onCurrentLocationResolved(place: Place) {
        presenter.onCurrentLocationResolved(place)
    }

    override   fun <T : LifecycleHost> initLocationPicker(
        lifecycleOwner: T,
        locationPermissionRationale: String,
        currentLocationCallback: ((Place) -> Unit)?
    ) {
        presenter.initLocationPicker(lifecycleOwner, locationPermissionRationale, currentLocationCallback)
    }

    override   fun showLocationPermissionRationale() {
        presenter.showLocationPermissionRationale()
    }

    override   fun onLocationServicesDisabled() {
        // Unlike the other picker methods, this does not go through the presenter; it navigates to
        // a decoded destination instead.
        getNavigator().navigateTo(StringDecoder.decode("wUjx"))
    }

    override   fun stopLocationUpdates() {
        presenter.stopLocationUpdates()
    }

    override   fun isLocationPermissionGranted(): Boolean {
        return presenter.isLocationPermissionGranted()
    }

    override   fun setLocationPermissionRationale(rationale: String) {
        // These two setters write the presenter's fields directly rather than calling presenter
        // methods.
        presenter.rationale = rationale
    }

    override   fun setCurrentLocationCallback(callback: (Place) -> Unit) {
        presenter.callback = callback
    }

    public override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads, so a recreated activity keeps the type it was
        // launched with.
        outState.putSerializable(StringDecoder.decode("wUjU8"), locationType)
    }

    override   fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Even this variant stores the type in outState, not in the persistable bundle.
        outState.putSerializable(StringDecoder.decode("wUjU8"), locationType)
    }

    companion object {
        /**
         * Creates a new Intent.
         *
         * @return a new intent for TransitLocationSuggestionsActivity
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            locationType: LocationType
        ): Intent {
            val intent = Intent(context, TransitLocationSuggestionsActivity::class.java)
            // The key must match the one onCreate reads from the intent, or the type falls back to
            // DEFAULT.
            intent.putExtra(StringDecoder.decode("wUjU8"), locationType)
            return intent
        }
    }
}
