/*
 * Lets the user pick a transit location from a Compose list of suggestions and returns the chosen
 * place to the caller as an activity result. onCreate sets the layout, asks for the current
 * location, creates the geo data client, restores the transit location type, attaches the view
 * model to the lifecycle, starts a loading refresh and only then mounts the Compose content.
 * ContentBody copies the view model's suggestions into a snapshot list and routes each list action
 * back to the activity. Every successful path ends in setResultAndFinish, which packs the type,
 * name and coordinates into the result intent.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.eXVGD8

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
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import runtime.tracking.ActivityTracker
import runtime.strings.StringDecoder
import unnamed.AppScaffold
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.LocationSuggestionsCallbacks
import unnamed.LocationSuggestionsDelegate
import unnamed.LocationSuggestionsList
import unnamed.LocationSuggestionsViewModel
import unnamed.Logger
import unnamed.Screens.ScreenId
import unnamed.TransitLocationType
import unnamed.mapLocationSuggestions

class TransitLocationSuggestionsActivity : BaseActivity2(),
	LocationSuggestionsCallbacks by LocationSuggestionsDelegate() {
	/**
	 * Scoped to this activity through the viewModels delegate, so the same instance outlives
	 * configuration changes and holds the suggestions that ContentBody observes.
	 */
	private val viewModel: LocationSuggestionsViewModel by viewModels()

	/**
	 * Binds the view with this id inside the content view, so it must not be read before
	 * setContentView has run in onCreate.
	 */
	private val binding: LayoutLocationSuggestionsBinding by viewBinding(
		LayoutLocationSuggestionsBinding::bind,
		R.id.locationSuggestionsLayout
	)

	private lateinit var transitLocationType: TransitLocationType
	private lateinit var geoDataClient: GeoDataClient

	/**
	 * Shared exit for picked suggestions, fetched place details and the current-location result;
	 * it needs transitLocationType to have been set already.
	 */
	private fun setResultAndFinish(place: Place) {
		val data = Intent()
		data.putExtra(
			StringDecoder.decode("Wosf"),
			transitLocationType
		)
		data.putExtra(StringDecoder.decode("Wosl"), place.name)
		data.putExtra(StringDecoder.decode("WosM"), place.latLng)
		setResult(Activity.RESULT_OK, data)
		finish()
	}

	/**
	 * A suggestion without an id does nothing here: no request, no result and no message.
	 */
	private fun fetchPlaceDetails(suggestion: LocationSuggestion) {
		if (suggestion.id != null) {
			geoDataClient
				.getPlaceById(suggestion.id)
				.addOnSuccessListener {
					// Uses the first place in the lookup response and converts it with the Google
					// place type before returning it.
					val place = Place.placeWithGooglePlaceType(it[0])
					setResultAndFinish(place)
				}.addOnFailureListener {
					Logger.error(it, StringDecoder.decode("Wos4"))
					// On failure the activity stays open with a short toast, so the user can
					// choose again.
					Toast.makeText(this, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
				}
		}
	}

	/**
	 * Called last in onCreate, after the fields that the list callbacks use have been set.
	 */
	private fun setupComposeView() = with(binding) {
		composeView.setContent {
			AppScaffold {
				ContentBody(activity = this@TransitLocationSuggestionsActivity)
			}
		}
	}

	@Composable
	private fun ContentBody(activity: TransitLocationSuggestionsActivity) {
		// One list kept across recompositions; the observer below fills it.
		val suggestions = remember { SnapshotStateList<LocationSuggestion>() }

		// The observer is remembered per list and activity, so a recomposition hands observe() the
		// same observer again and no further one is added.
		activity.viewModel.suggestions.observe(activity, remember(suggestions, activity) {
			Observer<List<LocationSuggestion>?> { locationSuggestions ->
				suggestions.clear()
				// Each emission replaces the whole list; emissions must not be null, because the
				// non-null assertion throws on null.
				suggestions.addAll(mapLocationSuggestions(locationSuggestions!!, activity))
			}
		})

		val emptyText = activity.getString(R.string.select_location)
		val isLoading = activity.viewModel.isLoading
		val isRefreshing = activity.viewModel.isRefreshing

		val onSuggestionPicked: (LocationSuggestion, Int) -> Unit = remember(activity) {
			{ suggestion, index -> activity.setResultAndFinish(Place.placeWithLocationSuggestInfo(suggestion)) }
		}

		// Unlike a pick, which returns the suggestion's own data at once, a selection goes through
		// a lookup by id before it finishes.
		val onSuggestionSelected: (LocationSuggestion) -> Unit = remember(activity) {
			{ suggestion -> activity.fetchPlaceDetails(suggestion) }
		}

		// Each query change starts a refresh with that query; the retry button further down
		// refreshes with no arguments.
		val onQueryChanged: (String) -> Unit = remember(activity) {
			{ query -> activity.viewModel.refresh(query = query) }
		}

		val onCurrentLocationClick: () -> Unit = remember(activity) {
			{ activity.requestCurrentLocation() }
		}

		val onCloseClick: () -> Unit = remember(activity) {
			{ activity.finish() }
		}

		val refreshSuggestions: () -> Unit = remember(activity) {
			{ activity.viewModel.refresh() }
		}

		LocationSuggestionsList(
			items = suggestions,
			emptyText = emptyText,
			showPoiHeaders = true,
			isLoading = isLoading,
			isRefreshing = isRefreshing,
			onSuggestionPicked = onSuggestionPicked,
			onSuggestionSelected = onSuggestionSelected,
			onQueryChanged = onQueryChanged,
			onCurrentLocationClick = onCurrentLocationClick,
			onCloseClick = onCloseClick,
			onRetryClick = refreshSuggestions
		)
	}

	override fun openSettings() {
		navigator().navigate(StringDecoder.decode("WosE"))
	}

	override fun getScreenId(): ScreenId = ScreenId.TRANSIT_LOCATION_SUGGESTIONS

	override fun onCreate(savedInstanceState: Bundle?) {
		ActivityTracker.trackCreate(this, savedInstanceState)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.layout_location_suggestions)

		// Asks for the current location and passes the disabled-location message for display; a
		// place delivered here ends the activity the same way as a picked suggestion.
		requestLocation(
			this,
			getString(R.string.transit_msg_location_disabled)
		) { setResultAndFinish(it) }
		geoDataClient = Places.getGeoDataClient(this)
		// A saved state takes precedence over the launch intent; a value that is missing or of
		// another type becomes TransitLocationType.DEFAULT.
		transitLocationType = with(StringDecoder.decode("Wos7")) {
			((if (savedInstanceState != null) {
				savedInstanceState.getSerializable(this)
			} else {
				intent.getSerializableExtra(this)
			}) as? TransitLocationType)
		} ?: TransitLocationType.DEFAULT

		// Registered before the first refresh so that the view model receives this activity's
		// lifecycle events.
		lifecycle.addObserver(viewModel)
		viewModel.refresh(showLoading = true)
		setupComposeView()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Written under the same key that onCreate reads from a saved state, so the type survives
		// recreation.
		outState.putSerializable(
			StringDecoder.decode("Wos7"),
			transitLocationType
		)
	}

	/**
	 * The persistable variant also writes the type under its own key.
	 */
	override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
		super.onSaveInstanceState(outState, outPersistentState)
		outState.putSerializable(
			StringDecoder.decode("Wosd"),
			transitLocationType
		)
	}

	override fun onDestroy() {
		ActivityTracker.trackDestroy(this)
		super.onDestroy()
	}

	override fun onPause() {
		ActivityTracker.trackPause(this)
		super.onPause()
	}

	override fun onResume() {
		ActivityTracker.trackResume(this)
		super.onResume()
	}

	companion object {
		@JvmStatic
		fun newIntent(context: Context, locationType: TransitLocationType) = Intent(context, TransitLocationSuggestionsActivity::class.java).apply {
			putExtra(StringDecoder.decode("Wosx9"), locationType)
		}
	}
}
