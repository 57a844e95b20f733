/*
 * Shows an expense screen built with Compose inside a view-binding layout, with tabs in a
 * horizontal pager, per-tab filter rows and one modal bottom sheet that shows a menu, a receipts
 * gallery or search criteria. onCreate binds both view models, loads expenses and attaches
 * LiveData observers, and then sets the Compose content. The content must be composed before
 * showBottomSheet, hideBottomSheet or showResultToast run, because they use the lateinit
 * coroutineScope and bottomSheetState that are assigned during composition. Data flows from
 * ExpenseListViewModel and ReceiptViewModel LiveData and flows into composables, and user actions
 * flow back as view-model calls. Picked documents go through onImagePicked, which checks the MIME
 * type before uploading.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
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
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.travel.app.activity.BaseActivity2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.apollographql.fragment.ApiEmptyState
import com.dravavo.app.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lib.runtime.activity.ActivityEventDispatcher
import lib.text.StringDecoder
import unnamed.ActivityComposeBinding
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppComponent
import unnamed.AppSpacing
import unnamed.AppTheme
import unnamed.ButtonVariant
import unnamed.EmptyStateView
import unnamed.ErrorView
import unnamed.ExpenseStatusCard
import unnamed.ExpenseTabRow
import unnamed.FeatureFlags
import unnamed.FilterPill
import unnamed.GalleryLauncher
import unnamed.MenuSheet
import unnamed.Navigator
import unnamed.PillGroup
import unnamed.PillModel
import unnamed.ReceiptViewModel
import unnamed.ReceiptsGalleryModel
import unnamed.ReceiptsGallerySheet
import unnamed.RefreshIndicator
import unnamed.ScreenTracking
import unnamed.SearchCriteriaSheet
import unnamed.SearchCriteriaSheetModel
import unnamed.SheetType
import unnamed.toButtonModel
import unnamed.toEmptyStateModel
import unnamed.toImageRequestBody
import unnamed.toMenuModel
import unnamed.toPillModel
import unnamed.toStatusCardModel

/**
 * Screen that shows the user's expenses in tabs, with a bottom sheet for
 * menus, the receipts gallery and search criteria.
 */
