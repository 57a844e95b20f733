/*
 * Lets the user pick a hotel search location and hands it back to the calling screen as an
 * activity result. onCreate wires up location handling, the place lookup client, the view model
 * and the Compose screen, then starts an initial search. View model suggestions flow into a
 * snapshot list that the screen renders. A tapped suggestion, a place lookup or a current-location
 * fix all end in returnPlaceResult, which sets RESULT_OK and finishes. locationPermissionState is
 * the Compose state the screen reads, and it is refreshed on each resume.
 */
package velreRa.p7gZk8.ztgC94.vpygb4.lZWTX5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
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
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity3
import support.strings.StringDecoder
import support.monitor.activity.ActivityLifecycleTracker
import unnamed.ActivityComponent
import unnamed.AnalyticsPage
import unnamed.LocationDelegate
import unnamed.LocationDelegateImpl
import unnamed.LocationSuggestionsBinding
import unnamed.LocationSuggestionsViewModel
import unnamed.Logger
import unnamed.ScreenScaffold
import unnamed.LocationSuggestionsScreen
import unnamed.putObjectExtra
import unnamed.toSuggestionItems

/**
 * LocationDelegate calls are forwarded to a LocationDelegateImpl instance created together with
 * the activity.
 */
class HotelLocationSuggestionsActivity : BaseActivity3(), LocationDelegate by LocationDelegateImpl() {

    private val viewModel: LocationSuggestionsViewModel by viewModels()
    /**
     * The binding is resolved against the view with id locationSuggestionsLayout, so it can only
     * be used after setContentView has run.
     */
    private val binding: LocationSuggestionsBinding by viewBinding(
        LocationSuggestionsBinding::bind,
        R.id.locationSuggestionsLayout
    )
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var geoDataClient: GeoDataClient

    /**
     * The screen observes this state, and onResume re-reads the permission so the screen updates
     * after the user returns from a prompt or from elsewhere.
     */
    var locationPermissionState: MutableState<Boolean> = mutableStateOf(false)

    override fun analyticsScreenKind(): AnalyticsPage.ScreenKind = AnalyticsPage.ScreenKind.HOTEL_LOCATION_SUGGESTIONS

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun trackLocationPermissionRequest() {
        analyticsTracker().trackPage(StringDecoder.decode("UWs"))
    }

    /**
     * Order matters here: the layout must be set before setupComposeContent touches the binding,
     * and the view model is bound to the lifecycle before the first search is issued.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)
        // When a location comes back through this delegate callback, it is returned the same way
        // as a tapped suggestion.
        initLocationHandling(this, getString(R.string.general_location_used_for_nearby_hotels)) { place: Place ->
            returnPlaceResult(place)
        }
        geoDataClient = Places.getGeoDataClient(this)
        lifecycleBinder().bind(viewModel)
        setupComposeContent()
        viewModel.search(true)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
        locationPermissionState.value = hasLocationPermission()
    }

    @Composable
    private fun screenContent() {
        ScreenScaffold {
            suggestionsContent()
        }
    }

    @Composable
    private fun suggestionsContent() {
        // The list and its observer are made once and kept across recompositions; the observer
        // replaces the whole list content on every update rather than merging.
        val items = remember {
            SnapshotStateList<LocationSuggestion>().also { list ->
                // Mirror every suggestions update into the list shown by the screen
                viewModel.suggestions.observe(this@HotelLocationSuggestionsActivity) {
                    list.clear()
                    // The !! throws if the LiveData ever emits null.
                    list.addAll(toSuggestionItems(it!!, this@HotelLocationSuggestionsActivity))
                }
            }
        }

        LocationSuggestionsScreen(
            items = items,
            title = getString(R.string.general_title_hotelSearchSuggestions),
            isSearchMode = true,
            isLocationPermissionGranted = locationPermissionState,
            showLoadingIndicator = viewModel.isLoading,
            showClearTextIcon = viewModel.showClearButton,
            onSuggestionClicked = { item, index ->
                analyticsTracker().trackEvent(
                    StringDecoder.decode("UWg"),
                    "${StringDecoder.decode("UW7")}${index + 1}"
                )
                returnPlaceResult(Place.placeWithLocationSuggestInfo(item))
            },
            onSuggestionSelected = { locationSuggestion ->
                fetchPlaceDetails(locationSuggestion)
            },
            onSearchTextChanged = { text ->
                viewModel.search(query = text)
            },
            onUseCurrentLocationClicked = {
                analyticsTracker().trackEvent(StringDecoder.decode("UWu"), StringDecoder.decode("UWO"))
                requestCurrentLocation()
            },
            onCloseClicked = {
                analyticsTracker().trackEvent(StringDecoder.decode("UWN"), StringDecoder.decode("UWf"))
                finish()
            },
            onClearSearchClicked = {
                viewModel.search()
            }
        )
    }

    /**
     * Suggestions without an id are silently ignored. On success the place is returned and the
     * screen closes. On failure the error is logged, a toast is shown and the screen stays open.
     */
    private fun fetchPlaceDetails(locationSuggestion: LocationSuggestion) {
        locationSuggestion.id?.let { placeId ->
            geoDataClient.getPlaceById(placeId)
                .addOnSuccessListener { places ->
                    val place = Place.placeWithGooglePlaceType(places.get(0))
                    returnPlaceResult(place)
                }
                .addOnFailureListener { exception ->
                    Logger.tree.error(
                        exception,
                        StringDecoder.decode("UW9")
                    )
                    Toast.makeText(this, getString(R.string.general_service_error), Toast.LENGTH_SHORT)
                        .show()
                }
        }
    }

    // Hands the selected place back to the caller and closes the screen.
    private fun returnPlaceResult(place: Place) {
        val data = Intent()
        // The caller must read the place back with the same decoded key and the matching
        // object-extra helper.
        data.putObjectExtra(StringDecoder.decode("UWY"), place)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun setupComposeContent() {
        // Compose content lives in the binding's composeView rather than replacing the activity's
        // layout.
        binding.composeView.setContent {
            screenContent()
        }
    }
}
