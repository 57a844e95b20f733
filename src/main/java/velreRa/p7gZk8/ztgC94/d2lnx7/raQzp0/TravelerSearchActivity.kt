/*
 * Hosts a Compose search screen where the user picks several travelers and sends them back to the
 * caller as an activity result. Suggested travelers and search results arrive as LiveData from the
 * view model and are copied into a snapshot-state list that SearchScreen renders. Query edits and
 * clears are sent back to the view model through callbacks in SearchConfig. The selection list is
 * seeded from the launching intent and shared with SearchScreen, and the apply button reads it to
 * build the result intent.
 */
package velreRa.p7gZk8.ztgC94.d2lnx7.raQzp0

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
import com.travel.app.base.BaseActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import runtime.phrase.hooks.PhraseEnsembleHooks
import runtime.strings.StringDecoder
import unnamed.ActivityComposeBinding
import unnamed.AppTheme
import unnamed.ErrorState
import unnamed.ImageSource
import unnamed.PageTracking
import unnamed.SearchConfig
import unnamed.SearchItem
import unnamed.SearchItemGroup
import unnamed.SearchScreen
import unnamed.SelectOption
import unnamed.TravelerSearchViewModel
import unnamed.isNetworkAvailable

class TravelerSearchActivity : BaseActivity() {

    companion object {
        /**
         * A null selectedUsers list is stored as an empty list, so the extra is always present,
         * while maxSelections is passed through as given.
         */
        fun createIntent(context: Context, maxSelections: Int?, selectedUsers: List<ArrangeeAutocompleteItem>?): Intent {
            return Intent(context, TravelerSearchActivity::class.java).apply {
                putExtra(StringDecoder.decode("qUM6"), maxSelections)
                // The list is wrapped in an ArrayList because putParcelableArrayListExtra only
                // accepts that type.
                putParcelableArrayListExtra(StringDecoder.decode("qUMy"), ArrayList(selectedUsers ?: emptyList()))
            }
        }

        @JvmField
        val ARG_KEY_A: String = StringDecoder.decode("qUME")

        @JvmField
        val ARG_KEY_B: String = StringDecoder.decode("qUMp")
    }

    private val viewModel: TravelerSearchViewModel by viewModels()

    /**
     * Snapshot-state list, so every clear or add recomposes SearchScreen; the observers below
     * leave it holding at most one group.
     */
    private val suggestedItems = mutableStateListOf<SearchItemGroup<ArrangeeAutocompleteItem>>()

    /**
     * SearchScreen receives this list and changes it as the user selects items, and the apply
     * callback in initContent reads it.
     */
    private val selectedItems = mutableStateListOf<SearchItem<ArrangeeAutocompleteItem>>()

