/*
 * Lets the user pick a pickup or drop-off location from a list of suggestions and returns the
 * chosen Place to the caller as the activity result. onCreate sets the pickup and current-location
 * flags from the intent or from saved state. It then registers the view model and asks it for a
 * first load. setupContent renders a Compose screen whose list mirrors the view model's observed
 * suggestions. A selection reaches returnPlace directly from the suggestion, from a Places lookup
 * by id, or from the current-location callback given to the delegated permission logic.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.gef053

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.PlaceBufferResponse
import com.google.android.libraries.places.compat.Places

import protection.lifecycle.hooks.ActivityLifecycleHelper
import protection.strings.StringDecoder

import unnamed.DefaultLocationPermissionLogic
import unnamed.LifecycleProvider
import unnamed.LocationPermissionLogic
import unnamed.LocationSuggestionViewModel
import unnamed.LocationSuggestionsBinding
import unnamed.LocationSuggestionsScreen
import unnamed.Logger
import unnamed.ScreenContainer
import unnamed.ScreenTypes
import unnamed.mapSuggestions
import unnamed.putObjectExtra

import com.travel.app.base.BaseActivity

/**
 * Implements LocationPermissionLogic by forwarding each interface method to locationHelper, so the
 * permission rationale and current-location callback are stored in that one object rather than in
 * the activity.
 */
class CarLocationSuggestionsActivity : BaseActivity(), LocationPermissionLogic {

    /**
     * Bound lazily to the view with id locationSuggestionsLayout, so it can only be used after
     * setContentView in onCreate.
     */
    val binding: LocationSuggestionsBinding by viewBinding(
        LocationSuggestionsBinding::bind,
        R.id.locationSuggestionsLayout
    )
    /**
     * Scoped to this activity; onCreate registers it with the lifecycle registry before asking for
     * the first load.
     */
    val viewModel: LocationSuggestionViewModel by viewModels()
    /**
     * Starts as false but onCreate always overwrites it, and a missing extra or saved value yields
     * true.
     */
    private var isPickup = false
    private var allowCurrentLocation = false
    /**
     * Assigned in onCreate; resolvePlaceId depends on it being set.
     */
    private lateinit var geoDataClient: GeoDataClient
    private val locationHelper = DefaultLocationPermissionLogic()

    override fun updateLocationPermissionRationale(rationale: String) {
        locationHelper.locationPermissionRationale = rationale
    }

    override fun screenType(): ScreenTypes.Type = ScreenTypes.Type.LOCATION

    override fun hasLocationPermission(): Boolean {
        return locationHelper.hasLocationPermission()
    }

    override fun stopLocationUpdates() {
        locationHelper.stopLocationUpdates()
    }

    override fun requestCurrentLocation() {
        locationHelper.requestCurrentLocation()
    }

    override fun showPermissionRationale() {
        locationHelper.showPermissionRationale()
    }

    override fun onPermissionDenied() {
        locationHelper.onPermissionDenied()
    }

    override fun updateCurrentLocationCallback(callback: (Place) -> Unit) {
        locationHelper.currentLocationCallback = callback
    }

    override fun onPermissionGranted() {
        locationHelper.onPermissionGranted()
    }

    override fun onCurrentLocationFound(place: Place) {
        locationHelper.onCurrentLocationFound(place)
    }

    override fun <T : LifecycleProvider> setUpLocationPermission(
        lifecycleOwner: T,
        locationPermissionRationale: String,
        currentLocationCallback: ((Place) -> Unit)?
    ) {
        locationHelper.setUpLocationPermission(lifecycleOwner, locationPermissionRationale, currentLocationCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)
        // The callback sends any found current location straight to returnPlace, so a location fix
        // closes the screen the same way a picked suggestion does.
        setUpLocationPermission(
            this,
            getString(R.string.general_location_used_for_nearby_cars)
        ) { place ->
            returnPlace(place)
        }
        geoDataClient = Places.getGeoDataClient(this)
        // A fresh launch reads the intent and a recreation reads the bundle written by
        // onSaveInstanceState; in both cases an absent value becomes true.
        isPickup = if (savedInstanceState == null) {
            intent.getBooleanExtra(StringDecoder.decode("mKfMT"), true)
        } else {
            savedInstanceState.getBoolean(StringDecoder.decode("mKfMT"), true)
        }
        allowCurrentLocation = if (savedInstanceState == null) {
            intent.getBooleanExtra(StringDecoder.decode("mKfMB"), true)
        } else {
            savedInstanceState.getBoolean(StringDecoder.decode("mKfMB"), true)
        }
        lifecycleRegistry().register(viewModel)
        // isInitialLoad is passed only here; later loads from a search or a clear leave it out.
        viewModel.loadSuggestions(
            isInitialLoad = true,
            isPickup = isPickup,
            allowCurrent = allowCurrentLocation
        )
        // setupContent reads isPickup and allowCurrentLocation, so it runs after both flags are
        // set above.
        setupContent()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Adds both flags to outState after the superclass has stored its own state.
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean(StringDecoder.decode("mKfmM"), isPickup)
        outState.putBoolean(StringDecoder.decode("mKfmm"), allowCurrentLocation)
    }

