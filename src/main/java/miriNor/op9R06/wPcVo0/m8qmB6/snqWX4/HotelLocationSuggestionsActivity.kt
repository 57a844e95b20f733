/*
 * Shows a Compose search screen of hotel location suggestions and hands the chosen Place back to
 * the caller as an activity result. The view model loads suggestions for the typed query, and a
 * remembered list mirrors each new batch. A pick is turned into a Place in one of three ways:
 * straight from the suggestion, from a place lookup by its id, or from the current location
 * through the delegated location calls. All three end in returnPlaceResult, which sets the result
 * and closes the activity.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.snqWX4

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import com.travel.app.base.BaseActivity
import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.HotelLocationSuggestionsBinding
import unnamed.HotelLocationViewModel
import unnamed.LocationDelegate
import unnamed.LocationHelper
import unnamed.Logger
import unnamed.Scaffold
import unnamed.Screens
import unnamed.SearchScreen
import unnamed.SuggestionMapper
import unnamed.put

/**
 * Unqualified location calls such as attachLocation, requestCurrentLocation and isLocationGranted
 * are not defined in this class, so they resolve through the LocationHelper delegate.
 */
class HotelLocationSuggestionsActivity : BaseActivity(), LocationDelegate by LocationHelper() {
  private val viewModel: HotelLocationViewModel by viewModels()

  private val binding: HotelLocationSuggestionsBinding by viewBinding(HotelLocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)
  /**
   * Assigned in onCreate before the screen is composed, so a details lookup always finds it set.
   */
  lateinit var geoDataClient: GeoDataClient
  override val screenId: Screens.ScreenId
    get() = Screens.ScreenId.HOTEL_LOCATION_SUGGESTIONS
  /**
   * Compose state read by the search screen. It is refreshed on every resume, so a permission
   * granted elsewhere shows once the user comes back.
   */
  private val permissionGranted = mutableStateOf(false)

  private fun fetchPlaceDetails(location: LocationSuggestion) {
    // Holds the lookup task, not the id. A suggestion with a null id gives a null task, so nothing
    // happens: no result is returned and no toast is shown.
    val placeId = location.id?.let { id ->
      geoDataClient.getPlaceById(id)
    }
    placeId?.addOnSuccessListener { response ->
      val place = Place.placeWithGooglePlaceType(response.get(0))
      returnPlaceResult(place)
    }
      ?.addOnFailureListener { error ->
        Logger.e(error, StringDecoder.decode("EBO"))
        // On failure the activity stays open and the user can pick again.
        Toast.makeText(this@HotelLocationSuggestionsActivity, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
      }
  }

  private fun setComposeContent() {
    val view: ComposeView = binding.contentView
    val activity = this
    view.setContent {
      Scaffold {
        // The list and its observer are made once and kept across recompositions of this block.
        val list = remember {
          SnapshotStateList<LocationSuggestion>().also { shown ->
            // Replaces the shown suggestions whenever the view model publishes new ones
            activity.viewModel.suggestions.observe(activity) { suggestions ->
              shown.clear()
              shown.addAll(SuggestionMapper.map(suggestions, activity))
            }
          }
        }
        val granted = activity.permissionGranted
        val string = activity.getString(R.string.general_title_hotelSearchSuggestions)
        val isLoading = activity.viewModel.isLoading
        val hasError = activity.viewModel.hasError
        // The tracked position is one-based, so the first row (position 0) is reported as 1.
        val onSuggestionSelected = { suggestion: LocationSuggestion, position: Int ->
          activity.analytics().trackEvent(StringDecoder.decode("EBx"), StringDecoder.decode("EBk") + (position + 1))
          val place = Place.placeWithLocationSuggestInfo(suggestion)
          activity.returnPlaceResult(place)
        }
        val onFetchDetails = { suggestion: LocationSuggestion ->
          activity.fetchPlaceDetails(suggestion)
        }
        val onQueryChanged = { s: String ->
          activity.viewModel.load(query = s)
        }
        val onCurrentLocation = {
          activity.analytics().trackEvent(StringDecoder.decode("EBZ"), StringDecoder.decode("EBh"))
          activity.requestCurrentLocation()
        }
        val onClose = {
          activity.analytics().trackEvent(StringDecoder.decode("EBX"), StringDecoder.decode("EBR"))
          activity.finish()
        }
        val onReload = {
          activity.viewModel.load()
        }
        SearchScreen(list, string, true, granted, isLoading, hasError, onSuggestionSelected, onFetchDetails, onQueryChanged, onCurrentLocation, onClose, onReload)
      }
    }
  }

  private fun returnPlaceResult(place: Place) {
    val intent = Intent()
    intent.put(StringDecoder.decode("EBV"), place)
    // -1 is the value of Activity.RESULT_OK.
    setResult(-1, intent)
    finish()
  }

  public override fun injectComponent(component: ActivityComponent) {
    component.inject(this)
  }

  override fun trackScreenView() {
    analytics().trackState(StringDecoder.decode("EBa"))
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    // The lifecycle helper runs before the super call here and in onPause and onDestroy.
    ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    // The layout must be set before setComposeContent, because the binding looks up its views by
    // id inside this layout.
    setContentView(R.layout.layout_location_suggestions)
    attachLocation(this, getString(R.string.general_location_used_for_nearby_hotels)) { place -> returnPlaceResult(place) }
    geoDataClient = Places.getGeoDataClient(this)
    viewModelHandler().attach(viewModel)
    setComposeContent()
    // Starts a refreshed load with no query. Later loads come from query changes and reload.
    viewModel.load(refresh = true)
  }

  public override fun onDestroy() {
    ActivityLifecycleHelper.onActivityDestroyed(this)
    super.onDestroy()
  }

  public override fun onPause() {
    ActivityLifecycleHelper.onActivityPaused(this)
    super.onPause()
  }

  public override fun onResume() {
    ActivityLifecycleHelper.onActivityResumed(this)
    super.onResume()
    // Read after super.onResume, so a change to the permission made while paused is picked up.
    permissionGranted.value = isLocationGranted()
  }
}
