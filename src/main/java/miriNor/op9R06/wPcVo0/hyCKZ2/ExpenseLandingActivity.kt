/*
 * Shows the expense landing screen. On create it binds two view models, registers a photo picker
 * whose result is uploaded as a receipt, requests the landing data and sets Compose content on a
 * view from the inflated layout. Compose renders either an error view with retry or the landing
 * content, shows the receipts gallery in a modal bottom sheet and hosts the inflated bottom
 * navigation view through AndroidView. LiveData from the view models drives the progress indicator
 * and the sheet: a non-null gallery opens it, a null one closes it, and every upload result closes
 * it. The sheet state and coroutine scope are remembered during composition and stored in fields,
 * so the methods that move the sheet depend on composition having run first.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import miriNor.op9R06.wPcVo0.by4Vs3.BottomNavigationPresenter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.apollographql.FetchReceiptsGalleryQuery
import com.dravavo.apollographql.fragment.ApiLandingView
import com.dravavo.apollographql.fragment.ApiSlimCardContainer
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.NavigationInterceptor
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.ActivityExpenseLandingBinding
import unnamed.Analytics
import unnamed.AppTheme
import unnamed.BottomNavItem
import unnamed.BottomNavigationBinding
import unnamed.BottomNavigationMvpView
import unnamed.ButtonGroup
import unnamed.ExpenseLandingViewModel
import unnamed.ExpenseViewModel
import unnamed.GenericErrorView
import unnamed.ImageModel
import unnamed.ImageScale
import unnamed.ImageSizing
import unnamed.ImageSource
import unnamed.Navigator
import unnamed.OfflineErrorView
import unnamed.PhotoNavigatorDelegate
import unnamed.ReceiptsGalleryController
import unnamed.ReceiptsGalleryControllerFactory
import unnamed.ReceiptsGallerySheet
import unnamed.ReceiptsGalleryState
import unnamed.RemoteImage
import unnamed.SlimCardGroup
import unnamed.SlimCardGroupData
import unnamed.StyledText
import unnamed.TextContent
import unnamed.TextStyleToken
import unnamed.ThemeColors
import unnamed.ThemeDimensions
import unnamed.createRequestBody
import unnamed.isOffline
import unnamed.toButtonGroup
import unnamed.toSlimCard

/**
 * Acts as its own bottom-navigation view and Navigator; the camera, gallery and capture calls are
 * forwarded unchanged to the photo delegate.
 */
class ExpenseLandingActivity : BaseActivity2(), BottomNavigationMvpView, Navigator {
    @Inject
    lateinit var interceptor: NavigationInterceptor
    @Inject
    lateinit var receiptsFactory: ReceiptsGalleryControllerFactory
    /**
     * Assigned on each composition of ExpenseScaffold, and uninitialized until the first one;
     * isSheetReady checks it before use.
     */
    private lateinit var sheetState: ModalBottomSheetState
    /**
     * Replaced by every call to setupBottomNavigation; createBottomNavView returns the container
     * of whichever binding is current when the AndroidView factory runs.
     */
    private lateinit var binding: BottomNavigationBinding
    /**
     * Comes from rememberCoroutineScope, so it is tied to the composition, not to the activity
     * lifecycle, and is set on the same schedule as sheetState.
     */
    private lateinit var activityScope: CoroutineScope
    /**
     * Created in onCreate before setupComposeContent, because ReceiptGallery passes it into the
     * sheet state as soon as a gallery exists.
     */
    lateinit var galleryController: ReceiptsGalleryController

    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    private val delegate: PhotoNavigatorDelegate = PhotoNavigatorDelegate(0)

    /**
     * Binds lazily against R.id.expenseContainer, so it may only be read after setContentView has
     * run in onCreate.
     */
    private val viewBinding by viewBinding(ActivityExpenseLandingBinding::bind, R.id.expenseContainer)
    private val landingViewModel: ExpenseLandingViewModel by viewModels()
    private val expenseViewModel: ExpenseViewModel by viewModels()

