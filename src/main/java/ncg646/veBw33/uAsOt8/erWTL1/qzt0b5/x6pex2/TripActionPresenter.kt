/*
 * Presents the actions available on one trip event for one traveler: hotel conversations,
 * check-in, receipts, cancel and change flows, vouchers and ticket links, with page and action
 * tracking. Collaborators are field-injected in init, and the constructor's travelerId selects the
 * traveler's references, names and fulfillment data on each event. Network calls all follow one
 * pattern: the call runs on ScheduledExecutor's scheduler and is observed on the main-thread
 * scheduler. It is wrapped in showLoading/hideLoading, and its subscription is added to
 * disposables. Results and failures go to viewState, and most error handlers show an HTTP-specific
 * message when the failure is an HttpException.
 */
package ncg646.veBw33.uAsOt8.erWTL1.qzt0b5.x6pex2

import android.net.Uri
import com.dravavo.app.R
import com.dravavo.app.common.config.model.ConfigKey
import com.dravavo.app.common.config.model.response.ConfigValue
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.HotelConversationService
import com.dravavo.app.trips.model.api.ReceiptService
import com.dravavo.app.trips.summary.action.viewmodel.TripActionViewModel
import com.fasterxml.jackson.core.type.TypeReference
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.DateTime
import retrofit2.HttpException
import strings.codec.StringDecoder
import travel.client.app.error.AppException
import travel.client.app.presenter.BasePresenter
import ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.GlobalAction
import ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.GlobalActionLink
import ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.ReceiptServiceResponse
import ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.sNq3J4.TripCancelModalContent
import app.travel.mobile.trips.model.response.card.TripEvent
import app.travel.mobile.trips.model.response.card.TripEventType
import travel.client.app.trips.model.entity.event.flight.FlightEvent
import travel.client.app.trips.model.entity.event.hotel.HotelEvent
import ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.gAIAE2.train.TrainEvent
import travel.client.app.trips.model.entity.isSGP
import travel.client.app.trips.model.entity.message
import travel.client.app.trips.model.entity.url
import travel.client.app.trips.model.request.HotelConversationRequest
import unnamed.AppGraph
import unnamed.AppLogger
import unnamed.ConversationCache
import unnamed.DateFormatter
import unnamed.FeatureFlags
import unnamed.HttpErrors
import unnamed.JsonUtils
import unnamed.MainThreadExecutor
import unnamed.PricingService
import unnamed.ScheduledExecutor
import unnamed.Session
import unnamed.SettingsProvider
import unnamed.Tracker
import unnamed.TripActionView
import unnamed.TripStore
import unnamed.toObservable
import unnamed.toUrlString

