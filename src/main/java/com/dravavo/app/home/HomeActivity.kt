/*
 * Hosts the home screen: a view-bound layout with a bottom navigation bar, two bottom sheets that
 * start hidden and cannot be dragged, and a Compose view that draws sections from the view model's
 * homeExperience state. onCreate wires the view model's LiveData and flows to observer objects,
 * then reads intent extras to load a deeplink, route a push notification and start a cutover
 * screen. On API 33 and above it also checks a permission and then either tracks it as granted,
 * shows a rationale dialog, or launches the request. onNewIntent repeats the same intent handling
 * for intents delivered to a running instance, and onResume asks the view model to refresh.
 * renderSection picks a UI component for each GraphQL section by matching its __typename, and
 * draws nothing for unknown types or unsupported content.
 */
package com.dravavo.app.home

import actiontypes.ActionTypeNames
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.p_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.a0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.lifecycleScope
import buttons.ButtonStyle
import buttonui.SecondaryButton
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.ActivityCallbackObserver
import cardbackground.CardBackgrounds
import cardcontent.CardContentTypes
import cards.CardContent
import cards.CardModel
import cards.CardPattern
import cards.IconCardPattern
import cards.ImageCardPattern
import cards.StandardCardPattern
import cardui.EgdsCard
import com.dravavo.apollographql.HomeQuery
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiHomeAction
import com.dravavo.apollographql.fragment.ApiTripAction
import com.dravavo.apollographql.fragment.ApiTripCard
import com.dravavo.apollographql.type.EGDSLinkSize
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.activity.BottomNavigationPresenter
import elrolia.cYYl96.wCJe34.dT5c88.GenericCutoverActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.ActivityHomeBinding
import df5a7330a.jbdac1bcf.qd00006a0
import df5a7330a.vf28c9692.gffb5c729
import dialogs.DialogButtonListener
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import enums.EnumIndex
import events.EventCategory
import events.NavigationEvent
import headings.SectionHeading
import homemapping.EgdsCardMapper
import homemapping.HomeMappers
import homemapping.ImageOverlays
import homemapping.NextTripClick
import homemapping.OtherTripClick
import homemapping.RecentTripClick
import homemapping.RecentTripsButtonClick
import homemapping.ShoppingButtonClick
import homescreen.HomeDataObserver
import homescreen.HomeEventObserver
import homescreen.HomeLoadingObserver
import homescreen.HomeViewModel
import homescreen.PermissionDialogCancelListener
import homeui.BannerLink
import homeui.BannerModel
import homeui.BannerStyle
import homeui.ButtonItem
import homeui.EmergencyBanner
import homeui.EmptyState
import homeui.EmptyStateCardModel
import homeui.EmptyStateModel
import homeui.HomeSlimCard
import homeui.NextTripItem
import homeui.RecentTrips
import homeui.RecentTripsModel
import homeui.Salutation
import homeui.SalutationModel
import homeui.ShoppingButtonItem
import homeui.ShoppingButtons
import homeui.ShoppingButtonsModel
import homeui.SlimCardItem
import homeui.TripCarousel
import homeui.WhatsNext
import homeui.WhatsNextModel
import imagelayout.ImageLayoutStyles
import images.ImageModel
import images.ImageRatio
import images.ImageSource
import com.dravavo.app.injection.ActivityComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import links.LinkSize
import messaging.PushNotificationRouter
import moxy.presenter.InjectPresenter
import navigation.ActivityClickListener
import navigation.BottomNavigationHost
import navigation.NavigationItemSelectedListener
import navigation.PermissionResultCallback
import navigation.ViewClickListener
import observers.ActivityObserver
import routing.DestinationNavigator
import tripcard.TripCard
import androidx.compose.foundation.lazy.LazyItemScope

