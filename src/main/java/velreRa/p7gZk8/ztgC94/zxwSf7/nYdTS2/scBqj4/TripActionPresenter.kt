/*
 * Presents trip-item actions for the traveler given by travelerId and turns most of them into
 * commands on TripActionView. The init block fills the injected collaborators, so every method
 * assumes injection has already run. Simple actions go straight to viewState. Network-backed ones,
 * such as URL resolution through bermudaService, hotel conversations, cancel-modal config and
 * receipts, build a chain whose lambdas show loading before the call and hide it after, pass the
 * result to a display helper or an error handler, and hand the chain to subscriptions. Most error
 * handlers share handleHttpOrLoadError.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.scBqj4

import android.net.Uri
import app.travel.mobile.errors.MissingValueException
import app.travel.mobile.mvp.BasePresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.k5tAh1.HotelConversationRequest
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.GlobalAction
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.GlobalActionLink
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.HotelConversationResponse
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.ReceiptServiceResponse
import app.travel.mobile.trips.model.data.isSGP
import app.travel.mobile.trips.model.data.message
import app.travel.mobile.trips.model.data.url
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import app.travel.mobile.trips.model.data.event.TripEvent
import app.travel.mobile.trips.model.data.event.flight.FlightEvent
import app.travel.mobile.trips.model.data.event.hotel.HotelEvent
import app.travel.mobile.trips.model.data.event.train.TrainEvent
import app.travel.mobile.trips.model.data.cancel.TripCancelModalContent
import bDR9H1.InjectViewState
import com.dravavo.app.R
import com.dravavo.app.common.config.model.ConfigKey
import com.dravavo.app.common.config.model.response.ConfigValue
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.HotelConversationService
import com.dravavo.app.trips.model.api.ReceiptService
import com.dravavo.app.trips.summary.action.viewmodel.TripActionViewModel
import com.fasterxml.jackson.core.type.TypeReference
import org.joda.time.DateTime
import qjSpf3.beaSO7.haizF0
import retrofit2.HttpException
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import unnamed.AnalyticsParams
import unnamed.AppComponent
import unnamed.Analytics2
import unnamed.AnalyticsTracker
import unnamed.AppConfig
import unnamed.CacheStore
import unnamed.ConfigRepository
import unnamed.DateFormatter
import unnamed.Di
import unnamed.Gb4
import unnamed.JsonHelper
import unnamed.LocalizedFormatter
import unnamed.MessageFormatter
import unnamed.TZ5
import unnamed.TripActionView
import unnamed.UriUtils
import unnamed.UserSession
import unnamed.ei0
import unnamed.ep3
import unnamed.g05
import unnamed.rE2
import unnamed.w65

/**
 * travelerId selects whose booking reference, vendor reference, traveler info and GDS reference
 * are read from each event.
 */
@InjectViewState
class TripActionPresenter(val travelerId: Int) : BasePresenter<TripActionView>() {

    @rE2
    lateinit var analytics: AnalyticsTracker

    @rE2
    lateinit var userSession: UserSession

    /**
     * Supplies the site id, locale and group id per user for the hotel conversation request.
     */
    @rE2
    lateinit var tripRepository: MessageFormatter

    /**
     * Gates train ticket URLs and provides the base URL that is prefixed to global action link
     * URLs.
     */
    @rE2
    lateinit var featureFlags: AppConfig

    @rE2
    lateinit var receiptService: ReceiptService

    @rE2
    lateinit var bermudaService: BermudaService

    @rE2
    lateinit var hotelConversationService: HotelConversationService

    /**
     * Holds hotel conversation URLs under the cleaned GDS reference, so a repeat request for the
     * same booking can skip the network call.
     */
    @rE2
    lateinit var cacheStore: CacheStore

    @rE2
    lateinit var configRepository: ConfigRepository

    /**
     * Provides segment and cohort, which are sent as parameters of the cancel-modal config lookup.
     */
    @rE2
    lateinit var userProfile: Analytics2

    /**
     * Runs during construction, so the lateinit fields are set before any method uses them;
     * reading one before injection would throw UninitializedPropertyAccessException.
     */
    init {
        (appComponent() as AppComponent.AppComponentBuilder).inject(this)
    }

