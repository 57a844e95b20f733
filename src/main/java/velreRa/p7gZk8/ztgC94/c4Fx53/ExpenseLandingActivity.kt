/*
 * Shows the expense landing screen as Compose content inside a view-based activity: the landing
 * view model's data becomes an optional illustration, a header, a button group and a list of slim
 * cards, and error views retry the load. Taps on a button or card go to the receipt gallery view
 * model, whose gallery LiveData opens or closes a modal bottom sheet, and whose upload-completed
 * flow closes it and may show a toast. Photo-handler calls are forwarded to a
 * ReceiptPhotoDelegate, and a captured photo's URI is turned into a request body and uploaded
 * through the receipt view model. The bottom navigation bar is an inflated view hosted in the
 * Scaffold's bottom bar; its selections go to the presenter, and navigateTo passes items on to the
 * navigation interceptor.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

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
import by.kirich1409.viewbindingdelegate.viewBinding
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity3
import velreRa.p7gZk8.ztgC94.kaVtV8.BottomNavigationPresenter
import mvp.presenter.InjectPresenter
import com.dravavo.apollographql.fragment.ApiLandingView
import com.dravavo.apollographql.fragment.ApiSlimCardContainer
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.NavigationInterceptor
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import guard.strings.StringDecoder
import guard.runtime.lifecycle.ActivityLifecycleHelper
import unnamed.ActivityComponent
import unnamed.ActivityExpenseLandingBinding
import unnamed.AnalyticsPage
import unnamed.AppTheme
import unnamed.BottomNavBinding
import unnamed.BottomNavItem
import unnamed.BottomNavigationMvpView
import unnamed.ButtonGroup
import unnamed.ExpenseLandingViewModel
import unnamed.GenericErrorView
import unnamed.ImageModel
import unnamed.ImageScale
import unnamed.ImageSize
import unnamed.ImageSource
import unnamed.OfflineErrorView
import unnamed.ReceiptActions
import unnamed.ReceiptGallerySheet
import unnamed.ReceiptGallerySheetModel
import unnamed.ReceiptGalleryViewModel
import unnamed.ReceiptPhotoDelegate
import unnamed.ReceiptPhotoHandler
import unnamed.RemoteImage
import unnamed.SlimCardList
import unnamed.SlimCardSection
import unnamed.StyledText
import unnamed.TextModel
import unnamed.ThemeColors
import unnamed.ThemeDimensions
import unnamed.TypographyToken
import unnamed.UiRouter
import unnamed.createRequestBody
import unnamed.isNetworkAvailable
import unnamed.toButtonGroupModel
import unnamed.toSlimCardModel

/**
 * Every ReceiptPhotoHandler method here forwards to delegate, so the capture callback registered
 * in onCreate is the only route from a chosen photo to uploadReceipt.
 */
class ExpenseLandingActivity : BaseActivity3(), BottomNavigationMvpView, ReceiptPhotoHandler {
    private val delegate = ReceiptPhotoDelegate(0)
    /**
     * Bound from the content view set in onCreate, so it is first read in setupCompose, which runs
     * after setContentView.
     */
    private val activityBinding: ActivityExpenseLandingBinding by viewBinding(
        ActivityExpenseLandingBinding::bind,
        R.id.expenseContainer,
    )
    /**
     * Both view models are scoped to this activity through viewModels(), so they and their
     * LiveData outlive configuration changes while the composition and observers are rebuilt.
     */
    private val landingViewModel: ExpenseLandingViewModel by viewModels()
    private val receiptViewModel: ReceiptGalleryViewModel by viewModels()

    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    @Inject
    lateinit var interceptors: NavigationInterceptor

    @Inject
    lateinit var uiRouter: UiRouter

    /**
     * Assigned only in setupBottomNavigation and read by composeBottomBar, so that call must
     * happen before the first composition or the lateinit read throws.
     */
    private lateinit var bottomNavBinding: BottomNavBinding
    /**
     * Comes from rememberCoroutineScope, so sheet animations launched on it are cancelled when the
     * composition is disposed.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var sheetState: ModalBottomSheetState
    /**
     * Read by the gallery sheet model, so it is set in onCreate before setupCompose composes the
     * sheet.
     */
    private lateinit var receiptActions: ReceiptActions