    private val binding: ActivityComposeBinding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    /**
     * setContentView must run before initContent, because the view binding looks up
     * R.id.composeView in that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        PhraseEnsembleHooks.initializePhraseEnsembleRB(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        viewModelHost().setViewModel(viewModel)
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)

        // The load starts before the observers are attached, which is harmless because LiveData
        // hands its latest value to each new observer.
        viewModel.loadSuggestedTravelers()
        observeViewModel()
        initContent()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
    }

    private fun observeViewModel() {
        // Each non-null suggestion list replaces the current contents with one titled group; a
        // null value leaves the current items unchanged.
        viewModel.suggestedTravelers.observe(this) { result ->
            if (result != null) {
                suggestedItems.clear()
                val displayItems = result.map { item ->
                    SearchItem(item.displayValue, subtitle = item.email, user = item)
                }
                suggestedItems.add(SearchItemGroup(getString(R.string.trip_arranger_suggested_travelers), ArrayList(displayItems)))
            }
        }

        // Search results replace the suggestions in an untitled group; an empty result leaves the
        // list empty, and the no-results message comes from viewModel.noResults in SearchContent.
        viewModel.searchResults.observe(this) { result ->
            if (result != null) {
                suggestedItems.clear()
                if (result.isNotEmpty()) {
                    val displayItems = result.map { item ->
                        SearchItem(item.displayValue, subtitle = item.email, user = item)
                    }
                    suggestedItems.add(SearchItemGroup(items = ArrayList(displayItems)))
                }
            }
        }

        // Shows a toast each time the view model reports a service error while the screen is started
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarted when it
            // returns, so no toast appears while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.serviceError.collectLatest {
                        Toast.makeText(
                            this@TravelerSearchActivity,
                            getString(R.string.general_service_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    private fun initContent() {
        val preSelectedUsers = intent.getParcelableArrayListExtra<ArrangeeAutocompleteItem>(StringDecoder.decode("qUMW"))
        val buttonText = getString(R.string.trip_filters_apply_filters)
        // Falls back to 99 when the launching intent carries no such extra.
        val maxSelections = intent.getIntExtra(StringDecoder.decode("qUMh"), 99)
        // The apply callback maps each selected SearchItem back to its user, returns the list with
        // RESULT_OK and closes the screen.
        val selectOption = SelectOption.Multiple<ArrangeeAutocompleteItem>(buttonText, maxSelections, getString(R.string.trip_arranger_max_selected)) {
            val data = Intent().putParcelableArrayListExtra(StringDecoder.decode("qUMf"), ArrayList(selectedItems.map { it.user }))
            setResult(RESULT_OK, data)
            finish()
        }
        // Pre-selected users are added before setContent runs, so the first composition already
        // shows them; a missing extra adds nothing.
        preSelectedUsers?.let {
            selectedItems.addAll(it.map { user ->
                SearchItem(user.displayValue, null, user.email, user)
            })
        }
        binding.composeView.setContent {
            AppTheme {
                SearchContent(selectOption)
            }
        }
    }

    /**
     * Builds the search UI state and the error to show, then hands both to SearchScreen together
     * with the shared item lists.
     */
    @Composable
    private fun SearchContent(selectOption: SelectOption.Multiple<ArrangeeAutocompleteItem>) {
        // The remembered flags survive recomposition but start over whenever this composable
        // leaves the composition.
        val isSearching = remember { mutableStateOf(true) }
        val isKeyboardVisible = remember { mutableStateOf(false) }
        val isSearchFocused = remember { mutableStateOf(false) }
        val isPickerShown = remember { mutableStateOf(false) }
        // The network check comes first: while offline the no-connection error is shown even if
        // noResults is true. It is only re-evaluated when this function recomposes.
        val error = if (!isNetworkAvailable(this)) {
            ErrorState(
                errorImage = ImageSource(drawableRes = R.drawable.icon__error),
                errorTitle = stringResource(id = R.string.no_internet_connection),
                errorMessage = stringResource(id = R.string.trip_no_network_subheading)
            )
        } else if (viewModel.noResults.observeAsState().value == true) {
            // Reached only when the network is available and noResults currently holds true; a
            // null or false value gives no error.
            ErrorState(
                errorImage = ImageSource(drawableRes = R.drawable.icon__search),
                errorTitle = stringResource(id = R.string.trip_arranger_search_no_results_message)
            )
        } else null
        SearchScreen(
            isSearching,
            isKeyboardVisible,
            isSearchFocused,
            isPickerShown,
            suggestedItems,
            SearchConfig(
                minQueryLength = 3,
                selectOption = selectOption,
                error = error,
                onSearchValueChange = ::onQueryChanged,
                onNavButtonClick = ::finishActivity,
                onClearSearch = ::clearSearch
            ),
            selectedItems
        )
    }

    private fun finishActivity() {
        finish()
    }

    private fun clearSearch() {
        viewModel.clearSearch()
    }

    private fun onQueryChanged(query: String) {
        viewModel.search(query)
    }

    /**
     * Returns false so that BaseActivity treats this screen as non-modal.
     */
    override fun isModalContent(): Boolean = false

    override fun getPageType(): PageTracking.PageType = PageTracking.PageType.TRAVELER_SEARCH

    override fun onResume() {
        // The hook runs before super in onResume, onPause and onDestroy alike.
        PhraseEnsembleHooks.phraseEnsembleOnResume(this)
        super.onResume()
    }

    override fun onPause() {
        PhraseEnsembleHooks.phraseEnsemblePause(this)
        super.onPause()
    }

    override fun onDestroy() {
        PhraseEnsembleHooks.phraseEnsembleCleanup(this)
        super.onDestroy()
    }
}