    /**
     * Tracks a state built from the item type, then shows a form if the config gives a form URL
     * template, otherwise only the message. String.format fills the template in order with the
     * booking reference, the formatted start date and an English-formatted item-type string, so
     * its placeholders must follow that order.
     */
    private fun showCancelDialog(tripEvent: TripEvent, content: TripCancelModalContent) {
        analytics.trackState(
            StringBuilder(haizF0.eVb0Z2("qUTw")).append(tripEvent.itemType).append(haizF0.eVb0Z2("qUTt"))
                .toString()
        )
        if (content.cancellationFormUrl.isNotEmpty()) {
            val url = String.format(
                content.cancellationFormUrl, tripEvent.getBookingReference(travelerId),
                DateFormatter.format(tripEvent.startDate, haizF0.eVb0Z2("qUT4")),
                LocalizedFormatter.format(
                    Locale.ENGLISH, haizF0.eVb0Z2("qUTT"), tripEvent.itemType, Locale.ENGLISH,
                    haizF0.eVb0Z2("qUTl")
                )
            )
            viewState.showCancelForm(content.message, url, tripEvent)
        } else {
            viewState.showCancelMessage(content.message, tripEvent)
        }
    }

    /**
     * An HttpException gets a message extracted by AnalyticsParams.errorMessage for
     * showErrorMessage; any other throwable gets the generic showError.
     */
    private fun handleHttpOrLoadError(e: Throwable) {
        if (e is HttpException) {
            val message = AnalyticsParams.errorMessage(e)
            viewState.showErrorMessage(message)
        } else {
            viewState.showError()
        }
    }

    /**
     * Used by openPageAndTrack; unlike the other handlers it shows the generic error even for HTTP
     * failures.
     */
    private fun handleLoadError(e: Throwable) {
        viewState.showError()
        TZ5.a.f(e, haizF0.eVb0Z2("qUTd"))
    }

    private fun handleCancelContentError(e: Throwable) {
        handleHttpOrLoadError(e)
        TZ5.a.z(e, haizF0.eVb0Z2("qUTz"))
    }

    /**
     * Puts the failing url into the logged message, so the log shows which link could not be
     * resolved.
     */
    private fun handleUrlFailure(url: String, throwable: Throwable) {
        handleHttpOrLoadError(throwable)
        TZ5.a.z(throwable, haizF0.eVb0Z2("qUTm") + url + haizF0.eVb0Z2("qUTF"))
    }

    private fun handleConversationError(e: Throwable) {
        handleHttpOrLoadError(e)
        TZ5.a.c(e, haizF0.eVb0Z2("qUT2"))
    }

    private fun handleUrlError(e: Throwable) {
        handleHttpOrLoadError(e)
        TZ5.a.c(e, haizF0.eVb0Z2("qUTW"))
    }

    /**
     * A receipt failure shows no error dialog; the view is only told that the receipt for this
     * item type is unavailable.
     */
    private fun handleReceiptFailure(tripEvent: TripEvent, error: Throwable) {
        TZ5.a.c(error, haizF0.eVb0Z2("qUT9"))
        viewState.showReceiptUnavailable(tripEvent.itemType)
    }

    /**
     * Chooses the view by which of message and url are non-empty. Both gives showReceiptWithUrl,
     * message only gives showReceiptMessage, url only gives showReceiptUrl, and neither logs and
     * reports the receipt as unavailable.
     */
    private fun showReceipt(tripEvent: TripEvent, details: ReceiptServiceResponse) {
        val message = details.message
        val url = details.url
        if (message.isNotEmpty()) {
            if (url.isNotEmpty()) {
                viewState.showReceiptWithUrl(tripEvent.itemType, message, url)
            } else {
                viewState.showReceiptMessage(tripEvent.itemType, message)
            }
        } else if (url.isNotEmpty()) {
            viewState.showReceiptUrl(tripEvent.itemType, url)
        } else {
            TZ5.a.d(haizF0.eVb0Z2("qUTp"))
            viewState.showReceiptUnavailable(tripEvent.itemType)
        }
    }

    fun showViewModel(viewModel: TripActionViewModel) {
        this.viewState.showTripActions(viewModel)
    }

    fun showEventDetails(tripEvent: TripEvent) {
        viewState.showEventDetails(tripEvent)
    }

    fun showTravelerTripEvent(tripEvent: TripEvent) {
        viewState.showTravelerTripEvent(tripEvent, travelerId)
    }

    /**
     * Serves product types that have no change link: a contact dialog with the change title and
     * message, labelled from the event's group ids.
     */
    private fun showChangeOption(tripEvent: TripEvent) {
        viewState.showContactDialog(
            tripEvent, R.string.trips_change_action_dialog_title,
            R.string.trips_change_action_dialog_message, haizF0.eVb0Z2("qUTqL"), buildGroupLabel(tripEvent)
        )
    }

