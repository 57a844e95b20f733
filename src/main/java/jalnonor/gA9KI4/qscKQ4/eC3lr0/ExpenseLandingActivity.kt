/*
 * Shows the expense landing screen. onCreate registers the two view models, attaches observers,
 * registers a photo capture callback, starts fetching the landing content and then builds a
 * Compose tree inside the layout's compose view. That tree is a scaffold with the classic bottom
 * navigation bar as its bottom bar and a modal bottom sheet holding the receipts gallery. Its main
 * area shows an error view, a no-connection view or the landing content. Sheet visibility follows
 * receiptViewModel.receiptsGallery. Captured photos go through uploadPhoto to
 * receiptViewModel.uploadReceipt, and button and card taps go to receiptViewModel.handleAction.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.dravavo.app.R
import com.dravavo.apollographql.fragment.ApiLandingView
import com.travel.app.navigation.BottomNavigationActivity
import com.travel.app.activity.BottomNavigationPresenter
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import unnamed.ActivityExpenseLandingBinding
import unnamed.AppColors
import unnamed.AppComponent
import unnamed.AppDimensions
import unnamed.AppTheme
import unnamed.BottomNavItem
import unnamed.BottomNavigationBarBinding
import unnamed.BottomNavigationMvpView
import unnamed.BottomNavigator
import unnamed.ButtonGroup
import unnamed.GenericErrorView
import unnamed.ImageScaleType
import unnamed.ImageSize
import unnamed.ImageSource
import unnamed.LandingViewModel
import unnamed.NoConnectionView
import unnamed.PhotoCaptureDelegate
import unnamed.PhotoCaptureHandler
import unnamed.PhotoLauncher
import unnamed.PhotoSource
import unnamed.ReceiptViewModel
import unnamed.ReceiptsGallery
import unnamed.ReceiptsGalleryModel
import unnamed.RemoteImage
import unnamed.RemoteImageModel
import unnamed.ScreenTracker
import unnamed.SlimCardSection
import unnamed.SlimCardSectionModel
import unnamed.StyledText
import unnamed.TextModel
import unnamed.TypographyStyle
import unnamed.createRequestBody
import unnamed.isNetworkAvailable
import unnamed.toButtonGroupModel
import unnamed.toSlimCardModel
import util.lifecycle.hooks.ActivityHooks
import util.text.StringDecoder

/**
 * The opt-in covers the experimental material bottom sheet APIs used in setupContent; every
 * PhotoCaptureHandler method of this activity simply forwards to delegate.
 */
@OptIn(ExperimentalMaterialApi::class)
class ExpenseLandingActivity : BottomNavigationActivity(), BottomNavigationMvpView, PhotoCaptureHandler {
    /**
     * The single target of every capture call, so registration, start, cancel and clear all act on
     * the same capture state.
     */
    private val delegate = PhotoCaptureDelegate(0)
    /**
     * Binds to the view with id expenseContainer, so it can only be read after setContentView has
     * run in onCreate.
     */
    val viewBinding: ActivityExpenseLandingBinding by viewBinding(ActivityExpenseLandingBinding::bind, R.id.expenseContainer)
    /**
     * Obtained through viewModels(), so this instance is scoped to the activity's ViewModelStore
     * and outlives configuration changes.
     */
    val landingViewModel: LandingViewModel by viewModels()
    val receiptViewModel: ReceiptViewModel by viewModels()

    @Inject
    lateinit var navigator: BottomNavigator

    @Inject
    lateinit var photoSource: PhotoSource

    /**
     * Assigned in the same composition as scope, directly after it, so code that checks scope can
     * rely on this field too.
     */
    private lateinit var galleryState: ModalBottomSheetState

    /**
     * Filled by setupBottomNavigation; the scaffold's bottom bar reads binding.rootLayout, so it
     * must be assigned before that bar first composes, or the lateinit read throws.
     */
    private lateinit var binding: BottomNavigationBarBinding
    private lateinit var scope: CoroutineScope
    /**
     * Set in onCreate before setupContent, because the gallery sheet model passes it to
     * ReceiptsGallery.
     */
    private lateinit var photoLauncher: PhotoLauncher

    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The hooks run before super.onCreate, and the matching hooks in onPause, onResume and
        // onDestroy also run before the super call.
        ActivityHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout must be set before viewBinding is read in setupContent.
        setContentView(R.layout.activity_expense_landing)
        // Passing zero for both animations shows this screen without a transition.
        overridePendingTransition(0, 0)
        viewModelRegistry().register(landingViewModel)
        viewModelRegistry().registerUploads(receiptViewModel)
        setupObservers(this)

        // The callback receives (photoUri, destinationPath) while uploadPhoto takes them in the
        // reverse order, hence the swapped arguments.
        registerPhotoCapture(this, StringDecoder.decode("UM7")) { photoUri, destinationPath ->
            uploadPhoto(destinationPath, photoUri)
        }
        // The fetch can begin before the content exists, because the landing view is read through
        // observeAsState and appears whenever it arrives.
        landingViewModel.fetchLandingView()

