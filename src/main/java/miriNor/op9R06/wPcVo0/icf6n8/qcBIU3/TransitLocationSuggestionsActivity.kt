/*
 * Shows a list of location suggestions for a transit location type and returns the one the user
 * picks to the caller as an activity result. onCreate resolves the location type, binds the view
 * model, asks it for suggestions based on the current location, and hosts a Compose screen. The
 * Compose screen fills a snapshot list from the view model's LiveData and sends user events back
 * to the activity's public methods. A pick ends in returnPlace, which sets RESULT_OK and finishes.
 * The place may be built from the suggestion, fetched by id from GeoDataClient, or come from the
 * permission helper's current-location callback.
 */
package miriNor.op9R06.wPcVo0.icf6n8.qcBIU3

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
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.PlaceBufferResponse
import com.google.android.libraries.places.compat.Places
import guard.lifecycle.ActivityLifecycleHelper
import guard.strings.StringDecoder
import unnamed.AppLogger
import unnamed.AppTheme
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.LocationPermissionDelegate
import unnamed.LocationPermissionHandler
import unnamed.LocationSuggestionsScreen
import unnamed.LocationSuggestionsViewModel
import unnamed.PermissionLifecycleOwner
import unnamed.ScreenTracking
import unnamed.TransitLocationType
import unnamed.toDisplaySuggestions

@Suppress("MemberVisibilityCanBePrivate", "FunctionName", "FunctionName")
class TransitLocationSuggestionsActivity : BaseActivity2(), LocationPermissionHandler {
	/**
	 * Set in onCreate. fetchPlace reads it, so place lookups must not run before onCreate.
	 */
	private lateinit var geoDataClient: GeoDataClient
	/**
	 * Resolved once in onCreate, falling back to DEFAULT. It is saved across recreation and copied
	 * into every result intent, so the caller can tell which location was chosen.
	 */
	private lateinit var locationType: TransitLocationType
	/**
	 * Every LocationPermissionHandler method of this activity forwards to this one instance, so
	 * its state lives here and not in the activity.
	 */
	private val locationPermissionHelper: LocationPermissionDelegate = LocationPermissionDelegate()

	private val viewModel: LocationSuggestionsViewModel by viewModels()

	/**
	 * Looks up the view with id locationSuggestionsLayout, so it can only be read after
	 * setContentView has run.
	 */
	private val binding: LayoutLocationSuggestionsBinding by viewBinding(
		LayoutLocationSuggestionsBinding::bind,
		R.id.locationSuggestionsLayout
	)

	companion object {
		// Builds the intent that opens this screen for the given location type
		@JvmStatic
		fun createIntent(context: Context, locationType: TransitLocationType): Intent {
			return Intent(context, TransitLocationSuggestionsActivity::class.java).apply {
				putExtra(StringDecoder.decode("rDAv"), locationType)
			}
		}
	}

	//region Activity Lifecycle
	override fun onCreate(savedInstanceState: Bundle?) {
		// Runs before super.onCreate, so the helper sees the activity before the base class sets
		// anything up.
		ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
		super.onCreate(savedInstanceState)

		// Must come before setupComposeView, because the binding needs this layout in place to
		// find composeView.
		setContentView(R.layout.layout_location_suggestions)

		// Location permission helper
		this.initLocationPermission(
			lifecycleOwner = this,
			locationPermissionRationale = this.getString(R.string.transit_msg_location_disabled),
			currentLocationCallback = { place ->
				returnPlace(place)
			}
		)

		geoDataClient = Places.getGeoDataClient(this)

		// Read locationType from savedInstanceState if present, otherwise from the intent
		val param = StringDecoder.decode("rDAEH")
		// A bundle wins whenever one exists. A missing key or a value of another type makes the
		// safe cast yield null, which falls through to DEFAULT.
		locationType = when {
			savedInstanceState != null -> savedInstanceState.getSerializable(param) as? TransitLocationType
			else -> intent.getSerializableExtra(param) as? TransitLocationType
		} ?: TransitLocationType.DEFAULT

		// Binding before the first load means the initial suggestions request goes through the
		// bound view model.
		getViewModelBinder().bind(viewModel)
		viewModel.loadSuggestions(useCurrentLocation = true)

		setupComposeView()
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

	override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
		super.onSaveInstanceState(outState, outPersistentState)

		// The framework calls this two-argument overload just for activities with a persistable
		// mode; the one-argument overload below writes locationType under the key onCreate reads.
		outState.putSerializable(StringDecoder.decode("rDAEI"), locationType)
	}

	/**
	 * Runs on every save, unlike the persistable overload, so this is the path that carries
	 * locationType through recreation.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable(StringDecoder.decode("rDAEH"), locationType)
	}
	//endregion

	//region Communication with Compose
	// events sent from the Compose UI

	fun refreshSuggestions() {
		// The answer arrives through the currentLocationCallback given in onCreate, which calls
		// returnPlace. A successful refresh therefore closes the screen with that place.
		requestCurrentLocation()
	}

	fun finishWithCancel() {
		// No result is set, so the caller gets RESULT_CANCELED.
		finish()
	}

	/**
	 * Uses the default arguments, so neither the search text nor the current-location flag from
	 * other calls is passed on.
	 */
	fun clearSearchAndRefresh() {
		viewModel.loadSuggestions()
	}

	fun clearAndUpdate(listToReplace: SnapshotStateList<LocationSuggestion>, suggestionsUpdate: List<LocationSuggestion>) {
		// Clearing and refilling the same snapshot list lets Compose recompose from it without a
		// new list instance. Each LiveData emission replaces the whole contents.
		listToReplace.clear()
		listToReplace.addAll(suggestionsUpdate.toDisplaySuggestions(this))
	}

