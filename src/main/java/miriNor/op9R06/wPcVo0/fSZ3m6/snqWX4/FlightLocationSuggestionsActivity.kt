/*
 * Shows a searchable list of location suggestions for one side of a flight search and returns the
 * chosen place to the caller. A boolean flag, read at creation from saved state or the launching
 * intent, picks the prompt text, the analytics names and the result key. Query edits and clears go
 * to the view model, and its observed suggestion list is copied into a snapshot list that the
 * Compose search bar renders. Choosing an item records its position, sets an OK result holding the
 * place and finishes; going back records a close action and finishes.
 */
package miriNor.op9R06.wPcVo0.fSZ3m6.snqWX4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.travel.ui.base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.AppScreen
import unnamed.AppTheme
import unnamed.LocationSuggestionsBinding
import unnamed.LocationSuggestionsViewModel
import unnamed.SearchBar
import unnamed.putPlace
import unnamed.toDisplayList

class FlightLocationSuggestionsActivity : BaseActivity() {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("EwDx")

        @JvmStatic
        fun createIntent(context: Context, origin: Boolean): Intent {
            val intent = Intent(context, FlightLocationSuggestionsActivity::class.java)
            intent.putExtra(StringDecoder.decode("EwEF"), origin)
            return intent
        }
    }

    private val binding by viewBinding(LocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)

    private val viewModel: LocationSuggestionsViewModel by viewModels()

    /**
     * Assigned in onCreate before the Compose content or any view-model request reads it; false
     * selects the flying-to prompt, analytics names and result key.
     */
    private var isFlyingFrom: Boolean = false

    /**
     * Sets up Compose content for the location suggestions screen.
     */
    private fun setupComposeContent() {
        binding.composeView.setContent {
            ComposeRoot()
        }
    }

    @Composable
    fun ComposeRoot() = AppTheme {
        ComposeScreen()
    }

    @Composable
    fun ComposeScreen() {
        // This is a snapshot list, so in-place changes from the observer recompose the search bar
        // without a new list instance being passed. It and its observer are remembered, so a
        // recomposition adds no further observer.
        val locationSuggestions = remember {
            SnapshotStateList<LocationSuggestion>().also { list ->
                viewModel.suggestions.observe(this, { suggestions ->
                    onSuggestionsUpdated(locationSuggestions = list, suggestions = suggestions)
                })
            }
        }

        val prompt = if (isFlyingFrom) {
            getString(R.string.flightSearch_title_flyingFrom)
        } else {
            getString(R.string.flightSearch_title_flyingTo)
        }

        SearchBar(
            items = locationSuggestions,
            prompt = prompt,
            carOptionAvailable = viewModel.shouldShowCarOption,
            limoOptionAvailable = viewModel.shouldShowLimoOption,
            onItemSelected = { suggestion, index -> onSuggestionSelected(suggestion, index) },
            onQueryChanged = { query -> onQueryChanged(query) },
            onBackPressed = { closeSearch() },
            onClearQuery = { onClearQuery() },
        )
    }

    /**
     * Replaces the whole contents on each emission rather than merging, so the bar shows only the
     * latest suggestions after toDisplayList maps them, and an empty emission leaves it empty.
     */
    private fun onSuggestionsUpdated(locationSuggestions: SnapshotStateList<LocationSuggestion>, suggestions: List<LocationSuggestion>) {
        locationSuggestions.clear()
        locationSuggestions.addAll(suggestions.toDisplayList(this))
    }

    private fun onSuggestionSelected(suggestion: LocationSuggestion, index: Int) {
        // Tracking must run first, because returnPlace finishes the activity.
        trackSuggestionSelected(index)
        val place = Place.placeWithLocationSuggestInfo(suggestion)
        returnPlace(place)
    }

    private fun onQueryChanged(query: String) {
        // Every keystroke starts a new load for the current direction.
        viewModel.loadSuggestions(query = query, isFlyingFrom = isFlyingFrom)
    }

    private fun onClearQuery() {
        // Same request as a query change but with no query argument, so the view model's default
        // applies.
        viewModel.loadSuggestions(isFlyingFrom = isFlyingFrom)
    }

    private fun closeSearch() {
        if (isFlyingFrom) {
            getAnalytics().trackAction(StringDecoder.decode("EwDM"), StringDecoder.decode("EwD9"))
        } else {
            getAnalytics().trackAction(StringDecoder.decode("EwDw"), StringDecoder.decode("EwDp"))
        }
        // No result is set on this path, so the caller gets Android's default canceled result.
        finish()
    }

    private fun returnPlace(selectedPlace: Place) {
        // The key depends on direction, so the caller can tell which end of the trip the returned
        // place fills.
        val intentKey: String = if (isFlyingFrom) StringDecoder.decode("EwDn") else StringDecoder.decode("EwD2")
        val intent = Intent()
        intent.putPlace(intentKey, selectedPlace)
        // The result has to be set before finish for the caller to receive it.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun trackPageView() {
        getAnalytics().trackPage(if (isFlyingFrom) StringDecoder.decode("EwDy") else StringDecoder.decode("EwDJ"))
    }

    override fun getScreenType(): AppScreen.Type {
        return AppScreen.Type.FLIGHT_LOCATION_SUGGESTIONS
    }

    override fun injectDependencies(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // In each overridden lifecycle callback here the helper is called before super.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_location_suggestions)
        // Saved state takes precedence over the intent so a recreated screen keeps its direction;
        // with neither, the flag stays false.
        isFlyingFrom = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(StringDecoder.decode("EwDF"))
        } else {
            intent.getBooleanExtra(StringDecoder.decode("EwDF"), false)
        }

        // The view model is bound before the first load is requested and before the Compose
        // content starts observing its suggestions.
        getViewModelBinder().bind(viewModel)

        viewModel.loadSuggestions(isInitialLoad = true, isFlyingFrom = isFlyingFrom)

        // Compose runs last because ComposeScreen reads isFlyingFrom for the prompt and registers
        // the suggestions observer.
        setupComposeContent()
    }

    override fun onDestroy() {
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

    public override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean(StringDecoder.decode("EwDo"), isFlyingFrom)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super; onCreate reads this flag back under the same key when the activity
        // is recreated.
        outState.putBoolean(StringDecoder.decode("EwDF"), isFlyingFrom)
    }

    fun trackSuggestionSelected(itemIndex: Int) {
        if (isFlyingFrom) {
            // The position is reported one-based: tapping the first row, index 0, appends 1 to the
            // label.
            getAnalytics().trackAction(StringDecoder.decode("EwDs"), StringDecoder.decode("EwDl") + (itemIndex + 1))
        } else {
            getAnalytics().trackAction(StringDecoder.decode("EwDS"), StringDecoder.decode("EwDe") + (itemIndex + 1))
        }
    }
}
