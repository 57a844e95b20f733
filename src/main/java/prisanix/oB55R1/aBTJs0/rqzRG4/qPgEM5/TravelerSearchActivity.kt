/*
 * Lets the user search for travelers and pick some of them on a modal Compose screen, then returns
 * the picks to the caller. onCreate binds the view model, asks it for suggested travelers, wires
 * observers and builds the Compose content. The view model's suggestion and search LiveData go to
 * the companion helpers, which rewrite the two SnapshotStateList fields that the screen reads
 * directly. The starting selection comes from the launching intent. The apply action copies the
 * current selection into a result intent and finishes.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import runtime.monitor.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityComposeBinding
import unnamed.ActivityStyle
import unnamed.AppTheme
import unnamed.AutocompleteSearchScreen
import unnamed.EmptyStateConfig
import unnamed.IconConfig
import unnamed.SearchListItem
import unnamed.SearchScreenConfig
import unnamed.SearchSection
import unnamed.SelectionAction
import unnamed.TravelerSearchViewModel
import unnamed.isNetworkConnected

/**
 * Activity for searching and selecting travelers.
 */
public class TravelerSearchActivity : BaseActivity2() {
	/**
	 * Resolves against the view with id composeView, so it can only be read after setContentView
	 * in onCreate, which is where setupContent uses it.
	 */
	private val binding: ActivityComposeBinding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

	val viewModel: TravelerSearchViewModel by viewModels()

	/**
	 * Holds at most one section, because each show helper clears it before adding a single
	 * section.
	 */
	private val suggestionSections: SnapshotStateList<SearchSection<ArrangeeAutocompleteItem>> = SnapshotStateList()

	/**
	 * Seeded from the launch intent in setupContent, passed as is to AutocompleteSearchScreen, and
	 * read back in returnSelection.
	 */
	private val selectedItems: SnapshotStateList<SearchListItem<ArrangeeAutocompleteItem>> = SnapshotStateList()

	public override fun getPresentation(): ActivityStyle.Presentation =
		ActivityStyle.Presentation.MODAL

	public override fun usesToolbar(): Boolean =
		false

	/**
	 * setContentView must run before setupContent touches the binding. The suggestion load can
	 * start before observers exist, because LiveData hands its latest value to an observer once it
	 * becomes active.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		ActivityLifecycleHelper.onCreate(this, savedInstanceState)
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_compose)
		getViewModelBinder().bind(viewModel)

		// Slides this screen in from the bottom while the previous one holds still. finish pairs
		// this with a slide-out to the bottom.
		overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)

		viewModel.loadSuggestedTravelers()

		observeViewModel()
		setupContent()
	}

	override fun onPause() {
		ActivityLifecycleHelper.onPause(this)
		super.onPause()
	}

	override fun onResume() {
		ActivityLifecycleHelper.onResume(this)
		super.onResume()
	}

	override fun onDestroy() {
		ActivityLifecycleHelper.onDestroy(this)
		super.onDestroy()
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
	}

	override fun finish() {
		super.finish()
		overridePendingTransition(0, R.anim.anim_slide_out_bottom)
	}

	private fun setupContent() {
		// Stays null when the extra is absent, in which case selectedItems starts empty.
		val selectedUsers = intent.getParcelableArrayListExtra<ArrangeeAutocompleteItem>(
			StringDecoder.decode("mMwWm")
		)
		// When no limit extra is present, the selection cap defaults to 99.
		val action = SelectionAction.Apply<ArrangeeAutocompleteItem>(
			getString(R.string.trip_filters_apply_filters),
			intent.getIntExtra(StringDecoder.decode("mMwWW"), 99),
			getString(R.string.trip_arranger_max_selected),
			{ returnSelection(this) }
		)

		if (selectedUsers != null) {
			val converted = mutableListOf<SearchListItem<ArrangeeAutocompleteItem>>()
			var i = 0
			val len = selectedUsers.size
			while (i < len) {
				val user = selectedUsers[i]
				// Each incoming traveler becomes a list item with its display value as title, null
				// second argument and email, keeping the traveler itself as the value.
				converted.add(
					SearchListItem(user.displayValue, null, user.email, user)
				)
				i++
			}
			selectedItems.addAll(converted)
		}

		binding.composeView.setContent {
			SearchScaffold(this, action)
		}
	}

	private fun observeViewModel() {
		// Both observers are bound to this activity's lifecycle, so updates stop after
		// destruction.
		viewModel.suggestedTravelers.observe(this) { suggestions -> showSuggestions(this, suggestions) }
		viewModel.searchResults.observe(this) { results -> showSearchResults(this, results) }

		// Shows a toast for every service error while the screen is at least started
		lifecycleScope.launch {
			// Collection is cancelled when the activity drops below STARTED and restarts on
			// return, so errors raised while the activity is stopped show no toast.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					viewModel.errors.collectLatest {
						Toast.makeText(
							this@TravelerSearchActivity,
							getString(R.string.general_service_error),
							0
						).show()
					}
				}
			}
		}
	}

	companion object {
		@JvmField
		val TRAVELER_SEARCH_TAG: String = StringDecoder.decode("mMwKB")

		@JvmField
		val TRAVELER_SEARCH_KEY: String = StringDecoder.decode("mMwKy")

		/**
		 * Creates the Intent to launch TravelerSearchActivity.
		 *
		 * @param context The launching context.
		 * @param maxSelections Maximum number of travelers that can be selected.
		 * @param selectedUsers Currently selected travelers.
		 */
		fun createIntent(
			context: Context,
			maxSelections: Int?,
			selectedUsers: List<ArrangeeAutocompleteItem>?
		): Intent {
			// A null selectedUsers is stored as an empty list, so the list extra is always
			// present.
			val intent = Intent(context, TravelerSearchActivity::class.java)
			intent.putExtra(StringDecoder.decode("mMwW3"), maxSelections)
			intent.putParcelableArrayListExtra(
				StringDecoder.decode("mMwWH"),
				ArrayList(selectedUsers ?: emptyList())
			)
			return intent
		}

