/*
 * Presents the actions a traveler can take on one trip item: check-in, vouchers, receipts, hotel
 * conversations, change and cancel options, and links resolved through the Bermuda service before
 * opening. Each action either calls the view directly or runs an RxJava chain. The chain
 * subscribes on the io scheduler, delivers on the main thread, shows loading on subscribe, hides
 * it in doFinally, and is added to the inherited subscriptions. Dependencies are field-injected in
 * init, and the travelerId fixed at construction picks which traveler's references, names and
 * tickets are read from each event. Failures mostly split into HttpException, shown with a message
 * from MapUtils, and a generic error.
 */
package com.travel.app.trips.summary.actions

import android.net.Uri

import com.dravavo.app.R
import com.dravavo.app.common.config.model.ConfigKey
import com.dravavo.app.common.config.model.response.ConfigValue
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.HotelConversationService
import com.dravavo.app.trips.model.api.ReceiptService
import com.dravavo.app.trips.summary.action.viewmodel.TripActionViewModel
import com.fasterxml.jackson.core.type.TypeReference

import com.travel.app.errors.MissingArgumentException
import com.travel.app.presenter.BasePresenter
import com.example.app.trips.model.response.GlobalAction
import com.example.app.trips.model.response.GlobalActionLink
import com.example.app.trips.model.response.HotelConversationResponse
import com.example.app.trips.model.response.ReceiptServiceResponse
import com.travel.app.trips.model.data.isSGP
import com.travel.app.trips.model.data.message
import com.travel.app.trips.model.data.url
import app.travel.core.booking.model.api.cancel.TripCancelModalContent
import app.travel.core.booking.model.api.trip.TripEventType
import app.travel.core.booking.model.api.trip.TripEvent
import com.travel.app.trips.model.data.event.train.TrainEvent
import com.travel.app.trips.model.data.event.flight.CheckInEvent
import com.travel.app.trips.model.data.event.hotel.HotelEvent
import app.travel.data.remote.api.request.HotelConversationRequest

import util.strings.StringDecoder

import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

import org.joda.time.DateTime

import retrofit2.HttpException

import moxy.InjectViewState

import javax.inject.Inject

import unnamed.AnalyticsManager
import unnamed.AndroidSchedulers
import unnamed.AppConfig
import unnamed.ConversationCache
import unnamed.DateFormatter
import unnamed.IntentExtras
import unnamed.Logger
import unnamed.LocaleFormatter
import unnamed.MapUtils
import unnamed.Schedulers
import unnamed.SessionStore
import unnamed.TripComponent
import unnamed.TripConfigService
import unnamed.TripActionView
import unnamed.TripReferences
import unnamed.UriUtils
import unnamed.UserProfile
import unnamed.wrap

