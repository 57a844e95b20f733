/*
 * Presenter that picks the action an unbooked trip event offers and carries it out, reporting
 * every outcome to UnbookedItemView through viewState. Local decisions read the event's action
 * links and feature flags to build booking, confirmation or delete URLs and open them in
 * type-specific views. Remote work fetches a URL from BermudaService or a confirmation status from
 * EUWebsiteService. Every request chain shows loading before the call, hides it afterwards, sends
 * success and failure to separate lambdas and adds the returned handle to disposables. All public
 * methods depend on the injection done in the init block.
 */
package elrolia.cYYl96.wCJe34.kMej00.fW13w6.v5MRo7

import com.dravavo.app.R
import com.travelapp.app.base.BasePresenter
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.BermudaService
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.EUWebsiteService
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.EUConfirmationResponse
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.GlobalAction
import com.travelapp.app.data.model.event.ActionLink
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEvent
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEventType
import com.travelapp.app.data.model.isSGP
import com.travelapp.app.errors.MissingExtraException
import javax.inject.Inject
import moxy.InjectViewState
import retrofit2.HttpException
import timber.log.Timber
import unnamed.A73
import unnamed.AppComponent
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.FeatureFlags
import unnamed.HttpErrors
import unnamed.MT
import unnamed.TextHelper
import unnamed.TripRepository
import unnamed.UnbookedEventViewModel
import unnamed.UnbookedItemAction
import unnamed.UrlBuilder
import unnamed.UrlUtils
import unnamed.ob3
import unnamed.qx3
import unnamed.se
import util.text.StringDecoder

/**
 * Moxy generates the view-state wrapper here, so calls on viewState are routed to UnbookedItemView
 * through that wrapper rather than to a view held directly.
 */
@InjectViewState
class UnbookedItemPresenter : BasePresenter<UnbookedItemView>() {
    @Inject
    lateinit var eventRepository: BookingProvider
    @Inject
    lateinit var configProvider: FeatureFlags
    @Inject
    lateinit var bermudaService: BermudaService
    @Inject
    lateinit var euWebsiteService: EUWebsiteService
    @Inject
    lateinit var tripService: TripRepository
    @Inject
    lateinit var trackingService: CarAnalytics

    /**
     * Injection runs during construction, so every lateinit field is set before any public method
     * can use it; if the component does not implement PresenterInjector, the cast throws and the
     * presenter cannot be built.
     */
    init {
        (appComponent() as AppComponent.PresenterInjector).inject(this)
    }

    /**
     * The first matching branch wins, so order matters. A flight with a visible CONFIRM global
     * action gets CONFIRM even when inactive. EU_CONFIRM needs an active flight that requires
     * confirmation, has no confirm action link and has text in eUMdCode. Any other active,
     * bookable event, flights included, gets BOOK.
     */
    fun resolveTripEventStatus(tripEvent: TripEvent): UnbookedItemAction {
        return when {
            (tripEvent.type === TripEventType.FLIGHT && tripEvent.isGlobalActionVisible(
                GlobalAction.CONFIRM
            )) -> UnbookedItemAction.CONFIRM
            (tripEvent.isActive &&
                    tripEvent.type === TripEventType.FLIGHT &&
                    tripEvent.requiresConfirmation() &&
                    !tripEvent.hasConfirmActionLink() &&
                    TextHelper.hasText(tripEvent.eUMdCode)) -> UnbookedItemAction.EU_CONFIRM
            tripEvent.isActive && tripEvent.isBookable -> UnbookedItemAction.BOOK
            else -> UnbookedItemAction.NONE
        }
    }

    /**
     * Only car or hired-car events whose external system equals the decoded name go to loadCarUrl.
     * Cars from other systems and all other event types use the group-based lookup.
     */
    fun routeTripEvent(tripEvent: TripEvent) {
        when {
            tripEvent.externalItem?.externalSystem == StringDecoder.decode("3Dfi") &&
                    ((tripEvent.type === TripEventType.CAR) ||
                    (tripEvent.type === TripEventType.HIRED_CAR)) -> loadCarUrl(tripEvent)
            else -> loadGroupUrl(tripEvent)
        }
    }