@InjectViewState
class TripActionPresenter(val travelerId: Int)
    : BasePresenter<TripActionView>() {

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var sessionStore: Session

    @Inject
    lateinit var tripStore: TripStore

    @Inject
    lateinit var configRepository: FeatureFlags

    @Inject
    lateinit var receiptService: ReceiptService

    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var hotelConversationService: HotelConversationService

    @Inject
    lateinit var conversationCache: ConversationCache

    @Inject
    lateinit var pricingService: PricingService

    @Inject
    lateinit var settingsProvider: SettingsProvider

    /**
     * Runs during construction, so every lateinit field above is set before any public method can
     * be called. The cast throws if appComponent() is not an AppGraph.Component.
     */
    init {
        (appComponent() as AppGraph.Component).inject(this)
    }

    /**
     * Opens the traveler's hotel conversation. It uses the cached URL for the agency when one is
     * present, and otherwise asks hotelConversationService and caches a non-empty answer. hotelId
     * must parse as an integer, and the GDS and booking references must be non-null for this
     * traveler, or parseInt or !! throws.
     */
    fun openHotelConversation(hotelEvent: HotelEvent) {
        val userId = travelerId
        val hotelId = Integer.parseInt(hotelEvent.hotelId)
        val gdsReference = hotelEvent.getGDSReference(userId)!!
        // The reference must contain the decoded marker. Otherwise the mismatch is reported with
        // the hotel id and reference, an error is shown, and no request is made.
        if (!gdsReference.contains(StringDecoder.decode("ZSILL"))) {
            AppLogger.report(AppException(StringDecoder.decode("ZSILZ") + hotelId + StringDecoder.decode("ZSILS") + gdsReference))
            viewState.showError()
            return
        }
        // The agency key is the reference with one decoded substring replaced by another. It
        // serves both as the cache key and as the agency sent in the request.
        val gdsAgency = gdsReference.replace(StringDecoder.decode("ZSIL3"), StringDecoder.decode("ZSILj"))

        // A non-null, non-empty cached value opens the conversation with no network call. A null
        // or empty value falls through to a fresh request.
        if (conversationCache.contains(gdsAgency)) {
            try {
                val cachedContent = conversationCache.get(gdsAgency)
                if (cachedContent != null && cachedContent.isNotEmpty()) {
                    // Send result to view
                    viewState.openConversation(cachedContent)
                    return
                }
            } catch (e: Exception) {
                when (e) {
                    is InterruptedException, is ExecutionException, is TimeoutException -> {
                        AppLogger.exception(e, StringDecoder.decode("ZSILU"))
                    }
                }
            }
        }

        val country = tripStore.countryCode(userId)
        val language = tripStore.languageCode(userId)

        // The locale text is the country code, a decoded separator and the language code, in that
        // order.
        val locale = "$country${StringDecoder.decode("ZSILR")}$language"
        val trackingId = tripStore.trackingId(userId)
        val bookingReference = hotelEvent.getBookingReference(userId)
        // Missing check-in or check-out dates get the same decoded default, so the request always
        // receives two strings.
        val checkIn = hotelEvent.checkInDate?.toString() ?: StringDecoder.decode("ZSILQ")
        val checkOut = hotelEvent.checkOutDate?.toString() ?: StringDecoder.decode("ZSILQ")

        val hotelGDSRequest = HotelConversationRequest(locale, trackingId, gdsAgency,
                bookingReference!!, checkIn, checkOut, hotelId)

        val disposable = toObservable(hotelConversationService.getConversation(hotelGDSRequest))
                .subscribeOn(ScheduledExecutor.scheduler)
                .observeOn(MainThreadExecutor.scheduler)
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .subscribe({ response ->
                    if (response.url.isNotEmpty()) {
                        conversationCache.put(gdsAgency, response.url)
                        viewState.openConversation(response.url)
                    } else {
                        viewState.showError()
                        AppLogger.report(AppException(StringDecoder.decode("ZSIz")))
                    }
                }, { throwable ->
                    handleConversationError(throwable)
                })

        disposables.add(disposable)
    }

    /**
     * Tracks a page whose code comes from analytics.pageName for the given type with a fixed
     * decoded argument.
     */
    fun trackTripType(tripEventType: TripEventType) {
        val gaPageCd = analytics.pageName(tripEventType, StringDecoder.decode("ZSIO"))
        analytics.trackPage(StringDecoder.decode("ZSIt"), gaPageCd)
    }

    /**
     * Besides tracking, this shows the assist-me panel through trackBookingReference, so calling
     * it changes the view.
     */
    fun trackTripEvent(tripEvent: TripEvent) {
        trackBookingReference(tripEvent)

        val gaPageCd = analytics.pageName(tripEvent.type, StringDecoder.decode("ZSIc"))
        analytics.trackPage(StringDecoder.decode("ZSIv"), gaPageCd)
    }

    /**
     * Tracks first, then resolves the URL through bermudaService and opens the result externally.
     * pageName joins the caller's page name, a decoded separator and the type-derived code, and
     * the tracked name appends one more decoded piece. Failures go to logError, which shows only
     * the generic error.
     */
    fun openTripUrl(url: String, type: TripEventType, analyticsPageName: String) {
        val gaPageCd = analytics.pageName(type, StringDecoder.decode("ZSIo"))
        val pageName = analyticsPageName + StringDecoder.decode("ZSIN") + gaPageCd
        analytics.trackPage(analyticsPageName, pageName + StringDecoder.decode("ZSIm"))

        val uri = Uri.parse(url)

        val disposable = bermudaService.getBermudaUrl(uri.toUrlString())
                .subscribeOn(ScheduledExecutor.scheduler)
                .observeOn(MainThreadExecutor.scheduler)
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .subscribe({ viewState.openExternalUrl(it!!) }, { throwable -> logError(throwable) })

        disposables.add(disposable)
    }

    /**
     * Only a FlightEvent is handled; any other event just logs a verbose line. Check-in uses the
     * current segment's marketing carrier code and the traveler's vendor reference. The traveler's
     * names fall back to a decoded default when the traveler is not found.
     */
    fun openTripLink(tripEvent: TripEvent) {
        if (tripEvent is FlightEvent) {
            val segment = tripEvent.currentSegment
            val airlineCode = segment.marketingCarrier.code
            val checkInLink = tripEvent.checkInLink
            val bookingReference = tripEvent.getVendorReference(travelerId)
            val flightNumber = segment.getFulfillmentNumber(travelerId)
            val traveler = tripEvent.getTraveler(travelerId)
            val firstName = traveler?.firstName ?: StringDecoder.decode("ZSIK")
            val lastName = traveler?.lastName ?: StringDecoder.decode("ZSIK")

            // The check-in link and airline code must be non-null. The view opens before the
            // missing-data check below, so reporting never blocks check-in.
            viewState.openCheckIn(checkInLink!!, bookingReference, airlineCode!!, firstName, lastName)

            // Joins one decoded piece per field, chosen by whether the booking reference and the
            // flight number are blank. A report carrying the airline code is sent whenever the
            // joined text is not empty.
            val missing = (if (bookingReference.isNullOrBlank()) StringDecoder.decode("ZSI8") else StringDecoder.decode("ZSIK")) +
                    (if (flightNumber.isNullOrBlank()) StringDecoder.decode("ZSIM") else StringDecoder.decode("ZSIK"))

            if (missing.isNotEmpty()) {
                AppLogger.report(AppException(airlineCode + StringDecoder.decode("ZSI9") + missing))
            }

        } else {
            AppLogger.verbose(StringDecoder.decode("ZSI0"))
        }
    }

    /**
     * The event must be a HotelEvent or the cast throws. When isSMP is true, the vendor's
     * conversation URL is opened with no network call, and a missing URL reports the hotel id and
     * shows an error. Otherwise the GDS path in openHotelConversation is used.
     */
    fun openHotelEvent(tripEvent: TripEvent){
        val hotelEvent = tripEvent as HotelEvent
        if(hotelEvent.isSMP){
            val conversationUrl = hotelEvent.hotelInfo?.vendor?.conversation?.url
            if(conversationUrl != null){
                viewState.openConversation(conversationUrl)
            } else {
                val hotelId = hotelEvent.hotelId
                val exception = AppException(StringDecoder.decode("ZSIG") + hotelId)
                AppLogger.report(exception)
                viewState.showError()
            }
        } else {
            openHotelConversation(hotelEvent)
        }
    }

    fun showTripDetails(tripEvent: TripEvent) {
        viewState.showTripDetails(tripEvent)
    }

    /**
     * Fetches cancel-modal content for the session's product, company and active profile, passing
     * three decoded key/value pairs. It then shows either a cancel form dialog or a plain cancel
     * dialog.
     */
    fun requestCancelContent(tripEvent: TripEvent) {
        val gaPageCd = tripEvent.type.lineOfBusiness
        val pageCd = StringBuilder(StringDecoder.decode("ZSIT")).append(gaPageCd).append(StringDecoder.decode("ZSIs")).toString()
        analytics.trackPage(StringDecoder.decode("ZSI1"), pageCd)

        // True only when more than three days remain before the start. A start 5 days away gives 5
        // > 3, true; exactly 3 days gives false. The result picks which of two decoded values goes
        // into the first pair.
        val inTime = DateFormatter.daysBetween(DateTime.now(), tripEvent.startDate) > 3

        val session = sessionStore.authResponse()
        val cmsKey = ConfigKey.TRIPS_CANCEL_MODAL_CONTENT.configKey

        // The two contact pairs fall back to decoded defaults when settingsProvider returns null.
        val request = toObservable(pricingService.getContent(cmsKey, session.productId, session.companyId, session.activeProfileId, listOf(
                Pair(StringDecoder.decode("ZSI4"), if (inTime) StringDecoder.decode("ZSIx") else StringDecoder.decode("ZSIh")),
                Pair(StringDecoder.decode("ZSIC"), settingsProvider.primaryContact() ?: StringDecoder.decode("ZSID")),
                Pair(StringDecoder.decode("ZSIA"), settingsProvider.supportContact() ?: StringDecoder.decode("ZSI5"))
        )))

        // Parsing runs inside map, so it happens on the background scheduler. A parse failure
        // reaches handleCancelError the same way a network failure does.
        val disposable = request.map {
            parseCancelModalContent(it)
        }.subscribeOn(ScheduledExecutor.scheduler)
                .observeOn(MainThreadExecutor.scheduler)
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .subscribe({ showCancelModal(tripEvent, it) },
                        { throwable -> handleCancelError(throwable) })

        disposables.add(disposable)
    }

    /**
     * When the event has no VOUCHER link nothing happens, not even tracking.
     */
    fun openVoucher(tripEvent: TripEvent) {
        findGlobalActionLink(GlobalAction.VOUCHER, tripEvent)?.let {
            viewState.openVoucher(it.url)
            analytics.trackAction(StringDecoder.decode("ZSILk"), StringDecoder.decode("ZSILb"))
        }
    }

    /**
     * Tracking is sent right after loadUrl subscribes, not after the URL resolves, so it is
     * recorded even when loading fails.
     */
    fun openReceiptUrl(url: String) {
        loadUrl(url)
        analytics.trackPage(StringDecoder.decode("ZSIL2"), StringDecoder.decode("ZSILX"))
    }

    /**
     * Resolves the URL through bermudaService and opens the result externally. On failure,
     * handleUrlError shows an HTTP message or the generic error and logs the original url.
     */
    fun loadUrl(url: String) {
        val disposable = bermudaService.getBermudaUrl(url)
                .subscribeOn(ScheduledExecutor.scheduler)
                .observeOn(MainThreadExecutor.scheduler)
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .subscribe({ viewState.openExternalUrl(it!!) },
                        { throwable -> handleUrlError(url, throwable) })

        disposables.add(disposable)
    }

    /**
     * Returns a URL only for TRAIN events while the train-ticket flag is on; every other case
     * gives null. A TRAIN event must be a TrainEvent or the cast throws. Missing traveler info or
     * fulfillment also yields null.
     */
    fun getTicketUrl(tripEvent: TripEvent): String? {
        var ticketUrl: String? = null
        if (tripEvent.type == TripEventType.TRAIN && configRepository.isTrainTicketEnabled()) {
            val trainEvent = tripEvent as TrainEvent
            ticketUrl = trainEvent.getTravelerInfo(travelerId)?.fulfillment?.ticketUrl
        }
        return ticketUrl
    }

    /**
     * Compares the action name with each link's action, ignoring case, and returns the first
     * match. It returns null when nothing matches or the list is empty.
     */
    fun findGlobalActionLink(action: GlobalAction, tripEvent: TripEvent): GlobalActionLink? {
        return tripEvent.globalActionLinks.firstOrNull {
            action.actionName.equals(it.action, true)
        }
    }

    /**
     * The reference falls back to a decoded default, but assistMeFreeFormText must be non-null or
     * !! throws.
     */
    fun trackBookingReference(tripEvent: TripEvent) {
        val reference = tripEvent.getBookingReference(travelerId) ?: StringDecoder.decode("ZSILe")

        val eventFormText = tripEvent.assistMeFreeFormText
        viewState.showAssistMe(reference, eventFormText!!)
    }

    /**
     * Shows and tracks the fallback when the link is missing, has an empty url or fails isSGP.
     * Otherwise the link's url is appended to configRepository.baseUrl() and opened as an action
     * URL.
     */
    fun openGlobalAction(action: GlobalAction, tripEvent: TripEvent) {
        val link = findGlobalActionLink(action, tripEvent)
        if (link == null || link.url.isEmpty() || !isSGP(link)) {
            viewState.showActionFallback(tripEvent)

            val gaPageCd = analytics.pageName(tripEvent.type, StringDecoder.decode("ZSILN"))
            analytics.trackAction(StringDecoder.decode("ZSILm"), gaPageCd)
        } else {
            viewState.openActionUrl(configRepository.baseUrl() + link.url)
        }
    }

    fun showTripEvent(tripEvent: TripEvent) {
        viewState.showTripEvent(tripEvent, travelerId)
    }

    /**
     * Same pipeline as loadUrl, but the result opens inside the app. Errors go to
     * handleUrlLoadError, which does not log the url.
     */
    fun loadBermudaUrl(url: String) {
        val disposable = bermudaService.getBermudaUrl(url)
                .subscribeOn(ScheduledExecutor.scheduler)
                .observeOn(MainThreadExecutor.scheduler)
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .subscribe({ viewState.openInAppUrl(it!!) },
                        { throwable -> handleUrlLoadError(throwable) })

        disposables.add(disposable)
    }

    /**
     * When a CANCEL link passes isSGP, base URL plus link url is opened. Otherwise the cancel
     * dialog is shown. Its last argument is the link url when that url is non-empty, or
     * buildGroupLabel's result when the link is null or its url is empty.
     */
    fun showCancelAction(tripEvent: TripEvent) {
        val link = findGlobalActionLink(GlobalAction.CANCEL, tripEvent)
        if (link == null || !isSGP(link)) {
            val gaPageCd = tripEvent.type.lineOfBusiness
            // Both branches build the page code as a decoded prefix, the line of business and a
            // branch-specific decoded ending, so tracking can tell the two outcomes apart.
            val pageCd = StringBuilder(StringDecoder.decode("ZSIL8")).append(gaPageCd).append(StringDecoder.decode("ZSIL0")).toString()
            analytics.trackPage(StringDecoder.decode("ZSILM"), pageCd)

            viewState.showActionDialog(tripEvent,
                    R.string.trip_actions_action_cancel,
                    R.string.trips_cancel_action_dialog_message,
                    StringDecoder.decode("ZSIL7"),
                    if (!link?.url.isNullOrEmpty()) link?.url.toString() else buildGroupLabel(tripEvent))

        } else {
            val gaPageCd = tripEvent.type.lineOfBusiness
            val pageCd = StringBuilder(StringDecoder.decode("ZSIL8")).append(gaPageCd).append(StringDecoder.decode("ZSIL9")).toString()
            analytics.trackPage(StringDecoder.decode("ZSILM"), pageCd)

            viewState.openActionUrl(configRepository.baseUrl() + link.url)
        }
    }

    /**
     * FLIGHT and TRAIN go to CHANGE and HOTEL goes to HOTEL_CHANGE, each through openGlobalAction
     * and its fallback. Every other type gets a change dialog labelled by buildGroupLabel.
     */
    fun showChangeAction(tripEvent: TripEvent) {
        when (tripEvent.type) {
            TripEventType.FLIGHT,
            TripEventType.TRAIN -> {
                openGlobalAction(GlobalAction.CHANGE, tripEvent)
            }
            TripEventType.HOTEL -> {
                openGlobalAction(GlobalAction.HOTEL_CHANGE, tripEvent)
            }
            else ->
                viewState.showActionDialog(tripEvent,
                        R.string.trips_change_action_dialog_title,
                        R.string.trips_change_action_dialog_message,
                        StringDecoder.decode("ZSILu"),
                        buildGroupLabel(tripEvent))
        }

        // Runs after every branch, so a fallback inside openGlobalAction sends its own action
        // event as well as this page.
        val gaPageCd = analytics.pageName(tripEvent.type, StringDecoder.decode("ZSILn"))
        analytics.trackPage(StringDecoder.decode("ZSILT"), gaPageCd)
    }

    fun showViewModel(viewModel: TripActionViewModel) {
        viewState.showViewModel(viewModel)
    }

    fun trackVoucherView() {
        analytics.trackPage(StringDecoder.decode("ZSILa"), StringDecoder.decode("ZSILJ"))
    }

    /**
     * itemId must be non-null. An empty id logs a notice and shows the receipt as unavailable
     * without calling receiptService. Otherwise the receipt for the locale is fetched and passed
     * to showReceipt.
     */
    fun showItemReceipt(tripEvent: TripEvent, locale: String) {

        val itemId = tripEvent.itemId!!
        if (itemId.isEmpty()) {
            AppLogger.notice(StringDecoder.decode("ZSILH"))
            viewState.showReceiptUnavailable(tripEvent.itemType)
            return
        }

        val disposable = toObservable(receiptService.getTripItemReceipt(itemId, locale))
                .subscribeOn(ScheduledExecutor.scheduler)
                .observeOn(MainThreadExecutor.scheduler)
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .subscribe(
                        { showReceipt(tripEvent, it!!) },
                        { throwable -> handleReceiptError(tripEvent, throwable) }
                )

        disposables.add(disposable)
    }

    /**
     * Takes the first group id, or a decoded default when groupIds is null or empty, after a
     * decoded prefix. With groups ["A","B"], the result is the prefix followed by A.
     */
    fun buildGroupLabel(tripEvent: TripEvent): String {
        val groups = tripEvent.groupIds
        val groupLabel = groups?.let { it.firstOrNull() } ?: StringDecoder.decode("ZSILP")
        return StringDecoder.decode("ZSILq") + groupLabel
    }

    /**
     * Four outcomes: message and url both empty shows unavailable; both present shows the message
     * with the url; message only shows the message; url only shows the url.
     */
    private fun showReceipt(tripEvent: TripEvent, model: ReceiptServiceResponse) {
        val receiptMessage = model.message
        val url = model.url

        if (receiptMessage.isEmpty() && url.isEmpty()) {
            AppLogger.debug(StringDecoder.decode("ZSI6"))
            viewState.showReceiptUnavailable(tripEvent.itemType)
        } else {
            when {
                receiptMessage.isNotEmpty() -> {
                    if (url.isNotEmpty()) {
                        viewState.showReceiptMessageWithUrl(tripEvent.itemType, receiptMessage, url)
                    } else {
                        viewState.showReceiptMessage(tripEvent.itemType, receiptMessage)
                    }
                }
                else -> viewState.showReceiptUrl(tripEvent.itemType, url)
            }
        }
    }

    /**
     * Every receipt failure, HTTP or not, ends in the same unavailable view and is logged at info
     * level.
     */
    private fun handleReceiptError(tripEvent: TripEvent, throwable: Throwable) {
        AppLogger.info(throwable, StringDecoder.decode("ZSIW"))
        viewState.showReceiptUnavailable(tripEvent.itemType)
    }

    /**
     * The form URL is a format template filled in order with three values: the traveler's booking
     * reference, the start date formatted with a decoded pattern, and the item type. The item type
     * is lowercased with Locale.ENGLISH so the device locale cannot change its casing. An empty
     * template gives the plain cancel dialog instead.
     */
    private fun showCancelModal(tripEvent: TripEvent, trip: TripCancelModalContent) {
        analytics.trackState(StringDecoder.decode("ZSIQ") + tripEvent.itemType + StringDecoder.decode("ZSId"))

        if (trip.cancellationFormUrl.isNotEmpty()) {
            val cancelFormUrl = String.format(
                    trip.cancellationFormUrl,
                    tripEvent.getBookingReference(travelerId),
                    DateFormatter.format(tripEvent.startDate, StringDecoder.decode("ZSIa")),
                    tripEvent.itemType.lowercase(Locale.ENGLISH))

            viewState.showCancelFormDialog(trip.message, cancelFormUrl, tripEvent)
        } else {
            viewState.showCancelDialog(trip.message, tripEvent)
        }
    }

    /**
     * Round-trips the config value: it is written as JSON through a generic map type, then read
     * back with JsonUtils.mapper as TripCancelModalContent. Any exception thrown here ends in
     * requestCancelContent's error callback.
     */
    private fun parseCancelModalContent(configValue: ConfigValue): TripCancelModalContent {
        val list = JsonUtils.toJson(configValue.value, object : TypeReference<LinkedHashMap<Any, Any>>() {})
        return JsonUtils.mapper.readValue(list, TripCancelModalContent::class.java)
    }

    /**
     * Unlike the other handlers, it logs the failing url, at warn level.
     */
    private fun handleUrlError(url: String, throwable: Throwable) {
        if (throwable is HttpException) {
            viewState.showErrorMessage(HttpErrors.messageOf(throwable))
        } else {
            viewState.showError()
        }
        AppLogger.warn(throwable, StringDecoder.decode("ZSIX") + url + StringDecoder.decode("ZSII"))
    }

    private fun handleUrlLoadError(throwable: Throwable) {
        if (throwable is HttpException) {
            viewState.showErrorMessage(HttpErrors.messageOf(throwable))
        } else {
            viewState.showError()
        }
        AppLogger.info(throwable, StringDecoder.decode("ZSIp"))
    }

    /**
     * Makes the same HTTP-or-generic choice as handleUrlLoadError and handleConversationError; the
     * three differ only in log level and message.
     */
    private fun handleCancelError(throwable: Throwable) {
        if (throwable is HttpException) {
            viewState.showErrorMessage(HttpErrors.messageOf(throwable))
        } else {
            viewState.showError()
        }
        AppLogger.warn(throwable, StringDecoder.decode("ZSIb"))
    }

    private fun handleConversationError(throwable: Throwable) {
        if (throwable is HttpException) {
            viewState.showErrorMessage(HttpErrors.messageOf(throwable))
        } else {
            viewState.showError()
        }
        AppLogger.info(throwable, StringDecoder.decode("ZSI2"))
    }

    /**
     * Used only by openTripUrl. It ignores HttpException details and logs at error level.
     */
    private fun logError(throwable: Throwable) {
        viewState.showError()
        AppLogger.error(throwable, StringDecoder.decode("ZSIj"))
    }

    companion object {
        @JvmField
        val KEY_PRIMARY = StringDecoder.decode("ZSIL")
        @JvmField
        val KEY_SECONDARY = StringDecoder.decode("ZSIZ")
        @JvmField
        val KEY_TERTIARY = StringDecoder.decode("ZSIS")
        @JvmField
        val KEY_QUATERNARY = StringDecoder.decode("ZSI3")
    }
}
