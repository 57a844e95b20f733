/*
 * Backs the view of one unbooked trip event by choosing its action state, building book and
 * confirm urls, and loading remote urls for confirmation, car pages, group events and event codes.
 * The dependencies are injected from the init block, so every method relies on that injection
 * having already run. Each network method has the same shape: it starts loading on the view, hides
 * loading when done, and sends the result or a mapped error to the view. Each resulting handle is
 * passed to disposables, and delete actions report one of two tracked events.
 */
package garroFen.l2IVA9.fop471.crBRq8.eZP2g5.aISZs6

import aqv9W6.InjectViewState
import com.dravavo.app.R
import util.text.StringDecoder
import retrofit2.HttpException
import com.travel.app.error.AppException
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.GlobalAction
import com.travel.app.trips.data.model.isSGP
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.TripEvent
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.TripEventType
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1.BermudaService
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1.EUWebsiteService
import com.travel.app.base.BasePresenter
import unnamed.AnalyticsTracker
import unnamed.ErrorConsumers
import unnamed.ErrorMapper
import unnamed.EuCodeValidator
import unnamed.EventTracker
import unnamed.InjectionComponent
import unnamed.QI3
import unnamed.RxCalls
import unnamed.TripManager
import unnamed.UnbookedActionState
import unnamed.UnbookedEventViewModel
import unnamed.UrlQueryBuilder
import unnamed.UrlUtils
import unnamed.UserSession
import unnamed.YT
import unnamed.hu1
import unnamed.se
import unnamed.tb3

/**
 * Presenter for the view of an unbooked trip event item.
 * It resolves the action available for the event, loads the urls of those actions
 * and fires analytics events where necessary.
 */
@InjectViewState
class UnbookedItemPresenter : BasePresenter<UnbookedItemView>() {

    companion object {
        @JvmField
        val LOOKUP_KEY_1: String = StringDecoder.decode("ihzJ")
        @JvmField
        val LOOKUP_KEY_2: String = StringDecoder.decode("ihze")
        @JvmField
        val LOOKUP_KEY_3: String = StringDecoder.decode("ihzG")
        @JvmField
        val LOOKUP_KEY_4: String = StringDecoder.decode("ihzQ")
        @JvmField
        val LOOKUP_KEY_5: String = StringDecoder.decode("ihz1")
        @JvmField
        val LOOKUP_KEY_6: String = StringDecoder.decode("ihzq")
        @JvmField
        val LOOKUP_KEY_7: String = StringDecoder.decode("ihz5")
        @JvmField
        val LOOKUP_KEY_8: String = StringDecoder.decode("ihzd")
        @JvmField
        val LOOKUP_KEY_9: String = StringDecoder.decode("ihzb")
        @JvmField
        val LOOKUP_KEY_10: String = StringDecoder.decode("ihzm")
        @JvmField
        val LOOKUP_KEY_11: String = StringDecoder.decode("ihzc")
        @JvmField
        val LOOKUP_KEY_12: String = StringDecoder.decode("ihzO")
    }

    /**
     * All six lateinit dependencies are set by the inject call in init. Reading one before that
     * call throws UninitializedPropertyAccessException.
     */
    @hu1
    lateinit var eventTracker: EventTracker

    @hu1
    lateinit var localeSettings: UserSession

    @hu1
    lateinit var bermudaService: BermudaService

    @hu1
    lateinit var websiteService: EUWebsiteService

    @hu1
    lateinit var tripManager: TripManager

    @hu1
    lateinit var navigator: AnalyticsTracker

    //region lifecycle

    init {
        (getAppComponent() as InjectionComponent.PresenterInjector).inject(this)
    }

    //endregion

    //region logic

