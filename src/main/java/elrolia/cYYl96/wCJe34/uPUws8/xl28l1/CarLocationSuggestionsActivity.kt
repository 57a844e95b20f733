/*
 * Lets the user choose a pickup or drop-off location for a car search and hands the chosen Place
 * back to the calling screen as an activity result. Two mode flags come from the saved state or
 * the launching intent; they drive the view model's suggestion fetches, the placeholder text and
 * the analytics labels. Suggestions flow from the view model's live data into a Compose list. A
 * selection reaches returnPlace directly, through a Places lookup by id, or through the
 * current-location callback. Each of these sets RESULT_OK and finishes, while closing finishes
 * without setting a result.
 */
package elrolia.cYYl96.wCJe34.uPUws8.xl28l1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import guard.lifecycle.ActivityLifecycleTracker
import guard.strings.StringDecoder
import unnamed.AppTheme
import unnamed.CurrentLocationDelegate
import unnamed.CurrentLocationHandler
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.LocationPermissionHost
import unnamed.LocationSuggestionsScreen
import unnamed.LocationSuggestionsViewModel
import unnamed.Logger
import unnamed.Navigation
import unnamed.SuggestionItem
import unnamed.putParcelableExtra
import unnamed.toSuggestionItems

class CarLocationSuggestionsActivity : BaseActivity2(), CurrentLocationHandler {

    /**
     * Holds all current-location state; the handler overrides below only forward to it.
     */
    private val delegate = CurrentLocationDelegate()

    private val viewModel by viewModels<LocationSuggestionsViewModel>()

    private val binding by viewBinding(LayoutLocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)

    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var geoDataClient: GeoDataClient

    /**
     * Starts false but is always overwritten in onCreate, where a missing value falls back to
     * true.
     */
    private var isPickup = false

    private var withCurrent = false

    override fun navigationSection(): Navigation.Section = Navigation.Section.CARS

    /**
     * Each CurrentLocationHandler method forwards to the delegate, so the activity keeps no
     * location state of its own.
     */
    override fun stopLocationUpdates() = delegate.stopLocationUpdates()

    override fun requestCurrentLocation() = delegate.requestCurrentLocation()

    override fun onLocationPermissionGranted() = delegate.onLocationPermissionGranted()

    override fun onCurrentLocationFound(place: Place) = delegate.onCurrentLocationFound(place)

    override fun onLocationSettingsResolved() = delegate.onLocationSettingsResolved()

    override fun isLocationPermissionGranted() = delegate.isLocationPermissionGranted()

    override fun onLocationPermissionDenied() = delegate.onLocationPermissionDenied()

    override fun <T : LocationPermissionHost> setupCurrentLocation(
        lifecycleOwner: T,
        locationPermissionRationale: String,
        currentLocationCallback: ((Place) -> Unit)?
    ) = delegate.setupCurrentLocation(lifecycleOwner, locationPermissionRationale, currentLocationCallback)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is notified before super in every lifecycle override, so it sees each event
        // before the base class handles it.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_location_suggestions)

        // A found current location is returned at once, so the screen closes without any list
        // selection.
        setupCurrentLocation(
            this,
            getString(R.string.general_location_used_for_nearby_cars)
        ) {
            returnPlace(it)
        }

        geoDataClient = Places.getGeoDataClient(this)

        val pickupKey = StringDecoder.decode("33V3e")
        // Saved state wins over the intent. Both reads default to true, so a recreated screen
        // whose bundle lacks the key is treated as pickup.
        isPickup = savedInstanceState?.getBoolean(pickupKey, true)
            ?: intent.getBooleanExtra(pickupKey, true)

        val withCurrentKey = StringDecoder.decode("33V3D")
        // createIntent never sets this key, so screens it launches always start with withCurrent
        // true.
        withCurrent = savedInstanceState?.getBoolean(withCurrentKey, true)
            ?: intent.getBooleanExtra(withCurrentKey, true)

        // Attached before the first fetch so the handler sees the view model's first request.
        viewModelHandler().attach(viewModel)

        // The initial fetch runs with an empty query; typing later replaces the results.
        viewModel.fetchSuggestions(true, isPickup = isPickup, withCurrentLocation = withCurrent)

