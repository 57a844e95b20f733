/*
 * Shows expense entries as swipeable tabs in Compose. Each tab has a filter header and a page of
 * status cards with pull-to-refresh, and an optional primary button sits above the tabs. A modal
 * bottom sheet shows a menu, a receipts gallery or a filter panel. Two activity-scoped view models
 * drive the screen: ExpenseViewModel holds entries, tabs, filters, menu and sheet type, and the
 * receipts model handles actions, gallery, search and uploads. onCreate connects both models,
 * starts observing them and then sets the Compose content. The sheet state and coroutine scope
 * captured during composition are later used to show and hide the sheet and to report upload
 * results.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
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
import com.dravavo.app.common.interceptor.RouteInterceptor
import com.dravavo.apollographql.fragment.ApiEmptyState
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.strings.StringDecoder
import runtime.tracking.ActivityTracker
import unnamed.ActionButton
import unnamed.ActionSheet
import unnamed.ActivityComponent
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.BottomSheetType
import unnamed.ButtonStyle
import unnamed.Dimens
import unnamed.EmptyStateContent
import unnamed.ErrorView
import renvoRix.j40Dc9.kbeXT6.eUdvD4.ExpenseListViewBinding
import renvoRix.j40Dc9.kbeXT6.eUdvD4.ExpenseListViewModelStoreProvider
import unnamed.ExpenseStatusCard
import unnamed.ExpenseTabBar
import unnamed.GalleryHelper
import unnamed.GalleryHelperFactory
import unnamed.PillModel
import unnamed.PillRow
import unnamed.ReceiptsGallerySheet
import unnamed.ReceiptsGalleryState
import unnamed.RefreshIndicator
import unnamed.ScreenConfig
import unnamed.SearchPanelSheet
import unnamed.SearchPanelState
import unnamed.SelectablePill
import unnamed.createRequestBody
import unnamed.enterEasing
import unnamed.exitEasing
import unnamed.toActionSheetModel
import unnamed.toButtonModel
import unnamed.toEmptyStateModel
import unnamed.toPillModel
import unnamed.toStatusCardModel

/**
 * The opt-in covers the experimental Material APIs used here, namely ModalBottomSheetLayout, its
 * state, and the pull-refresh modifier and state.
 */
@OptIn(ExperimentalMaterialApi::class)
class ExpenseListActivity : BaseActivity2() {

    /**
     * The delegate binds to the view with id composeView, so it may only be read after
     * setContentView has inflated the layout that holds that id.
     */
    private val binding by viewBinding(ExpenseListViewBinding::bind, R.id.composeView)

    @Inject lateinit var interceptor: RouteInterceptor
    /**
     * Read in onCreate to build galleryHelper, so member injection must have run before that
     * point.
     */
    @Inject lateinit var galleryHelperFactory: GalleryHelperFactory

    /**
     * Both view models come from viewModels(), so they are scoped to this activity and the
     * composables below share the same instances.
     */
    val viewModel: ExpenseViewModel by viewModels()
    private val receiptsViewModel: ExpenseListViewModelStoreProvider by viewModels()

    /**
     * Assigned inside composition from remember, so it is unset until ComposeMainContent has first
     * rendered a non-empty entry list with a selected index.
     */
    lateinit var selectedId: MutableIntState
    /**
     * Both lateinit fields are assigned on the first composition in setupComposeContent;
     * showBottomSheet, hideBottomSheet and notifyResult read them, so those methods may only run
     * after the content has composed.
     */
    lateinit var bottomSheetState: ModalBottomSheetState
    private lateinit var coroutineScope: CoroutineScope

