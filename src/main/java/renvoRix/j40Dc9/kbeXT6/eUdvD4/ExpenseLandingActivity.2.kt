/*
 * Shows an expense landing screen loaded through LandingViewModel, lets the user send a receipt
 * photo to a chosen destination through ExpenseViewModel, and hosts a bottom navigation bar.
 * onCreate binds both view models, attaches observers, registers the photo-result callback, starts
 * the first refresh and then installs Compose content into a view from the inflated layout.
 * Loading and submitting states share one progress overlay, and the gallery state opens or closes
 * a modal bottom sheet through a coroutine scope captured during composition. Photo capture is
 * forwarded to ActivityDelegate, and tab changes go to the presenter, whose navigation callback is
 * carried out by the injected interceptor.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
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
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.apollographql.fragment.ApiLandingView
import com.dravavo.apollographql.fragment.ApiSlimCardContainer
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.RouteInterceptor
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import renvoRix.j40Dc9.kbeXT6.uooYc6.BottomNavigationPresenter
import instrumentation.lifecycle.ActivityTracker
import instrumentation.strings.StringDecoder
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import okhttp3.RequestBody
import unnamed.ActivityComponent
import unnamed.ActivityDelegate
import unnamed.ActivityExpenseLandingBinding
import unnamed.BottomNavItem
import unnamed.BottomNavigationMvpView
import unnamed.ButtonGroup
import unnamed.ColorTokens
import unnamed.ExpenseLandingContentBinding
import unnamed.ExpenseViewModel
import unnamed.GenericErrorView
import unnamed.ImageConfig
import unnamed.ImageScaling
import unnamed.ImageSize
import unnamed.ImageSource
import unnamed.LandingViewModel
import unnamed.Navigator
import unnamed.OfflineErrorView
import unnamed.PhotoCaptureHost
import unnamed.ReceiptScaffold
import unnamed.ReceiptsGallerySheet
import unnamed.ReceiptsGalleryState
import unnamed.ReceiptsHandle
import unnamed.RemoteImage
import unnamed.SlimCardList
import unnamed.SlimCardListModel
import unnamed.SpacingTokens
import unnamed.StyledText
import unnamed.TextModel
import unnamed.TextStyleToken
import unnamed.ToolbarConfig
import unnamed.isNetworkAvailable
import unnamed.toButtonGroupModel
import unnamed.toRequestBody
import unnamed.toSlimCardModel

/**
 * Opting in is required because ModalBottomSheetLayout, ModalBottomSheetState and
 * rememberModalBottomSheetState are experimental Compose Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
class ExpenseLandingActivity : BaseActivity2() , BottomNavigationMvpView , PhotoCaptureHost {
    /**
     * Filled by injectDependencies; navigateToBottomNavItem hands the presenter's chosen tab to
     * it.
     */
    @Inject
    lateinit var commonInterceptor: RouteInterceptor

    /**
     * Receives tab changes from handleBottomNavSelection and answers through onShowExpense and
     * navigateToBottomNavItem.
     */
    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    /**
     * Every PhotoCaptureHost method below forwards to this delegate, so photo picking, camera and
     * result handling live there.
     */
    private val activityDelegate = ActivityDelegate(0)
    
    /**
     * Comes from rememberCoroutineScope, so coroutines launched through it are cancelled once the
     * composition that created it is disposed.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Only created in onShowExpense; handleBottomNavSelection and NavSplit read it and so rely on
     * that callback having run first.
     */
    private lateinit var binding: ActivityExpenseLandingBinding
    /**
     * Resolved lazily from R.id.expenseContainer, so it can only be read after setContentView,
     * which setupContent guarantees by running at the end of onCreate.
     */
    private val bindingView by viewBinding(ExpenseLandingContentBinding::bind, R.id.expenseContainer)
    /**
     * Both view models are activity-scoped by viewModels(), so their LiveData values survive
     * configuration changes and are redelivered to the new observers.
     */
    private val landingViewModel: LandingViewModel by viewModels()
    private val expenseViewModel: ExpenseViewModel by viewModels()
    private lateinit var receiptSheetState: ModalBottomSheetState
    /**
     * Set in onCreate before setupContent, because composeGallery passes it into the gallery
     * state.
     */
    private lateinit var receiptsHandle: ReceiptsHandle
    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // Must run before any bindingView access, since that delegate looks up its container in
        // this layout.
        setContentView(R.layout.activity_expense_landing)

        // Zero resources suppress the enter transition; onNewIntent does the same when the
        // activity is reused.
        overridePendingTransition(0, 0)

        viewModelBinder().bindPrimary(landingViewModel)
        viewModelBinder().bindSecondary(expenseViewModel)
        // Observers use the activity as owner, so they only receive values while it is active and
        // are removed when it is destroyed.
        observeViewModels(this)
        // The string is passed as the camera permission rationale; the callback receives the
        // picked Uri and the destination path and forwards both to submitPhoto.
        registerPhotoResult(this, StringDecoder.decode("xqWC")) { uri, destinationPath ->
            submitPhoto(destinationPath, uri)
        }
        // The first fetch starts after observers exist, so its loading and error values reach the
        // overlay and the composed screen.
        landingViewModel.refresh()

        receiptsHandle = navigator.bind(this)

        setupContent()
    }

    private fun observeViewModels(lifecycleOwner: LifecycleOwner) {
        // Both sources call the same overlay, so whichever value arrives last decides: landing
        // loading true shows it, and a later submitting false hides it.
        landingViewModel.loading.observe(lifecycleOwner) { showLoading -> updateLoadingOverlay(showLoading) }
        expenseViewModel.submitting.observe(lifecycleOwner) { showLoading -> updateLoadingOverlay(showLoading) }
        // A non-null gallery opens the receipts sheet and null closes it; the sheet's content
        // reads the same LiveData in composeGallery.
        expenseViewModel.gallery.observe(lifecycleOwner) { gallery ->
            if (gallery != null) {
                showReceiptSheet()
            } else {
                hideReceiptSheet()
            }
        }

        // repeatOnLifecycle collects only while the activity is at least STARTED and restarts
        // collection each time it returns there.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                expenseViewModel.uploadResult.collect { showToast -> notifyLoadingState(showToast) }
            }
        }
    }

    /**
     * The destination is recorded before the sheet closes; the actual upload follows later through
     * the photo-result callback and submitPhoto.
     */
    private fun onPhotoDestinationSelected(dest: String) {
        expenseViewModel.select(dest)
        hideReceiptSheet()
    }

    /**
     * A null Uri, such as a cancelled pick, does nothing. Otherwise the upload name is the last
     * path segment, e.g. a Uri path "/media/42.jpg" gives "42.jpg", with a decoded default when
     * the Uri has no path.
     */
    private fun submitPhoto(destinationPath: String, photoUri: Uri?) {
        photoUri?.let { u ->
            val body: RequestBody = u.toRequestBody(contentResolver)
            val filename: String = u.path?.let { p : String -> File(p).name } ?: StringDecoder.decode("xqWd")
            expenseViewModel.submit(destinationPath, body, filename)
        }
    }

    private fun setupContent() {
        // The Compose tree lives inside a ComposeView of the view-based layout rather than being
        // the activity's whole content.
        bindingView.composeView.apply {
            setContent {
                composeRoot()
            }
        }
    }

    @Composable
    private fun composeRoot() {
        ReceiptScaffold {
            composeScreen()
        }
    }

    @Composable
    private fun composeScreen() {
        // scope and receiptSheetState are reassigned on every composition of this screen;
        // showReceiptSheet and hideReceiptSheet skip the animation until then, and the sheet starts
        // from the current gallery; notifyLoadingState needs composition to have run first.
        scope = rememberCoroutineScope()
        // skipHalfExpanded makes show() go straight to Expanded instead of stopping at a half-open
        // state.
        receiptSheetState = rememberModalBottomSheetState(
            if (expenseViewModel.gallery.value != null) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        // The bottom bar hosts the view-based navigation through NavSplit. Sheet gestures are
        // disabled, so the sheet closes only through hideReceiptSheet, the gallery's callbacks or
        // back.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = { NavSplit() },
            backgroundColor = ColorTokens.screenBackground,
        ) { paddingValues ->
            ModalBottomSheetLayout(
                sheetContent = { composeGallery() },
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                sheetState = receiptSheetState,
                sheetGesturesEnabled = false,
                sheetShape = RoundedCornerShape(
                    topStart = SpacingTokens.sheetCornerRadius,
                    topEnd = SpacingTokens.sheetCornerRadius,
                ),
            ) {
                composeReceiptContent(paddingValues)
            }
        }
        // Back closes the receipts sheet while it is open
        BackHandler(enabled = receiptSheetState.isVisible) {
            scope.launch { receiptSheetState.hide() }
        }
    }

    @Composable
    private fun composeGallery() {
        // observeAsState recomposes the sheet whenever the gallery changes; while it is null the
        // sheet content is empty.
        val gallery = expenseViewModel.gallery.observeAsState().value
        if (gallery != null) {
            // The three lambdas are, in order, a no-op, destination selection, which also closes
            // the sheet, and plain closing.
            ReceiptsGallerySheet(
                ReceiptsGalleryState(
                    gallery,
                    receiptsHandle,
                    {},
                    { destination -> onPhotoDestinationSelected(destination) },
                    { hideReceiptSheet() },
                )
            )
        }
    }

    @Composable
    private fun composeReceiptContent(paddingValues: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize()) {
            val landingView = landingViewModel.landingView.observeAsState().value
            // An error takes precedence over any loaded view, and a null hasError counts as no
            // error. Connectivity is checked at composition to choose between the generic and the
            // offline view, and both retry with refresh.
            if (landingViewModel.hasError.observeAsState().value == true) {
                if (isNetworkAvailable(this@ExpenseLandingActivity)) {
                    GenericErrorView { landingViewModel.refresh() }
                } else {
                    OfflineErrorView { landingViewModel.refresh() }
                }
            } else if (landingView != null) {
                // With neither an error nor a loaded view the box stays empty, which is the state
                // before the first result arrives.
                renderLanding(landingView)
            }
        }
    }

    @Composable
    fun renderLanding(view: ApiLandingView) {
        val context = LocalContext.current
        // The whole landing scrolls vertically as one column; the illustration appears only when
        // the response carries an image URL.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__3x)),
        ) {
            view.illustration?.url?.let { url ->
                RemoteImage(
                    Modifier.wrapContentSize().padding(top = SpacingTokens.illustrationTopPadding),
                    StringDecoder.decode("xqoo"),
                    ImageConfig(ImageSource.Url(url.toString()), ImageSize.Fill(), ImageScaling.FIT),
                )
            }
            Column(
                modifier = Modifier.padding(horizontal = SpacingTokens.contentHorizontalPadding).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__8x)),
            ) {
                renderHeader(title = view.title.text, subTitle = view.subTitle?.text)
                // The click index from toButtonGroupModel is resolved against this same
                // container's button list in onLandingButtonClick.
                view.buttonContainer?.let { bc: ApiLandingView.ButtonContainer ->
                    ButtonGroup(
                        Modifier,
                        bc.apiButtonContainer.toButtonGroupModel(context, columns = 1) { index: Int ->
                            onLandingButtonClick(bc, index)
                        },
                    )
                }
                // Each card keeps its own click lambda, so a tap reports that card's action rather
                // than a position.
                view.slimCardContainer?.let { body: ApiLandingView.SlimCardContainer ->
                    SlimCardList(
                        model = SlimCardListModel(
                            body.apiSlimCardContainer.heading,
                            TextStyleToken.Title,
                            body.apiSlimCardContainer.cards.map { slimCard: ApiSlimCardContainer.Card ->
                                slimCard.apiSlimCard.toSlimCardModel(context) { onSlimCardClick(slimCard) }
                            },
                        )
                    )
                }
            }
        }
    }

    private fun onLandingButtonClick(view: ApiLandingView.ButtonContainer, index: Int) {
        // A button without an action passes null to handleAction.
        expenseViewModel.handleAction(view.apiButtonContainer.buttons[index].action?.apiAction)
    }

    private fun onSlimCardClick(slimCard: ApiSlimCardContainer.Card) {
        expenseViewModel.handleAction(slimCard.apiSlimCard.action?.apiAction)
    }

    // The action bar stays hidden while the receipts sheet is shown
    private fun showReceiptSheet() {
        // Before the first composition no scope exists, so only the action bar is hidden and the
        // sheet's opening is left to its initial state in composeScreen.
        if (::scope.isInitialized) scope.launch { receiptSheetState.show() }
        supportActionBar?.hide()
    }

    private fun hideReceiptSheet() {
        // The action bar is restored before the sheet animates closed.
        supportActionBar?.show()
        if (::scope.isInitialized) scope.launch { receiptSheetState.hide() }
    }

    @Composable
    fun renderHeader(title: String, subTitle:String?) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__3x)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StyledText(text = TextModel(title, isHeading = true), style = TextStyleToken.Title)

            subTitle?.let {
                StyledText(text = TextModel(it), style = TextStyleToken.Body)
            }
        }
    }

    /**
     * Returning false tells the BottomNavigationView not to show the tapped item as selected,
     * leaving the switch to the presenter's navigation.
     */
    private fun handleBottomNavSelection(item: MenuItem): Boolean {
        bottomNavigationPresenter.handleTabChange(
            binding.bottomNav.selectedItemId,
            item.itemId
        )
        return false
    }

    private fun updateLoadingOverlay(showLoading: Boolean) {
        // hideContent = false keeps the screen visible beneath the progress indicator.
        if (showLoading) showProgress(hideContent = false) else hideProgress()
    }

    private fun notifyLoadingState(showToast: Boolean) {
        // Only true shows the error toast; false values from the flow are ignored.
        scope.launch {
            if (showToast) showErrorToast()
        }
    }

    /**
     * Each call inflates a new binding with no parent. The expense item is selected before the
     * listener is installed, so that selection never reaches handleBottomNavSelection.
     */
    override fun onShowExpense(showExpense: Boolean) {
        val layoutInflater = LayoutInflater.from(this)
        binding = ActivityExpenseLandingBinding.inflate(layoutInflater, null, false)

        binding.root.visibility = View.VISIBLE

        binding.bottomNav.selectedItemId = BottomNavItem.EXPENSE.itemId

        binding.bottomNav.menu.findItem(R.id.actionExpense).isVisible = true

        binding.bottomNav.setOnNavigationItemSelectedListener { item ->
            val r = handleBottomNavSelection(item)
            r
        }
    }

    override fun navigateToBottomNavItem(bottomNavItem: BottomNavItem) {
        // The interceptor performs the actual navigation for the tab the presenter picked.
        commonInterceptor.navigate(this, bottomNavItem)
    }

    override fun injectDependencies(component: ActivityComponent) {
        // Fills the @Inject fields navigator and commonInterceptor; onCreate reads navigator, so
        // injection must happen before it.
        component.inject(this)
    }

    override fun toolbarConfiguration(): ToolbarConfig.Style? = null

    /**
     * Reports a bottom navigation bar to the base class; its view comes from NavSplit.
     */
    override fun hasBottomNavigation(): Boolean = true

    override fun launchGallery() {
        activityDelegate.launchGallery()
    }

    override fun launchCamera() {
        activityDelegate.launchCamera()
    }

    override fun showPhotoSourceDialog(destinationPath: String) {
        activityDelegate.showPhotoSourceDialog(destinationPath)
    }

    override fun <T : LifecycleOwner> registerPhotoResult(
        lifecycleOwner: T,
        cameraPermissionRationale: String,
        photoUriCallback: ((Uri?, String) -> Unit)?
    ) {
        // The activity only relays registration; the delegate later invokes photoUriCallback with
        // the result.
        activityDelegate.registerPhotoResult(lifecycleOwner, cameraPermissionRationale, photoUriCallback)
    }

    override fun onPause() {
        // Each lifecycle override notifies ActivityTracker before calling super.
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        // Reusing the existing instance also skips the transition animation.
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)
    }

    @Composable
    fun NavSplit() {
        AndroidView(
            factory = {
                binding.receiptContainer
            }
        )
    }
}
