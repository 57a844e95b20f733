/*
 * Turns one trip event into what an unbooked-item screen shows. It resolves booking, confirmation
 * and delete links from the event's action links, loads redirect URLs and confirmation status over
 * Rx, and picks an item status. Each network method runs its request on the IO scheduler and
 * reports on the main thread. Each one wraps the request in showLoading/hideLoading and adds its
 * subscription to the inherited disposables. All output goes through viewState calls, and the
 * injected fields must be set before any method runs, which init guarantees.
 */
package miriNor.op9R06.wPcVo0.icf6n8.k63SE3.avyF23

import com.dravavo.app.R
import com.dravavo.app.base.BasePresenter
import com.dravavo.app.exception.MissingExtraException
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.EUWebsiteService
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.EUConfirmationResponse
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.GlobalAction
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.GlobalActionLink
import com.dravavo.app.trips.model.data.isSGP
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.ActionLink
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Trip
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEvent
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import moxy.InjectViewState
import retrofit2.HttpException
import util.text.StringDecoder
import unnamed.AndroidSchedulers
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.AuthStore
import unnamed.Analytics
import unnamed.ErrorHandlers
import unnamed.ErrorMessages
import unnamed.EuMdCodes
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.ItemStatus
import unnamed.Logger
import unnamed.RxWrapper
import unnamed.TripRepository
import unnamed.UnbookedEventViewModel
import unnamed.UnbookedItemView
import unnamed.UrlBuilder
import unnamed.UrlResolver

@InjectViewState
class UnbookedItemPresenter : BasePresenter<UnbookedItemView>() {

    @Inject lateinit var itemRepository: AuthStore
    /**
     * preferences supplies the isSgp switch and baseUrl(), which is the base for every relative
     * link resolved in this presenter.
     */
    @Inject lateinit var preferences: ApiConfig
    @Inject lateinit var bermudaService: BermudaService
    @Inject lateinit var euWebsiteService: EUWebsiteService
    @Inject lateinit var tripRepository: TripRepository
    /**
     * checkDeleteLink reports exactly one event id through this instance on each call.
     */
    @Inject lateinit var subscriptions: Analytics

    /**
     * Injection runs during construction, so the lateinit fields are ready once an instance
     * exists; reading one before inject would throw UninitializedPropertyAccessException.
     */
    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    /**
     * Returns either a book URL or the decoded initial value. showEventViewModel treats an empty
     * result as "no book link", so any fallback that returns a non-empty string makes the event
     * show as a link.
     */
    fun resolveBookUrl(event: TripEvent): String {
        var url: String = StringDecoder.decode("rDYEQ")
        if (preferences.isSgp) {
            val actionLinks: List<GlobalActionLink> = event.globalActionLinks
            // There is no break, so the last matching link wins: with two BOOK links A and B both
            // flagged isSGP, the result is B resolved against baseUrl().
            for (actionLink: GlobalActionLink in actionLinks) {
                if (GlobalAction.BOOK.actionName.equals(actionLink.action, ignoreCase = true)
                    && actionLink.isSGP) {
                    url = UrlResolver.resolve(preferences.baseUrl(),
                        actionLink.url)
                }
            }
        } else {
            // Starting from the current url means that when no action link matches, the emptiness
            // check below decides whether a builder URL is made.
            var actionUrl: String = url

            val actionLinks2: List<ActionLink> = event.actionLinks
            for (actionLink: ActionLink in actionLinks2) {
                if (StringDecoder.decode("rDYEA").equals(actionLink.action, ignoreCase = true)) {
                    actionUrl = actionLink.url
                }
            }

            // All three must be non-empty. The groupIds check also keeps get(0) from throwing on
            // an empty list, and only the first group id is ever sent.
            if (actionUrl.isNotEmpty() && event.groupIds.isNotEmpty() && event.itemId.isNotEmpty()
            ) {
                val builder: UrlBuilder = UrlBuilder(UrlResolver.resolve(preferences.baseUrl(),
                    StringDecoder.decode("rDYE9")))
                builder.addParam(StringDecoder.decode("rDYEw"), actionUrl)
                builder.addParam(StringDecoder.decode("rDYEp"), event.groupIds.get(0))
                builder.addParam(StringDecoder.decode("rDYEn"), event.itemId)
                // If the guard above fails, url keeps its initial decoded value, not actionUrl.
                url = builder.builder.toString()
            }
        }
        return url
    }