    /**
     * A null uri means the picker returned nothing, and then no action is taken. Otherwise the
     * file's MIME type is checked before anything is read from it.
     */
    private val pickFileLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            if (isSupportedMimeType(uri)) {
                val requestBody = createRequestBody(uri, contentResolver)
                // The name is a fixed prefix, the current epoch milliseconds and a fixed suffix,
                // so two picks in different milliseconds never share a name.
                val filename = StringDecoder.decode("xqp") + System.currentTimeMillis() + StringDecoder.decode("xqz")
                receiptsViewModel.upload(null, requestBody, filename)
            } else {
                // Files of any other type are not uploaded; the user only sees a short toast.
                Toast.makeText(this, StringDecoder.decode("xqL"), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private lateinit var galleryHelper: GalleryHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle callback reports to ActivityTracker before calling super, which keeps the
        // tracker's view of the activity in step with the platform callbacks.
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout must be set before setupComposeContent reads binding, because the binding
        // looks up the compose view inside this layout.
        setContentView(R.layout.activity_compose)
        viewModelBinder().register(viewModel)
        viewModelBinder().observe(receiptsViewModel)
        // The helper is created before the content is set, because the gallery sheet passes it
        // into ReceiptsGalleryState.
        galleryHelper = galleryHelperFactory.create(this)
        // This is the same retry() call that ErrorView triggers, made once at creation before
        // anything observes the results.
        viewModel.retry()
        // Observers are registered before the content is set; the flow collectors only start once
        // the activity reaches STARTED.
        observeViewModels(this)
        setupComposeContent()
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun injectMembers(component: ActivityComponent) {
        component.inject(this)
    }

    override fun screenOptions(): ScreenConfig.Options? = null

    @Composable
    fun ComposeMainContent() {
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxSize()) {
            // observeAsState ties each LiveData to composition, so a new value recomposes this
            // column.
            val primaryButton = viewModel.primaryButton.observeAsState().value
            val selectedIndex = viewModel.selectedIndex.observeAsState().value
            val entries = viewModel.entries.observeAsState().value

            // While showError is true, the error view replaces the button and tabs entirely; a
            // null value counts as false.
            if (viewModel.showError.observeAsState().value == true) {
                ErrorView { viewModel.retry() }
            } else {
                val apiPrimaryButton = primaryButton?.apiPrimaryButton
                // The button needs both the wrapper and its inner API button; if either is null,
                // nothing is drawn.
                if (primaryButton != null && apiPrimaryButton != null) {
                    ActionButton(
                        apiPrimaryButton.toButtonModel(context, ButtonStyle.PRIMARY),
                        {
                            // One click sends two things: the button's action goes to the receipts
                            // model first, then the menu action of the same button goes to
                            // ExpenseViewModel, and either action may be null.
                            receiptsViewModel.handleAction(apiPrimaryButton.action?.apiAction)
                            viewModel.handleMenu(primaryButton.onUIPrimaryButton.action?.apiEGDSMenuAction)
                        },
                        Modifier
                            .fillMaxWidth()
                            .padding(Dimens.spacingMedium)
                            .testTag(StringDecoder.decode("xqP")),
                    )
                }
                // Tabs appear only when there is at least one entry and a selected index is known.
                if (!entries.isNullOrEmpty() && selectedIndex != null) {
                    // remember has no key here, so selectedId keeps the first selectedIndex it
                    // saw, and later changes to selectedIndex do not reach it.
                    selectedId = remember { mutableIntStateOf(selectedIndex) }
                    val pagerState = rememberPagerState { entries.size }
                    val titles = entries.map { it.title }
                    // The selected value is matched against entry ids, not positions. With ids [3,
                    // 7, 9] and a selected value of 7, the tab bar gets index 1; when no id
                    // matches, indexOfFirst gives -1.
                    ExpenseTabBar(titles, pagerState, entries.indexOfFirst { it.id == selectedId.intValue })
                    // The header and the pager share pagerState, so the filter header follows
                    // whichever page the pager reports as current.
                    ComposeListItemAt(
                        Modifier
                            .shadow(Dimens.headerElevation)
                            .padding(bottom = 1.dp),
                        pagerState,
                        entries,
                    )
                    // With beyondViewportPageCount set to 2, up to two pages on each side of the
                    // visible one stay composed, which keeps neighbouring card lists ready during
                    // a swipe.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth(),
                        beyondViewportPageCount = 2,
                        verticalAlignment = Alignment.Top,
                    ) { page ->
                        ComposeItemCard(entries[page])
                    }
                }
            }
        }
    }