    /**
     * Appends either the result of ei0.L2 on groupIds or, when groupIds is null, a fixed default
     * to a fixed prefix.
     */
    private fun buildGroupLabel(tripEvent: TripEvent): String {
        return haizF0.eVb0Z2("qUTUe") + (tripEvent.groupIds?.let { ei0.L2(it) } ?: haizF0.eVb0Z2("qUTUG"))
    }

    /**
     * Gives a URL only for a train event when the train-ticket flag is on; a null traveler info,
     * fulfillment or ticket URL anywhere in the chain yields null.
     */
    fun getTrainTicketUrl(tripEvent: TripEvent): String? {
        if (tripEvent.type == ProductType.TRAIN && featureFlags.isTrainTicketEnabled()) {
            return (tripEvent as TrainEvent).getTravelerInfo(travelerId)?.fulfillment?.getTicketUrl()
        }
        return null
    }

    /**
     * Compares case-insensitively, so an actionName that differs from link.action only in letter
     * case still matches; if several links match, the first one wins.
     */
    private fun findGlobalActionLink(action: GlobalAction, tripEvent: TripEvent): GlobalActionLink? {
        return tripEvent.globalActionLinks.firstOrNull { action.actionName.equals(it.action, ignoreCase = true) }
    }

    fun trackEventType(tripEventType: ProductType) {
        val lineOfBusiness = analytics.pageName(tripEventType, haizF0.eVb0Z2("qUTu"))
        analytics.trackAction(haizF0.eVb0Z2("qUTO"), lineOfBusiness)
    }

    /**
     * Calls trackAssistRequest first, so this path also needs the event's assistMeFreeFormText to
     * be set.
     */
    fun trackTripEvent(tripEvent: TripEvent) {
        trackAssistRequest(tripEvent)
        val lineOfBusiness = analytics.pageName(tripEvent.type, haizF0.eVb0Z2("qUTa"))
        analytics.trackAction(haizF0.eVb0Z2("qUT7"), lineOfBusiness)
    }

    /**
     * Tracks analyticsPageName with a detail string that wraps the line of business. It then
     * converts the url with UriUtils.toUrl and resolves it through bermudaService. The resolved
     * URL goes to loadUrl and failures go to handleLoadError.
     */
    fun openPageAndTrack(url: String, type: ProductType, analyticsPageName: String) {
        val lineOfBusiness = analytics.pageName(type, haizF0.eVb0Z2("qUT5"))
        analytics.trackAction(
            analyticsPageName,
            analyticsPageName + haizF0.eVb0Z2("qUTs") + lineOfBusiness + haizF0.eVb0Z2("qUTj")
        )
        val sb = bermudaService.getBermudaUrl(UriUtils.toUrl(Uri.parse(url))).c1(w65.d()).H0(
            Di.c()).T {
            viewState.showLoading()
        }.P {
            viewState.hideLoading()
        }.a1({ viewState.loadUrl(it!!) },
            { handleLoadError(it) })
        subscriptions.b(sb)
    }

    /**
     * Starts the load before tracking; the tracking call does not wait for the result.
     */
    fun openUrlAndTrack(url: String) {
        loadBermudaUrl(url)
        analytics.trackAction(haizF0.eVb0Z2("qUTU2"), haizF0.eVb0Z2("qUTUm"))
    }

    /**
     * Resolves the raw url string without the UriUtils conversion; the result goes to loadUrl and
     * failures are logged with the original url.
     */
    fun loadBermudaUrl(url: String) {
        val sb = bermudaService.getBermudaUrl(url).c1(w65.d()).H0(Di.c()).T {
            viewState.showLoading()
        }.P {
            viewState.hideLoading()
        }.a1({ viewState.loadUrl(it!!) },
            { throwable: Throwable -> handleUrlFailure(url, throwable) })
        subscriptions.b(sb)
    }

    /**
     * Resolves the URL the same way as loadBermudaUrl, but the result goes through showUrlAction
     * to launchUrl and failures go to handleUrlError.
     */
    fun loadUrlAndOpen(url: String) {
        val sb = bermudaService.getBermudaUrl(url).c1(w65.d()).H0(Di.c()).T {
            viewState.showLoading()
        }.P {
            viewState.hideLoading()
        }.a1({ showUrlAction(it!!) }, { handleUrlError(it) })
        subscriptions.b(sb)
    }

