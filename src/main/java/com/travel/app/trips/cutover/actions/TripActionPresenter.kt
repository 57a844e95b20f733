/*
 * Presenter for a trip's action screen. Each public method takes a TripEvent or URL from the view,
 * records analytics, and then either calls TripActionView at once or starts an Rx request whose
 * result comes back as a view call. Every request follows one pattern: work runs on IoScheduler,
 * results arrive on UiScheduler.main(), a loading indicator is shown on subscribe and hidden in
 * doFinally, and the disposable goes into the shared compositeDisposable. Failures go to private
 * handlers, most of them through handleError. Hotel conversation URLs are kept in responseCache
 * under a key derived from the GDS reference, so repeat opens skip the network.
 */
package com.travel.app.trips.cutover.actions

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

import util.text.StringDecoder

import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.fKURy6.HotelConversationRequest
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.GlobalAction
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.GlobalActionLink
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.HotelConversationResponse
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.ReceiptServiceResponse
import com.travel.app.trips.model.data.getMessage
import com.travel.app.trips.model.data.getUrl
import com.travel.app.trips.model.data.isSGP
import booking.response.cancel.TripCancelModalContent
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEvent
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import com.travel.app.trips.model.data.event.flight.FlightTripEvent
import com.travel.app.trips.model.data.event.hotel.HotelEvent
import app.travel.luggage.rail.TrainTripEvent
import com.travel.app.base.BasePresenter
import com.travel.app.error.MissingExtraException

import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.AuthStore
import unnamed.ConfigRepository
import unnamed.Converter
import unnamed.ErrorMessages
import unnamed.Formatter
import unnamed.HotelConfig
import unnamed.IoScheduler
import unnamed.Lists
import unnamed.Logger
import unnamed.Param
import unnamed.Params
import unnamed.ResponseCache
import unnamed.RxWrapper
import unnamed.TripActionView
import unnamed.UiScheduler
import unnamed.UriHelper
import unnamed.UserProfile

/**
 * travelerId is fixed for the presenter's lifetime and picks the traveler whose references, names,
 * fulfillment numbers and tickets are read from each event.
 */
@InjectViewState class TripActionPresenter(val travelerId: Int) : BasePresenter<TripActionView>() {
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var authStore: AuthStore
    @Inject
    lateinit var hotelIds: HotelConfig
    @Inject
    lateinit var apiConfig: ApiConfig
    @Inject
    lateinit var receiptService: ReceiptService
    @Inject
    lateinit var bermudaService: BermudaService
    @Inject
    lateinit var hotelConversationService: HotelConversationService
    @Inject
    lateinit var responseCache: ResponseCache
    @Inject
    lateinit var configRepository: ConfigRepository
    @Inject
    lateinit var userProfile: UserProfile

    /**
     * Fills every lateinit field below; any method that reads one of them before this runs would
     * throw UninitializedPropertyAccessException, so injection has to happen at construction.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    /**
     * Runs inside the Rx map on the IO thread. The config value goes through Converter.parseMap as
     * a LinkedHashMap and is then bound by Jackson to TripCancelModalContent. A parse exception
     * becomes an onError and reaches onCancelContentError.
     */
    private fun parseCancelModalContent(resultMap : ConfigValue) : TripCancelModalContent {
        val json = Converter.parseMap(resultMap.value, object : TypeReference<LinkedHashMap<Any, Any>>() {});
        return Converter.mapper.readValue(json, TripCancelModalContent::class.java)
    }

    fun trackTripType(tripType: TripEventType) {
        val tripTypeLabel = analytics.typeLabel(tripType, StringDecoder.decode("rDtM"))
        analytics.track(StringDecoder.decode("rDt9"), tripTypeLabel)
    }

    fun trackTripEvent(tripEvent: TripEvent) {
        // Pushes assist-me details to the view before tracking, so the event needs a non-null
        // assistMeFreeFormText or this throws before anything is tracked.
        prepareAssistMe(tripEvent)
        val tripTypeLabel = analytics.typeLabel(tripEvent.type, StringDecoder.decode("rDtn"))
        analytics.track(StringDecoder.decode("rDt2"), tripTypeLabel)
    }

