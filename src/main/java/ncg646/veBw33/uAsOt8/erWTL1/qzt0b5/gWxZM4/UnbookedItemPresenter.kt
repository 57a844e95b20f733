/*
 * Presenter logic for unbooked trip events. It decides which action an event offers, builds or
 * resolves the URLs behind booking, confirmation and deletion, and pushes each result to
 * UnbookedItemView through viewState. When the global-links flag is on, links come from the
 * event's global action links; otherwise they come from its legacy links, with relative paths
 * resolved against featureFlags.baseUrl(). Network lookups run on the IO scheduler, deliver on the
 * main thread and bracket themselves with showLoading and hideLoading. HTTP failures show a
 * server-derived message; other failures show a generic error or an unknown state.
 */
package ncg646.veBw33.uAsOt8.erWTL1.qzt0b5.gWxZM4

import com.dravavo.app.R
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.EUWebsiteService
import com.travel.app.base.BasePresenter
import com.travel.app.errors.AppException
import ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.EUConfirmationResponse
import ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.GlobalAction
import app.travel.mobile.trips.model.response.card.TripEvent
import app.travel.mobile.trips.model.response.card.TripEventType
import com.travel.app.trips.model.domain.isSGP
import mvp.InjectViewState
import retrofit2.HttpException
import unnamed.AppComponent
import unnamed.FeatureFlags
import unnamed.Functions
import unnamed.HttpErrors
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.ListUtils
import unnamed.MainScheduler
import unnamed.MdCodes
import unnamed.RxAdapter
import unnamed.Session
import unnamed.Timber
import unnamed.Tracker
import unnamed.TripStore
import unnamed.UnbookedAction
import unnamed.UnbookedEventViewModel
import unnamed.UnbookedItemView
import unnamed.UrlBuilder
import unnamed.UrlResolver
import util.strings.StringDecoder

@InjectViewState
class UnbookedItemPresenter : BasePresenter<UnbookedItemView>() {
    @Inject
    lateinit var session: Session

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var euWebsiteService: EUWebsiteService

    @Inject
    lateinit var tripStore: TripStore

    @Inject
    lateinit var tracker: Tracker

    /**
     * Injection runs in the constructor, so every lateinit field below is set before any public
     * method can be called.
     */
    init {
        (component() as AppComponent.Impl).inject(this)
    }

    /**
     * Returns an empty-or-resolved URL string. Callers such as showUnbookedEvent treat an empty
     * result as "no booking link".
     */
    fun resolveActionUrl(tripEvent: TripEvent): String {
        val useGlobalActionLinks = featureFlags.useGlobalActionLinks()
        val noUrl = StringDecoder.decode("ZSWLW")
        if (useGlobalActionLinks) {
            val actionLinks = tripEvent.globalActionLinks
            var url = noUrl
            // The loop does not break, so when several links are BOOK actions with isSGP, the last
            // one in the list wins.
            for (actionLink in actionLinks) {
                if (GlobalAction.BOOK.actionName.equals(actionLink.action, ignoreCase = true)
                        && actionLink.isSGP) {
                    url = UrlResolver.resolve(featureFlags.baseUrl(), actionLink.url)
                }
            }
            return url
        }

        var actionUrl = noUrl
        // Legacy path: the last link whose action matches the decoded name supplies the raw action
        // URL.
        for (legacyLink in tripEvent.actionLinks) {
            if (StringDecoder.decode("ZSWLB").equals(legacyLink.action, ignoreCase = true)) {
                actionUrl = legacyLink.url
            }
        }
        if (actionUrl.isNotEmpty() && tripEvent.groupIds.isNotEmpty() && tripEvent.itemId.isNotEmpty()) {
            // Only the first group id is passed. For groupIds ["g1", "g2"] the built URL carries
            // "g1" alone, plus the action URL and itemId as parameters.
            return UrlBuilder(UrlResolver.resolve(featureFlags.baseUrl(), StringDecoder.decode("ZSWLF"))).apply {
                addParam(StringDecoder.decode("ZSWLH"), actionUrl)
                addParam(StringDecoder.decode("ZSWLc"), tripEvent.groupIds[0])
                addParam(StringDecoder.decode("ZSWLv"), tripEvent.itemId)
            }.buffer.toString()
        }
        // A legacy link is only used together with its group and item
        return noUrl
    }