    /**
     * Opens the link only if it exists, its url is non-empty and isSGP holds, prefixing the
     * configured base URL to it. Otherwise the view shows a fallback and an event is tracked under
     * this line of business.
     */
    private fun showActionLink(action: GlobalAction, tripEvent: TripEvent) {
        val link = findGlobalActionLink(action, tripEvent)
        if (link != null && link.url.isNotEmpty() && link.isSGP()) {
            viewState.openGlobalActionUrl(featureFlags.baseUrl() + link.url)
        } else {
            viewState.showActionFallback(tripEvent)
            val lineOfBusiness = analytics.pageName(tripEvent.type, haizF0.eVb0Z2("qUTUs"))
            analytics.trackEvent(haizF0.eVb0Z2("qUTUj"), lineOfBusiness)
        }
    }

    /**
     * When the event has no voucher link, nothing happens, not even tracking.
     */
    fun handleVoucher(tripEvent: TripEvent) {
        findGlobalActionLink(GlobalAction.VOUCHER, tripEvent)?.let {
            viewState.openVoucher(it.url)
            analytics.trackEvent(haizF0.eVb0Z2("qUTUl"), haizF0.eVb0Z2("qUTUz"))
        }
    }

    private fun showUrlAction(url: String) {
        viewState.launchUrl(url)
    }

    /**
     * A cancel link that passes isSGP opens under the base URL. Otherwise the contact dialog
     * receives the link url when it is non-empty, or the group label instead. For example, with no
     * cancel link at all, link?.url is null and the group label is used. The tracked detail string
     * differs between the two branches.
     */
    fun showLinkOrCancel(tripEvent: TripEvent) {
        val link = findGlobalActionLink(GlobalAction.CANCEL, tripEvent)
        val prefix = haizF0.eVb0Z2("qUTqy")
        val pageName = haizF0.eVb0Z2("qUTqS")
        if (link != null && link.isSGP()) {
            analytics.trackAction(pageName, prefix + tripEvent.type.lineOfBusiness + haizF0.eVb0Z2("qUTqP"))
            viewState.openGlobalActionUrl(featureFlags.baseUrl() + link.url)
        } else {
            analytics.trackAction(pageName, prefix + tripEvent.type.lineOfBusiness + haizF0.eVb0Z2("qUTqi"))
            viewState.showContactDialog(
                tripEvent, R.string.trip_actions_action_cancel,
                R.string.trips_cancel_action_dialog_message, haizF0.eVb0Z2("qUTqC"),
                if (link?.url.isNullOrEmpty()) buildGroupLabel(tripEvent) else link?.url.toString()
            )
        }
    }

    /**
     * FLIGHT and TRAIN use the CHANGE link, HOTEL uses HOTEL_CHANGE, and any other type gets the
     * contact dialog; tracking runs after whichever branch was taken.
     */
    fun showChangeAction(tripEvent: TripEvent) {
        when (tripEvent.type) {
            ProductType.FLIGHT, ProductType.TRAIN -> showActionLink(GlobalAction.CHANGE, tripEvent)
            ProductType.HOTEL -> showActionLink(GlobalAction.HOTEL_CHANGE, tripEvent)
            else -> showChangeOption(tripEvent)
        }

        val lineOfBusiness = analytics.pageName(tripEvent.type, haizF0.eVb0Z2("qUTqM"))
        analytics.trackAction(haizF0.eVb0Z2("qUTqR"), lineOfBusiness)
    }

    /**
     * Opens the assist view; nothing is tracked here. A missing booking reference is replaced by a
     * fixed default.
     */
    fun trackAssistRequest(tripEvent: TripEvent) {
        val bookingReference = tripEvent.getBookingReference(travelerId) ?: haizF0.eVb0Z2("qUTq0")
        viewState.openAssistMe(bookingReference, tripEvent.assistMeFreeFormText!!)
    }

    fun trackTripAction() {
        analytics.trackAction(haizF0.eVb0Z2("qUTU4"), haizF0.eVb0Z2("qUTUQ"))
    }