    fun resolveActionState(tripEvent: TripEvent): UnbookedActionState {
        val isActive = tripEvent.isActive

        // A visible CONFIRM global action is enough for a flight here, even when the event is
        // inactive.
        val showConfirm = tripEvent.type === TripEventType.FLIGHT
                && tripEvent.isGlobalActionVisible(GlobalAction.CONFIRM)

        // The EU path needs an active flight that requires confirmation, has no confirm action
        // link of its own, and carries a code that passes EuCodeValidator.
        val showEUConfirm = isActive
                && tripEvent.type === TripEventType.FLIGHT
                && tripEvent.requiresConfirmation()
                && !tripEvent.hasConfirmActionLink()
                && EuCodeValidator.isValid(tripEvent.eUMdCode)

        val showBook = isActive && tripEvent.isBookable

        // The order of checks sets the priority. For example, an active, bookable flight with a
        // visible CONFIRM action yields CONFIRM, not BOOK. The same flight without that action,
        // but with a valid code and no confirm link, yields EU_CONFIRM.
        return when {
            showConfirm -> UnbookedActionState.CONFIRM
            showEUConfirm -> UnbookedActionState.EU_CONFIRM
            showBook -> UnbookedActionState.BOOK
            else -> UnbookedActionState.NONE
        }
    }

    /**
     * Sends only car and hired-car events from one decoded external system to the car page; every
     * other event goes to the group url. The same group path backs reloadTripEvent.
     */
    fun routeTripEvent(tripEvent: TripEvent) {
        val externalItem = tripEvent.externalItem
        if (externalItem?.externalSystem == StringDecoder.decode("ihzV") && (tripEvent.type === TripEventType.CAR || tripEvent.type === TripEventType.HIRED_CAR)) {
            loadCarPage(tripEvent)
        } else {
            loadGroupEventUrl(tripEvent)
        }
    }

    /**
     * Asks the website service for a confirmation status using the event code and a group id
     * derived from groupIds.
     */
    fun confirmTrip(tripEvent: TripEvent) {
        val euCode = tripEvent.eUMdCode
        val groupId = tripEvent.groupIds?.let { YT.G2(it) }

        // If either value is null or empty, no request is made; the error view is shown and a
        // message is logged instead.
        if (euCode.isNullOrEmpty() || groupId.isNullOrEmpty()) {
            viewState.showConfirmError(tripEvent)
            QI3.a.a(StringDecoder.decode("ihzw"))
        } else {
            RxCalls.wrap(websiteService.getConfirmationStatus(euCode, groupId))
                .c1(tb3.d())
                .H0(se.c())
                .T { viewState.showLoading() }
                .P { viewState.hideLoading() }
                .a1(
                    { response ->
                        when (response.body) {
                            // The response body is matched against two decoded status strings,
                            // which select success or pending. Any other body is logged and
                            // treated as an error.
                            StringDecoder.decode("ihziz") -> viewState.showConfirmSuccess(tripEvent)

                            StringDecoder.decode("ihzi0") -> viewState.showConfirmPending(tripEvent)

                            else -> {
                                QI3.a.x(StringDecoder.decode("ihzin"))
                                viewState.showConfirmError(tripEvent)
                            }
                        }
                    },
                    { error ->
                        viewState.showConfirmError(tripEvent)
                        QI3.a.c(error, StringDecoder.decode("ihzis"))
                    }
                )
                .also(disposables::b)
        }
    }