    fun showEvent(tripEvent: TripEvent) {
        viewState.showEvent(tripEvent)
    }

    fun requestCancelContent(tripEvent: TripEvent) {
        val lineOfBusiness = tripEvent.type.lineOfBusiness
        val label = StringDecoder.decode("rDt6") + lineOfBusiness + StringDecoder.decode("rDtu")
        analytics.track(StringDecoder.decode("rDtK"), label)
        // True only when more than three whole days remain: a daysBetween result of 3 gives false,
        // 4 gives true. It picks which of two values the first config parameter sends.
        val threeDaysFromNow = Formatter.daysBetween(DateTime.now(), tripEvent.startDate) > 3;
        val authResponse = authStore.authResponse()
        // Modal content is keyed by the auth response's product, company and active profile, plus
        // three parameters. Country and language fall back to fixed texts when the profile returns
        // null, so the fetch never sends a null parameter.
        val result = configRepository.fetch(
            ConfigKey.TRIPS_CANCEL_MODAL_CONTENT.configKey,
            authResponse.productId,
            authResponse.companyId,
            authResponse.activeProfileId,
            Params.of(
                Param(StringDecoder.decode("rDtb"),
                    if (threeDaysFromNow) StringDecoder.decode("rDtf") else StringDecoder.decode("rDtg")),
                Param(StringDecoder.decode("rDtC"), userProfile.country() ?: StringDecoder.decode("rDtG")),
                Param(StringDecoder.decode("rDtE3"), userProfile.language() ?: StringDecoder.decode("rDtz"))
            )
        )
        // Because subscribeOn applies upstream, both the fetch and parseCancelModalContent run on
        // the IO scheduler. Only showCancelContent and the error handler run on the main thread.
        val subscription = RxWrapper.wrap(result)
                .map { parseCancelModalContent(it) }
                .subscribeOn(IoScheduler.io())
                .observeOn(UiScheduler.main())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe( { content ->
                    showCancelContent(tripEvent, content)
                } , this::onCancelContentError)

        // Registering the subscription ties the pending request to the presenter's
        // compositeDisposable rather than leaving it unowned.
        compositeDisposable.add(subscription)
    }

    fun showAction(actionViewModel: TripActionViewModel) {
        viewState.showAction(actionViewModel)
    }

    fun trackDismiss() {
        analytics.track(StringDecoder.decode("rDtEL"), StringDecoder.decode("rDtEZ"))
    }

    fun openVoucher(tripEvent: TripEvent) {
        // Without a VOUCHER link the method does nothing. Analytics are recorded only after a
        // voucher is actually opened.
        val globalAction = findLink(GlobalAction.VOUCHER, tripEvent)

        if (globalAction != null) {
            viewState.openVoucher(globalAction.url)
            analytics.trackEvent(StringDecoder.decode("rDtEX"), StringDecoder.decode("rDtER"))
        }
    }

    fun openUrl(url: String) {
        fetchUrl(url)
        // Tracking fires right away, whatever the outcome of the asynchronous fetch started above.
        analytics.track(StringDecoder.decode("rDtEk"), StringDecoder.decode("rDtEx"))
    }

    fun prepareTripEvent(tripEvent: TripEvent) {
        // The cast is unconditional, so callers must pass a HotelEvent; any other event throws
        // ClassCastException.
        val hotelEvent = tripEvent as HotelEvent
        // isSMP hotels open the vendor conversation URL directly and never call the conversation
        // service. If that URL is missing, the hotel id is reported and a generic error is shown.
        if (hotelEvent.isSMP) {
            val conversationUrl = hotelEvent.hotelInfo?.vendor?.conversation?.url
            if (conversationUrl != null) {
                viewState.openUrl(conversationUrl)
                return
            }
            Logger.root.report(MissingExtraException(StringDecoder.decode("rDtj") + hotelEvent.hotelId))
            viewState.showError()
            return
        }
        loadHotelConversation(hotelEvent)
    }