    /**
     * Only flight events open web check-in; any other event is just logged. The view opens first,
     * with fixed fallbacks for a missing traveler name. Afterwards, a missing vendor reference or
     * ticket number is logged together with the carrier code, without blocking the check-in.
     */
    fun handleWebCheckIn(tripEvent: TripEvent) {
        if (tripEvent is FlightEvent) {
            val segment = tripEvent.currentSegment
            val carrierCode = segment.marketingCarrier.code
            val checkInLink = tripEvent.checkInLink
            val conf = tripEvent.getVendorReference(travelerId)
            val ticketNum = segment.getFulfillmentNumber(travelerId)
            val traveler = tripEvent.getTraveler(travelerId)
            val empty = haizF0.eVb0Z2("qUTU6")
            viewState.openWebCheckIn(
                checkInLink!!,
                conf,
                carrierCode!!,
                traveler?.firstName ?: empty,
                traveler?.lastName ?: empty
            )
            // Lists which of the vendor reference and the ticket number are missing
            val missingData = (if (!conf.isNullOrBlank()) empty else haizF0.eVb0Z2("qUTUy")) +
                (if (ticketNum.isNullOrBlank()) haizF0.eVb0Z2("qUTUS") else empty)
            if (missingData.isNotEmpty()) {
                val message = carrierCode + haizF0.eVb0Z2("qUTUP") + missingData
                TZ5.a.e(MissingValueException(message))
            }
            return
        }
        TZ5.a.x(haizF0.eVb0Z2("qUTUi"))
    }

    /**
     * Casts to HotelEvent. When isSMP holds, the conversation URL comes straight from the vendor
     * info; otherwise it is read from cache or fetched.
     */
    fun handleHotelEvent(tripEvent: TripEvent) {
        val hotelEvent = tripEvent as HotelEvent
        if (hotelEvent.isSMP) {
            hotelEvent.hotelInfo?.vendor?.conversation?.url?.let {
                viewState.openHotelConversation(it)
                // This returns from handleHotelEvent itself, so the logging and error below run
                // only when some link in the url chain is null.
                return
            }
            val message = haizF0.eVb0Z2("qUTUk") + hotelEvent.hotelId
            TZ5.a.e(MissingValueException(message))
            viewState.showError()
        } else {
            loadHotelConversation(hotelEvent)
        }
    }

    private fun loadHotelConversation(event: HotelEvent) {
        val userId = travelerId
        // A non-numeric hotelId throws NumberFormatException before any request is made.
        val propertyId = Integer.parseInt(event.hotelId)
        // Throws if the event has no GDS reference for this traveler.
        val gdsReference = event.getGDSReference(userId)!!
        // A GDS reference without the expected prefix is logged with the property id and shown as
        // an error, and no request is made.
        if (!gdsReference.startsWith(haizF0.eVb0Z2("qUTUD"))) {
            TZ5.a.e(
                MissingValueException(
                    haizF0.eVb0Z2("qUTU8") + propertyId + haizF0.eVb0Z2("qUTU3") + gdsReference
                )
            )
            viewState.showError()
            return
        }

        // The cleaned reference serves both as the cache key and as the key sent in the request,
        // so openConversation caches the URL under the same key that is checked next time.
        val key = gdsReference.replace(haizF0.eVb0Z2("qUTUI"), haizF0.eVb0Z2("qUTUd"))
        // A cached non-empty URL opens at once. If the read throws, exceptions of the three listed
        // concurrency kinds are logged and others are caught without logging; both cases fall
        // through to the network request, as does a null or empty cached value.
        if (cacheStore.contains(key)) {
            try {
                val cachedUrl = cacheStore.read(key)
                if (!cachedUrl.isNullOrEmpty()) {
                    viewState.openHotelConversation(cachedUrl)
                    return
                }
            } catch (e: Exception) {
                if (e is InterruptedException || e is ExecutionException || e is TimeoutException) {
                    TZ5.a.C(e, haizF0.eVb0Z2("qUTUb"))
                }
            }
        }

        // Joins site id and locale into one field; each missing check-in or check-out date is
        // replaced by the same fixed placeholder.
        val siteId = tripRepository.siteId(userId)
        val locale = tripRepository.locale(userId)
        val hotelForUrl = siteId + haizF0.eVb0Z2("qUTUK") + locale
        val groupId = tripRepository.groupId(userId)
        val confirmationId = event.getBookingReference(userId)
        val emptyDate = haizF0.eVb0Z2("qUTUw")
        val checkIn = event.checkInDate?.toString() ?: emptyDate
        val checkOut = event.checkOutDate?.toString() ?: emptyDate

        val request = HotelConversationRequest(hotelForUrl, groupId, key, confirmationId!!, checkIn, checkOut, propertyId)
        val sb = g05.c(hotelConversationService.getConversation(request)).c1(w65.d()).H0(
            Di.c()).T {
            viewState.showLoading()
        }.P {
            viewState.hideLoading()
        }.a1({ this.openConversation(key, it) }) { handleConversationError(it) }
        subscriptions.b(sb)
    }