		@Composable
		private fun SearchScaffold(
			activity: TravelerSearchActivity,
			action: SelectionAction.Apply<ArrangeeAutocompleteItem>
		) {
			AppTheme {
				SearchContent(activity, action)
			}
		}

		@Composable
		private fun SearchContent(
			activity: TravelerSearchActivity,
			action: SelectionAction.Apply<ArrangeeAutocompleteItem>
		) {
			// Only the starting values are set here: loading true, the other flags false. Nothing
			// in this file changes them afterwards.
			val isLoading = remember { mutableStateOf(true) }
			val showNoResults = remember { mutableStateOf(false) }
			val showNoNetworkError = remember { mutableStateOf(false) }
			val showSuggestedTravelers = remember { mutableStateOf(false) }

			val suggestionList = activity.suggestionSections
			val selectedList = activity.selectedItems

			// Runs on every recomposition, and having no network wins over no results. For
			// example, offline with noResults true shows the no-internet state.
			val errorState = if (!activity.isNetworkConnected()) {
				EmptyStateConfig(
					IconConfig(drawableRes = R.drawable.icon__error),
					stringResource(R.string.no_internet_connection),
					stringResource(R.string.trip_no_network_subheading)
				)
			} else if (activity.viewModel.noResults.collectAsState().value == true) {
				EmptyStateConfig(
					IconConfig(drawableRes = R.drawable.icon__search),
					stringResource(R.string.trip_arranger_search_no_results_message)
				)
			} else {
				null
			}

			AutocompleteSearchScreen(
				isLoading,
				showNoResults,
				showNoNetworkError,
				showSuggestedTravelers,
				suggestionList,
				SearchScreenConfig(
					minQueryLength = 3,
					action = action,
					emptyState = errorState,
					onQueryChanged = { query -> onQueryChanged(activity, query) },
					onDismiss = { dismissActivity(activity) },
					onRetry = { retryLoad(activity) }
				),
				selectedList
			)
		}

		private fun onQueryChanged(
			activity: TravelerSearchActivity,
			query: String
		) {
			activity.viewModel.search(query)
		}

		private fun dismissActivity(
			activity: TravelerSearchActivity
		) {
			activity.finish()
		}

		private fun retryLoad(
			activity: TravelerSearchActivity
		) {
			activity.viewModel.retry()
		}

		private fun returnSelection(
			activity: TravelerSearchActivity
		) {
			// Copies each selected item's value in display order, so two selected rows give a
			// two-element list. The result code -1 is RESULT_OK.
			val result = Intent()
			val names = mutableListOf<ArrangeeAutocompleteItem>()
			var i = 0
			val len = activity.selectedItems.size
			while (i < len) {
				names.add(activity.selectedItems[i].value)
				i++
			}
			result.putParcelableArrayListExtra(
				StringDecoder.decode("mMwWx"),
				ArrayList(names)
			)

			activity.setResult(-1, result)
			activity.finish()
		}

		private fun showSuggestions(
			activity: TravelerSearchActivity,
			suggestions: List<ArrangeeAutocompleteItem>?
		) {
			// A null list is ignored and the previous sections stay. Any non-null list, even an
			// empty one, replaces them with a single headed section, so an empty result still
			// shows the header.
			if (suggestions == null) return
			activity.suggestionSections.clear()

			val header = activity.getString(R.string.trip_arranger_suggested_travelers)
			val mapped = mutableListOf<SearchListItem<ArrangeeAutocompleteItem>>()
			var i = 0
			val len = suggestions.size
			while (i < len) {
				val arrangee = suggestions[i]
				mapped.add(
					SearchListItem(title = arrangee.displayValue, subtitle = arrangee.email, value = arrangee)
				)
				i++
			}
			val section = SearchSection(header, mapped)
			activity.suggestionSections.addAll(listOf(section))
		}

		private fun showSearchResults(
			activity: TravelerSearchActivity,
			suggestions: List<ArrangeeAutocompleteItem>?
		) {
			// Unlike showSuggestions, an empty result leaves no section at all, and results carry
			// no header.
			if (suggestions == null) return
			activity.suggestionSections.clear()

			if (suggestions.isNotEmpty()) {
				val mapped = mutableListOf<SearchListItem<ArrangeeAutocompleteItem>>()
				var i = 0
				val len = suggestions.size
				while (i < len) {
					val arrangee = suggestions[i]
					mapped.add(
						SearchListItem(title = arrangee.displayValue, subtitle = arrangee.email, value = arrangee)
					)
					i++
				}
				val section = SearchSection(items = mapped)
				activity.suggestionSections.addAll(listOf(section))
			}
		}
	}
}
