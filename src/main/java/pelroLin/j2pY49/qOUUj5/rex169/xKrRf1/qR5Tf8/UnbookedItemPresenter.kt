/*
 * Decides which action an unbooked trip event offers and drives the view through it.
 * resolveActionState and resolveActionUrl work out what to show from the event and the injected
 * session flags, and bindUnbookedEvent and showUnbookedEvent pick the matching view call. The load
 * and confirm methods ask the injected services for a URL or a confirmation status, then send the
 * outcome to the view's loading, URL, error or confirmation callbacks, and add each subscription
 * handle to disposables. Deletion takes two calls: deleteItem shows a dialog carrying the delete
 * link, then showDeleteLink resolves that link against the session base URL and opens it.
 */
package pelroLin.j2pY49.qOUUj5.rex169.xKrRf1.qR5Tf8

import com.dravavo.app.R
import com.travel.app.base.BasePresenter
import com.travel.app.exceptions.MissingDataException
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.GlobalAction
import com.travel.app.trips.data.model.event.TripEvent
import com.travel.app.trips.data.model.event.TripEventType
import com.travel.app.trips.data.model.isSGP
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0.BermudaService
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0.EUWebsiteService
import javax.inject.Inject
import moxy.InjectViewState
import retrofit2.HttpException
import util.strings.StringDecoder

@InjectViewState
class UnbookedItemPresenter : BasePresenter<UnbookedItemView>() {

    companion object {
        @JvmField
        val VALUE_BAV = StringDecoder.decode("1hsg")

        @JvmField
        val PATH_BERMUDA = StringDecoder.decode("1hsj")

        @JvmField
        val KEY_EXTERNAL_SYSTEM = StringDecoder.decode("1hsS")

        @JvmField
        val KEY_VERSION = StringDecoder.decode("1hsG")

        @JvmField
        val KEY_BAV_GROUPID = StringDecoder.decode("1hsu")

        @JvmField
        val KEY_BAV_LINEID = StringDecoder.decode("1hsa")

        @JvmField
        val KEY_LINE_ACTION = StringDecoder.decode("1hsd")

        @JvmField
        val VALUE_CHANGE = StringDecoder.decode("1hs5")

        @JvmField
        val VALUE_CONFIRMATION_SUCCESS = StringDecoder.decode("1hsT")

        @JvmField
        val VALUE_CONFIRMATION_DUPLICATE = StringDecoder.decode("1hsH")

        @JvmField
        val FLURRY_VALUE_ELIGIBLE = StringDecoder.decode("1hsO")

        @JvmField
        val FLURRY_VALUE_INELIGIBLE = StringDecoder.decode("1hsv")
    }

    /**
     * These lateinit fields are filled by the injection in init; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: BookingInfo

    @Inject
    lateinit var session: FeatureFlags

    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var euWebsiteService: EUWebsiteService

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var navigator: TripNavigator

    init {
        // Injection runs in the constructor, so every injected field is set before any presenter
        // method can use it.
        appComponent().inject(this)
    }

    /**
     * The checks run in priority order: a visible CONFIRM action wins over EU confirmation, which
     * wins over booking. For example, an active, bookable flight with CONFIRM visible yields
     * CONFIRM, not BOOK. Only the first check ignores isActive, so an inactive flight with CONFIRM
     * visible still yields CONFIRM.
     */
    fun resolveActionState(tripEvent: TripEvent): ActionState {
        val active = tripEvent.isActive

        val isConfirmVisible = tripEvent.type === TripEventType.FLIGHT &&
                tripEvent.isGlobalActionVisible(GlobalAction.CONFIRM)

        // EU confirmation is offered only when the event has no confirm action link of its own and
        // its EU code passes EuMdCodes.isValid.
        val isConfirmable = active && tripEvent.type === TripEventType.FLIGHT &&
                tripEvent.requiresConfirmation() &&
                !tripEvent.hasConfirmActionLink() &&
                EuMdCodes.isValid(tripEvent.euMdCode)

        val isBookable = active && tripEvent.isBookable
        return if (isConfirmVisible) {
            ActionState.CONFIRM
        } else if (isConfirmable) {
            ActionState.CONFIRM_EU
        } else if (isBookable) {
            ActionState.BOOK
        } else {
            ActionState.NONE
        }
    }

