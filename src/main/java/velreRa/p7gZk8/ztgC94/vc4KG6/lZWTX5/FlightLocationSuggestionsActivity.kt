/*
 * Shows flight place suggestions for either the departure or the arrival field and hands the
 * chosen Place back to the caller as the activity result. The flyingFrom flag is fixed in onCreate
 * and then drives the screen title, every suggestion request, the analytics names and the result
 * key. The view model loads suggestions, and its LiveData fills a Compose snapshot list that
 * SuggestionsLayout renders. The layout's callbacks either reload suggestions for a new query, or
 * log the tap, return the place and finish.
 */
package velreRa.p7gZk8.ztgC94.vc4KG6.lZWTX5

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
import runtime.lifecycle.hooks.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import travel.mobile.app.base.BaseActivity
import unnamed.ActivityComponent
import unnamed.AnalyticsPage
import unnamed.AppTheme
import unnamed.LocationSuggestionsBinding
import unnamed.LocationSuggestionsViewModel
import unnamed.SuggestionMapper
import unnamed.SuggestionsLayout
import unnamed.putParcelableExtra

class FlightLocationSuggestionsActivity : BaseActivity() {
    /**
     * Screen kind reported to the base class for tracking.
     */
    override fun getTrackingScreen() = AnalyticsPage.ScreenKind.FLIGHT_LOCATION_SUGGESTIONS

    /**
     * Scoped to this activity, so loaded suggestions outlive configuration changes.
     */
    private val viewModel: LocationSuggestionsViewModel by viewModels()
    /**
     * Binds lazily to the view with this id, so it must first be read only after setContentView.
     */
    private val binding by viewBinding(LocationSuggestionsBinding::bind, R.id.locationSuggestionsLayout)
    /**
     * True when picking the departure place. Defaults to false until onCreate sets it.
     */
    var flyingFrom = false
    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("Udw")

        @JvmStatic
        fun createIntent(context: Context, origin: Boolean): Intent =
            Intent(context, FlightLocationSuggestionsActivity::class.java).apply {
                putExtra(StringDecoder.decode("Ude"), origin)
            }
    }

    /**
     * The content view is set before setComposeContent reads the binding, and the view model is
     * registered before the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)

        // Restored state wins over the launching intent
        val key = StringDecoder.decode("Udu")
        // Once a saved bundle exists, Bundle.getBoolean yields false for a missing key, so the
        // intent is consulted only on a fresh start.
        flyingFrom = savedInstanceState?.getBoolean(key)
            ?: intent.getBooleanExtra(key, false)

        viewModelRegistry().register(viewModel)

        // Initial request with no query text, made for the current direction.
        viewModel.loadSuggestions(true, isFlyingFrom = flyingFrom)
        setComposeContent()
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

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Stores the flag in outState after super has written its own state.
        outState.putBoolean(StringDecoder.decode("Udf"), flyingFrom)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("Udu"), flyingFrom)
    }

    private fun setComposeContent() {
        binding.composeView.setContent {
            AppTheme {
                // The list and its observer are remembered, so a recomposition adds no further
                // observer.
                val suggestions = remember {
                    // The observer is bound to this activity's lifecycle. Each emission replaces
                    // the whole list rather than appending, so stale suggestions never linger.
                    SnapshotStateList<LocationSuggestion>().also { list ->
                        viewModel.suggestionResults.observe(this@FlightLocationSuggestionsActivity) { results ->
                            list.clear()
                            list.addAll(SuggestionMapper.map(results!!, this@FlightLocationSuggestionsActivity))
                        }
                    }
                }

                val title = if (flyingFrom) {
                    getString(R.string.flightSearch_title_flyingFrom)
                } else {
                    getString(R.string.flightSearch_title_flyingTo)
                }

                val isLoading = viewModel.isLoading
                val hasError = viewModel.hasError

                // The index arrives zero-based. logSuggestionIndex shifts it by one before
                // logging.
                val onSuggestionSelected = { s: LocationSuggestion, index: Int ->
                    logSuggestionIndex(index)
                    val place = Place.placeWithLocationSuggestInfo(s)
                    returnPlace(place)
                }

                // Every query change triggers a fresh load for the same direction.
                val onQueryChanged = { s: String ->
                    viewModel.loadSuggestions(query = s, isFlyingFrom = flyingFrom)
                }

                val onBackPressed = {
                    trackAndFinish()
                }

                // Clearing the query reloads the default, query-less suggestions.
                val onClearQuery = {
                    viewModel.loadSuggestions(isFlyingFrom = flyingFrom)
                }

                SuggestionsLayout(
                    suggestions = suggestions,
                    title = title,
                    isLoading = isLoading,
                    hasError = hasError,
                    onSuggestionSelected = onSuggestionSelected,
                    onQueryChanged = onQueryChanged,
                    onBackPressed = onBackPressed,
                    onClearQuery = onClearQuery
                )
            }
        }
    }

    /**
     * Logs the tapped position one-based under a direction-specific event. For example, index 2 is
     * sent with the label suffix 3.
     */
    fun logSuggestionIndex(index: Int) {
        if (flyingFrom) {
            analyticsTracker().trackEvent(
                StringDecoder.decode("Ud7"),
                "${StringDecoder.decode("Uda")}${index + 1}"
            )
        } else {
            analyticsTracker().trackEvent(
                StringDecoder.decode("UdV"), "${StringDecoder.decode("Udg")}${index + 1}"
            )
        }
    }

    private fun returnPlace(place: Place) {
        // A separate key per direction lets the caller tell which field the returned place fills.
        val key = if (flyingFrom) StringDecoder.decode("Ud9") else StringDecoder.decode("UdY")
        // RESULT_OK is set before finish so the caller receives the Place.
        setResult(Activity.RESULT_OK, Intent().apply {
            putParcelableExtra(key, place)
        })
        finish()
    }

    override fun trackScreenView() {
        // Reports a different screen name for each direction.
        analyticsTracker().trackScreen(if (flyingFrom) StringDecoder.decode("UdW") else StringDecoder.decode("Udr"))
    }

    /**
     * Back navigation logs a direction-specific event and finishes without calling setResult, so
     * the caller gets RESULT_CANCELED.
     */
    private fun trackAndFinish() {
        if (flyingFrom) {
            analyticsTracker().trackEvent(StringDecoder.decode("Udm"), StringDecoder.decode("UdF"))
        } else {
            analyticsTracker().trackEvent(StringDecoder.decode("UdE"), StringDecoder.decode("Udp"))
        }
        finish()
    }
}