	fun selectSuggestion(suggestion: LocationSuggestion, srcSectionIndex: Int) {
		// Builds the place from the data the suggestion already carries, with no network lookup.
		val place: Place = Place.placeWithLocationSuggestInfo(suggestion)
		returnPlace(place)
	}

	fun resolveSuggestion(suggestion: LocationSuggestion) {
		// Used for suggestions that must be resolved by id through GeoDataClient before they can
		// be returned.
		this.fetchPlace(suggestion)
	}

	fun searchText(searchText: String) {
		viewModel.loadSuggestions(search = searchText)
	}

	/**
	 * Only logs and shows a toast. The screen stays open so the user can pick again.
	 */
	fun showError(e: Exception) {
		AppLogger.error(e, StringDecoder.decode("rDAE9"))
		Toast.makeText(this, this.getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
	}
	//endregion

	//region Private methods
	private fun fetchPlace(location: LocationSuggestion) {
		// A suggestion with a null id is dropped silently: no lookup, no result, no error.
		location.id?.let {
			geoDataClient.getPlaceById(it)
				.addOnSuccessListener { response: PlaceBufferResponse ->
					val place = com.dravavo.app.entity.Place.placeWithGooglePlaceType(response[0])
					returnPlace(place)
				}
				.addOnFailureListener { error: Exception -> showError(error) }
		}
	}

	private fun returnPlace(place: com.dravavo.app.entity.Place) {
		// Carries the type, the place name and its coordinates under three separate keys.
		val returnIntent = Intent().apply {
			putExtra(StringDecoder.decode("rDAEw"), locationType)
			putExtra(StringDecoder.decode("rDAEp"), place.name)
			putExtra(StringDecoder.decode("rDAEn"), place.latLng)
		}
		setResult(Activity.RESULT_OK, returnIntent)
		finish()
	}

	private fun setupComposeView() {
		// The activity passes itself in, so every Compose event ends up in one of its public
		// methods.
		binding.composeView.setContent {
			Content(this)
		}
	}

	// endregion

	override val currentScreen: ScreenTracking.Screen
		get() = ScreenTracking.Screen.TRANSIT_LOCATION_SUGGESTIONS

	override fun trackScreenView() {
		// Reports a fixed page name to the analytics from the base class.
		getAnalytics().trackPage(StringDecoder.decode("rDAES"))
	}

	//region Location permission, forwarded to the helper
	override fun <T : PermissionLifecycleOwner> initLocationPermission(
		lifecycleOwner: T,
		locationPermissionRationale: String,
		currentLocationCallback: ((Place) -> Unit)?
	) {
		locationPermissionHelper.initLocationPermission(lifecycleOwner, locationPermissionRationale, currentLocationCallback)
	}

	override fun requestLocationPermission() {
		locationPermissionHelper.requestLocationPermission()
	}

	override fun requestCurrentLocation() {
		locationPermissionHelper.requestCurrentLocation()
	}

	override fun startLocationUpdates() {
		locationPermissionHelper.startLocationUpdates()
	}

	override fun stopLocationUpdates() {
		locationPermissionHelper.stopLocationUpdates()
	}

	override fun onLocationPermissionDenied() {
		locationPermissionHelper.onLocationPermissionDenied()
	}

	override fun hasLocationPermission(): Boolean {
		return locationPermissionHelper.hasLocationPermission()
	}

	override fun onCurrentLocationReceived(place: Place) {
		locationPermissionHelper.onCurrentLocationReceived(place)
	}
	//endregion

	@Composable
	fun Content(
		activity: TransitLocationSuggestionsActivity,
	) {
		// Wraps the screen in the app theme so every child composable shares its styling.
		AppTheme {
			SuggestionsContent(activity)
		}
	}

	//region Composables

	@Composable
	fun SuggestionsContent(activity: TransitLocationSuggestionsActivity) {

		// Remembered, so the observer key stays the same and observe() keeps a single observer.
		val transitSuggestions = remember { SnapshotStateList<LocationSuggestion>() }

		// UI observing the models exposed from the activity's viewmodel
		activity.viewModel.suggestions.observe(activity, remember(transitSuggestions, activity) {
			// Every emission replaces the contents of transitSuggestions through clearAndUpdate.
			Observer<List<LocationSuggestion>> { suggestionsUpdate ->
				activity.clearAndUpdate(
					transitSuggestions,
					suggestionsUpdate
				)
			}
		})

		// load the localized name of the header title
		val headerTitle: String = activity.getString(R.string.select_location)
		
		// State comes from the viewModel, events are handled in the activity
		LocationSuggestionsScreen(
			sections = transitSuggestions,
			headerTitle = headerTitle,
			showHeader = true,
			showSearchButton = activity.viewModel.showSearchButton,
			showProgressBar = activity.viewModel.showProgressBar,
			onSuggestionSelected = remember(activity) {
				{ suggestion, srcSectionIndex ->
					activity.selectSuggestion(suggestion, srcSectionIndex)
				}
			},
		    onResolveSuggestion = remember(activity) {
		    	{ location ->
		    		activity.resolveSuggestion(location)
		    	}
		    },
			onSearchText = remember(activity) {
				{ searchText ->
					activity.searchText(searchText)
				}
			},
			onRefresh = remember(activity) {
				{
					// Keyed on activity, so each callback keeps the same lambda across
					// recompositions and LocationSuggestionsScreen is not handed a changed
					// parameter each time.
					activity.refreshSuggestions()
				}
			},
			onGoBack = remember(activity) {
				{
					activity.finishWithCancel()
				}
			},
			onClearSearch = remember(activity) {
				{
					activity.clearSearchAndRefresh()
				}
			})
	}
	//endregion
}