    fun confirmBooking(tripEvent: TripEvent) {
        val transactionId = tripEvent.eUMdCode
        val flightIds = tripEvent.groupIds?.let { MT.G2(it) }

        // Both the transaction id and the value derived from groupIds must be present. If either
        // is null or empty, the confirmation error is shown and logged, and no request is sent.
        if (transactionId.isNullOrEmpty() || flightIds.isNullOrEmpty()) {
            viewState.showConfirmationError(tripEvent)
            Timber.a(StringDecoder.decode("3Df6"))
            return
        }

        A73.b(euWebsiteService.getConfirmationStatus(transactionId, flightIds))
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1(
                { response: EUConfirmationResponse ->
                    when {
                        // The response body is compared with two decoded values: the first maps to
                        // the primary status and the second to the secondary status. Any other
                        // body is logged and handled like a failed request.
                        response.body == StringDecoder.decode("3DfQ") -> viewState.showPrimaryConfirmationStatus(tripEvent)
                        response.body == StringDecoder.decode("3Dfq") -> viewState.showSecondaryConfirmationStatus(tripEvent)
                        else -> {
                            Timber.x(StringDecoder.decode("3Dfz"))
                            viewState.showConfirmationError(tripEvent)
                        }
                    }
                },
                { e: Throwable ->
                    viewState.showConfirmationError(tripEvent)
                    Timber.c(e, StringDecoder.decode("3Dfh"))
                }
            ).let { disposables.add(it) }
    }

    fun deleteUnbookedItem(tripEvent: TripEvent) {
        val action: String
        // Only the first link whose action matches DELETE is used; later delete links are ignored.
        val deleteLink = tripEvent.globalActionLinks.firstOrNull {
            qx3.O1(it.action, GlobalAction.DELETE.actionName, true)
        }

        // A delete link that passes the check against the decoded value leads to a confirmation
        // dialog. Otherwise the event is shown directly. In both cases the chosen action name is
        // tracked afterwards.
        if (deleteLink != null && !qx3.v2(deleteLink.url, StringDecoder.decode("3DfDg"), false)) {
            action = StringDecoder.decode("3DfDh")

            val tripUid = tripEvent.itemId
            val trip = tripService.tripStore().findTrip(null, tripUid, null)
            val tripEvents = trip?.tripEventList
            // A null size means the trip or its event list was not found. Together with a
            // single-event trip, it selects the whole-trip title, since removing that item leaves
            // the trip empty. For example, 3 events, or 0, select the single-item title.
            val title = when (tripEvents?.size) {
                1, null -> R.string.trips_delete_unbooked_trip_dialog_title
                else -> R.string.trips_delete_unbooked_item_dialog_title
            }

            viewState.showDeleteDialog(title, deleteLink.url)
        } else {
            action = StringDecoder.decode("3DfDQ")
            viewState.showDeleteUnbookedEvent(tripEvent)
        }

        trackingService.trackAction(action)
    }

    fun openDeleteLink(deleteLink: String) {
        // The delete link may be relative, so it is resolved against the configured base URL
        // before the view opens it.
        val url: String = UrlUtils.resolve(configProvider.baseUrl(), deleteLink)
        viewState.openDeleteUrl(url)
    }

    fun retryTripEvent(tripEvent: TripEvent) {
        // Retries always use the group lookup, even for car events that routeTripEvent would send
        // to loadCarUrl.
        loadGroupUrl(tripEvent)
    }