    override fun navigateTo(bottomNavItem: BottomNavItem) {
        // Passes this activity along with the item so the interceptor can start the target screen
        // from it.
        interceptors.navigate(this, bottomNavItem)
    }

    override fun launchCamera() {
        delegate.launchCamera()
    }

    override fun getScreenKind(): AnalyticsPage.ScreenKind? {
        return null
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onCreate(bundle: Bundle?) {
        ActivityLifecycleHelper.onActivityCreate(this, bundle)
        super.onCreate(bundle)
        setContentView(R.layout.activity_expense_landing)
        // Zero animation resources turn off the transition, so switching to this screen from the
        // bottom bar shows no slide; onNewIntent does the same when an existing instance is
        // reused.
        overridePendingTransition(0, 0)
        viewModelObserver().observeState(landingViewModel)
        viewModelObserver().observeEvents(receiptViewModel)
        setupObservers(this)
        // The callback gets the URI first and the destination path second, and swaps them to match
        // uploadReceipt's parameter order.
        registerPhotoCapture(this, StringDecoder.decode("UnUG")) { uri, destinationPath ->
            uploadReceipt(destinationPath, uri)
        }
        // Only starts the request; results reach the UI through landingView, hasError and loading,
        // which composition and setupObservers observe.
        landingViewModel.loadLandingView()
        receiptActions = uiRouter.receiptActions(this)
        // Runs last because the composition reads receiptActions and the view binding set up
        // above.
        setupCompose()
    }

    private fun setupCompose() {
        activityBinding.composeView.setContent {
            composeRoot()
        }
    }

    @Composable
    private fun composeRoot() {
        AppTheme {
            composeContent()
        }
    }

    @Composable
    private fun composeContent() {
        scope = rememberCoroutineScope()
        // Reassigned on each composition of this content; onReceiptUploaded reads these fields, so
        // it must not run before setContent has composed once (the sheet helpers skip until then).
        sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        // The Scaffold measures the bottom bar and hands its height down as innerPadding, which
        // keeps the sheet layout above the navigation bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = { composeBottomBar() },
            backgroundColor = ThemeColors.screenBackground,
        ) { innerPadding ->
            composeScaffoldBody(innerPadding)
        }
        // Back closes the receipt sheet while it is showing
        BackHandler(sheetState.isVisible) {
            // hide is a suspend animation call, so it needs a coroutine scope instead of running
            // directly in the back callback.
            scope.launch {
                sheetState.hide()
            }
        }
    }

    @Composable
    private fun composeBottomBar() {
        // The factory runs once and hosts the already inflated view; it was inflated without a
        // parent, so it can be attached here.
        AndroidView(factory = { _ -> bottomNavBinding.bottomNavContainer })
    }

    @Composable
    private fun composeScaffoldBody(innerPadding: PaddingValues) {
        val modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
        // With gestures disabled the sheet cannot be dragged shut; it closes only through back, a
        // selection, the dismiss callback, a null gallery or a finished upload.
        ModalBottomSheetLayout(
            sheetContent = { composeReceiptsGallery() },
            modifier = modifier,
            sheetState = sheetState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(
                topStart = ThemeDimensions.sheetCornerRadius,
                topEnd = ThemeDimensions.sheetCornerRadius,
            ),
        ) {
            composeLandingContent(innerPadding)
        }
    }

    @Composable
    private fun composeReceiptsGallery() {
        // A null gallery composes an empty sheet; the observer in setupObservers hides the sheet
        // in that case too.
        val gallery = receiptViewModel.receiptsGallery.observeAsState().value
        if (gallery != null) {
            // Of the three callbacks, the first does nothing, the second selects a receipt and
            // closes the sheet, and the third just closes it.
            ReceiptGallerySheet(
                ReceiptGallerySheetModel(
                    gallery,
                    receiptActions,
                    {},
                    { receipt -> onReceiptSelected(receipt) },
                    { hideReceiptBottomSheet() },
                ),
            )
        }
    }

    private fun onReceiptSelected(receipt: String) {
        // The view model hears of the choice before the sheet closes, and closing also shows the
        // action bar again.
        receiptViewModel.onReceiptSelected(receipt)
        hideReceiptBottomSheet()
    }

