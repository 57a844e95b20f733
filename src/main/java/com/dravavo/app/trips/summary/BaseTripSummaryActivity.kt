/*
 * Serves as the abstract base screen for trip summaries: it inflates the summary layout, pulls its
 * dependencies from the app component in attachDelegate, and acts as the view for three Moxy
 * presenters (trip actions, transit, unbooked items) that the generated binder injects. A user
 * action usually enters through handleTripAction, handleUnbookedItemClick, confirmUnbookedItem or
 * a transit listener, which either starts an RxJava request whose result goes back to a presenter
 * or calls a method on presenter.viewState that lands in one of the final overrides here to show a
 * dialog or start another activity. Dialog buttons send work back through the companion helpers
 * and tripActionPresenter.onDialogDismissed. Subclasses supply the analytics prefix and category,
 * and fill shareViews and travelerIndex, which sharing and event details read.
 */
package com.dravavo.app.trips.summary

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import carsummary.CarEventPresenter
import com.android.volley.VolleyError
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.car.checkout.CarGlobalCheckoutActivity
import com.dravavo.app.common.config.model.ConfigKey
import com.dravavo.app.common.confirmation.BookingConfirmationActivity
import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.entity.googlemaps.GoogleMapsPlace
import com.dravavo.app.entity.response.GoogleMapsNearbySearchResponse
import com.dravavo.app.errors.TripSummaryException
import com.dravavo.app.flight.checkout.FlightGlobalCheckoutActivity
import com.dravavo.app.helpcenter.assistme.AssistMeActivity
import com.dravavo.app.hotel.checkout.HotelGlobalCheckoutActivity
import com.dravavo.app.rail.results.RailGlobalCheckoutActivity
import com.dravavo.app.trips.details.TripEventDetailsActivity
import com.dravavo.app.trips.model.request.HotelConversationRequest
import com.dravavo.app.trips.model.response.GlobalAction
import com.dravavo.app.trips.model.response.event.TripEvent
import com.dravavo.app.trips.model.response.event.TripEventType
import com.dravavo.app.trips.model.response.event.flight.FlightEvent
import com.dravavo.app.trips.model.response.event.hotel.HotelEvent
import com.dravavo.app.trips.model.response.isSGP
import com.dravavo.app.trips.model.response.tripaction.ShareTripAction
import com.dravavo.app.trips.summary.action.HotelConversationActivity
import com.dravavo.app.trips.summary.action.TripActionActivity
import com.dravavo.app.trips.summary.action.TripActionPresenter
import com.dravavo.app.trips.summary.action.viewmodel.TripActionViewModel
import com.dravavo.app.trips.summary.unbooked.UnbookedItemNACheckoutActivity
import com.dravavo.app.trips.summary.unbooked.UnbookedItemPresenter
import com.dravavo.app.trips.transit.TransitLocationPickerActivity
import com.dravavo.app.trips.transit.TransitOptionsActivity
import com.dravavo.app.trips.transit.TransitOptionsWidget
import databinding.ActivityTripSummaryBinding
import dates.DateUtils
import di.ActivityComponent
import di.ActivityComponentImpl
import di.AppComponentImpl
import errors.ErrorMessages
import flags.ErrorType
import flags.Feature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import managers.ConfigManager
import managers.SessionManager
import managers.TripTracker
import moxy.presenter.InjectPresenter
import navigation.MessageDialog
import org.joda.time.DateTime
import requests.RequestManager
import strings.encoded.EncodedStrings
import tripactions.TripActionDialog
import tripactions.TripActionType
import tripactions.TripSummaryView
import tripsummary.TransitView
import tripsummary.TripSummaryDelegate
import unbookeditems.ItemHolder
import unbookeditems.UnbookedItemView
import unbookeditems.UnbookedItemViewHolder
import urls.UrlUtils
import users.UserInfoStore
import utils.BrowserUtils
import utils.IntentExtras
import utils.LinkText
import utils.RxUtils
import utils.ShareLauncher
import utils.UrlBuilder
import utils.ViewUtils
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

