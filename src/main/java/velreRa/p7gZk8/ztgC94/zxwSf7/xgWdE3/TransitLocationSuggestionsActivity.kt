/*
 * Lets the user pick a location for a given location type and sends it back to the calling
 * activity as an activity result. Callers build the launch intent with createIntent. onCreate then
 * restores the type, starts an initial suggestions load in the view model and hosts a Compose
 * screen whose list mirrors the view model's suggestions. A pick ends the activity through
 * returnResult in one of three ways: a local suggestion converted directly, a Google place fetched
 * by id through GeoDataClient, or the device's current location found by the
 * CurrentLocationDelegate, to which the location-handling overrides forward.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.xgWdE3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import com.travel.app.base.BaseActivity
import protection.runtime.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.Analytics
import unnamed.AppTheme
import unnamed.CurrentLocationDelegate
import unnamed.CurrentLocationHandler
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.LocationRequestHost
import unnamed.LocationSuggestionsScreen
import unnamed.LocationType
import unnamed.Logger
import unnamed.TransitLocationSuggestionsViewModel
import unnamed.mapLocationSuggestions

class TransitLocationSuggestionsActivity : BaseActivity(), CurrentLocationHandler {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, locationType: LocationType): Intent {
            return Intent(context, TransitLocationSuggestionsActivity::class.java).apply {
                putExtra(StringDecoder.decode("qU2Ug"), locationType)
            }
        }
    }

    /**
     * Binds lazily to the view with id locationSuggestionsLayout, so it can only be read after
     * setContentView in onCreate has inflated that layout.
     */
    private val viewBinding: LayoutLocationSuggestionsBinding by viewBinding(
        LayoutLocationSuggestionsBinding::bind,
        R.id.locationSuggestionsLayout
    )

    private val viewModel: TransitLocationSuggestionsViewModel by viewModels()

    /**
     * Holds the current-location logic. The location overrides at the end of the class pass each
     * call to it unchanged.
     */
    private val presenter = CurrentLocationDelegate()

    private lateinit var geoDataClient: GeoDataClient
    /**
     * Set once in onCreate and echoed back in every result, so returnResult must not run before
     * onCreate assigns it.
     */
    private lateinit var locationType: LocationType

    /**
     * A suggestion without an id is ignored: no request is made, and neither a result nor an error
     * message follows. On success, the first returned place is converted and returned. On failure,
     * the error is logged and a short toast is shown, and the activity stays open so the user can
     * pick again.
     */
    private fun fetchPlaceDetails(location: LocationSuggestion) {
        if (location.id != null) {
            geoDataClient.getPlaceById(location.id).addOnSuccessListener { response ->
                val resultPlace = Place.placeWithGooglePlaceType(response[0])

                returnResult(resultPlace)
            }.addOnFailureListener { exception ->
                Logger.error(exception, StringDecoder.decode("qU2M"))
                Toast.makeText(this, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Packs the location type, place name and coordinates into the result intent, marks the result
     * OK and finishes, so every selection path ends the activity here.
     */
    private fun returnResult(place: Place) {
        val intent = Intent().apply {
            putExtra(StringDecoder.decode("qU2R"), locationType)
            putExtra(StringDecoder.decode("qU2H"), place.name)
            putExtra(StringDecoder.decode("qU2J"), place.latLng)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @Composable
    private fun composeRoot() {
        AppTheme(
            content = { composeScreen() }
        )
    }

    @Composable
    private fun composeScreen() {
        // The list is filled only by the observer below, which replaces its whole contents on each
        // emission rather than merging. It and its observer are remembered, so a recomposition
        // adds no further observer.
        val locationSuggestions = remember {
            SnapshotStateList<LocationSuggestion>().also { list ->
                viewModel.suggestions.observe(this) { data ->
                    list.clear()
                    list.addAll(mapLocationSuggestions(data, this))
                }
            }
        }

        // Local suggestions are converted without a network call, while Google places go through
        // fetchPlaceDetails. A query change reloads with that query, and refresh reloads with no
        // arguments.
        LocationSuggestionsScreen(
            locationSuggestions = locationSuggestions,
            formTitle = getString(R.string.select_location),
            enableLocation = true,
            isLoading = viewModel.isLoading,
            showGpsSignal = viewModel.showGpsSignal,
            locationSelected = { suggestion, _ ->
                returnResult(Place.placeWithLocationSuggestInfo(suggestion))
            },
            googlePlaceSelected = { suggestion -> fetchPlaceDetails(suggestion) },
            onQueryChanged = { query -> viewModel.loadSuggestions(query = query) },
            onUseCurrentLocation = { requestCurrentLocation() },
            onBack = { finish() },
            onRefresh = { viewModel.loadSuggestions() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is notified before the superclass call, here and in onPause,
        // onResume and onDestroy.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Must come before the first use of viewBinding, which looks up a view inside this layout.
        setContentView(R.layout.layout_location_suggestions)

        // A place found for the current location is returned exactly like a picked suggestion.
        setupCurrentLocation(this, getString(R.string.transit_msg_location_disabled)) { queryResult ->
            returnResult(queryResult)
        }

        geoDataClient = Places.getGeoDataClient(this)

        // A saved state takes precedence over the launching intent
        val locationTypeKey = StringDecoder.decode("qU2K")
        val restoredType = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(locationTypeKey) as? LocationType
        } else {
            intent.getSerializableExtra(locationTypeKey) as? LocationType
        }
        // A missing value, or one that is not a LocationType, falls back to DEFAULT.
        locationType = restoredType ?: LocationType.DEFAULT

        viewModelBinder().bind(viewModel)

        // Marks this first load as the initial query. Later loads come from the screen's query and
        // refresh callbacks.
        viewModel.loadSuggestions(isInitialQuery = true)

        viewBinding.composeView.setContent {
            composeRoot()
        }
    }

    override fun analyticsPage(): Analytics.Page = Analytics.Page.PLACE_SEARCH

    override fun trackPageView() {
        analytics().trackPage(StringDecoder.decode("qU2D"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under a key decoded from the same input that onCreate reads, so a recreated
        // activity keeps its type instead of rereading the intent.
        outState.putSerializable(StringDecoder.decode("qU2K"), locationType)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putSerializable(StringDecoder.decode("qU24"), locationType)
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
    }

    override fun requestCurrentLocation() {
        presenter.requestCurrentLocation()
    }

    override fun onLocationPermissionGranted() {
        presenter.onLocationPermissionGranted()
    }

    override fun <T : LocationRequestHost> setupCurrentLocation(
        lifecycleOwner: T,
        locationPermissionRationale: String,
        currentLocationCallback: ((Place) -> Unit)?
    ) {
        presenter.setupCurrentLocation(lifecycleOwner, locationPermissionRationale, currentLocationCallback)
    }

    override fun onLocationSettingsDeclined() {
        presenter.onLocationSettingsDeclined()
    }

    override fun onLocationPermissionDenied() {
        presenter.onLocationPermissionDenied()
    }

    override fun setCurrentLocationCallback(callback: (Place) -> Unit) {
        presenter.setCurrentLocationCallback(callback)
    }

    override fun onCurrentLocationFound(place: Place) {
        presenter.onCurrentLocationFound(place)
    }

    override fun setLocationPermissionRationale(rationale: String) {
        presenter.setLocationPermissionRationale(rationale)
    }

    override fun hasLocationPermission(): Boolean {
        return presenter.hasLocationPermission()
    }

    override fun onLocationSettingsEnabled() {
        presenter.onLocationSettingsEnabled()
    }

}
