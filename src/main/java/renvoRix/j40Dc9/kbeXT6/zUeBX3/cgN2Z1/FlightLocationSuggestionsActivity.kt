/*
 * Shows a Compose search screen where the user picks a flight origin or destination, then hands
 * the chosen Place back to the caller as an activity result. One boolean, fromOrigin, is set in
 * onCreate and then picks the title, the result key, the analytics names and the isOrigin flag
 * sent to the view model. Query, clear and back actions from SearchSuggestions go to
 * FlightLocationViewModel.locationQueryChanged or finish the screen. The view model's
 * locationSuggestions LiveData refills a snapshot list that the composable renders, and picking an
 * entry records its position, sets RESULT_OK with the place and finishes.
 */
package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.travel.app.base.BaseActivity
import kotlin.jvm.JvmStatic
import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.CutoverCallbacks.CutoverScreenId
import unnamed.FlightLocationViewModel
import unnamed.IntentExtras
import unnamed.LocationSuggestionsBinding
import unnamed.SearchSuggestions
import unnamed.Scaffold
import unnamed.SuggestionMapper

class FlightLocationSuggestionsActivity : BaseActivity() {

    // Fields
    private var fromOrigin = false
    private val viewModel: FlightLocationViewModel by viewModels()
    /**
     * The binding looks up the view with id locationSuggestionsLayout, so it can only be used
     * after setContentView in onCreate has inflated that layout.
     */
    private val binding: LocationSuggestionsBinding by viewBinding(LocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)

    // Public methods
    override fun getScreenId(): CutoverScreenId {
        return CutoverScreenId.FLIGHT_LOCATION_SEARCH
    }

    override fun getSpecificComponent(component: ActivityComponent) {
        component.inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is notified before super.onCreate runs. Pause, resume and destroy likewise
        // notify it before their super calls.
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)

        val key = StringDecoder.decode("xmWd")
        // Saved state takes precedence over the launch intent, so a recreated activity keeps its
        // side. This key is the one the one-argument onSaveInstanceState writes. With no saved
        // state and no extra, the screen falls back to destination (false).
        fromOrigin = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(key)
        } else {
            intent.getBooleanExtra(key, false)
        }

        // The view model is added as a lifecycle observer before the first query, so it receives
        // this activity's lifecycle events.
        getLifecycle().addObserver(viewModel)
        // Sends an initial query with no text, flagged isInitial, so suggestions can load before
        // the user types anything.
        viewModel.locationQueryChanged(isInitial = true, isOrigin = fromOrigin)

        // Set up the Compose content
        setComposeContent()
    }

    /**
     * This persistent-state overload stores fromOrigin under its own encoded key.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean(StringDecoder.decode("xmWO"), fromOrigin)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("xmWd"), fromOrigin)
    }

    public override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    private fun setComposeContent() {
        binding.locationSuggestionsLayout.setContent {
            Scaffold {
                // remember keeps one list and registers one LiveData observer across
                // recompositions. Because the observer's owner is the activity, its lifetime
                // follows the activity rather than the composition.
                val suggestionsList = remember {
                    SnapshotStateList<LocationSuggestion>().also { list ->
                        // Update suggestions when LiveData changes
                        viewModel.locationSuggestions.observe(this@FlightLocationSuggestionsActivity) { suggestions ->
                            list.clear()
                            // Each emission replaces the whole list with the mapped suggestions.
                            // Changing a SnapshotStateList makes SearchSuggestions recompose with
                            // the new entries.
                            list.addAll(SuggestionMapper.map(suggestions, this@FlightLocationSuggestionsActivity))
                        }
                    }
                }

                val title = if (fromOrigin) {
                    getString(R.string.flightSearch_title_flyingFrom)
                } else {
                    getString(R.string.flightSearch_title_flyingTo)
                }

                // onClear sends a query without text and without isInitial. On selection, the
                // index is recorded before the place is built and returned.
                SearchSuggestions(
                    suggestions = suggestionsList,
                    title = title,
                    loading = viewModel.loadingState,
                    error = viewModel.errorState,
                    onSuggestionSelected = { suggestion, index ->
                        recordSelection(index)
                        val place = Place.placeWithLocationSuggestInfo(suggestion)
                        returnSelectedPlace(place)
                    },
                    onQueryChanged = { query ->
                        viewModel.locationQueryChanged(query = query, isOrigin = fromOrigin)
                    },
                    onBack = {
                        cancelSelection()
                    },
                    onClear = {
                        viewModel.locationQueryChanged(isOrigin = fromOrigin)
                    }
                )
            }
        }
    }

    /**
     * This path finishes without calling setResult, so the caller receives the default
     * RESULT_CANCELED and no place.
     */
    private fun cancelSelection() {
        if (fromOrigin) {
            analyticsTracker.trackEvent(StringDecoder.decode("xmWw"), StringDecoder.decode("xmWP"))
        } else {
            analyticsTracker.trackEvent(StringDecoder.decode("xmWD"), StringDecoder.decode("xmWE"))
        }

        finish()
    }

    private fun returnSelectedPlace(place: Place) {
        // The result extra key depends on the side, so the caller reads the origin and the
        // destination under different keys.
        val resultKey = if (fromOrigin) {
            StringDecoder.decode("xmW0")
        } else {
            StringDecoder.decode("xmWB")
        }
        val result = Intent()
        IntentExtras.putExtra(result, resultKey, place)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * The position is the zero-based index from the list, and the label gets a one-based suffix.
     * For example, index 2 is sent as the decoded label followed by 3.
     */
    fun recordSelection(position: Int) {
        if (fromOrigin) {
            analyticsTracker.trackEvent(StringDecoder.decode("xmWR"), StringDecoder.decode("xmWT") + (position + 1))
        } else {
            analyticsTracker.trackEvent(StringDecoder.decode("xmW1"), StringDecoder.decode("xmWC") + (position + 1))
        }
    }

    override fun trackPageView() {
        // The page name follows fromOrigin, like every other analytics call here.
        val actionName = if (fromOrigin) {
            StringDecoder.decode("xmW7")
        } else {
            StringDecoder.decode("xmWj")
        }
        analyticsTracker.trackPage(actionName)
    }

    companion object {

        // Constants
        @JvmField
        val SCREEN_NAME: String = StringDecoder.decode("xmWM")

        /**
         * Builds the launch intent with isForOrigin as a boolean extra. The selected place only
         * comes back through setResult, so callers must start it for a result to receive it.
         */
        @JvmStatic
        fun createIntent(context: Context, isForOrigin: Boolean): Intent {
            val intent = Intent(context, FlightLocationSuggestionsActivity::class.java)
            intent.putExtra(StringDecoder.decode("xmxF"), isForOrigin)

            return intent
        }
    }
}
