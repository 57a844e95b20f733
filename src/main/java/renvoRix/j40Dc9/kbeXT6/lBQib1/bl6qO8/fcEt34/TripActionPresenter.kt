/*
 * Presenter that turns user actions on a trip item into view commands, analytics calls and backend
 * requests. Methods either call viewState directly, return values that other methods use, or build
 * a request chain on bermudaService, receiptService, hotelConversationService or configService.
 * Each chain carries lambdas that call showLoading and hideLoading, hand the result to the view,
 * and send failures to an error display and TG5. Each chain's subscription is passed to
 * compositeDisposable.b. Besides the injected collaborators and the constructor's travelerId,
 * handleBookingLookup reads and writes urlCache, keyed by vendor, so state carries over between
 * hotel lookups.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.fcEt34

import android.net.Uri

import com.dravavo.app.R
import com.dravavo.app.common.config.model.ConfigKey
import com.dravavo.app.common.config.model.response.ConfigValue
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.HotelConversationService
import com.dravavo.app.trips.model.api.ReceiptService
import com.dravavo.app.trips.summary.action.viewmodel.TripActionViewModel
import com.fasterxml.jackson.core.type.TypeReference

import com.travel.app.exception.MissingExtraException
import com.travel.app.base.BasePresenter
import renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.dWFyo9.HotelConversationRequest
import renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1.GlobalAction
import renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1.GlobalActionLink
import com.travel.app.trips.model.data.isSGP
import com.travel.app.trips.model.data.message
import com.travel.app.trips.model.data.url
import app.trips.model.TripEvent
import app.trips.model.TripEventType
import com.travel.app.trips.model.data.event.flight.FlightEvent
import com.travel.app.trips.model.data.event.hotel.HotelEvent
import com.travel.app.trips.model.data.event.train.TrainEvent
import renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1.hRoMS8.TripCancelModalContent

import fTL9s5.d7lks6.nuiA47

import nHSTI3.InjectViewState

import org.joda.time.DateTime

import retrofit2.HttpException

import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

import unnamed.AppComponent
import unnamed.AuthSession
import unnamed.ConfigService
import unnamed.DateUtils
import unnamed.HttpErrors
import unnamed.IR4
import unnamed.JsonUtils
import unnamed.PreferenceStore
import unnamed.SearchFormRouter
import unnamed.TG5
import unnamed.TripActionView
import unnamed.TripUrlBuilder
import unnamed.UriUtils
import unnamed.UrlCache
import unnamed.UserPreferences
import unnamed.Yh3
import unnamed.Yw2
import unnamed.ui
import unnamed.xg0
import unnamed.yL4

@InjectViewState
class TripActionPresenter(val travelerId: Int) : BasePresenter<TripActionView>() {

    /**
     * Injection runs during construction, so the lateinit fields are filled before any method can
     * run. They have no initializers, so declaring them after this block does not reset them.
     */
    init {
        (getComponent() as AppComponent.AppComponentBuilder).inject(this)
    }

    /**
     * Every analytics call in this presenter goes through this SearchFormRouter instance:
     * buildEventName, trackAction, trackLink and trackState.
     */
    @Yw2
    lateinit var analytics: SearchFormRouter

    @Yw2
    lateinit var authSession: AuthSession

    @Yw2
    lateinit var tripUrlBuilder: TripUrlBuilder

    @Yw2
    lateinit var environment: PreferenceStore

    @Yw2
    lateinit var receiptService: ReceiptService

    @Yw2
    lateinit var bermudaService: BermudaService

    @Yw2
    lateinit var hotelConversationService: HotelConversationService

    @Yw2
    lateinit var urlCache: UrlCache

    @Yw2
    lateinit var configService: ConfigService

    @Yw2
    lateinit var userPreferences: UserPreferences

    companion object {
        @JvmField
        val KEY_PRIMARY = nuiA47.n9hEz7("Wo5n")
        @JvmField
        val KEY_SECONDARY = nuiA47.n9hEz7("Wo5v")
        @JvmField
        val KEY_TERTIARY = nuiA47.n9hEz7("Wo5m")
        @JvmField
        val KEY_QUATERNARY = nuiA47.n9hEz7("Wo5I")
    }

    /**
     * Shows the assist-me view first and then sends one action event whose content code is built
     * from the event's type.
     */
    fun trackTripEvent(tripEvent: TripEvent) {
        trackBookingReference(tripEvent)

        // And report an analytics event
        val contentCode = analytics.buildEventName(tripEvent.type, nuiA47.n9hEz7("Wo5T"))
        analytics.trackAction(nuiA47.n9hEz7("Wo5R"), contentCode)
    }

    fun trackBookingReference(tripEvent: TripEvent) {
        // If the event has no booking reference for travelerId, a constant takes its place, so
        // showAssistMe always gets a non-null reference. assistMeFreeFormText must be non-null,
        // because `!!` throws otherwise.
        val bookingReference = tripEvent.getBookingReference(travelerId) ?: nuiA47.n9hEz7("Wo5Wt")
        val assistMeFreeFormText = tripEvent.assistMeFreeFormText

        viewState.showAssistMe(bookingReference, assistMeFreeFormText!!)
    }

    fun showTripItem(tripEvent: TripEvent) {
        viewState.showTripItem(tripEvent, travelerId)
    }

    fun showEventDetails(tripEvent: TripEvent) {
        viewState.showEventDetails(tripEvent)
    }

    /**
     * Differs from trackTripEvent only in its event name and action constants, and it shows
     * nothing.
     */
    fun trackEventType(tripEventType: TripEventType) {
        val contentCode = analytics.buildEventName(tripEventType, nuiA47.n9hEz7("Wo5d"))
        analytics.trackAction(nuiA47.n9hEz7("Wo5V"), contentCode)
    }

    fun trackActionsShown() {
        analytics.trackAction(nuiA47.n9hEz7("Wo5xc"), nuiA47.n9hEz7("Wo5xJ"))
    }

    /**
     * The action is tracked before the request starts, so it is recorded even if the request later
     * fails. The URL is parsed and reduced to a request path by UriUtils, and only that path is
     * sent to getBermudaUrl.
     */
    fun openPageWithAnalytics(url: String, type: TripEventType, analyticsPageName: String) {
        val tripEventAnalytics = analytics.buildEventName(type, nuiA47.n9hEz7("Wo5xi"))
        analytics.trackAction(analyticsPageName, analyticsPageName + nuiA47.n9hEz7("Wo5xx") + tripEventAnalytics + nuiA47.n9hEz7("Wo5xW"))

        val sub = bermudaService.getBermudaUrl(UriUtils.toRequestPath(Uri.parse(url)))
                .c1(IR4.d())
                .H0(ui.c())
                .T { viewState.showLoading() }
                .P { viewState.hideLoading() }
                .a1({ viewState.openUrl(it!!) }, { e ->
                    viewState.showError()
                    // Unlike openBermudaUrl, this error path never shows an HTTP error message;
                    // every failure gets the generic showError.
                    TG5.f(e, nuiA47.n9hEz7("Wo54"))
                })
        compositeDisposable.b(sub)
    }

    /**
     * openBermudaUrl only starts the request, so the action is tracked right away, before the URL
     * is resolved or opened.
     */
    fun openUrlAndTrack(url: String) {
        openBermudaUrl(url)
        analytics.trackAction(nuiA47.n9hEz7("Wo5xF"), nuiA47.n9hEz7("Wo5xw"))
    }

    /**
     * When the event has no voucher link, nothing is opened and nothing is tracked.
     */
    fun openVoucher(tripEvent: TripEvent) {
        val link = findGlobalActionLink(GlobalAction.VOUCHER, tripEvent)
        if (link != null) {
            viewState.openVoucher(link.url)
            analytics.trackLink(nuiA47.n9hEz7("Wo5xQ"), nuiA47.n9hEz7("Wo5xA"))
        }
    }

    /**
     * The full URL is sent unchanged, unlike openPageWithAnalytics. The URL is also passed to
     * showErrorWithMessage so it appears in the TG5 report on failure.
     */
    fun openBermudaUrl(url: String) {
        val sub = bermudaService.getBermudaUrl(url)
                .c1(IR4.d())
                .H0(ui.c())
                .T { viewState.showLoading() }
                .P { viewState.hideLoading() }
                .a1({ viewState.openUrl(it!!) }, { showErrorWithMessage(url, it) })
        compositeDisposable.b(sub)
    }

    fun getTrainTicketUrl(tripEvent: TripEvent): String? {
        // The cast below depends on TRAIN events being TrainEvent instances. Null is returned for
        // other types, when the feature flag is off, or when any link in the traveler, fulfillment
        // and ticket chain is missing.
        if (tripEvent.type == TripEventType.TRAIN && environment.isTrainTicketEnabled()) {
            val travelerInfo = (tripEvent as TrainEvent).getTravelerInfo(travelerId)
            return travelerInfo?.fulfillment?.ticketUrl
        }
        return null
    }

    fun findGlobalActionLink(action: GlobalAction, tripEvent: TripEvent): GlobalActionLink? {
        // The match ignores case, and find returns the first matching link. If several links share
        // an action name, the later ones are never used.
        return tripEvent.globalActionLinks.find { e -> action.actionName.equals(e.action, true) }
    }

    fun requestReceipt(tripEvent: TripEvent, locale: String) {
        // itemId must be non-null. An empty id skips the request and goes straight to
        // showReceiptError.
        val id = tripEvent.itemId!!
        if (id.length > 0) {
            val sub = yL4.c(receiptService.getTripItemReceipt(id, locale))
                    .c1(IR4.d())
                    .H0(ui.c())
                    .T { viewState.showLoading() }
                    .P { viewState.hideLoading() }
                    .a1({ response ->
                        val message = response!!.message
                        val url = response.url
                        // There are four cases: message and URL together, message only, URL only,
                        // or neither. Only the last one counts as an error, which is reported to
                        // TG5.d before showReceiptError.
                        if (message.isNotEmpty()) {
                            if (url.isNotEmpty()) {
                                viewState.showReceiptWithMessage(tripEvent.itemType, message, url)
                            } else {
                                viewState.showReceiptMessage(tripEvent.itemType, message)
                            }
                        } else if (url.isNotEmpty()) {
                            viewState.showReceipt(tripEvent.itemType, url)
                        } else {
                            TG5.d(nuiA47.n9hEz7("Wo5E"))
                            viewState.showReceiptError(tripEvent.itemType)
                        }
                    }, { e ->
                        TG5.c(e, nuiA47.n9hEz7("Wo50"))
                        viewState.showReceiptError(tripEvent.itemType)
                    })
            compositeDisposable.b(sub)
        } else {
            TG5.a(nuiA47.n9hEz7("Wo5xO"))
            viewState.showReceiptError(tripEvent.itemType)
        }
    }

    fun buildGroupIdsLabel(tripEvent: TripEvent): String {
        // When groupIds is null, a constant label is used, so the result is always the prefix
        // constant followed by some label.
        val label = tripEvent.groupIds?.let { xg0.L2(it) }
                ?: nuiA47.n9hEz7("Wo5xU")
        return nuiA47.n9hEz7("Wo5xN") + label
    }

    fun openGlobalAction(action: GlobalAction, tripEvent: TripEvent) {
        val link = findGlobalActionLink(action, tripEvent)
        // The manage URL opens only when the link exists, has a non-empty url and passes isSGP.
        // Its url is joined to getBaseUrl() by plain concatenation, so it is taken as a path under
        // that base. In every other case the manage options are shown and a link click is tracked.
        if (link != null && link.url.isNotEmpty() && link.isSGP()) {
            viewState.openManageUrl(environment.getBaseUrl() + link.url)
        } else {
            viewState.showManageOptions(tripEvent)
            val analyticsName = analytics.buildEventName(tripEvent.type, nuiA47.n9hEz7("Wo5Wx"))
            analytics.trackLink(nuiA47.n9hEz7("Wo5WW"), analyticsName)
        }
    }

    fun showCancelAction(tripEvent: TripEvent) {
        val hasSgpExtraLink = findGlobalActionLink(GlobalAction.CANCEL, tripEvent)
        // The SGP branch and the dialog branch track the same action and differ only in the suffix
        // constant joined after the line of business.
        if (hasSgpExtraLink != null && hasSgpExtraLink.isSGP()) {
            val vertical = tripEvent.type.lineOfBusiness
            analytics.trackAction(nuiA47.n9hEz7("Wo5WG"), nuiA47.n9hEz7("Wo5WH") + vertical + nuiA47.n9hEz7("Wo5Wp"))
            viewState.openManageUrl(environment.getBaseUrl() + hasSgpExtraLink.url)
        } else {
            val vertical = tripEvent.type.lineOfBusiness
            analytics.trackAction(nuiA47.n9hEz7("Wo5WG"), nuiA47.n9hEz7("Wo5WH") + vertical + nuiA47.n9hEz7("Wo5Wz"))
            // Without a cancel link URL the dialog shows the group ids instead
            val message: String = if (!hasSgpExtraLink?.url.isNullOrEmpty()) hasSgpExtraLink?.url.toString() else buildGroupIdsLabel(tripEvent)
            viewState.showActionDialog(tripEvent, R.string.trip_actions_action_cancel, R.string.trips_cancel_action_dialog_message, nuiA47.n9hEz7("Wo5WL"), message)
        }
    }

    fun showChangeAction(tripEvent: TripEvent) {
        // FLIGHT and TRAIN resolve the CHANGE link, HOTEL resolves HOTEL_CHANGE, and every other
        // type shows a dialog with the group ids.
        when (tripEvent.type) {
            TripEventType.FLIGHT, TripEventType.TRAIN -> openGlobalAction(GlobalAction.CHANGE, tripEvent)
            TripEventType.HOTEL -> openGlobalAction(GlobalAction.HOTEL_CHANGE, tripEvent)
            else -> {
                val message = buildGroupIdsLabel(tripEvent)
                viewState.showActionDialog(tripEvent, R.string.trips_change_action_dialog_title, R.string.trips_change_action_dialog_message, nuiA47.n9hEz7("Wo5Wb"), message)
            }
        }
        // This runs after the when block, so the change action is tracked for every event type,
        // whichever branch ran.
        val contentCode = analytics.buildEventName(tripEvent.type, nuiA47.n9hEz7("Wo5W9"))
        analytics.trackAction(nuiA47.n9hEz7("Wo5W6"), contentCode)
    }

    /**
     * Like openBermudaUrl, but the result opens in the app through openInAppUrl. The error reaches
     * TG5.c without the URL.
     */
    fun fetchUrl(url: String) {
        val sub = bermudaService.getBermudaUrl(url)
                .c1(IR4.d())
                .H0(ui.c())
                .T { viewState.showLoading() }
                .P { viewState.hideLoading() }
                .a1({ viewState.openInAppUrl(it!!) }, { e ->
                    if (e is HttpException) {
                        viewState.showErrorMessage(HttpErrors.extractMessage(e))
                    } else {
                        viewState.showError()
                    }
                    TG5.c(e, nuiA47.n9hEz7("Wo57"))
                })
        compositeDisposable.b(sub)
    }

    fun handleSmpEvent(tripEvent: TripEvent) {
        // The cast requires a HotelEvent. SMP hotels open their vendor conversation URL directly,
        // and all others take the booking lookup path.
        val hotelEvent = tripEvent as HotelEvent
        if (hotelEvent.isSMP) {
            val url = hotelEvent.hotelInfo?.vendor?.conversation?.url
            if (url != null) {
                viewState.openConversation(url)
            } else {
                // A missing conversation URL is reported with the hotel id and then shows the
                // generic error, with no network call.
                TG5.e(MissingExtraException(nuiA47.n9hEz7("Wo5xr") + hotelEvent.hotelId))
                viewState.showError()
            }
        } else {
            handleBookingLookup(hotelEvent)
        }
    }

    /**
     * The user id from authSession, not travelerId, selects the GDS and booking references here.
     * hotelId must parse as an Int, and the GDS reference and booking reference must be non-null.
     */
    fun handleBookingLookup(hotelEvent: HotelEvent) {
        val sek = authSession.getUserId()
        val propertyId = hotelEvent.hotelId.toInt()
        val gdsReference = hotelEvent.getGDSReference(sek)!!
        // Only a GDS reference that contains the marker constant leads to a conversation. The
        // vendor key comes from replacing part of that reference, and the same key is used for the
        // cache lookup and the later put.
        if (gdsReference.contains(nuiA47.n9hEz7("Wo5xn"))) {
            val vendor = gdsReference.replace(nuiA47.n9hEz7("Wo5xI"), nuiA47.n9hEz7("Wo5x4"))
            // Reuse a cached conversation URL for this vendor when there is one
            if (urlCache.contains(vendor)) {
                try {
                    val cachedUrl = urlCache.get(vendor)
                    // A cached value that is null or empty is ignored and a fresh request is made.
                    // The method returns early only when a usable URL was opened.
                    if (cachedUrl?.isNotEmpty() == true) {
                        viewState.openConversation(cachedUrl)
                        return
                    }
                } catch (e: Exception) {
                    // Every exception is caught, but only these three types are reported to TG5.C.
                    // In every case the code goes on to request a new conversation.
                    if (e is InterruptedException || e is ExecutionException || e is TimeoutException)
                        TG5.C(e, nuiA47.n9hEz7("Wo5xf"))
                }
            }

            val originHostUrl = tripUrlBuilder.getOriginHost(sek)
            val hostPathUrl = tripUrlBuilder.getHostPath(sek)
            // The request URL is the origin host, a separator constant and the host path. Missing
            // check-in or check-out dates are replaced by a constant rather than left null.
            val url = originHostUrl + nuiA47.n9hEz7("Wo5xl") + hostPathUrl
            val encryptedInfo = tripUrlBuilder.getEncryptedInfo(sek)
            val bookingReference = hotelEvent.getBookingReference(sek)
            val checkIn = hotelEvent.checkInDate?.toString() ?: nuiA47.n9hEz7("Wo5xM")
            val checkOut = hotelEvent.checkOutDate?.toString() ?: nuiA47.n9hEz7("Wo5xM")
            val data = HotelConversationRequest(url, encryptedInfo, vendor, bookingReference!!, checkIn, checkOut, propertyId)

            val sub = yL4.c(hotelConversationService.getConversation(data))
                    .c1(IR4.d())
                    .H0(ui.c())
                    .T { viewState.showLoading() }
                    .P { viewState.hideLoading() }
                    .a1({ response ->
                        if (response.url.isNotEmpty()) {
                            // Only a non-empty URL is cached. An empty reply therefore leaves the
                            // cache untouched, and the next call for this vendor asks the server
                            // again.
                            urlCache.put(vendor, response.url)
                            viewState.openConversation(response.url)
                        } else {
                            viewState.showError()
                            TG5.e(MissingExtraException(nuiA47.n9hEz7("Wo58")))
                        }
                    }, { e ->
                        if (e is HttpException) {
                            viewState.showErrorMessage(HttpErrors.extractMessage(e))
                        } else {
                            viewState.showError()
                        }
                        TG5.c(e, nuiA47.n9hEz7("Wo5F"))
                    })
            compositeDisposable.b(sub)
        } else {
            // When there is no marker, the property id and the raw GDS reference are reported
            // together, and no request is made.
            TG5.e(MissingExtraException(nuiA47.n9hEz7("Wo5xv") + propertyId + nuiA47.n9hEz7("Wo5xm") + gdsReference))
            viewState.showError()
        }
    }

    fun requestCancelModal(tripEvent: TripEvent) {
        analytics.trackAction(nuiA47.n9hEz7("Wo5xh"), nuiA47.n9hEz7("Wo5x6") + tripEvent.type.lineOfBusiness + nuiA47.n9hEz7("Wo5xZ"))

        val now = DateTime.now()
        // The value of noTravel depends on the number of days from now to the event start. For
        // example, a trip 5 days away gives 5 > 3 and picks the first constant, while one exactly
        // 3 days away picks the second.
        val noTravel = if (DateUtils.daysBetween(now, tripEvent.startDate) > 3) nuiA47.n9hEz7("Wo5x5") else nuiA47.n9hEz7("Wo5xX")

        // The product, company and active profile ids of the signed-in session scope the config
        // lookup. The three extra key/value pairs let the content vary by travel timing and
        // profile. When the profile segment or variant is missing, a constant is sent in its
        // place.
        val sek = authSession.getAuthResponse()

        val flow = yL4.c(configService.getConfig(
                ConfigKey.TRIPS_CANCEL_MODAL_CONTENT.configKey, sek.productId, sek.companyId, sek.activeProfileId,
                Yh3.W(nuiA47.n9hEz7("Wo5xK") to noTravel,
                        nuiA47.n9hEz7("Wo5xs") to (userPreferences.getProfileSegment() ?: nuiA47.n9hEz7("Wo5xq")),
                        nuiA47.n9hEz7("Wo5xe") to (userPreferences.getProfileVariant() ?: nuiA47.n9hEz7("Wo5xu"))
                )))

        // The config value is re-serialized to JSON and read as the modal content
        val map: (ConfigValue) -> TripCancelModalContent = { contentForKey ->
            val raw = JsonUtils.toJsonString(contentForKey.value, object : TypeReference<LinkedHashMap<Any, Any>>() {})
            JsonUtils.mapper.readValue(raw, TripCancelModalContent::class.java)
        }

        val sub = flow.s0(map)
                .c1(IR4.d())
                .H0(ui.c())
                .T { viewState.showLoading() }
                .P { viewState.hideLoading() }
                .a1({ content ->
                    analytics.trackState(nuiA47.n9hEz7("Wo5M") + tripEvent.itemType + nuiA47.n9hEz7("Wo5k"))
                    // cancellationFormUrl is a format string. Its placeholders are filled in order
                    // with the booking reference for travelerId, the start date formatted by
                    // DateUtils, and the item type in lower case. Locale.ENGLISH keeps the
                    // lower-casing the same on every device locale.
                    if (content.cancellationFormUrl.isNotEmpty()) {
                        // Get the cancel URL
                        val cancelUrl = String.format(content.cancellationFormUrl,
                                tripEvent.getBookingReference(travelerId),
                                DateUtils.format(tripEvent.startDate, nuiA47.n9hEz7("Wo5c")),
                                tripEvent.itemType.toLowerCase(Locale.ENGLISH)
                        )
                        // And show the dialog with link to open it
                        viewState.showCancelDialogWithLink(content.message, cancelUrl, tripEvent)
                    } else {
                        // Show dialog only
                        viewState.showCancelDialog(content.message, tripEvent)
                    }
                }, { e ->
                    if (e is HttpException) {
                        viewState.showErrorMessage(HttpErrors.extractMessage(e))
                    } else {
                        viewState.showError()
                    }
                    TG5.z(e, nuiA47.n9hEz7("Wo5A"))
                })
        compositeDisposable.b(sub)
    }

    fun showViewModel(viewModel: TripActionViewModel) {
        viewState.showActions(viewModel)
    }

    fun showCheckIn(tripEvent: TripEvent) {
        // Only FlightEvent gets check-in. Any other event is passed to TG5.x and nothing opens.
        // checkInLink and the marketing carrier code must be non-null here.
        if (tripEvent is FlightEvent) {
            val currentSegment = tripEvent.currentSegment
            val vendor = currentSegment.marketingCarrier.code
            val checkInLink = tripEvent.checkInLink
            val pnr = tripEvent.getVendorReference(travelerId)
            val ticketNumber = currentSegment.getFulfillmentNumber(travelerId)
            val traveler = tripEvent.getTraveler(travelerId)
            val firstName = traveler?.firstName ?: nuiA47.n9hEz7("Wo5xy")
            val lastName = traveler?.lastName ?: nuiA47.n9hEz7("Wo5xy")

            // Check-in opens before the completeness check, so a blank PNR or ticket number never
            // blocks it. Missing traveler names fall back to a constant.
            viewState.openCheckIn(checkInLink!!, pnr, vendor!!, firstName, lastName)

            // Each blank or null field adds its own constant to missing. The report names the
            // vendor and lists which of PNR or ticket number was absent.
            val missing = (if (pnr == null || pnr.isBlank()) nuiA47.n9hEz7("Wo5xH") else nuiA47.n9hEz7("Wo5xy")) +
                    (if (ticketNumber == null || ticketNumber.isBlank()) nuiA47.n9hEz7("Wo5xG") else nuiA47.n9hEz7("Wo5xy"))
            if (missing.isNotEmpty())
                TG5.e(MissingExtraException(vendor + nuiA47.n9hEz7("Wo5xp") + missing))
        } else TG5.x(nuiA47.n9hEz7("Wo5xz"))
    }

    /**
     * Shared error path for openBermudaUrl. An HttpException shows the message that HttpErrors
     * extracts from it, while other throwables show the generic error. In both cases the failing
     * URL is sent to TG5.z between two constants.
     */
    private fun showErrorWithMessage(url: String, it: Throwable) {
        if (it is HttpException) {
            // Get error message
            val message = HttpErrors.extractMessage(it)

            // And show it
            viewState.showErrorMessage(message)
        } else {
            viewState.showError()
        }
        TG5.z(it, nuiA47.n9hEz7("Wo5w") + url + nuiA47.n9hEz7("Wo5P"))
    }

}
