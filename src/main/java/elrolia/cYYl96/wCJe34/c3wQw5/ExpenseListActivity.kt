/*
 * Builds an expense list screen in Compose inside an activity: each expense section is one page of
 * a horizontal pager, with tabs and a filter header above it, and a document the user picks can be
 * uploaded as a receipt. onCreate binds both view models, starts the first expense load and
 * registers LiveData observers, then sets the Compose content. The composition assigns the
 * coroutine scope and bottom sheet state that showBottomSheet and hideBottomSheet read, so those
 * two must not run before the content has been composed. ExpenseViewModel supplies sections, the
 * selected tab, the primary button and the error flag. ReceiptViewModel handles uploads, button
 * actions and its own loading flag, and the tabs, filter header and pager all share one
 * PagerState.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.apollographql.fragment.ApiEmptyState

import com.travel.app.base.BaseActivity
import elrolia.cYYl96.wCJe34.c3wQw5.ExpenseViewModel.ExpenseSection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import protect.lifecycle.ActivityLifecycleTracker
import protect.strings.StringDecoder

import unnamed.ActionButton
import unnamed.ActivityComposeBinding
import unnamed.ActivityConfig
import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.ButtonVariant
import unnamed.ColorTokens
import unnamed.DividerLine
import unnamed.ErrorView
import unnamed.ExpenseScreenMode
import unnamed.FilterPill
import unnamed.Inject
import unnamed.PagerTabs
import unnamed.PillGroup
import unnamed.PillModel
import unnamed.ReceiptHelper
import unnamed.ReceiptViewModel
import unnamed.SpacingTokens
import unnamed.Tracker
import unnamed.toButtonModel
import unnamed.toPillModel
import unnamed.uriToRequestBody

/**
 * Expense list screen.
 *
 * Shows the expense sections as tabs with a pager, the search and quick filters of the
 * current section and its results, and uploads receipts picked from documents.
 */
@OptIn(ExperimentalMaterialApi::class)
class ExpenseListActivity : BaseActivity() {

    /**
     * Set through injectComponent; as a lateinit property it throws
     * UninitializedPropertyAccessException if read before injection.
     */
    @Inject
    lateinit var interceptor: DeepLinkInterceptor

    /**
     * onCreate reads this to build receiptHelper, so injection has to have happened by then.
     */
    @Inject
    lateinit var tracker: Tracker

    // Bottom sheet state, assigned from the composition
    private lateinit var sheetController: ModalBottomSheetState

    // Scope of the composition, assigned from the composition
    private lateinit var coroutineScope: CoroutineScope

    // Id of the currently selected tab
    private lateinit var selectedTab: MutableIntState

    /**
     * Null until onCreate assigns it from tracker.createReceiptHelper.
     */
    private var receiptHelper: ReceiptHelper? = null

    /**
     * Finds composeView by R.id.composeView, so it works only after
     * setContentView(R.layout.activity_compose) in onCreate, which is why setupContent runs after
     * that call.
     */
    private val binding: ActivityComposeBinding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    /**
     * Activity-scoped through viewModels(), so the same instance survives configuration changes.
     */
    private val viewModel: ExpenseViewModel by viewModels()

    /**
     * Despite its name this is the ReceiptViewModel; it uploads receipts, handles button actions
     * and publishes the receipts gallery.
     */
    private val searchViewModel: ReceiptViewModel by viewModels()

