/*
 * Presents a traveler picker where suggested travelers load first and typed searches replace them,
 * while the user builds a multi-selection that is handed back as the activity result. Two snapshot
 * lists are owned by the activity: `suggestions`, which the view model's LiveData observers
 * rewrite, and `selectedTravelers`, which is seeded from the launch intent and then changed by the
 * Compose search UI. `onCreate` must inflate the layout before `setupCompose` binds to
 * `composeView`, and it starts the suggestion load and the observers before the content is set.
 * Finishing goes through the overridden `finish`, which plays the slide-out animation.
 */
package com.travel.app.triprefresh.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.user.response.ArrangeeAutocompleteItem
import com.travel.app.activity.BaseActivity2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import protection.runtime.activity.ActivityEventDispatcher
import protection.strings.StringDecoder
import unnamed.ActivityComposeBinding
import unnamed.Ba0
import unnamed.EmptyState
import unnamed.IconSource
import unnamed.ScreenTracking
import unnamed.SearchConfig
import unnamed.SearchContent
import unnamed.SelectableItem
import unnamed.SelectableItemGroup
import unnamed.SelectionMode
import unnamed.TravelerSearchViewModel
import unnamed.TripspacealtdsTheme
import unnamed.isNetworkAvailable

/**
 * A screen that enables user to search and select one or more travelers from a list.
 * */
class TravelerSearchActivity : BaseActivity2() {