@InjectViewState
class TripActionPresenter(
    val travelerId: Int
) : BasePresenter<TripActionView>() {

    /**
     * Every lateinit field below is set by the inject call in init, so none can be read before
     * construction finishes.
     */
    @Inject
    lateinit var analytics: AnalyticsManager
    @Inject
    lateinit var session: SessionStore
    @Inject
    lateinit var tripReferences: TripReferences
    /**
     * Supplies the train-ticket switch read in getAnalyticsTicket and the baseUrl that relative
     * self-service links are appended to.
     */
    @Inject
    lateinit var featureFlags: AppConfig
    @Inject
    lateinit var receiptService: ReceiptService
    @Inject
    lateinit var bermudaService: BermudaService
    @Inject
    lateinit var hotelConversationService: HotelConversationService
    /**
     * Keyed by the cleaned GDS record locator; written in handleHotelConversation and read in
     * openHotelConversationByReference, so a repeated request for the same booking can skip the
     * network.
     */
    @Inject
    lateinit var conversationCache: ConversationCache
    @Inject
    lateinit var configService: TripConfigService
    @Inject
    lateinit var userProfile: UserProfile

    /**
     * Casts the inherited component to TripComponent.Builder; any other type throws
     * ClassCastException while the presenter is being constructed.
     */
    init {
        (component as TripComponent.Builder).inject(this)
    }

    /**
     * Jackson's TypeReference captures its type argument through a subclass, so this named
     * subclass carries LinkedHashMap<Any, Any> into IntentExtras.parseMap.
     */
    class TravelerMapTypeReference : TypeReference<LinkedHashMap<Any, Any>>()

    /**
     * Two steps: the raw config string is parsed into a generic map, then IntentExtras.mapper
     * turns that map into TripCancelModalContent. A failure in either step throws inside the map
     * operator of loadCancelModalContent, so it arrives as an error in that chain.
     */
    private fun parseCancelModalContent(value: ConfigValue): TripCancelModalContent {
        val travelerMap = IntentExtras.parseMap(value.value, TravelerMapTypeReference())
        
        return IntentExtras.mapper.readValue(travelerMap, TripCancelModalContent::class.java)
    }

    /**
     * Tracks a page named around the item type, then chooses between a form and a plain dialog
     * depending on whether the config supplied a form url template.
     */
    private fun showCancelModal(tripEvent: TripEvent, cancelModalContent: TripCancelModalContent) {
        val eventType = tripEvent.itemType
        analytics.trackPage(StringDecoder.decode("wU5c") + eventType + StringDecoder.decode("wU55"))

        if (cancelModalContent.cancellationFormUrl.isNotEmpty()) {
            // The template's format specifiers take, in order, the booking reference, the start
            // date and the formatted item type. A template that asks for more than three arguments
            // throws MissingFormatArgumentException; extra arguments are ignored.
            val cancellationFormUrl = String.format(
                cancelModalContent.cancellationFormUrl,
                tripEvent.getBookingReference(travelerId),
                DateFormatter.format(tripEvent.startDate, StringDecoder.decode("wU5S")),
                LocaleFormatter.format(Locale.ENGLISH, StringDecoder.decode("wU5h"), tripEvent.itemType, Locale.ENGLISH,
                    StringDecoder.decode("wU5j")))

            viewState.showCancelWithForm(cancelModalContent.message, cancellationFormUrl, tripEvent)
        } else {
            viewState.showCancelDialog(cancelModalContent.message, tripEvent)
        }
    }

    /**
     * Unlike the handlers below, this shows the generic error even for an HttpException, and it
     * logs at error level.
     */
    private fun handleBermudaError(e: Throwable) {
        viewState.showError()
        Logger.logError(e, StringDecoder.decode("wU5p"))
    }

    /**
     * Same HttpException split as the hotel, Bermuda-url and ticket handlers; they differ only in
     * log level and message.
     */
    private fun handleCancelModalError(e: Throwable) {
        when (e) {
            is HttpException -> viewState.showErrorMessage(MapUtils.errorMessage(e))
            else -> viewState.showError()
        }
        Logger.logWarning(e, StringDecoder.decode("wU5E"))
    }

    private fun handleHotelConversationError(e: Throwable) {
        when (e) {
            is HttpException -> viewState.showErrorMessage(MapUtils.errorMessage(e))
            else -> viewState.showError()
        }
        Logger.logFailure(e, StringDecoder.decode("wU5z"))
    }

    /**
     * Only a non-empty url is cached. When the response has no url, nothing is stored, so the next
     * attempt for the same record locator goes back to the network.
     */
    private fun handleHotelConversation(conversationKey: String, response: HotelConversationResponse) {
        if (response.url.isNotEmpty()) {
            conversationCache.put(conversationKey, response.url)
            viewState.openHotelConversationUrl(response.url)
        } else {
            viewState.showError()
            Logger.e(MissingArgumentException(StringDecoder.decode("wU5q")))
        }
    }

    /**
     * The unresolved url is included in the log message so the failing link can be identified.
     */
    private fun handleBermudaUrlError(originalUrl: String, e: Throwable) {
        when (e) {
            is HttpException -> viewState.showErrorMessage(MapUtils.errorMessage(e))
            else -> viewState.showError()
        }
        Logger.logWarning(e, StringDecoder.decode("wU5B") + originalUrl + StringDecoder.decode("wU5C"))
    }

    private fun handleTicketUrlError(e: Throwable) {
        when (e) {
            is HttpException -> viewState.showErrorMessage(MapUtils.errorMessage(e))
            else -> viewState.showError()
        }
        Logger.logFailure(e, StringDecoder.decode("wU5u"))
    }

    /**
     * Picks one of four outcomes. A message with a url shows both, a message alone shows the
     * message, and a url alone shows the link. When both are empty, the result is logged at debug
     * level and shown as a receipt error.
     */
    private fun showReceiptResponse(tripEvent: TripEvent, response: ReceiptServiceResponse) {
        val message = response.message
        val receiptUrl = response.url
        when {
            message.isNotEmpty() -> {
                if (receiptUrl.isNotEmpty()) {
                    viewState.showReceiptWithLink(tripEvent.itemType, message, receiptUrl)
                } else {
                    viewState.showReceipt(tripEvent.itemType, message)
                }
            }
            receiptUrl.isNotEmpty() -> viewState.showReceiptUrl(tripEvent.itemType, receiptUrl)
            else -> {
                Logger.d(StringDecoder.decode("wU5Z"))
                viewState.showReceiptError(tripEvent.itemType)
            }
        }
    }

    /**
     * Gives the same UI outcome as an empty receipt response, but logs the throwable as a failure.
     */
    private fun showReceiptError(tripEvent: TripEvent, throwable: Throwable) {
        Logger.logFailure(throwable, StringDecoder.decode("wU5F"))
        viewState.showReceiptError(tripEvent.itemType)
    }

    /**
     * The category is built by the analytics manager from the event type and a fixed suffix.
     */
    fun trackTripEventType(tripEventType: TripEventType) {
        val category = analytics.formatTripEventType(tripEventType, StringDecoder.decode("wU5N"))
        analytics.trackEvent(StringDecoder.decode("wU5m"), category)
    }

    /**
     * Starts by calling trackTripEvent, which sends the assist-me text to the view before the
     * analytics event is tracked.
     */
    fun trackTripEventDetails(tripEvent: TripEvent) {
        trackTripEvent(tripEvent)
        val label = analytics.formatTripEventType(tripEvent.type, StringDecoder.decode("wU5G"))
        analytics.trackEvent(StringDecoder.decode("wU5n"), label)
    }

    /**
     * Unlike loadBermudaUrl, the url is reduced to a path with UriUtils.toPath before it is
     * resolved. A Bermuda failure always shows the generic error through handleBermudaError.
     */
    fun openUrlWithAnalytics(url: String, type: TripEventType, analyticsPageName: String) {
        val label = analytics.formatTripEventType(type, StringDecoder.decode("wU5d"))
        analytics.trackEvent(analyticsPageName,
                analyticsPageName + StringDecoder.decode("wU5Y") + label + StringDecoder.decode("wU5k"))
        val uri = Uri.parse(url)
        val formattedPath = UriUtils.toPath(uri)
        val subscription = bermudaService.getBermudaUrl(formattedPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ finalUrl -> viewState.openUrl(finalUrl) }) { e -> handleBermudaError(e) }
        subscriptions.add(subscription)
    }

    /**
     * A non-CheckInEvent is logged and ignored, with no view change.
     */
    fun openCheckIn(tripEvent: TripEvent) {
        if (tripEvent !is CheckInEvent) {
            Logger.logInfo(StringDecoder.decode("wU5U2"))
            return
        }

        val segment = tripEvent.currentSegment
        val carrierCode = segment.marketingCarrier.code
        val bookingReference = tripEvent.checkInLink
        val recordLocator = tripEvent.getVendorReference(travelerId)
        val fulfillmentNumber = segment.getFulfillmentNumber(travelerId)
        val leadPassenger = tripEvent.getTraveler(travelerId)
        val fallback = StringDecoder.decode("wU5r")
        // A traveler missing for travelerId makes both names fall back to the same decoded
        // default.
        val firstName = leadPassenger?.firstName ?: fallback
        val lastName = leadPassenger?.lastName ?: fallback

        // The check-in screen opens before the completeness check below, so it opens even when
        // references are missing.
        viewState.showCheckIn(bookingReference, recordLocator, carrierCode, firstName, lastName)

        // Each slot holds one of two strings, chosen by whether the record locator or the
        // fulfillment number is present and non-blank. The joined result is logged with the
        // carrier code when it is non-empty.
        val exceptionMessage = arrayOf(
            if (recordLocator != null && recordLocator.isNotBlank()) fallback else StringDecoder.decode("wU5U9"),
            if (fulfillmentNumber != null && fulfillmentNumber.isNotBlank()) fallback else StringDecoder.decode("wU5UU"))
            .joinToString("")
        if (exceptionMessage.isNotEmpty()) {
            Logger.e(MissingArgumentException(carrierCode + StringDecoder.decode("wU5Uw") + exceptionMessage))
        }
    }

    /**
     * The unchecked cast throws ClassCastException for any event that is not a HotelEvent. Events
     * flagged isSMP use the url embedded in the event; all others go through the reference lookup
     * and the network.
     */
    fun openHotelConversation(tripEvent: TripEvent) {
        tripEvent as HotelEvent
        if (tripEvent.isSMP) {
            val conversationUrl = tripEvent.hotelInfo?.vendor?.conversation?.url
            if (conversationUrl != null) {
                viewState.openHotelConversationUrl(conversationUrl)
            } else {
                val hotelId = tripEvent.hotelId
                Logger.e(MissingArgumentException(StringDecoder.decode("wU5UX") + hotelId))
                viewState.showError()
            }
        } else {
            openHotelConversationByReference(tripEvent)
        }
    }

    fun showTripEvent(tripEvent: TripEvent) {
        viewState.showTripEvent(tripEvent)
    }

    /**
     * The request sends a value chosen by isLessThanThreeDays, plus two profile attributes that
     * fall back to defaults when null. The flag is true when daysBetween(now, startDate) exceeds
     * 3: 5 days gives true and 2 gives false.
     */
    fun loadCancelModalContent(tripEvent: TripEvent) {
        val label = tripEvent.type.lineOfBusiness
        val action = StringDecoder.decode("wU5U4") + label + StringDecoder.decode("wU5U8")
        analytics.trackEvent(StringDecoder.decode("wU5Ug"), action)
        val isLessThanThreeDays = DateFormatter.daysBetween(DateTime.now(), tripEvent.startDate) > 3
        val auth = session.getAuth()

        // Parsing sits upstream of observeOn, so a parse exception becomes onError and is handled
        // by handleCancelModalError rather than crashing the subscriber.
        val subscription = configService.fetchConfig(
                ConfigKey.TRIPS_CANCEL_MODAL_CONTENT.configKey,
                auth.productId, auth.companyId, auth.activeProfileId,
                mapOf(StringDecoder.decode("wU5Ul") to
                                if (isLessThanThreeDays) StringDecoder.decode("wU5U0") else StringDecoder.decode("wU5U3"),
                        StringDecoder.decode("wU5UK") to
                                (userProfile.primaryAttribute() ?: StringDecoder.decode("wU5UH")),
                        StringDecoder.decode("wU5UD") to
                                (userProfile.secondaryAttribute() ?: StringDecoder.decode("wU5Ua"))))
                .wrap()
                .map { parseCancelModalContent(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ showCancelModal(tripEvent, it) }) { e -> handleCancelModalError(e) }

        subscriptions.add(subscription)
    }

    fun showTripActionViewModel(viewModel: TripActionViewModel) {
        viewState.showViewModel(viewModel)
    }

    fun trackTripActionsOpened() {
        analytics.trackEvent(StringDecoder.decode("wU5US"), StringDecoder.decode("wU5Us"))
    }

    /**
     * When the event has no voucher link, nothing happens and nothing is tracked.
     */
    fun openVoucher(tripEvent: TripEvent) {
        findGlobalActionLink(GlobalAction.VOUCHER, tripEvent)?.let {
            viewState.openVoucher(it.url)
            analytics.trackAction(StringDecoder.decode("wU5Uj"), StringDecoder.decode("wU5UE"))
        }
    }

    /**
     * Tracking runs as soon as the load starts, so it is recorded whether or not the url later
     * resolves.
     */
    fun openBermudaUrl(url: String) {
        loadBermudaUrl(url)
        analytics.trackEvent(StringDecoder.decode("wU5Uz"), StringDecoder.decode("wU5UB"))
    }

    /**
     * Resolves the url exactly as given, with no path conversion. On failure, the url is passed to
     * the error handler for logging.
     */
    fun loadBermudaUrl(url: String) {
        val subscription = bermudaService.getBermudaUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ finalUrl -> viewState.openUrl(finalUrl) }) { e -> handleBermudaUrlError(url, e) }

        subscriptions.add(subscription)
    }

    /**
     * Returns null unless the event is a train and the train-ticket flag is on. The cast assumes
     * every TRAIN event is a TrainEvent; any other class throws ClassCastException.
     */
    fun getAnalyticsTicket(tripEvent: TripEvent): String? {
        var ticket: String? = null
        if (tripEvent.type == TripEventType.TRAIN && featureFlags.isTrainTicketEnabled) {
            ticket = (tripEvent as TrainEvent).getTravelerInfo(travelerId)?.fulfillment?.ticketUrl
        }
        return ticket
    }

    /**
     * Compares action names ignoring case and returns the first match, so a duplicate action uses
     * its earliest link. Returns null when no link matches.
     */
    fun findGlobalActionLink(action: GlobalAction, tripEvent: TripEvent): GlobalActionLink? {
        return tripEvent.globalActionLinks.find { action.actionName.equals(it.action, ignoreCase = true) }
    }

    /**
     * Loads the receipt of the trip item by its ID in the requested locale.
     *
     * @param tripEvent the trip item whose receipt is loaded
     * @param locale the requested locale
     */
    fun loadTripItemReceipt(tripEvent: TripEvent, locale: String) {
        // An empty item id skips the request, logs a notice and shows the receipt error straight
        // away.
        val tripItemId = tripEvent.itemId
        if (tripItemId.isNotEmpty()) {
            val subscription = receiptService.getTripItemReceipt(tripItemId, locale)
                    .wrap()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.showLoading() }
                    .doFinally { viewState.hideLoading() }
                    .subscribe({ response -> showReceiptResponse(tripEvent, response) }) { e ->
                        showReceiptError(tripEvent, e)
                    }
            subscriptions.add(subscription)
        } else {
            Logger.logNotice(StringDecoder.decode("wU5Ux"))
            viewState.showReceiptError(tripEvent.itemType)
        }
    }

    /**
     * firstOrNull yields null for both a null list and an empty list, so either case uses the
     * decoded default after the prefix.
     */
    fun getGroupIdsText(tripEvent: TripEvent): String {
        val groupIds = tripEvent.groupIds?.firstOrNull() ?: StringDecoder.decode("wU5U7")
        return StringDecoder.decode("wU5Ut") + groupIds
    }

    /**
     * Opens self-service only for a non-empty, isSGP link, joined to baseUrl by plain
     * concatenation, so the link url is used as a relative path. Analytics are tracked only on the
     * fallback path.
     */
    fun openGlobalAction(action: GlobalAction, tripEvent: TripEvent) {
        val link = findGlobalActionLink(action, tripEvent)
        if (link != null && link.url.isNotEmpty() && isSGP(link)) {
            viewState.openSelfServiceUrl(featureFlags.baseUrl + link.url)
        } else {
            viewState.showTripEventInfo(tripEvent)
            val label = analytics.formatTripEventType(tripEvent.type, StringDecoder.decode("wU5UY"))
            analytics.trackAction(StringDecoder.decode("wU5Uk"), label)
        }
    }

    /**
     * Sends no analytics. It gives the view the booking reference, or a decoded default when that
     * is null, together with the event's assist-me text.
     */
    fun trackTripEvent(tripEvent: TripEvent) {
        val bookingReference = tripEvent.getBookingReference(travelerId) ?: StringDecoder.decode("wU5UT")
        val message = tripEvent.assistMeFreeFormText
        viewState.setAssistMeText(bookingReference, message)
    }

    fun showTripEventDetails(tripEvent: TripEvent) {
        viewState.showTripEventDetails(tripEvent, travelerId)
    }

    /**
     * Same resolution as loadBermudaUrl, but the result opens through openUrlInViewState and
     * failures go to handleTicketUrlError.
     */
    fun openBermudaUrlInViewState(url: String) {
        val subscription = bermudaService.getBermudaUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ finalUrl -> viewState.openUrlInViewState(finalUrl) }) { e -> handleTicketUrlError(e) }
        subscriptions.add(subscription)
    }

    /**
     * Self-service opens whenever the cancel link isSGP, without the empty-url check used in
     * openGlobalAction. Both branches track under the same category with different labels.
     */
    fun showCancelOption(tripEvent: TripEvent) {
        val cancelLink = findGlobalActionLink(GlobalAction.CANCEL, tripEvent)
        if (cancelLink != null && isSGP(cancelLink)) {
            val label = StringDecoder.decode("wU5w9") + tripEvent.type.lineOfBusiness + StringDecoder.decode("wU5ww")
            analytics.trackEvent(StringDecoder.decode("wU5wU"), label)
            viewState.openSelfServiceUrl(featureFlags.baseUrl + cancelLink.url)
        } else {
            val label = StringDecoder.decode("wU5w9") + tripEvent.type.lineOfBusiness + StringDecoder.decode("wU5w2")
            analytics.trackEvent(StringDecoder.decode("wU5wU"), label)
            // When isNullOrEmpty is false, cancelLink is non-null, which is what makes the !!
            // below hold. A missing link or an empty url falls back to the group-ids text.
            val actionMessage = if (cancelLink?.url.isNullOrEmpty()) getGroupIdsText(tripEvent)
                else cancelLink!!.url
            viewState.showActionDialog(tripEvent,
                    R.string.trip_actions_action_cancel,
                    R.string.trips_cancel_action_dialog_message,
                    StringDecoder.decode("wU5wo"), actionMessage)
        }
    }

    /**
     * Flights and trains use the CHANGE link and hotels use HOTEL_CHANGE; every other type gets a
     * dialog built from the group ids.
     */
    fun showChangeOption(tripEvent: TripEvent) {
        when (tripEvent.type) {
            TripEventType.FLIGHT, TripEventType.TRAIN -> openGlobalAction(GlobalAction.CHANGE, tripEvent)
            TripEventType.HOTEL -> openGlobalAction(GlobalAction.HOTEL_CHANGE, tripEvent)
            else -> viewState.showActionDialog(tripEvent,
                    R.string.trips_change_action_dialog_title,
                    R.string.trips_change_action_dialog_message,
                    StringDecoder.decode("wU5wQ"), getGroupIdsText(tripEvent))
        }

        // Runs for every type, so a flight whose link is not SGP is recorded twice: here as an
        // event and in openGlobalAction as an action.
        val label = analytics.formatTripEventType(tripEvent.type, StringDecoder.decode("wU5wR"))
        analytics.trackEvent(StringDecoder.decode("wU5w4"), label)
    }

    fun openHotelConversationByReference(tripEvent: HotelEvent) {
        // This travelerId is the constructor property, so the GDS reference, company ids and
        // booking reference below are looked up for the traveler this presenter was created for.
        val travelerId = this.travelerId
        // Integer.parseInt throws NumberFormatException for a non-numeric hotelId before any check
        // runs.
        val providerId = Integer.parseInt(tripEvent.hotelId)
        val gdsRecordLocator = tripEvent.getGDSReference(travelerId)
        // A locator without the expected prefix is logged with the provider id and ends the flow
        // with an error, before the cache or the network is touched.
        if (!gdsRecordLocator.startsWith(StringDecoder.decode("wU5Uf"))) {
            val message = StringDecoder.decode("wU5UW") + providerId +
                    StringDecoder.decode("wU5Uv") + gdsRecordLocator
            Logger.e(MissingArgumentException(message))
            viewState.showError()
            return
        }

        // The cleaned locator is both the request field and the cache key, so the write in
        // handleHotelConversation matches the read below.
        val cleanRecordLocator = gdsRecordLocator.replace(StringDecoder.decode("wU5UP"), StringDecoder.decode("wU5Up"))

        // Reuse a cached conversation url for this record locator if there is one
        if (conversationCache.contains(cleanRecordLocator)) {
            // Only InterruptedException, ExecutionException and TimeoutException are logged; other
            // exceptions are caught without logging. In either case, and for an empty cached url,
            // the flow falls through to the network request.
            try {
                val cachedUrl = conversationCache.get(cleanRecordLocator)
                if (cachedUrl != null && cachedUrl.isNotEmpty()) {
                    viewState.openHotelConversationUrl(cachedUrl)
                    return
                }
            } catch (ex: Exception) {
                when (ex) {
                    is InterruptedException, is ExecutionException, is TimeoutException ->
                        Logger.logException(ex, StringDecoder.decode("wU5Ue"))
                }
            }

        }
        val companyId = tripReferences.companyId(travelerId)
        val partnerCompanyId = tripReferences.partnerCompanyId(travelerId)
        // Joins the company id and the partner company id with a decoded separator.
        val resellerProfileId = companyId + StringDecoder.decode("wU5UA") + partnerCompanyId
        val podLocation = tripReferences.podLocation(travelerId)
        val tripReferenceId = tripEvent.getBookingReference(travelerId)
        val defaultDate = StringDecoder.decode("wU5Uc")
        // The check-in and check-out dates, as strings or a shared decoded default, are sent as
        // travelerType and menuType.
        val travelerType = tripEvent.checkInDate?.toString() ?: defaultDate
        val menuType = tripEvent.checkOutDate?.toString() ?: defaultDate
        val request = HotelConversationRequest(resellerProfileId, podLocation, cleanRecordLocator, tripReferenceId, travelerType, menuType, providerId)

        val subscription = hotelConversationService.getConversation(request)
                .wrap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ response -> handleHotelConversation(cleanRecordLocator, response) }) { e ->
                    handleHotelConversationError(e)
                }

        subscriptions.add(subscription)
    }

    companion object {
        @JvmField
        val PREFIX: String = StringDecoder.decode("wU5f")
        @JvmField
        val SUFFIX: String = StringDecoder.decode("wU5W")
        @JvmField
        val SEPARATOR: String = StringDecoder.decode("wU5v")
        @JvmField
        val DEFAULT_VALUE: String = StringDecoder.decode("wU5P")
    }

}
