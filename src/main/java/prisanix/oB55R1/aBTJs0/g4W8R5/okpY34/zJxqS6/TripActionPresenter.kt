/*
 * Presents the actions for one traveler's trip item. It forwards view models and events to the
 * TripActionView, records analytics labels, and turns user choices into view calls: links,
 * receipts, vouchers, cancel and change requests, hotel conversations and check-in. Every network
 * call is one chain that shows loading, hides it again, sends the result to a private show method
 * and any error to a handle...Error method, and then passes its handle to subscriptions.
 * travelerId selects this traveler's data out of each event. Hotel conversation URLs are kept in
 * linkCache under the GDS booking reference, so a later request for the same booking can skip the
 * network.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.zJxqS6

import android.net.Uri
import com.dravavo.app.R
import com.dravavo.app.common.config.model.ConfigKey
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.HotelConversationService
import com.dravavo.app.trips.model.api.ReceiptService
import com.dravavo.app.trips.summary.action.viewmodel.TripActionViewModel
import com.fasterxml.jackson.core.type.TypeReference
import huf6b4.InjectViewState
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import mobile.travel.app.base.BasePresenter
import mobile.travel.app.logging.NonFatalException
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.GlobalAction
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.GlobalActionLink
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.HotelConversationResponse
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.ReceiptServiceResponse
import app.trip.cancel.TripCancelModalContent
import app.trips.model.booking.TripEvent
import app.trips.model.booking.TripEventType
import mobile.travel.app.trips.model.data.event.flight.FlightEvent
import mobile.travel.app.trips.model.data.event.hotel.HotelEvent
import app.trips.core.features.model.trip.booking.rail.TrainEvent
import mobile.travel.app.trips.model.data.getMessage
import mobile.travel.app.trips.model.data.getUrl
import mobile.travel.app.trips.model.data.isSGP
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.tsgES6.HotelConversationRequest
import org.joda.time.DateTime
import retrofit2.HttpException
import unnamed.AccountData
import unnamed.AnalyticsTracker
import unnamed.AppComponents
import unnamed.ConfigRepository
import unnamed.ConfigService
import unnamed.DateUtils
import unnamed.Di
import unnamed.Gb4
import unnamed.HttpErrors
import unnamed.JsonUtils
import unnamed.LinkCache
import unnamed.LocaleText
import unnamed.Sb1
import unnamed.SessionCache
import unnamed.TZ5
import unnamed.TripActionView
import unnamed.UriHelper
import unnamed.UserPreferences
import unnamed.ei0
import unnamed.ep3
import unnamed.g05
import unnamed.w65
import util.text.StringDecoder

@InjectViewState
class TripActionPresenter(val travelerId: Int) : BasePresenter<TripActionView>() {

    /**
     * These keys are public JVM static fields for callers. Their values are decoded once, when the
     * companion is initialized.
     */
    companion object {
        @JvmField
        val ARGUMENT_KEY: String = StringDecoder.decode("mMQM")

        @JvmField
        val EXTRA_KEY: String = StringDecoder.decode("mMQm")

        @JvmField
        val REQUEST_KEY: String = StringDecoder.decode("mMQK")

        @JvmField
        val RESULT_KEY: String = StringDecoder.decode("mMQW")
    }


    @Inject
    lateinit var analytics: AnalyticsTracker


    @Inject
    lateinit var accountData: AccountData


    @Inject
    lateinit var cache: SessionCache

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var receiptService: ReceiptService

    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var hotelConversationService: HotelConversationService

    @Inject
    lateinit var linkCache: LinkCache

    @Inject
    lateinit var tripRepository: ConfigRepository

    @Inject
    lateinit var preferences: UserPreferences

    /**
     * Every lateinit field is filled here. If getComponent returns any other component type, the
     * cast throws ClassCastException and construction fails with no service set.
     */
    init {
        (getComponent() as AppComponents.TripsComponent).inject(this)
    }


    /**
     * Only records analytics for the line of business; the view is not touched.
     */
    fun setTripType(lineOfBusiness: TripEventType) {
        val h = analytics.getActionLabel(lineOfBusiness, StringDecoder.decode("mMQu"))
        analytics.trackAction(StringDecoder.decode("mMQv"), h)
    }

    fun setViewModel(viewModel: TripActionViewModel) {
        viewState.showActions(viewModel)
    }

    /**
     * The assist-me panel is shown before the label is tracked. trackAssistMe asserts
     * assistMeFreeFormText, so an event without it throws here and nothing is tracked.
     */
    fun setTripEvent(event: TripEvent) {
        trackAssistMe(event)

        val h = analytics.getActionLabel(event.type, StringDecoder.decode("mMQ4"))
        analytics.trackAction(StringDecoder.decode("mMQR"), h)
    }

    /**
     * Sends one fixed decoded action and label pair, with no dependence on any event.
     */
    fun resetAnalytics() {
        analytics.trackAction(StringDecoder.decode("mMQMi"), StringDecoder.decode("mMQMw"))
    }

    fun showTripDetail(event: TripEvent) {
        // The presenter's travelerId goes with the event, so the detail screen shows the same
        // traveler.
        viewState.showTripDetail(event, travelerId)
    }

    fun showTripEvent(event: TripEvent) {
        viewState.showTripEvent(event)
    }

    /**
     * The action is tracked before the request starts, so it is recorded even if the link cannot
     * be resolved. The raw url is parsed and turned back into a URL by UriHelper before
     * bermudaService resolves it. The result opens as a web page, and any failure shows the
     * generic error.
     */
    fun openTripLink(url: String, type: TripEventType, analyticsPageName: String) {
        val label = analytics.getActionLabel(type, StringDecoder.decode("mMQP"))
        analytics.trackAction(analyticsPageName, analyticsPageName + StringDecoder.decode("mMQE") + label + StringDecoder.decode("mMQp"))
        val service = bermudaService
        val uri = Uri.parse(url)
        val sb: Sb1 = service.getBermudaUrl(UriHelper.toUrl(uri)).c1(w65.d()).H0(Di.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1(
                { viewState.openWebPage(it!!) },
                { handleTripLinkError(it) }
            )
        subscriptions.b(sb)
    }

    /**
     * The failure is never told apart by type here: HTTP errors also get the generic error, unlike
     * the other handlers.
     */
    private fun handleTripLinkError(e: Throwable) {
        viewState.showError()
        TZ5.a.f(e, StringDecoder.decode("mMQe"))
    }

    /**
     * The link is resolved and opened through openLinkWithBermuda. The action is tracked as soon
     * as the request starts, not when it finishes.
     */
    fun openUrl(url: String) {
        openLinkWithBermuda(url)
        analytics.trackAction(StringDecoder.decode("mMQMC"), StringDecoder.decode("mMQMb"))
    }

    /**
     * Same chain as openLinkWithBermuda, but the resolved URL goes to openInBrowser instead of
     * openWebPage, and errors go to a handler that does not log the url.
     */
    fun openBermudaUrl(url: String) {
        val sb: Sb1 = bermudaService.getBermudaUrl(url).c1(w65.d()).H0(Di.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1(
                { viewState.openInBrowser(it!!) },
                { handleBermudaUrlError(it) }
            )
        subscriptions.b(sb)
    }

    private fun handleBermudaUrlError(e: Throwable) {
        // An HttpException gets the server's message through HttpErrors, and anything else gets
        // the generic error. The failure is logged in both cases, after the view is updated.
        if (e is HttpException) {
            val message = HttpErrors.getMessage(e)
            viewState.showErrorMessage(message)
        } else {
            viewState.showError()
        }
        TZ5.a.c(e, StringDecoder.decode("mMQ9"))
    }

    fun openLinkWithBermuda(url: String) {
        val sb: Sb1 = bermudaService.getBermudaUrl(url).c1(w65.d()).H0(Di.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1(
                { viewState.openWebPage(it!!) },
                { handleLinkError(url, it) }
            )
        subscriptions.b(sb)
    }

    private fun handleLinkError(url: String, e: Throwable) {
        if (e is HttpException) {
            val message = HttpErrors.getMessage(e)
            viewState.showErrorMessage(message)
        } else {
            viewState.showError()
        }
        // The failing url is placed between two decoded strings so the log shows which link
        // failed.
        TZ5.a.z(e, StringDecoder.decode("mMQb") + url + StringDecoder.decode("mMQI"))
    }

    /**
     * When the event has no VOUCHER action, the method does nothing and tracks nothing.
     */
    fun lookUpVoucher(event: TripEvent) {
        val vendorVoucherAction = findGlobalActionLink(GlobalAction.VOUCHER, event)
        if (vendorVoucherAction != null) {
            viewState.showVoucher(vendorVoucherAction.url)
            analytics.trackLink(StringDecoder.decode("mMQM3"), StringDecoder.decode("mMQMH"))
        }
    }

    fun lookUpReceipt(tripEvent: TripEvent, locale: String) {
        // itemId must not be null; the !! throws NullPointerException before any request if it is.
        // An empty id skips the network and shows the receipt error at once.
        val itemId = tripEvent.itemId!!

        if (itemId.isNotEmpty()) {
            val sb: Sb1 = g05.c(receiptService.getTripItemReceipt(itemId, locale)).c1(w65.d()).H0(Di.c())
                .T { viewState.showLoading() }
                .P { viewState.hideLoading() }
                .a1(
                    { showReceipt(tripEvent, it!!) },
                    { handleReceiptError(tripEvent, it) }
                )
            subscriptions.b(sb)
        } else {
            TZ5.a.a(StringDecoder.decode("mMQMN"))
            viewState.showReceiptError(tripEvent.itemType)
        }
    }

    /**
     * The choice depends on which fields are non-empty. Message and url both present gives
     * showReceiptWithUrl; message only gives showReceiptMessage; url only gives showReceiptUrl;
     * neither is logged and shown as a receipt error. For example, message "Paid" with url ""
     * leads to showReceiptMessage.
     */
    private fun showReceipt(event: TripEvent, response: ReceiptServiceResponse) {
        val message = response.getMessage()
        val url = response.getUrl()
        if (message.isNotEmpty()) {
            if (url.isNotEmpty()) {
                viewState.showReceiptWithUrl(event.itemType, message, url)
            } else {
                viewState.showReceiptMessage(event.itemType, message)
            }
        } else if (url.isNotEmpty()) {
            viewState.showReceiptUrl(event.itemType, url)
        } else {
            TZ5.a.d(StringDecoder.decode("mMQc"))
            viewState.showReceiptError(event.itemType)
        }
    }

    private fun handleReceiptError(event: TripEvent, e: Throwable) {
        TZ5.a.c(e, StringDecoder.decode("mMQ1"))
        viewState.showReceiptError(event.itemType)
    }

    fun handleSegmentEvent(tripEvent: TripEvent) {
        // Only flight events are handled; any other event type is only logged. checkInLink and the
        // marketing carrier code must be non-null because of the !! at the view call. A missing
        // traveler makes both names fall back to the same decoded default.
        if (tripEvent is FlightEvent) {
            val currentSegment = tripEvent.currentSegment
            val airlineCode = currentSegment.marketingCarrier.code
            val checkInLink = tripEvent.getCheckInLink()
            val vendorRef = tripEvent.getVendorReference(travelerId)
            val seatNumber = currentSegment.getFulfillmentNumber(travelerId)
            val traveler = tripEvent.getTraveler(travelerId)
            val firstName = traveler?.firstName ?: StringDecoder.decode("mMQk")
            val lastName = traveler?.lastName ?: StringDecoder.decode("mMQk")

            viewState.showCheckIn(checkInLink!!, vendorRef, airlineCode!!, firstName, lastName)

            // Report check-ins that lack the vendor reference or the fulfillment number
            val missingInfo = (if (vendorRef.isNullOrBlank()) StringDecoder.decode("mMQo") else StringDecoder.decode("mMQk")) +
                    if (seatNumber.isNullOrBlank()) StringDecoder.decode("mMQY") else StringDecoder.decode("mMQk")
            // Check-in is shown to the user before this report is built. The report carries the
            // airline code followed by the markers for whichever values were blank.
            if (missingInfo.length > 0) {
                TZ5.a.e(NonFatalException(airlineCode + StringDecoder.decode("mMQ8") + missingInfo))
            }
        } else {
            TZ5.a.x(StringDecoder.decode("mMQd"))
        }
    }

    fun showCancelDialog(tripEvent: TripEvent) {
        val cancelAction = findGlobalActionLink(GlobalAction.CANCEL, tripEvent)

        // An SGP cancel link is opened as the configured base URL plus the link's url. In every
        // other case a dialog is shown with the cancel link's url. If that link is missing or its
        // url is empty, the label from buildGroupLabel is used instead. The two branches track the
        // same action, with labels that differ only in their decoded suffix.
        if (cancelAction != null && cancelAction.isSGP()) {
            analytics.trackAction(StringDecoder.decode("mMQMY"), StringDecoder.decode("mMQMo") + tripEvent.type.lineOfBusiness + StringDecoder.decode("mMQM8"))
            viewState.openSgpLink(configService.getBaseUrl() + cancelAction.url)
        } else {
            analytics.trackAction(StringDecoder.decode("mMQMY"), StringDecoder.decode("mMQMo") + tripEvent.type.lineOfBusiness + StringDecoder.decode("mMQMd"))
            val url = cancelAction?.url?.takeIf { it.isNotEmpty() } ?: buildGroupLabel(tripEvent)
            viewState.showActionDialog(tripEvent, R.string.trip_actions_action_cancel, R.string.trips_cancel_action_dialog_message, StringDecoder.decode("mMQMG"), url)
        }
    }

    private fun buildGroupLabel(tripEvent: TripEvent): String {
        // When groupIds is null, a decoded default takes the place of the ei0.L2 output after the
        // decoded prefix.
        return StringDecoder.decode("mMQMJ") + (tripEvent.groupIds?.let { ei0.L2(it) } ?: StringDecoder.decode("mMQMQ"))
    }

    fun showChangeDialog(tripEvent: TripEvent) {
        // FLIGHT and TRAIN look up the CHANGE action, HOTEL looks up HOTEL_CHANGE, and every other
        // type gets the generic change dialog with the group label.
        when (tripEvent.type) {
            TripEventType.FLIGHT, TripEventType.TRAIN ->
                handleGlobalAction(GlobalAction.CHANGE, tripEvent)
            TripEventType.HOTEL ->
                handleGlobalAction(GlobalAction.HOTEL_CHANGE, tripEvent)
            else ->
                viewState.showActionDialog(
                    tripEvent,
                    R.string.trips_change_action_dialog_title,
                    R.string.trips_change_action_dialog_message,
                    StringDecoder.decode("mMQMz"),
                    buildGroupLabel(tripEvent)
                )
        }

        // This tracking runs after every branch, including when handleGlobalAction has already
        // opened an SGP link and returned early.
        val actionLabel = analytics.getActionLabel(tripEvent.type, StringDecoder.decode("mMQMl"))
        analytics.trackAction(StringDecoder.decode("mMQMj"), actionLabel)
    }

    fun handleSmpHotel(event: TripEvent) {
        // The unchecked cast throws ClassCastException for any event that is not a HotelEvent. SMP
        // hotels only use a conversation URL already on the event; other hotels go through
        // loadHotelConfirmation.
        val eventSmpHotel = event as HotelEvent
        if (eventSmpHotel.isSMP) {
            // Open the hotel's existing conversation when there is one
            eventSmpHotel.hotelInfo?.vendor?.conversation?.url?.let {
                viewState.openConversation(it)
                // This return leaves handleSmpHotel, not only the let block; without it the
                // missing-URL report below would also run.
                return
            }

            // No conversation URL is available
            TZ5.a.e(NonFatalException(StringDecoder.decode("mMQL") + eventSmpHotel.hotelId))
            viewState.showError()
        } else {
            loadHotelConfirmation(eventSmpHotel)
        }
    }

    private fun loadHotelConfirmation(eventHotel: HotelEvent) {
        val username = accountData.getUserId()
        // toInt throws NumberFormatException for a non-numeric hotelId, and the !! throws if the
        // user has no GDS reference. Either happens before any view call.
        val hotelID = eventHotel.hotelId.toInt()
        val gdsSegmentReference = eventHotel.getGDSReference(username)!!
        // Only references that contain the decoded marker go on. The replaced form is both the
        // cache key and the booking reference sent in the request.
        if (gdsSegmentReference.contains(StringDecoder.decode("mMQMM"))) {
            val gdsBookingReference = gdsSegmentReference.replace(StringDecoder.decode("mMQMW"), StringDecoder.decode("mMQMe"))
            if (linkCache.contains(gdsBookingReference)) {
                try {
                    val cacheUrl = linkCache.get(gdsBookingReference)
                    // A cached non-empty URL opens the conversation with no network call. A null
                    // or empty cached value falls through to a fresh request.
                    if (cacheUrl != null && cacheUrl.isNotEmpty()) {
                        viewState.openConversation(cacheUrl)
                        return
                    }
                } catch (e: Exception) {
                    // Cache lookup failures are logged and the conversation is requested instead
                    if (e is InterruptedException || e is ExecutionException || e is TimeoutException)
                        // Only these three exception types are logged. Any other exception is
                        // dropped without a log, and either way the method goes on to the request.
                        TZ5.a.C(e, StringDecoder.decode("mMQMf"))
                }
            }

            val yourTrip = cache.getToken(username)
            val pin = cache.getPin(username)
            // The guid joins the cached token and PIN with a decoded separator, all read for the
            // current user id.
            val guid = yourTrip + StringDecoder.decode("mMQMa") + pin
            val device = cache.getDevice(username)
            val bookingReference = eventHotel.getBookingReference(username)
            val fromDate = eventHotel.checkInDate?.toString() ?: StringDecoder.decode("mMQMx")
            val toDate = eventHotel.checkOutDate?.toString() ?: StringDecoder.decode("mMQMx")
            // bookingReference must not be null. A missing check-in or check-out date becomes the
            // same decoded default string.
            val conversationRequest = HotelConversationRequest(guid, device, gdsBookingReference, bookingReference!!, fromDate, toDate, hotelID)

            val sb: Sb1 = g05.c(hotelConversationService.getConversation(conversationRequest)).c1(w65.d()).H0(Di.c())
                .T { viewState.showLoading() }
                .P { viewState.hideLoading() }
                .a1(
                    { showHotelConversation(gdsBookingReference, it) },
                    { handleHotelError(it) }
                )
            subscriptions.b(sb)
        } else {
            TZ5.a.e(NonFatalException(StringDecoder.decode("mMQMm") + hotelID + StringDecoder.decode("mMQMK") + gdsSegmentReference))
            viewState.showError()
        }

    }

    private fun showHotelConversation(cacheKey: String, response: HotelConversationResponse) {
        // Only a non-empty URL is cached, under the key that loadHotelConfirmation looks up, so
        // the next call for this booking opens it without a request.
        if (response.url.isNotEmpty()) {
            linkCache.put(cacheKey, response.url)
            viewState.openConversation(response.url)
        } else {
            viewState.showError()
            TZ5.a.e(NonFatalException(StringDecoder.decode("mMQA")))
        }
    }

    private fun handleHotelError(e: Throwable) {
        if (e is HttpException) {
            val message = HttpErrors.getMessage(e)
            viewState.showErrorMessage(message)
        } else {
            viewState.showError()
        }
        TZ5.a.c(e, StringDecoder.decode("mMQC"))
    }

    fun showCancelModalContent(tripEvent: TripEvent) {
        // The action is tracked before the config request, so it is recorded even when loading
        // fails. isDepartureSoon is true when more than 3 days lie between now and the start date;
        // a start 5 days away gives 5 > 3, which is true.
        analytics.trackAction(StringDecoder.decode("mMQ6"), StringDecoder.decode("mMQj") + tripEvent.type.lineOfBusiness + StringDecoder.decode("mMQh"))

        val isDepartureSoon = DateUtils.daysBetween(DateTime.now(), tripEvent.startDate) > 3
        val loginResponse = accountData.getAuthResponse()

        // The config is requested for the user's product, company and active profile, plus three
        // pairs: the date flag, the language and the country. A null language or country falls
        // back to a decoded default. The returned value is serialized and read back as
        // TripCancelModalContent, so a mapping failure also reaches handleCancelModalError.
        val sb: Sb1 = g05.c(tripRepository.getConfig(
            ConfigKey.TRIPS_CANCEL_MODAL_CONTENT.configKey,
            loginResponse.productId, loginResponse.companyId, loginResponse.activeProfileId,
            ep3.W(
                Gb4(StringDecoder.decode("mMQX"), if (isDepartureSoon) StringDecoder.decode("mMQO") else StringDecoder.decode("mMQr")),
                Gb4(StringDecoder.decode("mMQT"), preferences.getLanguage() ?: StringDecoder.decode("mMQn")),
                Gb4(StringDecoder.decode("mMQy"), preferences.getCountry() ?: StringDecoder.decode("mMQB"))
            )
        )).s0 { value ->
            JsonUtils.objectMapper.readValue(
                JsonUtils.serialize(value.value, object : TypeReference<LinkedHashMap<Any, Any>>() {}),
                TripCancelModalContent::class.java
            )
        }.c1(w65.d()).H0(Di.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1(
                { showCancelContent(tripEvent, it) },
                { handleCancelModalError(it) }
            )
        subscriptions.b(sb)
    }

    private fun showCancelContent(tripEvent: TripEvent, cancelContent: TripCancelModalContent) {
        // The page is tracked before the content is checked, so it is recorded for both kinds of
        // modal.
        analytics.trackPage(StringDecoder.decode("mMQx") + tripEvent.itemType + StringDecoder.decode("mMQ2"))
        // A non-empty form URL is a format template. It is filled in order with the booking
        // reference, the start date formatted by DateUtils, and the item type converted by
        // LocaleText using English. An empty form URL shows the plain message modal instead.
        if (cancelContent.cancellationFormUrl.isNotEmpty()) {
            val locale = Locale.ENGLISH
            viewState.showCancelFormModal(
                cancelContent.message,
                cancelContent.cancellationFormUrl.format(
                    tripEvent.getBookingReference(travelerId),
                    DateUtils.format(tripEvent.startDate, StringDecoder.decode("mMQi")),
                    LocaleText.convert(locale, StringDecoder.decode("mMQ5"), tripEvent.itemType, locale, StringDecoder.decode("mMQ3"))
                ),
                tripEvent
            )
        } else {
            viewState.showCancelModal(cancelContent.message, tripEvent)
        }
    }

    /**
     * Uses the same split as the other handlers: HTTP errors show the server message, and other
     * errors show the generic one. The log line has its own decoded tag.
     */
    private fun handleCancelModalError(e: Throwable) {
        if (e is HttpException) {
            val message = HttpErrors.getMessage(e)
            viewState.showErrorMessage(message)
        } else {
            viewState.showError()
        }
        TZ5.a.z(e, StringDecoder.decode("mMQH"))
    }

    private fun handleGlobalAction(action: GlobalAction, event: TripEvent) {
        val globalCancelAction = findGlobalActionLink(action, event)
        // Unlike showCancelDialog, this requires a non-empty url before opening the SGP link. The
        // early return skips both the change request and the link tracking below.
        if (globalCancelAction != null && globalCancelAction.url.isNotEmpty() && globalCancelAction.isSGP()) {
            viewState.openSgpLink(configService.getBaseUrl() + globalCancelAction.url)
            return
        }

        viewState.showChangeRequest(event)

        analytics.trackLink(StringDecoder.decode("mMQMp"), analytics.getActionLabel(event.type, StringDecoder.decode("mMQME")))
    }

    fun getTrainTicketUrl(event: TripEvent): String? {
        // Returns null for non-train events, when train tickets are disabled, or when the
        // traveler's info or fulfillment is missing. It assumes every TRAIN event is a TrainEvent;
        // otherwise the cast throws.
        return if (event.type == TripEventType.TRAIN && configService.isTrainTicketEnabled()) {
            (event as TrainEvent).getTravelerInfo(travelerId)?.fulfillment?.ticketUrl
        } else {
            null
        }
    }

    /**
     * A linear scan where the first link whose action matches, ignoring case, wins, and later
     * duplicates are ignored. An empty list returns null.
     */
    private fun findGlobalActionLink(action: GlobalAction, tripEvent: TripEvent): GlobalActionLink? {
        val actions = tripEvent.globalActionLinks
        for (globalAction in actions) {
            if (action.actionName.equals(globalAction.action, ignoreCase = true)) {
                return globalAction
            }
        }
        return null
    }

    fun trackAssistMe(event: TripEvent) {
        // A missing booking reference is replaced by a decoded default. The !! makes a null
        // free-form text throw before the view is called.
        val actionLabel = event.getBookingReference(travelerId) ?: StringDecoder.decode("mMQMt")
        val freeFormText = event.assistMeFreeFormText
        viewState.showAssistMe(actionLabel, freeFormText!!)
    }

}