    /**
     * Only an event whose external system matches and whose type is CAR or HIRED_CAR goes to
     * loadExternalUrl. A null externalItem makes the comparison false, so such events and external
     * non-car items all go to loadGroupUrl.
     */
    fun dispatchTripEvent(tripEvent: TripEvent) {
        val externalItem = tripEvent.externalItem
        val isExternalCarEvent = externalItem?.externalSystem == StringDecoder.decode("1hsc") &&
                (tripEvent.type === TripEventType.CAR || tripEvent.type === TripEventType.HIRED_CAR)

        if (isExternalCarEvent) {
            loadExternalUrl(tripEvent)
        } else {
            loadGroupUrl(tripEvent)
        }
    }

    fun loadExternalUrl(event: TripEvent) {
        // The group and line ids come through safe calls, so they are null when the event has no
        // external item.
        val builder = UrlBuilder(StringDecoder.decode("1hshv"))
        builder.param(StringDecoder.decode("1hshw"), StringDecoder.decode("1hshY"))
        builder.param(StringDecoder.decode("1hshs"), 10)
        builder.param(StringDecoder.decode("1hshE"), event.externalItem?.getGroupId())
        builder.param(StringDecoder.decode("1hshb"), event.externalItem?.getLineId())
        builder.param(StringDecoder.decode("1hsh6"), StringDecoder.decode("1hshx"))

        // The lambdas show the loading indicator when the request starts and hide it when it ends.
        // A success passes the URL to showUrl. An HttpException gets its message from
        // HttpErrors.messageOf, while any other error shows the generic error. Both kinds of error
        // are logged, and the handle goes into disposables.
        val disposable = bermudaService.getBermudaUrl(builder.url.toString())
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1(
                { url -> viewState.showUrl(url) },
                { throwable ->
                    if (throwable is HttpException) {
                        val httpE = throwable
                        viewState.showHttpError(HttpErrors.messageOf(httpE))
                    } else {
                        viewState.showError()
                    }
                    LI3.a.c(throwable, StringDecoder.decode("1hs0"))
                })
        disposables.b(disposable)
    }

    fun loadGroupUrl(event: TripEvent) {
        val groupIds = event.groupIds
        // The ids are joined only when the list is non-null. A null or empty join shows an error
        // and returns without sending a request.
        val groupJoint = if (groupIds == null) null else MT.G2(groupIds)

        if (groupJoint == null || groupJoint.isNullOrEmpty()) {
            viewState.showError()
            LI3.a.a(StringDecoder.decode("1hshL"))
            return
        }

        // The request path is a decoded prefix with the joined group ids appended. Results and
        // errors are handled the same way as in loadExternalUrl.
        val disposable = bermudaService.getBermudaUrl(StringDecoder.decode("1hshz") + groupJoint)
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1(
                { url -> viewState.showUrl(url) },
                { throwable ->
                    if (throwable is HttpException) {
                        val httpE = throwable
                        viewState.showHttpError(HttpErrors.messageOf(httpE))
                    } else {
                        viewState.showError()
                    }
                    LI3.a.c(throwable, StringDecoder.decode("1hs16"))
                })
        disposables.b(disposable)
    }

    /**
     * A request is sent only when both the EU code and the joined group ids are non-null and
     * non-empty. Otherwise the view shows a confirmation failure straight away.
     */
    fun confirmItem(tripEvent: TripEvent) {
        val euMdCode = tripEvent.euMdCode
        val groupIds = tripEvent.getGroupIds()

        val groupJoint = if (groupIds == null) null else MT.G2(groupIds)

        if (euMdCode == null || euMdCode.isEmpty() || groupJoint == null || groupJoint.isNullOrEmpty()) {
            viewState.showConfirmFailure(tripEvent)
            LI3.a.a(StringDecoder.decode("1hsi"))
            return
        }

        // Unlike the load methods, this one has no HttpException branch: every error ends in
        // showConfirmFailure and is then logged.
        val disposable = A73.b(euWebsiteService.getConfirmationStatus(euMdCode, groupJoint))
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1(
                { response ->
                    val body = response.body
                    // The response body is compared with two decoded values. The first means
                    // success and the second means duplicate. Any other body, including null, is
                    // logged and shown as a failure.
                    if (body == StringDecoder.decode("1hs1w")) {
                        viewState.showConfirmSuccess(tripEvent)
                    } else if (body == StringDecoder.decode("1hs1Y")) {
                        viewState.showConfirmDuplicate(tripEvent)
                    } else {
                        LI3.a.x(StringDecoder.decode("1hs1s"))
                        viewState.showConfirmFailure(tripEvent)
                    }
                },
                { throwable ->
                    viewState.showConfirmFailure(tripEvent)
                    LI3.a.c(throwable, StringDecoder.decode("1hs1E"))
                })
        disposables.b(disposable)
    }