        setupComposeContent()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    private fun setupComposeContent() {
        binding.composeView.setContent {
            AppTheme {
                // Remembered across recompositions, so the list and its observer are created only
                // once. Each emission replaces the whole list, clearing it before adding, so stale
                // groups never stay next to new ones.
                val suggestions = remember {
                    mutableStateListOf<SuggestionItem<LocationSuggestion>>().also { items ->
                        viewModel.suggestionGroups.observe(this@CarLocationSuggestionsActivity) {
                            items.clear()
                            items.addAll(
                                it.toSuggestionItems(this@CarLocationSuggestionsActivity)
                            )
                        }
                    }
                }

                LocationSuggestionsScreen(
                    suggestions = suggestions,
                    placeHolderText = if (isPickup) {
                        getString(R.string.pick_up_location)
                    } else {
                        getString(R.string.drop_off_location)
                    },
                    shouldShowNearbySuggestion = isPickup,
                    nearbySuggestion = viewModel.nearbySuggestion,
                    customNearbySuggestion = viewModel.customNearbySuggestion,
                    onSuggestionClick = { suggestion, index ->
                        // positions are reported starting at 1
                        selectSuggestion(suggestion, index + 1)
                    },
                    onNearbySuggestionClick = {
                        onSuggestionClicked(it)
                    },
                    onTyping = {
                        viewModel.fetchSuggestions(query = it, isPickup = isPickup, withCurrentLocation = withCurrent)
                    },
                    onCurrentLocationClick = {
                        analyticsTracker().trackEvent(StringDecoder.decode("33V8"), StringDecoder.decode("33VN"))
                        requestCurrentLocation()
                    },
                    onCloseClick = {
                        closeScreen()
                    },
                    onRetryClick = { viewModel.fetchSuggestions(isPickup = isPickup, withCurrentLocation = withCurrent) }
                )
            }
        }
    }

    /**
     * The persistent-state overload writes under its own keys; onCreate never reads them.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean(StringDecoder.decode("33V3h"), isPickup)
        outState.putBoolean(StringDecoder.decode("33V3Q"), withCurrent)
    }

    /**
     * Saves the flags under the keys that onCreate reads, so a recreated screen keeps its mode.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("33V3e"), isPickup)
        outState.putBoolean(StringDecoder.decode("33V3D"), withCurrent)
    }

    private fun closeScreen() {
        if (isPickup) {
            // Closing sets no result, so the caller receives Activity.RESULT_CANCELED and no
            // place.
            analyticsTracker().trackEvent(StringDecoder.decode("33VDl"), StringDecoder.decode("33VD1"))
        } else {
            analyticsTracker().trackEvent(StringDecoder.decode("33VDr"), StringDecoder.decode("33VDB"))
        }
        finish()
    }

    /**
     * Called with the zero-based list position already shifted to one-based. For example, the
     * third row arrives as 3, and that number is appended to the event label.
     */
    private fun selectSuggestion(locationSuggestion: LocationSuggestion?, index: Int) {
        // A null suggestion is ignored without an event, and the screen stays open.
        if (locationSuggestion == null) {
            return
        }

        if (isPickup) {
            analyticsTracker().trackEvent(StringDecoder.decode("33VDH"), StringDecoder.decode("33VDy") + index)
        } else {
            analyticsTracker().trackEvent(StringDecoder.decode("33VDT"), StringDecoder.decode("33VDS") + index)
        }

        // One suggestion type does not stand for a concrete address; it maps to
        // Place.sameAsPickupPlace. Every other type is built from the suggestion's own data.
        if (locationSuggestion.type == StringDecoder.decode("33VDm")) {
            returnPlace(Place.sameAsPickupPlace())
        } else {
            returnPlace(Place.placeWithLocationSuggestInfo(locationSuggestion))
        }
    }

    /**
     * The single exit that yields a location: the place travels as a parcelable extra with
     * RESULT_OK, and finish ends the screen.
     */
    private fun returnPlace(place: Place) {
        val intent = Intent()
        intent.putParcelableExtra(StringDecoder.decode("33VDn"), place)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onSuggestionClicked(suggest: LocationSuggestion) {
        // Suggestions without an id are ignored, and nothing is returned.
        suggest.id?.let { placeId ->
            geoDataClient.getPlaceById(placeId)
                .addOnSuccessListener {
                    // Only the first place in the lookup result is returned.
                    returnPlace(Place.placeWithGooglePlaceType(it[0]))
                }.addOnFailureListener {
                    // On failure the error is logged and a toast is shown. The screen stays open,
                    // so the user can pick again.
                    Logger.error(it, StringDecoder.decode("33VD5"))
                    Toast.makeText(this, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
                }
        }
    }

    override fun trackPageView() {
        // The screen name depends on the mode, so isPickup must already be read from the intent or
        // saved state.
        if (isPickup) {
            analyticsTracker().trackScreen(StringDecoder.decode("33V3q"))
        } else {
            analyticsTracker().trackScreen(StringDecoder.decode("33V3z"))
        }
    }

    companion object {

        @JvmField
        val TAG = StringDecoder.decode("33VDR")

        /**
         * Only the pickup flag is passed. withCurrent then falls back to true in onCreate.
         */
        fun createIntent(context: Context, isPickup: Boolean): Intent {
            return Intent(context, CarLocationSuggestionsActivity::class.java).apply {
                putExtra(StringDecoder.decode("33V3e"), isPickup)
            }
        }
    }
}
