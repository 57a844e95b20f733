/*
 * Presenter for an unbooked trip item: it turns a TripEvent's action links into absolute URLs and
 * picks which view-state call to make. It also runs network lookups for external links and for
 * confirmation status. The init block injects the services through the app component before any
 * method can run. Each lookup runs on the background scheduler and delivers on the main thread. It
 * is wrapped in showLoading and hideLoading and added to the inherited subscriptions container.
 * Beyond those subscriptions, methods share no mutable state; each reads the event passed in and
 * settings.baseUrl().
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.ry7k93

import com.dravavo.app.R
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.EUWebsiteService
import com.travel.app.base.BasePresenter
import com.travel.app.common.MessageException
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.GlobalAction
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.GlobalActionLink
import com.travel.app.trips.model.data.isSGP
import app.trips.model.booking.ActionLink
import app.trips.model.booking.Trip
import app.trips.model.booking.TripEvent
import app.trips.model.booking.TripEventType
import moxy.InjectViewState
import protection.strings.StringDecoder
import retrofit2.HttpException
import unnamed.AppComponent
import unnamed.ErrorHandlers
import unnamed.Inject
import unnamed.Logger
import unnamed.RxConverters
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.StringFormatter
import unnamed.TextChecks
import unnamed.Tracker
import unnamed.TripRepository
import unnamed.UiSchedulers
import unnamed.UnbookedEventViewModel
import unnamed.UnbookedItemType
import unnamed.UnbookedItemView
import unnamed.UrlQueryBuilder
import unnamed.Urls
import unnamed.WorkSchedulers

@InjectViewState
class UnbookedItemPresenter : BasePresenter<UnbookedItemView>() {
    /**
     * Injected fields stay uninitialized until the init block runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var disposables: SessionManager
    @Inject
    lateinit var settings: SettingsStore
    @Inject
    lateinit var bermudaService: BermudaService
    @Inject
    lateinit var euWebsiteService: EUWebsiteService
    @Inject
    lateinit var tripStore: TripRepository
    @Inject
    lateinit var router: Tracker

    /**
     * Injection runs in the constructor, so every lateinit field is set before any presenter
     * method is called; the cast throws ClassCastException if component() is not an
     * AppComponent.Injector.
     */
    init {
        (component() as AppComponent.Injector).injectUnbookedItem(this)
    }

    companion object {
        @JvmField
        val ALPHA = StringDecoder.decode("mMEMc")
        @JvmField
        val BETA = StringDecoder.decode("mMEM1")
        @JvmField
        val GAMMA = StringDecoder.decode("mMEM7")
        @JvmField
        val DELTA = StringDecoder.decode("mMEM9")
        @JvmField
        val EPSILON = StringDecoder.decode("mMEMS")
        @JvmField
        val ZETA = StringDecoder.decode("mMEMD")
        @JvmField
        val ETA = StringDecoder.decode("mMEMu")
        @JvmField
        val THETA = StringDecoder.decode("mMEMv")
        @JvmField
        val IOTA = StringDecoder.decode("mMEMs")
        @JvmField
        val KAPPA = StringDecoder.decode("mMEMN")
        @JvmField
        val LAMBDA = StringDecoder.decode("mMEM4")
        @JvmField
        val MU = StringDecoder.decode("mMEMR")
    }

    /**
     * The display URL decides first. A non-empty URL is routed by event type, with CAR and
     * HIRED_CAR sharing showCarLink, and any other type throws MessageException. An empty URL
     * hands the choice to the external system check below.
     */
    fun showUnbookedItem(unbookedEventViewModel: UnbookedEventViewModel) {
        val tripEvent = unbookedEventViewModel.tripEvent
        val url = getDisplayUrl(tripEvent)
        if (url.isNotEmpty()) {
            when (tripEvent.type) {
                TripEventType.FLIGHT -> {
                    viewState.showFlightLink(url)
                }
                TripEventType.HOTEL -> {
                    viewState.showHotelLink(url)
                }
                TripEventType.CAR, TripEventType.HIRED_CAR -> {
                    viewState.showCarLink(url)
                }
                TripEventType.TRAIN -> {
                    viewState.showTrainLink(url)
                }
                else -> throw MessageException(StringDecoder.decode("mMEmS"))
            }
        } else {
            // A null externalItem puts null on the left side, so this branch needs a matching
            // external system; car types inside it still go to showCarItem.
            if (tripEvent.externalItem?.externalSystem == StringDecoder.decode("mMEmD")) {
                when (tripEvent.type) {
                    TripEventType.CAR, TripEventType.HIRED_CAR -> viewState.showCarItem(tripEvent)
                    else -> viewState.openExternalItem(tripEvent)
                }
            } else {
                viewState.showCarItem(tripEvent)
            }
        }
    }

    fun showAnalyticsMessage(analyticsRoot: String, messageResId: Int) {
        viewState.showAnalytics(analyticsRoot, messageResId)
    }

    /**
     * Opens the confirm link of an unbooked item, or the legacy view when isLegacy is set
     * @param unbookedEventViewModel - the selected item
     */
    fun openUnbookedItem(unbookedEventViewModel: UnbookedEventViewModel, isLegacy: Boolean) {
        val event = unbookedEventViewModel.tripEvent
        if (isLegacy){
            viewState.openLegacy(event)
            return
        }

        // getConfirmUrl gives null when no global action link carries the confirm action, which
        // leads to the logged error and the empty state.
        val url = getConfirmUrl(event)
        if (!url.isNullOrBlank()) {
            // The confirm URL goes through the same view call used for flight links, whatever the
            // event type.
            viewState.showFlightLink(url)
        } else {
            Logger.reportError(MessageException(StringDecoder.decode("mMEms")))
            viewState.showEmptyState()
        }
    }

    // builds the full delete url and asks the view to confirm it
    fun showDeleteLink(deleteLink: String) {
        val urlValue = Urls.combine(settings.baseUrl(), deleteLink)

        viewState.showDeleteDialog(urlValue)
    }

    /**
     * Gets the booking link of the event. Without global action links, the book action link is
     * wrapped in a link that also carries the event's first group id and item id.
     */
    fun getDisplayUrl(event : TripEvent) : String {
        // The decoded default is returned whenever no link produces a URL, and it also seeds
        // bookUrl in the branch below.
        var url = StringDecoder.decode("mMEMU")

        if (settings.isGlobalActionsEnabled()){
            // The loop has no break, so when several links match, the last one overwrites url.
            for (link in event.globalActionLinks) {
                // matches the book link with the sgp url
                if (GlobalAction.BOOK.actionName.equals(link.action, true)
                    && link.isSGP) {
                    url = Urls.combine(settings.baseUrl(), link.url)
                }
            }
        } else  {
            var bookUrl = url
            // Again no break: the last action link whose action matches, ignoring case, supplies
            // bookUrl.
            for (actionLink: ActionLink in event.actionLinks) {
                if (StringDecoder.decode("mMEMo").equals(actionLink.action, true)) {
                    bookUrl = actionLink.url
                }
            }

            // All three parts must be present, and the groupIds[0] read below relies on this
            // check; if any is missing, the default url is returned, not bookUrl.
            if (bookUrl.isNotEmpty()
                && event.groupIds.isNotEmpty()
                && event.itemId.isNotEmpty()) {
                // Example: with base URL B, the builder starts from B joined to the decoded path
                // and adds the book link, the first group id and the item id, in that order.
                val b = UrlQueryBuilder(Urls.combine(settings.baseUrl(), StringDecoder.decode("mMEMG")))
                b.addParameter(StringDecoder.decode("mMEML"), bookUrl)
                b.addParameter(StringDecoder.decode("mMEMz"), event.groupIds[0])
                b.addParameter(StringDecoder.decode("mMEMl"), event.itemId)
                return b.builder.toString()
            }
        }

        return url
    }

    /**
     * Returns the first global action link with the confirm action, matched ignoring case and
     * without the SGP check used for booking, joined to the base URL; null when none match.
     */
    fun getConfirmUrl(event : TripEvent) : String? {
        for (link in event.globalActionLinks) {
            if (GlobalAction.CONFIRM.actionName.equals(link.action, true)) {
                return Urls.combine(settings.baseUrl(), link.url)
            }
        }
        return null
    }

    /**
     * Loads the link for an external car event and shows it
     *
     * @param event the event to be shown
     */
    fun showLoadedItem(event: TripEvent) {
        // The query mixes decoded fixed values, the number 10 and the external item's groupId and
        // lineId, which are passed as null when externalItem is null.
        val b = UrlQueryBuilder(StringDecoder.decode("mMEM6"))
        b.addParameter(StringDecoder.decode("mMEMO"), StringDecoder.decode("mMEMr"))
        b.addParameter(StringDecoder.decode("mMEMX"), 10)
        b.addParameter(StringDecoder.decode("mMEMn"), event.externalItem?.groupId)
        b.addParameter(StringDecoder.decode("mMEMT"), event.externalItem?.lineId)
        b.addParameter(StringDecoder.decode("mMEMB"), StringDecoder.decode("mMEMy"))
        // Loading is shown on subscribe, and doFinally hides it after success, error or disposal.
        subscriptions.add(
            bermudaService.getBermudaUrl(b.builder.toString())
                .subscribeOn(WorkSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe(
                    { url -> viewState.showUrl(url!!) },
                    { error ->
                        if (error is HttpException) {
                            val errorMessage = StringFormatter.errorMessage(error)
                            viewState.showErrorMessage(errorMessage)
                        } else {
                            viewState.showEmptyState()
                        }
                        Logger.error(error, StringDecoder.decode("mMEMZ"), *arrayOfNulls<Any>(0))
                    }
                )
        )
    }

    fun showFlightLink(event: TripEvent) {
        // groupIds is read through a safe call and only its first entry is used; a missing or
        // empty id skips the network call and shows the empty state.
        val groupId = event.groupIds?.firstOrNull()
        if (groupId?.isNotEmpty() == true) {
            // The group id is appended as is to the decoded prefix by string interpolation.
            subscriptions.add(
                bermudaService.getBermudaUrl("${StringDecoder.decode("mMEmM")}$groupId")
                    .subscribeOn(WorkSchedulers.background())
                    .observeOn(UiSchedulers.mainThread())
                    .doOnSubscribe { viewState.showLoading() }
                    .doFinally { viewState.hideLoading() }
                    .subscribe(
                        { url -> viewState.showUrl(url!!) },
                        { error ->
                            if (error is HttpException) {
                                val errorMessage = StringFormatter.errorMessage(error)
                                viewState.showErrorMessage(errorMessage)
                            } else {
                                viewState.showEmptyState()
                            }
                            Logger.error(error, StringDecoder.decode("mMEMq"), *arrayOfNulls<Any>(0))
                        }
                    )
            )
        } else {
            viewState.showEmptyState()
            Logger.info(StringDecoder.decode("mMEmm"), *arrayOfNulls<Any>(0))
        }
    }

    /**
     * Works out which kind of unbooked item the trip event is
     */
    fun getItemType(tripEvent: TripEvent): UnbookedItemType {
        val isActive = tripEvent.isActive

        // This check needs no isActive: a flight with a visible confirm global action is
        // CONFIRMABLE even when inactive.
        val isEuroboundFlight = tripEvent.type == TripEventType.FLIGHT &&
                tripEvent.isGlobalActionVisible(GlobalAction.CONFIRM)
        // Example: take an active flight that requires confirmation, has no confirm action link
        // and has a non-blank euMdCode, but whose confirm global action is not visible. It skips
        // the first case and becomes CONFIRMATION_CHECK.
        val isEuroboundFlight2 = isActive
                && tripEvent.type == TripEventType.FLIGHT
                && tripEvent.requiresConfirmation()
                && !tripEvent.hasConfirmActionLink()
                && TextChecks.hasText(tripEvent.euMdCode)

        val isBookableEvent = isActive && tripEvent.isBookable

        // The order sets priority, and the first true flag wins. A flight matching both confirm
        // checks is CONFIRMABLE, and a bookable flight that matches either check is never
        // BOOKABLE.
        return when {
            isEuroboundFlight -> UnbookedItemType.CONFIRMABLE
            isEuroboundFlight2 -> UnbookedItemType.CONFIRMATION_CHECK
            isBookableEvent -> UnbookedItemType.BOOKABLE
            else -> UnbookedItemType.OTHER
        }
    }

    /**
     * Loads the external link for external car items, else the trip link
     */
    fun onTripEventClick(tripEvent : TripEvent) {
        // Both conditions must hold, so an external event of a non-car type still goes to
        // showFlightLink.
        if (tripEvent.externalItem?.externalSystem == StringDecoder.decode("mMEmw")
            && (tripEvent.type == TripEventType.CAR || tripEvent.type == TripEventType.HIRED_CAR)) {
                showLoadedItem(tripEvent)
        } else {
                showFlightLink(tripEvent)
        }
    }

    /**
     * Takes the same path as the non-external case of onTripEventClick, with no external system
     * check.
     */
    fun openTripLink(tripEvent: TripEvent) {
        showFlightLink(tripEvent)
    }

    /**
     * Checks the confirmation status of the item and shows the matching dialog
     */
    fun confirmTripEvent(tripEvent : TripEvent) {
        val euMdCode = tripEvent.euMdCode
        val locatorId  = tripEvent.groupIds?.firstOrNull()
        // Both the code and the first group id must be non-empty; otherwise the external item is
        // shown without any network call.
        if (euMdCode.isNullOrEmpty() || locatorId.isNullOrEmpty()) {
            viewState.showExternalItem(tripEvent)
            Logger.info(StringDecoder.decode("mMEm3"), *arrayOfNulls<Any>(0))
        } else {
            // RxConverters.toSingle adapts the service call into a Single, so the usual scheduler
            // and loading pattern applies.
            subscriptions.add(
                RxConverters.toSingle(euWebsiteService.getConfirmationStatus(euMdCode, locatorId))
                    .subscribeOn(WorkSchedulers.background())
                    .observeOn(UiSchedulers.mainThread())
                    .doOnSubscribe { viewState.showLoading() }
                    .doFinally { viewState.hideLoading() }
                    .subscribe(
                        { response ->
                            when (response.body) {
                                StringDecoder.decode("mMEMQ") -> {
                                    viewState.showConfirmed(tripEvent)
                                }

                                StringDecoder.decode("mMEMJ") -> {
                                    viewState.showPending(tripEvent)
                                }

                                else -> {
                                    Logger.warn(StringDecoder.decode("mMEMP"), *arrayOfNulls<Any>(0))
                                    viewState.showExternalItem(tripEvent)
                                }
                            }
                        },
                        { error ->
                            viewState.showExternalItem(tripEvent)
                            Logger.error(error, StringDecoder.decode("mMEME"), *arrayOfNulls<Any>(0))
                        }
                    )
            )
        }
    }

    fun loadBermudaUrl(tripEvent: TripEvent) {
        // Unlike confirmTripEvent, no check is made on euMdCode before the request, and errors go
        // to ErrorHandlers.DEFAULT rather than to view calls.
        val locatorId = tripEvent.euMdCode
        subscriptions.add(
            bermudaService.getBermudaUrl("${StringDecoder.decode("mMEmA")}$locatorId")
                .subscribeOn(WorkSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe(
                    { url -> viewState.showUrl(url!!) },
                    ErrorHandlers.DEFAULT
                )
        )
    }

    fun deleteTripEvent(tripEvent: TripEvent) {
        // Takes the first global action link with the delete action, matched ignoring case.
        var deleteLink: GlobalActionLink? = null
        for (actionLink in tripEvent.globalActionLinks) {
            if (actionLink.action.equals(
                    GlobalAction.DELETE.actionName,
                    true
                )
            ) {
                deleteLink = actionLink
                break
            }
        }
        val event : String
        // A missing link, or one whose URL starts with the decoded prefix, uses the fallback view;
        // each branch sets its own tracking event name.
        if (deleteLink == null || deleteLink.url.startsWith(StringDecoder.decode("mMEmI"))) {
            viewState.showDeleteFallback(tripEvent)
            event = StringDecoder.decode("mMEmc")
        } else {
            // The cached trip is found by item id. The item title is used when the trip exists
            // with a count other than one, and the trip title when it is unknown or this is its
            // only event. Example: three events give the item title, one event gives the trip
            // title.
            val trip: Trip? = tripStore.tripCache().findTrip(null, tripEvent.itemId, null)
            val titleResId = if (trip != null && trip.tripEventList.size != 1
            ) R.string.trips_delete_unbooked_item_dialog_title else R.string.trips_delete_unbooked_trip_dialog_title
            viewState.showDeleteConfirm(titleResId, deleteLink.url)
            event = StringDecoder.decode("mMEmF")
        }
        // Exactly one tracking event is sent per call, after the view call, on both branches.
        router.trackEvent(event)
    }
}
