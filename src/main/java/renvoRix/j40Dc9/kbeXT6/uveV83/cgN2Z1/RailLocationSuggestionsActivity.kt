/*
 * Hosts a Compose location typeahead for choosing a rail departure or arrival point and returns
 * the pick to the caller as an activity result. onCreate works out the direction, binds the view
 * model and starts a prefetch before installing the Compose content. The companion composables
 * observe the view model's suggestion list, turn it into typeahead sections and route each
 * typeahead callback back into the activity. A chosen suggestion is tracked, put into a result
 * Intent under a direction-specific key, and the screen finishes.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.cgN2Z1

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
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1.RailLocationSuggestion
import com.travel.app.rail.data.model.toRailEGDSTypeaheadSections
import instrumentation.lifecycle.ActivityTracker
import instrumentation.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.AppTheme
import unnamed.CutoverCallbacks
import unnamed.IntentUtils
import unnamed.LocationTypeahead
import unnamed.RailLocationSuggestionsBinding
import unnamed.RailLocationViewModel

class RailLocationSuggestionsActivity : BaseActivity2() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("WW0A")

        @JvmStatic
        fun createIntent(context: Context, origin: Boolean): Intent {
            // The boolean extra tells the new screen whether it is picking the departure point.
            return Intent(context, RailLocationSuggestionsActivity::class.java).apply {
                putExtra(StringDecoder.decode("WW0Wb"), origin)
            }
        }

        @Composable
        private fun ScreenContent(activity: RailLocationSuggestionsActivity) {
            AppTheme {
                SuggestionsScreen(activity)
            }
        }

        @Composable
        private fun SuggestionsScreen(activity: RailLocationSuggestionsActivity) {
            // Remembered so recomposition keeps the same list, which the typeahead reads and the
            // observer refills.
            val sections = remember { SnapshotStateList<Any>() }
            // The observer is remembered too, so each recomposition passes the same instance to
            // observe, and LiveData does not register a second copy for the same owner.
            activity.viewModel.suggestions.observe(activity, remember(sections, activity) {
                Observer<List<Any?>> { rawItems ->
                    sections.clear()
                    if (rawItems.isNotEmpty()) {
                        sections.addAll(rawItems.toRailEGDSTypeaheadSections(activity))
                    }
                }
            })

            LocationTypeahead(
                items = sections,
                title = if (activity.departing) {
                    activity.getString(R.string.rail_departing_from)
                } else {
                    activity.getString(R.string.rail_going_to)
                },
                loadingLiveData = activity.viewModel.isLoading,
                errorLiveData = activity.viewModel.hasError,
                onSuggestionClicked = { suggestion, position -> onSuggestionClick(activity, suggestion, position) },
                onQueryChanged = { query -> onQueryChanged(activity, query) },
                onDismissed = { onDismissed(activity) },
                onSearchAction = { onSearchAction(activity) }
            )
        }

        private fun onSuggestionClick(activity: RailLocationSuggestionsActivity, suggestion: RailLocationSuggestion, position: Int) {
            activity.trackSuggestionSelected(position)
            activity.returnSelection(suggestion)
        }

        private fun onQueryChanged(activity: RailLocationSuggestionsActivity, query: String) {
            // Each keystroke reloads suggestions for the typed text, filtered by the current
            // direction.
            activity.viewModel.loadSuggestions(query = query, isDeparturePoint = activity.departing)
        }

        private fun onDismissed(activity: RailLocationSuggestionsActivity) {
            activity.trackAndFinish()
        }

        private fun onSearchAction(activity: RailLocationSuggestionsActivity) {
            // Unlike a query change, the search action reloads without passing any query.
            activity.viewModel.loadSuggestions(isDeparturePoint = activity.departing)
        }
    }

    val viewModel: RailLocationViewModel by viewModels()
    private val binding by viewBinding(RailLocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)

    /**
     * True when this screen picks the departure point. It chooses the title, analytics names and
     * result key.
     */
    private var departing = false

    private fun setupCompose() {
        binding.composeView.setContent {
            ScreenContent(this)
        }
    }

    override fun getPageType(): CutoverCallbacks.ScreenId {
        return CutoverCallbacks.ScreenId.RAIL_LOCATION_SUGGESTIONS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)
        // The saved state wins whenever it exists. Bundle.getBoolean yields false for a missing
        // key, so the Intent extra is read only on first launch.
        departing = savedInstanceState?.getBoolean(StringDecoder.decode("WW0N")) ?: intent.getBooleanExtra(StringDecoder.decode("WW0N"), false)
        // The view model is bound before the prefetch below so that it is ready when loading
        // starts.
        viewModelBinder().bind(viewModel)

        // The prefetch is marked as such, and trackSuggestionSelected later checks isPrefetched to
        // pick its label.
        viewModel.loadSuggestions(isPrefetch = true, isDeparturePoint = departing)
        // This must follow setContentView, because the binding finds its root by view id in the
        // inflated layout.
        setupCompose()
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

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    private fun trackAndFinish() {
        // Dismissal is tracked under a different action for each direction, then the screen closes
        // without setting a result.
        if (departing) analytics().trackAction(StringDecoder.decode("WW0B"), StringDecoder.decode("WW07"))
        else analytics().trackAction(StringDecoder.decode("WW0j"), StringDecoder.decode("WW0S"))
        finish()
    }

    private fun trackSuggestionSelected(position: Int) {
        if (departing) {
            // The position is zero-based, so it is shown one-based: tapping position 0 after a
            // prefetch tracks the prefetch label followed by 1.
            analytics().trackAction(StringDecoder.decode("WW0a"), if (viewModel.isPrefetched.value == true) StringDecoder.decode("WW0d") + (position + 1) else StringDecoder.decode("WW0V") + (position + 1))
        } else {
            analytics().trackAction(StringDecoder.decode("WW0R"), if (viewModel.isPrefetched.value == true) StringDecoder.decode("WW0O") + (position + 1) else StringDecoder.decode("WW0T") + (position + 1))
        }
    }

    override fun trackScreenView() {
        if (departing) {
            analytics().trackPageView(StringDecoder.decode("WW0C"))
        } else {
            analytics().trackPageView(StringDecoder.decode("WW01"))
        }
    }

    fun returnSelection(suggestion: RailLocationSuggestion) {
        // Departure and arrival picks go under different extra keys, so the caller can tell which
        // field to fill.
        val extraToPass = if (departing) StringDecoder.decode("WW0xo") else StringDecoder.decode("WW0xt")
        val returnIntent = Intent()
        IntentUtils.putExtra(returnIntent, extraToPass, suggestion)
        // RESULT_OK is set before finish so that the caller receives the suggestion.
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The direction is stored under the key onCreate reads, so the screen keeps its role
        // after recreation.
        outState.putBoolean(StringDecoder.decode("WW0N"), departing)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The persistable variant stores the direction under its own key, which onCreate does not
        // read.
        outState.putBoolean(StringDecoder.decode("WW0xW"), departing)
    }
}