    /**
     * Unlike resolveBookUrl, the first CONFIRM link wins because the loop returns at once. SGP
     * flags are ignored here, and null means no CONFIRM link exists, which showLegacyLink handles.
     */
    fun resolveConfirmUrl(event: TripEvent): String? {
        val actionLinks: List<GlobalActionLink> = event.globalActionLinks
        for (actionLink: GlobalActionLink in actionLinks) {
            if (GlobalAction.CONFIRM.actionName.equals(actionLink.action, ignoreCase = true)) {
                return UrlResolver.resolve(preferences.baseUrl(), actionLink.url)
            }
        }
        return null
    }

    /**
     * Builds a query URL from fixed parameters, the literal 10, and the external item's group and
     * line ids. The ids come from safe calls, so they are null when externalItem is null.
     */
    fun loadBermudaTrip(event: TripEvent) {
        val urlBuilder: UrlBuilder = UrlBuilder(StringDecoder.decode("rDYEJ"))
        urlBuilder.addParam(StringDecoder.decode("rDYEP"),
            StringDecoder.decode("rDYEF"))
        urlBuilder.addParam(StringDecoder.decode("rDYEi"),
            10)
        urlBuilder.addParam(StringDecoder.decode("rDYEN"),
            event.externalItem?.groupId)
        urlBuilder.addParam(StringDecoder.decode("rDYEo"),
            event.externalItem?.lineId)
        urlBuilder.addParam(StringDecoder.decode("rDYEl"), StringDecoder.decode("rDYEs"))
        // subscribeOn moves the request to IO and observeOn brings results back so that view calls
        // happen on the main thread; the disposable is kept so the request can be cancelled with
        // the presenter.
        disposables.add(bermudaService.getBermudaUrl(urlBuilder.builder.toString())
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { it ->
                viewState.showLoading()
            }
            .doFinally {
                // doFinally runs after success, after error and on disposal, so the loading
                // indicator is hidden even when a request is cancelled mid-flight.
                viewState.hideLoading()
            }
            .subscribe({ resUrl ->
                viewState.showUrl(resUrl)
            }, { throwable ->
                if (throwable is HttpException) {
                    // HTTP failures get a message derived from the response, while any other
                    // failure gets the generic error.
                    viewState.showErrorMessage(ErrorMessages.forHttpException(throwable))
                } else {
                    viewState.showDefaultError()
                }
                Logger.tree.error(throwable, StringDecoder.decode("rDYEZ"))
            })
        )
    }

    /**
     * Uses only the first group id. A null list, an empty list or an empty first id shows the
     * default error without any request; for example, groupIds = [""] ends in the else branch.
     */
    fun loadBermudaByGroup(event: TripEvent) {
        val groupIds: List<String>? = event.groupIds
        val sb: StringBuilder = StringBuilder()
        val groupIdsParam: String?
        if (groupIds != null) {
            groupIdsParam = groupIds.firstOrNull()
        } else {
            groupIdsParam = null
        }
        if (!groupIdsParam.isNullOrEmpty()) {
            sb.append(StringDecoder.decode("rDYES")).append(groupIdsParam)
            disposables.add(bermudaService.getBermudaUrl(sb.toString())
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { it ->
                    viewState.showLoading()
                }
                .doFinally {
                    viewState.hideLoading()
                }
                .subscribe({ resUrl ->
                    viewState.showUrl(resUrl)
                }, { throwable ->
                    if (throwable is HttpException) {
                        viewState.showErrorMessage(ErrorMessages.forHttpException(throwable))
                    } else {
                        viewState.showDefaultError()
                    }
                    Logger.tree.error(throwable, StringDecoder.decode("rDYEh"))
                })
            )
        } else {
            viewState.showDefaultError()
            Logger.tree.debug(StringDecoder.decode("rDYE7"))
        }
    }

    /**
     * Routes by event: CAR and HIRED_CAR events whose external system matches the decoded value
     * use loadBermudaTrip. Every other event uses loadBermudaByGroup, including events with a null
     * externalItem, because the safe call yields null and the comparison is false.
     */
    fun loadTripEvent(tripEvent: TripEvent) {
        if (tripEvent.externalItem?.externalSystem == StringDecoder.decode("rDYE6")) {
            if (tripEvent.type == TripEventType.CAR || tripEvent.type == TripEventType.HIRED_CAR) {
                loadBermudaTrip(tripEvent)
                return
            }
        }
        loadBermudaByGroup(tripEvent)
    }

