/*
 * Turns taps on a trip event's action buttons into view commands, analytics tracking and network
 * lookups. Each public handler takes a TripEvent, reads its links, references and traveler data,
 * and then either calls the view at once or starts a service request. Every request chain starts
 * progress through T, stops it through P, and ends in a success lambda and an error lambda passed
 * to a1, and its disposable goes into disposables. The injected fields are filled in init, so they
 * can be used from any handler. urlCache carries hotel conversation URLs from one click to the
 * next.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.fjsfi9

import android.net.Uri
import com.dravavo.app.R
import com.dravavo.app.common.config.model.ConfigKey
import com.dravavo.app.common.config.model.response.ConfigValue
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.HotelConversationService
import com.dravavo.app.trips.model.api.ReceiptService
import com.dravavo.app.trips.summary.action.viewmodel.TripActionViewModel
import com.fasterxml.jackson.core.type.TypeReference
import moxy.InjectViewState
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.GlobalAction
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.GlobalActionLink
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.HotelConversationResponse
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.ReceiptServiceResponse
import com.travel.app.trips.model.trip.isSGP
import com.travel.app.trips.model.trip.message
import com.travel.app.trips.model.trip.url
import com.travel.app.trips.model.trip.event.TripEvent
import com.travel.app.trips.model.trip.event.TripEventType
import com.travel.app.trips.model.trip.event.flight.FlightEvent
import com.travel.app.trips.model.trip.event.hotel.HotelEvent
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.eurostar.TrainEvent
import trip.cancel.content.TripCancelModalContent
import trip.request.HotelConversationRequest
import com.travel.app.presenter.BasePresenter
import com.travel.app.error.TrackedException
import org.joda.time.DateTime
import util.crypto.StringDecoder
import retrofit2.HttpException
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.ConfigService
import unnamed.ConversationStore
import unnamed.DateUtils
import unnamed.Di
import unnamed.FeatureFlags
import unnamed.H05
import unnamed.HttpErrors
import unnamed.JsonUtils
import unnamed.Logger2
import unnamed.SessionManager
import unnamed.TripActionView
import unnamed.UriUtils
import unnamed.UrlCache
import unnamed.UserProfile
import unnamed.X65

@InjectViewState
class TripActionPresenter(val travelerId: Int) : BasePresenter<TripActionView>() {
    /**
     * All ten lateinit fields below are filled by the injector call in init; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var conversationStore: ConversationStore
    @Inject
    lateinit var featureFlags: FeatureFlags
    @Inject
    lateinit var receiptService: ReceiptService
    @Inject
    lateinit var bermudaService: BermudaService
    @Inject
    lateinit var hotelConversationService: HotelConversationService
    /**
     * Maps a hotel cache key to a conversation URL; handleConversationSuccess writes to it and
     * fetchHotelConversationUrl reads it before calling the service.
     */
    @Inject
    lateinit var urlCache: UrlCache
    @Inject
    lateinit var configService: ConfigService
    @Inject
    lateinit var userProfile: UserProfile

    /**
     * Runs at construction, so injection finishes before any handler can touch the lateinit
     * fields.
     */
    init {
        (appComponent() as AppComponent.Injector).injectTripActionMembers(this)
    }

    fun trackEventType(tripEventType: TripEventType) {
        val providerType = analytics.typeLabel(tripEventType, StringDecoder.decode("PVXM"))
        analytics.trackState(StringDecoder.decode("PVXw"), providerType)
    }

    fun onAssistMeClicked(tripEvent: TripEvent) {
        openAssistMe(tripEvent)
        val providerType = analytics.typeLabel(tripEvent.type, StringDecoder.decode("PVXJ"))
        analytics.trackState(StringDecoder.decode("PVXg"), providerType)
    }

    /**
     * The tracked label is analyticsPageName, a decoded separator, the provider label for type,
     * and a decoded suffix, joined in that order.
     */
    fun openBermudaLink(url: String, type: TripEventType, analyticsPageName: String) {
        val providerType = analytics.typeLabel(type, StringDecoder.decode("PVXp"))
        analytics.trackState(analyticsPageName, analyticsPageName + StringDecoder.decode("PVX0") + providerType + StringDecoder.decode("PVX6"))
        // The URL is parsed into a Uri and rebuilt by UriUtils before the lookup, whereas
        // loadBermudaUrl and loadDetailUrl pass their URL through unchanged.
        val disposable = bermudaService.getBermudaUrl(UriUtils.toUrlString(Uri.parse(url)))
                .c1(X65.d())
                .H0(Di.c())
                .T { viewState.showProgress() }
                .P { viewState.hideProgress() }
                .a1({ viewState.openUrl(it!!) }, { error ->
                    viewState.showError()
                    // A failure shows the generic error and logs at severe level; no HTTP message
                    // is parsed here, unlike the other error paths.
                    Logger2.tree.severe(error, StringDecoder.decode("PVXO"))
                })
        disposables.b(disposable)
    }

    /**
     * Only a FlightEvent opens check-in; any other event type just writes a verbose log and
     * returns.
     */
    fun onCheckInClicked(tripEvent: TripEvent) {
        if (tripEvent is FlightEvent) {
            val currentSegment = tripEvent.currentSegment
            val airline = currentSegment.marketingCarrier.code
            val checkInUrl = tripEvent.checkInLink
            val bookingReference = tripEvent.getVendorReference(travelerId)
            val fulfillmentNumber = currentSegment.getFulfillmentNumber(travelerId)
            val traveler = tripEvent.getTraveler(travelerId)
            // The same decoded fallback fills in a missing first or last name and also serves as
            // the "no problem" part of errorList.
            val fallback = StringDecoder.decode("PVXQ")
            val firstName = traveler?.firstName ?: fallback
            val lastName = traveler?.lastName ?: fallback
            viewState.openCheckIn(checkInUrl!!, bookingReference, airline!!, firstName, lastName)
            // errorList joins two decoded parts: one chosen by whether a booking reference is
            // present, one by whether the fulfillment number is blank. It is reported with the
            // airline code only when the joined text is not empty, and this happens after check-in
            // has already opened.
            val errorList = (if (!bookingReference.isNullOrBlank()) fallback else StringDecoder.decode("PVXz")) +
                    (if (fulfillmentNumber.isNullOrBlank()) StringDecoder.decode("PVXq") else fallback)
            if (errorList.isNotEmpty()) {
                Logger2.tree.report(TrackedException(airline + StringDecoder.decode("PVXa") + errorList))
            }
            return
        }
        Logger2.tree.verbose(StringDecoder.decode("PVXm"))
    }

    fun onHotelConversationClicked(tripEvent: TripEvent) {
        // The cast throws ClassCastException for a non-hotel event, so callers must pass a
        // HotelEvent.
        val hotelEvent = tripEvent as HotelEvent
        // For SMP hotels the conversation URL comes straight from the vendor data with no network
        // call; if it is missing, the hotel id is reported and an error is shown.
        if (hotelEvent.isSMP) {
            val url = hotelEvent.hotelInfo?.vendor?.conversation?.url
            if (url != null) {
                viewState.openConversation(url)
                return
            }
            Logger2.tree.report(TrackedException(StringDecoder.decode("PVXZ") + hotelEvent.hotelId))
            viewState.showError()
            return
        }
        // Non-SMP hotels resolve the URL through the cache or the conversation service.
        fetchHotelConversationUrl(hotelEvent)
    }

    fun onEventDetailsClicked(tripEvent: TripEvent) {
        viewState.showEventDetails(tripEvent)
    }

    fun loadCancelModalContent(tripEvent: TripEvent) {
        val lineOfBusiness = tripEvent.type.lineOfBusiness
        val analyticsLabel = StringBuilder(StringDecoder.decode("PVXs")).apply {
            append(lineOfBusiness)
            append(StringDecoder.decode("PVXo"))
        }.toString()
        analytics.trackState(StringDecoder.decode("PVX5"), analyticsLabel)

        // Check if event is more than 3 days away
        val isFourPlusDays = DateUtils.daysBetween(DateTime.now(), tripEvent.startDate) > 3

        val currentSession = sessionManager.currentAuth()

        // The config request is keyed by the cancel-modal config key and the session's product,
        // company and active profile ids, and it sends the user's first and last names, with
        // decoded fallbacks when either is null.
        val configObservable = H05.c(configService
                .getConfig(ConfigKey.TRIPS_CANCEL_MODAL_CONTENT.configKey, currentSession.productId, currentSession.companyId, currentSession.activeProfileId, mapOf(
                        StringDecoder.decode("PVXj") to (if (isFourPlusDays) StringDecoder.decode("PVXc") else StringDecoder.decode("PVXt")),
                        StringDecoder.decode("PVXv") to (userProfile.firstName() ?: StringDecoder.decode("PVX7")),
                        StringDecoder.decode("PVXh") to (userProfile.lastName() ?: StringDecoder.decode("PVXC")))))

        // Map cancel content if successful
        val modalContentObservable = configObservable.s0 { value: ConfigValue -> mapToCancelContent(value) }

        // On success showCancelForm gets the mapped content; any error goes to logCancelError.
        val disposable = modalContentObservable
                .c1(X65.d())
                .H0(Di.c())
                .T { viewState.showProgress() }
                .P { viewState.hideProgress() }
                .a1({ showCancelForm(tripEvent, it) }, { logCancelError(it) })
        disposables.b(disposable)
    }

    // Parse JSON value to cancel modal content
    private fun mapToCancelContent(value: ConfigValue): TripCancelModalContent {
        val tripCancelContentMapType = object : TypeReference<LinkedHashMap<Any, Any>>() {}
        val tripCancelContentJson = JsonUtils.convertToJson(value.value, tripCancelContentMapType)
        return JsonUtils.mapper.readValue(tripCancelContentJson, TripCancelModalContent::class.java)
    }

    fun fetchHotelConversationUrl(tripEvent: HotelEvent) {
        val session = sessionManager.userId()
        // A hotelId that is not numeric makes parseInt throw NumberFormatException before any view
        // call.
        val hotelId = Integer.parseInt(tripEvent.hotelId)
        val bookingRef = tripEvent.getGDSReference(session)!!
        // A booking reference without the decoded prefix is reported together with the hotel id
        // and shows an error, and no request is made.
        if (!bookingRef.startsWith(StringDecoder.decode("PVXVV"))) {
            Logger2.tree.report(TrackedException("${StringDecoder.decode("PVXVP")}$hotelId${StringDecoder.decode("PVXVY")}$bookingRef"))
            viewState.showError()
            return
        }
        // The cache key is the booking reference with one decoded substring replaced; the same key
        // is sent in the request and used to store the result.
        val urlCacheKey = bookingRef.replace(StringDecoder.decode("PVXVA"), StringDecoder.decode("PVXVO"))
        // Check if cache is still active for urlCacheKey
        if (urlCache.contains(urlCacheKey)) {
            // A cached value that is null or empty falls through to the live lookup, and only a
            // non-empty value opens the conversation and returns.
            try {
                urlCache.get(urlCacheKey)?.let {
                    if (it.isNotEmpty()) {
                        viewState.openConversation(it)
                        return
                    }
                    // fall back to live api lookup if url not obtainable
                }
            } catch (exception: Exception) {
                // In case of error just fall back through to the live api call
                when (exception) {
                    is InterruptedException,
                    is ExecutionException,
                    is TimeoutException -> Logger2.tree.notice(
                            exception,
                            StringDecoder.decode("PVXVB")
                    )
                }
            }
        }

        val chainCode = conversationStore.chainCode(session)
        val codeVersion = conversationStore.codeVersion(session)
        // The vendor code is the chain code and the code version joined by a decoded separator,
        // both read from conversationStore for the session user.
        val vendorCode = chainCode + StringDecoder.decode("PVXVk") + codeVersion
        val language = conversationStore.language(session)
        val guid = tripEvent.getBookingReference(session)
        val dateFallback = StringDecoder.decode("PVXVH")
        // Missing check-in or check-out dates are replaced by the same decoded fallback, so the
        // request always has both date fields.
        val checkIn = tripEvent.checkInDate?.toString() ?: dateFallback
        val checkOut = tripEvent.checkOutDate?.toString() ?: dateFallback
        val request = HotelConversationRequest(vendorCode, language, urlCacheKey, guid!!, checkIn, checkOut, hotelId)

        // On success handleConversationSuccess caches and opens the URL; a failure goes to
        // logHotelError.
        val disposable = H05.c(hotelConversationService.getConversation(request))
                .c1(X65.d())
                .H0(Di.c())
                .T { viewState.showProgress() }
                .P { viewState.hideProgress() }
                .a1({ handleConversationSuccess(urlCacheKey, it) }, { logHotelError(it) })
        disposables.b(disposable)
    }

    fun onActionsLoaded(viewModel: TripActionViewModel) {
        viewState.showActions(viewModel)
    }

    fun trackScreen() {
        analytics.trackState(StringDecoder.decode("PVXVR"), StringDecoder.decode("PVXV8"))
    }

    fun onVoucherClicked(tripEvent: TripEvent) {
        // Nothing happens, not even tracking, when the event has no voucher link.
        findGlobalActionLink(GlobalAction.VOUCHER, tripEvent)?.let {
            viewState.openVoucher(it.url)
            analytics.trackAction(StringDecoder.decode("PVXVn"), StringDecoder.decode("PVXVS"))
        }
    }

    fun onLinkClicked(url: String) {
        loadBermudaUrl(url)
        analytics.trackState(StringDecoder.decode("PVXVd"), StringDecoder.decode("PVXV2"))
    }

    fun loadBermudaUrl(url: String) {
        val disposable = bermudaService.getBermudaUrl(url)
                .c1(X65.d())
                .H0(Di.c())
                .T { viewState.showProgress() }
                .P { viewState.hideProgress() }
                .a1({ viewState.openUrl(it!!) }, { logLinkError(url, it) })
        disposables.b(disposable)
    }

    /**
     * Returns null unless the event type is TRAIN and the train ticket flag is on; a TRAIN event
     * is then cast to TrainEvent to read the traveler's ticket URL.
     */
    fun getTrainTicketUrl(tripEvent: TripEvent): String? {
        return if (tripEvent.type == TripEventType.TRAIN && featureFlags.isTrainTicketEnabled()) {
            (tripEvent as TrainEvent).getTravelerInfo(travelerId)?.fulfillment?.ticketUrl
        } else null
    }

    /**
     * Returns the first link whose action matches the action name while ignoring case, so a link
     * action of "cancel" matches an action name of "CANCEL"; it returns null when none matches.
     */
    fun findGlobalActionLink(action: GlobalAction, tripEvent: TripEvent): GlobalActionLink? {
        val targetAction = action.actionName
        return tripEvent.globalActionLinks.firstOrNull {
            it.action.equals(targetAction, true)
        }
    }

    /**
     * An empty itemId shows the receipt error at once, without a request; a non-empty one fetches
     * the receipt in the given locale.
     */
    fun loadReceipt(tripEvent: TripEvent, locale: String) {
        val itemId = tripEvent.itemId!!
        if (itemId.isNotEmpty()) {
            val disposable = H05.c(receiptService.getTripItemReceipt(itemId, locale))
                    .c1(X65.d())
                    .H0(Di.c())
                    .T { viewState.showProgress() }
                    .P { viewState.hideProgress() }
                    .a1(
                            { resp -> handleReceiptResponse(tripEvent, resp!!) },
                            { error -> handleReceiptFailureLog(tripEvent, error) }
                    )
            disposables.b(disposable)
        } else {
            Logger2.tree.info(StringDecoder.decode("PVXVX"))
            viewState.showReceiptError(tripEvent.itemType)
        }
    }

    fun buildTripIdsLabel(tripEvent: TripEvent): String {
        // Uses only the first group id, or a decoded fallback when groupIds is null or empty.
        return StringDecoder.decode("PVXVN") + (tripEvent.groupIds?.firstOrNull() ?: StringDecoder.decode("PVXVy"))
    }

    fun openChangeAction(action: GlobalAction, tripEvent: TripEvent) {
        val link = findGlobalActionLink(action, tripEvent)
        // A link is opened directly only when it exists, its URL is non-empty and it is SGP; in
        // that case the method returns before any tracking.
        if (link != null && link.url.isNotEmpty() && link.isSGP) {
            viewState.openGlobalActionUrl(featureFlags.baseUrl() + link.url)
            return
        }
        // Any other case shows the change dialog and tracks the action with the event's provider
        // label.
        viewState.showChangeDialog(tripEvent)
        val linkLabel = analytics.typeLabel(tripEvent.type, StringDecoder.decode("PVXV0"))
        analytics.trackAction(StringDecoder.decode("PVXV6"), linkLabel)
    }

    fun openAssistMe(tripEvent: TripEvent) {
        // A missing booking reference is replaced by a decoded fallback before the assist-me view
        // opens.
        val bookingRef = tripEvent.getBookingReference(travelerId) ?: StringDecoder.decode("PVXVD")
        val freeFormText = tripEvent.assistMeFreeFormText
        viewState.showAssistMe(bookingRef, freeFormText!!)
    }

    fun onTravelerDetailsClicked(tripEvent: TripEvent) {
        viewState.showTravelerDetails(tripEvent, travelerId)
    }

    fun loadDetailUrl(url: String) {
        val disposable = bermudaService.getBermudaUrl(url)
                .c1(X65.d())
                .H0(Di.c())
                .T { viewState.showProgress() }
                .P { viewState.hideProgress() }
                .a1({ viewState.showUrlText(it!!) }, { e -> logDetailError(e) })
        disposables.b(disposable)
    }

    /**
     * An SGP cancel link opens baseUrl plus its URL and is tracked with one decoded suffix. Here
     * only isSGP is checked, not whether the URL is empty.
     */
    fun onCancelActionClicked(tripEvent: TripEvent) {
        val link = findGlobalActionLink(GlobalAction.CANCEL, tripEvent)
        val labelPrefix = StringDecoder.decode("PVXVz")
        val trackingKey = StringDecoder.decode("PVXVq")
        if (link != null && link.isSGP) {
            analytics.trackState(trackingKey, "$labelPrefix${tripEvent.type.lineOfBusiness}${StringDecoder.decode("PVXVa")}")
            viewState.openGlobalActionUrl(featureFlags.baseUrl() + link.url)
            return
        }
        // In the non-SGP path the dialog label is the link URL when one exists and is non-empty,
        // otherwise the trip ids label from buildTripIdsLabel.
        analytics.trackState(trackingKey, "$labelPrefix${tripEvent.type.lineOfBusiness}${StringDecoder.decode("PVXVm")}")
        val linkUrl: String? = link?.url
        val label = if (!linkUrl.isNullOrEmpty()) link?.url.toString() else buildTripIdsLabel(tripEvent)
        viewState.showContactDialog(tripEvent, R.string.trip_actions_action_cancel, R.string.trips_cancel_action_dialog_message, StringDecoder.decode("PVXVi"), label)
    }

    fun onChangeClicked(tripEvent: TripEvent) {
        // FLIGHT and TRAIN use the CHANGE link, HOTEL uses HOTEL_CHANGE, and every other type gets
        // a contact dialog; the tracking below runs for all types.
        when (tripEvent.type) {
            TripEventType.FLIGHT, TripEventType.TRAIN -> openChangeAction(GlobalAction.CHANGE, tripEvent)
            TripEventType.HOTEL -> openChangeAction(GlobalAction.HOTEL_CHANGE, tripEvent)
            else -> {
                viewState.showContactDialog(tripEvent, R.string.trips_change_action_dialog_title, R.string.trips_change_action_dialog_message, StringDecoder.decode("PVXVK"), buildTripIdsLabel(tripEvent))
            }
        }
        val analyticsProviderType = analytics.typeLabel(tripEvent.type, StringDecoder.decode("PVXV4"))
        analytics.trackState(StringDecoder.decode("PVXVs"), analyticsProviderType)
    }

    /**
     * An empty URL in the response is not cached, so the next click queries the service again.
     */
    private fun handleConversationSuccess(cacheKey: String, res: HotelConversationResponse) {
        if (res.url.isNotEmpty()) {
            urlCache.put(cacheKey, res.url)
            viewState.openConversation(res.url)
        } else {
            viewState.showError()
            Logger2.tree.report(TrackedException(StringDecoder.decode("PVXE")))
        }
    }

    /**
     * HTTP failures show the server message parsed by HttpErrors, and all other failures show the
     * generic error; the same pattern repeats in logCancelError, logLinkError and logDetailError,
     * which differ only in log level and text.
     */
    private fun logHotelError(error: Throwable) {
        if (error is HttpException) {
            viewState.showErrorMessage(HttpErrors.parseMessage(error))
        } else {
            viewState.showError()
        }
        Logger2.tree.error(error, StringDecoder.decode("PVXd"))
    }

    /**
     * Chooses among four views: message and URL together, message only, URL only, or an error when
     * both are empty.
     */
    private fun handleReceiptResponse(event: TripEvent, res: ReceiptServiceResponse) {
        val message = res.message
        val url = res.url
        if (message.isNotEmpty()) {
            if (url.isNotEmpty()) {
                viewState.showReceipt(event.itemType, message, url)
            }
            else {
                viewState.showReceiptMessage(event.itemType, message)
            }
        } else {
            if (url.isNotEmpty()) {
                viewState.showReceiptUrl(event.itemType, url)
            }
            else {
                Logger2.tree.debug(StringDecoder.decode("PVXx"))
                viewState.showReceiptError(event.itemType)
            }
        }
    }

    private fun handleReceiptFailureLog(event: TripEvent, throwable: Throwable) {
        Logger2.tree.error(throwable, StringDecoder.decode("PVXu"))
        viewState.showReceiptError(event.itemType)
    }

    private fun logCancelError(error: Throwable) {
        if (error is HttpException) {
            viewState.showErrorMessage(HttpErrors.parseMessage(error))
        } else {
            viewState.showError()
        }
        Logger2.tree.warn(error, StringDecoder.decode("PVXS"))
    }

    private fun logLinkError(url: String, throwable: Throwable) {
        if (throwable is HttpException) {
            viewState.showErrorMessage(HttpErrors.parseMessage(throwable))
        } else {
            viewState.showError()
        }
        // The log text wraps the failing URL between two decoded strings, so it can be traced back
        // to the link.
        Logger2.tree.warn(throwable, StringDecoder.decode("PVX2") + url + StringDecoder.decode("PVXf"))
    }

    private fun logDetailError(throwable: Throwable) {
        if (throwable is HttpException) {
            viewState.showErrorMessage(HttpErrors.parseMessage(throwable))
        } else {
            viewState.showError()
        }
        Logger2.tree.error(throwable, StringDecoder.decode("PVX3"))
    }

    /**
     * The event is tracked before content is checked, so it is recorded whether a form or a plain
     * message is shown.
     */
    private fun showCancelForm(event: TripEvent, cancelModalContent: TripCancelModalContent) {
        analytics.trackEvent(StringBuilder(StringDecoder.decode("PVXH")).append(event.itemType).append(StringDecoder.decode("PVXT")).toString())
        if (cancelModalContent.cancellationFormUrl.isNotEmpty()) {
            val cancelUrl = cancelModalContent.cancellationFormUrl
            // Dynamic values provided from the booking
            val id = event.itemType
            val referenceNumber = event.getBookingReference(travelerId)
            val startDate = DateUtils.format(event.startDate, StringDecoder.decode("PVXR"))
            // The config URL is used as a format string that is filled with the booking reference,
            // the formatted start date and the item type; for example, itemType "HOTEL" becomes
            // "hotel" and then "Hotel".
            val formUrl = cancelUrl.format(
                    referenceNumber,
                    startDate,
                    id.toLowerCase(Locale.ENGLISH).capitalize(Locale.ENGLISH)
            )
            viewState.showCancelFormDialog(cancelModalContent.message, formUrl, event)
        } else {
            viewState.showCancelMessage(cancelModalContent.message, event)
        }
    }

    /**
     * Shared label and tag constants, decoded once when the companion is first loaded and exposed
     * as static fields to Java callers.
     */
    companion object {
        @JvmField
        val TRIP_ACTION_PROVIDER: String = StringDecoder.decode("PVXV")
        @JvmField
        val TRIP_ACTION_LABEL: String = StringDecoder.decode("PVXP")
        @JvmField
        val TRIP_ACTION_TAG: String = StringDecoder.decode("PVXY")
        @JvmField
        val TRIP_ACTION_CHECK_IN_ACTIVITY_LABEL: String = StringDecoder.decode("PVXA")
    }
}