    fun checkIn(tripEvent: TripEvent) {
        // Only flight events support check-in; any other type is just logged at info level.
        if (tripEvent is FlightTripEvent) {
            val segment = tripEvent.getCurrentSegment()
            val vendorName = segment.marketingCarrier.code
            val checkInLink = tripEvent.checkInLink
            val vendorReference = tripEvent.getVendorReference(travelerId)
            val checkInNumber = segment.getFulfillmentNumber(
                    travelerId)
            val traveler = tripEvent.getTraveler(travelerId)
            val fallback = StringDecoder.decode("rDt7")
            val travelerFirstName = traveler?.firstName ?: fallback
            val travelerLastName = traveler?.lastName ?: fallback
            // checkInLink and the marketing carrier code must be non-null here because of the !!
            // operators. The view is shown before the missing-data report, so a report never
            // blocks check-in.
            viewState.showCheckIn(checkInLink!!, vendorReference, vendorName!!, travelerFirstName,
                    travelerLastName)
            // Two parts: the first flags a blank vendor reference, the second a blank check-in
            // number. When the value is present, the fallback text stands in for that part.
            val message = ((if (!vendorReference.isNullOrBlank())
                fallback
            else
                StringDecoder.decode("rDtT")) + if (checkInNumber.isNullOrBlank())
                StringDecoder.decode("rDtH")
            else
                fallback)
            // A report is sent only when the combined text is non-empty.
            if (message.isNotEmpty()) {
                Logger.root.report(MissingExtraException(
                        vendorName + StringDecoder.decode("rDtB") + message))
            }
        } else {
            Logger.root.info(StringDecoder.decode("rDtv"))
        }
    }