    /**
     * Unlike resolveActionUrl, this takes the first CONFIRM link and returns null when none
     * exists.
     */
    fun confirmUrl(tripEvent: TripEvent): String? {
        return tripEvent.globalActionLinks.firstOrNull {
            GlobalAction.CONFIRM.actionName.equals(it.action, ignoreCase = true)
        }?.let {
            UrlResolver.resolve(featureFlags.baseUrl(), it.url)
        }
    }

    /**
     * The car lookup URL is built from fixed parameters, including the literal 10, plus the
     * external item's group and line ids. The service then turns it into the URL shown by showUrl.
     */
    fun requestCarUrl(event: TripEvent) {
        val url = UrlBuilder(StringDecoder.decode("ZSWLP")).apply {
            addParam(StringDecoder.decode("ZSWLq"), StringDecoder.decode("ZSWLo"))
            addParam(StringDecoder.decode("ZSWLN"), 10)
            addParam(StringDecoder.decode("ZSWLm"), event.externalItem?.groupId)
            addParam(StringDecoder.decode("ZSWLr"), event.externalItem?.lineId)
            addParam(StringDecoder.decode("ZSWLe"), StringDecoder.decode("ZSWLV"))
        }.buffer.toString()
        // doOnTerminate fires on both success and error, so the loading indicator is hidden
        // whichever callback runs.
        disposables.add(
            bermudaService.getBermudaUrl(url)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .subscribe(
                    { viewState.showUrl(it) },
                    { onRequestError(it) }
                )
        )
    }

    fun loadGroupUrl(event: TripEvent) {
        // All group ids are joined into one string and appended to a decoded path prefix.
        val groups = event.groupIds?.let { ListUtils.join(it) }
        if (groups != null && groups.isNotEmpty()) {
            disposables.add(
                bermudaService.getBermudaUrl(StringDecoder.decode("ZSWLK") + groups)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnTerminate { viewState.hideLoading() }
                    .subscribe(
                        { viewState.showUrl(it) },
                        { onGroupError(it) }
                    )
            )
        } else {
            // When groupIds is null or joins to an empty string, no request is sent and the view
            // shows a generic error instead.
            viewState.showError()
            Timber.d(StringDecoder.decode("ZSWL8"))
        }
    }

    /**
     * Precedence follows the when order. An inactive flight with a visible CONFIRM link still
     * yields CONFIRM, because isConfirmation ignores isActive. An active, bookable flight that
     * needs EU confirmation, has no confirm link and has a valid code yields CONFIRM_REQUIRED
     * rather than BOOK.
     */
    fun actionFor(tripEvent: TripEvent): UnbookedAction {
        val active: Boolean = tripEvent.isActive
        val isConfirmation: Boolean = tripEvent.type == TripEventType.FLIGHT
                && tripEvent.isGlobalActionVisible(GlobalAction.CONFIRM)
        // All four conditions must hold, and hasConfirmActionLink being false keeps this case
        // apart from isConfirmation.
        val isEUConfirmation: Boolean = active && tripEvent.type == TripEventType.FLIGHT &&
                tripEvent.requiresConfirmation() && !tripEvent.hasConfirmActionLink()
                && MdCodes.isValid(tripEvent.EUMdCode)


        val canBook = active && tripEvent.isBookable

        return when {
            isConfirmation -> UnbookedAction.CONFIRM
            isEUConfirmation -> UnbookedAction.CONFIRM_REQUIRED
            canBook -> UnbookedAction.BOOK
            else -> UnbookedAction.NONE
        }
    }

    /**
     * Routing rule: only a CAR or HIRED_CAR event whose external system equals the decoded name
     * goes to the car lookup. Every other event, including a null externalItem, goes to the group
     * lookup.
     */
    fun loadForEvent(tripEvent: TripEvent) {
        val externalItem = tripEvent.externalItem
        if (externalItem?.externalSystem == StringDecoder.decode("ZSWLs") &&
            (tripEvent.type === TripEventType.CAR ||
                    tripEvent.type === TripEventType.HIRED_CAR)
        ) {
            requestCarUrl(tripEvent)
        } else {
            loadGroupUrl(tripEvent)
        }
    }

