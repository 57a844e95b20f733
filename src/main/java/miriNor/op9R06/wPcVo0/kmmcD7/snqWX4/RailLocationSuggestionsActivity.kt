/*
 * Shows a rail-location typeahead for either the departure or the arrival end of a trip, as chosen
 * by the `isDeparting` flag, and hands the picked location back to the caller as an activity
 * result. `onCreate` restores that flag, binds the view model, starts the first search and then
 * installs the Compose UI. The companion's composables mirror the view model's `suggestions`
 * LiveData into a snapshot list. They also route user events back into the activity: edits and
 * clears re-run `searchLocations`, a pick tracks and returns the suggestion, and back tracks and
 * finishes. The flag is shared state that selects every result key, tracking name and placeholder.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.snqWX4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import com.travel.app.rail.data.model.RailEGDSTypeaheadSection
import miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8.RailLocationSuggestion
import com.travel.app.rail.data.model.toRailEGDSTypeaheadSections
import guard.lifecycle.ActivityLifecycleHelper
import guard.strings.StringDecoder
import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.Converter
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.LocationTypeahead
import unnamed.RailLocationSuggestionsViewModel
import unnamed.ScreenId

class RailLocationSuggestionsActivity : BaseActivity2() {

    /**
     * Scoped to this activity, so the companion's composables reach the same instance through the
     * `activity` argument.
     */
    val viewModel: RailLocationSuggestionsViewModel by viewModels()
    /**
     * Bound to the view with id `locationSuggestionsLayout`, so `binding` can only be read once
     * `setContentView` below has run.
     */
    private val bindingDelegate: LayoutLocationSuggestionsBinding by viewBinding(
        LayoutLocationSuggestionsBinding::bind,
        R.id.locationSuggestionsLayout
    )
    private val binding: LayoutLocationSuggestionsBinding get() = bindingDelegate

    /**
     * Exposed as a plain field. It stays false unless `onCreate` finds a true value in saved state
     * or the intent.
     */
    @JvmField
    var isDeparting = false

    override fun getScreenId(): ScreenId.Page = ScreenId.Page.RAIL_LOCATION_SUGGESTIONS

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_location_suggestions)
        val departingKey = StringDecoder.decode("rrvEK")
        // Saved state takes precedence after recreation. Only on a first launch is the intent
        // extra read, defaulting to false. If a saved bundle exists but lacks the key,
        // `getBoolean` yields false.
        isDeparting = savedInstanceState?.getBoolean(departingKey) ?: intent.getBooleanExtra(departingKey, false)

        getViewModelBinder().bind(viewModel)
        // The first search runs with `isInit` set and no query, before any UI exists.
        viewModel.searchLocations(isInit = true, departing = isDeparting)

        // Done last, after the view model is bound. The LiveData observer registered inside the
        // composition then receives the latest suggestions as soon as the activity is active.
        setUpComposeContent()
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

    /**
     * Reports a different page name for the departure and arrival variants.
     */
    override fun trackPageView() {
        val trackName = if (isDeparting) {
            StringDecoder.decode("rrvE4")
        } else {
            StringDecoder.decode("rrvE6")
        }
        getTracker().trackState(trackName)
    }

    private fun setUpComposeContent() {
        binding.locationSuggestionsComposeView.setContent {
            renderRootContent(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same literal key that `onCreate` reads, so the direction survives
        // recreation.
        outState.putBoolean(StringDecoder.decode("rrvEK"), isDeparting)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean(StringDecoder.decode("rrvEb"), isDeparting)
    }

    /**
     * Ends the screen with RESULT_OK. The extra key depends on direction, so the caller can tell
     * which end of the trip the suggestion fills.
     */
    fun returnSuggestion(railLocationSuggestion: RailLocationSuggestion) {
        val key = if (isDeparting) {
            StringDecoder.decode("rrvEG")
        } else {
            StringDecoder.decode("rrvEC")
        }
        val intent = Intent()
        Converter.writeToIntent(intent, key, railLocationSuggestion)

        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The back path records an action and finishes without calling `setResult`, so the caller
     * receives the activity's default cancelled result.
     */
    private fun finishWithTracking() {
        val activityNameString = if (isDeparting) {
            StringDecoder.decode("rrvEe")
        } else {
            StringDecoder.decode("rrvE7")
        }

        val componentString = if (isDeparting) {
            StringDecoder.decode("rrvES")
        } else {
            StringDecoder.decode("rrvET")
        }

        getTracker().trackAction(activityNameString, componentString)
        finish()
    }

    private fun trackSuggestionClick(position: Int) {
        // Positions are reported one-based. Position 0 with component text C is tracked as "C1".
        val suggestionIndex = position + 1
        val trackName = if (isDeparting) {
            // `== true` treats a null `isShowingRecent` value the same as false, choosing the
            // non-recent component.
            val component = if (viewModel.isShowingRecent.value == true) {
                StringDecoder.decode("rrvEH")
            } else {
                StringDecoder.decode("rrvEB")
            }
            StringDecoder.decode("rrvEv") to "$component$suggestionIndex"

        } else {
            val component = if (viewModel.isShowingRecent.value == true) {
                StringDecoder.decode("rrvEI")
            } else {
                StringDecoder.decode("rrvEj")
            }
            StringDecoder.decode("rrvEm") to "$component$suggestionIndex"
        }

        getTracker().trackAction(trackName.first, trackName.second)
    }

    /**
     * `newIntent` is the entry point for callers: `origin` is stored as a boolean extra on an
     * explicit intent to this activity.
     */
    companion object Launcher {
        @JvmField
        val TAG: String = StringDecoder.decode("rrvEJ")

        @JvmStatic
        fun newIntent(context: Context, origin: Boolean): Intent {
            val intent = Intent(context, RailLocationSuggestionsActivity::class.java)
            intent.putExtra(StringDecoder.decode("rrvE3"), origin)
            return intent
        }

        @Composable
        private fun renderRootContent(activity: RailLocationSuggestionsActivity) {
            AppTheme.Content {
                renderSuggestionsContent(activity)
            }
        }

        @Composable
        private fun renderSuggestionsContent(activity: RailLocationSuggestionsActivity) {
            // The list lives in snapshot state so that each replacement from the view model
            // recomposes the typeahead screen; it and its observer are remembered, so a
            // recomposition adds no further observer.
            val sections = remember {
                // The observer is tied to the activity's lifecycle, so updates stop once it is
                // destroyed.
                SnapshotStateList<RailEGDSTypeaheadSection>().also { list ->
                    activity.viewModel.suggestions.observe(activity) { updateSections(list, activity, it) }
                }
            }

            // The input placeholder follows the direction flag, matching the tracking choices
            // above.
            val inputBoxPlaceholder = if (activity.isDeparting) {
                activity.getString(R.string.rail_departing_from)
            } else {
                activity.getString(R.string.rail_going_to)
            }

            LocationTypeahead.Screen(
                sections = sections,
                inputBoxPlaceholder = inputBoxPlaceholder,
                isLoading = activity.viewModel.isLoading,
                hasError = activity.viewModel.hasError,
                onEntryClicked = { suggestion, position -> onSuggestionSelected(activity, suggestion, position) },
                onInputBoxValueChanged = { query -> onQueryChanged(activity, query) },
                onBack = { onBackClicked(activity) },
                onInputBoxCleared = { onClearQueryClicked(activity) }
            )
        }

        /**
         * The list is cleared first, so each emission fully replaces the shown sections. An empty
         * suggestion list leaves it empty and skips the section conversion.
         */
        private fun updateSections(
            sections: SnapshotStateList<RailEGDSTypeaheadSection>,
            activity: RailLocationSuggestionsActivity,
            suggestions: List<RailLocationSuggestion>
        ) {
            sections.clear()
            if (suggestions.isNotEmpty()) {
                sections.addAll(suggestions.toRailEGDSTypeaheadSections(activity))
            }
        }

        private fun onSuggestionSelected(
            activity: RailLocationSuggestionsActivity,
            suggestion: RailLocationSuggestion,
            position: Int
        ) {
            // Tracking happens before `returnSuggestion`, which finishes the activity.
            activity.trackSuggestionClick(position)
            activity.returnSuggestion(suggestion)
        }

        private fun onBackClicked(activity: RailLocationSuggestionsActivity) {
            activity.finishWithTracking()
        }

        private fun onQueryChanged(activity: RailLocationSuggestionsActivity, query: String) {
            // Every text change triggers a fresh search for the current direction.
            activity.viewModel.searchLocations(query = query, departing = activity.isDeparting)
        }

        private fun onClearQueryClicked(activity: RailLocationSuggestionsActivity) {
            // Clearing the input searches without a query argument, so the view model's default
            // applies.
            activity.viewModel.searchLocations(departing = activity.isDeparting)
        }
    }
}