        // The launcher has to exist before setupContent, since the sheet content reads it.
        photoLauncher = photoSource.createLauncher(this@ExpenseLandingActivity)

        setupContent()
    }

    /**
     * Returning null means this screen reports no tracked screen.
     */
    override fun trackedScreen(): ScreenTracker.Screen? = null

    override fun hasBottomNavigation(): Boolean = true

    /**
     * Builds the navigation bar view that the scaffold hosts, then marks the expense item as both
     * selected and visible.
     */
    override fun setupBottomNavigation(showExpense: Boolean) {
        binding = BottomNavigationBarBinding.inflate(LayoutInflater.from(this@ExpenseLandingActivity), null, false)
        binding.navigationFrame.visibility = View.VISIBLE
        binding.bottomNavigation.selectedItemId = BottomNavItem.EXPENSE.menuItemId

        binding.bottomNavigation.menu.findItem(R.id.actionExpense).isVisible = true
        // The listener returns false, so the bar does not move its own selection; the presenter
        // receives the current and the tapped item ids and decides what happens.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            val currentNavId = binding.bottomNavigation.selectedItemId
            bottomNavigationPresenter.onItemSelected(currentNavId, item.itemId)
            false
        }
    }

    override fun navigateTo(bottomNavItem: BottomNavItem) {
        navigator.navigateTo(this, bottomNavItem)
    }

    override fun startCapture(destinationPath: String) {
        delegate.startCapture(destinationPath)
    }

    override fun cancelCapture() {
        delegate.cancelCapture()
    }

    override fun clearCapture() {
        delegate.clearCapture()
    }

    override fun <T : LifecycleOwner> registerPhotoCapture(
        lifecycleOwner: T,
        cameraPermissionRationale: String,
        photoUriCallback: ((Uri?, String) -> Unit)?
    ) {
        delegate.registerPhotoCapture(lifecycleOwner, cameraPermissionRationale, photoUriCallback)
    }

    override fun inject(component: AppComponent) {
        component.inject(this@ExpenseLandingActivity)
    }

    private fun setupContent() {
        viewBinding.composeView.setContent {
            AppTheme {
                // scope and galleryState are assigned only once this content composes; showToast
                // dereferences them, so it must not run before the first composition, and
                // dismissSheet and showSheet leave the sheet as it is until then.
                scope = rememberCoroutineScope()
                // skipHalfExpanded makes show() go straight to the expanded state.
                galleryState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    // The bottom navigation bar is a classic view hosted inside compose.
                    bottomBar = {
                        AndroidView(factory = { binding.rootLayout })
                    },
                    backgroundColor = AppColors.screenBackground(),
                ) { innerPadding ->
                    val cornerRadius = AppDimensions.sheetCornerRadius()
                    // Sheet gestures are disabled, so the sheet closes only through dismissSheet,
                    // the back handler or a null gallery value.
                    ModalBottomSheetLayout(
                        sheetContent = {
                            val gallery = receiptViewModel.receiptsGallery.observeAsState().value
                            if (gallery != null) {
                                // The first callback does nothing, the second selects the chosen
                                // receipt path and closes the sheet, and the third only closes the
                                // sheet.
                                ReceiptsGallery(
                                    ReceiptsGalleryModel(
                                        gallery,
                                        photoLauncher,
                                        {},
                                        { path ->
                                            receiptViewModel.selectReceipt(path)
                                            dismissSheet()
                                        },
                                        { dismissSheet() },
                                    )
                                )
                            }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                        sheetState = galleryState,
                        sheetGesturesEnabled = false,
                        sheetShape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                        ) {
                            val landingView = landingViewModel.landingView.observeAsState().value
                            // An error takes precedence over any loaded content; when there is no
                            // error and no landing view yet, the box stays empty.
                            if (landingViewModel.hasError.observeAsState().value == true) {
                                // Connectivity is checked at composition time to choose the error
                                // view, and both views retry with the same fetchLandingView call.
                                if (isNetworkAvailable(this@ExpenseLandingActivity)) {
                                    GenericErrorView({ landingViewModel.fetchLandingView() })
                                } else {
                                    NoConnectionView({ landingViewModel.fetchLandingView() })
                                }
                            } else if (landingView != null) {
                                renderLanding(landingView)
                            }
                        }
                    }
                }
                // The handler is enabled only while the sheet is visible, so back presses
                // otherwise fall through to the activity's normal back handling.
                BackHandler(galleryState.isVisible) {
                    scope.launch {
                        galleryState.hide()
                    }
                }
            }
        }
    }

    /**
     * Stacks the optional illustration above a padded column with the header, then the button
     * group, then the slim cards; each optional part is skipped when its field is null.
     */
    @Composable
    fun renderLanding(view: ApiLandingView) {
        val context = LocalContext.current

        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__3x)),
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            // Drawn only when both the illustration and its url are present.
            view.illustration?.url?.let { illustrationUrl ->
                RemoteImage(
                    Modifier
                        .wrapContentSize()
                        .padding(top = AppDimensions.illustrationTopPadding()),
                    StringDecoder.decode("UMJ"),
                    RemoteImageModel(
                        ImageSource.Url(illustrationUrl.toString()),
                        ImageSize.Fill(),
                        ImageScaleType.FIT,
                    )
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__8x)),
                modifier = Modifier
                    .padding(horizontal = AppDimensions.contentHorizontalPadding())
                    .fillMaxWidth(),
            ) {
                renderHeader(view.title.text, view.subTitle?.text)
                // The button group reports the tapped index, which is looked up in the same
                // buttons list; a missing action is passed on as null.
                view.buttonContainer?.let { buttonContainer ->
                    ButtonGroup(
                        Modifier,
                        buttonContainer.apiButtonContainer.toButtonGroupModel(context, columns = 1) { index ->
                            receiptViewModel.handleAction(
                                buttonContainer.apiButtonContainer.buttons[index].action?.apiAction
                            )
                        },
                    )
                }
                // Each card's click lambda captures its own card, so a tap dispatches that card's
                // action.
                view.slimCardContainer?.let { slimCardContainer ->
                    SlimCardSection(
                        model = SlimCardSectionModel(
                            slimCardContainer.apiSlimCardContainer.heading,
                            TypographyStyle.Heading,
                            slimCardContainer.apiSlimCardContainer.cards.map { card ->
                                card.apiSlimCard.toSlimCardModel(context) {
                                    receiptViewModel.handleAction(card.apiSlimCard.action?.apiAction)
                                }
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Centers the heading-styled title and, only when subTitle is non-null, a body-styled line
     * beneath it.
     */
    @Composable
    fun renderHeader(title: String, subTitle: String?) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__3x)),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(),
        ) {
            StyledText(model = TextModel(title, isHeading = true), style = TypographyStyle.Heading)

            if (subTitle != null) {
                StyledText(model = TextModel(subTitle), style = TypographyStyle.Body)
            }
        }
    }

    override fun onDestroy() {
        ActivityHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityHooks.onResume(this)
        super.onResume()
    }

    /**
     * Suppresses the transition again when an existing instance is brought forward with a new
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * Called from the receiptsGallery observer and from gallery callbacks; it leaves the sheet
     * alone if the content has not yet composed and scope is unset.
     */
    fun dismissSheet() {
        supportActionBar?.B0()
        if (::scope.isInitialized) {
            scope.launch {
                galleryState.hide()
            }
        }
    }

    /**
     * Animating the sheet needs a coroutine, so the request is launched on the composition's scope
     * once it exists.
     */
    fun showSheet() {
        if (::scope.isInitialized) {
            scope.launch {
                galleryState.show()
            }
        }
        supportActionBar?.B()
    }

    /**
     * Both isLoading and isUploading feed this method, so whichever of them emitted most recently
     * decides whether progress is shown.
     */
    fun setLoading(showLoading: Boolean) {
        if (showLoading) showProgress(false) else hideProgress()
    }

    /**
     * Emissions with false produce nothing; only true shows the receipt uploaded toast.
     */
    fun showToast(showToast: Boolean) {
        scope.launch {
            if (showToast) {
                Toast.makeText(this@ExpenseLandingActivity, R.string.receipt_uploaded, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * With a null uri nothing is uploaded. The file name is the last segment of the uri path; the
     * decoded fallback is used when that path is null.
     */
    fun uploadPhoto(destinationPath: String, photoUri: Uri?) {
        if (photoUri != null) {
            val requestBody = createRequestBody(photoUri, contentResolver)
            receiptViewModel.uploadReceipt(
                destinationPath,
                requestBody,
                photoUri.path?.let { File(it).name } ?: StringDecoder.decode("UMx")
            )
        }
    }

    /**
     * Attaches the loading, uploading and gallery observers to the given owner. The gallery
     * observer shows the sheet for any non-null value and hides it for null.
     */
    fun setupObservers(lifecycleOwner: LifecycleOwner) {
        landingViewModel.isLoading.observe(lifecycleOwner) { isLoading ->
            setLoading(isLoading)
        }
        receiptViewModel.isUploading.observe(lifecycleOwner) { isUploading ->
            setLoading(isUploading)
        }
        receiptViewModel.receiptsGallery.observe(lifecycleOwner) {
            when (it) {
                null -> dismissSheet()
                else -> showSheet()
            }
        }
        lifecycleScope.launch {
            // The uploadCompleted flow is collected only while the activity is at least started,
            // and collection restarts each time it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                receiptViewModel.uploadCompleted.collect {
                    showToast(it)
                }
            }
        }
    }
}
