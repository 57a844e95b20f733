/*
 * Hosts a Compose traveler search screen that lets the user pick travelers and returns them to the
 * caller as an activity result. The view model's two LiveData streams both rewrite the shared
 * `suggestions` list, and the Compose tree reads that list directly, so whichever stream fires
 * last decides what is shown. `selectedTravelers` is filled from the launch intent before
 * composition and is read back when the toolbar action fires. Errors come through a separate flow
 * and appear only as a generic toast.
 */
package renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.user.response.ArrangeeAutocompleteItem
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import protect.strings.StringDecoder
import protect.tracking.ActivityTracker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityComposeBinding
import unnamed.AppTheme
import unnamed.ArrangeeGroup
import unnamed.ArrangeeItem
import unnamed.Connectivity
import unnamed.CutoverCallbacks
import unnamed.EmptyState
import unnamed.ImageSource
import unnamed.SearchScreenConfig
import unnamed.SelectionMode.ToolbarConfig
import unnamed.TravelerSearchContent
import unnamed.TravelerSearchViewModel

/**
 * Traveler-specific search screen using Compose UI.
 * Provides autocomplete suggestions and search results for travelers.
 */
class TravelerSearchActivity : BaseActivity2() {

    /**
     * The delegate binds against the view with this id, so it can only be read after
     * `setContentView` has run in `onCreate`.
     */
    private val binding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)
    private val viewModel by viewModels<TravelerSearchViewModel>()
    
    // Compose state holders
    private val suggestions = mutableStateListOf<ArrangeeGroup<ArrangeeAutocompleteItem>>()
    private val selectedTravelers = mutableStateListOf<ArrangeeItem<ArrangeeAutocompleteItem>>()

    override fun finish() {
        // The transition is set after `super.finish()` so that it applies to this exit: there is
        // no enter animation for the screen underneath, and this screen slides out to the bottom.
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun allowsSwipeDismiss(): Boolean {
        return false
    }

    override fun getPageType(): CutoverCallbacks.ScreenId {
        return CutoverCallbacks.ScreenId.TRAVELER_SEARCH
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker call comes before `super.onCreate`, matching the other lifecycle overrides,
        // where tracking also runs before the superclass.
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // This must run before `setupComposeView`, which reads `binding.composeView`.
        setContentView(R.layout.activity_compose)
        viewModelHost().attach(viewModel)
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        
        // `start` is called before the observers are attached, so values it posts are delivered
        // once observation begins.
        viewModel.start()
        observeViewModel()
        setupComposeView()
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replays the enter animation when an existing instance is brought back with a new intent.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    private fun observeViewModel() {
        viewModel.suggestedTravelers.observe(this, ::updateSuggestions)
        viewModel.searchResults.observe(this, ::updateSearchResults)
        
        // Observe errors using lifecycle-aware coroutine
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The emitted value is ignored, and every error shows the same generic
                    // message.
                    viewModel.errors.collectLatest { 
                        Toast.makeText(this@TravelerSearchActivity, getString(R.string.general_service_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
    
    /**
     * A null list is ignored and leaves the current content. A non-null list, even an empty one,
     * replaces everything with one titled group. For example, three items give one "suggested
     * travelers" group with three rows.
     */
    private fun updateSuggestions(autocompleteItems: List<ArrangeeAutocompleteItem>?) {
        autocompleteItems?.let { arrangeeAutocompleteItems ->
            suggestions.clear()
            suggestions.addAll(listOf(
                ArrangeeGroup(
                    getString(R.string.trip_arranger_suggested_travelers),
                    arrangeeAutocompleteItems.map { arrangeeAutocompleteItem -> ArrangeeItem(title = arrangeeAutocompleteItem.displayValue, description = arrangeeAutocompleteItem.email, value = arrangeeAutocompleteItem) })
            ))
        }
    }

    /**
     * Unlike `updateSuggestions`, an empty list clears the screen and adds no group. A non-empty
     * list becomes one untitled group.
     */
    private fun updateSearchResults(autocompleteItems: List<ArrangeeAutocompleteItem>?) {
        autocompleteItems?.let { arrangeeAutocompleteItems ->
            suggestions.clear()
            if (arrangeeAutocompleteItems.isNotEmpty()) {
                suggestions.addAll(listOf(
                    ArrangeeGroup<ArrangeeAutocompleteItem>(
                        items = arrangeeAutocompleteItems.map { arrangeeAutocompleteItem -> ArrangeeItem(title = arrangeeAutocompleteItem.displayValue, description = arrangeeAutocompleteItem.email, value = arrangeeAutocompleteItem) })
                ))
            }
        }
    }
    
    private fun setupComposeView() {
        val preselectedTravellers = intent.getParcelableArrayListExtra<ArrangeeAutocompleteItem>(StringDecoder.decode("WWCxu"))
        // The maximum selection count comes from an int extra and falls back to 99 when absent.
        // The trailing lambda returns the current selection to the caller.
        val toolbarConfig = ToolbarConfig<ArrangeeAutocompleteItem>(getString(R.string.trip_filters_apply_filters), intent.getIntExtra(StringDecoder.decode("WWCxY"), 99), getString(R.string.trip_arranger_max_selected)
        ) { returnSelectedTravelers() }
        
        // A missing preselection extra leaves the selection empty. Otherwise each item is wrapped
        // with its display value and email, with the item itself as the value.
        preselectedTravellers?.let {
            selectedTravelers.addAll(it.map { arrangeeAutocompleteItem -> ArrangeeItem(arrangeeAutocompleteItem.displayValue, null, arrangeeAutocompleteItem.email, arrangeeAutocompleteItem) })
        }
        binding.composeView.setContent {
            renderContent(toolbarConfig)
        }
    }
    
    @Composable
    private fun renderContent(toolbarConfig: ToolbarConfig<ArrangeeAutocompleteItem>) {
        AppTheme {
            renderScreen(toolbarConfig)
        }
    }

    @Composable
    private fun renderScreen(toolbarConfig: ToolbarConfig<ArrangeeAutocompleteItem>) {
        val isSearchActive = remember { mutableStateOf(true) }
        val isFocused     = remember { mutableStateOf(false) }
        val showSuggestions = remember { mutableStateOf(false) }
        val showResults   = remember { mutableStateOf(false) }

        // Offline is checked first, so it wins over loading. For example, if the device is online
        // and `isLoading` is true, the search-icon state is used. If the device is online and
        // `isLoading` is false or null, no empty state is shown.
        val emptyState: EmptyState? = when {
            !Connectivity.isOnline(this) -> EmptyState(
                icon = ImageSource(drawableRes = R.drawable.icon__error),
                title = stringResource(R.string.no_internet_connection),
                subtitle = stringResource(R.string.trip_no_network_subheading)
            )
            viewModel.isLoading.observeAsState().value == true -> EmptyState(
                icon = ImageSource(drawableRes = R.drawable.icon__search),
                title = stringResource(R.string.trip_arranger_search_no_results_message)
            )
            else -> null
        }

        TravelerSearchContent(
            isSearchActive,
            isFocused,
            showSuggestions,
            showResults,
            suggestions,
            SearchScreenConfig(
                minQueryLength = 3,
                toolbar = toolbarConfig,
                emptyState = emptyState,
                onQueryChanged = ::onQueryChanged,
                onClose = ::closeActivity,
                onClear = ::clearSelection
            ),
            selectedTravelers
        )
    }

    private fun onQueryChanged(query: String) {
        viewModel.search(query)
    }
    
    private fun clearSelection() {
        viewModel.clearSearch()
    }

    private fun returnSelectedTravelers() {
        // Unwraps each row back to its autocomplete item. A copy into `ArrayList` is needed
        // because the parcelable-list extra requires one.
        val autocompleteItems = ArrayList(selectedTravelers.map { it.value })
        val intent = Intent()
        intent.putParcelableArrayListExtra(StringDecoder.decode("WWCxI"), autocompleteItems)
        // The result is set before `finish()` so that the caller receives it.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun closeActivity() {
        finish()
    }

    companion object {
        @JvmField
        val SCREEN_TAG: String = StringDecoder.decode("WWCxX")
        @JvmField
        val RESULT_TAG: String = StringDecoder.decode("WWCxK")

        /**
         * A null `selectedUsers` is sent as an empty list, so the extra is always present. The
         * maximum may be null.
         */
        fun createIntent(
            context: Context, 
            maxSelections: Int?, 
            selectedUsers: List<ArrangeeAutocompleteItem>?
        ): Intent {
            val intent = Intent(context, TravelerSearchActivity::class.java)
            intent.putExtra(StringDecoder.decode("WWCou"), maxSelections)
            intent.putParcelableArrayListExtra(StringDecoder.decode("WWCoe"), ArrayList(selectedUsers ?: emptyList()))
            return intent
        }
    }
}