    fun showUnbookedEvent(unbookedEventViewModel: UnbookedEventViewModel) {

        val tripEvent = unbookedEventViewModel.tripEvent

        val url = resolveBookUrl(tripEvent)

        // A non-empty booking URL opens in the view for the event's type. Any type other than
        // flight, hotel, train, car or hired car throws MissingExtraException to the caller.
        if (url.isNotEmpty()) {
            when (tripEvent.type) {
                TripEventType.FLIGHT -> viewState.openFlightUrl(url)
                TripEventType.HOTEL -> viewState.openHotelUrl(url)
                TripEventType.TRAIN -> viewState.openTrainUrl(url)
                TripEventType.CAR,
                TripEventType.HIRED_CAR -> viewState.openCarUrl(url)
                else -> throw  MissingExtraException(StringDecoder.decode("3DfDt"))
            }
        } else {
            // Without a booking URL, events from the decoded external system show details for cars
            // and the external-item screen for other types. Events from any other system always
            // show details.
            if (tripEvent.externalItem?.externalSystem == StringDecoder.decode("3DfDG")) {
                when (tripEvent.type) {
                    TripEventType.CAR,
                    TripEventType.HIRED_CAR -> viewState.showUnbookedEventDetails(tripEvent)
                    else -> viewState.showExternalItem(tripEvent)
                }
            } else {
                viewState.showUnbookedEventDetails(tripEvent)
            }
        }
    }

    fun showAnalyticsMessage(analyticsRoot: String, messageResId: Int) {
        viewState.showAnalyticsMessage(analyticsRoot, messageResId)
    }

    fun showUnbookedEventAction(unbookedEventViewModel: UnbookedEventViewModel, isLegacy: Boolean) {
        val tripEvent = unbookedEventViewModel.tripEvent

        // The legacy path skips URL resolution entirely. Otherwise a CONFIRM link is required and
        // is opened through openFlightUrl whatever the event type. A missing or blank link is
        // logged and produces a generic error.
        if (isLegacy) {
            viewState.showLegacyConfirmation(tripEvent)
        } else {
            val confirmUrl = resolveConfirmUrl(tripEvent)
            if (!confirmUrl.isNullOrBlank()) {
                viewState.openFlightUrl(confirmUrl)
            } else {
                Timber.e(MissingExtraException(StringDecoder.decode("3DfDX")))
                viewState.showError()
            }
        }
    }

    fun resolveBookUrl(tripEvent: TripEvent): String {

        var bookUrl: String = StringDecoder.decode("3DfDJ")

        // The flag selects one of two strategies. Here every BOOK link with isSGP overwrites
        // bookUrl, so the last match wins: with two such links, the second link's resolved URL is
        // returned.
        if (configProvider.useGlobalActionLinks()) {
            tripEvent.globalActionLinks.forEach {
                if (qx3.O1(GlobalAction.BOOK.actionName, it.action, true) && it.isSGP) {
                    bookUrl = UrlUtils.resolve(configProvider.baseUrl(), it.url)
                }
            }
        } else {
            // bookAction starts from the same decoded default, and any link whose action equals
            // the decoded name case-insensitively replaces it, so again the last match wins.
            var bookAction = bookUrl

            tripEvent.actionLinks.forEach { link: ActionLink ->

                val action = link.action

                if (StringDecoder.decode("3DfD8").equals(action, true)) {
                    bookAction = link.url
                }
            }

            // A URL is built only when the action URL, groupIds and itemId are all non-empty. That
            // check also guards the groupIds[0] read below. Otherwise bookUrl keeps its decoded
            // default.
            if (bookAction.isNotEmpty() && tripEvent.groupIds.isNotEmpty() && tripEvent.itemId.isNotEmpty()) {
                val builder = UrlBuilder(
                    UrlUtils.resolve(
                        configProvider.baseUrl(),
                        StringDecoder.decode("3DfDj")
                    )
                )
                builder.addParameter(StringDecoder.decode("3DfDk"), bookAction)
                builder.addParameter(StringDecoder.decode("3DfDo"), tripEvent.groupIds[0])
                builder.addParameter(StringDecoder.decode("3DfDb"), tripEvent.itemId)
                bookUrl = builder.url.toString()
            }
        }

        return bookUrl
    }

    fun resolveConfirmUrl(tripEvent: TripEvent): String? {
        // forEach is inline, so the return leaves resolveConfirmUrl at the first CONFIRM link.
        // Later links are ignored, and null means no link matched.
        tripEvent.globalActionLinks.forEach { link ->
            if (qx3.O1(GlobalAction.CONFIRM.actionName, link.action, true)) {
                return UrlUtils.resolve(configProvider.baseUrl(), link.url)
            }
        }

        return null
    }