class HomeActivity : BaseNavigationActivity(), BottomNavigationHost {

    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    /**
     * The getter is renamed on the JVM so it does not clash with the explicit getViewModel()
     * function further down, which would otherwise compile to the same signature.
     */
    @get:JvmName("homeViewModel")
    private val viewModel by viewModels<HomeViewModel>()

    @Inject
    lateinit var navigationHandler: DestinationNavigator

    /**
     * Bound to the R.id.homeContainer view, so it must first be read after setContentView in
     * onCreate. The JVM getter name is changed so that getBinding() can exist alongside it.
     */
    @get:JvmName("homeBinding")
    private val binding by viewBinding(ActivityHomeBinding::bind, R.id.homeContainer)

    // Bottom navigation included in the home layout
    private val bottomNavigationBinding by lazy {
        // Resolved on first use and cached, so later calls reuse the same included layout binding.
        binding.bottomNavigationLayout
    }

    // Trip Guide Bottom Sheet Behavior
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    // Deeplink Bottom Sheet Behavior
    private lateinit var deeplinkBottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    override fun injectActivity(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Tells the base navigation activity that this screen always shows the bottom bar.
     */
    override fun shouldShowBottomNavigation(): Boolean = true

    override fun refreshBottomNavigation() {
        bottomNavigationBinding.bottomNavigationView.refresh()
    }

    override fun hideNavigationBar() {
        bottomNavigationBinding.bottomNavigationView.hide()
    }

    /**
     * Home is the first tab, index 0.
     */
    override fun getDefaultTabIndex(): Int = 0

    /**
     * Each navigation event is forwarded to the injected navigator together with this activity as
     * the context.
     */
    override fun handleNavigationEvent(event: NavigationEvent) {
        navigationHandler.navigate(this, event)
    }

    /**
     * Makes the container visible, marks the home item as selected so the bar matches this screen,
     * and only then installs the listener. Setting selectedItemId before attaching the listener
     * means the initial selection does not reach it.
     */
    override fun setupBottomNavigation() {
        val bottomNavigation = bottomNavigationBinding
        bottomNavigation.navigationContainer.visibility = View.VISIBLE
        bottomNavigation.bottomNavigationView.selectedItemId = R.id.actionHome
        bottomNavigation.bottomNavigationView.setOnNavigationItemSelectedListener(
            NavigationItemSelectedListener(2, this, bottomNavigation)
        )
    }

    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate, so it sees the activity before the base class has restored
        // any state.
        qd00006a0.z7c1cfa67(this, bundle)
        super.onCreate(bundle)
        setContentView(R.layout.activity_home)

        // Passing 0 for both animations suppresses the window transition into this screen.
        overridePendingTransition(0, 0)

        // viewModels() returns the same instance across configuration changes, so this injection
        // and initialize() run again on the retained view model each time the activity is
        // recreated.
        appComponent.inject(viewModel)
        viewModel.initialize()

        // Deeplink handling
        viewModel.loadDeeplink(intent.getStringExtra(gffb5c729.ufa5feb3f("10902")))
        // Push routing happens only when this extra is present. When the fourth argument's extra
        // is missing, a fixed default string is passed instead.
        val notificationType = intent.getStringExtra(gffb5c729.ufa5feb3f("10903"))
        if (notificationType != null) {
            PushNotificationRouter.open(
                this,
                notificationType,
                intent.getStringExtra(gffb5c729.ufa5feb3f("10904")),
                intent.getStringExtra(gffb5c729.ufa5feb3f("10905")) ?: gffb5c729.ufa5feb3f("10906"),
                intent.getStringExtra(gffb5c729.ufa5feb3f("10907")),
                intent.getStringExtra(gffb5c729.ufa5feb3f("10908"))
            )
        }
        // When the cutover extra is present, a GenericCutoverActivity is started for result with
        // request code 200, carrying the cutover type and a boolean flag set to true.
        val cutoverType = intent.getStringExtra(gffb5c729.ufa5feb3f("10909"))
        if (cutoverType != null) {
            val cutoverIntent = Intent(this, GenericCutoverActivity::class.java)
            cutoverIntent.putExtra(gffb5c729.ufa5feb3f("10910"), cutoverType)
            cutoverIntent.putExtra(gffb5c729.ufa5feb3f("10911"), true)
            startActivityForResult(cutoverIntent, 200)
        }

        // Every observer below is tied to this activity's lifecycle, so it only receives updates
        // while the activity is at least started and is removed on destroy.
        viewModel.navigationEvent.observe(this, HomeEventObserver(this, 0))
        viewModel.urlEvent.observe(this, HomeDataObserver(this, 0))

        // The collection runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.collectEvents(this@HomeActivity)
        }

