package prisanix.oB55R1.aBTJs0.dd3ah6.gef053

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer

import by.kirich1409.viewbindingdelegate.viewBinding

import com.travel.app.R
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.g1Ddp7.RailLocationSuggestion
import com.travel.app.rail.data.location.toRailEGDSTypeaheadSections

import runtime.instrumentation.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.PageInfo
import unnamed.RailLocationSuggestionViewModel
import unnamed.TypeaheadSection
import unnamed.TypeaheadSuggestionsScreen
import unnamed.putParcelableExtra

/**
 * Composable activity to show list of search suggestions for rail
 * Any instance of a [RailLocationSuggestionsActivity] will have an [isDeparting] flag that determines whether we show suggestions for departing or arriving
 * You can launch a new instance of this Activity using the companion object function [createIntent]
 * The Activity will [finish] and result in [RESULT_OK] with the selected [RailLocationSuggestion] if user selects on an item
 */
class RailLocationSuggestionsActivity : BaseActivity2() {

    private val viewModel: RailLocationSuggestionViewModel by viewModels()
    private val viewBinding: LayoutLocationSuggestionsBinding by viewBinding(
        LayoutLocationSuggestionsBinding::bind,
        R.id.locationSuggestionsLayout
    )

    // This variable is persistent an when set to true, will display  suggestion list for "Departing from" and,
    // when set to false, will display list for "Arriving at". It is carried over throughout the lifetime of this activity
    private var isDeparting: Boolean = false

    override fun pageCategory(): PageInfo.Category = PageInfo.Category.RAIL_LOCATION_SEARCH
    override fun inject(component: AppComponent) = component.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is told of creation before super.onCreate so it sees the activity before the
        // base class sets up.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)