    /**
     * Caches the URL before opening it, so later calls with this key open from cache; an empty URL
     * is not cached and is reported as an error.
     */
    private fun openConversation(key: String, details: HotelConversationResponse) {
        if (details.url.isNotEmpty()) {
            cacheStore.write(key, details.url)
            viewState.openHotelConversation(details.url)
        } else {
            viewState.showError()
            TZ5.a.e(MissingValueException(haizF0.eVb0Z2("qUTo")))
        }
    }

    /**
     * Looks up the cancel-modal config for the user's product, company and active profile. It
     * passes three parameters: one chosen by whether the trip starts more than three days from
     * now, plus segment and cohort, each with a default. The parsed content then goes to
     * showCancelDialog.
     */
    fun loadCancelModalContent(tripEvent: TripEvent) {
        analytics.trackAction(
            haizF0.eVb0Z2("qUTUJ"),
            StringBuilder(haizF0.eVb0Z2("qUTUR")).append(tripEvent.type.lineOfBusiness)
                .append(haizF0.eVb0Z2("qUTUH")).toString()
        )

        // The comparison is strict, so if daysBetween returns 3, matcher is false and the
        // near-trip value is sent.
        val matcher = DateFormatter.daysBetween(DateTime.now(), tripEvent.startDate) > 3

        val user = userSession.authResponse()

        val sb = g05.c(
            configRepository.getConfig(
                ConfigKey.TRIPS_CANCEL_MODAL_CONTENT.getConfigKey(),
                user.productId,
                user.companyId,
                user.activeProfileId,
                ep3.W(
                    Gb4(
                        haizF0.eVb0Z2("qUTUA"),
                        if (matcher) haizF0.eVb0Z2("qUTUB") else haizF0.eVb0Z2("qUTUv")
                    ),
                    Gb4(haizF0.eVb0Z2("qUTU1"), userProfile.segment() ?: haizF0.eVb0Z2("qUTUc")),
                    Gb4(haizF0.eVb0Z2("qUTUZ"), userProfile.cohort() ?: haizF0.eVb0Z2("qUTUn"))
                )
            )
        ).s0 { value: ConfigValue ->
            val json = JsonHelper.toJson(value.value, object : TypeReference<LinkedHashMap<Any, Any>>() {})
            // Serializes the raw config value as a map and reads it back into
            // TripCancelModalContent, so its keys bind to that class's properties under this
            // mapper's settings; a parse failure reaches handleCancelContentError.
            JsonHelper.mapper.readValue(json, TripCancelModalContent::class.java)
        }
            .c1(w65.d()).H0(Di.c()).T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1({ showCancelDialog(tripEvent, it) }, { handleCancelContentError(it) })
        subscriptions.b(sb)
    }

    /**
     * Requests the receipt only for a non-empty itemId; an empty id is logged and reported as
     * unavailable without a request. Responses go to showReceipt and failures to
     * handleReceiptFailure.
     */
    fun loadReceipt(tripEvent: TripEvent, locale: String) {
        val itemId = tripEvent.itemId!!
        if (itemId.isNotEmpty()) {
            val sb = g05.c(
                receiptService.getTripItemReceipt(itemId, locale)
            )
                    .c1(w65.d()).H0(Di.c()).T { viewState.showLoading() }.P {
                viewState.hideLoading()
            }.a1(
                { showReceipt(tripEvent, it!!) },
                { error: Throwable -> handleReceiptFailure(tripEvent, error) })
            subscriptions.b(sb)
        } else {
            TZ5.a.a(haizF0.eVb0Z2("qUTUf"))
            viewState.showReceiptUnavailable(tripEvent.itemType)
        }
    }

    companion object {
        @JvmField
        val KEY_PRIMARY: String = haizF0.eVb0Z2("qUTD")
        @JvmField
        val KEY_SECONDARY: String = haizF0.eVb0Z2("qUT8")
        @JvmField
        val KEY_TERTIARY: String = haizF0.eVb0Z2("qUT3")
        @JvmField
        val KEY_QUATERNARY: String = haizF0.eVb0Z2("qUTI")
    }
}