        viewModel.tripGuideUrl.observe(this, ActivityObserver(this, 11))

        viewModel.deeplinkTripGuideUrl.observe(this, ActivityCallbackObserver(this, 12))

        viewModel.loading.observe(this, HomeLoadingObserver(this))

        viewModel.messageEvent.observe(this, HomeEventObserver(this, 1))

        viewModel.errorEvent.observe(this, HomeDataObserver(this, 1))

        // Bottom sheets
        val homeBinding = binding
        // Both sheet buttons get click listener objects that hold a reference to this activity, so
        // they can reach it through its public methods.
        val tripGuideButton = homeBinding.tripGuideBottomSheet.bottomSheetButton.root
        val deeplinkButton = homeBinding.tripGuideDeeplinkBottomSheet.deeplinkBottomSheetButton.root
        tripGuideButton.setOnClickListener(ActivityClickListener(this, 5))
        deeplinkButton.setOnClickListener(ViewClickListener(this, 5))

        // Both sheets start hidden and have dragging disabled, so the user cannot swipe them away.
        // They only change state through code such as collapseTripGuideSheet and
        // collapseDeeplinkSheet.
        bottomSheetBehavior = BottomSheetBehavior.from(homeBinding.tripGuideBottomSheet.root)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.isDraggable = false

        deeplinkBottomSheetBehavior = BottomSheetBehavior.from(homeBinding.tripGuideDeeplinkBottomSheet.root)
        deeplinkBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        deeplinkBottomSheetBehavior.isDraggable = false

        // The Compose content is set after the sheets and observers are ready, so HomeContent can
        // read the view model right away.
        binding.composeView.setContent {
            HomeContent()
        }