    /**
     * Both euMdCode and the first group id must be non-empty. Otherwise the view gets
     * showConfirmFailed and no request is made.
     */
    fun loadConfirmationStatus(tripEvent: TripEvent) {
        val euMdCode: String? = tripEvent.euMdCode
        val groupIds: List<String>? = tripEvent.groupIds
        var groupIdsParam: String? = null
        if (groupIds != null) {
            groupIdsParam = groupIds.firstOrNull()
        }
        if (euMdCode.isNullOrEmpty()
            || groupIdsParam.isNullOrEmpty()
        ) {
            viewState.showConfirmFailed(tripEvent)
            Logger.tree.debug(StringDecoder.decode("rDYEK"))
            return
        }
        // The !! operators cannot throw here, because the isNullOrEmpty guard above has already
        // returned for null values.
        disposables.add(RxWrapper.wrap<EUConfirmationResponse>(euWebsiteService.getConfirmationStatus(
            euMdCode!!, groupIdsParam!!))
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { it ->
                viewState.showLoading()
            }
            .doFinally {
                viewState.hideLoading()
            }
            .subscribe({ resp ->
                handleConfirmationResponse(tripEvent, resp)
            }, { throwable ->
                viewState.showConfirmFailed(tripEvent)
                // Every failure ends in showConfirmFailed, with no HTTP-specific message, unlike
                // the Bermuda loaders.
                Logger.tree.error(throwable, StringDecoder.decode("rDYEk"))
            })
        )
    }

    /**
     * Compares the response body with two decoded values. Any other body is logged as a warning
     * and treated as a failed confirmation.
     */
    private fun handleConfirmationResponse(item: TripEvent, resp: EUConfirmationResponse) {
        when (resp.body) {
            StringDecoder.decode("rDYEX") -> viewState.showConfirmed(item)
            StringDecoder.decode("rDYER") -> viewState.showConfirmRejected(item)
            else -> {
                Logger.tree.warn(StringDecoder.decode("rDYE8"))
                viewState.showConfirmFailed(item)
            }
        }
    }

    /**
     * euMdCode is appended to the decoded prefix without a check. Errors go to
     * ErrorHandlers.DEFAULT rather than to the view's error methods used elsewhere.
     */
    fun loadEuBermudaUrl(tripEvent: TripEvent) {
        val host: String? = tripEvent.euMdCode
        disposables.add(bermudaService.getBermudaUrl(StringDecoder.decode("rDYEg") + host)
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { it ->
                viewState.showLoading()
            }
            .doFinally {
                viewState.hideLoading()
            }
            .subscribe({ resUrl ->
                viewState.showUrl(resUrl)
            }, ErrorHandlers.DEFAULT))
    }

    /**
     * Only the first DELETE link counts. If there is none, or its URL starts with the decoded
     * prefix, the plain delete dialog opens. Otherwise a confirmation opens with that URL, and
     * each branch sets its own analytics id.
     */
    fun checkDeleteLink(tripEvent: TripEvent) {
        val globalActionLinks: List<GlobalActionLink> = tripEvent.globalActionLinks
        var deleteActionLink: GlobalActionLink? = null
        for (link: GlobalActionLink in globalActionLinks) {
            if (GlobalAction.DELETE.actionName.equals(link.action, ignoreCase = true)) {
                deleteActionLink = link
                break
            }
        }
        var eid: String?

        if (deleteActionLink == null || deleteActionLink.url.startsWith(StringDecoder.decode("rDYEC"))) {
            viewState.showDeleteDialog(tripEvent)
            eid = StringDecoder.decode("rDYr3")
        } else {
            // The trip is looked up by itemId alone. A missing trip is treated like a single-event
            // trip: a trip with 3 events gets the item title, while 1 event or no trip gets the
            // trip title.
            val trip: Trip? = tripRepository.tripStore().findTrip(null, tripEvent.itemId, null)
            val title: Int
            if (trip == null || trip.tripEventList.size == 1) {
                title = R.string.trips_delete_unbooked_trip_dialog_title
            } else {
                title = R.string.trips_delete_unbooked_item_dialog_title
            }
            viewState.showDeleteConfirm(title, deleteActionLink.url)
            eid = StringDecoder.decode("rDYEz")
        }
        // eid is assigned on both branches, so trackEvent always receives one of the two decoded
        // ids.
        subscriptions.trackEvent(eid)
    }

    /**
     * Resolves the link against baseUrl() in the same way as the confirm and SGP book links.
     */
    fun showDeleteLink(deleteLink: String) {
        val deleteUrl: String = UrlResolver.resolve(preferences.baseUrl(), deleteLink)
        viewState.showDeleteLink(deleteUrl)
    }

    /**
     * Always takes the group path, even for car events that loadTripEvent would send to
     * loadBermudaTrip.
     */
    fun reloadBermudaTrip(tripEvent: TripEvent) {
        loadBermudaByGroup(tripEvent)
    }