    // Filter header for the tab currently shown by the pager
    @Composable
    fun ComposeListItemAt(
        modifier: Modifier,
        pagerState: PagerState,
        entries: List<ExpenseViewModel.ExpenseEntry>
    ) {
        // Reading currentPage here makes the header recompose when the pager settles on a new
        // page, and that page index selects the entry below.
        val currentPage = pagerState.currentPage
        Column(
            modifier = modifier
                .background(AppColors.backgroundPrimary)
                .fillMaxWidth()
        ) {
            // AnimatedContent cross-fades from the old header to the new one whenever currentPage
            // changes, using the shared enter and exit easing curves.
            AnimatedContent(
                targetState = currentPage,
                transitionSpec = {
                    fadeIn(tween(easing = enterEasing)) togetherWith fadeOut(tween(easing = exitEasing))
                },
                label = StringDecoder.decode("xqa"),
            ) { page ->
                ComposeExpenseItem(entries[page])
            }
        }
    }

    /**
     * The lint suppression covers the direct writes to isActive.value during composition below.
     */
    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun ComposeExpenseItem(entry: ExpenseViewModel.ExpenseEntry) {
        val filterOptions = entry.filterOptions
        val items = entry.items
        Row(modifier = Modifier.wrapContentWidth()) {
            // The quick-filter pill and its divider appear only when the entry has items to
            // filter.
            if (items.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(IntrinsicSize.Min)
                        .background(AppColors.backgroundPrimary)
                        .padding(
                            start = Dimens.spacingLarge,
                            top = dimensionResource(R.dimen.spacing__4x),
                            bottom = dimensionResource(R.dimen.spacing__2x),
                        ),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
                ) {
                    // isActive is overwritten on every recomposition from the quick-filter count,
                    // so a local toggle only lasts until the next recomposition.
                    val isActive = remember { mutableStateOf(false) }
                    // A null quick-filter list counts as zero. For example, three quick filters
                    // give count 3, which makes the pill active and puts the number in its label.
                    val count = entry.quickFilters.observeAsState().value?.size ?: 0
                    val label = count.formatFilterLabel(stringResource(R.string.expense_extra_filters_applied_label))
                    isActive.value = count > 0
                    SelectablePill(
                        isActive,
                        PillModel(label, R.drawable.icon__tune),
                        Modifier.testTag(StringDecoder.decode("xqC")),
                        {
                            // The pill flips its own state at once and then asks the view model to
                            // toggle the quick filter for this entry.
                            isActive.value = !isActive.value
                            viewModel.toggleQuickFilter(entry)
                        },
                    )
                    // The divider only separates the pill from the option pills, so it is left out
                    // when no option pills follow.
                    if (filterOptions.isNotEmpty()) {
                        Divider(
                            Modifier
                                .width(1.dp)
                                .fillMaxHeight()
                        )
                    }
                }
            }
            if (filterOptions.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .background(AppColors.backgroundPrimary)
                        .padding(
                            top = dimensionResource(R.dimen.spacing__4x),
                            bottom = dimensionResource(R.dimen.spacing__2x),
                        ),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
                ) {
                    // Options without a standard pill are dropped, so the row can hold fewer pills
                    // than there are filter options.
                    val pills = filterOptions.mapNotNull { filter ->
                        filter.apiEGDSStandardPill?.toPillModel(LocalContext.current)
                    }
                    // The tapped pill's index is handed to changeFilterIndex together with the
                    // entry, and entry.filterStates supplies which pills are shown as selected.
                    PillRow(pills, entry.filterStates, true, Dimens.spacingLarge) { index ->
                        viewModel.changeFilterIndex(entry, index)
                    }
                }
            }
        }
    }

    @Composable
    fun ComposeItemCard(entry: ExpenseViewModel.ExpenseEntry) {
        val cards = entry.statusCards.observeAsState().value
        val context = LocalContext.current
        // busy is a flow collected as state, so the refresh indicator follows it. Pulling calls
        // refresh(), and the indicator keeps spinning for as long as busy stays true.
        val isProcessing = viewModel.busy.collectAsState().value
        val pullRefreshState = rememberPullRefreshState(isProcessing, { viewModel.refresh() })
        Box(
            modifier = Modifier
                .background(AppColors.backgroundSecondary)
                .pullRefresh(pullRefreshState)
                .fillMaxWidth()
        ) {
            // The empty state shows only when the flag is true and an empty-state model exists;
            // otherwise the card list is drawn, and it is empty when cards is null.
            if (entry.showEmptyState.value == true && entry.emptyState != null) {
                ComposeEmptyHost(entry.emptyState.apiEmptyState)
            } else {
                val verticalPadding = Dimens.spacingXLarge
                val horizontalPadding = Dimens.spacingLarge
                LazyColumn(
                    contentPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                    verticalArrangement = Arrangement.spacedBy(Dimens.spacingLarge),
                ) {
                    if (cards != null) {
                        items(cards.size) { index ->
                            ExpenseStatusCard(model = cards[index].toStatusCardModel(context), onClick = {})
                        }
                    }
                }
            }
            // Drawn after the content in the Box, so the indicator sits on top of the list or
            // empty state at the top centre.
            RefreshIndicator(isProcessing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    @Composable
    fun ComposeEmptyHost(emptyState: ApiEmptyState) {
        // BoxWithConstraints gives maxHeight, which the single list item uses so that the empty
        // state fills the visible area inside a scrollable parent.
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // A scrollable list is used rather than a plain box because the pullRefresh modifier
            // on the parent only reacts to scrolling from its children.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(StringDecoder.decode("xqh"))
            ) {
                item {
                    // Fills the visible height so the empty state can be pulled to refresh
                    val modifier = Modifier
                        .fillMaxWidth()
                        .height(maxHeight)
                        .padding(horizontal = Dimens.spacingMedium)
                    val context = LocalContext.current
                    // Actions from the empty state go to the receipts model, just like the primary
                    // button's actions.
                    EmptyStateContent(
                        modifier,
                        emptyState.toEmptyStateModel(context) { action -> receiptsViewModel.handleAction(action) },
                    )
                }
            }
        }
    }

    private fun setupComposeContent() {
        binding.composeView.setContent {
            AppTheme {
                val context = LocalContext.current
                // These assignments run inside composition, and this is the only place where the
                // scope and sheet state fields get their values.
                coroutineScope = rememberCoroutineScope()
                // With skipHalfExpanded set, the sheet is either fully hidden or fully expanded,
                // so show() never stops halfway.
                bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
                // Back is intercepted only while the sheet is visible, where it closes the sheet;
                // otherwise back works normally.
                BackHandler(enabled = bottomSheetState.isVisible) { hideBottomSheet() }
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    backgroundColor = AppColors.backgroundPrimary,
                ) { paddingValues ->
                    ModalBottomSheetLayout(
                        sheetContent = {
                            val sheetType = viewModel.bottomSheetType.observeAsState().value
                            val entries = viewModel.entries.observeAsState().value
                            if (bottomSheetState.isVisible) {
                                // The sheet body is chosen by the view model's sheet type and is
                                // composed only while the sheet is visible; unknown or null types
                                // show nothing.
                                when (sheetType) {
                                    BottomSheetType.MENU -> {
                                        val menu = viewModel.menu.observeAsState().value
                                        if (menu != null) {
                                            ActionSheet(
                                                menu.toActionSheetModel(context, false) { action, _ ->
                                                    receiptsViewModel.handleAction(action)
                                                    // The action is handed to the receipts model before
                                                    // the sheet starts hiding.
                                                    hideBottomSheet()
                                                }
                                            )
                                        }
                                    }
                                    BottomSheetType.GALLERY -> {
                                        val gallery = receiptsViewModel.gallery.observeAsState().value
                                        if (gallery != null) {
                                            ReceiptsGallerySheet(
                                                ReceiptsGalleryState(
                                                    gallery,
                                                    galleryHelper,
                                                    {},
                                                    { query ->
                                                        receiptsViewModel.search(query)
                                                        // A search query is passed on first, and then the
                                                        // sheet closes, which also brings back the action
                                                        // bar hidden for the gallery.
                                                        hideBottomSheet()
                                                    },
                                                    { hideBottomSheet() },
                                                )
                                            )
                                        }
                                    }
                                    BottomSheetType.FILTERS -> {
                                        // The panel edits the entry whose id equals the view
                                        // model's selectedTabId; if no entry matches, the panel
                                        // stays empty.
                                        val entry = entries?.firstOrNull { it.id == viewModel.selectedTabId }
                                        if (entry != null) {
                                            SearchPanelSheet(
                                                SearchPanelState(
                                                    StringDecoder.decode("xq2"),
                                                    StringDecoder.decode("xqQ"),
                                                    entry.items,
                                                    { coroutineScope.launch { bottomSheetState.hide() } },
                                                    { filterLabel, option ->
                                                        viewModel.applyFilter(entry, filterLabel, option)
                                                    },
                                                    { viewModel.clearFilter(entry) },
                                                )
                                            )
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        sheetState = bottomSheetState,
                        sheetGesturesEnabled = false,
                        sheetShape = RoundedCornerShape(
                            topStart = Dimens.sheetCornerRadius,
                            topEnd = Dimens.sheetCornerRadius,
                        ),
                    ) {
                        // Sheet gestures are disabled above, so the sheet only closes through
                        // back, its own callbacks or the view model's visibility flow.
                        Box(modifier = Modifier.fillMaxSize()) {
                            ComposeMainContent()
                        }
                    }
                }
            }
        }
    }

    private fun observeViewModels(lifecycleOwner: LifecycleOwner) {
        // Both loading sources drive the same overlay, so whichever emits last decides whether it
        // is shown.
        viewModel.loading.observe(lifecycleOwner) { updateLoadingState(it) }
        receiptsViewModel.refreshing.observe(lifecycleOwner) { updateLoadingState(it) }
        // Each new gallery value makes ExpenseViewModel reload receipts, whatever that value
        // holds.
        receiptsViewModel.gallery.observe(lifecycleOwner) { viewModel.loadReceipts() }

        lifecycleScope.launch {
            // repeatOnLifecycle cancels the three collectors when the activity drops below STARTED
            // and restarts them when it comes back, so sheet, upload and picker events are only
            // handled while started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.bottomSheetVisible.collect { visible ->
                        if (visible) showBottomSheet() else hideBottomSheet()
                    }
                }
                launch {
                    receiptsViewModel.uploadResult.collect { showToast -> notifyResult(showToast) }
                }
                launch {
                    // The receipts model emits the MIME types the picker should offer, and the
                    // launcher's result comes back to pickFileLauncher.
                    receiptsViewModel.pickReceipt.collect { mimeTypes -> pickFileLauncher.launch(mimeTypes) }
                }
            }
        }
    }

    private fun updateLoadingState(showLoading: Boolean) {
        // Showing calls showLoadingOverlay with false; hiding calls dismissLoadingOverlay.
        if (showLoading) showLoadingOverlay(false) else dismissLoadingOverlay()
    }

    fun isSupportedMimeType(uri: Uri): Boolean {
        // Exactly one MIME type is accepted; if the resolver cannot report a type, the check
        // fails.
        return applicationContext.contentResolver.getType(uri) == StringDecoder.decode("xqB")
    }

    fun Int.formatFilterLabel(label: String): String {
        // Positive counts give the number, a fixed separator and the given label, so 2 becomes "2"
        // + separator + label. Zero or negative counts give a fixed string without the label.
        return if (this > 0) "$this${StringDecoder.decode("xqO")}$label" else StringDecoder.decode("xqT")
    }

    fun hideBottomSheet() {
        // The action bar is restored only for the gallery sheet, because showBottomSheet hid it
        // only in that case; the type is read before the hide animation starts.
        if (viewModel.bottomSheetType.value == BottomSheetType.GALLERY) supportActionBar?.show()
        coroutineScope.launch { bottomSheetState.hide() }
    }

    fun showBottomSheet() {
        // show() runs in the composition's scope, and the action bar is hidden right away without
        // waiting for the animation to finish.
        coroutineScope.launch { bottomSheetState.show() }
        if (viewModel.bottomSheetType.value == BottomSheetType.GALLERY) supportActionBar?.hide()
    }

    private fun notifyResult(showToast: Boolean) {
        // hide() suspends until the sheet has closed, so the toast only appears after the sheet is
        // gone; this@ExpenseListActivity is needed because inside launch, this refers to the
        // coroutine scope.
        coroutineScope.launch {
            bottomSheetState.hide()
            if (showToast) {
                Toast.makeText(this@ExpenseListActivity, R.string.expense_receipt_uploaded, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