        // Check for notifications permission
        if (Build.VERSION.SDK_INT >= 33) {
            val permission = gffb5c729.ufa5feb3f("10916")
            when {
                checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED -> {
                    // The permission is already granted.
                    analytics.trackPageView(gffb5c729.ufa5feb3f("10917"))
                }
                shouldShowRequestPermissionRationale(permission) -> {
                    analytics.trackEvent(EventCategory.NOTIFICATIONS, gffb5c729.ufa5feb3f("10918"), null)

                    // The continue button and the cancel listener both receive this activity.
                    // Cancelling the dialog goes through PermissionDialogCancelListener instead of
                    // doing nothing.
                    AlertDialog.Builder(this, R.style.DravavoAlertDialog)
                        .setTitle(getString(R.string.allow_notifications_permission))
                        .setMessage(getString(R.string.notifications_permission_rationale_message))
                        .setPositiveButton(R.string.general_action_continue, DialogButtonListener(this, 1))
                        .setIcon(R.drawable.icon__notifications)
                        .setOnCancelListener(PermissionDialogCancelListener(this, 0))
                        .show()
                }
                else -> {
                    analytics.trackPageView(gffb5c729.ufa5feb3f("10919"))

                    permissionLauncher.launch(permission)
                }
            }
        }
    }

    /**
     * Declared as a property, so registerForActivityResult runs while the activity is being
     * constructed. That is before the STARTED state the result API requires, even though the
     * declaration appears after onCreate.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(1)
    )

    /**
     * The intent parameter shadows the activity's intent property, and setIntent is never called.
     * The extras read here come from the new intent, while getIntent() still returns the one the
     * activity was created with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Suppresses the transition animation when an existing instance is brought back with a new
        // intent.
        overridePendingTransition(0, 0)

        // Deeplink handling
        viewModel.loadDeeplink(intent.getStringExtra(gffb5c729.ufa5feb3f("10923")))
        val notificationType = intent.getStringExtra(gffb5c729.ufa5feb3f("10924"))
        if (notificationType != null) {
            PushNotificationRouter.open(
                this,
                notificationType,
                intent.getStringExtra(gffb5c729.ufa5feb3f("10925")),
                intent.getStringExtra(gffb5c729.ufa5feb3f("10926")) ?: gffb5c729.ufa5feb3f("10927"),
                intent.getStringExtra(gffb5c729.ufa5feb3f("10928")),
                intent.getStringExtra(gffb5c729.ufa5feb3f("10929"))
            )
        }
        val cutoverType = intent.getStringExtra(gffb5c729.ufa5feb3f("10930"))
        if (cutoverType != null) {
            val cutoverIntent = Intent(this, GenericCutoverActivity::class.java)
            cutoverIntent.putExtra(gffb5c729.ufa5feb3f("10931"), cutoverType)
            cutoverIntent.putExtra(gffb5c729.ufa5feb3f("10932"), true)
            startActivityForResult(cutoverIntent, 200)
        }
    }

    override fun onPause() {
        // Runs before super.onPause, mirroring the call placed before super.onCreate.
        qd00006a0.vf29feda4(this)
        super.onPause()
    }

    override fun onResume() {
        qd00006a0.l51bd6e00(this)
        super.onResume()
        // Refreshes on every resume, including the first one right after onCreate, so the home
        // data reloads whenever the user returns.
        viewModel.refresh()
    }

    /**
     * Acts only when the trip guide sheet is fully expanded. It then hides the sheet and shows the
     * support action bar again. In any other state it does nothing.
     */
    fun collapseTripGuideSheet() {
        val sheet = bottomSheetBehavior
        if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheet.state = BottomSheetBehavior.STATE_HIDDEN
            supportActionBar?.show()
        }
    }

    /**
     * Same rule as collapseTripGuideSheet, applied to the deeplink sheet.
     */
    fun collapseDeeplinkSheet() {
        val sheet = deeplinkBottomSheetBehavior
        if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheet.state = BottomSheetBehavior.STATE_HIDDEN
            supportActionBar?.show()
        }
    }

    /**
     * Public accessor compiled as getBinding(), which is possible because the property getter is
     * renamed.
     */
    fun getBinding(): ActivityHomeBinding = binding

    fun getViewModel(): HomeViewModel = viewModel

    /**
     * Checks the trip guide sheet first and then the deeplink sheet. Each back press hides at most
     * one expanded sheet, and the activity only navigates back when neither sheet is expanded.
     */
    override fun onBackPressed() {
        // If trip guide bottom sheet is expanded, hide it instead of going back
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            collapseTripGuideSheet()
        } else {
            // If deeplink bottom sheet is expanded, hide it instead of going back
            if (deeplinkBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                collapseDeeplinkSheet()
            } else {
                // Normal back navigation
                super.onBackPressed()
            }
        }
    }

    @Composable
    fun HomeContent() {
        // Collecting the flow as state recomposes this column whenever homeExperience changes. A
        // null value, or null sections, renders an empty scrolling column.
        val homeExperience by viewModel.homeExperience.collectAsState()
        // Uses 3x spacing on the start, top and end edges and 6x at the bottom, with 6x gaps
        // between sections.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    start = dimensionResource(R.dimen.spacing__3x),
                    top = dimensionResource(R.dimen.spacing__3x),
                    end = dimensionResource(R.dimen.spacing__3x),
                    bottom = dimensionResource(R.dimen.spacing__6x)
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__6x))
        ) {
            homeExperience?.sections?.forEach { section ->
                renderSection(section)
            }
        }
    }

    /**
     * The effect is keyed on sheetState, so it restarts only when a different SheetState instance
     * is passed in. The scope comes from rememberCoroutineScope, so coroutines the view model
     * starts with it are cancelled when this composable leaves the composition.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun LaunchHomeEffect(sheetState: SheetState) {
        val scope = rememberCoroutineScope()
        LaunchedEffect(sheetState) {
            viewModel.collectSheetEvents(scope, sheetState)
        }
    }

    @Composable
    fun renderSection(section: HomeQuery.Section) {
        val context = LocalContext.current
        val container = section.apiHomeComposableContainer
        val typename = container.__typename
        // Section types are matched by their GraphQL type name
        val sectionType = a0_2._values().firstOrNull { a0_2.sectionTypename(it) == typename } ?: 0
        when (if (sectionType == 0) -1 else EnumIndex.ordinal(sectionType)) {
            0 -> {
                val salutation = container.apiSalutation
                if (salutation != null) {
                    val heading = salutation.heading
                    val subheading = salutation.subheading
                    val linkText = salutation.link?.uiLink?.text
                    // A missing link, or a size outside the three listed, falls back to MEDIUM.
                    val linkSize = when (salutation.link?.uiLink?.size) {
                        EGDSLinkSize.SMALL -> LinkSize.SMALL
                        EGDSLinkSize.MEDIUM -> LinkSize.MEDIUM
                        EGDSLinkSize.LARGE -> LinkSize.LARGE
                        else -> LinkSize.MEDIUM
                    }
                    Salutation(SalutationModel(heading, subheading, linkText, linkSize)) {
                        viewModel.onHomeAction(salutation.link?.action?.apiHomeAction)
                    }
                    // The "what's next" block is only drawn inside the salutation branch, and only
                    // when the view model currently has data for it.
                    val whatsNext = viewModel.whatsNext.collectAsState().value
                    if (whatsNext != null) {
                        // Plain actions are mapped with a null fallback. Only the recent-trip path
                        // below supplies a fallback link.
                        val onAction: (ApiAction) -> Unit = { action ->
                            viewModel.onAction(viewModel.actionMapper.map(action, null))
                        }
                        val whatsNextHeading = whatsNext.heading
                        // The next trip's card comes from the summary header, while the other
                        // trips come from otherTripItems. The two use separate click types so the
                        // view model can tell them apart.
                        val nextTripCard = whatsNext.nextTripItem.lobSummaryHeader.apiSlimCard
                        val nextTrip = NextTripItem(
                            SlimCardItem(HomeMappers.toSlimCardModel(nextTripCard, context), NextTripClick(nextTripCard, onAction))
                        )
                        val otherTrips = whatsNext.otherTripItems.map { item ->
                            SlimCardItem(HomeMappers.toSlimCardModel(item.apiSlimCard, context), OtherTripClick(item, onAction))
                        }
                        WhatsNext(WhatsNextModel(whatsNextHeading, nextTrip, otherTrips))
                    }
                }
            }
            2 -> {
                val shoppingButtons = container.apiShoppingButtons
                if (shoppingButtons != null) {
                    // Shopping button clicks pass the raw home action to the view model without
                    // going through actionMapper.
                    val onAction: (ApiHomeAction) -> Unit = { action ->
                        viewModel.onHomeAction(action)
                    }
                    val heading = shoppingButtons.heading
                    val buttons = shoppingButtons.buttons.map { button ->
                        ShoppingButtonItem(
                            HomeMappers.toButtonModel(
                                button.apiHomeSecondaryButton.uiSecondaryButton.apiSecondaryButton,
                                ButtonStyle.SECONDARY
                            ),
                            ShoppingButtonClick(onAction, button)
                        )
                    }
                    ShoppingButtons(ShoppingButtonsModel(heading, buttons))
                }
            }
            1 -> {
                val recentTrips = container.apiRecentTrips
                if (recentTrips != null) {
                    // Trip actions map both the primary action and the fallback link, and either
                    // may be null.
                    val onTripAction: (ApiTripAction) -> Unit = { action ->
                        val mapper = viewModel.actionMapper
                        viewModel.onAction(mapper.map(action.primary?.apiAction, action.fallback?.apiLinkAction))
                    }
                    val heading = recentTrips.heading
                    val tripCards = recentTrips.tripCards.map { card ->
                        SlimCardItem(
                            HomeMappers.toSlimCardModel(card.apiTripSlimCard.slimCard.apiSlimCard, context),
                            RecentTripClick(onTripAction, card)
                        )
                    }
                    // The "see all" style button is optional. When it is absent the model receives
                    // null instead of a button item.
                    val tripsButton = recentTrips.secondaryButton?.apiTripSecondaryButton
                    val buttonItem = if (tripsButton != null) {
                        ButtonItem(
                            HomeMappers.toButtonModel(tripsButton.button.apiSecondaryButton, ButtonStyle.SECONDARY),
                            RecentTripsButtonClick(onTripAction, tripsButton)
                        )
                    } else {
                        null
                    }
                    RecentTrips(RecentTripsModel(heading, tripCards, buttonItem))
                }
            }
            3 -> {
                val slimCard = container.apiHomeSlimCard
                if (slimCard != null) {
                    val homeAction = slimCard.action.apiHomeAction
                    // The card is shown only if its primary action's typename, or failing that its
                    // fallback's typename, matches one of the supported action type names. For
                    // example, if the primary is an unsupported type and there is no fallback, the
                    // fallback typename is null, no entry matches, and the card is hidden.
                    val primaryTypename = homeAction.primary.apiAction.__typename
                    // Only cards whose primary or fallback action is a supported type are shown
                    var isSupported = EnumIndex.entries(2).any { ActionTypeNames.typename(it) == primaryTypename }
                    if (!isSupported) {
                        val fallbackTypename = homeAction.fallback?.__typename
                        isSupported = EnumIndex.entries(2).any { ActionTypeNames.typename(it) == fallbackTypename }
                    }
                    if (isSupported) {
                        HomeSlimCard(HomeMappers.toSlimCardModel(slimCard.slimCard.apiSlimCard, context)) {
                            viewModel.onHomeAction(slimCard.action.apiHomeAction)
                        }
                    }
                }
            }
            4 -> {
                val emergencyBanner = container.apiEmergencyBanner
                if (emergencyBanner != null) {
                    val modifier = Modifier.fillMaxWidth()
                    val banner = emergencyBanner.banner.apiBanner
                    val heading = banner.heading
                    // The icon resource is resolved only when the banner supplies an icon.
                    // Otherwise the model gets null.
                    val iconRes = banner.icon?.apiIcon?.let { HomeMappers.iconResource(it, context) }
                    val message = banner.message
                    // Unlike the salutation link, MEDIUM here covers both the MEDIUM value and any
                    // other size.
                    val primaryLink = banner.primaryLink?.let { link ->
                        BannerLink(
                            link.apiStandardLink.text,
                            when (link.apiStandardLink.size) {
                                EGDSLinkSize.SMALL -> LinkSize.SMALL
                                EGDSLinkSize.LARGE -> LinkSize.LARGE
                                else -> LinkSize.MEDIUM
                            }
                        )
                    }
                    val secondaryLink = banner.secondaryLink?.let { link ->
                        BannerLink(
                            link.apiStandardLink.text,
                            when (link.apiStandardLink.size) {
                                EGDSLinkSize.SMALL -> LinkSize.SMALL
                                EGDSLinkSize.LARGE -> LinkSize.LARGE
                                else -> LinkSize.MEDIUM
                            }
                        )
                    }
                    val styleName = banner.style.name
                    // The banner style is matched by enum name. A server style with no matching
                    // BannerStyle name falls back to STANDARD.
                    val style = BannerStyle.values().firstOrNull { it.name == styleName } ?: BannerStyle.STANDARD
                    EmergencyBanner(
                        modifier,
                        BannerModel(heading, iconRes, message, false, primaryLink, secondaryLink, style),
                        { viewModel.onHomeAction(emergencyBanner.primaryAction?.apiHomeAction) },
                        { viewModel.onHomeAction(emergencyBanner.secondaryAction?.apiHomeAction) }
                    )
                }
            }
            5 -> {
                val emptyState = container.apiHomeEmptyState
                if (emptyState != null) {
                    val sectionHeading = emptyState.sectionHeading
                    val emptyStateCard = emptyState.emptyStateCard.egdsEmptyStateCard.apiEmptyStateCard
                    // The icon is resolved only when the graphic is an icon. Other graphic kinds
                    // leave the icon null.
                    val iconRes = emptyStateCard.graphic?.onIcon?.apiIcon?.let { HomeMappers.iconResource(it, context) }
                    EmptyState(EmptyStateModel(sectionHeading, EmptyStateCardModel(emptyStateCard.message, iconRes)))
                }
            }
            6 -> {
                val homeCard = container.apiHomeEGDSCard
                if (homeCard != null) {
                    // Both conditions must hold: the pattern typename matches a known pattern, and
                    // at least one content item has a supported typename. A card with an empty
                    // contents list is therefore never drawn.
                    val patternTypename = homeCard.egdsCard.apiEGDSCard.cardPattern.__typename
                    // The card is shown only for a known pattern with at least one supported content item
                    val isSupported = EnumIndex.entries(3).any { p_2.patternTypename(it) == patternTypename } &&
                        homeCard.egdsCard.apiEGDSCard.cardPattern.contents.any { content ->
                            val contentTypename = content.__typename
                            EnumIndex.entries(2).any { CardContentTypes.typename(it) == contentTypename }
                        }
                    if (isSupported) {
                        val modifier = Modifier.fillMaxWidth()
                        val card = homeCard.egdsCard.apiEGDSCard
                        val onAction: (ApiAction) -> Unit = { action ->
                            viewModel.onAction(viewModel.actionMapper.map(action, null))
                        }
                        // Background and border are looked up by raw value, and an unrecognised
                        // value falls back to entry 1 in both cases.
                        val background = EnumIndex.entries(4)
                            .firstOrNull { CardBackgrounds.rawValue(it) == card.cardBackground.rawValue } ?: 1
                        val border = EnumIndex.entries(5)
                            .firstOrNull { a0_2.borderRawValue(it) == card.cardBorder.rawValue } ?: 1
                        val cardTypename = card.cardPattern.__typename
                        val cardType = EnumIndex.entries(3).firstOrNull { p_2.patternTypename(it) == cardTypename } ?: 0
                        // Because isSupported already required a matching pattern, cardType is
                        // non-zero here, and the pattern case always comes from the patternCases
                        // table. Case 1 builds an image card, case 2 an icon card, and every other
                        // value a standard card.
                        val patternCase = if (cardType == 0) -1 else EgdsCardMapper.Cases.patternCases[EnumIndex.ordinal(cardType)]
                        val pattern: CardPattern = when (patternCase) {
                            1 -> {
                                val cardPattern = card.cardPattern
                                // An unmatched or missing layout style falls back to entry 5. Its
                                // entry in imageStyleCases then decides the ratio: 1 gives
                                // VERTICAL, and anything else gives DEFAULT.
                                val imageLayout = EnumIndex.entries(6).firstOrNull {
                                    ImageLayoutStyles.styleName(it) ==
                                        cardPattern.apiImageCardLayoutPattern?.layoutStyle?.name
                                } ?: 5
                                val imageRatio = when (EgdsCardMapper.Cases.imageStyleCases[EnumIndex.ordinal(imageLayout)]) {
                                    1 -> ImageRatio.VERTICAL
                                    else -> ImageRatio.DEFAULT
                                }
                                val image = cardPattern.apiImageCardLayoutPattern?.egdsImage?.apiImage
                                // Without an image the card shows a placeholder drawable with the
                                // DEFAULT ratio, ignoring the ratio computed above.
                                val imageModel = if (image != null) {
                                    HomeMappers.toImageModel(image, imageRatio, null)
                                } else {
                                    ImageModel(
                                        source = ImageSource.Resource(R.drawable.image__missing__fill),
                                        ratio = ImageRatio.DEFAULT
                                    )
                                }
                                val content = EgdsCardMapper.content(context, cardPattern.contents, onAction)
                                val overlays = cardPattern.apiImageCardLayoutPattern?.overlays
                                // The overlay slot is filled only when the layout pattern carries
                                // overlays. Otherwise it is null.
                                val overlay = if (overlays != null) {
                                    CardContent(content = { ImageOverlays(overlays, context) })
                                } else {
                                    null
                                }
                                ImageCardPattern(imageLayout, imageModel, overlay, content)
                            }
                            2 -> {
                                val cardPattern = card.cardPattern
                                val leadingIcon = cardPattern.apiIconCardLayoutPattern?.leadingIcon?.apiIcon
                                    ?.let { HomeMappers.iconResource(it, context) }
                                val trailingIcon = cardPattern.apiIconCardLayoutPattern?.trailingIcon?.apiIcon
                                    ?.let { HomeMappers.iconResource(it, context) }
                                val content = EgdsCardMapper.content(context, cardPattern.contents, onAction)
                                IconCardPattern(leadingIcon, trailingIcon, content)
                            }
                            else -> {
                                val cardPattern = card.cardPattern
                                StandardCardPattern(EgdsCardMapper.content(context, cardPattern.contents, onAction))
                            }
                        }
                        EgdsCard(CardModel(background, border, pattern = pattern), modifier)
                    }
                }
            }
            7 -> {
                val tripCarousel = container.apiTripCarousel
                if (tripCarousel != null) {
                    // Carousel items without trip card data are dropped. If none remain, the whole
                    // section, including its heading and button, is left out.
                    val tripCards = tripCarousel.carousel.apiEGDSStandardCarousel.items.mapNotNull { it.apiTripCard }
                    if (tripCards.isNotEmpty()) {
                        SectionHeading(tripCarousel.heading)
                        val modifier = Modifier.fillMaxWidth(1.0f)
                        // Each item lambda captures its index so TripCarouselCard can give every
                        // card its own test tag.
                        val carouselItems: List<@Composable LazyItemScope.() -> Unit> = tripCards.mapIndexed { index, card ->
                            { TripCarouselCard(index, card) }
                        }
                        TripCarousel(modifier, 1, carouselItems)
                        val button = tripCarousel.secondaryButton?.apiSecondaryButton
                        if (button != null) {
                            SecondaryButton(
                                HomeMappers.toButtonModel(button, ButtonStyle.SECONDARY),
                                {
                                    // The button may have no action. A null action is still passed
                                    // through actionMapper with a null fallback.
                                    val action = button.action?.apiAction
                                    viewModel.onAction(viewModel.actionMapper.map(action, null))
                                },
                                Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    @Composable
    private fun TripCarouselCard(index: Int, card: ApiTripCard) {
        val context = LocalContext.current
        TripCard(
            Modifier.fillMaxWidth(1.0f).testTag(gffb5c729.ufa5feb3f("10248") + index),
            h0_2.toTripCardModel(card, context),
            { viewModel.openTrip(card) }
        )
    }

    companion object
}
