/*
 * Shows hotel location suggestions in a Compose screen hosted inside a view-binding layout, and
 * returns the place the user picks to the calling screen. In onCreate it sets up the
 * current-location helper and the GeoDataClient, registers the view model, builds the content, and
 * starts the first search. A place can come from three paths: tapping an item builds a Place
 * directly from the suggestion, selecting a suggestion looks it up by id through the
 * GeoDataClient, and the current-location callback supplies one. Each path ends in
 * returnPlaceResult, which sets RESULT_OK and finishes the activity.
 */
package app.mobile.android.hotel.search

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.PlaceBufferResponse
import com.google.android.libraries.places.compat.Places
import com.travel.app.base.BaseActivity
import runtime.hooks.activity.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.HotelLocationSuggestionsBinding
import unnamed.HotelSuggestionsViewModel
import unnamed.IntentExtras
import unnamed.LocationPresenterImpl
import unnamed.Logger
import unnamed.ScreenTracking
import unnamed.SearchLocationView
import unnamed.SearchTitleBar
import unnamed.SuggestionMapper
import unnamed.SuggestionTypeWrapper

/**
 * SearchLocationView calls such as initCurrentLocation and requestCurrentLocation are forwarded to
 * a LocationPresenterImpl instance created with the activity.
 */
class HotelLocationSuggestionsActivity :
    BaseActivity(),
    SearchLocationView by LocationPresenterImpl() {

    private val viewModel: HotelSuggestionsViewModel by viewModels()
    private val binding: HotelLocationSuggestionsBinding by viewBinding(
        HotelLocationSuggestionsBinding::bind,
        R.id.locationSuggestionsLayout
    )
    /**
     * This is Compose state, so SearchTitleBar recomposes whenever onResume writes a new value.
     */
    private val locationPermissionGranted = mutableStateOf(false)
    /**
     * This is only assigned in onCreate, so fetchPlaceById must not run before onCreate.
     */
    private lateinit var geoDataClient: GeoDataClient

    override fun getScreen(): ScreenTracking.Screen = ScreenTracking.Screen.HOTEL_LOCATION_SUGGESTIONS

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout must be set before setupContent reads the binding, because the binding is
        // looked up by the locationSuggestionsLayout id.
        setContentView(R.layout.layout_location_suggestions)
        // When the presenter resolves the current location, it goes down the same result path as
        // any other pick.
        initCurrentLocation(this, getString(R.string.general_location_used_for_nearby_hotels)) {
            onPlaceSelected(it)
        }
        geoDataClient = Places.getGeoDataClient(this)

        getViewModelRegistry().register(viewModel)
        setupContent()

        // The first search starts only after the content and its observer exist.
        viewModel.search(true)
    }

    override fun recordScreenView() {
        getAnalyticsManager().trackScreen(StringDecoder.decode("UIU9"))
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
        // The permission is re-checked on every resume, so a grant made while the activity was in
        // the background shows up when the user returns.
        locationPermissionGranted.value = hasLocationPermission()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    private fun fetchPlaceById(suggestion: LocationSuggestion) {
        // A suggestion without an id is ignored silently: no lookup, no result and no error
        // message.
        suggestion.id?.let { id ->
            geoDataClient.getPlaceById(id).addOnSuccessListener {
                onPlaceResponse(it)
            }.addOnFailureListener {
                onFetchPlaceError(it)
            }
        }
    }

    private fun returnPlaceResult(place: Place) {
        val data = Intent()
        // The Place is stored in a fresh Intent that becomes the activity result, and finish()
        // then hands it to the caller.
        IntentExtras.putPlace(data, StringDecoder.decode("UIV"), place)
        setResult(RESULT_OK, data)
        finish()
    }

    @Composable
    private fun SuggestionsContent() {
        // Kept across recompositions; the observer refills it whenever the suggestions change.
        val suggestions = remember { mutableStateListOf<SuggestionTypeWrapper>() }
        // The observer is registered once when the content enters composition, with this activity
        // as owner, and removed when the content leaves composition.
        DisposableEffect(Unit) {
            viewModel.suggestionsLiveData.observe(this@HotelLocationSuggestionsActivity) { list ->
                suggestions.clear()
                suggestions.addAll(SuggestionMapper.map(list, this@HotelLocationSuggestionsActivity))
            }
            onDispose { viewModel.suggestionsLiveData.removeObservers(this@HotelLocationSuggestionsActivity) }
        }

        val title = getString(R.string.general_title_hotelSearchSuggestions)

        SearchTitleBar(
            suggestions,
            title,
            true,
            locationPermissionGranted,
            viewModel.loadingState,
            viewModel.errorState,
            ::onSuggestionItemClick,
            ::onSuggestionSelected,
            ::onSearchTextChanged,
            ::onCurrentLocationClicked,
            ::onCancelClicked,
            ::onRefreshClicked
        )
    }

    private fun onCurrentLocationClicked() {
        getAnalyticsManager().trackEvent(StringDecoder.decode("UIY"), StringDecoder.decode("UIk"))
        requestCurrentLocation()
    }

    private fun onCancelClicked() {
        getAnalyticsManager().trackEvent(StringDecoder.decode("UIb"), StringDecoder.decode("UIT"))
        finish()
    }

    private fun onRefreshClicked() {
        viewModel.search()
    }

    /**
     * Unlike onSuggestionSelected, this path builds the result from the suggestion's own data
     * without any network lookup.
     */
    private fun onSuggestionItemClick(suggestion: LocationSuggestion, position: Int) {
        getAnalyticsManager().trackEvent(
            StringDecoder.decode("UIu"),
            StringDecoder.decode("UIi") + (position + 1)
        )
        returnPlaceResult(Place.placeWithLocationSuggestInfo(suggestion))
    }

    private fun onSuggestionSelected(suggestion: LocationSuggestion) {
        fetchPlaceById(suggestion)
    }

    private fun onSearchTextChanged(query: String) {
        viewModel.search(query = query)
    }

    private fun onPlaceSelected(location: Place) {
        returnPlaceResult(location)
    }

    private fun onPlaceResponse(places: PlaceBufferResponse) {
        // Only the first place in the response buffer is used for the result.
        val place = places[0]
        val data = Place.placeWithGooglePlaceType(place)
        returnPlaceResult(data)
    }

    /**
     * The activity stays open after the toast, so the user can try another suggestion.
     */
    private fun onFetchPlaceError(exception: java.lang.Exception) {
        Logger.error(exception, StringDecoder.decode("UIO"))
        Toast.makeText(this, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
    }

    private fun setupContent() {
        // Reading the binding here relies on setContentView having run earlier in onCreate.
        binding.ComposeView.setContent {
            AppTheme {
                SuggestionsContent()
            }
        }
    }
}