    fun loadBermudaUrl(tripEvent: TripEvent) {
        val reservationId = tripEvent.eUMdCode

        // The request path is the decoded prefix followed by eUMdCode. The error lambda is empty,
        // so a failure only hides the loading state, with no message and no log.
        bermudaService.getBermudaUrl(StringDecoder.decode("3DfDe") + reservationId)
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1(
                { url: String -> viewState.openBermudaUrl(url) },
                { }
            )
            .let { disposables.add(it) }
    }

    fun loadCarUrl(event: TripEvent) {
        // The car lookup URL is built from fixed decoded values plus the external item's groupId
        // and lineId. It is passed to BermudaService as a complete URL instead of a prefix plus
        // id.
        val partialApiUrl = StringDecoder.decode("3DfDE")
        val externalSystem = StringDecoder.decode("3DfDZ")
        val sourceData = 10
        val tripUid = event.externalItem?.groupId
        val itemUid = event.externalItem?.lineId
        val personId = StringDecoder.decode("3DfD7")

        val builder = UrlBuilder(partialApiUrl)
        builder.addParameter(StringDecoder.decode("3DfDO"), externalSystem)
        builder.addParameter(StringDecoder.decode("3DfDR"), sourceData)
        builder.addParameter(StringDecoder.decode("3DfD4"), tripUid)
        builder.addParameter(StringDecoder.decode("3DfD0"), itemUid)
        builder.addParameter(StringDecoder.decode("3DfD9"), personId)
        val bermudaApiUrl = builder.url.toString()
        bermudaService.getBermudaUrl(bermudaApiUrl)
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1(

                { url: String -> viewState.openBermudaUrl(url) },
                { e: Throwable ->

                    when (e) {
                        is HttpException -> {
                            // HTTP failures show a message that HttpErrors derives from the
                            // exception. Other failures show the generic error. Both are logged
                            // afterwards.
                            val rt = HttpErrors.errorMessage(e)
                            viewState.showErrorMessage(rt)
                        }
                        else -> viewState.showError()
                    }

                    Timber.c(e, StringDecoder.decode("3DfDr"))
                }

            )
            .let { disposables.add(it) }
    }

    fun loadGroupUrl(event: TripEvent) {
        val tripUid = event.groupIds?.let { MT.G2(it) }

        // Without a value derived from groupIds, the method shows an error and logs it instead of
        // requesting a URL with an empty id.
        if (tripUid.isNullOrEmpty()) {
            viewState.showError()
            Timber.a(StringDecoder.decode("3DfDl"))
            return
        }

        bermudaService.getBermudaUrl(StringDecoder.decode("3DfD5") + tripUid)
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1(
                { url: String -> viewState.openBermudaUrl(url) },
                { e: Throwable ->

                    when (e) {
                        is HttpException -> {
                            // Error handling matches loadCarUrl: a specific message for HTTP
                            // failures, a generic error otherwise, and logging in both cases.
                            val rt = HttpErrors.errorMessage(e)
                            viewState.showErrorMessage(rt)
                        }
                        else -> viewState.showError()
                    }

                    Timber.c(e, StringDecoder.decode("3DfI"))
                }
            )
            .let { disposables.add(it) }
    }

    companion object {
        @JvmField val ENCODED_1 = StringDecoder.decode("3Dfd")
        @JvmField val ENCODED_10 = StringDecoder.decode("3Dff")
        @JvmField val ENCODED_11 = StringDecoder.decode("3DfM")
        @JvmField val ENCODED_12 = StringDecoder.decode("3DfE")
        @JvmField val ENCODED_2 = StringDecoder.decode("3Df8")
        @JvmField val ENCODED_3 = StringDecoder.decode("3DfN")
        @JvmField val ENCODED_4 = StringDecoder.decode("3Dfv")
        @JvmField val ENCODED_5 = StringDecoder.decode("3DfY")
        @JvmField val ENCODED_6 = StringDecoder.decode("3Dfj")
        @JvmField val ENCODED_7 = StringDecoder.decode("3Dfk")
        @JvmField val ENCODED_8 = StringDecoder.decode("3Dfo")
        @JvmField val ENCODED_9 = StringDecoder.decode("3Dfb")
    }
}
