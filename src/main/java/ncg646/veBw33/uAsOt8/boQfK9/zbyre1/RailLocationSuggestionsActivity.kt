/*
 * Shows a rail station typeahead for either the origin or the destination field and hands the
 * chosen suggestion back to the calling screen. The departing flag is read in onCreate from saved
 * state or the launch intent, and it picks the title, the analytics names and the result key.
 * onCreate registers the view model and starts the first load, then sets the Compose content.
 * Compose copies the view model's suggestions LiveData into a snapshot list that LocationTypeahead
 * renders. Typing or tapping current location reloads the list; picking a row logs its position
 * and finishes with RESULT_OK, while back finishes with no result.
 */
package ncg646.veBw33.uAsOt8.boQfK9.zbyre1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.base.BaseActivity
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43.RailLocationSuggestion
import com.travel.app.rail.api.model.toRailEGDSTypeaheadSections
import security.hooks.ActivityHooks
import security.strings.StringDecoder
import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.IntentExtras
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.LocationTypeahead
import unnamed.PageTracking
import unnamed.RailLocationViewModel

class RailLocationSuggestionsActivity : BaseActivity() {
    /**
     * Obtained through the activity's ViewModelProvider, so it survives configuration changes and
     * keeps its loaded suggestions across recreation.
     */
    val viewModel: RailLocationViewModel by viewModels()
    private val binding by viewBinding(LayoutLocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)

    // Track which field this is for (origin or destination)
    private var departing: Boolean = false

    override fun page(): PageTracking.Page = PageTracking.Page.RAIL_LOCATION_SUGGESTIONS

    /**
     * Reads departing, so it yields the right page only after onCreate has set the flag.
     */
    override fun trackPageLoad() {
        if (departing) {
            tracker().trackPage(StringDecoder.decode("ZZ7y"))
        } else {
            tracker().trackPage(StringDecoder.decode("ZZ7p"))
        }
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)

        val departingKey = StringDecoder.decode("ZZ7E")
        // On recreation the saved value wins. Bundle.getBoolean returns false for a missing key
        // rather than null, so the intent extra is read only when there is no saved state.
        departing = savedInstanceState?.getBoolean(departingKey) ?: intent.getBooleanExtra(departingKey, false)
        viewModelRegistry().register(viewModel)

        // Initialize ViewModel with the departing flag
        viewModel.loadSuggestions(isInitial = true, departing = departing)

