/*
 * Shows an expense landing screen drawn with Compose inside a view-binding container, with a
 * bottom navigation bar hosted as an Android view and a modal sheet for a receipt gallery.
 * onCreate sets the layout, registers both view models and their observers, registers photo
 * capture, starts loading the landing view, creates the upload handler and only then sets the
 * Compose content. landingViewModel supplies the landing content and error flag; receiptViewModel
 * supplies the gallery, whose non-null or null value opens or closes the sheet, plus upload
 * progress and upload results. Button and card taps pass their action to receiptViewModel, and
 * captured photos are uploaded through it. The sheet state and coroutine scope are shared between
 * composition and these callbacks.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.UrlNavigator
import com.dravavo.apollographql.fragment.ApiLandingView
import com.dravavo.apollographql.fragment.ApiSlimCardContainer
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import prisanix.oB55R1.aBTJs0.lQCTq3.BottomNavigationPresenter
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import r7GMv8.ebVjv0.llP0c3
import r7GMv8.monitor.lifecycle.ActivityLifecycleHelper
import unnamed.ActivityComponent
import unnamed.ActivityExpenseLandingBinding
import unnamed.AppColors
import unnamed.AppSpacing
import unnamed.AppTheme
import unnamed.BottomNavItem
import unnamed.BottomNavigationMvpView
import unnamed.ButtonGroup
import unnamed.DesignText
import unnamed.ExpenseLandingViewModel
import unnamed.ImageAttributes
import unnamed.ImageFit
import unnamed.ImageSize
import unnamed.ImageSource
import unnamed.LayoutBottomNavigationBinding
import unnamed.OfflineErrorView
import unnamed.PhotoCaptureDelegate
import unnamed.PhotoCaptureHelper
import unnamed.ReceiptFiles
import unnamed.ReceiptGallerySheet
import unnamed.ReceiptGalleryState
import unnamed.ReceiptGalleryViewModel
import unnamed.ReceiptUploadHandler
import unnamed.ReceiptUploadHandlerFactory
import unnamed.RemoteImage
import unnamed.ScreenConfig
import unnamed.ServiceErrorView
import unnamed.SlimCardSection
import unnamed.SlimCardSectionData
import unnamed.TextContent
import unnamed.TextStyleToken
import unnamed.isNetworkAvailable
import unnamed.toButtonGroupData
import unnamed.toSlimCardData

/**
 * Serves as the bottom navigation view for its presenter and as a PhotoCaptureDelegate whose four
 * members all forward to one helper instance.
 */
@OptIn(ExperimentalMaterialApi::class)
class ExpenseLandingActivity : BaseActivity2(), BottomNavigationMvpView, PhotoCaptureDelegate {

    private val delegate: PhotoCaptureDelegate = PhotoCaptureHelper(0)
    /**
     * Bound to the view with id expenseContainer, so it can only be read after setContentView in
     * onCreate has inflated that layout.
     */
    private val viewBinding: ActivityExpenseLandingBinding by viewBinding(
        ActivityExpenseLandingBinding::bind,
        R.id.expenseContainer
    )
    /**
     * Assigned in setupBottomNavigation; the bar's AndroidView and the selection handler both read
     * it, so it must be assigned before the bar is composed or an item is tapped.
     */
    private lateinit var navBinding: LayoutBottomNavigationBinding
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var receiptSheet: ModalBottomSheetState
    /**
     * Assigned in onCreate before setupContent, so it is set by the time the gallery sheet passes
     * it into ReceiptGalleryState.
     */
    private lateinit var uploadHelper: ReceiptUploadHandler

    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    @Inject
    lateinit var interceptor: UrlNavigator

    @Inject
    lateinit var lifecycleFactory: ReceiptUploadHandlerFactory
    /**
     * Both view models come from viewModels(), so they are scoped to this activity and outlive
     * configuration changes.
     */
    private val landingViewModel: ExpenseLandingViewModel by viewModels()
    private val receiptViewModel: ReceiptGalleryViewModel by viewModels()

    private fun setupContent() {
        viewBinding.composeView.setContent {
            renderRoot()
        }
    }

