/*
 * Lets the user pick a place and returns it to the calling activity as a result. The place can be
 * the device's current location, a suggestion taken directly, or a suggestion whose id is looked
 * up through the Places GeoDataClient. onCreate wires these together in order: it registers the
 * current-location callback, creates the client, restores the location type, attaches the view
 * model and starts loading, then builds the Compose UI. Every success path ends in returnPlace,
 * which sets RESULT_OK and finishes. Host lifecycle and location callbacks are all forwarded to
 * one LocationSuggestionsDelegate.
 */
package elrolia.cYYl96.wCJe34.kMej00.cUzq51

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import protection.lifecycle.ActivityLifecycleTracker
import protection.strings.StringDecoder
import unnamed.LI3
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.LocationSuggestionsContent
import unnamed.LocationSuggestionsDelegate
import unnamed.LocationSuggestionsHost
import unnamed.LocationSuggestionsViewModel
import unnamed.LocationType
import unnamed.ScreenInfo
import unnamed.SuggestionItem
import unnamed.SuggestionScaffold
import unnamed.toItems

/**
 * Activity that handles transit location search.
 */
class TransitLocationSuggestionsActivity : BaseActivity2(), LocationSuggestionsHost {

    /**
     * Receives every LocationSuggestionsHost callback below, including retry loads and
     * current-location requests.
     */
    private val lifecycleDelegate = LocationSuggestionsDelegate()
    /**
     * Added as a lifecycle observer in onCreate so it sees this activity's lifecycle events.
     */
    private val viewModel by viewModels<LocationSuggestionsViewModel> { defaultViewModelProviderFactory }
    private val binding by viewBinding(LayoutLocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)

    /**
     * Assigned in onCreate and used only by resolveSuggestion.
     */
    private lateinit var geoDataClient: GeoDataClient
    /**
     * Echoed back unchanged in the result intent so the caller can tell which location was chosen.
     */
    private lateinit var locationType: LocationType

    override fun getScreenType() = ScreenInfo.ScreenType.LOCATION_SUGGESTIONS

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is notified before super.onCreate, and the same happens in onResume, onPause
        // and onDestroy.
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)

        // request current location
        requestCurrentLocation(this, getString(R.string.transit_msg_location_disabled)) {
            // A current-location fix ends the screen straight away with that place.
            returnPlace(it)
        }

        // setup places api
        geoDataClient = Places.getGeoDataClient(this)

        // get the location type from the intent or from the instance state
        val locationTypeKey = StringDecoder.decode("3DMDL")
        // Saved state takes priority over the launch intent whenever a bundle exists. A missing or
        // wrongly typed value falls back to DEFAULT. For example, a fresh start with no extra
        // yields DEFAULT.
        locationType = (
            if (savedInstanceState != null) {
                savedInstanceState.getSerializable(locationTypeKey) as? LocationType
            } else {
                intent.getSerializableExtra(locationTypeKey) as? LocationType
            }
        ) ?: LocationType.DEFAULT

        lifecycle.addObserver(viewModel)

        // Starts the first suggestion load with true; the UI's searchInitialData triggers a later
        // load() with no argument.
        viewModel.load(true)

        setupContent()
    }

    private fun setupContent() {
        binding.composeView.setContent {
            SuggestionScaffold {
                // remember keeps the list and its LiveData observer from being recreated on
                // recomposition. Each emission replaces the whole list with the newly mapped
                // groups.
                val items = remember {
                    mutableStateListOf<SuggestionItem<LocationSuggestion>>().also { list ->
                        viewModel.suggestionGroups.observe(this@TransitLocationSuggestionsActivity) {
                            list.clear()
                            list.addAll(it.toItems(this@TransitLocationSuggestionsActivity))
                        }
                    }
                }

                LocationSuggestionsContent(
                    items = items,
                    hint = getString(R.string.select_location),
                    shouldRequestFocusOnInputField = true,
                    searchEnabled = viewModel.searchEnabled,
                    searchText = viewModel.searchText,
                    onSearch = { item, index -> returnPlace(Place.placeWithLocationSuggestInfo(item)) },
                    onSearchTextChange = { resolveSuggestion(it) },
                    onSearchInputChange = { viewModel.load(query = it) },
                    onDetailsClick = { onRetryLoad() },
                    onCloseClick = { finish() },
                    searchInitialData = { viewModel.load() },
                )
            }
        }
    }

    private fun resolveSuggestion(item: LocationSuggestion) {
        // A suggestion with a null id is ignored: no result is returned and no error is shown.
        item.id?.let {
            geoDataClient.getPlaceById(it)
                .addOnSuccessListener { v ->
                    val place = Place.placeWithGooglePlaceType(v[0])
                    returnPlace(place)
                }.addOnFailureListener {
                    onPlaceError(it)
                }
        }
    }

    private fun onPlaceError(e: Exception) {
        // The failure is logged and briefly shown to the user, but the activity stays open so
        // another choice can be made.
        LI3.a.f(e, StringDecoder.decode("3DMDq"))
        Toast.makeText(this, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
    }

    private fun returnPlace(place: Place) {
        // The result carries the location type, the place name and its latLng, each under its own
        // decoded key.
        val intent = Intent()
        intent.putExtra(StringDecoder.decode("3DMDz"), locationType)
        intent.putExtra(StringDecoder.decode("3DMDA"), place.name)
        intent.putExtra(StringDecoder.decode("3DMDt"), place.latLng)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onRetryLoad() = lifecycleDelegate.onRetryLoad()

    override fun refreshLayout() {
        refresher.refresh(StringDecoder.decode("3DMDJ"))
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same encoded key that onCreate reads, so a recreated activity keeps
        // its location type.
        outState.putSerializable(StringDecoder.decode("3DMDL"), locationType)
    }

    /**
     * This two-argument overload also stores the location type. The saved state is read back in
     * onCreate using the key decoded there.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putSerializable(StringDecoder.decode("3DMDV"), locationType)
    }

    override fun onHostStart() {
        lifecycleDelegate.onHostStart()
    }

    override fun onHostStop() {
        lifecycleDelegate.onHostStop()
    }

    /**
     * The delegate's return value decides whether the back press counts as handled.
     */
    override fun onHostBackPressed(): Boolean = lifecycleDelegate.onHostBackPressed()

    override fun onHostRestart() {
        lifecycleDelegate.onHostRestart()
    }

    override fun onHostResumeFragments() {
        lifecycleDelegate.onHostResumeFragments()
    }

    override fun <T> requestCurrentLocation(
            lifecycleOwner: T,
            locationPermissionRationale: String,
            currentLocationCallback: ((Place) -> Unit)?,
    ) where T : LifecycleOwner {
        lifecycleDelegate.requestCurrentLocation(lifecycleOwner, locationPermissionRationale, currentLocationCallback)
    }

    override fun selectPlace(selectedPlace: Place) {
        lifecycleDelegate.selectPlace(selectedPlace)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, locationType: LocationType) =
                Intent(context, TransitLocationSuggestionsActivity::class.java).apply {
                    // The location type travels as a Serializable extra.
                    putExtra(StringDecoder.decode("3DMW"), locationType)
                }
    }
}
