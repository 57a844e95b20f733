/*
 * Presents actions for a single trip event and routes each user choice to the view: receipts,
 * check-in, cancel and change flows, voucher links, hotel conversations and pages loaded through
 * the Bermuda service. Each network flow follows the same pattern: build a request from the event
 * and the injected providers, then add the resulting chain to disposables. That chain shows and
 * hides loading around the call and reports the response or an error to viewState. All
 * collaborators are lateinit fields filled by injection in init, so every method relies on that
 * injection having run. Most actions also report an analytics event through analyticsTracker.
 */
package elrolia.cYYl96.wCJe34.kMej00.fW13w6.tRvF59

import moxy.InjectViewState

import android.net.Uri

import com.dravavo.app.R
import com.dravavo.app.common.config.model.ConfigKey
import com.dravavo.app.trips.summary.action.viewmodel.TripActionViewModel
import com.fasterxml.jackson.core.type.TypeReference

import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.BermudaService
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.HotelConversationService
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.ReceiptService
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.GlobalAction
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.GlobalActionLink
import com.travel.app.trips.data.model.isSGP
import com.travel.app.trips.data.model.message
import com.travel.app.trips.data.model.url
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEvent
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEventType
import com.travel.app.trips.data.model.event.hotel.HotelEvent
import com.travel.app.trips.data.model.event.flight.FlightEvent
import com.travel.app.trips.data.model.event.train.TrainEvent
import app.trip.cancel.TripCancelModalContent
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.mNAzY6.HotelConversationRequest
import com.travel.app.presenter.BasePresenter
import com.travel.app.error.MissingExtraException

import org.joda.time.DateTime

import qLZYS5.gZ1fI7.xM9jQ4

import retrofit2.HttpException

import unnamed.A73
import unnamed.AppComponent
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.ConfigService
import unnamed.DateUtils
import unnamed.EmailProvider
import unnamed.FeatureFlags
import unnamed.HttpErrors
import unnamed.JsonMapper
import unnamed.LI3
import unnamed.MT
import unnamed.TravelerProfile
import javax.inject.Inject as Tt1
import unnamed.UriConverter
import unnamed.UrlCache
import unnamed.ob3
import unnamed.se

/**
 * Presenter bound to one traveler. travelerId selects that traveler's booking reference, traveler
 * info and fulfillment data on each event, except the hotel conversation, which reads names and
 * references by session.currentIndex() instead.
 */