    /**
     * Saves the flags under the keys that onCreate reads, so a recreated screen keeps its mode.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("mKfMT"), isPickup)
        outState.putBoolean(StringDecoder.decode("mKfMB"), allowCurrentLocation)
    }

    override fun onDestroy() {
        // Each lifecycle override calls ActivityLifecycleHelper before the superclass method, the
        // same order used in onCreate.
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

    fun setupContent() {
        binding.composeView.setContent {
            ScreenContainer {
                // The list and its observer are remembered, so they are made once, and each
                // observed result replaces its whole contents rather than appending. The result is
                // asserted non-null.
                val sourceSuggestions = remember {
                    SnapshotStateList<LocationSuggestion>().also { items ->
                        viewModel.suggestions.observe(this@CarLocationSuggestionsActivity) { result ->
                            items.clear()
                            items.addAll(
                                mapSuggestions(result!!, this@CarLocationSuggestionsActivity)
                            )
                        }
                    }
                }
                // The current-location row follows isPickup, while allowCurrentLocation only goes
                // to the view model's loads.
                LocationSuggestionsScreen(
                    suggestions = sourceSuggestions,
                    searchHint = if (isPickup) {
                        getString(R.string.pick_up_location)
                    } else {
                        getString(R.string.drop_off_location)
                    },
                    showCurrentLocation = isPickup,
                    isLoadingCurrentLocation = viewModel.isLoadingCurrentLocation,
                    isLoadingName = viewModel.isLoadingName,
                    onSuggestionSelected = { location: LocationSuggestion, index: Int ->
                        // Tracked positions are 1-based
                        onSuggestionChosen(location, index + 1)
                    },
                    onLocationChosen = { location: LocationSuggestion ->
                        resolvePlaceId(location)
                    },
                    onQuerySearched = { query: String ->
                        viewModel.loadSuggestions(
                            query = query,
                            isPickup = isPickup,
                            allowCurrent = allowCurrentLocation
                        )
                    },
                    onCurrentLocationSelected = {
                        tracker().track(StringDecoder.decode("mKfMZ"), StringDecoder.decode("mKfMq"))
                        requestCurrentLocation()
                    },
                    onCancel = {
                        finishWithTracking()
                    },
                    onClearClicked = {
                        viewModel.loadSuggestions(
                            isPickup = isPickup,
                            allowCurrent = allowCurrentLocation
                        )
                    }
                )
            }
        }
    }

    /**
     * Null selections are ignored. The tracked label is a mode-specific prefix plus the 1-based
     * position, so the third row (list index 2) is sent with 3. A suggestion whose type equals one
     * fixed value becomes Place.sameAsPickupPlace(); any other type is converted from the
     * suggestion's own data.
     */
    fun onSuggestionChosen(location: LocationSuggestion?, index: Int) {
        if (location != null) {
            if (isPickup) {
                tracker().track(StringDecoder.decode("mKfMk"), "${StringDecoder.decode("mKfMg")}$index")
            } else {
                tracker().track(StringDecoder.decode("mKfMY"), "${StringDecoder.decode("mKfMo")}$index")
            }
            // Comparison is exact string equality on the suggestion type.
            if (location.type == StringDecoder.decode("mKfM8")) {
                val pickUpLocation = Place.sameAsPickupPlace()
                returnPlace(pickUpLocation)
            } else {
                val cleanedLocation = Place.placeWithLocationSuggestInfo(location)
                returnPlace(cleanedLocation)
            }
        }
    }

    /**
     * Every successful path ends here, so the caller always finds the place under this one extra
     * key, no matter how it was chosen.
     */
    fun returnPlace(place: Place) {
        setResult(RESULT_OK, Intent().apply {
            putObjectExtra(StringDecoder.decode("mKfMl"), place)
        })
        finish()
    }

    /**
     * A suggestion without an id does nothing. On success only the first entry of the response is
     * turned into a Place. On failure the error is logged and a short toast is shown, and the
     * screen stays open for another choice.
     */
    fun resolvePlaceId(location: LocationSuggestion) {
        location.id?.let {
            geoDataClient.getPlaceById(it)
                .addOnSuccessListener { response: PlaceBufferResponse ->
                    val cleanedLocation = Place.placeWithGooglePlaceType(response[0])
                    returnPlace(cleanedLocation)
                }
                .addOnFailureListener { exception: Exception ->
                    Logger.e(
                        throwable = exception,
                        message = StringDecoder.decode("mKfMN")
                    )
                    Toast.makeText(
                        this, getString(R.string.general_service_error), Toast.LENGTH_SHORT
                    ).show()
                }
        }
    }

    /**
     * Reports one of two screen names, chosen by isPickup.
     */
    override fun trackScreenView() {
        if (isPickup) {
            tracker().trackScreen(StringDecoder.decode("mKfMj"))
        } else {
            tracker().trackScreen(StringDecoder.decode("mKfMh"))
        }
    }

    /**
     * Sends the cancel event for the current mode and then finishes without calling setResult, so
     * the caller receives the default canceled result.
     */
    public fun finishWithTracking() {
        if (isPickup) {
            tracker().track(StringDecoder.decode("mKfME"), StringDecoder.decode("mKfMp"))
        } else {
            tracker().track(StringDecoder.decode("mKfMV"), StringDecoder.decode("mKfMt"))
        }
        finish()
    }

    companion object IntentFactory {
        @JvmField
        val TAG: String = StringDecoder.decode("mKfM7")

        /**
         * Builds an explicit intent that carries only the pickup flag. No current-location extra
         * is set, so onCreate's read of that flag falls back to true.
         */
        fun newIntent(context: Context, pickup: Boolean): Intent {
            return Intent(context, CarLocationSuggestionsActivity::class.java).apply {
                putExtra(StringDecoder.decode("mKfMc"), pickup)
            }
        }
    }
}