    /**
     * Binds to the view inside the layout that `onCreate` sets, so it can only be used after
     * `setContentView`.
     */
    private val binding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)
    val viewModel: TravelerSearchViewModel by viewModels()
    /**
     * Both lists are snapshot state, so Compose recomposes when the observers or the UI change
     * them.
     */
    private val suggestions = SnapshotStateList<SelectableItemGroup<ArrangeeAutocompleteItem>>()
    private val selectedTravelers = SnapshotStateList<SelectableItem<ArrangeeAutocompleteItem>>()

    private fun setupCompose() {
        val prepopulatedTravelers =
            intent.getParcelableArrayListExtra<ArrangeeAutocompleteItem>(StringDecoder.decode("wUoo9"))
        val applyFiltersText = getString(R.string.trip_filters_apply_filters)
        // Falls back to 99 when the intent has no such extra.
        val maxDuplicatesAllowed = intent.getIntExtra(StringDecoder.decode("wUoow"), 99)
        val maxSelectionMessage = getString(R.string.trip_arranger_max_selected)
        val selectionMode = SelectionMode.Multi(
            buttonText = applyFiltersText,
            maxSelected = maxDuplicatesAllowed,
            maxSelectionMessage = maxSelectionMessage,
            onButtonClick = {
                returnSelection()
            }
        )
        // A null extra leaves the selection empty.
        if (prepopulatedTravelers != null) {
            selectedTravelers.addAll(
                Ba0.a6(prepopulatedTravelers.map { SelectableItem(it.displayValue, null, null, it.email, it) })
            )
        }

        binding.composeView.setContent {
            TripspacealtdsTheme {
                // These flags survive recomposition but are recreated with the activity, for
                // example on rotation.
                val showSuggestions = remember { mutableStateOf(true) }
                val isSearching = remember { mutableStateOf(false) }
                val isLimitReached = remember { mutableStateOf(false) }
                val showDialog = remember { mutableStateOf(false) }
                // Offline takes precedence over an empty search result
                val emptyState = if (!isNetworkAvailable()) {
                    EmptyState(
                        IconSource(drawableRes = R.drawable.icon__error),
                        stringResource(R.string.no_internet_connection),
                        stringResource(R.string.trip_no_network_subheading)
                    )
                } else if (viewModel.noResults.observeAsState().value == true) {
                    EmptyState(
                        IconSource(drawableRes = R.drawable.icon__search),
                        stringResource(R.string.trip_arranger_search_no_results_message)
                    )
                } else {
                    null
                }
                SearchContent(
                    showSuggestions,
                    isSearching,
                    isLimitReached,
                    showDialog,
                    suggestions,
                    SearchConfig(
                        minQueryLength = 3,
                        selectionMode = selectionMode,
                        emptyState = emptyState,
                        onSearchQuery = {
                            viewModel.search(it)
                        },
                        onClose = {
                            closeScreen()
                        },
                        refreshSuggestions = {
                            viewModel.reloadSuggestions()
                        }
                    ),
                    selectedTravelers
                )
            }
        }
    }

    private fun populateSuggestions(travelerList: List<ArrangeeAutocompleteItem>?) {
            // A null list leaves the current suggestions untouched.
            travelerList ?: return
            suggestions.clear()
            // An empty result clears the list and adds no group, unlike `showSuggestedTravelers`,
            // which still adds a headed group.
            if (travelerList.isNotEmpty()) {
                val items = travelerList.map {
                    SelectableItem(it.displayValue, description = it.email, value = it)
                }
                suggestions.addAll(listOf(SelectableItemGroup(items = items)))
            }
        }

    private fun closeScreen() {
        finish()
    }

    private fun returnSelection() {
        // `putParcelableArrayListExtra` requires an `ArrayList`, so the unwrapped values are
        // copied into one. Each item contributes only its `value`.
        val intent = Intent().apply {
            putParcelableArrayListExtra(
                StringDecoder.decode("wUooQ"),
                kotlin.collections.ArrayList(selectedTravelers.map { it.value })
            )
        }
        // `finish` runs after the result is set, so the caller receives `RESULT_OK` with the list.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun trackingScreen(): ScreenTracking.Screen = ScreenTracking.Screen.TRAVELER_SEARCH

    override fun showsNavigationBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Must come before `setupCompose`, since `binding` looks up `composeView` in this layout.
        setContentView(R.layout.activity_compose)
        // The view model is registered as a lifecycle observer before it is asked to load
        // suggestions.
        lifecycleObservers().register(viewModel)
        // Plays the slide-in animation on first open. `onNewIntent` repeats it when the activity
        // is brought back.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        viewModel.loadSuggestedTravelers()
        setupObservers()
        setupCompose()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
    }

    override fun finish() {
        super.finish()
        // Set after `super.finish()` so that both `closeScreen` and `returnSelection` exit with
        // the slide-down animation.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    private fun setupObservers() {
        viewModel.apply {
            // Suggested travelers and search results both write into the same `suggestions` list,
            // so whichever arrives last is the one shown.
            suggestedTravelers.observe(this@TravelerSearchActivity) {
                showSuggestedTravelers(it)
            }

            searchResults.observe(this@TravelerSearchActivity) {
                populateSuggestions(it)
            }

            lifecycleScope.launch {
                // Collection is cancelled when the activity drops below STARTED and restarts when
                // it returns, so toasts only show while the screen is visible.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        // Each emitted error shows one short toast, and the emitted value itself
                        // is ignored.
                        serviceErrors.collectLatest {
                            handleServerError()
                        }
                    }
                }
            }
        }
    }

    private fun handleServerError() = Toast.makeText(this@TravelerSearchActivity, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()

    private fun showSuggestedTravelers(suggestionsList: List<ArrangeeAutocompleteItem>?) {
        suggestionsList ?: return
        suggestions.clear()
        val suggestionText = getString(R.string.trip_arranger_suggested_travelers)
        val items = suggestionsList.map {
            SelectableItem(it.displayValue, description = it.email, value = it)
        }
        // The group always carries the "suggested travelers" heading, even when the mapped list is
        // empty.
        suggestions.addAll(listOf(SelectableItemGroup(suggestionText, items)))
    }

    companion object {
        /**
         * Both keys are decoded once, when the companion object is initialised.
         */
        @JvmField
        val EXTRA_SELECTED_USERS: String = StringDecoder.decode("wUo2T")

        @JvmField
        val EXTRA_MAX_SELECTABLE: String = StringDecoder.decode("wUo21")

        fun createIntent(
            context: Context,
            maxSelections: Int?,
            selectedUsers: List<ArrangeeAutocompleteItem>?
        ): Intent {
            val intent = Intent(context, TravelerSearchActivity::class.java)
            intent.putExtra(StringDecoder.decode("wUo2d"), maxSelections)
            // A null `selectedUsers` becomes an empty list, so the extra is always written.
            val users = selectedUsers ?: emptyList()
            val selectedUserList = ArrayList(users)
            intent.putParcelableArrayListExtra(StringDecoder.decode("wUo2Y"), selectedUserList)
            return intent
        }
    }

}
