/*
 * Shows the user's expenses as a pager of categories, with a tab row, a filter bar and a
 * pull-to-refresh list of status cards on each page. A modal bottom sheet shows a menu, a receipt
 * gallery or a search panel, depending on expenseViewModel.bottomSheetContent. Compose reads
 * LiveData and StateFlow values from expenseViewModel and uploadViewModel, and user actions go
 * back to one or both of them. The sheet state and the coroutine scope are lateinit fields
 * assigned during the first composition, so hideBottomSheet, showBottomSheet and refreshAndToast
 * depend on setContent having composed. onCreate registers the view models, creates the gallery
 * controller, starts loading, attaches observers and only then builds the UI.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package prisanix.oB55R1.aBTJs0.orlfI0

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
import com.corporate.app.base.BaseActivity
import prisanix.oB55R1.aBTJs0.orlfI0.ExpenseViewModel.ExpenseCategory
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.RequestInterceptor
import com.dravavo.apollographql.fragment.ApiEmptyState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import r7GMv8.ebVjv0.llP0c3
import r7GMv8.oxcYv9.z78vj2.nU5vl3
import unnamed.ActionButton
import unnamed.ActivityComposeBinding
import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.BottomSheetContent
import unnamed.ButtonStyle
import unnamed.CategoryTabRow
import unnamed.DesignColors
import unnamed.DesignTokens
import unnamed.EmptyStateView
import unnamed.ErrorView
import unnamed.FilterPill
import unnamed.GalleryController
import unnamed.GalleryControllerFactory
import unnamed.MenuSheet
import unnamed.PillGroup
import unnamed.PillModel
import unnamed.ReceiptUploadViewModel
import unnamed.ReceiptsGallerySheet
import unnamed.ReceiptsGalleryState
import unnamed.RefreshIndicator
import unnamed.ScreenSettings
import unnamed.SearchPanelSheet
import unnamed.SearchPanelState
import unnamed.StatusCardView
import unnamed.createRequestBody
import unnamed.toButtonModel
import unnamed.toEmptyStateModel
import unnamed.toMenuModel
import unnamed.toPillModel
import unnamed.toStatusCardModel

/**
 * Обрабатывает UI логику расходов пользователя: отображение списка и фильтрацию.
 * Экран контролирует появление и скрытие нижнего меню и тулбара.
 */
class ExpenseListActivity : BaseActivity() {

    @Inject
    lateinit var interceptor: RequestInterceptor

    /**
     * Used once in onCreate to build galleryController for this activity.
     */
    @Inject
    lateinit var factory: GalleryControllerFactory

    /**
     * Looks up composeView in the layout inflated by setContentView, so it can only be read after
     * setContentView in onCreate.
     */
    private val binding: ActivityComposeBinding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    /**
     * Scoped to the activity through viewModels(), so the same instance survives configuration
     * changes and is shared by every composable method here.
     */
    val expenseViewModel: ExpenseViewModel by viewModels()

    private val uploadViewModel: ReceiptUploadViewModel by viewModels()

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED; a null uri, as when the picker is dismissed, ends the
     * callback without doing anything.
     */
    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri ?: return@registerForActivityResult

