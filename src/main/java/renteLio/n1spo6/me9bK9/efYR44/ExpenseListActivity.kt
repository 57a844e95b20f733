/*
 * Shows the expense tabs as a Compose screen inside a view-bound layout, driven by
 * ExpenseListViewModel. onCreate sets the layout, mounts the screen in the binding's composeView
 * and, while the activity is at least STARTED, runs five collectors. These collectors copy
 * view-model events into the activity's Compose state (filtersTab, loading, selectedTab) or show a
 * toast. The screen reads tabs, refresh and failure state from the view model and sends pill taps,
 * filter choices, pulls and retries back to it. A card tap resolves the card's action through the
 * view model's menuHandler and opens a details page only for web routes.
 */
package renteLio.n1spo6.me9bK9.efYR44

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ExpenseListBinder
import unnamed.ExpenseListBinding
import unnamed.ToastData
import com.dravavo.app.activity.BaseActivity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.AppUrlHandler
import com.dravavo.apollographql.fragment.ApiEGDSBasicOption
import unnamed.ActionMapper2
import unnamed.AnalyticsManager
import unnamed.DialogFactory
import unnamed.NavigationTarget
import unnamed.TripActionItem
import com.dravavo.app.common.interceptor.UrlResolution
import com.dravavo.apollographql.fragment.ApiExpenseListContent
import elrolia.cYYl96.wCJe34.c3wQw5.ExpenseDetailsActivity

// Runs each observer in its own child coroutine of this scope.
internal fun CoroutineScope.startObservers(activity: ExpenseListActivity) {
        // Each observer gets its own launch because collect suspends until its flow ends, so
        // running them one after another in a single coroutine would let only the first one run;
        // as children of the repeatOnLifecycle scope they are all cancelled below STARTED and
        // started again on the next start.
        launch { activity.observeFirst() }
        launch { activity.observeSecond() }
        launch { activity.observeThird() }
        launch { activity.observeFourth() }
        launch { activity.observeFifth() }
    }

/**
 * A false event is ignored, so only true values reach the toast.
 */
internal fun ExpenseListActivity.showErrorToast(show: Boolean) {
        if (show) {
            showToast(ToastData(getString(com.dravavo.app.R.string.general_service_error)))
        }
    }

// Looks up the root view by id and binds it.
internal class BindingFactory(private val viewBindingRootId: Int) : (ComponentActivity) -> ExpenseListBinding {
    /**
     * requireViewById throws when no view with this id is in the activity's current layout, so
     * invoke must run after setContentView.
     */
    override fun invoke(activity: ComponentActivity): ExpenseListBinding {
        val view: View = ActivityCompat.requireViewById(activity, viewBindingRootId)
        return ExpenseListBinder.bind(view)
    }
}

internal class FactoryPromise(

    private val activity: ComponentActivity

) : Function0<ViewModelProvider.Factory> {
    /**
     * The factory is read from the activity at each call, not captured at construction.
     */
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}

internal class StoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}