@InjectViewState
class TripActionPresenter(
    val travelerId: Int
): BasePresenter<TripActionView>() {

    @Tt1
    lateinit var analyticsTracker: CarAnalytics

    /**
     * Supplies the current traveler index for the hotel conversation and the auth response whose
     * product, company and profile ids scope the cancel modal config fetch.
     */
    @Tt1
    lateinit var session: BookingProvider

    /**
     * Looked up by index for the traveler's first name, last name and email when building a hotel
     * conversation request.
     */
    @Tt1
    lateinit var bookingRepository: EmailProvider

    @Tt1
    lateinit var configuration: FeatureFlags

    @Tt1
    lateinit var receiptService: ReceiptService

    @Tt1
    lateinit var bermudaService: BermudaService

    @Tt1
    lateinit var hotelConversationService: HotelConversationService

    /**
     * Keyed by hotelCode and holds the conversation URLs fetched in handleHotelConversation, so a
     * repeat request for the same hotel can open the link without calling the service again.
     */
    @Tt1
    lateinit var urlCache: UrlCache

    @Tt1
    lateinit var configService: ConfigService

    @Tt1
    lateinit var travelerProfile: TravelerProfile

    /**
     * Runs at construction, so the lateinit fields are set before any method can read them;
     * reading one before inject would throw UninitializedPropertyAccessException.
     */
    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    /**
     * Fetches the receipt for one trip item and picks one of four views based on which of message
     * and url came back non-empty.
     */
    fun loadTripReceipt(tripEvent: TripEvent, locale: String) {
        val itemId = tripEvent.itemId
        // An empty itemId skips the network call and goes straight to showNoReceipt, which is also
        // what the error lambda does, so the view ends in a receipt state in every path.
        if (itemId.isNotEmpty()) {
            disposables.add(A73.b(receiptService.getTripItemReceipt(itemId, locale))
                .c1(ob3.d())
                .H0(se.c())
                .T { viewState.showLoading() }
                .P { viewState.hideLoading() }
                .a1({ response ->
                    val message = response.message
                    val receiptUrl = response.url
                    val itemType = tripEvent.itemType
                    // The message takes priority. For example, message "Paid" with url "" gives
                    // showReceiptMessage, message "" with a url gives showReceiptUrl, and both set
                    // gives showReceiptWithUrl.
                    if (message.isNotEmpty()) {
                        if (receiptUrl.isNotEmpty()) {
                            viewState.showReceiptWithUrl(itemType, message, receiptUrl)
                        } else {
                            viewState.showReceiptMessage(itemType, message)
                        }
                    } else if (receiptUrl.isNotEmpty()) {
                        viewState.showReceiptUrl(itemType, receiptUrl)
                    } else {
                        LI3.a.d(xM9jQ4.xilPH7("3DkG"))
                        viewState.showNoReceipt(itemType)
                    }
                }, { e ->
                    LI3.a.c(e, xM9jQ4.xilPH7("3DkD"))
                    viewState.showNoReceipt(tripEvent.itemType)
                })
            )
        } else {
            LI3.a.a(xM9jQ4.xilPH7("3DkDC"))
            viewState.showNoReceipt(tripEvent.itemType)
        }
    }

    /**
     * Opens the hotel's conversation link, using urlCache first and otherwise requesting a new URL
     * from hotelConversationService.
     */
    fun handleHotelConversation(event: HotelEvent) {
        val index = session.currentIndex()
        // hotelId must parse as an Int; Integer.parseInt throws NumberFormatException otherwise,
        // before any view call is made.
        val chainCode = Integer.parseInt(event.hotelId)
        val gdsReference = event.getGDSReference(index)

        // A GDS reference without the required prefix is logged as a MissingExtraException with
        // the chain code and reference, and the flow ends with showError and no request.
        if (!gdsReference.startsWith(xM9jQ4.xilPH7("3DkDs"))) {
            val message = xM9jQ4.xilPH7("3DkDJ") + chainCode + xM9jQ4.xilPH7("3DkDc") + gdsReference
            LI3.a.e(MissingExtraException(message))
            viewState.showError()
            return
        }

        // The cache key and the hotel code sent in the request are the GDS reference after this
        // replacement, so the cache lookup and the later put use the same key.
        val hotelCode = gdsReference.replace(xM9jQ4.xilPH7("3DkD8"), xM9jQ4.xilPH7("3DkDN"))

        // Reuse a previously fetched conversation URL for this hotel when one is cached
        if (urlCache.contains(hotelCode)) {
            // Any exception from the cache lookup is caught and the method falls through to a
            // fresh request; only the interrupted, execution and timeout cases are logged. A null
            // or empty cached value also falls through.
            try {
                val url = urlCache.get(hotelCode)
                if (url != null && url.isNotEmpty()) {
                    viewState.openLink(url)
                    return
                }
            } catch (e: Exception) {
                when (e) {
                    is InterruptedException,
                    is ExecutionException,
                    is TimeoutException -> LI3.a.C(e, xM9jQ4.xilPH7("3DkDv"))
                }
            }
        }

        // Names, email and booking reference are all read at the same session index that chose the
        // GDS reference.
        val firstName = bookingRepository.firstNameAt(index)
        val lastName = bookingRepository.lastNameAt(index)
        val travelerName = "$firstName${xM9jQ4.xilPH7("3DkDY")}$lastName"
        val email = bookingRepository.emailAt(index)
        val bookingReference = event.getBookingReference(index)
        // Missing check-in or check-out dates are replaced by a fixed string, so the request is
        // always built even without dates.
        val checkIn = event.checkInDate?.toString() ?: xM9jQ4.xilPH7("3DkDj")
        val checkOut = event.checkOutDate?.toString() ?: xM9jQ4.xilPH7("3DkDj")
        val request = HotelConversationRequest(travelerName, email, hotelCode, bookingReference, checkIn,
            checkOut, chainCode)
        disposables.add(A73.b(hotelConversationService.getConversation(request))
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1({ response ->
                if (response.url.isNotEmpty()) {
                    // Only a non-empty URL is cached and opened; an empty one shows a generic
                    // error and logs a MissingExtraException instead.
                    urlCache.put(hotelCode, response.url)
                    viewState.openLink(response.url)
                } else {
                    viewState.showError()
                    LI3.a.e(MissingExtraException(xM9jQ4.xilPH7("3Dkl")))
                }
            }, { e ->
                if (e is HttpException) {
                    // HTTP failures show a message derived from the response through HttpErrors;
                    // any other error shows the generic error.
                    viewState.showErrorMessage(HttpErrors.message(e))
                } else {
                    viewState.showError()
                }
                LI3.a.c(e, xM9jQ4.xilPH7("3DkA"))
            })
        )
    }

    fun showTripEventDetails(tripEvent: TripEvent) {
        viewState.showEventWithTraveler(tripEvent, travelerId)
    }

    /**
     * Uses the cancel link's SGP page when the event has one; otherwise it opens a confirmation
     * dialog. Each branch records its own analytics label.
     */
    fun handleCancelAction(tripEvent: TripEvent) {
        val actionLink = findActionLink(GlobalAction.CANCEL, tripEvent)
        if (actionLink != null && isSGP(actionLink)) {
            val lineOfBusiness = tripEvent.type.lineOfBusiness
            analyticsTracker.trackEvent(xM9jQ4.xilPH7("3DkDM"),
                xM9jQ4.xilPH7("3DkDf") + lineOfBusiness + xM9jQ4.xilPH7("3DkDE"))
            viewState.showSgpLink(configuration.baseUrl() + actionLink.url)
        } else {
            val lineOfBusiness = tripEvent.type.lineOfBusiness
            analyticsTracker.trackEvent(xM9jQ4.xilPH7("3DkDM"),
                xM9jQ4.xilPH7("3DkDf") + lineOfBusiness + xM9jQ4.xilPH7("3DkDO"))
            // The dialog label is the cancel link's url when present and non-empty; a null link,
            // null url or "" falls back to buildGroupLabel.
            val label = actionLink?.url.takeIf { !it.isNullOrEmpty() } ?: buildGroupLabel(tripEvent)
            viewState.showActionDialog(tripEvent, R.string.trip_actions_action_cancel,
                R.string.trips_cancel_action_dialog_message, xM9jQ4.xilPH7("3DkDZ"), label)
        }
    }

    /**
     * HOTEL events use HOTEL_CHANGE and FLIGHT or TRAIN use CHANGE, both through
     * handleGlobalAction; any other type gets a change dialog directly.
     */
    fun handleChangeAction(tripEvent: TripEvent) {
        when (tripEvent.type) {
            TripEventType.HOTEL -> handleGlobalAction(GlobalAction.HOTEL_CHANGE, tripEvent)
            TripEventType.FLIGHT, TripEventType.TRAIN -> handleGlobalAction(GlobalAction.CHANGE, tripEvent)
            else -> viewState.showActionDialog(tripEvent, R.string.trips_change_action_dialog_title,
                R.string.trips_change_action_dialog_message, xM9jQ4.xilPH7("3DkD0"), buildGroupLabel(tripEvent))
        }
        // Runs after the when for every event type, so each change request is tracked whichever
        // branch was taken.
        val action = analyticsTracker.analyticsKey(tripEvent.type, xM9jQ4.xilPH7("3DkD9"))
        analyticsTracker.trackEvent(xM9jQ4.xilPH7("3DkD7"), action)
    }

    fun findTicketUrl(tripEvent: TripEvent): String? {
        // Returns a URL only for TRAIN events with the ticket URL flag enabled; it is null
        // otherwise, or when the traveler's info or fulfillment is absent.
        return if (TripEventType.TRAIN == tripEvent.type && configuration.isTicketUrlEnabled) (tripEvent as TrainEvent).getTravelerInfo(travelerId)?.fulfillment?.ticketUrl else null
    }

    /**
     * Returns the first link whose action equals the action's name ignoring case, or null when
     * none does. For example, a link action "cancel" matches an actionName "CANCEL".
     */
    fun findActionLink(action: GlobalAction, tripEvent: TripEvent): GlobalActionLink? {
        for (link in tripEvent.globalActionLinks) {
            if (action.actionName.equals(link.action, true)) {
                return link
            }
        }
        return null
    }

    fun handleGlobalAction(action: GlobalAction, tripEvent: TripEvent) {
        val actionLink = findActionLink(action, tripEvent)
        // The SGP page is used only when the link exists, its url is non-empty and isSGP accepts
        // it; the fallback shows the in-app trip action and tracks it.
        if (actionLink != null && actionLink.url.isNotEmpty() && isSGP(actionLink)) {
            viewState.showSgpLink(configuration.baseUrl() + actionLink.url)
        } else {
            viewState.showTripAction(tripEvent)
            val actionName = analyticsTracker.analyticsKey(tripEvent.type, xM9jQ4.xilPH7("3Dk33"))
            analyticsTracker.trackAction(xM9jQ4.xilPH7("3Dk3g"), actionName)
        }
    }

    fun showAssistMe(tripEvent: TripEvent) {
        // A missing booking reference for this traveler is replaced by a fixed string, so
        // showAssistMe always receives a non-null reference.
        val bookingReference = tripEvent.getBookingReference(travelerId) ?: xM9jQ4.xilPH7("3Dk3Q")
        val freeForm = tripEvent.assistMeFreeFormText
        viewState.showAssistMe(bookingReference, freeForm)
    }

    /**
     * Resolves the given url through bermudaService and shows the resulting page, reporting HTTP
     * errors with their message and other errors generically.
     */
    fun loadBermudaUrl(url: String) {
        disposables.add(bermudaService.getBermudaUrl(url)
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1({ bermudaUrl -> viewState.showBermudaPage(bermudaUrl) }, { e ->
                if (e is HttpException) {
                    viewState.showErrorMessage(HttpErrors.message(e))
                } else {
                    viewState.showError()
                }
                LI3.a.c(e, xM9jQ4.xilPH7("3DkU"))
            })
        )
    }

    fun trackTripType(tripEventType: TripEventType) {
        val action = analyticsTracker.analyticsKey(tripEventType, xM9jQ4.xilPH7("3Dk3A"))
        analyticsTracker.trackEvent(xM9jQ4.xilPH7("3Dk3t"), action)
    }

    fun trackAndShowEvent(tripEvent: TripEvent) {
        showAssistMe(tripEvent)
        val action = analyticsTracker.analyticsKey(tripEvent.type, xM9jQ4.xilPH7("3Dk3I"))
        analyticsTracker.trackEvent(xM9jQ4.xilPH7("3Dk3U"), action)
    }

    /**
     * Tracks the page open under analyticsPageName before the request starts, so the event is
     * recorded even when the URL fetch later fails.
     */
    fun openBermudaPage(url: String, type: TripEventType, analyticsPageName: String) {
        val action = analyticsTracker.analyticsKey(type, xM9jQ4.xilPH7("3Dk3L"))
        analyticsTracker.trackEvent(analyticsPageName,
            analyticsPageName + xM9jQ4.xilPH7("3Dk3C") + action + xM9jQ4.xilPH7("3Dk3x"))

        // The url is parsed as an Android Uri and passed through UriConverter before being
        // resolved. Errors here always show the generic error, without the HTTP message handling
        // used elsewhere.
        disposables.add(bermudaService.getBermudaUrl(UriConverter.convert(Uri.parse(url)))
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1({ viewState.showPageUrl(it) }, {
                viewState.showError()
                LI3.a.f(it, xM9jQ4.xilPH7("3Dkq"))
            })
        )
    }

    /**
     * Only FlightEvent instances open check-in; any other event is logged and the view gets no
     * call.
     */
    fun handleCheckIn(tripEvent: TripEvent) {
        if (tripEvent is FlightEvent) {
            val segment = tripEvent.currentSegment
            val airlineCode = segment.marketingCarrier.code
            val checkInLink = tripEvent.checkInLink
            // The vendor reference and fulfillment number belong to this presenter's traveler.
            // Blank values do not block check-in: the view is shown first and the missing fields
            // are only appended to the logged reason.
            val vendorReference = tripEvent.getVendorReference(travelerId)
            val vendorNumber = segment.getFulfillmentNumber(travelerId)
            val traveler = tripEvent.getTraveler(travelerId)
            // A missing traveler substitutes the same fixed string for both names.
            val firstName = traveler?.firstName ?: xM9jQ4.xilPH7("3Dk3J")
            val lastName = traveler?.lastName ?: xM9jQ4.xilPH7("3Dk3J")
            viewState.showCheckIn(checkInLink, vendorReference, airlineCode, firstName, lastName)
            var reason = if (vendorReference.isNullOrBlank()) xM9jQ4.xilPH7("3Dk3c") else xM9jQ4.xilPH7("3Dk3J")
            reason += if (vendorNumber.isNullOrBlank()) xM9jQ4.xilPH7("3Dk3d") else xM9jQ4.xilPH7("3Dk3J")
            if (reason.isNotEmpty()) {
                LI3.a.e(MissingExtraException(airlineCode + xM9jQ4.xilPH7("3Dk38") + reason))
            }
        } else {
            LI3.a.x(xM9jQ4.xilPH7("3Dk3N"))
        }
    }

    fun handleHotelAction(tripEvent: TripEvent) {
        // The cast requires a HotelEvent; any other TripEvent throws ClassCastException here.
        val hotel = tripEvent as HotelEvent
        // SMP hotels open the vendor conversation URL already on the event and log plus show an
        // error when it is absent; other hotels go through handleHotelConversation.
        if (hotel.isSMP) {
            val url = hotel.hotelInfo?.vendor?.conversation?.url
            if (url != null) {
                viewState.openLink(url)
            } else {
                val hotelId = hotel.hotelId
                val message = xM9jQ4.xilPH7("3Dk3Y") + hotelId
                LI3.a.e(MissingExtraException(message))
                viewState.showError()
            }
        } else {
            handleHotelConversation(hotel)
        }
    }

    fun showTripEvent(tripEvent: TripEvent) {
        viewState.showEvent(tripEvent)
    }

    /**
     * Fetches the cancel modal content from remote config, personalised with eligibility and
     * traveler names, then shows the modal with or without a cancellation form.
     */
    fun showCancelModal(tripEvent: TripEvent) {
        val lineOfBusiness = tripEvent.type.lineOfBusiness
        analyticsTracker.trackEvent(xM9jQ4.xilPH7("3Dk3M"),
            xM9jQ4.xilPH7("3Dk3b") + lineOfBusiness + xM9jQ4.xilPH7("3Dk3f"))
        // An event is eligible only when daysBetween returns more than 3. For example, 4 days
        // ahead is eligible, while exactly 3 days ahead is not.
        val eligibleToCancel = DateUtils.daysBetween(DateTime.now(), tripEvent.startDate) > 3
        // The product, company and active profile ids from this auth response scope the config
        // fetch; the map adds eligibility and the traveler's first and last names, with fixed
        // fallbacks when the profile names are null.
        val authResponse = session.authResponse()
        disposables.add(A73.b(configService.fetchConfig(ConfigKey.TRIPS_CANCEL_MODAL_CONTENT.configKey,
                authResponse.productId, authResponse.companyId, authResponse.activeProfileId,
                mapOf(xM9jQ4.xilPH7("3Dk3Z") to if (eligibleToCancel) xM9jQ4.xilPH7("3Dk3E") else xM9jQ4.xilPH7("3Dk3O"),
                      xM9jQ4.xilPH7("3Dk34") to (travelerProfile.firstName ?: xM9jQ4.xilPH7("3Dk3R")),
                      xM9jQ4.xilPH7("3Dk39") to (travelerProfile.lastName ?: xM9jQ4.xilPH7("3Dk30")))))
            // The config value is re-serialised and parsed as cancel modal content
            .s0 {
                JsonMapper.objectMapper.readValue(JsonMapper.unwrap(it.value, LinkedHashMapTypeReference()),
                    TripCancelModalContent::class.java)
            }
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1({ content ->
                val itemType = tripEvent.itemType
                // Runs for every successfully parsed content, before the form and no-form choice
                // is made.
                analyticsTracker.trackPage(xM9jQ4.xilPH7("3Dk3w") + itemType + xM9jQ4.xilPH7("3Dk3y"))
                
                // Show modal with or without form based on whether a cancellation form URL is provided
                val cancellationFormUrl = content.cancellationFormUrl
                if (cancellationFormUrl.isNotEmpty()) {
                    // Interpolate the form URL with booking reference, trip date, and type
                    val bookingReference = tripEvent.getBookingReference(travelerId)
                    // The start date is formatted with a fixed pattern before it is placed into
                    // the form URL.
                    val tripDate = DateUtils.format(tripEvent.startDate, xM9jQ4.xilPH7("3Dk3H"))
                    val tripType = itemType.lowercase(Locale.ENGLISH)
                    // The form URL is a format string that receives, in order, the booking
                    // reference, trip date and lowercased item type. For example, "%s/%s/%s" with
                    // reference "ABC", a formatted date and type "Hotel" gives "ABC/<date>/hotel".
                    val interpolatedUrl = String.format(cancellationFormUrl, bookingReference, tripDate, tripType)
                    
                    viewState.showCancelModalWithForm(content.message, interpolatedUrl, tripEvent)
                } else {
                    viewState.showCancelModalOnly(content.message, tripEvent)
                }
            }, { e ->
                if (e is HttpException) {
                    viewState.showErrorMessage(HttpErrors.message(e))
                } else {
                    viewState.showError()
                }
                LI3.a.z(e, xM9jQ4.xilPH7("3Dkh"))
            })
        )
    }

    fun showViewModel(viewModel: TripActionViewModel) {
        viewState.showViewModel(viewModel)
    }

    /**
     * Records a fixed analytics event; it makes no view call.
     */
    fun trackDismiss() {
        analyticsTracker.trackEvent(xM9jQ4.xilPH7("3Dk3p"), xM9jQ4.xilPH7("3Dk35"))
    }

    fun showVoucher(tripEvent: TripEvent) {
        // Does nothing when the event has no VOUCHER link; the action is tracked only after a
        // voucher URL has been opened.
        findActionLink(GlobalAction.VOUCHER, tripEvent)?.let {
            viewState.openVoucherUrl(it.url)
            analyticsTracker.trackAction(xM9jQ4.xilPH7("3Dk3l"), xM9jQ4.xilPH7("3Dk31"))
        }
    }

    /**
     * Starts the load and tracks the open at once, without waiting for the load's outcome.
     */
    fun openUrl(url: String) {
        loadUrl(url)
        analyticsTracker.trackEvent(xM9jQ4.xilPH7("3Dk3B"), xM9jQ4.xilPH7("3Dk3P"))
    }

    fun loadUrl(url: String) {
        disposables.add(bermudaService.getBermudaUrl(url)
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1({ viewState.showPageUrl(it) }, {
                if (it is HttpException) {
                    viewState.showErrorMessage(HttpErrors.message(it))
                } else {
                    viewState.showError()
                }
                // The failing url is included in the logged message, between two fixed strings.
                LI3.a.z(it, xM9jQ4.xilPH7("3DkJ") + url + xM9jQ4.xilPH7("3Dkc"))
            })
        )
    }

    fun buildGroupLabel(tripEvent: TripEvent): String {
        // Null groupIds falls back to a fixed string; otherwise MT.G2 turns the ids into the text
        // appended to a fixed prefix.
        val groupId = tripEvent.groupIds?.let { MT.G2(it) } ?: xM9jQ4.xilPH7("3DkDW")
        return xM9jQ4.xilPH7("3Dk3e") + groupId
    }
    /**
     * Passed to JsonMapper.unwrap in showCancelModal. The subclass keeps the LinkedHashMap<Any,
     * Any> type argument available to Jackson at runtime, which a plain class literal would lose
     * to erasure.
     */
    class LinkedHashMapTypeReference : TypeReference<LinkedHashMap<Any, Any>>()
    companion object {
        @JvmField
        val LOOKUP_KEY_ONE = xM9jQ4.xilPH7("3Dkr")
        @JvmField
        val LOOKUP_KEY_TWO = xM9jQ4.xilPH7("3DkB")
        @JvmField
        val LOOKUP_KEY_THREE = xM9jQ4.xilPH7("3DkP")
        @JvmField
        val LOOKUP_KEY_FOUR = xM9jQ4.xilPH7("3DkF")
    }
}