    /**
     * The order matters here: the layout must be set before setupComposeContent reads viewBinding,
     * and galleryController must exist before any composition can render the gallery sheet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expense_landing)
        // Zero resource ids turn off the window transition when the screen opens; onNewIntent does
        // the same when an existing instance is reused.
        overridePendingTransition(0, 0)
        viewModelObserver().bindLanding(landingViewModel)
        viewModelObserver().bindExpense(expenseViewModel)
        observeViewModels(this)
        // The callback gets the picked Uri and a destination path; uploadPhoto does nothing when
        // the Uri is null.
        registerPhotoPicker(this, StringDecoder.decode("EdES")) { photoUri, destinationPath ->
            uploadPhoto(destinationPath, photoUri)
        }
        // The observers are attached before the load starts, so loading and error changes from
        // this request reach updateLoading and the Compose content.
        landingViewModel.loadLandingView()
        galleryController = receiptsFactory.create(this)
        setupComposeContent()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    /**
     * Each call inflates a new binding with no parent, selects the EXPENSE item, makes the
     * actionExpense menu entry visible and sends taps to handleBottomNavSelection.
     */
    override fun setupBottomNavigation(showExpense: Boolean) {
        binding = BottomNavigationBinding.inflate(LayoutInflater.from(this), null, false)
        binding.bottomNavigationDivider.visibility = View.VISIBLE
        binding.bottomNavigationView.selectedItemId = BottomNavItem.EXPENSE.menuItemId
        binding.bottomNavigationView.menu.findItem(R.id.actionExpense).isVisible = true
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item -> handleBottomNavSelection(item) }
    }

    override fun hasBottomNavigation(): Boolean = true

    override fun screenInfo(): Analytics.ScreenInfo? = null

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * The interceptor performs the navigation to the chosen tab.
     */
    override fun openBottomNavItem(bottomNavItem: BottomNavItem) {
        interceptor.navigate(this, bottomNavItem)
    }

    override fun openCamera() {
        delegate.openCamera()
    }

    override fun openGallery() {
        delegate.openGallery()
    }

    override fun capturePhoto(destinationPath: String) {
        delegate.capturePhoto(destinationPath)
    }

    override fun <T : LifecycleOwner> registerPhotoPicker(
        lifecycleOwner: T,
        cameraPermissionRationale: String,
        photoUriCallback: ((Uri?, String?) -> Unit)?,
    ) {
        delegate.registerPhotoPicker(lifecycleOwner, cameraPermissionRationale, photoUriCallback)
    }

    private fun setupComposeContent() {
        viewBinding.composeView.setContent {
            ExpenseScreen()
        }
    }

    // The bottom navigation view is inflated in setupBottomNavigation and hosted by Compose.
    private fun createBottomNavView(context: Context): LinearLayout {
        return binding.bottomNavigationContainer
    }

    /**
     * Both loading streams feed the same updateLoading, so the last emission decides visibility.
     * For example, if the landing model emits true and the expense model then emits false, the
     * progress is hidden. The upload flow is collected only while the activity is STARTED, and
     * collection restarts each time it returns to that state.
     */
    private fun observeViewModels(lifecycleOwner: LifecycleOwner) {
        landingViewModel.loading.observe(lifecycleOwner) { showLoading -> onLoadingChanged(showLoading) }
        expenseViewModel.loading.observe(lifecycleOwner) { showLoading -> onDataLoadingChanged(showLoading) }
        expenseViewModel.receiptsGallery.observe(lifecycleOwner) { gallery -> onGalleryLoaded(gallery) }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                expenseViewModel.receiptUploaded.collect { success ->
                    showToast(success)
                }
            }
        }
    }

    /**
     * True shows progress with the argument false; false hides it.
     */
    private fun updateLoading(showLoading: Boolean) {
        if (showLoading) {
            showProgress(false)
            return
        }
        hideProgress()
    }

    private fun showToast(showToast: Boolean) {
        // activityScope and sheetState only exist once ExpenseScaffold has composed (the two sheet
        // methods below check for them). The sheet is hidden for any upload result, but the toast
        // appears only on success.
        activityScope.launch {
            sheetState.hide()
            if (showToast) {
                Toast.makeText(this@ExpenseLandingActivity, R.string.expense_receipt_uploaded, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun hideReceiptBottomSheet() {
        // This action bar call runs before the readiness check, so it happens even when no sheet
        // exists yet.
        supportActionBar?.B0()
        // Before the first composition there is no sheet yet; the saved sheet state covers it.
        if (!isSheetReady()) return
        activityScope.launch {
            sheetState.hide()
        }
    }

    private fun showReceiptBottomSheet() {
        if (isSheetReady()) {
            activityScope.launch {
                sheetState.show()
            }
        }
        // This runs whether or not the sheet was ready to be shown.
        supportActionBar?.B()
    }

    /**
     * Both fields are set together in ExpenseScaffold, so this is true from the first composition
     * onward.
     */
    private fun isSheetReady(): Boolean =
        this::activityScope.isInitialized && this::sheetState.isInitialized

    /**
     * The file name is the last segment of the Uri path. For example, "/images/receipt_12.jpg"
     * becomes "receipt_12.jpg", and a Uri without a path falls back to a fixed decoded name. A
     * null destinationPath is passed on to the view model as it is.
     */
    private fun uploadPhoto(destinationPath: String?, photoUri: Uri?) {
        photoUri?.let {
            val requestBody = createRequestBody(it, contentResolver)
            val filename = it.path?.let { path ->
                File(path).name
            } ?: StringDecoder.decode("EdEi")
            expenseViewModel.uploadReceipt(destinationPath, requestBody, filename)
        }
    }

    /**
     * The title is always drawn as a centered heading; the subtitle line is added only when
     * subText is non-null, spaced by spacing__3x.
     */
    @Composable
    private fun renderTitle(text: String, subText: String?) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__3x)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StyledText(text = TextContent(text, isCentered = true), style = TextStyleToken.Heading)
            if (subText != null) {
                StyledText(text = TextContent(subText), style = TextStyleToken.Body)
            }
        }
    }

    /**
     * Each optional section (illustration, buttons, slim cards) is skipped when its field is null.
     * Only the title is always present, inside a horizontally padded column below the
     * illustration.
     */
    @Composable
    private fun renderLanding(landingView: ApiLandingView) {
        val context = LocalContext.current
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__3x)),
        ) {
            landingView.illustration?.url?.let { url ->
                RemoteImage(
                    Modifier.wrapContentSize().padding(top = ThemeDimensions.illustrationTopPadding),
                    StringDecoder.decode("EdEj"),
                    ImageModel(ImageSource.Url(url.toString()), ImageSizing.Fill(), ImageScale.FIT),
                )
            }
            Column(
                modifier = Modifier.padding(horizontal = ThemeDimensions.contentHorizontalPadding).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__8x)),
            ) {
                renderTitle(landingView.title.text, landingView.subTitle?.text)
                // Buttons are laid out one per row. The click index comes back to onButtonClicked,
                // which uses it to look up the same buttons list.
                landingView.buttonContainer?.let { buttonContainer ->
                    ButtonGroup(
                        Modifier,
                        buttonContainer.apiButtonContainer.toButtonGroup(
                            context,
                            buttonsPerRow = 1,
                            onButtonClick = { index -> onButtonClicked(buttonContainer, index) },
                        ),
                    )
                }
                // Each card captures its own API card, so a click reports the card's action rather
                // than a position.
                landingView.slimCardContainer?.let { slimCardContainer ->
                    SlimCardGroup(
                        data = SlimCardGroupData(
                            slimCardContainer.apiSlimCardContainer.heading,
                            TextStyleToken.Heading,
                            slimCardContainer.apiSlimCardContainer.cards.map { card ->
                                card.apiSlimCard.toSlimCard(context) { onSlimCardClicked(card) }
                            },
                        ),
                    )
                }
            }
        }
    }

    /**
     * Renders nothing while the gallery LiveData is null. Selecting a receipt goes to
     * onReceiptSelected and dismissal hides the sheet; the first callback is a no-op.
     */
    @Composable
    private fun ReceiptGallery() {
        val gallery = expenseViewModel.receiptsGallery.observeAsState().value
        if (gallery != null) {
            ReceiptsGallerySheet(
                ReceiptsGalleryState(
                    gallery,
                    galleryController,
                    {},
                    { receiptId -> onReceiptSelected(receiptId) },
                    { hideReceiptBottomSheet() },
                ),
            )
        }
    }

    @Composable
    private fun ExpenseScreen() {
        AppTheme {
            ExpenseScaffold()
        }
    }

    /**
     * The fields are reassigned on every recomposition, but rememberCoroutineScope and
     * rememberModalBottomSheetState return the same instances across recompositions, so the
     * activity methods keep working with the live sheet.
     */
    @Composable
    private fun ExpenseScaffold() {
        activityScope = rememberCoroutineScope()
        // With half-expansion skipped, show() moves the sheet straight from hidden to expanded.
        sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = { ExpenseAndroidView() },
            backgroundColor = ThemeColors.screenBackground,
        ) { padding ->
            ExpenseLandingBody(padding)
        }
        // Back closes the receipts sheet while it is visible.
        BackHandler(enabled = sheetState.isVisible) {
            activityScope.launch {
                sheetState.hide()
            }
        }
    }

    @Composable
    private fun ExpenseLandingBody(padding: PaddingValues) {
        // With gestures disabled the user cannot drag the sheet closed. It closes only through
        // back, the gallery's dismiss or select callbacks, an upload result, or a null gallery.
        ModalBottomSheetLayout(
            sheetContent = { ReceiptGallery() },
            modifier = Modifier.fillMaxSize().padding(padding),
            sheetState = sheetState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(
                topStart = ThemeDimensions.sheetCornerRadius,
                topEnd = ThemeDimensions.sheetCornerRadius,
            ),
        ) {
            ExpenseContent(padding)
        }
    }

    /**
     * An error has priority over loaded data, and a null showError counts as no error. The offline
     * check runs during composition to choose the error view, and both error views retry by
     * reloading the landing view. With neither an error nor data, the box stays empty.
     */
    @Composable
    private fun ExpenseContent(padding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize()) {
            val landingView = landingViewModel.landingView.observeAsState().value
            if (landingViewModel.showError.observeAsState().value == true) {
                if (isOffline(this@ExpenseLandingActivity)) {
                    OfflineErrorView { landingViewModel.loadLandingView() }
                } else {
                    GenericErrorView { landingViewModel.loadLandingView() }
                }
            } else if (landingView != null) {
                renderLanding(landingView)
            }
        }
    }

    /**
     * The factory runs once per composition of this view and reads binding, so
     * setupBottomNavigation must already have run.
     */
    @Composable
    private fun ExpenseAndroidView() {
        AndroidView(
            factory = { context ->
                createBottomNavView(context)
            },
        )
    }

    /**
     * The selection is reported to the view model before the sheet is hidden.
     */
    private fun onReceiptSelected(receiptId: String) {
        expenseViewModel.selectReceipt(receiptId)
        hideReceiptBottomSheet()
    }

    /**
     * A button with no action passes null to handleAction.
     */
    private fun onButtonClicked(container: ApiLandingView.ButtonContainer, index: Int) {
        val action = container.apiButtonContainer.buttons[index].action
        expenseViewModel.handleAction(action?.apiAction)
    }

    private fun onSlimCardClicked(card: ApiSlimCardContainer.Card) {
        val action = card.apiSlimCard.action
        expenseViewModel.handleAction(action?.apiAction)
    }

    private fun onLoadingChanged(showLoading: Boolean) {
        updateLoading(showLoading)
    }

    private fun onDataLoadingChanged(showLoading: Boolean) {
        updateLoading(showLoading)
    }

    /**
     * Called by the receiptsGallery observer: non-null data opens the sheet, null closes it.
     */
    private fun onGalleryLoaded(gallery: FetchReceiptsGalleryQuery.FetchReceiptsGallery?) {
        if (gallery != null) {
            showReceiptBottomSheet()
            return
        }
        hideReceiptBottomSheet()
    }

    /**
     * The presenter gets the currently selected item id and the tapped id. Returning false tells
     * BottomNavigationView not to show the tapped item as selected, so Expense stays highlighted.
     */
    private fun handleBottomNavSelection(item: MenuItem): Boolean {
        bottomNavigationPresenter.onItemSelected(
            binding.bottomNavigationView.selectedItemId,
            item.itemId,
        )
        return false
    }
}