    fun loadHotelConversation(event: HotelEvent) {
        val userId = travelerId
        // hotelId is sent to the service as an Int in the request built below.
        val hotelId = event.hotelId.toInt()
        // A GDS reference is required (!!), and it must start with the expected prefix. Otherwise
        // the hotel id and reference are reported, an error is shown, and no request is made.
        val gdsReference = event.getGDSReference(userId)!!
        if (!gdsReference.startsWith(StringDecoder.decode("rDtEr"))) {
            Logger.root.report(MissingExtraException(StringDecoder.decode("rDtED") + hotelId
                    + StringDecoder.decode("rDtE1") + gdsReference))
            viewState.showError()
            return
        }
        // The cache key is the GDS reference with one substring replaced. onConversationResponse
        // stores under this same key, so lookups and writes match.
        val cacheKey = gdsReference.replace(StringDecoder.decode("rDtEW"), StringDecoder.decode("rDtEU"))
        if (responseCache.contains(cacheKey)) {
            try {
                val cachedUrl = responseCache.get(cacheKey)
                // An empty cached URL is treated as a miss, and execution falls through to a fresh
                // request.
                if (!cachedUrl.isNullOrEmpty()) {
                    viewState.openUrl(cachedUrl)
                    return
                }
            } catch (e: Exception) {
                // Only interrupted, failed or timed out lookups are logged; the request is made anyway
                if (e is InterruptedException || e is ExecutionException || e is TimeoutException) {
                    Logger.root.warnException(e, StringDecoder.decode("rDtEO"))
                }
            }
        }
        // Guest name is the profile's first and last name joined by a separator text.
        val guestName = hotelIds.guestFirstName(userId) + StringDecoder.decode("rDtEV") +
                hotelIds.guestLastName(userId)
        val guestContact = hotelIds.guestContact(userId)
        val bookingReference = event.getBookingReference(userId)
        val dateFallback = StringDecoder.decode("rDtE5")
        // Missing check-in or check-out dates are sent as a fixed fallback text instead of null.
        val checkInDate = event.checkInDate?.toString() ?: dateFallback
        val checkOutDate = event.checkOutDate?.toString() ?: dateFallback
        // A booking reference is required (!!); a null one throws before any request is sent.
        val request = HotelConversationRequest(guestName, guestContact, cacheKey, bookingReference!!,
                checkInDate, checkOutDate, hotelId)
        val subscription = RxWrapper.wrap(hotelConversationService.getConversation(request))
                .subscribeOn(IoScheduler.io())
                .observeOn(UiScheduler.main())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ onConversationResponse(cacheKey, it) }, this::onConversationError)

        compositeDisposable.add(subscription)
    }

    fun fetchUrl(url: String) {
        // The URL is passed through unchanged. Failures are logged together with the URL by
        // onUrlError.
        val subscription = bermudaService.getBermudaUrl(url)
                .subscribeOn(IoScheduler.io())
                .observeOn(UiScheduler.main())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({
                    viewState.showWebPage(it)
                }, { this.onUrlError(url, it) })

        compositeDisposable.add(subscription)
    }

    fun ticketUrl(event: TripEvent) : String? {
        // Returns null unless the event is a TRAIN and train tickets are enabled in ApiConfig. The
        // cast assumes TRAIN events are TrainTripEvent. Null also results when the traveler info
        // or fulfillment is missing.
        return if (event.type != TripEventType.TRAIN || !apiConfig.isTrainTicketEnabled()) {
            null
        } else (event as TrainTripEvent).getTravelerInfo(travelerId)?.fulfillment?.ticketUrl
    }

    fun fetchBermudaUrl(url: String, type: TripEventType, analyticsPageName: String) {
        val typeLabel = analytics.typeLabel(type, StringDecoder.decode("rDti"))
        // The tracking label combines the page name, a separator text, the type label and a suffix
        // text.
        analytics.track(analyticsPageName,
                analyticsPageName + StringDecoder.decode("rDtN") + typeLabel + StringDecoder.decode("rDto"))
        // Unlike fetchUrl, the URL is parsed and rebuilt through UriHelper.toUrl first. Errors go
        // to onFetchError, which always shows the generic error and ignores HTTP detail.
        val uri = Uri.parse(url)
        val subscription = bermudaService.getBermudaUrl(UriHelper.toUrl(uri))
                .subscribeOn(IoScheduler.io())
                .observeOn(UiScheduler.main())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ viewState.showWebPage(it) }, this::onFetchError)

        compositeDisposable.add(subscription)
    }

    /**
     * Linear scan returning the first link whose action matches case-insensitively: an action name
     * "voucher" matches a link action "VOUCHER". With duplicates the earliest wins, and null means
     * no match.
     */
    fun findLink(action: GlobalAction, tripEvent: TripEvent): GlobalActionLink? {
        for (globalActionLink in tripEvent.globalActionLinks) {
            if (action.actionName.equals(globalActionLink.action, ignoreCase = true)) {
                return globalActionLink
            }
        }
        return null
    }

    fun loadReceipt(tripEvent: TripEvent, locale: String) {
        // itemId must be non-null (!!). An empty id skips the request and shows the receipt error
        // at once.
        val transactionGroupId = tripEvent.itemId!!
        if (transactionGroupId.isNotEmpty()) {
            val subscription = RxWrapper.wrap(
                receiptService.getTripItemReceipt(transactionGroupId, locale))
                    .subscribeOn(IoScheduler.io())
                    .observeOn(UiScheduler.main())
                    .doOnSubscribe { viewState.showLoading() }
                    .doFinally { viewState.hideLoading() }
                    .subscribe({ tripReceipt ->
                        this.onReceiptResponse(tripEvent, tripReceipt)
                    }, { this.onReceiptError(tripEvent, it) })
            compositeDisposable.add(subscription)
        } else {
            Logger.root.verbose(StringDecoder.decode("rDtEp"))
            viewState.showReceiptError(tripEvent.itemType)
        }

    }

    fun groupIdsText(tripEvent: TripEvent): String {
        val ids = tripEvent.groupIds
        // Uses the first group id when groupIds exists and has one, otherwise a fallback text.
        // Either way a fixed prefix is added.
        val idString = (if (ids != null) Lists.firstOrNull(ids) else null) ?: StringDecoder.decode("rDtEP")
        return StringDecoder.decode("rDtEF") + idString
    }

    fun openGlobalAction(action: GlobalAction, tripEvent: TripEvent) {
        val globalAction = findLink(action, tripEvent)

        // The browser opens only when the link exists, its URL is non-empty and isSGP accepts it.
        // The link URL is relative and is appended to apiConfig.baseUrl().
        if (globalAction != null && globalAction.url.isNotEmpty() && isSGP(globalAction)) {
            viewState.openUrlInBrowser(apiConfig.baseUrl() + globalAction.url)
        } else {
            // All other cases mark the action unsupported for this event and record an analytics
            // event for its type.
            viewState.showUnsupported(tripEvent)
            val tripType = analytics.typeLabel(tripEvent.type, StringDecoder.decode("rDtEN"))
            analytics.trackEvent(StringDecoder.decode("rDtEo"), tripType)
        }
    }

    fun prepareAssistMe(tripEvent: TripEvent) {
        val controlNumber = tripEvent.getBookingReference(travelerId)
        // A missing booking reference is replaced by a fixed text. A null assistMeFreeFormText
        // throws on the next line.
        val controlNumberText = if (controlNumber != null) controlNumber else StringDecoder.decode("rDtEs")
        val clientId = tripEvent.assistMeFreeFormText
        viewState.showAssistMe(controlNumberText, clientId!!)
    }

    fun showDetails(tripEvent: TripEvent) {
        viewState.showDetails(tripEvent, travelerId)
    }

    fun openBermudaUrl(url: String) {
        // Same request as fetchUrl, except the result is shown as an external page and errors are
        // logged without the URL.
        val subscription = bermudaService.getBermudaUrl(url)
                .subscribeOn(IoScheduler.io())
                .observeOn(UiScheduler.main())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ viewState.showExternalPage(it) }, this::onBermudaUrlError)

        compositeDisposable.add(subscription)
    }

    fun cancelEvent(tripEvent: TripEvent) {
        val globalAction = findLink(GlobalAction.CANCEL, tripEvent)
        val labelPrefix = StringDecoder.decode("rDtET")
        val category = StringDecoder.decode("rDtEH")
        // isSGP cancel links open in the browser. Every other case, including a missing link,
        // shows a dialog instead. Each branch tracks a label with a different suffix.
        if (globalAction != null && isSGP(globalAction)) {
            analytics.track(category,
                    labelPrefix + tripEvent.type.lineOfBusiness + StringDecoder.decode("rDtEB"))
            viewState.openUrlInBrowser(apiConfig.baseUrl() + globalAction.url)
        } else {
            analytics.track(category,
                    labelPrefix + tripEvent.type.lineOfBusiness + StringDecoder.decode("rDtEv"))
            // A missing link or empty URL falls back to groupIdsText, so the dialog always gets
            // some text. Otherwise the link URL is used; it is non-null in that branch.
            val url = if (globalAction?.url.isNullOrEmpty()) {
                 groupIdsText(tripEvent)
            } else {
                 globalAction?.url.toString()
            }

            viewState.showActionDialog(tripEvent,
                R.string.trip_actions_action_cancel,
                R.string.trips_cancel_action_dialog_message,
                StringDecoder.decode("rDtEI"),
                url
            )
        }

    }

    fun changeEvent(tripEvent: TripEvent) {
        // Flights and trains use the CHANGE link and hotels HOTEL_CHANGE; both go through
        // openGlobalAction. Every other type gets a dialog showing its group id text.
        when (tripEvent.type) {
            TripEventType.FLIGHT, TripEventType.TRAIN -> openGlobalAction(GlobalAction.CHANGE, tripEvent)
            TripEventType.HOTEL -> openGlobalAction(GlobalAction.HOTEL_CHANGE, tripEvent)
            else -> viewState.showActionDialog(tripEvent, R.string.trips_change_action_dialog_title,
                R.string.trips_change_action_dialog_message, StringDecoder.decode("rDtEm"),
                groupIdsText(tripEvent))
        }
        // Tracking runs after dispatch for every event type.
        val tripType = analytics.typeLabel(tripEvent.type, StringDecoder.decode("rDtE4"))
        analytics.track(StringDecoder.decode("rDtE6"), tripType)
    }

    private fun showCancelContent(tripEvent: TripEvent, content:TripCancelModalContent) {
        val tripType = tripEvent.itemType

        analytics.log(StringDecoder.decode("rDt5") + tripType + StringDecoder.decode("rDt0"))
        // An empty form URL gives the dialog without a link.
        if (content.cancellationFormUrl.isNotEmpty()) {
            var cancelFormUrl = content.cancellationFormUrl
            // The configured URL is a String.format template filled in order with the booking
            // reference, the formatted start date and the lowercased item type. Lowercasing uses
            // Locale.ENGLISH so the result does not depend on the device locale. A null booking
            // reference is formatted as the text "null".
            cancelFormUrl = String.format(cancelFormUrl,
                tripEvent.getBookingReference(travelerId),
                Formatter.formatDate(tripEvent.startDate, StringDecoder.decode("rDtL")),
                tripEvent.itemType.lowercase(Locale.ENGLISH))
            viewState.showCancelDialog(content.message, cancelFormUrl, tripEvent)
        } else {
            viewState.showCancelDialogNoUrl(content.message, tripEvent)
        }
    }

    private fun onCancelContentError(error: Throwable) {
        // HTTP errors show the server's message, anything else the generic error. The failure is
        // also logged as a warning.
        handleError(error)
        Logger.root.logWarn(error, StringDecoder.decode("rDtR"))
    }

    private fun onFetchError(error: Throwable) {
        // Always the generic error, even for HTTP failures, unlike the other handlers.
        viewState.showError()
        Logger.root.error(error, StringDecoder.decode("rDtU"))
    }

    private fun onUrlError(url: String, error: Throwable) {
        handleError(error)
        Logger.root.logWarn(error, StringDecoder.decode("rDtx") + url + StringDecoder.decode("rDtq"))
    }

    private fun onBermudaUrlError(error: Throwable) {
        handleError(error)
        Logger.root.warn(error, StringDecoder.decode("rDtA"))
    }

    private fun onConversationResponse(cacheKey: String, response: HotelConversationResponse) {
        // Only a non-empty URL is cached and opened. An empty one shows an error and stays
        // uncached, so the next attempt calls the service again.
        if (response.url.isNotEmpty()) {
            responseCache.put(cacheKey, response.url)
            viewState.openUrl(response.url)
        } else {
            viewState.showError()
            Logger.root.report(MissingExtraException(StringDecoder.decode("rDt8")))
        }
    }

    private fun onConversationError(error: Throwable) {
        handleError(error)
        Logger.root.warn(error, StringDecoder.decode("rDtk"))
    }

    private fun onReceiptResponse(tripEvent: TripEvent, response: ReceiptServiceResponse) {
        // Four outcomes: message and URL, message only, URL only, or neither. Neither shows the
        // receipt error.
        val message = getMessage(response)
        val url = getUrl(response)

        if (message.isNotEmpty()) {
            if (url.isNotEmpty()) {
                viewState.showReceipt(tripEvent.itemType, message, url)
            } else {
                viewState.showReceiptMessage(tripEvent.itemType, message)
            }
        } else if (url.isNotEmpty()) {
            viewState.showReceiptUrl(tripEvent.itemType, url)
        } else {
            Logger.root.debug(StringDecoder.decode("rDtQ"))
            viewState.showReceiptError(tripEvent.itemType)
        }
    }

    private fun onReceiptError(tripEvent: TripEvent, error: Throwable) {
        // A failed request shows the same receipt error as an empty response.
        Logger.root.warn(error, StringDecoder.decode("rDtd"))
        viewState.showReceiptError(tripEvent.itemType)
    }

    private fun handleError(error: Throwable) {

        // A retrofit HttpException is turned into a server message by ErrorMessages.fromHttp.
        // Every other throwable gets the generic error.
        if (error is HttpException) {
            val errorMessage = ErrorMessages.fromHttp(error)
            viewState.showServerError(errorMessage)
        } else {
            viewState.showError()
        }
    }

    companion object {
        @JvmField
        val KEY_O = StringDecoder.decode("rDtr")
        @JvmField
        val KEY_P = StringDecoder.decode("rDtD")
        @JvmField
        val KEY_Q = StringDecoder.decode("rDt1")
        @JvmField
        val KEY_R = StringDecoder.decode("rDtW")
    }
}