    @Composable
    private fun renderRoot() {
        AppTheme {
            renderScaffold()
        }
    }

    @Composable
    private fun renderScaffold() {
        // coroutineScope and receiptSheet are lateinit and are only assigned here, during
        // composition. showUploadResult reads them, so calling it before the first composition
        // throws UninitializedPropertyAccessException; showReceiptBottomSheet and
        // hideReceiptBottomSheet leave the sheet as it is until then. Each recomposition
        // reassigns them with the remembered instances.
        coroutineScope = rememberCoroutineScope()
        receiptSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        // The padding the Scaffold reserves for the bottom bar is passed down so the sheet layout
        // and landing body do not sit under it.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = { renderAndroidContainer() },
            backgroundColor = AppColors.pageBackground
        ) {
            renderBody(it)
        }
        // While the receipt sheet is open, back closes it.
        BackHandler(receiptSheet.isVisible) {
            coroutineScope.launch {
                receiptSheet.hide()
            }
        }
    }

    @Composable
    private fun renderBody(containerPadding: PaddingValues) {
        val container = Modifier.fillMaxSize().padding(containerPadding)
        // Gestures are off, so the sheet cannot be dragged shut; it closes only through back,
        // cancel, a successful upload, a null gallery or an upload result.
        ModalBottomSheetLayout(
            sheetContent = {
                renderReceiptGallery(this)
            },
            modifier = container,
            sheetState = receiptSheet,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(
                topStart = AppSpacing.sheetCornerRadius,
                topEnd = AppSpacing.sheetCornerRadius
            ),
            content = {
                renderLandingBody(containerPadding)
            }
        )
    }

    @Composable
    private fun renderReceiptGallery(it: ColumnScope) {
        // The sheet has content only while the gallery LiveData holds a non-null value; the same
        // value also opens the sheet through the observer in observeViewModels.
        receiptViewModel.receiptsGallery.observeAsState().value?.let { gallery ->
            ReceiptGallerySheet(
                ReceiptGalleryState(
                    data = gallery,
                    uploadHandler = uploadHelper,
                    onClickImageUploadPermissionEducation = { },
                    uploadReceiptSuccess = { path ->
                        receiptViewModel.onReceiptUploaded(path)
                        hideReceiptBottomSheet()
                    },
                    onClickCancel = {
                        hideReceiptBottomSheet()
                    }
                )
            )
        }
    }

    @Composable
    private fun renderLandingBody(containerPadding: PaddingValues) {
        Box(Modifier.fillMaxSize()) {
            val content = landingViewModel.landingView.observeAsState().value
            val hasError = landingViewModel.hasError.observeAsState().value
            // The error flag wins over content: with an error, a retry view is shown even if old
            // content exists; with no error and null content, the box stays empty. Network
            // availability is checked at composition time to pick the offline or service view, and
            // both retry with loadLandingView.
            if (hasError == true) {
                if (isNetworkAvailable(this@ExpenseLandingActivity)) {
                    ServiceErrorView({ landingViewModel.loadLandingView() })
                } else {
                    OfflineErrorView({ landingViewModel.loadLandingView() })
                }
            } else if (content != null) {
                renderLandingView(content)
            }
        }
    }

    @Composable
    private fun renderAndroidContainer() {
        // The factory reuses the container view from navBinding instead of inflating one, which
        // works because setupBottomNavigation inflates it with no parent.
        androidx.compose.ui.viewinterop.AndroidView(
            factory = { navBinding.bottomNavContainer }
        )
    }

    /**
     * The presenter gets the currently selected id and the tapped id; returning false tells the
     * BottomNavigationView not to mark the tapped item as selected.
     */
    private fun dispatchBottomNavSelection(item: MenuItem): Boolean {
        bottomNavigationPresenter.navigateToItem(
            navBinding.bottomNavigation.selectedItemId,
            item.itemId
        )
        return false
    }

    /**
     * Called back by the presenter; the actual navigation is done by the injected UrlNavigator.
     */
    override fun openBottomNavItem(bottomNavItem: BottomNavItem) {
        interceptor.navigateTo(this, bottomNavItem)
    }

    /**
     * Both loading LiveData values drive one shared loader, so the last emission wins: landing
     * loading true followed by uploading false hides the loader while the landing view still
     * loads.
     */
    private fun observeViewModels(owner: LifecycleOwner) {
        landingViewModel.loading.observe(
            owner,
            Observer { applyLoading(it) }
        )
        receiptViewModel.uploading.observe(
            owner,
            Observer { applyLoading(it) }
        )
        // A non-null gallery opens the sheet and hides the action bar; null closes it and shows
        // the action bar again.
        receiptViewModel.receiptsGallery.observe(
            owner,
            Observer { gallery ->
                if (gallery != null) {
                    showReceiptBottomSheet()
                } else {
                    hideReceiptBottomSheet()
                }
            }
        )
        // Collection runs only while the activity is at least STARTED and restarts on each start;
        // each emitted value hides the sheet and, when true, shows a toast.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                receiptViewModel.uploadResult.collect { showToast ->
                    showUploadResult(showToast)
                }
            }
        }
    }

    @Composable
    private fun renderLandingView(content: ApiLandingView) {
        val context = LocalContext.current
        // Scrolls the whole landing page with no overscroll effect; items are spaced by the 3x
        // spacing dimension.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState(), overscrollEffect = null),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__3x))
        ) {
            // The illustration is drawn only when the response carries one with a url.
            content.illustration?.url?.let { url ->
                RemoteImage(
                    Modifier.wrapContentSize().padding(top = AppSpacing.illustrationTopPadding),
                    llP0c3.tNCLs0("McK0"),
                    ImageAttributes(ImageSource.Url(url.toString()), ImageSize.Fill(), ImageFit.FIT)
                )
            }
            Column(
                modifier = Modifier.padding(horizontal = AppSpacing.contentHorizontalPadding).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__8x))
            ) {
                renderTitle(content.title.text, content.subTitle?.text)
                content.buttonContainer?.let { buttonContainer ->
                    ButtonGroup(
                        Modifier,
                        buttonContainer.apiButtonContainer.toButtonGroupData(context, columns = 1) { position ->
                            dispatchButtonAction(buttonContainer, position)
                        }
                    )
                }
                content.slimCardContainer?.let { slimCardContainer ->
                    SlimCardSection(
                        data = SlimCardSectionData(
                            slimCardContainer.apiSlimCardContainer.heading,
                            TextStyleToken.Headline,
                            slimCardContainer.apiSlimCardContainer.cards.map { card ->
                                card.apiSlimCard.toSlimCardData(context) { dispatchCardAction(card) }
                            }
                        )
                    )
                }
            }
        }
    }

    @Composable
    private fun renderTitle(title: String, subTitle: String?) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__3x)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DesignText(
                text = TextContent(
                    text = title,
                    bold = true
                ),
                style = TextStyleToken.Headline
            )
            subTitle?.let {
                DesignText(
                    text = TextContent(
                        text = it
                    ),
                    style = TextStyleToken.Body
                )
            }
        }
    }

    /**
     * Position indexes the buttons list directly, so it must follow the order given to
     * toButtonGroupData; an index outside the list throws IndexOutOfBoundsException. A button
     * without an action passes null to onAction.
     */
    private fun dispatchButtonAction(buttonContainer: ApiLandingView.ButtonContainer, position: Int) {
        receiptViewModel.onAction(buttonContainer.apiButtonContainer.buttons[position].action?.apiAction)
    }

    private fun dispatchCardAction(card: ApiSlimCardContainer.Card) {
        receiptViewModel.onAction(card.apiSlimCard.action?.apiAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is told before super.onCreate runs; onResume, onPause and onDestroy
        // keep the same helper-first order.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Must precede anything that reads viewBinding, since the binding looks up
        // expenseContainer in this layout.
        setContentView(R.layout.activity_expense_landing)
        // Zero resources disable the enter and exit transition animations; onNewIntent does the
        // same when the activity is reused.
        overridePendingTransition(0, 0)
        viewModelObserver().register(landingViewModel)
        viewModelObserver().registerWithProgress(receiptViewModel)

        // Observers are set before loading starts, so the first loading and gallery values are not
        // missed.
        observeViewModels(this)
        // The callback receives the uri first and the path second, and swaps them into
        // uploadPhoto's path, uri order.
        registerPhotoCapture(this, llP0c3.tNCLs0("McKC")) { uri, path ->
            uploadPhoto(path, uri)
        }

        // Runs on every onCreate, including after recreation, even though the view model may still
        // hold earlier content.
        landingViewModel.loadLandingView()
        // Must come before setupContent, because the gallery sheet reads uploadHelper during
        // composition.
        uploadHelper = lifecycleFactory.create(this)
        setupContent()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun hasBottomNavigation(): Boolean {
        return true
    }

    override fun screenOptions(): ScreenConfig.Options? {
        return null
    }

    /**
     * Inflates a fresh bar with no parent, makes its panel visible, selects the Expense item and
     * keeps the actionExpense menu item visible.
     */
    override fun setupBottomNavigation(showExpense: Boolean) {
        navBinding = LayoutBottomNavigationBinding.inflate(LayoutInflater.from(this), null, false)
        navBinding.bottomNavigationPanel.visibility = View.VISIBLE
        navBinding.bottomNavigation.selectedItemId = BottomNavItem.EXPENSE.menuItemId
        navBinding.bottomNavigation.menu.findItem(R.id.actionExpense).isVisible = true
        navBinding.bottomNavigation.setOnNavigationItemSelectedListener {
            dispatchBottomNavSelection(it)
        }
    }

    override fun <T : LifecycleOwner> registerPhotoCapture(
        lifecycleOwner: T,
        cameraPermissionRationale: String,
        photoUriCallback: ((Uri?, String) -> Unit)?
    ) {
        delegate.registerPhotoCapture(lifecycleOwner, cameraPermissionRationale, photoUriCallback)
    }

    /**
     * Before the first composition the scope is unset, so only the action bar is hidden and the
     * sheet state is left alone.
     */
    private fun showReceiptBottomSheet() {
        if (::coroutineScope.isInitialized) {
            coroutineScope.launch {
                receiptSheet.show()
            }
        }
        supportActionBar?.hide()
    }

    /**
     * The action bar is shown first, even when the sheet cannot be hidden yet because composition
     * has not run.
     */
    private fun hideReceiptBottomSheet() {
        supportActionBar?.show()
        if (::coroutineScope.isInitialized) {
            coroutineScope.launch {
                receiptSheet.hide()
            }
        }
    }

    /**
     * Unlike the show and hide helpers this has no initialization check, and it hides the sheet
     * before deciding on the toast.
     */
    private fun showUploadResult(showToast: Boolean) {
        coroutineScope.launch {
            receiptSheet.hide()
            if (showToast) {
                Toast.makeText(this@ExpenseLandingActivity, R.string.receipt_uploaded, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * True shows the loader and false hides it; both landing and upload loading pass through here.
     */
    private fun applyLoading(it: Boolean) =
        when {
            it -> showLoader(false)
            else -> hideLoader()
        }

    /**
     * A null uri uploads nothing. The file name is the last segment of the uri path, so a path
     * ending in receipt.jpg gives receipt.jpg; a uri with no path falls back to a fixed name.
     */
    private fun uploadPhoto(destinationPath: String, photoUri: Uri?) {
        if (photoUri != null) {
            // The request body is built from the uri through the content resolver, not from
            // destinationPath.
            val body = ReceiptFiles.toRequestBody(photoUri, contentResolver)
            receiptViewModel.uploadReceipt(
                destinationPath,
                body,
                photoUri.path?.let { File(it).name } ?: llP0c3.tNCLs0("McKi")
            )
        }
    }

    /**
     * openCamera, openGallery and capturePhoto all pass straight through to the helper created at
     * construction.
     */
    override fun openCamera() {
        delegate.openCamera()
    }

    override fun openGallery() {
        delegate.openGallery()
    }

    override fun capturePhoto(destinationPath: String) {
        delegate.capturePhoto(destinationPath)
    }
}