    fun loadConfirmation(tripEvent: TripEvent) {
        val mdCode = tripEvent.EUMdCode
        val groupId: String? = tripEvent.groupIds?.let { ListUtils.join(it) }
        // Both the EU code and the joined group ids are required by the status request. If either
        // is null or empty, the state is reported as unknown without a request.
        if (mdCode.isNullOrEmpty() || groupId.isNullOrEmpty()) {
            viewState.showUnknown(tripEvent)
            Timber.d(StringDecoder.decode("ZSWLx"))
            return
        }
        // RxAdapter adapts the service call to an Observable so it shares the scheduler and
        // loading handling used by the Bermuda requests.
        disposables.add(
            RxAdapter.toObservable(euWebsiteService.getConfirmationStatus(mdCode, groupId))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .subscribe(
                    { onConfirmation(tripEvent, it) },
                    { onConfirmError(tripEvent, it) }
                )
        )
    }

    fun loadEuUrl(tripEvent: TripEvent) {
        val mdCode = tripEvent.EUMdCode
        // A null code has no resource to address, so no request is sent.
        if (mdCode == null) {
            viewState.showError()
            return
        }
        // The code is appended directly to a decoded path, and the returned URL is shown. Failures
        // go through the same handler as the car lookup.
        disposables.add(
            bermudaService.getBermudaUrl(StringDecoder.decode("ZSWL4") + mdCode)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .subscribe({ viewState.showUrl(it) }, { onRequestError(it) })
        )
    }

    /**
     * Picks between a notice and a confirmation dialog, then tracks exactly one event path for
     * whichever branch ran.
     */
    fun deleteEvent(tripEvent: TripEvent) {
        val deleteLink = tripEvent.globalActionLinks.firstOrNull {
            it.action.equals(GlobalAction.DELETE.actionName, true)
        }

        val eventPath: String

        // A missing DELETE link, or one whose URL contains the decoded marker, gets a notice
        // instead of a dialog.
        if (deleteLink == null || deleteLink.url.contains(StringDecoder.decode("ZSWL5"))) {
            viewState.showDeleteNotice(tripEvent)
            eventPath = StringDecoder.decode("ZSWZY")
        } else {
            val trip = tripStore.repository().findTrip(null, tripEvent.itemId, null)
            // The item title is used when the trip is found and does not hold exactly one event. A
            // three-event trip gets the item title, while a single-event or unfound trip gets the
            // trip title.
            val resId = if (trip != null && trip.tripEventList.size != 1) {
                 R.string.trips_delete_unbooked_item_dialog_title
             } else {
                 R.string.trips_delete_unbooked_trip_dialog_title
             }
            viewState.showDeleteDialog(resId, deleteLink.url)
            eventPath = StringDecoder.decode("ZSWLA")
        }

        tracker.trackEvent(eventPath)
    }

    /**
     * Takes the raw link that deleteEvent passed to showDeleteDialog and resolves it against the
     * base URL before handing it to the view.
     */
    fun resolveDeleteUrl(deleteLink: String) {
        val url = UrlResolver.resolve(featureFlags.baseUrl(), deleteLink)
        viewState.showDeleteUrl(url)
    }

    /**
     * Refreshing reloads only the group URL, whatever the event type, and does not take the car
     * route chosen in loadForEvent.
     */
    fun refresh(tripEvent: TripEvent) {
        loadGroupUrl(tripEvent)
    }

    fun showUnbookedEvent(unbookedEventViewModel: UnbookedEventViewModel) {
        val tripEvent = unbookedEventViewModel.tripEvent
        val url = resolveActionUrl(tripEvent)
        if (url.isNotEmpty()) {
            // A non-empty URL is routed by event type. Any type outside the five listed throws
            // AppException rather than falling back to a default view.
            when (tripEvent.type) {
                TripEventType.FLIGHT -> viewState.showFlightUrl(url)
                TripEventType.HOTEL -> viewState.showHotelUrl(url)
                TripEventType.TRAIN -> viewState.showTrainUrl(url)
                TripEventType.CAR, TripEventType.HIRED_CAR -> viewState.showCarUrl(url)
                else -> throw AppException(StringDecoder.decode("ZSWZ3"))
            }
        } else {
            // With no URL, a non-car event from the decoded external system gets showNonCarEvent.
            // Car events and all other events get showDefault.
            val externalItem = tripEvent.externalItem
            if (externalItem != null && externalItem.externalSystem == StringDecoder.decode("ZSWZj")) {
                if (tripEvent.type === TripEventType.CAR || tripEvent.type === TripEventType.HIRED_CAR) {
                    viewState.showDefault(tripEvent)
                } else {
                    viewState.showNonCarEvent(tripEvent)
                }
            } else {
                viewState.showDefault(tripEvent)
            }
        }
    }