    // Picks a document and uploads it as a receipt when it is an image
    private val imagePicker: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) {
                // A null uri, meaning the picker was cancelled, does nothing. Only the single
                // accepted image type is uploaded, and any other type gets a short toast.
                if (isImageUri(uri)) {
                    // Reads the picked content through contentResolver into a request body.
                    val body = uriToRequestBody(uri, contentResolver)
                    // The current time is built into the upload's name, so uploads made in
                    // different milliseconds get different names.
                    val currentTimeMillis = System.currentTimeMillis()
                    searchViewModel.uploadReceipt(
                        null,
                        body,
                        StringDecoder.decode("Ds3V") + currentTimeMillis + StringDecoder.decode("Ds3s")
                    )
                } else {
                    Toast.makeText(this, StringDecoder.decode("Ds3J"), Toast.LENGTH_SHORT).show()
                }
            }
        }

    /**
     * Main composable: primary button, section tabs, filters and pager with results,
     * or the error view.
     */
    @Composable
    private fun ExpenseListScreen() {
        // Needed by toButtonModel to resolve the button's resources.
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxSize()) {
            // observeAsState yields null until each LiveData first emits, so these three values
            // are nullable and are checked before use.
            val primaryButton = viewModel.primaryButton.observeAsState().value
            val selectedTabId = viewModel.selectedTabId.observeAsState().value
            val sections = viewModel.sections.observeAsState().value
            // Only a true error flag replaces the whole content with the error view, and retrying
            // calls loadExpenses again. A null or false flag shows the normal content.
            if (viewModel.hasError.observeAsState().value == true) {
                ErrorView { viewModel.loadExpenses() }
            } else {
                val apiPrimaryButton = primaryButton?.apiPrimaryButton
                // The button is shown only when both the wrapper and its API button are present.
                if (primaryButton != null && apiPrimaryButton != null) {
                    ActionButton(
                        apiPrimaryButton.toButtonModel(context, ButtonVariant.PRIMARY),
                        {
                            // A click first passes the API action to the receipt view model, then
                            // passes the menu action to the expense view model.
                            searchViewModel.handleAction(apiPrimaryButton.action?.apiAction)
                            viewModel.onPrimaryButtonMenuAction(
                                primaryButton.onUIPrimaryButton.action?.apiEGDSMenuAction
                            )
                        },
                        Modifier
                            .fillMaxWidth()
                            .padding(SpacingTokens.elementSpacing)
                            .testTag(StringDecoder.decode("Ds38"))
                    )
                }
                // Tabs, filters and pager are drawn only when at least one section and a selected
                // tab id exist.
                if (sections != null && sections.isNotEmpty() && selectedTabId != null) {
                    // remember has no key, so this keeps the first selectedTabId, and later
                    // emissions do not reset it. Reassigning the field on every recomposition
                    // keeps it pointing at that same remembered state.
                    selectedTab = remember { mutableIntStateOf(selectedTabId) }
                    val pagerState = rememberPagerState { sections.size }
                    val tabTitles = sections.map { it.title }
                    // Maps the selected id to a tab position: ids [10, 20, 30] with selection 20
                    // give index 1. indexOfFirst gives -1 when no section has the id.
                    val selectedIndex = sections.indexOfFirst { it.id == selectedTab.intValue }
                    PagerTabs(tabTitles, pagerState, selectedIndex)
                    FilterHeader(
                        Modifier
                            .shadow(SpacingTokens.tabShadowElevation)
                            .padding(bottom = 1.dp),
                        pagerState,
                        sections
                    )
                    // Composes up to two pages on each side of the visible one, so neighbouring
                    // results already exist when the user swipes. A page index maps directly to
                    // sections[page].
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth(),
                        beyondViewportPageCount = 2,
                        verticalAlignment = Alignment.Top
                    ) { page ->
                        ResultSection(sections[page])
                    }
                }
            }
        }
    }

    /**
     * Empty state of a section.
     *
     * @param emptyState Empty state data from API
     */
    @Composable
    private fun EmptyState(emptyState: ApiEmptyState) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        }
    }

    /**
     * Filters of the section shown on the current pager page.
     *
     * @param modifier Modifier of the header
     * @param pagerState State of the section pager
     * @param sections All expense sections
     */
    @Composable
    private fun FilterHeader(
        modifier: Modifier,
        pagerState: PagerState,
        sections: List<ExpenseSection>
    ) {
        // Reading currentPage here recomposes the header whenever the pager's current page
        // changes, so the filters follow both swipes and tab taps.
        val currentPage = pagerState.currentPage
        Column(
            modifier = modifier
                .background(ColorTokens.surfaceColor)
                .fillMaxWidth()
        ) {
            // Cross-fades from the old section's filters to the new one's. It indexes the same
            // list as the pager, so each page and its filters belong to the same section.
            AnimatedContent(
                targetState = currentPage,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = StringDecoder.decode("Ds3j")
            ) { page ->
                FilterSection(sections[page])
            }
        }
    }

    /**
     * Search criteria pill with the applied filter count and the quick filter pills.
     *
     * @param section Section whose filters are shown
     */
    @SuppressLint("UnrememberedMutableState")
    @Composable
    private fun FilterSection(section: ExpenseSection) {
        val quickFilters = section.quickFilters
        val searchCriteria = section.searchCriteria
        Row(modifier = Modifier.wrapContentWidth()) {
            // The criteria pill and its divider appear only when the section has search criteria.
            if (searchCriteria.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(IntrinsicSize.Min)
                        .background(ColorTokens.surfaceColor)
                        .padding(
                            top = dimensionResource(R.dimen.spacing__4x),
                            bottom = dimensionResource(R.dimen.spacing__2x),
                            start = SpacingTokens.contentSpacing
                        ),
                    horizontalArrangement = Arrangement.spacedBy(SpacingTokens.elementSpacing)
                ) {
                    val hasAppliedFilters = remember { mutableStateOf(false) }
                    val appliedFilters = section.appliedFilters.observeAsState().value
                    // A null value, before appliedFilters first emits, counts as zero filters.
                    val count = appliedFilters?.size ?: 0
                    // With a count of 2 the text is the count, a separator, then the label. With 0
                    // the label is not used and a fixed text is shown instead.
                    val label = count.formatFilterCount(
                        stringResource(R.string.expense_extra_filters_applied_label)
                    )
                    // Recomputed on every composition so the pill's selected look follows the
                    // count: 3 gives true and 0 gives false.
                    hasAppliedFilters.value = count > 0
                    FilterPill(
                        hasAppliedFilters,
                        PillModel(label, R.drawable.icon__tune),
                        Modifier.testTag(StringDecoder.decode("Ds3o")),
                        { }
                    )
                    // The vertical divider separates the criteria pill from the quick filters, so
                    // it is drawn only when quick filters follow.
                    if (quickFilters.isNotEmpty()) {
                        DividerLine(
                            Modifier
                                .width(1.dp)
                                .fillMaxHeight()
                        )
                    }
                }
            }
            // The row scrolls horizontally, so any number of pills fits on narrow screens.
            if (quickFilters.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .background(ColorTokens.surfaceColor)
                        .padding(
                            top = dimensionResource(R.dimen.spacing__4x),
                            bottom = dimensionResource(R.dimen.spacing__2x)
                        ),
                    horizontalArrangement = Arrangement.spacedBy(SpacingTokens.quickFilterSpacing)
                ) {
                    // Filters without a standard pill are dropped, so the pill list can be shorter
                    // than quickFilters.
                    val pills = quickFilters.mapNotNull { filter ->
                        filter.apiEGDSStandardPill?.toPillModel(LocalContext.current)
                    }
                    // The section owns the selection state. The callback tells the view model
                    // which section changed, not which pill was tapped.
                    PillGroup(pills, section.quickFilterSelection, true, SpacingTokens.contentSpacing) {
                        viewModel.onQuickFilterSelected(section)
                    }
                }
            }
        }
    }

    /**
     * Results of a section with pull to refresh, or its empty state.
     *
     * @param section Section whose results are shown
     */
    @Composable
    private fun ResultSection(section: ExpenseSection) {
        val results = section.results.observeAsState().value
        val context = LocalContext.current
        // The refresh flag comes from one StateFlow shared by all sections, so every page shows
        // the same refresh state, and a pull on any page calls the same refresh().
        val isRefreshing = viewModel.isRefreshing.collectAsState().value
        val pullRefreshState = rememberPullRefreshState(isRefreshing, { viewModel.refresh() })
        Box(
            modifier = Modifier
                .background(ColorTokens.backgroundColor)
                .pullRefresh(pullRefreshState)
                .fillMaxWidth()
        ) {
            // The empty state is shown only when isEmpty is true and an emptyState exists. A null
            // or false isEmpty shows the list.
            if (section.isEmpty.value == true && section.emptyState != null) {
                EmptyState(section.emptyState.apiEmptyState)
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(
                        vertical = SpacingTokens.listVerticalPadding,
                        horizontal = SpacingTokens.contentSpacing
                    ),
                    verticalArrangement = Arrangement.spacedBy(SpacingTokens.contentSpacing)
                ) {
                }
            }
            // Drawn last in the Box, so it sits on top of the content, centred at the top edge.
            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    private fun showToastEffect(showToast: Boolean) {
        coroutineScope.launch {
        }
    }

    /**
     * Set loading state for the activity.
     *
     * @param showLoading Whether the activity is loading
     */
    private fun setLoadingState(showLoading: Boolean) {
        // Both view models report loading through this one method, so the latest value from either
        // of them decides whether the indicator is shown.
        if (showLoading) {
            showLoading(false)
        } else {
            hideLoading()
        }
    }

    /**
     * Show the bottom sheet and hide the action bar in toolbar mode.
     */
    private fun showBottomSheet() {
        // show() suspends until the sheet animation finishes, so it runs in the composition's
        // scope. Both lateinit fields throw if this is called before setupContent has composed.
        coroutineScope.launch {
            sheetController.show()
        }
        // screenMode is read once per call, and the action bar is hidden only in toolbar mode.
        if (viewModel.screenMode.value == ExpenseScreenMode.WITH_TOOLBAR) {
            supportActionBar?.hide()
        }
    }

    /**
     * Show the action bar again in toolbar mode and hide the bottom sheet.
     */
    private fun hideBottomSheet() {
        // Reverses showBottomSheet: the action bar comes back first, then the sheet hides in a
        // coroutine.
        if (viewModel.screenMode.value == ExpenseScreenMode.WITH_TOOLBAR) {
            supportActionBar?.show()
        }
        coroutineScope.launch {
            sheetController.hide()
        }
    }

    /**
     * Check if URI has the accepted image type.
     *
     * @param uri The URI to check
     * @return true if it's an image file
     */
    private fun isImageUri(uri: Uri): Boolean {
        // Compares the whole MIME type with one accepted value. getType returns null for an
        // unknown type, which never matches.
        return applicationContext.contentResolver.getType(uri) == StringDecoder.decode("Ds3Z")
    }

    /**
     * Sets the Compose content of the screen.
     */
    private fun setupContent() {
        binding.composeView.setContent {
            AppTheme {
                // rememberCoroutineScope returns the same scope across recompositions and cancels
                // it when the composition leaves, so coroutines launched from the activity stop
                // with the content.
                coroutineScope = rememberCoroutineScope()
                sheetController = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                ExpenseListScreen()
            }
        }
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun getActivityConfig(): ActivityConfig.Options? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // In every lifecycle callback the tracker is notified before the matching super call.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout has to be set before binding is read in setupContent.
        setContentView(R.layout.activity_compose)

        // Both view models are bound before the first load and before any observer or composition
        // reads them.
        viewModelBinder().bindExpenseViewModel(viewModel)
        viewModelBinder().bindReceiptViewModel(searchViewModel)

        // Depends on tracker, so injection must be complete by this point.
        receiptHelper = tracker.createReceiptHelper(this)

        // Load initial data
        viewModel.loadExpenses()

        // Observers are attached after loading starts. LiveData delivers its latest value to a
        // newly active observer, so a value emitted before this point is not lost.
        setupObservers(this)

        setupContent()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    /**
     * Observe ViewModel state changes.
     */
    private fun setupObservers(lifecycleOwner: LifecycleOwner) {
        // Tied to the lifecycle owner, so these observers are removed automatically when the
        // activity is destroyed.
        viewModel.isLoading.observe(lifecycleOwner) { showLoading ->
            setLoadingState(showLoading)
        }

        searchViewModel.isLoading.observe(lifecycleOwner) { showLoading ->
            setLoadingState(showLoading)
        }

        // The emitted gallery value is ignored; every update just tells the expense view model
        // that the gallery was fetched.
        searchViewModel.receiptsGallery.observe(lifecycleOwner) {
            viewModel.onReceiptsGalleryFetched()
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * Format filter count for display.
     *
     * @param label Label to display
     * @return Formatted string
     */
    private fun Int.formatFilterCount(label: String): String {
        // For 3 the result is "3", then a separator, then the label. For zero or negative counts
        // it is a fixed text, and the label is not used.
        return if (this > 0) "$this${StringDecoder.decode("Ds39")}$label" else StringDecoder.decode("Ds37")
    }
}
