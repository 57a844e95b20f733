/*
 * Lets the user pick a rail location for either the departure or the destination side of a search
 * and hands the choice back to the caller as an activity result. onCreate sets isDeparture from
 * saved state or the launching intent, and that flag then chooses the header text, the analytics
 * names and the result extra. onCreate also binds the view model to the lifecycle, starts the
 * first suggestion load and sets the Compose content. The Compose screen observes the view model's
 * suggestions and sends query edits, clears, taps and back presses to the handlers here.
 */
package com.travel.app.rail.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.travel.app.activity.BaseActivity2
import com.travel.app.rail.model.response.RailLocationSuggestion
import com.travel.app.rail.data.model.toRailEGDSTypeaheadSections

import runtime.monitor.activity.ActivityEventDispatcher
import runtime.strings.StringDecoder

import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.IntentExtras
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.LocationTypeaheadScreen
import unnamed.RailLocationSuggestionsViewModel
import unnamed.ScreenTracking
import unnamed.TypeaheadSectionViewModel

class RailLocationSuggestionsActivity : BaseActivity2() {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("UbUW")

        /**
         * Builds the explicit intent that starts this screen, with origin carried as a boolean
         * extra.
         */
        @JvmStatic
        fun createIntent(context: Context, origin: Boolean): Intent =
            Intent(context, RailLocationSuggestionsActivity::class.java).apply {
                putExtra(StringDecoder.decode("UbUg"), origin)
            }
    }

    /**
     * Bound to the locationSuggestionsLayout view, so it is usable only after setContentView has
     * run in onCreate.
     */
    private val binding: LayoutLocationSuggestionsBinding by viewBinding(
        LayoutLocationSuggestionsBinding::bind,
        R.id.locationSuggestionsLayout
    )
    val viewModel: RailLocationSuggestionsViewModel by viewModels()

    /**
     * Stays false until onCreate runs; every handler below reads it to choose departure or
     * destination behaviour.
     */
    private var isDeparture: Boolean = false

    private fun setupComposeContent() {
        binding.composeView.setContent {
            screenContent()
        }
    }

    @Composable
    private fun screenContent() {
        AppTheme {
            searchContent()
        }
    }

    @Composable
    private fun searchContent() {
        // The list and its observer are remembered, so a recomposition adds no further observer.
        val sections = remember {
            SnapshotStateList<TypeaheadSectionViewModel>().also { list ->
                viewModel.suggestions.observe(this) { railLocationSuggestions ->
                    list.clear()
                    // The list is cleared on every emission, so an empty emission shows no
                    // sections rather than leaving the previous ones on screen.
                    if (railLocationSuggestions.isNotEmpty()) {
                        list.addAll(railLocationSuggestions.toRailEGDSTypeaheadSections(this@RailLocationSuggestionsActivity))
                    }
                }
            }
        }

        // On a click the tap is tracked before returnSelection, because returnSelection finishes
        // the activity. A cleared search reloads with no query argument.
        LocationTypeaheadScreen(
            sections = sections,
            headerText = if (isDeparture) getString(R.string.rail_departing_from) else getString(R.string.rail_going_to),
            isLoading = viewModel.isLoading,
            isError = viewModel.isError,
            onClick = { clickedSuggestion, sectionIndex ->
                trackSuggestionTap(sectionIndex)
                returnSelection(clickedSuggestion)
            },
            onQueryChanged = { newQuery ->
                viewModel.loadSuggestions(query = newQuery, isOrigin = isDeparture)
            },
            onBackPress = {
                finishWithResultCancel()
            },
            onClearSearch = {
                viewModel.loadSuggestions(isOrigin = isDeparture)
            },
        )
    }

    /**
     * Both sides report this same screen name.
     */
    override fun screenName(): ScreenTracking.PageName = ScreenTracking.PageName.RAIL_LOCATION_SUGGESTIONS

    /**
     * The side of the search decides which page name is sent.
     */
    override fun trackPageView() {
        if (isDeparture) {
            analytics().trackPage(StringDecoder.decode("UbUZ"))
        } else {
            analytics().trackPage(StringDecoder.decode("UbUF"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dispatcher is told about each lifecycle event before the superclass call, as in
        // onDestroy, onPause and onResume.
        ActivityEventDispatcher.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_location_suggestions)
        val stateKey = StringDecoder.decode("UbUi")
        // A saved bundle, when one exists, takes precedence over the intent. The intent's default
        // of false means the destination side when no extra is present.
        isDeparture = savedInstanceState?.getBoolean(stateKey) ?: intent.getBooleanExtra(stateKey, false)
        lifecycleBinder().bind(viewModel)
        // The first load starts before the Compose content exists; its results reach the screen
        // through the suggestions observer once searchContent registers it.
        viewModel.loadSuggestions(isInitialLoad = true, isOrigin = isDeparture)
        setupComposeContent()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResume(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("UbUI"), isDeparture)
    }

    /**
     * The extra name depends on the side, so the caller can tell which end of the journey the
     * parcelled suggestion belongs to.
     */
    fun returnSelection(railLocationSuggestion: RailLocationSuggestion) {
        val extraName = if (isDeparture) {
            StringDecoder.decode("UbUm")
        } else {
            StringDecoder.decode("UbU6")
        }
        val result = Intent()
        IntentExtras.putParcelable(result, extraName, railLocationSuggestion)
        // RESULT_OK is set only on this path.
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * The label is a prefix followed by the one-based section number. For example, sectionIndex 0
     * while recents are showing gives the recents prefix followed by "1". A null showingRecents
     * value counts as not showing recents.
     */
    private fun trackSuggestionTap(sectionIndex: Int) {
        if (isDeparture) {
            val selectedPrefix = if (viewModel.showingRecents.value == true) {
                StringDecoder.decode("UbUp")
            } else {
                StringDecoder.decode("UbUe")
            }
            analytics().trackEvent(StringDecoder.decode("UbUA"), selectedPrefix + (sectionIndex + 1))
        } else {
            val selectedPrefix = if (viewModel.showingRecents.value == true) {
                StringDecoder.decode("UbUc")
            } else {
                StringDecoder.decode("UbU5")
            }
            analytics().trackEvent(StringDecoder.decode("UbUS"), selectedPrefix + (sectionIndex + 1))
        }
    }

    /**
     * Logs a cancel event for the current side, then finishes without calling setResult, so the
     * caller receives the default cancelled result.
     */
    private fun finishWithResultCancel() {
        if (isDeparture) {
            analytics().trackEvent(StringDecoder.decode("UbUz"), StringDecoder.decode("UbUB"))
        } else {
            analytics().trackEvent(StringDecoder.decode("UbUC"), StringDecoder.decode("UbUJ"))
        }
        finish()
    }

    /**
     * Lets the app component supply this activity's injected dependencies.
     */
    override fun inject(component: AppComponent) {
        component.inject(this)
    }
}