@OptIn(ExperimentalMaterialApi::class)
class ExpenseListActivity :
    BaseActivity2() {
    /**
     * Assigned inside setupContent's composition; reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetState: ModalBottomSheetState
    /**
     * Comes from rememberCoroutineScope, so sheet animations launched in it are cancelled once the
     * content leaves composition; like the sheet state, it is lateinit and is set while composing.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Holds the selected tab id. contentBody sets it only once tabs and initialTabId are both
     * present, and reads it there to find the tab row's selected index.
     */
    private lateinit var selectedFilterState: MutableIntState
    /**
     * Taken from featureFlags in onCreate and passed unchanged into every gallery sheet model.
     */
    private lateinit var galleryLauncher: GalleryLauncher

    /**
     * Reads composeView from the layout set in onCreate, so setupContent must run after
     * setContentView.
     */
    private val binding: ActivityComposeBinding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    override fun inject(
        component: AppComponent
    ) {
        // Fills the @Inject fields; onCreate reads featureFlags, so they must be filled before
        // that read.
        component.inject(this)
    }

    /**
     * viewModels() scopes both view models to this activity, so the same instances survive
     * configuration changes.
     */
    val expenseViewModel: ExpenseListViewModel by viewModels()
    private val receiptViewModel: ReceiptViewModel by viewModels()
    /**
     * Registered in a property initializer, so registration happens before the activity starts,
     * which ActivityResult APIs require. OpenDocument yields a null Uri when the user cancels.
     */
    private val pickImageLauncher =
        this.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            this.onImagePicked(uri)
        }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var featureFlags: FeatureFlags

    override fun trackingConfig(): ScreenTracking.Config? {
        return null
    }

    /**
     * Binds the view models to the base activity, loads the expenses,
     * starts the observers and sets up the composable content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override here notifies ActivityEventDispatcher first and calls super
        // second.
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)

        viewModelBinder().bind(expenseViewModel)
        viewModelBinder().bindUpload(receiptViewModel)

        // Must run before setupContent, because the gallery sheet reads the lateinit
        // galleryLauncher.
        this.galleryLauncher = this.featureFlags.galleryLauncher(this)

        // Starts the first load. The STARTED-bound coroutine in observeViewModels also calls
        // loadExpenses each time the activity reaches STARTED, and that includes the first start
        // after this create.
        expenseViewModel.loadExpenses()

        // Observers are attached before the content is set, so values already held by the LiveData
        // reach updateLoading once the activity becomes active.
        observeViewModels(this)
        setupContent()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
    }

    /**
     * Sets up the composable content: a scaffold holding a modal bottom sheet
     * whose content depends on the view model's sheet type, above the expense list.
     */
    private fun setupContent() {
        binding.composeView.setContent {
            AppTheme {
                val context = LocalContext.current
                // Reassigned on every recomposition of this lambda; rememberCoroutineScope returns
                // the same scope while the lambda stays composed, so the field keeps pointing at a
                // live scope.
                coroutineScope = rememberCoroutineScope()
                // Starts hidden, and skipHalfExpanded makes show() expand fully. The remembered
                // state goes into a field so that showBottomSheet and hideBottomSheet can drive it
                // from outside composition.
                bottomSheetState = rememberModalBottomSheetState(
                    ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true
                )
                // Back closes the sheet only while it is visible; at other times this handler is
                // disabled and back reaches the activity.
                BackHandler(bottomSheetState.isVisible) {
                    hideBottomSheet()
                }
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    backgroundColor = AppColors.surface
                ) { padding ->
                    ModalBottomSheetLayout(
                        sheetContent = {
                            val sheetType = expenseViewModel.sheetType.observeAsState().value
                            val tabs = expenseViewModel.tabs.observeAsState().value
                            if (bottomSheetState.isVisible) {
                                // Sheet content is emitted only while the sheet is visible.
                                // sheetType picks the sheet, and a null value or any other type
                                // shows nothing.
                                when (sheetType) {
                                    SheetType.MENU -> {
                                        // observeAsState sits inside this branch, so the menu is
                                        // observed only while the MENU sheet is composed.
                                        val menu = expenseViewModel.menu.observeAsState().value
                                        if (menu != null) {
                                            MenuSheet(
                                                menu.toMenuModel(context, false) { action, _ ->
                                                    receiptViewModel.handleAction(action)
                                                    // The menu sheet closes after the receipt view model
                                                    // has handled the action.
                                                    hideBottomSheet()
                                                }
                                            )
                                        }
                                    }

                                    SheetType.GALLERY -> {
                                        // When the gallery emits, observeViewModels also notifies
                                        // the expense view model through onReceiptsGalleryLoaded.
                                        val gallery = receiptViewModel.receiptsGallery.observeAsState().value
                                        if (gallery != null) {
                                            // Of the three callbacks, the first does nothing, the
                                            // second selects a receipt by id and closes the sheet,
                                            // and the third only closes it.
                                            ReceiptsGallerySheet(
                                                ReceiptsGalleryModel(
                                                    gallery,
                                                    galleryLauncher,
                                                    {},
                                                    { id ->
                                                        receiptViewModel.onReceiptSelected(id)
                                                        hideBottomSheet()
                                                    },
                                                    { hideBottomSheet() }
                                                )
                                            )
                                        }
                                    }

                                    SheetType.SEARCH -> {
                                        // firstOrNull gives null when no tab has selectedTabId
                                        // (as for a null tabs list), and the sheet then shows
                                        // nothing.
                                        val selected =
                                            tabs?.firstOrNull { it.id == expenseViewModel.selectedTabId }
                                        if (selected != null) {
                                            SearchCriteriaSheet(
                                                SearchCriteriaSheetModel(
                                                    StringDecoder.decode("UMwC"),
                                                    StringDecoder.decode("UMwJ"),
                                                    selected.searchCriteria,
                                                    {
                                                        // Calls hide() directly instead of hideBottomSheet,
                                                        // so the action-bar check is skipped; with sheetType
                                                        // SEARCH, that check would not show the bar anyway.
                                                        coroutineScope.launch {
                                                            bottomSheetState.hide()
                                                        }
                                                    },
                                                    { key, option ->
                                                        expenseViewModel.onSearchCriteriaSelected(selected, key, option)
                                                    },
                                                    { expenseViewModel.applySearchCriteria(selected) }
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
                            .padding(padding),
                        sheetState = bottomSheetState,
                        sheetGesturesEnabled = false,
                        sheetShape = RoundedCornerShape(
                            topStart = AppSpacing.cornerRadius,
                            topEnd = AppSpacing.cornerRadius
                        )
                    ) {
                        // sheetGesturesEnabled is false, so the sheet over this body cannot be
                        // dragged. It opens and closes only through code and the back handler.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                        ) {
                            contentBody()
                        }
                    }
                }
            }
        }
    }

    /**
     * Observes the loading state of both view models and the receipts gallery.
     */
    private fun observeViewModels(lifecycleOwner: LifecycleOwner) {
        // Both view models drive the same indicator through updateLoading, and the latest emission
        // from either one sets its state.
        expenseViewModel.isLoading.observe(lifecycleOwner) { showLoading ->
            updateLoading(showLoading)
        }
        receiptViewModel.isLoading.observe(lifecycleOwner) { showLoading ->
            updateLoading(showLoading)
        }
        // Each gallery emission only calls onReceiptsGalleryLoaded; the gallery sheet reads the
        // value itself through its own observeAsState.
        receiptViewModel.receiptsGallery.observe(lifecycleOwner) { gallery ->
            expenseViewModel.onReceiptsGalleryLoaded()
        }

        // Calls loadExpenses every time the lifecycle enters STARTED, so returning to the screen
        // reloads it. repeatOnLifecycle stops the block below STARTED, and lifecycleScope ends it
        // on destroy.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                expenseViewModel.loadExpenses()
            }
        }
    }

    /**
     * Screen content: the primary button, the tab row, the filters and the pager of tabs.
     */
    @Composable
    fun contentBody() {
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            val primaryButton = expenseViewModel.primaryButton.observeAsState().value
            val initialTabId = expenseViewModel.initialTabId.observeAsState().value
            val tabs = expenseViewModel.tabs.observeAsState().value
            // A true showError replaces the whole body with ErrorView, whose retry calls
            // loadExpenses again; a null or false value falls through to the normal content.
            if (expenseViewModel.showError.observeAsState().value == true) {
                ErrorView({ expenseViewModel.loadExpenses() })
            } else {
                // The button appears only when the wrapper and its apiPrimaryButton are both
                // non-null. The local val lets the smart cast reach the click lambda.
                val apiPrimaryButton = primaryButton?.apiPrimaryButton
                if (primaryButton != null && apiPrimaryButton != null) {
                    AppButton(
                        apiPrimaryButton.toButtonModel(context, ButtonVariant.PRIMARY),
                        {
                            // One click goes to both view models: the receipt view model gets the
                            // button's API action, and the expense view model gets the
                            // onUIPrimaryButton menu action. Either action may be null.
                            receiptViewModel.handleAction(apiPrimaryButton.action?.apiAction)
                            expenseViewModel.onMenuAction(
                                primaryButton.onUIPrimaryButton.action?.apiEGDSMenuAction
                            )
                        },
                        Modifier
                            .fillMaxWidth()
                            .padding(AppSpacing.contentPadding)
                            .testTag(StringDecoder.decode("UM2o"))
                    )
                }
                // Tabs, filters and pager render only when the tab list is non-empty and an
                // initial tab id has arrived.
                if (!tabs.isNullOrEmpty() && initialTabId != null) {
                    // remember keeps the first initialTabId, so later values of it do not move the
                    // selection. Each recomposition stores the same remembered state in the field
                    // again.
                    selectedFilterState = remember { mutableIntStateOf(initialTabId) }
                    // One page per tab, index-aligned with tabs, so page n shows tabs[n].
                    val pagerState = rememberPagerState { tabs.size }
                    val titles = tabs.map { it.title }
                    // indexOfFirst returns -1 when no tab has the selected id. For example, ids
                    // [10, 20] with selected id 20 give index 1, and selected id 30 gives -1.
                    val selectedIndex = tabs.indexOfFirst { it.id == selectedFilterState.intValue }
                    ExpenseTabRow(titles, pagerState, selectedIndex)
                    filterChipsRow(
                        Modifier
                            .shadow(AppSpacing.headerElevation)
                            .padding(bottom = 1.dp),
                        pagerState,
                        tabs
                    )
                    // beyondViewportPageCount = 2 keeps up to two pages on each side of the
                    // visible one composed, so neighbouring tabs' lists and LiveData observers
                    // stay active while swiping.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth(),
                        beyondViewportPageCount = 2,
                        verticalAlignment = Alignment.CenterVertically,
                        overscrollEffect = null
                    ) { page ->
                        expenseSection(tabs[page])
                    }
                }
            }
        }
    }

    /**
     * Shows the action bar again, which showBottomSheet hides for the gallery, then animates the
     * sheet closed. The check reads the current sheetType, so the bar comes back only if the type
     * is still GALLERY when this runs.
     */
    fun hideBottomSheet() {
        if (expenseViewModel.sheetType.value == SheetType.GALLERY) {
            supportActionBar?.show()
        }

        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    /**
     * Show empty state when no results
     */
    @Composable
    fun emptyState(
        state: ApiEmptyState
    ) {
        // BoxWithConstraints supplies maxHeight, so the single item can fill the visible height
        // inside a LazyColumn that would otherwise measure it with unbounded height.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(StringDecoder.decode("UMwt"))
            ) {
                item {
                    // Empty-state actions go to the receipt view model, like the primary button
                    // and menu actions.
                    EmptyStateView(
                        Modifier
                            .fillMaxWidth()
                            .height(maxHeight)
                            .padding(horizontal = AppSpacing.contentPadding),
                        state.toEmptyStateModel(LocalContext.current) { action ->
                            receiptViewModel.handleAction(action)
                        }
                    )
                }
            }
        }
    }

    /**
     * Show the status cards of a tab, with pull to refresh
     */
    @Composable
    fun expenseSection(sectionItem: ExpenseListViewModel.ExpenseTab) {
        // statusCards is LiveData on each tab, while isRefreshing comes from one StateFlow shared
        // by every tab, so a pull on any page goes through the same refresh call.
        val statusCards = sectionItem.statusCards.observeAsState().value
        val context = LocalContext.current
        val isRefreshing = expenseViewModel.isRefreshing.collectAsState().value
        // The pull state calls expenseViewModel.refresh when it is released past its threshold,
        // and isRefreshing keeps the indicator up until the view model clears it.
        val pullRefreshState = rememberPullRefreshState(isRefreshing, { expenseViewModel.refresh() })
        Box(
            modifier = Modifier
                .background(AppColors.background)
                .pullRefresh(pullRefreshState)
                .fillMaxWidth()
        ) {
            // showEmptyState is read through .value rather than observed, so this check uses its
            // value at each recomposition but never triggers one itself. Both the flag and a
            // non-null emptyState are needed.
            if (sectionItem.showEmptyState.value == true && sectionItem.emptyState != null) {
                emptyState(sectionItem.emptyState.apiEmptyState)
            } else {
                val verticalPadding = AppSpacing.listVerticalPadding
                val horizontalPadding = AppSpacing.itemSpacing
                // The PaddingValues arguments are start, top, end and bottom, so itemSpacing pads
                // the sides and listVerticalPadding pads the top and bottom.
                LazyColumn(
                    contentPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.itemSpacing),
                    overscrollEffect = null
                ) {
                    // A null statusCards gives an empty list here, not the empty state.
                    if (statusCards != null) {
                        items(statusCards.size) { index ->
                            ExpenseStatusCard(
                                model = statusCards[index].toStatusCardModel(context),
                                onClick = {}
                            )
                        }
                    }
                }
            }
            // Drawn after the list, so it sits on top of it at the top centre.
            RefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    /**
     * Filters of the current page, animated when the page changes
     */
    @Composable
    fun filterChipsRow(
        modifier: Modifier,
        pagerState: PagerState,
        tabs: List<ExpenseListViewModel.ExpenseTab>
    ) {
        // Reading currentPage here recomposes the row when the pager's current page changes, and
        // that change starts the cross-fade.
        val currentPage = pagerState.currentPage
        Column(
            modifier = modifier
                .background(AppColors.surface)
                .fillMaxWidth()
        ) {
            // The fade-in with LinearOutSlowIn and the fade-out with FastOutLinearIn run together
            // at tween's default duration. tabs[page] relies on the list still having that page.
            AnimatedContent(
                targetState = currentPage,
                transitionSpec = {
                    fadeIn(tween(easing = LinearOutSlowInEasing)) togetherWith
                        fadeOut(tween(easing = FastOutLinearInEasing))
                },
                label = StringDecoder.decode("UM2H")
            ) { page ->
                filterChipsContent(tabs[page])
            }
        }
    }

    /**
     * Filters button and quick filter pills of a tab
     */
    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun filterChipsContent(sectionItem: ExpenseListViewModel.ExpenseTab) {
        val quickFilters = sectionItem.quickFilters
        val searchCriteria = sectionItem.searchCriteria
        Row(
            modifier = Modifier.wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The filters pill appears only for tabs with search criteria, and the divider after
            // it appears only if quick filters follow.
            if (searchCriteria.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .height(IntrinsicSize.Min)
                        .background(AppColors.surface)
                        .padding(
                            top = dimensionResource(R.dimen.spacing__4x),
                            bottom = dimensionResource(R.dimen.spacing__2x),
                            start = AppSpacing.itemSpacing
                        ),
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.contentPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The remembered flag is reset from count on each recomposition: a count of 2
                    // sets it true and a count of 0 sets it false. The onClick toggle changes it
                    // only until the next recomposition.
                    val filtersApplied = remember { mutableStateOf(false) }
                    val appliedFilters = sectionItem.appliedFilters.observeAsState().value
                    val count = appliedFilters?.size ?: 0
                    // For a count of 3, the label is "3", a separator and the string resource; a
                    // count of 0 gives a fixed text, as formatCounts shows.
                    val label = count.formatCounts(stringResource(R.string.expense_extra_filters_applied_label))
                    filtersApplied.value = count > 0
                    FilterPill(
                        filtersApplied,
                        PillModel(label, R.drawable.icon__tune),
                        Modifier.testTag(StringDecoder.decode("UM2M")),
                        {
                            filtersApplied.value = !filtersApplied.value
                            expenseViewModel.onFiltersClicked(sectionItem)
                        }
                    )
                    if (quickFilters.isNotEmpty()) {
                        Divider(
                            Modifier
                                .width(1.dp)
                                .fillMaxHeight()
                        )
                    }
                }
            }
            // The quick filters scroll horizontally in their own row, while the filters pill
            // beside them stays fixed.
            if (quickFilters.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .background(AppColors.surface)
                        .padding(
                            top = dimensionResource(R.dimen.spacing__4x),
                            bottom = dimensionResource(R.dimen.spacing__2x)
                        ),
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.pillSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Filters without an apiEGDSStandardPill are dropped, so there may be fewer
                    // pills than quick filters.
                    val pills = quickFilters.mapNotNull { filter ->
                        filter.apiEGDSStandardPill?.toPillModel(LocalContext.current)
                    }
                    // Selection comes from the tab's pillSelection, and any pill click calls
                    // onQuickFilterClicked with the tab rather than with the pill.
                    PillGroup(pills, sectionItem.pillSelection, true, AppSpacing.itemSpacing) {
                        expenseViewModel.onQuickFilterClicked(sectionItem)
                    }
                }
            }
        }
    }

    /**
     * Formats a count of applied filters with its label
     */
    fun Int.formatCounts(label: String): String {
        // Only positive counts get the number prefix; zero and negative counts return the same
        // fixed text.
        if (this > 0) {
            return this.toString() + StringDecoder.decode("UM2K") + label
        }
        return StringDecoder.decode("UM2a")
    }

    fun isImageUri(uri: Uri): Boolean {
        // True only when the resolver reports exactly the one MIME type compared here; a null type
        // from the resolver gives false.
        return applicationContext.contentResolver.getType(uri) == StringDecoder.decode("UM24")
    }

    /**
     * Upload User Photo for Receipt
     */
    private fun onImagePicked(uri: Uri?) {
        // A null uri, as from a cancelled picker, does nothing.
        uri?.let { selectedUri ->
            if (!this.isImageUri(selectedUri)) {
                // A document of another type shows a short toast and returns without uploading.
                Toast.makeText(this, StringDecoder.decode("UMwx"), Toast.LENGTH_SHORT).show()
                return
            }

            // The name passed to uploadReceipt joins a fixed prefix, the current time in
            // milliseconds and a fixed suffix, so uploads made in different milliseconds get
            // different names. The first argument is null.
            val body = selectedUri.toImageRequestBody(this.contentResolver)
            receiptViewModel.uploadReceipt(
                null,
                body,
                StringDecoder.decode("UMwm") + System.currentTimeMillis() + StringDecoder.decode("UMw6")
            )
        }
    }

    /**
     * Starts the show animation, then hides the action bar when the gallery sheet is shown. The
     * caller must set sheetType first for the bar check to apply.
     */
    fun showBottomSheet() {
        coroutineScope.launch {
            bottomSheetState.show()
        }

        if (expenseViewModel.sheetType.value == SheetType.GALLERY) {
            supportActionBar?.hide()
        }
    }

    /**
     * Only an error produces a toast, and success shows nothing. The launch uses the composition's
     * scope, so setupContent must have composed first.
     */
    private fun showResultToast(isError: Boolean) {
        coroutineScope.launch {
            if (isError) {
                Toast.makeText(this@ExpenseListActivity, StringDecoder.decode("UMwx"), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * True calls showLoading with false, and false calls hideLoading; both loading observers route
     * through here.
     */
    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading(false)
        } else {
            this.hideLoading()
        }
    }
}
