/*
 * Shows a Compose suggestion picker for one end of a flight search, with the flyingFrom flag
 * choosing the departure or destination variant of titles, analytics events and the result key.
 * onCreate restores the flag from saved state, or else from the launch intent, then registers the
 * view model, starts a first load and sets the Compose content into the bound ComposeView. Query
 * edits and clearing ask the view model to reload, and its suggestions feed the remembered list.
 * Picking a row logs its position, turns it into a Place, returns it with RESULT_OK and finishes,
 * while dismissing logs an event and finishes without calling setResult.
 */
package com.travel.app.flight.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.travel.app.activity.BaseActivity2
import runtime.lifecycle.hooks.ActivityEventDispatcher
import runtime.text.StringDecoder
import unnamed.ActivityComponent
import unnamed.IntentExtras
import unnamed.LocationScaffold
import unnamed.LocationSearchBar
import unnamed.LocationSuggestionsBinding
import unnamed.ScreenTracking.PageType
import unnamed.SuggestionList
import unnamed.SuggestionMapper
import unnamed.SuggestionsViewModel

class FlightLocationSuggestionsActivity : BaseActivity2() {

    companion object {

        @JvmField
        val TAG = StringDecoder.decode("UAwj")

        @JvmStatic
        fun createIntent(context: Context, origin: Boolean) =
            Intent(context, FlightLocationSuggestionsActivity::class.java).apply {
                putExtra(StringDecoder.decode("UA29"), origin)
            }
    }

    /**
     * Scoped to this activity through viewModels(), so the same instance and its loaded
     * suggestions survive configuration changes; it is created lazily on first access.
     */
    private val viewModel: SuggestionsViewModel by viewModels()

    /**
     * Resolved lazily from the view with this id, so it must not be read before setContentView
     * runs in onCreate.
     */
    private val binding: LocationSuggestionsBinding by viewBinding(LocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)

    /**
     * Stays false until onCreate sets it; it is passed to every suggestion load so results match
     * the chosen field.
     */
    @JvmField
    var flyingFrom: Boolean = false

    @Composable
    private fun SuggestionScreen(activity: FlightLocationSuggestionsActivity) {
        LocationScaffold {
            SuggestionContent(activity)
        }
    }

    @Composable
    private fun SuggestionContent(activity: FlightLocationSuggestionsActivity) {
        // The list and its observer are remembered, so a recomposition adds no further observer.
        val suggestionList = remember {
            SuggestionList<LocationSuggestion>().also { list ->
                // Replaces the shown items with the mapped suggestions on every update
                activity.viewModel.suggestions.observe(activity) { suggestions ->
                    list.clear()
                    list.addAll(SuggestionMapper.map(suggestions, activity))
                }
            }
        }
        val title = if (activity.flyingFrom)
            activity.getString(R.string.flightSearch_title_flyingFrom)
        else
            activity.getString(R.string.flightSearch_title_flyingTo)
        val isLoading = activity.viewModel.isLoading
        val hasFailed = activity.viewModel.hasFailed
        LocationSearchBar(
            suggestions = suggestionList,
            title = title,
            isLoading = isLoading,
            hasFailed = hasFailed,
            onSelect = { suggestion, index -> onSuggestionSelected(activity, suggestion, index) },
            onQueryChange = { query -> onQueryChanged(activity, query) },
            onDismiss = { onDismissRequested(activity) },
            onClear = { onClearQuery(activity) }
        )
    }

    private fun setupComposeContent() {
        // Called only from onCreate after setContentView, so composeView can already be found
        // through the binding.
        binding.composeView.setContent {
            SuggestionScreen(activity = this)
        }
    }

    /**
     * The index is zero-based; trackSelection reports it plus one, so the first row is logged as
     * 1, then returnPlace ends the activity.
     */
    private fun onSuggestionSelected(activity: FlightLocationSuggestionsActivity, suggestion: LocationSuggestion, index: Int) {
        activity.trackSelection(index)
        val place = Place.placeWithLocationSuggestInfo(suggestion)
        activity.returnPlace(place)
    }

    private fun onQueryChanged(activity: FlightLocationSuggestionsActivity, query: String) {
        activity.viewModel.loadSuggestions(query = query, flyingFrom = activity.flyingFrom)
    }

    private fun onDismissRequested(activity: FlightLocationSuggestionsActivity) {
        activity.cancelAndFinish()
    }

    private fun onClearQuery(activity: FlightLocationSuggestionsActivity) {
        // Leaves out the query, so loadSuggestions falls back to its default for that parameter.
        activity.viewModel.loadSuggestions(flyingFrom = activity.flyingFrom)
    }

    /**
     * Logs a flag-specific cancel event, then finishes without setting a result.
     */
    private fun cancelAndFinish() {
        if (flyingFrom) {
            getAnalytics().trackEvent(StringDecoder.decode("UAwi"), StringDecoder.decode("UAwu"))
        } else {
            getAnalytics().trackEvent(StringDecoder.decode("UAwy"), StringDecoder.decode("UAwI"))
        }
        finish()
    }

    private fun returnPlace(place: Place) {
        // The result extra key differs with the flag, and the Place is stored under it.
        val button = if (flyingFrom) StringDecoder.decode("UAwN") else StringDecoder.decode("UAwm")
        val intent = Intent().apply { IntentExtras.putExtra(this, button, place) }
        // The result must be set before finish for it to reach the caller.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun trackSelection(positionNumber: Int) {
        if (flyingFrom) {
            // The label gets the one-based position appended, e.g. index 2 yields the label
            // followed by 3.
            getAnalytics().trackEvent(StringDecoder.decode("UAwx"), StringDecoder.decode("UAw6") + (positionNumber + 1))
        } else {
            getAnalytics().trackEvent(StringDecoder.decode("UAwn"), StringDecoder.decode("UAwG") + (positionNumber + 1))
        }
    }

    override fun trackPageView() {
        if (flyingFrom) {
            getAnalytics().trackScreenView(StringDecoder.decode("UAwO"))
        } else {
            getAnalytics().trackScreenView(StringDecoder.decode("UAwV"))
        }
    }

    override fun getPageType(): PageType {
        return PageType.FLIGHT_LOCATION_SUGGESTIONS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dispatcher is notified before super, a pattern every lifecycle override here
        // follows.
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_location_suggestions)

        // Saved state takes precedence over the intent, so the flag survives recreation; a missing
        // extra gives false.
        savedInstanceState?.let {
            flyingFrom = it.getBoolean(StringDecoder.decode("UAw7"))
        } ?: run {
            flyingFrom = intent.getBooleanExtra(StringDecoder.decode("UAw7"), false)
        }

        // Registered before the first load is started below.
        getViewModelRegistry().register(viewModel)

        viewModel.loadSuggestions(true, flyingFrom = flyingFrom)
        setupComposeContent()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super under the same key that onCreate reads back.
        outState.putBoolean(StringDecoder.decode("UAw7"), flyingFrom)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean(StringDecoder.decode("UAwY"), flyingFrom)
    }

    override fun injectDependencies(component: ActivityComponent) {
        // Hands this activity to the component so its injected members are filled.
        component.inject(this)
    }
}