        setupComposeContent()
    }

    private fun setupComposeContent() {
        binding.composeView.setContent {
            LocationSuggestionsRoot(activity = this@RailLocationSuggestionsActivity)
        }
    }

    @Composable
    private fun LocationSuggestionsRoot(activity: RailLocationSuggestionsActivity) {
        AppTheme {
            SuggestionsContent(activity = activity)
        }
    }

    @Composable
    private fun SuggestionsContent(activity: RailLocationSuggestionsActivity) {

        // Collect state from ViewModel
        val viewModel: RailLocationViewModel = activity.viewModel
        // Kept with remember so the same list survives recomposition; LocationTypeahead reads it
        // as observable state.
        val sections = remember { SnapshotStateList<Any>() }
        viewModel.suggestions.observe(
            activity,
            remember(sections, activity) {
                // LiveData.observe ignores a repeat call with the same owner and observer, so
                // remembering this instance keeps recomposition from stacking observers. Each
                // emission replaces the whole list, and an empty result leaves it cleared.
                Observer<List<RailLocationSuggestion>?> { suggestions ->
                    sections.clear()
                    if (suggestions!!.isNotEmpty()) {
                        sections.addAll(suggestions.toRailEGDSTypeaheadSections(activity))
                    }
                }
            }
        )

        // Determine which title to show based on the activity's departing flag
        val title = if (activity.departing) {
            activity.getString(R.string.rail_departing_from)
        } else {
            activity.getString(R.string.rail_going_to)
        }

        // Get search and loading state from ViewModel
        val isSearchActive = viewModel.isSearchActive
        val isLoading = viewModel.isLoading

        // Handle suggestion selection
        val onSuggestionClick = remember(activity) {
            { suggestion: RailLocationSuggestion, rowIndex: Int ->
                activity.logSuggestionClick(rowIndex)
                // Logging runs first because returnResult calls finish.
                activity.returnResult(suggestion)
            }
        }

        // Handle search text change
        val onSearchTextChange = remember(activity) {
            { query: String ->
                viewModel.loadSuggestions(query = query, departing = activity.departing)
            }
        }

        // Handle back button click
        val onHeaderNavigationIconClick = remember(activity) {
            {
                // Calls finish without setResult, so the caller receives Activity.RESULT_CANCELED.
                activity.finishWithCancel()
            }
        }

        // Reload suggestions without a search query
        val onUseMyCurrentLocationClick = remember(activity) {
            {
                // Passes no query, so the view model loads its query-less list for the same field.
                viewModel.loadSuggestions(departing = activity.departing)
            }
        }

        LocationTypeahead(
            sections = sections,
            title = title,
            isSearchActive = isSearchActive,
            isLoading = isLoading,
            onSuggestionClick = onSuggestionClick,
            onSearchTextChange = onSearchTextChange,
            onHeaderNavigationIconClick = onHeaderNavigationIconClick,
            onUseMyCurrentLocationClick = onUseMyCurrentLocationClick,
        )
    }

    override fun onDestroy() {
        ActivityHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityHooks.onResume(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the flag under the key that onCreate reads back on restore.
        outState.putBoolean(StringDecoder.decode("ZZ7E"), departing)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean(StringDecoder.decode("ZZ7F"), departing)
    }

    /**
     * Sends a separate link event for the origin and destination fields before closing the screen.
     */
    private fun finishWithCancel() {
        if (departing) {
            tracker().trackLink(StringDecoder.decode("ZZ7l"), StringDecoder.decode("ZZ7k"))
        } else {
            tracker().trackLink(StringDecoder.decode("ZZ7b"), StringDecoder.decode("ZZ7z"))
        }

        finish()
    }

    private fun logSuggestionClick(rowIndex: Int) {
        if (departing) {
            // A null isInitialList counts as not initial, so only an explicit true picks the
            // second prefix.
            val pageLink: String = if (viewModel.isInitialList.value != true) {
                StringDecoder.decode("ZZ7X")
            } else {
                StringDecoder.decode("ZZ72")
            }
            // The row index is 0-based, while the logged suffix is 1-based; for example, row 0 is
            // reported as the prefix followed by "1".
            tracker().trackLink(StringDecoder.decode("ZZ7I"), pageLink + (rowIndex + 1))
        } else {
            val pageLink: String = if (viewModel.isInitialList.value != true) {
                StringDecoder.decode("ZZ76")
            } else {
                StringDecoder.decode("ZZ7g")
            }
            tracker().trackLink(StringDecoder.decode("ZZ7W"), pageLink + (rowIndex + 1))
        }
    }

    /**
     * The extra key depends on the field, so the caller can tell an origin result from a
     * destination result by the key.
     */
    fun returnResult(railLocationSuggestion: RailLocationSuggestion) {
        val resultKey = if (this.departing) {
            StringDecoder.decode("ZZ7H")
        } else {
            StringDecoder.decode("ZZ7c")
        }

        val resultIntent = Intent()
        IntentExtras.putExtra(resultIntent, resultKey, railLocationSuggestion)
        // setResult must come before finish so the result reaches the caller.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        val SCREEN_KEY: String = StringDecoder.decode("ZZ73")

        @JvmStatic
        fun createIntent(context: Context, departing: Boolean): Intent {
            // Builds the launch intent that carries the departing flag as a boolean extra, which
            // this screen reads on its first start.
            return Intent(context, RailLocationSuggestionsActivity::class.java).apply {
                putExtra(StringDecoder.decode("ZZ7m"), departing)
            }
        }
    }
}