    /**
     * Requests a remote url by appending the event code to a decoded path prefix.
     */
    fun loadEventUrl(tripEvent: TripEvent) {
        val euCode = tripEvent.eUMdCode

        // A null code has no resource to address, so no request is sent.
        if (euCode == null) {
            viewState.showGenericError()
            return
        }
        // Only null was rejected above, so an empty code is still appended as it is.
        bermudaService.getBermudaUrl("${StringDecoder.decode("ihzP")}${euCode}")
            .c1(tb3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1({ viewState.showUrl(it) }, ErrorConsumers.DEFAULT)
            .also(disposables::b)
    }

    /**
     * Finds the first DELETE global action link, matching its name case-insensitively.
     */
    fun handleDeleteAction(tripEvent: TripEvent) {

        val deleteLink = tripEvent.globalActionLinks.firstOrNull {
            it.action.equals(GlobalAction.DELETE.actionName, true)
        }

        val event: String

        // The dialog is offered only when a link exists and its url lacks a decoded prefix.
        // Otherwise the view reports that delete is unavailable.
        if (deleteLink != null && !deleteLink.url.startsWith(StringDecoder.decode("ihz4"))) {
            // a trip holding a single event gets the trip dialog title
            val tripToDelete = tripManager.tripStore().findTrip(null, tripEvent.itemId, null)
            // A trip that cannot be found also gets the trip title. Only a found trip whose event
            // count is not 1 gets the item title.
            val dialogTitle = if (tripToDelete != null && tripToDelete.tripEventList.size != 1)
                R.string.trips_delete_unbooked_item_dialog_title
            else
                R.string.trips_delete_unbooked_trip_dialog_title

            viewState.showDeleteDialog(dialogTitle, deleteLink.url)
            event = StringDecoder.decode("ihzD")
        } else {
            viewState.showDeleteUnavailable(tripEvent)// no url available for delete the event
            event = StringDecoder.decode("ihzH")
        }
        // Both branches set event, so exactly one tracking call is made per invocation.
        navigator.trackEvent(event)
    }

    fun showDeleteLink(deleteLink: String) {
        // Joins the link onto the session base url before handing it to the view.
        val applicationUrl = UrlUtils.combine(localeSettings.baseUrl(), deleteLink)
        viewState.showDeleteUrl(applicationUrl)
    }

    fun reloadTripEvent(tripEvent: TripEvent) {
        loadGroupEventUrl(tripEvent)
    }

    /**
     * Shows unbooked trip event by building proper unbooked item view.
     */
    fun showUnbookedEvent(unbookedEventViewModel: UnbookedEventViewModel) {
        val event = unbookedEventViewModel.tripEvent
        // The view action is chosen from the result of buildBookUrl rather than from
        // resolveActionState.
        val url = buildBookUrl(event)

        if (url.isNotEmpty()) {
            // FLIGHT, HOTEL, TRAIN and both car types each map to a view action; any other type
            // with a non-empty url throws AppException.
            when (event.type) {
                TripEventType.FLIGHT -> viewState.showFlightAction(url)
                TripEventType.HOTEL -> viewState.showHotelAction(url)
                TripEventType.TRAIN -> viewState.showTrainAction(url)
                TripEventType.CAR, TripEventType.HIRED_CAR -> viewState.showCarAction(url)
                else -> throw AppException(StringDecoder.decode("ihzv"))
            }
        } else {
            // Without a url, only events from one decoded external system are split by type. Cars
            // from that system still use the normal trip view.
            val isExternalEvent = event.externalItem?.externalSystem == StringDecoder.decode("ihzp")
            if (isExternalEvent) {
                val isHiredCar = event.type === TripEventType.CAR || event.type === TripEventType.HIRED_CAR
                if (isHiredCar) {
                    viewState.showTripEvent(event)
                } else {
                    viewState.showExternalEvent(event)
                }
            } else {
                viewState.showTripEvent(event)
            }
        }
    }

    fun showAnalyticsMessage(analyticsRoot: String, messageResId: Int) {
        viewState.showAnalyticsMessage(analyticsRoot, messageResId)
    }

    fun showUnbookedItem(unbookedEventViewModel: UnbookedEventViewModel, isLegacy: Boolean) {
        val event = unbookedEventViewModel.tripEvent
        // The legacy flag skips url building entirely.
        if (isLegacy) {
            viewState.showLegacyEvent(event)
        } else {
            val url = buildConfirmUrl(event)
            // A missing or blank confirm url is reported as an AppException and shown as a generic
            // error; a valid url opens through the flight action.
            if (url.isNullOrBlank()) {
                QI3.a.e(AppException(StringDecoder.decode("ihzI")))
                viewState.showGenericError()
            } else {
                viewState.showFlightAction(url)
            }
        }
    }

    /**
     * Builds the book url of [tripEvent]: from its SGP book global action link,
     * or else from its book action link, first group id and item id.
     */
    fun buildBookUrl(tripEvent: TripEvent): String {
        // Both urls start from the same decoded value, which is returned unchanged when nothing
        // below replaces it.
        var bookUrl = StringDecoder.decode("ihzhN")
        var actionUrl = bookUrl
        // When the session uses SGP booking, the loop does not break, so the last BOOK link that
        // passes isSGP wins.
        if (localeSettings.usesSgpBooking()) {
            val globalLinks = tripEvent.globalActionLinks
            for (link in globalLinks) {
                if (GlobalAction.BOOK.getActionName().equals(link.action, ignoreCase = true) && isSGP(link)) {
                    bookUrl = UrlUtils.combine(localeSettings.baseUrl(), link.url)
                }
            }
        } else {
            val actions = tripEvent.actionLinks
            for (action in actions) {
                // Likewise, the last action link whose name matches the decoded action name
                // supplies actionUrl.
                if (StringDecoder.decode("ihzhe").equals(action.action, ignoreCase = true)) {
                    actionUrl = action.url
                }
            }
            // The query is built only when all three inputs are non-empty. For example, two group
            // ids and one item id produce a url with three params: the action url, the first group
            // id and the item id.
            if (actionUrl.length > 0 && tripEvent.groupIds.isNotEmpty() && tripEvent.itemId.length > 0) {
                val template = StringDecoder.decode("ihzhq")

                val url = UrlQueryBuilder(UrlUtils.combine(localeSettings.baseUrl(), template))
                url.addParam(StringDecoder.decode("ihzh5"), actionUrl)
                url.addParam(StringDecoder.decode("ihzhd"), tripEvent.groupIds[0])
                url.addParam(StringDecoder.decode("ihzhb"), tripEvent.itemId)
                bookUrl = url.builder.toString()
            }
        }
        return bookUrl
    }

    /**
     * Returns the url of the confirm global action link of [tripEvent], or null if there is none.
     */
    fun buildConfirmUrl(tripEvent: TripEvent): String? {
        // Unlike buildBookUrl, this returns on the first case-insensitive CONFIRM match, joined
        // onto the base url.
        val globalLinks = tripEvent.globalActionLinks
        for (link in globalLinks) {
            if (GlobalAction.CONFIRM.getActionName().equals(link.action, ignoreCase = true)) {
                return UrlUtils.combine(localeSettings.baseUrl(), link.url)
            }
        }
        return null
    }

    /**
     * Loads the booking url of an external car or hired car event from its group and line ids.
     */
    fun loadCarPage(event: TripEvent) {
        // The query holds three decoded constant params plus a fixed value of 10. The external
        // group and line ids are passed even when externalItem is null.
        val url = UrlQueryBuilder(StringDecoder.decode("ihzhO"))

        url.addParam(StringDecoder.decode("ihzhF"), StringDecoder.decode("ihzhS"))
        url.addParam(StringDecoder.decode("ihzh2"), 10)
        url.addParam(StringDecoder.decode("ihzhk"), event.externalItem?.groupId)
        url.addParam(StringDecoder.decode("ihzhR"), event.externalItem?.lineId)
        url.addParam(StringDecoder.decode("ihzhE"), StringDecoder.decode("ihzho"))

        val urlTmp = url.builder.toString()
        bermudaService.getBermudaUrl(urlTmp)
            .c1(tb3.d())
            .H0(se.c())
            .T {
                viewState.showLoading()
            }
            .P { viewState.hideLoading() }
            .a1(
                {
                    viewState.showUrl(it)
                },
                { error ->
                    if (error is HttpException) {
                        val mappedException = ErrorMapper.errorMessage(error)
                        viewState.showHttpError(mappedException)
                    } else {
                        viewState.showGenericError()
                    }
                    QI3.a.c(error, StringDecoder.decode("ihziS"))
                }
            )
            .also(disposables::b)
    }

    fun loadGroupEventUrl(event: TripEvent) {
        // The id is derived from groupIds. A null or empty result skips the request and logs a
        // message.
        val groupId = event.groupIds?.let { YT.G2(it) }
        if (groupId != null && groupId.length > 0) {
            bermudaService.getBermudaUrl("${StringDecoder.decode("ihzhT")}$groupId")
                .c1(tb3.d())
                .H0(se.c())
                .T {
                    viewState.showLoading()
                }
                .P {
                    viewState.hideLoading()
                }
                .a1(
                    {
                        viewState.showUrl(it)
                    },
                    { error ->
                        if (error is HttpException) {
                            val mappedException = ErrorMapper.errorMessage(error)
                            viewState.showHttpError(mappedException)
                        } else {
                            viewState.showGenericError()
                        }
                        QI3.a.c(error, StringDecoder.decode("ihzic"))
                    }
                )
                .also(disposables::b)
        } else {
            viewState.showGenericError()
            QI3.a.a(StringDecoder.decode("ihzhX"))
        }
    }

    //endregion

}