        // Only files whose MIME type passes isImageUri are uploaded; any other file shows a short
        // toast and is not sent.
        if (isImageUri(uri)) {
            val body = createRequestBody(uri, contentResolver)
            // The first argument is passed as null, and the file name puts the current time in
            // milliseconds between two fixed strings, so picks made in different milliseconds get
            // different names.
            uploadViewModel.uploadReceipt(
                null,
                body,
                "${llP0c3.tNCLs0("McM4")}${System.currentTimeMillis()}${llP0c3.tNCLs0("McMR")}"
            )
        } else {
            Toast.makeText(this, llP0c3.tNCLs0("McMZ"), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Проверяет, совпадает ли MIME-тип выбранного файла с поддерживаемым типом.
     *
     * @param uri URI выбранного файла
     */
    fun isImageUri(uri: Uri): Boolean {
        // Exact string equality, so only one MIME type is accepted and there is no wildcard
        // matching; if the resolver returns null for an unknown type, the comparison is false.
        return applicationContext.contentResolver.getType(uri) == llP0c3.tNCLs0("McMn")
    }

    /**
     * Assigned inside setContent through rememberModalBottomSheetState, so every recomposition
     * writes back the same remembered instance; reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetState: ModalBottomSheetState

    /**
     * Comes from rememberCoroutineScope, so it is tied to the composition and its coroutines are
     * cancelled when the composition is disposed.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Created in onCreate before setupComposeView, because the gallery sheet passes it into
     * ReceiptsGalleryState.
     */
    private lateinit var galleryController: GalleryController

    /**
     * Assigned in renderResultsSection only when categories are non-empty and a selected id is
     * present.
     */
    private lateinit var selectedId: MutableIntState

    fun hideBottomSheet() {
        // The content type is checked before the sheet starts hiding, so the action bar hidden for
        // the gallery comes back as the sheet closes.
        if (expenseViewModel.bottomSheetContent.value == BottomSheetContent.GALLERY) {
            supportActionBar?.show()
        }

        // hide() is a suspending animation, so it is launched in the composition scope and this
        // method returns at once.
        scope.launch {
            bottomSheetState.hide()
        }
    }

    /**
     * Starts the show animation first and then hides the action bar synchronously for the gallery,
     * so the bar disappears while the sheet is still animating in.
     */
    fun showBottomSheet() {
        scope.launch {
            bottomSheetState.show()
        }

        if (expenseViewModel.bottomSheetContent.value == BottomSheetContent.GALLERY) {
            supportActionBar?.hide()
        }
    }

    private fun setupComposeView() {
        binding.composeView.setContent {
            AppTheme {
                val context = LocalContext.current

                scope = rememberCoroutineScope()

                // skipHalfExpanded makes show() go straight to the fully expanded state.
                bottomSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true
                )

                // Системная кнопка «назад» сначала закрывает открытую шторку
                BackHandler(enabled = bottomSheetState.isVisible) {
                    // Goes through hideBottomSheet rather than hiding the state directly, so the
                    // gallery case also restores the action bar.
                    hideBottomSheet()
                }

                // The sheet has gestures disabled further down, so it opens and closes only
                // through calls on bottomSheetState and the back handler.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    backgroundColor = DesignColors.surface
                ) { paddingValues ->
                    ModalBottomSheetLayout(
                        sheetContent = {
                            val contentType = expenseViewModel.bottomSheetContent.observeAsState().value
                            val categories = expenseViewModel.categories.observeAsState().value

                            if (bottomSheetState.isVisible) {
                                // A null or unlisted content type falls into the else branch and
                                // leaves the sheet empty.
                                when (contentType) {
                                    BottomSheetContent.MENU -> {
                                        val menu = expenseViewModel.menu.observeAsState().value
                                        menu?.let {
                                            // Each chosen menu action is passed to
                                            // uploadViewModel, and then the sheet is closed.
                                            MenuSheet(
                                                toMenuModel(it, context, false) { action, _ ->
                                                    uploadViewModel.handleAction(action)
                                                    hideBottomSheet()
                                                }
                                            )
                                        }
                                    }

                                    BottomSheetContent.GALLERY -> {
                                        val gallery = uploadViewModel.receiptsGallery.observeAsState().value
                                        gallery?.let {
                                            // The third callback does nothing; picking a receipt
                                            // attaches it by id and closes the sheet, and the last
                                            // callback only closes it.
                                            ReceiptsGallerySheet(
                                                ReceiptsGalleryState(
                                                    it,
                                                    galleryController,
                                                    {},
                                                    { receiptId ->
                                                        uploadViewModel.attachReceipt(receiptId)
                                                        hideBottomSheet()
                                                    },
                                                    { hideBottomSheet() }
                                                )
                                            )
                                        }
                                    }

                                    BottomSheetContent.SEARCH -> {
                                        // The category is found by
                                        // expenseViewModel.searchCategoryId; if nothing matches or
                                        // categories is still null, the sheet shows nothing.
                                        val category = categories?.firstOrNull { it.id == expenseViewModel.searchCategoryId }
                                        category?.let {
                                            // Option changes go to onSearchOptionSelected together
                                            // with the category, and applying goes to
                                            // onSearchApplied; the close callback hides the state
                                            // directly, which leaves the action bar unchanged.
                                            SearchPanelSheet(
                                                SearchPanelState(
                                                    llP0c3.tNCLs0("McM1"),
                                                    llP0c3.tNCLs0("McM7"),
                                                    it.searchCriteria,
                                                    {
                                                        scope.launch {
                                                            bottomSheetState.hide()
                                                        }
                                                    },
                                                    { name, option ->
                                                        expenseViewModel.onSearchOptionSelected(it, name, option)
                                                    },
                                                    { expenseViewModel.onSearchApplied(it) }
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
                            topStart = DesignTokens.sheetCornerRadius,
                            topEnd = DesignTokens.sheetCornerRadius
                        )
                    ) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // Drawn behind the sheet, so the results stay visible under a partly
                            // covering sheet.
                            renderResultsSection()
                        }
                    }
                }
            }
        }
    }

    /**
     * An error replaces the whole section with a retry view that calls loadExpenses; otherwise it
     * shows the optional primary button, the tab row, the filter bar and the pager.
     */
    @Composable
    fun renderResultsSection() {
        val context = LocalContext.current

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            val primaryButton = expenseViewModel.primaryButton.observeAsState().value
            val selectedCategoryId = expenseViewModel.selectedCategoryId.observeAsState().value
            val categories = expenseViewModel.categories.observeAsState().value

            // A null value counts as no error, so the normal content shows before the first value
            // arrives.
            if (expenseViewModel.hasError.observeAsState().value == true) {
                ErrorView {
                    expenseViewModel.loadExpenses()
                }
            } else {
                val apiPrimaryButton = primaryButton?.apiPrimaryButton
                // The button is drawn only when both the wrapper and its apiPrimaryButton are
                // present.
                if (primaryButton != null && apiPrimaryButton != null) {
                    ActionButton(
                        toButtonModel(apiPrimaryButton, context, ButtonStyle.PRIMARY),
                        {
                            // One click goes to both view models: the button's action to
                            // uploadViewModel and the menu action of onUIPrimaryButton to
                            // expenseViewModel.
                            uploadViewModel.handleAction(apiPrimaryButton.action?.apiAction)
                            expenseViewModel.onMenuAction(primaryButton.onUIPrimaryButton.action?.apiEGDSMenuAction)
                        },
                        Modifier
                            .fillMaxWidth()
                            .padding(DesignTokens.contentPadding)
                            .testTag(llP0c3.tNCLs0("McM6"))
                    )
                }

                // The tabs and pager need a non-empty list and a known selected id; without them
                // only the error view or the button can appear.
                if (categories != null && categories.isNotEmpty() && selectedCategoryId != null) {
                    // remember without a key keeps the first selected id for as long as this part
                    // of the composition lives, so later values of selectedCategoryId do not
                    // replace it.
                    selectedId = remember { mutableIntStateOf(selectedCategoryId) }

                    // pageCount is a lambda, so the pager reads the current list size, and the
                    // pager starts on page 0.
                    val scrollState = rememberPagerState(pageCount = { categories.size })

                    // The highlighted tab is the index of the remembered id in categories, and it
                    // is -1 when no category has that id.
                    CategoryTabRow(
                        categories.map { category -> category.title },
                        scrollState,
                        categories.indexOfFirst { category -> category.id == selectedId.intValue }
                    )

                    renderfilterSection(
                        modifier = Modifier
                            .shadow(DesignTokens.tabElevation)
                            .padding(bottom = 1.dp),
                        scrollState = scrollState,
                        filterCategories = categories
                    )

                    // beyondViewportPageCount = 2 keeps up to two pages on each side composed, so
                    // their lists and refresh states are already built when the user swipes; page
                    // n shows categories[n].
                    HorizontalPager(
                        state = scrollState,
                        modifier = Modifier.fillMaxWidth(),
                        beyondViewportPageCount = 2,
                        verticalAlignment = Alignment.Top
                    ) { page ->
                        renderExpenseList(categories[page])
                    }
                }
            }
        }
    }

    @Composable
    fun renderfilterSection(
        modifier: Modifier,
        scrollState: PagerState,
        filterCategories: List<ExpenseCategory>
    ) {
        // currentPage moves to the next page once a swipe passes the halfway point, and that
        // change starts the crossfade below.
        val currentPage = scrollState.currentPage

        Column(
            modifier = modifier
                .background(DesignColors.surface)
                .fillMaxWidth()
        ) {
            // During the crossfade, both the old and the new page's filter bar are composed; page
            // indexes come from the same list that sizes the pager.
            AnimatedContent(
                targetState = currentPage,
                transitionSpec = {
                    fadeIn(tween(easing = LinearOutSlowInEasing)) togetherWith
                        fadeOut(tween(easing = FastOutLinearInEasing))
                },
                label = llP0c3.tNCLs0("Mcmm")
            ) { page ->
                renderFilterBar(filterCategories[page])
            }
        }
    }

    /**
     * Рендерит блок фильтрации категории: кнопку дополнительных фильтров и быстрые фильтры.
     *
     * @param filterGroup — категория, для которой строятся фильтры
     */
    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun renderFilterBar(
        filterGroup: ExpenseCategory
    ) {
        // The layout has up to two parts: a tune pill with a divider when the category has search
        // criteria, then a scrolling row of quick filters when there are any.
        val pills = filterGroup.quickFilters
        val searchCriteria = filterGroup.searchCriteria

        Row(
            modifier = Modifier.wrapContentWidth()
        ) {
            if (searchCriteria.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(IntrinsicSize.Min)
                        .background(DesignColors.surface)
                        .padding(
                            top = dimensionResource(R.dimen.spacing__4x),
                            bottom = dimensionResource(R.dimen.spacing__2x),
                            start = DesignTokens.itemSpacing
                        ),
                    horizontalArrangement = Arrangement.spacedBy(DesignTokens.contentPadding)
                ) {
                    // isActive is set again from the applied-filter count on every recomposition,
                    // so a change made by a click lasts only until the next recomposition.
                    val isActive = remember { mutableStateOf(false) }
                    // A null list of applied filters counts as 0.
                    val activeCount = filterGroup.appliedFilters.observeAsState().value?.size ?: 0
                    // For example, with three applied filters the label is the number, a fixed
                    // separator and the resource text; with zero it is a fixed string.
                    val text = activeCount.formatFilterLabel(
                        stringResource(R.string.expense_extra_filters_applied_label)
                    )
                    isActive.value = activeCount > 0
                    val starting = PillModel(text, R.drawable.icon__tune)

                    FilterPill(
                        isActive,
                        starting,
                        Modifier.testTag(llP0c3.tNCLs0("Mcmf")),
                        {
                            // The highlight flips at once in the UI, and the view model is then
                            // asked to toggle the extra filters for this category.
                            isActive.value = !isActive.value
                            expenseViewModel.toggleExtraFilters(filterGroup)
                        }
                    )

                    // The divider appears only when quick filters follow it.
                    if (pills.isNotEmpty()) {
                        Divider(
                            modifier = Modifier
                                .width(1.dp)
                                .fillMaxHeight()
                        )
                    }
                }
            }

            if (pills.isNotEmpty()) {
                // The quick filters scroll on their own, so a long set does not push the tune pill
                // off screen.
                Row(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState(), overscrollEffect = null)
                        .background(DesignColors.surface)
                        .padding(
                            top = dimensionResource(R.dimen.spacing__4x),
                            bottom = dimensionResource(R.dimen.spacing__2x)
                        ),
                    horizontalArrangement = Arrangement.spacedBy(DesignTokens.pillSpacing)
                ) {
                    // Pills without apiEGDSStandardPill are left out, so pillModels can be shorter
                    // than quickFilters.
                    val pillModels = pills.mapNotNull { pill ->
                        pill.apiEGDSStandardPill?.let { apiEGDSStandardPill ->
                            toPillModel(apiEGDSStandardPill, LocalContext.current)
                        }
                    }

                    PillGroup(
                        pillModels,
                        filterGroup.selectedQuickFilters,
                        true,
                        DesignTokens.itemSpacing
                    ) {
                        // The callback passes only the category, so the view model reads which
                        // pill changed from the category's own state.
                        expenseViewModel.onQuickFilterSelected(filterGroup)
                    }
                }
            }
        }
    }

    /**
     * Рендерит блоки расходов категории с возможностью обновления свайпом.
     *
     * @param category — категория расходов
     */
    @Composable
    fun renderExpenseList(category: ExpenseCategory) {
        // Each page observes its own category's cards, so pages update independently of each
        // other.
        val statusCards = category.statusCards.observeAsState().value
        val context = LocalContext.current
        // isRefreshing is one flow shared by every page, so a refresh started from any page shows
        // the indicator on all composed pages.
        val isRefreshing = expenseViewModel.isRefreshing.collectAsState().value
        val pullRefreshState = rememberPullRefreshState(isRefreshing, { expenseViewModel.refresh() })

        Box(
            modifier = Modifier
                .background(DesignColors.background)
                .pullRefresh(pullRefreshState)
                .fillMaxWidth()
        ) {
            // The empty view is used only when isEmpty is true and an emptyState is present;
            // otherwise the list is drawn, even when it has no cards.
            if (category.isEmpty.value == true && category.emptyState != null) {
                renderEmptyState(category.emptyState.apiEmptyState)
            } else {
                val verticalPadding = DesignTokens.listVerticalPadding
                val horizontalPadding = DesignTokens.itemSpacing

                LazyColumn(
                    contentPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                    verticalArrangement = Arrangement.spacedBy(DesignTokens.itemSpacing),
                    overscrollEffect = null
                ) {
                    // While statusCards is null the LazyColumn has no items; the cards do nothing
                    // when clicked.
                    statusCards?.let { cards ->
                        items(cards.size) { index ->
                            StatusCardView(
                                model = toStatusCardModel(cards[index], context),
                                onClick = {}
                            )
                        }
                    }
                }
            }

            // Drawn after the content, so it sits on top of the list or the empty view.
            RefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    /**
     * Рендерит состояние, когда у пользователя нет доступных расходов.
     *
     * @param emptyState — описание пустого состояния
     */
    @Composable
    fun renderEmptyState(emptyState: ApiEmptyState) {
        // The single item is as tall as the available height, and putting it in a LazyColumn gives
        // the pull-to-refresh modifier a scrollable child from which it gets drag events.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(llP0c3.tNCLs0("McMp"))
            ) {
                item {
                    val modifier = Modifier
                        .fillMaxWidth()
                        .height(maxHeight)
                        .padding(horizontal = DesignTokens.contentPadding)
                    val context = LocalContext.current

                    EmptyStateView(
                        modifier,
                        toEmptyStateModel(emptyState, context) { action ->
                            uploadViewModel.handleAction(action)
                        }
                    )
                }
            }
        }
    }

    override fun injectDependencies(component: AppComponent) {
        // Fills the two @Inject fields on this activity.
        component.inject(this)
    }

    /**
     * Activity entry point.
     *
     * @param savedInstanceState — An activity is being re-initialized after previously being shut down then the Bundle contains the data it most recently supplied in onSaveInstanceState(Bundle).
     *                             Note: Otherwise it is null. This value may be null.
     * */
    public override fun onCreate(savedInstanceState: Bundle?) {
        nU5vl3.mjUoX4(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // Must run before setupComposeView, because the binding looks up composeView in this
        // layout.
        setContentView(R.layout.activity_compose)

        // Both view models are registered with the base activity's binder before any loading
        // starts.
        viewModelBinder().registerViewModel(expenseViewModel)
        viewModelBinder().registerUploadViewModel(uploadViewModel)

        // Built before setupComposeView, because the gallery sheet reads galleryController.
        galleryController = factory.create(this)

        // Loading starts before the observers are attached; LiveData gives a new observer its
        // latest value when it becomes active, so a result that arrives first is still delivered.
        expenseViewModel.loadExpenses()

        observeViewModel(this)

        // Runs last, after the data, the observers and the gallery controller are ready.
        setupComposeView()
    }

    public override fun onDestroy() {
        nU5vl3.qHot23(this)
        super.onDestroy()
    }

    public override fun onPause() {
        nU5vl3.vmHuy6(this)
        super.onPause()
    }

    public override fun onResume() {
        nU5vl3.xhQv42(this)
        super.onResume()
    }

    override fun screenConfig(): ScreenSettings.Config? {
        // Returns no screen-specific config.
        return null
    }

    /**
     * Receives events from [uploadViewModel], [expenseViewModel]
     * */
    private fun observeViewModel(owner: LifecycleOwner) {
        // Both loading sources drive the same progress indicator, and the last one to emit
        // decides; for example, an upload emitting true followed by the expenses emitting false
        // hides the progress.
        expenseViewModel.isLoading.observe(owner) { isLoading ->
            updateLoading(isLoading)
        }
        uploadViewModel.isLoading.observe(owner) { isLoading ->
            updateLoading(isLoading)
        }
        // Any gallery update only notifies expenseViewModel; the new value itself is ignored here.
        uploadViewModel.receiptsGallery.observe(owner) { _ ->
            expenseViewModel.onReceiptsGalleryUpdated()
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and starts again each
            // time it returns to STARTED, so events are handled only while the UI is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // refreshAndToast uses the lateinit scope and sheet state, so these events must
                // arrive after the composition has assigned them.
                uploadViewModel.refreshAndToast.collect { showToast ->
                    refreshAndToast(showToast)
                }
            }
        }
    }

    /**
     * Shows or hides progress bar depending on passed param.
     *
     * @param showLoading — indicates whether progress dialog should be shown or hidden
     * */
    private fun updateLoading(showLoading: Boolean) {
        if (showLoading) {
            // Shows the progress indicator through the base activity and returns, so hideProgress
            // is reached only when showLoading is false.
            showProgress(false)
            return
        }
        hideProgress()
    }

    /**
     * Закрывает шторку и при необходимости обновляет данные.
     *
     * @param showToast - should initiate toast or not
     * */
    private fun refreshAndToast(showToast: Boolean) {
        // Both steps run in one coroutine, so the refresh starts only after the hide animation has
        // finished.
        scope.launch {
            bottomSheetState.hide()
            // When the flag is true this method only refreshes the data; it shows no toast itself.
            if (showToast) {
                expenseViewModel.refresh()
            }
        }
    }

    /**
     * Форматирует строку для отображения количества активных фильтров.
     * @receiver Количество активных фильтров
     * @param label Текст для сообщения о применённых фильтрах
     */
    fun Int.formatFilterLabel(label: String): String {
        // Any positive count puts the number and a fixed separator before the label; zero or a
        // negative value returns a fixed string instead.
        if (this > 0) {
            return "$this${llP0c3.tNCLs0("McmK")}$label"
        }
        return llP0c3.tNCLs0("McmW")
    }
}