        val key = StringDecoder.decode("mMmmH")
        // A saved state wins over the launch extra so the mode survives recreation; with neither
        // present the screen opens in "Arriving at" mode.
        isDeparting = savedInstanceState?.getBoolean(key) ?: intent.getBooleanExtra(key, false)
        // The view model is registered before the first fetch is started.
        viewModelRegistry().register(viewModel)
        // The first fetch clears recent searches and has no query; later fetches come from the
        // query and clear callbacks.
        viewModel.fetchSuggestions(clearRecentSearches = true, departing = isDeparting)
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("mMmmH"), isDeparting)
    }

    /**
     * The flag is written here under a key decoded separately from the one onCreate reads, so
     * restoration depends on both decoding alike; this overload is only called for persistable
     * activities, the one-argument overload above writes the flag for the others.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean(StringDecoder.decode("mMmmb"), isDeparting)
    }

    private fun setupComposeView() {
        val composeView = viewBinding.composeView
        composeView.setContent {
            // The entire screen is wrapped in an [AppTheme]
            AppTheme {
                // Main content such as the list of suggestions, displayed when a user searches
                val suggestionList = remember { SnapshotStateList<TypeaheadSection<RailLocationSuggestion>>() }
                // Observe the Rail search results LiveData and update the suggestion list accordingly
                viewModel.suggestionResults.observe(this@RailLocationSuggestionsActivity, remember(suggestionList, this@RailLocationSuggestionsActivity) { Observer<List<RailLocationSuggestion>> { updateSections(suggestionList, this@RailLocationSuggestionsActivity, it) } })

                // Use different title according to which mode _departing_ is set for
                val title = if (isDeparting) getString(R.string.rail_departing_from) else getString(R.string.rail_going_to)
                TypeaheadSuggestionsScreen(
                    suggestionList = suggestionList,
                    title = title,
                    isLoadingRecentSuggestions = viewModel.isLoadingRecentSuggestions,
                    showNoResults = viewModel.showNoResults,
                    onSuggestionSelected = { it, index -> onSuggestionSelected(this@RailLocationSuggestionsActivity, it, index) },
                    onQueryChanged = {onQueryChanged(this@RailLocationSuggestionsActivity, it)},
                    onBackClicked = { onBackClicked(this@RailLocationSuggestionsActivity) },
                    onClearClicked = { onClearClicked(this@RailLocationSuggestionsActivity) },
                )
            }
        }
    }

    /**
     * Helper functions
     */
    private fun finishWithTracking() {
        // The tracked link depends on the mode so back presses are told apart per direction.
        if (isDeparting) tracker().trackLink(StringDecoder.decode("mMmmM"), StringDecoder.decode("mMmmm")) else tracker().trackLink(StringDecoder.decode("mMmmK"), StringDecoder.decode("mMmmW"))
        finish()
    }

    /**
     * Return the selected suggestion to the caller of this activity with OK and finish
    */
    private fun returnSelection(railLocationSuggestion: RailLocationSuggestion) {
        // Make response intent carrying the selection under the departing or destination key
        val response = Intent().also { the ->
            val key = if (isDeparting) StringDecoder.decode("mMmmI") else StringDecoder.decode("mMmmF")
            // The caller reads the result under the departing or arriving key, so it can tell
            // which end the suggestion is for.
            the.putParcelableExtra(extraKey = key, extraParcelable = railLocationSuggestion)
        }

        // The result must be set before finish so it is delivered to the caller.
        setResult(RESULT_OK, response)
        finish()
    }

    private fun trackSuggestionClick(selectionIndex: Int) {
        if (isDeparting) {
            // A null value from showingRecentSearches counts as not showing recent searches.
            val suggestions = if (viewModel.showingRecentSearches.value == true) StringDecoder.decode("mMmme") else StringDecoder.decode("mMmmf")
            // The label gets a 1-based position, so the first item (index 0) is tracked as
            // position 1.
            tracker().trackLink(StringDecoder.decode("mMmma"), suggestions + (selectionIndex + 1))
        } else {
            val suggestions = if (viewModel.showingRecentSearches.value == true) StringDecoder.decode("mMmmx") else StringDecoder.decode("mMmm2")
            tracker().trackLink(StringDecoder.decode("mMmmi"), suggestions + (selectionIndex + 1))
        }
    }

    /**
     * Tracking functions
     */
    override fun trackPageView() {
        if (isDeparting) tracker().trackPage(StringDecoder.decode("mMmmw")) else tracker().trackPage(StringDecoder.decode("mMmm5"))
    }

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("mMmMO")

        /**
         * Build and return an [Intent] for this Activity
         */
        @JvmStatic
        fun createIntent(context: Context, origin: Boolean): Intent {
            return Intent(context, RailLocationSuggestionsActivity::class.java).apply {
                // This extra sets the mode read in onCreate; true means "Departing from".
                putExtra(StringDecoder.decode("mMmMm"), origin)
            }
        }

        /**
         * Bunch of static event functions that will be called from the lambdas passed to Composable functions
         */

        /**
         * When we get network result from searching for rail locations, reflect that information in the UI by:
         * 1. Clearing the existing list
         * 2. Adding a fresh list of converted typeahead items
         */
        private fun updateSections(suggestionList: SnapshotStateList<TypeaheadSection<RailLocationSuggestion>>, context: Context, newResults: List<RailLocationSuggestion>) {
            // The list is always cleared first, so an empty result leaves no stale sections and
            // lets the screen show its empty state.
            suggestionList.clear()

            // Add suggestions to a list of TypeAheadSections to be consumed by TypeaheadSuggestionsScreen
            newResults.takeIf { it.isNotEmpty() }?.let { sortedList ->
                suggestionList.addAll(sortedList.toRailEGDSTypeaheadSections(context))
            }
        }

        /**
         * This function will be triggered if user selected an item from the typeahead suggestion.
         */
        private fun onSuggestionSelected(activity: RailLocationSuggestionsActivity, suggestion: RailLocationSuggestion, selectionIndex: Int) {
            // Tracking runs before returnSelection because that call finishes the activity.
            activity.trackSuggestionClick(selectionIndex)
            activity.returnSelection(suggestion)
        }

        /**
         * Will query our API and display results in the results view
         * @param query The text we want to query our API with
         */
        private fun onQueryChanged(activity: RailLocationSuggestionsActivity, query: String) {
            // Each query change starts a fetch in the current mode; results arrive through
            // suggestionResults.
            activity.viewModel.fetchSuggestions(query = query, departing = activity.isDeparting)
        }
        private fun onBackClicked(activity: RailLocationSuggestionsActivity) {
            activity.finishWithTracking()
        }
        private fun onClearClicked(activity: RailLocationSuggestionsActivity) {
            // Clearing fetches again without a query, which leaves recent searches in place,
            // unlike the first fetch.
            activity.viewModel.fetchSuggestions(departing = activity.isDeparting)
        }
    }
}