abstract class BaseTripSummaryActivity : BaseNavigationActivity(), RequestManager.Listener,
    UnbookedItemViewHolder.Listener, TransitView, TripSummaryView, UnbookedItemView,
    TripActionDialog.TripActionListener {

    /**
     * Read back from the saved bundle in onCreate and written out again in onSaveInstanceState;
     * within this class it is only assigned from the saved bundle.
     */
    var wasRestored: Boolean = false

    /**
     * Assigned in onCreate; the transit label and widget methods read binding.transitContainer, so
     * they throw UninitializedPropertyAccessException if called before onCreate.
     */
    lateinit var binding: ActivityTripSummaryBinding

    /**
     * Set by TripActionPresenterBinder.bind in the generated binder; reading any of these
     * presenter properties before binding throws.
     */
    @InjectPresenter
    lateinit var tripActionPresenter: TripActionPresenter

    @InjectPresenter
    lateinit var tripSummaryTransitPresenter: TripSummaryTransitPresenter

    @InjectPresenter
    lateinit var unbookedItemPresenter: UnbookedItemPresenter

    /**
     * Filled in attachDelegate and cleared with argument 5 in onDestroy before the superclass
     * tears down.
     */
    lateinit var sessionManager: SessionManager

    /**
     * Created in onCreate; this activity is its Listener, receiving the nearby search callbacks
     * below.
     */
    lateinit var requestManager: RequestManager

    lateinit var summaryDelegate: TripSummaryDelegate

    /**
     * Traveler whose trip data is shown, -1 until known
     */
    var travelerIndex = -1

    /**
     * Maps event app ids to [View]s that can be shared
     */
    val shareViews = HashMap<String, View>()

    /**
     * Prepended to every name passed to trackEvent and trackAction, e.g. prefix "Summary." and
     * event "Share" are sent as "Summary.Share".
     */
    abstract val analyticsPrefix: String

    /**
     * Passed unchanged as the category of every trackEvent, trackAction and trackError call made
     * through this class.
     */
    abstract val analyticsCategory: String

    /**
     * The cast means only an ActivityComponentImpl is accepted; any other ActivityComponent throws
     * ClassCastException. Each provider is asked once, and configManager is additionally cast to
     * ConfigManager, so a provider returning another type also throws here.
     */
    override fun attachDelegate(component: ActivityComponent) {
        val appComponent = (component as ActivityComponentImpl).appComponent
        analyticsTracker = appComponent.analyticsTrackerProvider.get()
        navigationState = appComponent.navigationStateProvider.get()
        connectionState = appComponent.connectionStateProvider.get()
        networkMonitor = appComponent.networkMonitorProvider.get()
        appPreferences = appComponent.appPreferencesProvider.get()
        authManager = appComponent.authManagerProvider.get()
        errorHandler = appComponent.errorHandlerProvider.get()
        notificationHelper = appComponent.notificationHelperProvider.get()
        localeManager = appComponent.localeManagerProvider.get()
        languageSettings = appComponent.languageSettingsProvider.get()
        configManager = appComponent.configManagerProvider.get() as ConfigManager
        deepLinkHandler = appComponent.deepLinkHandlerProvider.get()
        permissionHelper = appComponent.permissionHelperProvider.get()
        accountManager = appComponent.authManagerProvider.get()
        tripsRepository = appComponent.tripsRepositoryProvider.get()
        featureFlags = appComponent.featureFlagsProvider.get()
        dialogFactory = AppComponentImpl.createDialogFactory(appComponent)
        imageLoader = appComponent.imageLoaderProvider.get()
        clock = appComponent.clockProvider.get()
        crashReporter = appComponent.crashReporterProvider.get()
        appComponent.userPreferencesProvider.get()
        sessionManager = appComponent.sessionManagerProvider.get()
    }

    /**
     * Fixed at 1 and final, so every summary subclass reports the same navigation item.
     */
    final override fun getNavigationItemId(): Int {
        return 1
    }

    /**
     * Only the action whose ordinal is 26 is handled here, so reordering MessageDialog.Action
     * changes which action this matches. That action is tracked as a bundle string plus a suffix;
     * with a null bundle or missing key Kotlin's String?.plus turns the null into the text "null".
     * All other actions go to the superclass.
     */
    final override fun onDrawerAction(action: MessageDialog.Action, bundle: Bundle?) {
        if (action.ordinal != 26) {
            super.onDrawerAction(action, bundle)
        } else {
            trackEvent(bundle?.getString(EncodedStrings.decode("45541")) + EncodedStrings.decode("45542"))
        }
    }

    // region Lifecycle callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated by resource id without a parent and then bound, so binding.root
        // becomes the whole content view.
        binding = ActivityTripSummaryBinding.bind(layoutInflater.inflate(2131624015, null, false))
        setContentView(binding.root)
        // On a fresh start there is no bundle and wasRestored stays false.
        if (savedInstanceState != null) {
            wasRestored = savedInstanceState.getBoolean(EncodedStrings.decode("45637"), false)
        }
        // Both objects are created after setContentView, so their constructors can already reach
        // the inflated views through this activity.
        requestManager = createRequestManager()
        summaryDelegate = TripSummaryDelegate(this)
    }

    override fun onDestroy() {
        // Session data is cleared before the superclass runs its own destruction.
        sessionManager.clear(5)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EncodedStrings.decode("45638"), wasRestored)
    }

    // endregion

    fun retryTripAction(event: TripEvent, tripActionText: String) {
        // Only records analytics: the event's item type, a separator and the action text are
        // joined into one tracked event; nothing is re-run here.
        trackEvent(event.itemType + EncodedStrings.decode("45670") + tripActionText)
    }

    /**
     * Track an event
     *
     * @param event An identifier assigned to the event
     */
    fun trackEvent(event: String) {
        // Category goes as is; the prefix is glued directly to the event name without a separator.
        analyticsTracker.trackEvent(analyticsCategory, "$analyticsPrefix$event")
    }

    fun trackAction(action: String) {
        analyticsTracker.trackAction(analyticsCategory, "$analyticsPrefix$action")
    }

    // region TripActionView
    /**
     * Handles actions
     */
    final override fun handleTripAction(actionType: TripActionType, event: TripEvent) {
        // Each branch either acts through tripActionPresenter directly, starts a request whose
        // callbacks go to the presenter, or calls presenter.viewState, which ends in one of this
        // activity's view methods. Types without a branch are ignored.
        when (actionType) {
            // Only flight events are handled; every other event type just logs a warning. For
            // flights the check-in dialog is opened first and the missing-reference report is
            // built afterwards.
            TripActionType.ADD_TO_CALENDAR -> {
                retryTripAction(event, EncodedStrings.decode("45619"))
                val presenter = tripActionPresenter
                if (event is FlightEvent) {
                    val currentSegment = event.currentSegment
                    val code = currentSegment.marketingCarrier.code
                    val checkInLink = event.checkInLink
                    // The traveler comes from the presenter's tripIndex, not from this activity's
                    // travelerIndex.
                    val travelerId = presenter.tripIndex
                    val vendorReference = event.getVendorReference(travelerId)
                    val fulfillmentNumber = currentSegment.getFulfillmentNumber(travelerId)
                    val traveler = event.getTraveler(travelerId)
                    // If the event has no traveler for that index, both names fall back to the
                    // same default string.
                    val firstName = traveler?.firstName ?: EncodedStrings.decode("45579")
                    val lastName = traveler?.lastName ?: EncodedStrings.decode("45579")
                    // The !! on checkInLink and code means a flight without a check-in link or
                    // carrier code throws NullPointerException here, before any report is filed.
                    presenter.viewState.openShareDialog(checkInLink!!, vendorReference, code!!, firstName, lastName)
                    // Report which check-in references are missing
                    val missingReferences =
                        (if (vendorReference != null && !vendorReference.isBlank()) EncodedStrings.decode("45579")
                        else EncodedStrings.decode("45620")) +
                            (if (fulfillmentNumber == null || fulfillmentNumber.isBlank()) EncodedStrings.decode("45621")
                            else EncodedStrings.decode("45579"))
                    // Each half of missingReferences is chosen by whether the vendor reference is
                    // blank and whether the fulfillment number is blank; an exception report is
                    // filed only when the joined text is non-empty.
                    if (missingReferences.isNotEmpty()) {
                        AppLog.report(TripSummaryException(code + EncodedStrings.decode("45622") + missingReferences))
                    }
                } else {
                    AppLog.warn(EncodedStrings.decode("45623"))
                }
            }
            // Flights and rail map to CHANGE, hotels to HOTEL_CHANGE; any other type gets a dialog
            // whose link is a fixed prefix plus the first group id, or the default text when
            // groupIds is null or empty. The tracker call below runs after whichever branch was
            // taken.
            TripActionType.MANAGE_BOOKING -> {
                retryTripAction(event, EncodedStrings.decode("45616"))
                val presenter = tripActionPresenter
                when (event.type) {
                    TripEventType.FLIGHT, TripEventType.RAIL -> presenter.handleAction(GlobalAction.CHANGE, event)
                    TripEventType.HOTEL -> presenter.handleAction(GlobalAction.HOTEL_CHANGE, event)
                    else -> {
                        presenter.viewState.showActionDialog(
                            event,
                            2132018512,
                            2132018511,
                            EncodedStrings.decode("45617"),
                            EncodedStrings.decode("45576") + (event.groupIds?.firstOrNull() ?: EncodedStrings.decode("45579"))
                        )
                    }
                }
                presenter.tracker.trackEvent(
                    EncodedStrings.decode("45581"),
                    TripTracker.buildLabel(event.type, EncodedStrings.decode("45618"))
                )
            }
            // The item id is forced non-null, so a null itemId throws; an empty one skips the
            // request and shows the single-message edit dialog instead.
            TripActionType.SEND_RECEIPT -> {
                retryTripAction(event, EncodedStrings.decode("45612"))
                val presenter = tripActionPresenter
                val locale = languageSettings.languageCode()
                val itemId = event.itemId!!
                if (itemId.isNotEmpty()) {
                    // The receipt is fetched on the IO scheduler and delivered on the main thread;
                    // doFinally calls onRequestFinished after success, error or disposal, matching
                    // the onRequestStarted from doOnSubscribe. Adding it to compositeDisposable
                    // lets the presenter cancel it.
                    presenter.compositeDisposable.add(
                        RxUtils.toSingle(presenter.receiptService.getTripItemReceipt(itemId, locale))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { presenter.onRequestStarted() }
                            .doFinally { presenter.onRequestFinished() }
                            .subscribe(
                                { presenter.onReceiptLoaded(event, it) },
                                { presenter.onReceiptFailed(event, it) }
                            )
                    )
                } else {
                    AppLog.debug(EncodedStrings.decode("45614"))
                    presenter.viewState.showEditDialogFromList(event.itemType)
                }
            }
            // Unlike most branches this one does not call retryTripAction, and nothing at all
            // happens when the event has no voucher link.
            TripActionType.RETRIEVE_VOUCHER -> {
                val presenter = tripActionPresenter
                val voucherLink = TripActionPresenter.findGlobalActionLink(GlobalAction.VOUCHER, event)
                if (voucherLink != null) {
                    presenter.viewState.showAlert(voucherLink.url)
                    presenter.tracker.trackAction(EncodedStrings.decode("45581"), EncodedStrings.decode("45611"))
                }
            }
            TripActionType.REMOVE_FROM_ITINERARY -> {
                retryTripAction(event, EncodedStrings.decode("45610"))
                tripActionPresenter.handleRemove(event)
            }
            // A cancel link that passes isSGP opens inside TripActionActivity with the config base
            // url prepended; anything else shows the cancel dialog in an external-link flow.
            TripActionType.CANCEL -> {
                val presenter = tripActionPresenter
                val cancelLink = TripActionPresenter.findGlobalActionLink(GlobalAction.CANCEL, event)
                if (cancelLink != null && cancelLink.isSGP()) {
                    presenter.tracker.trackEvent(
                        EncodedStrings.decode("45581"),
                        EncodedStrings.decode("45578") + event.type.lineOfBusiness + EncodedStrings.decode("45606")
                    )
                    presenter.viewState.openTripAction(presenter.configManager.baseUrl() + cancelLink.url)
                } else {
                    presenter.tracker.trackEvent(
                        EncodedStrings.decode("45581"),
                        EncodedStrings.decode("45578") + event.type.lineOfBusiness + EncodedStrings.decode("45608")
                    )
                    // Falls back to the prefix-plus-first-group-id link when there is no cancel
                    // link or its url is null or empty; e.g. cancelLink null makes cancelLink?.url
                    // null, so isNullOrEmpty is true.
                    val cancelUrl = if (cancelLink?.url.isNullOrEmpty()) {
                        EncodedStrings.decode("45576") + (event.groupIds?.firstOrNull() ?: EncodedStrings.decode("45579"))
                    } else {
                        // Reached only with a non-null link whose url is non-empty, so toString
                        // just returns that url.
                        cancelLink?.url.toString()
                    }
                    presenter.viewState.showActionDialog(event, 2132018412, 2132018510, EncodedStrings.decode("45609"), cancelUrl)
                }
            }
            TripActionType.MODIFY_PRICE_ANALYTICS -> {
                val presenter = tripActionPresenter
                presenter.tracker.trackEvent(
                    EncodedStrings.decode("45581"),
                    EncodedStrings.decode("45578") + event.type.lineOfBusiness + EncodedStrings.decode("45595")
                )

                // True only when DateUtils.daysBetween counts more than 3 days from now to the
                // start date, e.g. 4 gives true and exactly 3 gives false.
                val modifyPriceEnabled = DateUtils.daysBetween(DateTime.now(), event.startDate) > 3
                val authResponse = presenter.userManager.authResponse()
                val remoteConfig = presenter.remoteConfigRepository
                val configKey = ConfigKey.TRIPS_CANCEL_MODAL_CONTENT.configKey
                // Three request parameters: the modify-price flag, the session country code and
                // the last piece of the locale tag after splitting on a separator; each has its
                // own fallback when the value is missing or the locale tag is null.
                val params = mapOf(
                    EncodedStrings.decode("45597") to
                        (if (modifyPriceEnabled) EncodedStrings.decode("45596") else EncodedStrings.decode("45579")),
                    EncodedStrings.decode("45600") to
                        (presenter.sessionStore.countryCode() ?: EncodedStrings.decode("45599")),
                    EncodedStrings.decode("45603") to
                        (presenter.sessionStore.localeTag?.split(EncodedStrings.decode("45601"))?.lastOrNull()
                            ?: EncodedStrings.decode("45602"))
                )

                // The remote config response is reduced to its value before reaching
                // onCancelModalLoaded; threading and request start and finish hooks follow the
                // same pattern as the receipt request.
                presenter.compositeDisposable.add(
                    RxUtils.toSingle(
                        remoteConfig.service.getSingleRemoteConfigValue(
                            configKey,
                            authResponse.productId,
                            authResponse.companyId,
                            authResponse.activeProfileId,
                            params
                        )
                    )
                        .map { it.value }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { presenter.onRequestStarted() }
                        .doFinally { presenter.onRequestFinished() }
                        .subscribe(
                            { presenter.onCancelModalLoaded(event, it) },
                            { presenter.onCancelModalFailed(it) }
                        )
                )
            }
            TripActionType.PRICE_CHANGE -> {
                retryTripAction(event, EncodedStrings.decode("45594"))
                val presenter = tripActionPresenter
                // Sharing goes through the view state with the presenter's tripIndex as the
                // traveler id.
                presenter.viewState.shareTripEvent(event, presenter.tripIndex)
            }
            TripActionType.CONVERSATION -> {
                retryTripAction(event, EncodedStrings.decode("45582"))
                val presenter = tripActionPresenter
                // The unchecked cast throws ClassCastException if a non-hotel event reaches this
                // branch.
                val hotelEvent = event as HotelEvent
                // Events flagged isSMP use the vendor's conversation url directly and never touch
                // the cache or the network; a missing url is reported and shown as the generic
                // error.
                if (hotelEvent.isSMP) {
                    val conversationUrl = hotelEvent.hotelInfo?.vendor?.conversation?.url
                    if (conversationUrl != null) {
                        presenter.viewState.openHotelConversation(conversationUrl)
                    } else {
                        AppLog.report(TripSummaryException(EncodedStrings.decode("45584") + hotelEvent.hotelId))
                        presenter.viewState.reportError(null)
                    }
                    return
                }
                val travelerId = presenter.userManager.currentUserId()
                // parseInt throws NumberFormatException for a non-numeric hotel id, and the GDS
                // reference is forced non-null, so either failure ends the action with an
                // exception.
                val hotelId = Integer.parseInt(hotelEvent.hotelId)
                val gdsReference = hotelEvent.getGDSReference(travelerId)!!
                // The reference must contain the marker substring; otherwise the hotel id and
                // reference are reported and the action stops with the generic error.
                if (!gdsReference.contains(EncodedStrings.decode("45586"))) {
                    val message = EncodedStrings.decode("45587") + hotelId + EncodedStrings.decode("45588") + gdsReference
                    AppLog.report(TripSummaryException(message))
                    presenter.viewState.reportError(null)
                    return
                }
                // The cache key is the reference with every occurrence of the marker replaced; the
                // same key is later passed to onConversationLoaded.
                val cachedGdsReference = gdsReference.replace(EncodedStrings.decode("45586"), EncodedStrings.decode("45579"))

                // A cached non-empty url opens the conversation and returns. A missing or empty
                // entry, or any exception while reading, falls through to the network request;
                // only interrupted, execution and timeout exceptions are logged.
                if (presenter.hotelCache.keys.contains(cachedGdsReference)) {
                    try {
                        val url: String? = presenter.hotelCache.read(String::class.java, cachedGdsReference)
                        if (!url.isNullOrEmpty()) {
                            presenter.viewState.openHotelConversation(url)
                            return
                        }
                    } catch (e: Exception) {
                        if (e is InterruptedException || e is ExecutionException || e is TimeoutException) {
                            AppLog.error(e, EncodedStrings.decode("45590"))
                        }
                    }
                }

                // Cached conversation id not found, make API call to get hotel conversation
                val firstName = UserInfoStore.safeName(presenter.userStore.userInfo(travelerId)?.firstName)
                val lastName = UserInfoStore.safeName(presenter.userStore.userInfo(travelerId)?.lastName)
                // The display name joins the sanitized first and last names with a separator.
                val travelerName = firstName + EncodedStrings.decode("45592") + lastName
                val userId = presenter.userStore.userKey(travelerId)
                val bookingId = hotelEvent.getBookingReference(travelerId)
                val checkinDate = hotelEvent.checkInDate?.toString() ?: EncodedStrings.decode("45579")
                val checkoutDate = hotelEvent.checkOutDate?.toString() ?: EncodedStrings.decode("45579")

                // The booking reference is forced non-null, so an event without one throws before
                // any request is made; missing check-in or check-out dates become the default
                // text.
                val hotelConversationRequest = HotelConversationRequest(
                    travelerName,
                    userId,
                    cachedGdsReference,
                    bookingId!!,
                    checkinDate,
                    checkoutDate,
                    hotelId
                )

                // Success receives the cache key along with the response; failure goes to
                // onConversationFailed. Threading matches the other requests.
                presenter.compositeDisposable.add(
                    RxUtils.toSingle(presenter.hotelConversationService.getConversation(hotelConversationRequest))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { presenter.onRequestStarted() }
                        .doFinally { presenter.onRequestFinished() }
                        .subscribe(
                            { presenter.onConversationLoaded(cachedGdsReference, it) },
                            { presenter.onConversationFailed(it) }
                        )
                )
            }
            else -> {}
        }
    }

    /**
     * Opens the airline check-in page
     *
     * @param checkInLink      airline check-in url
     * @param vendorReference  vendor booking reference, can be null
     * @param airlineCode      marketing carrier code
     * @param firstName        traveler first name
     * @param lastName         traveler last name
     */
    final override fun openShareDialog(checkInLink: String, vendorReference: String?, airlineCode: String, firstName: String, lastName: String) {
        BrowserUtils.openCheckIn(this, checkInLink, vendorReference, airlineCode, firstName, lastName)
    }

    /**
     * Displays a web dialog using specified url
     * @param url  the url string
     */
    final override fun openUrl(url: String) {
        BrowserUtils.openInWebView(this, url)
    }

    /** Displays the voucher dialog */
    final override fun showAlert(voucherUrl: String) {
        // The positive button opens the voucher url in the external browser; cancelling only
        // dismisses.
        AlertDialog.Builder(this, 2132083122)
            .setTitle(getString(2132018448))
            .setMessage(getString(2132017972))
            .setPositiveButton(2132017499) { _, _ -> openExternalLink(voucherUrl) }
            .setOnCancelListener { it.dismiss() }
            .show()
    }

    /** Displays a network error message */
    final override fun reportError(errorMessage: String?) {
        // The user always sees the same generic string; the errorMessage argument, which may be
        // null, only reaches the analytics tag through ErrorMessages.withDetail.
        val errorMessageString = getString(2132017548)

        showSnackbarMessage(errorMessageString)

        val tag = ErrorMessages.withDetail(errorMessageString, errorMessage)
        analyticsTracker.trackError(ErrorType.SERVICE, analyticsCategory, tag)
    }

    /** Create an AlertDialog to ask if the user wishes to remove a canceled event from their itinerary */
    final override fun showCancelConfirmation(event: TripEvent) {
        // Confirming removes the event via the companion helper; declining notifies the presenter
        // with the event's item type.
        AlertDialog.Builder(this, 2132083122)
            .setTitle(getString(2132017471))
            .setMessage(getString(2132017470))
            .setPositiveButton(2132017469) { _, _ -> removeFromItinerary(this, event) }
            .setNegativeButton(2132017501) { _, _ -> tripActionPresenter.onDialogDismissed(event.itemType) }
            .show()
    }

    /**
     * Display a dialog for the given trip action
     */
    final override fun showTripActionDialog(tripAction: TripActionViewModel) {
        // The view model travels in the fragment arguments under an encoded key, so the dialog can
        // rebuild it from its arguments.
        TripActionDialog().apply {
            arguments = Bundle().apply {
                IntentExtras.putBundleArg(this, EncodedStrings.decode("45558"), tripAction)
            }
            show(supportFragmentManager, tag)
        }
    }

    /**
     * Tracks the request, then goes through the presenter's view state, which calls
     * showTripActionDialog on this view.
     */
    final override fun requestTripAction(tripAction: TripActionViewModel) {
        retryTripAction(tripAction.tripEvent, EncodedStrings.decode("45629"))
        tripActionPresenter.viewState.showTripActionDialog(tripAction)
    }

    /**
     * Displays a dialog whose message contains links
     * @param dialogMessage  link message text
     * @param confirmationNumber booking reference number
     */
    final override fun showLinkDialog(dialogMessage: String, confirmationNumber: String, event: TripEvent) {
        // Links inside the message open in the in-app web view. The movement method is set after
        // show because the dialog's message TextView exists only once the dialog is shown; the
        // safe call skips it if not found.
        AlertDialog.Builder(this, 2132083122)
            .setTitle(2132017261)
            .setMessage(LinkText.linkify(dialogMessage) { url -> openUrl(url) })
            .setPositiveButton(2132017262) { _, _ -> openBookingConfirmation(event) }
            .show()
            .findViewById<TextView>(android.R.id.message)
            ?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Create an AlertDialog to display eTicket confirmation dialog message
     * @param eTicketNumber link message text
     */
    final override fun showConfirmationLinks(event: TripEvent, eTicketNumber: String) {
        // Same pattern as showLinkDialog, but links open in the external browser and the positive
        // button opens the event details screen.
        AlertDialog.Builder(this, 2132083122)
            .setTitle(2132017261)
            .setMessage(LinkText.linkify(eTicketNumber) { url -> openExternalLink(url) })
            .setPositiveButton(2132017340) { _, _ -> openTripEventDetails(event) }
            .show()
            .findViewById<TextView>(android.R.id.message)
            ?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Create an AlertDialog to display action item confirmation dialog message
     * @param tripActionText tracking label of the action
     * @param dialogMessage string message
     * @param dialogConfirm url opened on confirmation
     */
    final override fun showConfirmDialog(tripActionText: String, dialogMessage: String, dialogConfirm: String) {
        // The tracked name is the action text plus a suffix; the message is the given text, a
        // separator and a fixed string. Confirming opens dialogConfirm externally, and cancelling
        // notifies the presenter.
        trackAction(tripActionText + EncodedStrings.decode("45555"))
        AlertDialog.Builder(this, 2132083122)
            .setTitle(getString(2132018036))
            .setMessage(dialogMessage + EncodedStrings.decode("45556") + getString(2132018035))
            .setPositiveButton(2132017499) { _, _ -> openExternalLink(dialogConfirm) }
            .setOnCancelListener { tripActionPresenter.onDialogDismissed(tripActionText) }
            .show()
    }

    /**
     * Creates an AlertDialog to confirm removing an event from the itinerary
     */
    final override fun showRemoveConfirmation(event: TripEvent) {
        trackAction(event.itemType + EncodedStrings.decode("45540"))
        // The only button is the negative one, and it performs the removal; cancelling notifies
        // the presenter instead.
        AlertDialog.Builder(this, 2132083122)
            .setTitle(getString(2132018514))
            .setMessage(getString(2132018513))
            .setNegativeButton(2132017506) { _, _ -> removeFromItinerary(this, event) }
            .setOnCancelListener { tripActionPresenter.onDialogDismissed(event.itemType) }
            .show()
    }

    /**
     * Looks for the first DELETE link, matched case-insensitively. A link whose url does not start
     * with a certain prefix leads to the delete error dialog, and anything else, including no
     * link, to the notice dialog. One click is tracked in either case, with a label that tells the
     * two paths apart.
     */
    fun deleteUnbookedItem(event: TripEvent) {
        trackEvent(EncodedStrings.decode("45639"))
        val presenter = unbookedItemPresenter
        val deleteLink = event.globalActionLinks.firstOrNull {
            it.action.equals(GlobalAction.DELETE.actionName, true)
        }
        val label: String
        if (deleteLink != null && !deleteLink.url.startsWith(EncodedStrings.decode("45641"))) {
            val trip = presenter.tripRepository.tripStore.findTrip(null, event.itemId, null)
            // Title depends on whether the trip holds other events
            val titleRes = if (trip != null && trip.tripEventList.size != 1) 2132018520 else 2132018522
            presenter.viewState.showDeleteErrorDialog(titleRes, deleteLink.url)
            label = EncodedStrings.decode("45642")
        } else {
            presenter.viewState.showNoticeDialog(event)
            label = EncodedStrings.decode("45644")
        }
        presenter.tracker.trackClick(label, null)
    }

    /**
     * dialogMessage carries the delete link's url, not display text; the positive button hands it
     * to openUnbookedItemLink, which joins it with the base url.
     */
    final override fun showDeleteErrorDialog(dialogTitle: Int, dialogMessage: String) {
        val title = getString(dialogTitle)
        AlertDialog.Builder(this, 2132083122)
            .setTitle(title)
            .setMessage(getString(2132018519))
            .setPositiveButton(2132018518) { _, _ -> openUnbookedItemLink(this, dialogMessage) }
            .setNegativeButton(2132018521) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Create and AlertDialog for notice message
     */
    final override fun showNoticeDialog(event: TripEvent) {
        // The positive button removes the event; the negative button has no listener, so it only
        // closes the dialog.
        val builder = AlertDialog.Builder(this, 2132083122)
        val message = getString(2132018041)
        builder.setMessage(message)
            .setPositiveButton(2132017499) { _, _ -> removeFromItinerary(this, event) }
            .setNegativeButton(2132017497, null)
        builder.show()
    }

    /**
     * Create and AlertDialog for when we are removing an event (eg. Flight,Hotel) from the itinerary
     */
    final override fun showRemoveEventDialog(event: TripEvent) {
        // Confirming calls deleteUnbookedItem, which itself may show a further dialog; declining
        // and cancelling both notify the presenter.
        trackAction(event.itemType + EncodedStrings.decode("45557"))
        AlertDialog.Builder(this, 2132083122)
            .setTitle(getString(2132018509))
            .setMessage(getString(2132018508))
            .setPositiveButton(2132017499) { _, _ -> deleteUnbookedItem(event) }
            .setNegativeButton(2132017497) { _, _ -> tripActionPresenter.onDialogDismissed(event.itemType) }
            .setOnCancelListener { tripActionPresenter.onDialogDismissed(event.itemType) }
            .show()
    }

    /**
     * Create and AlertDialog for when we are removing an event (eg. Flight,Hotel) from the Trip (all segments)
     */
    final override fun showRemoveEventDialogFromTrip(event: TripEvent) {
        // Trip-wide variant with no negative button; only cancelling notifies the presenter.
        trackAction(event.itemType + EncodedStrings.decode("45624"))
        AlertDialog.Builder(this, 2132083122)
            .setTitle(getString(2132018516))
            .setMessage(getString(2132018517))
            .setPositiveButton(2132017499) { _, _ -> deleteUnbookedItem(event) }
            .setOnCancelListener { tripActionPresenter.onDialogDismissed(event.itemType) }
            .show()
    }

    /**
     * Create and AlertDialog to ask for confirmation of an unbooked item
     */
    final override fun showCancelEventDialog(event: TripEvent) {
        trackAction(event.itemType + EncodedStrings.decode("45630"))
        // Here the positive button only reports a dismissal, while deletion sits on the negative
        // button.
        AlertDialog.Builder(this, 2132083122)
            .setTitle(getString(2132018516))
            .setMessage(getString(2132018515))
            .setPositiveButton(2132018418) { _, _ -> tripActionPresenter.onDialogDismissed(event.itemType) }
            .setNegativeButton(2132017497) { _, _ -> deleteUnbookedItem(event) }
            .setOnCancelListener { tripActionPresenter.onDialogDismissed(event.itemType) }
            .show()
    }

    /**
     * Create an AlertDialog explaining that the booking must be modified
     */
    final override fun showEditDialog(tripActionText: String, dialogMessage: String) {
        trackAction(tripActionText + EncodedStrings.decode("45559"))
        // Only a negative button is offered; it and cancelling both end in
        // tripActionPresenter.onDialogDismissed through the companion helpers.
        AlertDialog.Builder(this, 2132083122)
            .setTitle(getString(2132018037))
            .setMessage(dialogMessage)
            .setNegativeButton(2132017506) { _, _ -> dismissEditDialog(this, tripActionText) }
            .setOnCancelListener { cancelEditDialog(this, tripActionText) }
            .show()
    }

    /**
     * Create an AlertDialog with a single message for the given item type
     */
    final override fun showEditDialogFromList(type: String) {
        trackAction(type + EncodedStrings.decode("45663"))
        // No title is set; both the button and cancelling report the dismissal with the item type.
        AlertDialog.Builder(this, 2132083122)
            .setMessage(getString(2132018040))
            .setNegativeButton(2132017506) { _, _ -> tripActionPresenter.onDialogDismissed(type) }
            .setOnCancelListener { tripActionPresenter.onDialogDismissed(type) }
            .show()
    }

    /**
     * Create an AlertDialog asking to continue to an external page
     */
    final override fun showRedirectDialog(tripActionText: String, url: String) {
        trackAction(tripActionText + EncodedStrings.decode("45636"))
        // Confirming leaves the app for the url in the external browser; cancelling reports the
        // dismissal.
        AlertDialog.Builder(this, 2132083122)
            .setTitle(getString(2132018039))
            .setMessage(getString(2132018038))
            .setPositiveButton(2132017499) { _, _ -> openExternalLink(url) }
            .setOnCancelListener { tripActionPresenter.onDialogDismissed(tripActionText) }
            .show()
    }

    /**
     * Create an AlertDialog to display modal dialog message
     */
    final override fun showActionDialog(event: TripEvent, title: Int, body: Int, dialogConfirm: String, dialogMessage: String) {
        // title and body are string resource ids. dialogConfirm is both the tracking label and the
        // dismissal key, and dialogMessage is the url opened. Tracking happens only when the
        // positive button is pressed.
        AlertDialog.Builder(this, 2132083122)
            .setTitle(getString(title))
            .setMessage(getString(body))
            .setPositiveButton(2132017499) { _, _ ->
                retryTripAction(event, dialogConfirm)
                openExternalLink(dialogMessage)
            }
            .setOnCancelListener { tripActionPresenter.onDialogDismissed(dialogConfirm) }
            .show()
    }

    final override fun shareTripEvent(event: TripEvent, travelerId: Int) {
        // Flights go to the details screen with the event, a true flag and the given traveler id.
        // Other types need a view registered in shareViews under their appId, and share with
        // travelerIndex rather than travelerId; without a registered view only a debug line is
        // logged.
        if (TripEventType.FLIGHT == event.type) {
            val intent = Intent(this, TripEventDetailsActivity::class.java)
            IntentExtras.putIntentExtra(intent, EncodedStrings.decode("45563"), event)
            intent.putExtra(EncodedStrings.decode("45564"), true)
            intent.putExtra(EncodedStrings.decode("45565"), travelerId)
            startActivity(intent)
        } else {
            val view = shareViews[event.appId]
            if (view != null) {
                ShareLauncher.launch(this, ShareTripAction.buildIntentFromView(this, event, travelerIndex, view))
            } else {
                AppLog.debug(EncodedStrings.decode("45566"))
            }
        }
    }

    // endregion

    final override fun openHotelConversation(conversationUrl: String) {
        // Every checkout and trip action screen below starts with the same request code 200, so
        // results cannot be told apart by request code alone.
        val intent = Intent(this, HotelConversationActivity::class.java)
        intent.putExtra(EncodedStrings.decode("45627"), conversationUrl)
        intent.putExtra(EncodedStrings.decode("45628"), false)
        startActivityForResult(intent, 200)
    }

    final override fun openRailCheckout(railTripId: String) {
        val intent = Intent(this, RailGlobalCheckoutActivity::class.java)
        intent.putExtra(EncodedStrings.decode("45546"), railTripId)
        intent.putExtra(EncodedStrings.decode("45547"), false)
        startActivityForResult(intent, 200)
    }

    final override fun openFlightCheckout(tpid: String) {
        val intent = Intent(this, FlightGlobalCheckoutActivity::class.java)
        intent.putExtra(EncodedStrings.decode("45549"), tpid)
        intent.putExtra(EncodedStrings.decode("45550"), false)
        intent.putExtra(EncodedStrings.decode("45551"), true)
        startActivityForResult(intent, 200)
    }

    final override fun openTripAction(tripId: String) {
        val intent = Intent(this, TripActionActivity::class.java)
        intent.putExtra(EncodedStrings.decode("45570"), tripId)
        intent.putExtra(EncodedStrings.decode("45571"), false)
        startActivityForResult(intent, 200)
    }

    final override fun openHotelCheckout(tpid: String) {
        startActivityForResult(HotelGlobalCheckoutActivity.createIntent(this, tpid, false), 200)
    }

    final override fun openTripEventDetails(event: TripEvent) {
        // When a view is registered for the event, it is first saved as an image into cacheDir;
        // the details screen is started either way, with travelerIndex as the traveler.
        val view = shareViews[event.appId]
        if (view != null) {
            ShareTripAction.saveViewAsImageForSharing(view, cacheDir)
        }

        val eventTravelerId = travelerIndex
        val intent = Intent(this, TripEventDetailsActivity::class.java)
        IntentExtras.putIntentExtra(intent, EncodedStrings.decode("45552"), event)
        intent.putExtra(EncodedStrings.decode("45553"), false)
        intent.putExtra(EncodedStrings.decode("45554"), eventTravelerId)
        startActivity(intent)
    }

    final override fun openCarCheckout(tpid: String) {
        val intent = Intent(this, CarGlobalCheckoutActivity::class.java)
        intent.putExtra(EncodedStrings.decode("45561"), tpid)
        intent.putExtra(EncodedStrings.decode("45562"), false)
        startActivityForResult(intent, 200)
    }

    final override fun openTransitOptions(requestParams: TransitRequestParams) {
        val intent = Intent(this, TransitOptionsActivity::class.java)
        intent.putExtra(EncodedStrings.decode("45572"), requestParams)
        startActivity(intent)
    }

    final override fun openBookingConfirmation(event: TripEvent) {
        val bookingReference = event.getBookingReference(travelerIndex)
        val type = event.type
        startActivity(BookingConfirmationActivity.create(this, bookingReference, type))
        // The confirmation screen is started before finishAndRestart(true) is called on this
        // activity.
        finishAndRestart(true)
    }

    final override fun openTransitLocationPicker(requestParams: TransitRequestParams) {
        val intent = Intent(this, TransitLocationPickerActivity::class.java)
        intent.putExtra(EncodedStrings.decode("45635"), requestParams)
        startActivity(intent)
    }

    final override fun openExternalLink(webUrl: String) {
        BrowserUtils.openInBrowser(this, webUrl)
    }

    final override fun openUnbookedNaCheckout(event: TripEvent) {
        // BrowserUtils.prepare runs before the checkout screen is launched.
        BrowserUtils.prepare()

        val checkoutIntent = Intent(this, UnbookedItemNACheckoutActivity::class.java)
        IntentExtras.putIntentExtra(checkoutIntent, EncodedStrings.decode("45568"), event)

        startActivityForResult(checkoutIntent, 200)
    }

    final override fun openAssistMe(itineraryId: String, tripId: String) {
        val assistMeIntent = Intent(this, AssistMeActivity::class.java)
        assistMeIntent.putExtra(EncodedStrings.decode("45573"), itineraryId)
        assistMeIntent.putExtra(EncodedStrings.decode("45574"), tripId)
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing AssistMe instance forward instead of
        // stacking a new one.
        assistMeIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(assistMeIntent)
    }

    /*
    * Shared TripTransit common methods
    */
    final override fun hideTransitWidget(routeId: String) {
        // Transit widgets are found by a view tag equal to the route id; if none matches, the call
        // does nothing.
        val transitWidget: TransitOptionsWidget? = binding.transitContainer.findViewWithTag(routeId)
        transitWidget?.let { widget ->
            ViewUtils.hide(widget.binding.optionsLayout)
        }
    }

    /**
     * The start action is replaced by the short start label; as in the other transit methods, a
     * missing widget is ignored.
     */
    final override fun updateTransitStartLabel(event: TripEvent, routeId: String) {
        val transitWidget: TransitOptionsWidget? = binding.transitContainer.findViewWithTag(routeId)
        transitWidget?.let { widget ->
            val transitStartLabel = event.getTransitStartLabelShort(this)
            with(widget.binding) {
                startAction.visibility = View.GONE
                startLabel.visibility = View.VISIBLE
                startLabel.text = transitStartLabel
            }
        }
    }

    final override fun updateTransitEndLabel(event: TripEvent, routeId: String) {
        val transitWidget: TransitOptionsWidget? = binding.transitContainer.findViewWithTag(routeId)
        transitWidget?.let { widget ->
            val transitEndLabel = event.getTransitEndLabelShort(this)
            with(widget.binding) {
                // An empty end label hides both the label and its icon and shows the placeholder
                // instead.
                if (transitEndLabel.isNotEmpty()) {
                    endLabel.text = transitEndLabel
                } else {
                    for (view in arrayOf<View>(endLabelIcon, endLabel)) {
                        ViewUtils.setVisible(view, false)
                    }
                    endPlaceholder.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Common transit listener implementation for subclasses
     */
    inner class TransitListenerImpl : TransitOptionsWidget.TransitListener {
        /**
         * Both callbacks route the same way: valid params open the transit options, invalid ones
         * open the location picker. They differ only in the tracked event name.
         */
        override fun onTransitRescheduled(params: TransitRequestParams) {
            val presenter = tripSummaryTransitPresenter
            if (params.isValid()) {
                presenter.viewState.openTransitOptions(params)
            } else {
                presenter.viewState.openTransitLocationPicker(params)
            }
            trackEvent(EncodedStrings.decode("45418"))
        }

        override fun onTransitRequested(params: TransitRequestParams) {
            val presenter = tripSummaryTransitPresenter
            if (params.isValid()) {
                presenter.viewState.openTransitOptions(params)
            } else {
                presenter.viewState.openTransitLocationPicker(params)
            }
            trackEvent(EncodedStrings.decode("45420"))
        }
    }

    // region Nearby Search

    /**
     * See [RequestManager.Listener.onNearbySearchResult].
     */
    final override fun onNearbySearchResult(requestSpecs: RequestManager.NearbySearch, response: Any?) {
        // Only searches whose types contain a certain type are handled. The place stored in the
        // request extras is updated in place from the first result, then the car presenter held
        // through a weak reference is asked to redraw its gas-up place.
        if (requestSpecs.types.contains(EncodedStrings.decode("45631"))) {
            val newPlace = response as GoogleMapsNearbySearchResponse?
            val extras = requestSpecs.extras
            val place = extras[EncodedStrings.decode("45632")] as GoogleMapsPlace?

            if (place != null && newPlace != null && newPlace.isValid) {
                place.copyValuesFrom(newPlace.results[0] as GoogleMapsPlace)
                val callback = extras[EncodedStrings.decode("45633")] as WeakReference<*>?
                if (callback != null && callback.get() is CarEventPresenter) {
                    val presenter = callback.get() as CarEventPresenter
                    presenter.showGasUpPlace(presenter.carEvent.carInfo.gasUpPlace)
                    presenter.binding.gasUpContainer.invalidate()
                }
            } else {
                AppLog.warn(EncodedStrings.decode("45634"))
            }
        }
    }

    /**
     * See [RequestManager.Listener.onNearbySearchError].
     */
    final override fun onNearbySearchError(requestSpecs: RequestManager.NearbySearch, error: VolleyError) {
        // Errors are only logged, and only for searches of the matching type.
        if (requestSpecs.types.contains(EncodedStrings.decode("45646"))) {
            AppLog.warn(EncodedStrings.decode("45647"))
        }
    }

    // endregion

    // region UnbookedItemView

    fun handleUnbookedItemClick(holder: ItemHolder) {
        // With global booking enabled, the url comes from a BOOK link passing isSGP; the loop does
        // not stop, so with two such links A and B the url is built from B. Otherwise a url is
        // built only if a matching action link, a group id and an item id all exist. A non-empty
        // url opens the checkout for the event type; without one, the external-system check
        // decides between the NA checkout and the remove dialog.
        trackEvent(holder.trackingName + EncodedStrings.decode("45648"))
        val presenter = unbookedItemPresenter
        val isGlobalBooking = presenter.userManager.isEnabled(Feature.GLOBAL_BOOKING)
        val item = holder.event
        var url: String = EncodedStrings.decode("45649")
        when {
            isGlobalBooking -> {
                for (link in item.globalActionLinks) {
                    if (GlobalAction.BOOK.actionName.equals(link.action, true) && link.isSGP()) {
                        url = UrlUtils.join(
                            presenter.userManager.baseUrl(),
                            link.url
                        )
                    }
                }
            }
            else -> {
                var unbookedUrl: String = EncodedStrings.decode("45649")
                for (link in item.actionLinks) {
                    // As above, the last matching action link wins.
                    if (EncodedStrings.decode("45652").equals(link.action, true)) {
                        unbookedUrl = link.url
                    }
                }

                if (unbookedUrl.isNotEmpty()) {
                    if (item.groupIds.isNotEmpty() && item.itemId.isNotEmpty()) {
                        // The url is the base plus a fixed path, with three parameters: the action
                        // link url, the first group id and the item id.
                        val builder = UrlBuilder(
                            UrlUtils.join(
                                presenter.userManager.baseUrl(),
                                EncodedStrings.decode("45656")
                            )
                        )
                        builder.appendParam(unbookedUrl, EncodedStrings.decode("45657"))
                        builder.appendParam(item.groupIds[0], EncodedStrings.decode("45658"))
                        val tripItemId = EncodedStrings.decode("45659")
                        builder.appendParam(item.itemId, tripItemId)
                        url = builder.builder.toString()
                    }
                }
            }
        }

        // Only flight, hotel, rail and both car types have a checkout; any other type with a url
        // throws TripSummaryException.
        if (url.isNotEmpty()) {
            when (item.type) {
                TripEventType.FLIGHT -> presenter.viewState.openFlightCheckout(url)
                TripEventType.HOTEL -> presenter.viewState.openHotelCheckout(url)
                TripEventType.RAIL -> presenter.viewState.openRailCheckout(url)
                TripEventType.CAR, TripEventType.HIRED_CAR -> presenter.viewState.openCarCheckout(url)
                else -> throw TripSummaryException(EncodedStrings.decode("45661"))
            }
        } else if (item.externalItem?.externalSystem == EncodedStrings.decode("45662")) {
            // Cars and hired cars from that external system get the remove dialog instead of the
            // NA checkout.
            if (item.type != TripEventType.CAR && item.type != TripEventType.HIRED_CAR) {
                presenter.viewState.openUnbookedNaCheckout(item)
            } else {
                presenter.viewState.showRemoveEventDialog(item)
            }
        } else {
            presenter.viewState.showRemoveEventDialog(item)
        }
    }

    fun showUnbookedItemMessage(holder: ItemHolder, intro: Int) {
        trackEvent(holder.trackingName + EncodedStrings.decode("45664"))
        // intro is a string resource id used as the dialog body; the holder's error message
        // travels in the bundle.
        unbookedItemPresenter.viewState.showRetryMessage(intro, holder.errorMessage)
    }

    fun confirmUnbookedItem(holder: ItemHolder, showDialog: Boolean) {
        trackEvent(holder.trackingName + EncodedStrings.decode("45666"))
        val presenter = unbookedItemPresenter
        val item = holder.event
        // Without a dialog, the confirm link opens the checkout for the event type. A
        // missing link is reported as an error.
        if (!showDialog) {
            val confirmUrl = item.globalActionLinks
                .firstOrNull { GlobalAction.CONFIRM.actionName.equals(it.action, true) }
                ?.let { UrlUtils.join(presenter.userManager.baseUrl(), it.url) }
            if (confirmUrl != null && !confirmUrl.isBlank()) {
                when (item.type) {
                    TripEventType.HOTEL -> presenter.viewState.openHotelCheckout(confirmUrl)
                    TripEventType.RAIL -> presenter.viewState.openRailCheckout(confirmUrl)
                    TripEventType.CAR, TripEventType.HIRED_CAR -> presenter.viewState.openCarCheckout(confirmUrl)
                    else -> presenter.viewState.openFlightCheckout(confirmUrl)
                }
                return
            }
            AppLog.report(TripSummaryException(EncodedStrings.decode("45668")))
            presenter.viewState.reportError(null)
            return
        }
        // With a dialog requested, the cancel dialog decides between dismissal and deletion.
        presenter.viewState.showCancelEventDialog(item)
    }

    final override fun showRetryMessage(dialogType: Int, errorMessage: String) {
        val args = Bundle()
        args.putString(EncodedStrings.decode("45544"), errorMessage)
        // Title and dismiss button use fixed resources; the error message goes into the args
        // bundle under an encoded key.
        showMessageWithBundle(
            getString(2132018525),
            getString(dialogType),
            getString(2132017501),
            MessageDialog.Action.UNBOOKED_ITEM_MESSAGE, args
        )
    }

    // endregion

    companion object {

        const val NO_SELECTION = 0

        @JvmStatic
        fun dismissEditDialog(activity: BaseTripSummaryActivity, tripActionText: String) {
            activity.tripActionPresenter.onDialogDismissed(tripActionText)
        }

        @JvmStatic
        fun openUnbookedItemLink(activity: BaseTripSummaryActivity, link: String) {
            // Tracks through analyticsTracker directly, so neither the subclass prefix nor its
            // category is applied. The link is joined with the base url and opened in
            // TripActionActivity.
            activity.analyticsTracker.trackEvent(EncodedStrings.decode("45536"), EncodedStrings.decode("45537"))
            val presenter = activity.unbookedItemPresenter
            val url = UrlUtils.join(presenter.userManager.baseUrl(), link)
            presenter.viewState.openTripAction(url)
        }

        @JvmStatic
        fun cancelEditDialog(activity: BaseTripSummaryActivity, tripActionText: String) {
            activity.tripActionPresenter.onDialogDismissed(tripActionText)
        }

        @JvmStatic
        fun removeFromItinerary(activity: BaseTripSummaryActivity, event: TripEvent) {
            activity.trackEvent(event.itemType + EncodedStrings.decode("45539"))
            activity.tripActionPresenter.handleRemove(event)
        }
    }
}