    /**
     * A non-empty book URL opens a link chosen by event type, and types outside the four handled
     * branches throw MissingExtraException. Without a URL, only non-car events of the matching
     * external system go to showEvent; everything else goes to showEventDetails.
     */
    fun showEventViewModel(unbookedEventViewModel: UnbookedEventViewModel) {
        val item: TripEvent = unbookedEventViewModel.event
        val url: String = resolveBookUrl(item)
        if (url.length > 0) {
            when (item.type) {
                TripEventType.FLIGHT -> viewState.showFlightLink(url)
                TripEventType.HOTEL -> viewState.showHotelLink(url)
                TripEventType.TRAIN -> viewState.showTrainLink(url)
                TripEventType.CAR, TripEventType.HIRED_CAR -> viewState.showCarLink(url)
                else -> throw MissingExtraException(StringDecoder.decode("rDYr1"))
            }
            return
        }
        // Example: a HOTEL event of the matching system with no book URL goes to showEvent; a CAR
        // event of that system, or a HOTEL event of another system, goes to showEventDetails.
        if (item.externalItem?.externalSystem == StringDecoder.decode("rDYrW")) {
            if (item.type == TripEventType.CAR || item.type == TripEventType.HIRED_CAR) {
                viewState.showEventDetails(item)
            } else {
                viewState.showEvent(item)
            }
        } else {
            viewState.showEventDetails(item)
        }
    }

    fun showMessage(analyticsRoot: String, messageResId: Int) {
        viewState.showAnalyticsMessage(analyticsRoot, messageResId)
    }

    /**
     * Legacy items open their legacy view. Otherwise the CONFIRM URL is opened through
     * showFlightLink, and a null or blank URL is reported before the default error is shown.
     */
    fun showLegacyLink(unbookedEventViewModel: UnbookedEventViewModel,
        isLegacy: Boolean) {
        val item: TripEvent = unbookedEventViewModel.event
        if (isLegacy) {
            viewState.showLegacyEvent(item)
        } else {
            val url: String? = resolveConfirmUrl(item)
            if (url != null && !url.isBlank()) {
                viewState.showFlightLink(url)
            } else {
                Logger.tree.report(
                    MissingExtraException(StringDecoder.decode("rDYrV")))
                viewState.showDefaultError()
            }
        }
    }

    // Confirmation states take precedence over bookability.
    fun getItemStatus(tripEvent: TripEvent): ItemStatus {
        // PAST_CONFIRMATION_PERIOD is checked first and does not look at isActive, so an inactive
        // flight with a visible CONFIRM action still gets it. The === checks compare enum
        // constants by identity, which gives the same result as ==.
        val isActive: Boolean = tripEvent.isActive()
        val pastConfirmationPeriod: Boolean =
            tripEvent.type === TripEventType.FLIGHT && tripEvent.isGlobalActionVisible(GlobalAction.CONFIRM)
        // All five conditions must hold, for example an active flight that needs confirmation, has
        // no confirm link and has an EU code. Non-flight events can never reach this status.
        val missedConfirmation: Boolean = (isActive && tripEvent.type === TripEventType.FLIGHT
                && tripEvent.requiresConfirmation() && !tripEvent.hasConfirmActionLink()
                && EuMdCodes.isEu(tripEvent.euMdCode))
        val isBookable: Boolean = isActive && tripEvent.isBookable
        if (pastConfirmationPeriod) {
            return ItemStatus.PAST_CONFIRMATION_PERIOD
        } else if (missedConfirmation) {
            return ItemStatus.MISSED_CONFIRMATION
        } else if (isBookable) {
            return ItemStatus.BOOKABLE
        } else {
            return ItemStatus.NOT_BOOKABLE
        }
    }

    companion object {

        @JvmField
        val TAG_1: String = StringDecoder.decode("rDYE3")
        @JvmField
        val TAG_2: String = StringDecoder.decode("rDYEE")
        @JvmField
        val TAG_3: String = StringDecoder.decode("rDYEr")
        @JvmField
        val TAG_4: String = StringDecoder.decode("rDYED")
        @JvmField
        val TAG_5: String = StringDecoder.decode("rDYE1")
        @JvmField
        val TAG_6: String = StringDecoder.decode("rDYEW")
        @JvmField
        val TAG_7: String = StringDecoder.decode("rDYEU")
        @JvmField
        val TAG_8: String = StringDecoder.decode("rDYEO")
        @JvmField
        val TAG_9: String = StringDecoder.decode("rDYEV")
        @JvmField
        val TAG_10: String = StringDecoder.decode("rDYE5")
        @JvmField
        val TAG_11: String = StringDecoder.decode("rDYE0")
        @JvmField
        val TAG_12: String = StringDecoder.decode("rDYEL")

    }
}