    fun loadBermudaUrl(tripEvent: TripEvent) {
        // Only null is rejected here; any non-null code, even an empty one, is appended to the
        // request path.
        val euMdCode = tripEvent.euMdCode
        // A null EU code has no resource to address, so no request is sent.
        if (euMdCode == null) {
            viewState.showError()
            return
        }
        // Failures go to ErrorConsumers.DEFAULT instead of to the view's error methods.
        val disposable = bermudaService.getBermudaUrl("${StringDecoder.decode("1hsR")}$euMdCode")
            .c1(ob3.d())
            .H0(se.c())
            .T { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .a1(
                { url -> viewState.showUrl(url) },
                ErrorConsumers.DEFAULT)
        disposables.b(disposable)
    }

    fun deleteItem(tripEvent: TripEvent) {
        // The first DELETE link wins, matched case-insensitively against the action name.
        val deleteLink = tripEvent
            .getGlobalActionLinks()
            .firstOrNull { it.action.equals(GlobalAction.DELETE.actionName, ignoreCase = true) }

        // Kotlin's definite-assignment rules let link stay an uninitialized val, since it is only
        // set in the branch that reads it.
        val link: String
        val result: String

        // Delete is shown as unavailable when there is no delete link or when its URL starts with
        // the decoded prefix.
        if (deleteLink == null || deleteLink.url.startsWith(StringDecoder.decode("1hsZ"))) {
            viewState.showDeleteUnavailable(tripEvent)
            result = StringDecoder.decode("1hshr")
        } else {
            link = deleteLink.url

            val trip = tripRepository.tripStore()
                .findTrip(null, tripEvent.getItemId(), null)

            val promptResId: Int
            // The trip title is used when the trip is not found or the event is its only one,
            // because deleting that event empties the trip. A trip with three events gets the item
            // title.
            if (trip == null || trip.tripEventList.size == 1) {
                promptResId = R.string.trips_delete_unbooked_trip_dialog_title
            } else {
                promptResId = R.string.trips_delete_unbooked_item_dialog_title
            }

            viewState.showDeleteDialog(promptResId, link)
            result = StringDecoder.decode("1hsq")
        }

        // The navigator gets a result from both branches, whether the dialog was shown or delete
        // was unavailable.
        navigator.handleDeleteResult(result)
    }

    fun showDeleteLink(deleteLink: String) {
        // Delete links may be relative, so they are resolved against the session base URL before
        // opening.
        val absoluteDeleteUrl = UrlResolver.resolve(session.baseUrl(), deleteLink)
        viewState.openUrl(absoluteDeleteUrl)
    }

    fun refreshItem(tripEvent: TripEvent) {
        // Refresh always takes the group-URL path, even for events that dispatchTripEvent would
        // send to loadExternalUrl.
        loadGroupUrl(tripEvent)
    }

    /**
     * Shows the booking action matching the event type when the event has one,
     * otherwise shows the event itself.
     */
    fun bindUnbookedEvent(unbookedEventViewModel: UnbookedEventViewModel) {
        val event = unbookedEventViewModel.event

        // A non-empty action URL takes precedence over every display path below. Its event type
        // must be one of the four handled here, or MissingDataException is thrown.
        val action = resolveActionUrl(event)
        if (action.length > 0) {
            val type = event.type
            if (type === TripEventType.FLIGHT) {
                viewState.showFlightAction(action)
            } else if (type === TripEventType.HOTEL) {
                viewState.showHotelAction(action)
            } else if (type === TripEventType.TRAIN) {
                viewState.showTrainAction(action)
            } else if (type === TripEventType.CAR || type === TripEventType.HIRED_CAR) {
                viewState.showCarAction(action)
            } else {
                throw MissingDataException(StringDecoder.decode("1hshX"))
            }

            return
        }

        val externalItem = event.externalItem
        // The decoded system name here differs from the one checked in dispatchTripEvent. A
        // matching car-type event still shows as a trip event, and other types show as an external
        // item.
        val isExternalCarEvent = externalItem?.externalSystem == StringDecoder.decode("1hshI")

        if (isExternalCarEvent) {
            if (event.type === TripEventType.CAR || event.type === TripEventType.HIRED_CAR) {
                viewState.showTripEvent(event)
            } else {
                viewState.showExternalItem(event)
            }
            return
        }

        viewState.showTripEvent(event)
    }

    /**
     * Returns the booking URL of the event; the last matching link wins.
     */
    fun resolveActionUrl(tripEvent: TripEvent): String {
        // The SGP flag chooses between two strategies. With SGP on, only BOOK global links flagged
        // isSGP count, and each is resolved against the base URL. With SGP off, action links with
        // the decoded action name are used.
        val sgpEnabled = session.isSgpEnabled()
        val noActionUrl = StringDecoder.decode("1hshU")
        if (sgpEnabled) {
            return tripEvent.getGlobalActionLinks()
                .filter {
                    GlobalAction.BOOK.actionName.equals(it.action, ignoreCase = true)
                            && it.isSGP
                }
                .map { UrlResolver.resolve(session.baseUrl(), it.url) }
                .lastOrNull() ?: noActionUrl
        }

        val action = tripEvent.getActionLinks()
            .filter { StringDecoder.decode("1hshj").equals(it.action, ignoreCase = true) }
            .map { it.url }
            .lastOrNull() ?: noActionUrl

        // A URL is built only when the action, the group id list and the item id are all
        // non-empty; otherwise noActionUrl is returned.
        if (action.length <= 0 || tripEvent.groupIds.isEmpty() || tripEvent.itemId.length <= 0) {
            return noActionUrl
        }

        val context = UrlBuilder(UrlResolver.resolve(session.baseUrl(), StringDecoder.decode("1hsha")))
        context.param(StringDecoder.decode("1hshd"), action)
        // Only the first group id is sent, so for ids [g1, g2] the URL carries g1.
        context.param(StringDecoder.decode("1hsh5"), tripEvent.groupIds[0])
        context.param(StringDecoder.decode("1hshT"), tripEvent.itemId)
        return context.url.toString()
    }

    fun findConfirmUrl(tripEvent: TripEvent): String? {
        // The first CONFIRM link is resolved against the base URL. The result is null when the
        // event has no such link.
        return tripEvent.getGlobalActionLinks()
            .firstOrNull { GlobalAction.CONFIRM.actionName.equals(it.action, ignoreCase = true) }
            ?.let { UrlResolver.resolve(session.baseUrl(), it.url) }
    }

    fun showMessage(analyticsRoot: String, messageResId: Int) {
        viewState.showAnalyticsMessage(analyticsRoot, messageResId)
    }

    fun showUnbookedEvent(unbookedEventViewModel: UnbookedEventViewModel, isLegacy: Boolean) {
        val event = unbookedEventViewModel.event
        // The legacy path skips the URL lookup and hands the whole event to the view.
        if (isLegacy) {
            viewState.showLegacyConfirm(event)
            return
        }

        val confirmUrl = findConfirmUrl(event)
        if (confirmUrl == null || confirmUrl.isBlank()) {
            // The exception is only created and logged, not thrown, so a missing confirm URL ends
            // in the generic error view rather than a crash.
            val error = MissingDataException(StringDecoder.decode("1hsh7"))
            LI3.a.e(error)
            viewState.showError()
        } else {
            // The confirm URL is shown through the same view call as a flight booking action.
            viewState.showFlightAction(confirmUrl)
        }
    }

}