internal class ExtrasProvider(

    private val extrasProducer: (() -> CreationExtras)?,

    private val activity: ComponentActivity

) : Function0<CreationExtras> {
    /**
     * The producer is used whenever one was given; only a null producer falls back to the
     * activity's default extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

/**
 * Returns the same default factory as FactoryPromise, read at each call.
 */
internal class FactoryPromiseFallback(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

internal class StoreFallback(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}

internal class ExtrasFallback(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity
) : Function0<CreationExtras> {
/**
 * As in ExtrasProvider, only a null producer falls back to the activity's default extras.
 */
override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

/**
 * The expense list: the spender's expenses in tabs, each with its quick filter pills, its search
 * criteria and its status cards; pulled down, it reloads the list.
 */
class ExpenseListActivity : BaseActivity() {

    /**
     * The initializer runs only when the activity's ViewModelStore holds no instance yet, so the
     * fields set here are set once and survive configuration changes along with the view model.
     */
    val viewModel: ExpenseListViewModel by viewModels {
        viewModelFactory {
            initializer {
                // What the app's component gives the view model.
                ExpenseListViewModel().apply {
                    apolloClient = DialogFactory(applicationContext)
                    menuHandler = ActionMapper2(AppUrlHandler())
                    analyticsManager = AnalyticsManager()
                }
            }
        }
    }

    /**
     * Being lazy, the binding is first built at its first use in onCreate, which comes after
     * setContentView has put expense_list_root in the layout.
     */
    private val binding by lazy { BindingFactory(R.id.expense_list_root).invoke(this) }

    /** The tab whose extra filters are open, if any. */
    private var filtersTab by mutableStateOf<ExpenseListViewModel.ExpenseTab?>(null)
    /**
     * Mirrors experienceLoading; while true it hides the error text and retry button.
     */
    private var loading by mutableStateOf(false)
    /**
     * Position in the current tab list, not a tab id; it can point past the end after the tabs
     * change, which the screen clamps.
     */
    private var selectedTab by mutableStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expense_list)
        title = getString(R.string.expense_list_title)
        binding.composeView.setContent { MaterialTheme { ExpenseListScreen() } }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { startObservers(this@ExpenseListActivity) }
        }
        // Fetches only on first creation; after a recreation the retained view model already holds
        // its data.
        if (savedInstanceState == null) viewModel.fetchExperienceData()
    }

    fun showToast(toast: ToastData) {
        Toast.makeText(this, toast.message, Toast.LENGTH_LONG).show()
    }

    /** A repeated failure to load shows the service error. */
    suspend fun observeFirst() {
        viewModel.retryEvents.collect { showErrorToast(it) }
    }

    /** Opens what the view model navigates to. */
    suspend fun observeSecond() {
        viewModel.actionEvents.collect {
            // Only EXTRA_FILTERS opens the panel; find yields null when tabs are unset or no tab
            // has pendingTabId, which closes the panel instead.
            when (viewModel.navigationTarget.value) {
                NavigationTarget.EXTRA_FILTERS -> filtersTab = viewModel.tabs.value?.find { it.tabId == viewModel.pendingTabId }
                else -> Unit
            }
        }
    }

    /** A refresh that ends closes the filters, which the new list may no longer match. */
    suspend fun observeThird() {
        // The panel closes as soon as refreshing turns true, that is, when a refresh begins.
        viewModel.refreshing.collect { if (it) filtersTab = null }
    }

    suspend fun observeFourth() {
        viewModel.experienceLoading.asFlow().collect { loading = it }
    }

    /** Shows the tab that the server selects, by its id. */
    suspend fun observeFifth() {
        // indexOfFirst gives -1 when tabs are not loaded or no id matches, and coerceAtLeast turns
        // that into 0: with tab ids [a, b, c], id c selects 2 and id x selects 0.
        viewModel.selectedTabIndex.asFlow().collect { id ->
            selectedTab = viewModel.tabs.value.orEmpty().indexOfFirst { it.tabId == id }.coerceAtLeast(0)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ExpenseListScreen() {
        val tabs = viewModel.tabs.observeAsState(emptyList()).value
        val refreshing by viewModel.refreshing.collectAsState()
        val failed = viewModel.fetchFailed.observeAsState(false).value
        // A pull calls refreshExperienceData, and the indicator follows the view model's
        // refreshing flow rather than local state.
        val pullRefreshState = rememberPullRefreshState(refreshing, { viewModel.refreshExperienceData() })
        Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            Column(Modifier.fillMaxSize()) {
                if (tabs.isNotEmpty()) {
                    // Clamps without changing selectedTab: with selectedTab 3 and two tabs, index
                    // 1 is shown, and the stored 3 returns if the list grows again.
                    val index = selectedTab.coerceAtMost(tabs.size - 1)
                    TabRow(selectedTabIndex = index) {
                        tabs.forEachIndexed { i, tab ->
                            Tab(selected = i == index, onClick = { selectedTab = i }, text = { Text(tab.label) })
                        }
                    }
                    val tab = tabs[index]
                    // The panel shows only when the open-filters tab is the one on screen, so
                    // switching tabs hides it without clearing filtersTab.
                    if (filtersTab == tab) SearchCriteria(tab)
                    ExpenseTabContent(tab)
                } else if (failed && !loading) {
                    Text(stringResource(R.string.general_service_error), Modifier.padding(dimensionResource(R.dimen.expense_spacing)))
                    Button(onClick = { viewModel.fetchExperienceData() }, Modifier.padding(dimensionResource(R.dimen.expense_spacing))) {
                        Text(stringResource(R.string.expense_list_refresh))
                    }
                }
            }
            // Declared after the Column so it is drawn over the content.
            PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    @Composable
    private fun ExpenseTabContent(tab: ExpenseListViewModel.ExpenseTab) {
        val spacing = dimensionResource(R.dimen.expense_spacing)
        val cards = tab.filteredTripListCards.observeAsState(emptyList()).value
        val empty = tab.displayEmptyState.observeAsState(false).value
        LazyRow(horizontalArrangement = Arrangement.spacedBy(spacing), modifier = Modifier.padding(spacing)) {
            itemsIndexed(tab.quickFilters) { index, filter ->
                // The pill's state is made on first show, so that its changes redraw it.
                val selected = tab.selectedQuickFilters.getOrPut(index) { mutableStateOf(false) }
                Pill(filter.apiEGDSStandardPill?.primary.orEmpty(), selected.value) {
                    selected.value = !selected.value
                    // Called after the toggle, so the view model sees the new selection.
                    viewModel.refreshFilters(tab)
                }
            }
            if (tab.searchCriteriaList.isNotEmpty()) {
                item {
                    // The filters pill shows as active while any search criterion is chosen.
                    val active = tab.selectedSearchCriteria.observeAsState(emptyMap()).value.isNotEmpty()
                    Pill(stringResource(R.string.expense_list_filters), active) { viewModel.onExtraFiltersPillClicked(tab) }
                }
            }
        }
        if (empty) {
            // The empty state needs both the displayEmptyState flag and an apiEmptyState; if
            // either is missing, nothing is drawn.
            tab.emptyState?.apiEmptyState?.let { state ->
                Column(Modifier.padding(spacing)) {
                    state.heading?.let { Text(it, style = MaterialTheme.typography.h6) }
                    state.message?.let { Text(it) }
                }
            }
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(spacing), modifier = Modifier.padding(horizontal = spacing)) {
            items(cards) { card ->
                Column(
                    Modifier.fillMaxWidth()
                        .background(colorResource(R.color.expense_card_background), RoundedCornerShape(spacing))
                        .clickable { openCard(card) }
                        .padding(spacing)
                ) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(card.title.text, style = MaterialTheme.typography.subtitle1)
                        Text(card.value.text, style = MaterialTheme.typography.subtitle1)
                    }
                    card.status?.let { Text(it, style = MaterialTheme.typography.body2) }
                }
            }
        }
    }

    /** A card's link opens the expense's details page, as the app's expense links do. */
    private fun openCard(card: ApiExpenseListContent.StatusCard) {
        // Anything other than an app URL route, including a card with no action, makes the tap do
        // nothing.
        val route = viewModel.menuHandler.resolve(card.action?.apiAction, null) as? TripActionItem.AppUrlRoute ?: return
        // Only web resolutions open the details page; other route kinds return silently.
        val page = route.appUrlRoute as? UrlResolution.Web ?: return
        startActivity(ExpenseDetailsActivity.createIntent(this, page.uri.toString(), false))
    }

    /** The extra filters of a tab: each search criterion with its options; choosing one filters the list. */
    @Composable
    private fun SearchCriteria(tab: ExpenseListViewModel.ExpenseTab) {
        val spacing = dimensionResource(R.dimen.expense_spacing)
        val chosen = tab.selectedSearchCriteria.observeAsState(emptyMap()).value
        Column(Modifier.padding(spacing), verticalArrangement = Arrangement.spacedBy(spacing)) {
            tab.searchCriteriaList.forEachIndexed { index, criteria ->
                val select = criteria.apiEGDSBasicSelect ?: return@forEachIndexed
                // An unlabeled criterion is keyed by its position: the third one in the list gets
                // the key 2.
                val key = select.label ?: index.toString()
                select.label?.let { Text(it, style = MaterialTheme.typography.subtitle1) }
                Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                    select.options.mapNotNull { it.apiEGDSBasicOption }.forEach { option ->
                        val selected = chosen[key]?.value == option.value
                        Pill(option.label, selected) {
                            // The copy carries the pill's current state, so tapping an already
                            // chosen option sends selected = true and a new one sends false.
                            viewModel.updateSearchCriteria(tab, key, option.copy(selected = selected))
                        }
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                Button(onClick = { viewModel.clearFilters(tab) }) { Text(stringResource(R.string.expense_list_clear_filters)) }
                // Dismiss only closes the panel; the chosen criteria stay, unlike clear.
                Button(onClick = { filtersTab = null }) { Text(stringResource(R.string.general_action_dismiss)) }
            }
        }
    }

    @Composable
    private fun Pill(text: String, selected: Boolean, onClick: () -> Unit) {
        val spacing = dimensionResource(R.dimen.expense_spacing)
        // Vertical padding is half the horizontal spacing, and selection swaps both the text
        // colour and the background colour.
        Text(
            text,
            color = if (selected) Color.White else Color.Black,
            modifier = Modifier
                .background(
                    colorResource(if (selected) R.color.expense_pill_selected else R.color.expense_pill_unselected),
                    RoundedCornerShape(spacing)
                )
                .clickable(onClick = onClick)
                .padding(horizontal = spacing, vertical = spacing / 2)
        )
    }
}