    @Composable
    private fun composeLandingContent(innerPadding: PaddingValues) {
        val modifier = Modifier
            .fillMaxSize()
        Box(modifier) {
            val value = landingViewModel.landingView.observeAsState().value
            // An error wins over any loaded data; both error views retry with the same load. For
            // example, hasError true with no network shows OfflineErrorView, and while neither
            // error nor data exists the box stays empty.
            if (landingViewModel.hasError.observeAsState().value == true) {
                if (isNetworkAvailable(this@ExpenseLandingActivity)) {
                    GenericErrorView { landingViewModel.loadLandingView() }
                } else {
                    OfflineErrorView { landingViewModel.loadLandingView() }
                }
            } else if (value != null) {
                composeLanding(value)
            }
        }
    }

    @Composable
    private fun composeLanding(apiLandingView: ApiLandingView) {
        val context = LocalContext.current
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__3x)),
        ) {
            // The illustration is optional, so a landing view without one starts directly with the
            // header column.
            val url = apiLandingView.illustration?.url
            if (url != null) {
                RemoteImage(
                    Modifier
                        .wrapContentSize()
                        .padding(top = ThemeDimensions.illustrationTopPadding),
                    StringDecoder.decode("UnUF"),
                    ImageModel(ImageSource.Url(url.toString()), ImageSize.Fill(), ImageScale.FIT),
                )
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = ThemeDimensions.contentHorizontalPadding)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__8x)),
            ) {
                // The title is always shown, while a null subtitle leaves only the heading in the
                // header.
                this@ExpenseLandingActivity.composeHeader(
                    apiLandingView.title.text,
                    apiLandingView.subTitle?.text,
                )
                val buttonContainer = apiLandingView.buttonContainer
                if (buttonContainer != null) {
                    // onClick receives the tapped button's index, which onLandingButtonClick maps
                    // back to the API button to find its action.
                    ButtonGroup(
                        Modifier,
                        buttonContainer.apiButtonContainer.toButtonGroupModel(
                            context,
                            maxButtons = 1,
                            onClick = { index -> this@ExpenseLandingActivity.onLandingButtonClick(buttonContainer, index) },
                        ),
                    )
                }
                val slimCardContainer = apiLandingView.slimCardContainer
                if (slimCardContainer != null) {
                    // Each card's click lambda captures its own API card, so the handler gets that
                    // card's action and not an index.
                    SlimCardList(
                        model = SlimCardSection(
                            slimCardContainer.apiSlimCardContainer.heading,
                            TypographyToken.Heading,
                            slimCardContainer.apiSlimCardContainer.cards.map { card ->
                                card.apiSlimCard.toSlimCardModel(context) {
                                    this@ExpenseLandingActivity.onSlimCardClick(card)
                                }
                            },
                        ),
                    )
                }
            }
        }
    }

    private fun onLandingButtonClick(buttonContainer: ApiLandingView.ButtonContainer, index: Int) {
        // The index must be valid for the buttons list or the lookup throws; a button without an
        // action sends null to the view model.
        val action = buttonContainer.apiButtonContainer.buttons[index].action
        receiptViewModel.onActionClicked(action?.apiAction)
    }

    private fun onSlimCardClick(card: ApiSlimCardContainer.Card) {
        val action = card.apiSlimCard.action
        // Cards and buttons share one action path, so both reach the same view model handler.
        receiptViewModel.onActionClicked(action?.apiAction)
    }

    @Composable
    private fun composeHeader(
        title: String,
        subTitle: String?,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__3x)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is drawn emphasized as a heading, the optional subtitle as body text below
            // it.
            StyledText(model = TextModel(title, emphasized = true), style = TypographyToken.Heading)
            if (subTitle != null) {
                StyledText(model = TextModel(subTitle), style = TypographyToken.Body)
            }
        }
    }

    /**
     * Both loading sources drive the same progress dialog, and each emission is applied at once,
     * so the latest value from either model decides: receipt true then landing false hides the
     * dialog.
     */
    private fun setupObservers(lifecycleOwner: LifecycleOwner) {
        landingViewModel.loading.observe(lifecycleOwner) { isLoading ->
            updateLoading(isLoading)
        }
        receiptViewModel.loading.observe(lifecycleOwner) { isLoading ->
            updateLoading(isLoading)
        }
        // A non-null gallery opens the sheet and null closes it, so the gallery value is what
        // opens and closes the sheet from outside composition.
        receiptViewModel.receiptsGallery.observe(lifecycleOwner) { gallery ->
            if (gallery != null) {
                showReceiptBottomSheet()
            } else {
                hideReceiptBottomSheet()
            }
        }
        lifecycleScope.launch {
            // Collection runs only while the activity is at least started and restarts on each
            // return to that state, so sheet and toast work does not run while the screen is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                receiptViewModel.uploadCompleted.collect { showToast ->
                    onReceiptUploaded(showToast)
                }
            }
        }
    }

    fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            // Any true value shows the progress dialog and any false value hides it, whichever
            // model sent it.
            showProgressDialog(false)
        } else {
            hideProgressDialog()
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResume(this)
        super.onResume()
    }

    override fun setupBottomNavigation(showExpense: Boolean) {
        // Inflated without a parent so composeBottomBar can host the view through AndroidView.
        bottomNavBinding = BottomNavBinding.inflate(LayoutInflater.from(this), null, false)
        bottomNavBinding.bottomNavShadow.visibility = View.VISIBLE
        // Marks the expense item as current and makes its menu entry visible, since this screen is
        // the expense tab.
        bottomNavBinding.bottomNavigation.selectedItemId = BottomNavItem.EXPENSE.menuItemId
        bottomNavBinding.bottomNavigation.menu.findItem(R.id.actionExpense).isVisible = true
        bottomNavBinding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            handleBottomNavSelection(item)
        }
    }

    private fun handleBottomNavSelection(menuItem: MenuItem): Boolean {
        // The presenter receives both the current item id and the tapped id, so it can compare
        // them.
        bottomNavigationPresenter.onNavigationItemSelected(
            bottomNavBinding.bottomNavigation.selectedItemId,
            menuItem.itemId,
        )
        // Returning false tells the navigation view not to mark the tapped item as selected, so
        // expense stays highlighted while the presenter handles the move.
        return false
    }

    /**
     * Relies on scope and sheetState set during composition; before the first composition the
     * sheet is left as it is.
     */
    fun showReceiptBottomSheet() {
        if (::scope.isInitialized) {
            scope.launch {
                sheetState.show()
            }
        }
        // The action bar hides while the sheet shows; hideReceiptBottomSheet shows it again.
        supportActionBar?.hide()
    }

    private fun onReceiptUploaded(showToast: Boolean) {
        scope.launch {
            // hide suspends until the sheet has closed, so the toast appears after the sheet is
            // gone.
            sheetState.hide()
            if (showToast) {
                Toast.makeText(this@ExpenseLandingActivity, R.string.receipt_uploaded, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun hideReceiptBottomSheet() {
        // The action bar comes back even before the first composition, when there is no sheet to
        // hide.
        supportActionBar?.show()
        if (::scope.isInitialized) {
            scope.launch {
                sheetState.hide()
            }
        }
    }

    override fun hasBottomNavigation(): Boolean {
        return true
    }

    override fun <T : LifecycleOwner> registerPhotoCapture(
        lifecycleOwner: T,
        cameraPermissionRationale: String,
        photoUriCallback: ((Uri?, String) -> Unit)?,
    ) {
        delegate.registerPhotoCapture(lifecycleOwner, cameraPermissionRationale, photoUriCallback)
    }

    override fun launchGallery() {
        delegate.launchGallery()
    }

    override fun showPhotoSourcePicker(destinationPath: String) {
        delegate.showPhotoSourcePicker(destinationPath)
    }

    fun uploadReceipt(destinationPath: String, photoUri: Uri?) {
        // A null URI makes no upload.
        if (photoUri != null) {
            val body = createRequestBody(photoUri, contentResolver)
            val imagePath = photoUri.path
            // Falls back to a default file name when the URI has no path
            val fileName = imagePath?.let { File(it).name } ?: StringDecoder.decode("UnUN")
            receiptViewModel.uploadReceipt(destinationPath, body, fileName)
        }
    }
}