    @SuppressWarnings("unused")
    fun trackMessage(analyticsRoot: String, messageResId: Int) {
        viewState.showAnalyticsMessage(analyticsRoot, messageResId)
    }

    /**
     * Legacy events skip URL lookup entirely. Other events need a non-blank confirm URL, and a
     * missing one is logged as an exception and shown as an error.
     */
    fun showConfirmation(unbookedEventViewModel: UnbookedEventViewModel, isLegacy: Boolean) {
        val tripEvent = unbookedEventViewModel.tripEvent
        if (isLegacy) {
            viewState.showLegacyEvent(tripEvent)
        } else {
            val confirmUrl = confirmUrl(tripEvent)
            if (confirmUrl.isNullOrBlank()) {
                Timber.e(AppException(StringDecoder.decode("ZSWZQ")))
                viewState.showError()
            } else {
                viewState.showFlightUrl(confirmUrl)
            }
        }
    }

    /**
     * HttpException gets a message derived from the response through HttpErrors, and any other
     * throwable shows the generic error. The throwable is logged in both cases.
     */
    private fun onRequestError(e: Throwable) {
        if (e is HttpException) {
            viewState.showErrorMessage(HttpErrors.message(e))
        } else {
            viewState.showError()
        }

        Timber.e(e, StringDecoder.decode("ZSWLl"))
    }

    /**
     * Same branching as onRequestError, differing only in the logged message, so group failures
     * can be told apart in logs.
     */
    private fun onGroupError(e: Throwable) {
        if (e is HttpException) {
            viewState.showErrorMessage(HttpErrors.message(e))
        } else {
            viewState.showError()
        }

        Timber.e(e, StringDecoder.decode("ZSWLk"))
    }

    /**
     * The body is compared with two decoded values for confirmed and pending. Any other body,
     * including an unexpected value, is logged as a warning and shown as unknown.
     */
    private fun onConfirmation(tripEvent: TripEvent, confirmationResponse: EUConfirmationResponse) {
        val response = confirmationResponse.body
        when {
            response == StringDecoder.decode("ZSWLb") -> viewState.showConfirmed(tripEvent)
            response == StringDecoder.decode("ZSWLz") -> viewState.showPending(tripEvent)
            else -> {
                Timber.w(StringDecoder.decode("ZSWL2"))
                viewState.showUnknown(tripEvent)
            }
        }
    }

    /**
     * A failed status request is shown as unknown rather than as an error, matching the
     * missing-input case in loadConfirmation.
     */
    private fun onConfirmError(tripEvent: TripEvent, e: Throwable) {
        viewState.showUnknown(tripEvent)
        Timber.e(e, StringDecoder.decode("ZSWLX"))
    }

    companion object {
        @JvmField
        val KEY_1: String = StringDecoder.decode("ZSWLY")

        @JvmField
        val KEY_2: String = StringDecoder.decode("ZSWLL")

        @JvmField
        val KEY_3: String = StringDecoder.decode("ZSWLZ")

        @JvmField
        val KEY_4: String = StringDecoder.decode("ZSWLS")

        @JvmField
        val KEY_5: String = StringDecoder.decode("ZSWL3")

        @JvmField
        val KEY_6: String = StringDecoder.decode("ZSWLj")

        @JvmField
        val KEY_7: String = StringDecoder.decode("ZSWLU")

        @JvmField
        val KEY_8: String = StringDecoder.decode("ZSWLR")

        @JvmField
        val KEY_9: String = StringDecoder.decode("ZSWLQ")

        @JvmField
        val KEY_10: String = StringDecoder.decode("ZSWLd")

        @JvmField
        val KEY_11: String = StringDecoder.decode("ZSWLa")

        @JvmField
        val KEY_12: String = StringDecoder.decode("ZSWLJ")
    }
}
