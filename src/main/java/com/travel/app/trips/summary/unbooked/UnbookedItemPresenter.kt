/*
 * Presents an unbooked trip item by turning a TripEvent into view-state calls. It picks which card
 * action to show, builds or fetches the URL to open, checks confirmation status and routes delete
 * requests. Each service lookup runs on the io scheduler and delivers on the Android main thread,
 * with showLoading and hideLoading around it. Each resulting subscription is added to the
 * inherited subscriptions container. Relative links are resolved against tripSettings.baseUrl
 * before they reach the view.
 */
package com.travel.app.trips.summary.unbooked

import com.dravavo.app.R
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.EUWebsiteService
import com.travel.app.errors.MissingArgumentException
import com.travel.app.presenter.BasePresenter
import com.example.app.trips.model.response.GlobalAction
import com.travel.app.trips.model.data.isSGP
import app.travel.core.booking.model.api.trip.TripEvent
import app.travel.core.booking.model.api.trip.TripEventType
import moxy.InjectViewState
import retrofit2.HttpException
import unnamed.AndroidSchedulers
import unnamed.AnalyticsManager
import unnamed.AppConfig
import unnamed.Components
import unnamed.ErrorHandlers
import unnamed.Inject
import unnamed.Lists
import unnamed.Logger
import unnamed.MapUtils
import unnamed.ResponseUnwrapper
import unnamed.Schedulers
import unnamed.SessionStore
import unnamed.TripRepository
import unnamed.UnbookedEventViewModel
import unnamed.UnbookedItemView
import unnamed.UnbookedTripCardAction
import unnamed.UrlBuilder
import unnamed.UrlResolver
import unnamed.Validators
import util.strings.StringDecoder

/**
 * With Moxy's view-state proxy, viewState calls made here are routed through the generated view
 * state rather than a directly held view.
 */
@InjectViewState
class UnbookedItemPresenter : BasePresenter<UnbookedItemView>() {

    /**
     * These lateinit fields are filled only by the inject call in init, so reading one before
     * construction finishes throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userSession: SessionStore
    @Inject
    lateinit var tripSettings: AppConfig
    @Inject
    lateinit var bermudaService: BermudaService
    @Inject
    lateinit var euWebsiteService: EUWebsiteService
    @Inject
    lateinit var tripRepository: TripRepository
    @Inject
    lateinit var eventTracker: AnalyticsManager

    /**
     * The cast requires component() to return a PresenterComponent; any other type fails with
     * ClassCastException while the presenter is being built.
     */
    init {
        (component() as Components.PresenterComponent).inject(this)
    }

    /**
     * Chooses between two link formats using tripSettings.usesGlobalActions(). In global mode it
     * scans every global action link and keeps the last one that matches BOOK (ignoring case) and
     * that isSGP accepts, resolved against baseUrl. For example, two qualifying links a then b
     * yield b. Otherwise it keeps the last action link whose action matches a decoded name. It
     * then builds a URL on a resolved fixed path only when that url, the group ids and itemId are
     * all non-empty. Any other case returns defaultUrl.
     */
    fun resolveBookingUrl(tripEvent: TripEvent): String {
        val defaultUrl = StringDecoder.decode("wUhP")
        if (tripSettings.usesGlobalActions()) {
            // The last matching SGP book link wins
            var bookingUrl = defaultUrl
            for (actionLink in tripEvent.globalActionLinks) {
                val action = actionLink.action
                if (GlobalAction.BOOK.actionName.equals(action, true) && isSGP(actionLink))
                    bookingUrl = UrlResolver.resolve(tripSettings.baseUrl, actionLink.url)
            }
            return bookingUrl
        } else {
            var partialUrl = defaultUrl
            for (action in tripEvent.actionLinks) {
                if (StringDecoder.decode("wUhA").equals(action.action, true)) {
                    partialUrl = action.url
                }
            }
            // Only groupIds[0] is sent even when there are several ids; the isNotEmpty check keeps
            // that index in range.
            if (partialUrl.isNotEmpty() && tripEvent.groupIds.isNotEmpty() && tripEvent.itemId.isNotEmpty()) {
                val builder = UrlBuilder(UrlResolver.resolve(tripSettings.baseUrl, StringDecoder.decode("wUhs")))
                builder.appendParam(StringDecoder.decode("wUhh"), partialUrl)
                builder.appendParam(StringDecoder.decode("wUhj"), tripEvent.groupIds[0])
                builder.appendParam(StringDecoder.decode("wUhE"), tripEvent.itemId)
                return builder.url.toString()
            }
        }

        return defaultUrl
    }

    /**
     * Unlike the booking lookup, the first CONFIRM link wins here and isSGP is not consulted; null
     * means the event has no such link.
     */
    fun resolveConfirmUrl(tripEvent: TripEvent): String? {
        for (actionLink in tripEvent.globalActionLinks) {
            val action = actionLink.action
            if (GlobalAction.CONFIRM.actionName.equals(action, true))
                return UrlResolver.resolve(tripSettings.baseUrl, actionLink.url)
        }
        return null
    }

    /**
     * Builds a query on a decoded base with a fixed value 10 and the externalItem's group and line
     * ids. When externalItem is null those two arguments are null, and UrlBuilder decides what
     * happens to them. An HttpException shows the message from MapUtils.errorMessage and any other
     * failure shows the generic error. Both kinds of failure are logged.
     */
    fun requestBookingUrl(event: TripEvent) {
        val urlBuilder = UrlBuilder(StringDecoder.decode("wUhB"))
        urlBuilder.appendParam(StringDecoder.decode("wUhC"), StringDecoder.decode("wUhJ"))
        urlBuilder.appendParam(StringDecoder.decode("wUhZ"), 10)
        urlBuilder.appendParam(StringDecoder.decode("wUhF"), event.externalItem?.groupId)
        urlBuilder.appendParam(StringDecoder.decode("wUhi"), event.externalItem?.lineId)
        urlBuilder.appendParam(StringDecoder.decode("wUhu"), StringDecoder.decode("wUhy"))
        val subscription = bermudaService.getBermudaUrl(urlBuilder.url.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }.doOnTerminate { viewState.hideLoading() }
                .subscribe({ url -> viewState.showUrl(url) }, { throwable ->
                    if (throwable is HttpException)
                        viewState.showErrorMessage(MapUtils.errorMessage(throwable))
                    else viewState.showError()
                    Logger.tree.logError(throwable, StringDecoder.decode("wUhl"))
                })
        subscriptions.add(subscription)
    }

    /**
     * All groupIds are joined by Lists.joinIds into one string appended to a decoded prefix. Null
     * ids, or an empty joined result, show the generic error and log a warning without sending any
     * request.
     */
    fun requestDetailsByGroup(event: TripEvent) {
        val groupId = event.groupIds?.let { Lists.joinIds(it) }

        if (groupId == null || groupId.isEmpty()) {
            viewState.showError()
            Logger.tree.logWarning(StringDecoder.decode("wUhm"))
            return
        }

        val subscription = bermudaService.getBermudaUrl(StringDecoder.decode("wUhN") + groupId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }.doOnTerminate { viewState.hideLoading() }
                .subscribe({ detailsUrl ->
                    viewState.showUrl(detailsUrl)
                }, { error ->
                    if (error is HttpException)
                        viewState.showErrorMessage(MapUtils.errorMessage(error))
                    else viewState.showError()
                    Logger.tree.logError(error, StringDecoder.decode("wUhH"))
                })
        subscriptions.add(subscription)
    }

    /**
     * The when gives priority in this order: a visible global CONFIRM on a flight, then the
     * confirmation-required case, then BOOK. For example, an inactive flight with a visible global
     * CONFIRM still yields CONFIRM, because that check ignores isActive. An inactive bookable
     * event yields NONE.
     */
    fun computeItemActionState(tripEvent: TripEvent): UnbookedTripCardAction {
        val active = tripEvent.isActive
        val isSupportedGlobalConfirmAction =
                tripEvent.type == TripEventType.FLIGHT && tripEvent.isGlobalActionVisible(GlobalAction.CONFIRM)

        // All five conditions must hold: an active flight that requires confirmation, has no
        // confirm action link, and carries an md code that Validators accepts.
        val showRequiresConfirmationAction =
                (active)
                        && tripEvent.type == TripEventType.FLIGHT
                        && tripEvent.requiresConfirmation()
                        && !tripEvent.hasConfirmActionLink()
                        && Validators.isValidMdCode(tripEvent.eUMdCode)

        val showBookAction = active && tripEvent.isBookable

        return when {
            isSupportedGlobalConfirmAction -> UnbookedTripCardAction.CONFIRM
            showRequiresConfirmationAction -> UnbookedTripCardAction.CONFIRM_REQUIRED
            showBookAction -> UnbookedTripCardAction.BOOK
            else -> UnbookedTripCardAction.NONE
        }
    }

    /**
     * Only car or hired-car events whose externalSystem equals a decoded value go through
     * requestBookingUrl. Everything else, including events with a null externalItem, falls to
     * requestDetailsByGroup.
     */
    fun handleConfirmAction(tripEvent: TripEvent) {
        val isBermudaItem = tripEvent.externalItem?.externalSystem == StringDecoder.decode("wUhd")

        if (isBermudaItem && (tripEvent.type == TripEventType.CAR || tripEvent.type == TripEventType.HIRED_CAR)) {
            requestBookingUrl(tripEvent)
        } else {
            requestDetailsByGroup(tripEvent)
        }
    }

    /**
     * Needs both a non-empty md code and non-empty joined group ids; otherwise it reports failure
     * for this event and sends no request. The unwrapped response body is compared against two
     * decoded values for success and pending. Any other body, and any error, shows confirmation
     * failed for the same event.
     */
    fun requestConfirmationStatus(tripEvent: TripEvent) {
        val mdCode = tripEvent.eUMdCode
        val groupId = tripEvent.groupIds?.let { Lists.joinIds(it) }

        if (mdCode.isNullOrEmpty() || groupId.isNullOrEmpty()) {
            viewState.showConfirmationFailed(tripEvent)
            Logger.tree.logWarning(StringDecoder.decode("wUhk"))
            return
        }

        val subscription = ResponseUnwrapper.unwrap(euWebsiteService.getConfirmationStatus(mdCode, groupId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }.doOnTerminate { viewState.hideLoading() }
                .subscribe({ response ->
                    val body = response.body
                    when (body) {
                        StringDecoder.decode("wUhK") -> viewState.showConfirmationSuccess(tripEvent)
                        StringDecoder.decode("wUha") -> viewState.showConfirmationPending(tripEvent)
                        else -> {
                            Logger.tree.logDebug(StringDecoder.decode("wUhD"))
                            viewState.showConfirmationFailed(tripEvent)
                        }
                    }
                }, { throwable ->
                    viewState.showConfirmationFailed(tripEvent)
                    Logger.tree.logError(throwable, StringDecoder.decode("wUhM"))
                })
        subscriptions.add(subscription)
    }

    /**
     * Failures go to ErrorHandlers.IGNORE instead of a view callback, so this lookup makes no view
     * error call. hideLoading still runs through doOnTerminate.
     */
    fun requestEuItemUrl(tripEvent: TripEvent) {
        val euMdCode = tripEvent.eUMdCode
        // A null euMdCode has no resource to address, so no request is sent.
        if (euMdCode == null) {
            viewState.showError()
            return
        }

        val subscription = bermudaService.getBermudaUrl(StringDecoder.decode("wUhT") + euMdCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }.doOnTerminate { viewState.hideLoading() }
                .subscribe({ url -> viewState.showUrl(url) }, ErrorHandlers.IGNORE)
        subscriptions.add(subscription)
    }

    /**
     * Finds the first DELETE global link, ignoring case. With no link, or with a url containing a
     * decoded marker, the event goes to showDeleteEvent. Otherwise a dialog is shown carrying the
     * raw link. The dialog uses the whole-trip title when the trip found by itemId has exactly one
     * event or is not found, and the item title otherwise. Exactly one analytics event is tracked
     * on either path.
     */
    fun handleDeleteAction(tripEvent: TripEvent) {
        val action = tripEvent.globalActionLinks
                .firstOrNull { link -> link.action.equals(GlobalAction.DELETE.actionName, true) }?.url
        val isManualEvent = action?.contains(StringDecoder.decode("wUhr")) ?: false
        val analyticsEvent: String

        if (action == null || isManualEvent) {
            viewState.showDeleteEvent(tripEvent)
            analyticsEvent = StringDecoder.decode("wUhUU")
        } else {
            var title = R.string.trips_delete_unbooked_trip_dialog_title
            val trip = tripRepository.getTripStore().findTrip(null, tripEvent.itemId, null)
            if (trip != null && trip.tripEventList.size != 1) {
                title = R.string.trips_delete_unbooked_item_dialog_title
            }
            // The link is passed unresolved; showDeleteLinkUrl is the method that resolves such a
            // link against baseUrl.
            viewState.showDeleteDialog(title, action)
            analyticsEvent = StringDecoder.decode("wUhU9")
        }

        eventTracker.trackEvent(analyticsEvent)
    }

    fun showDeleteLinkUrl(deleteLink: String) {
        viewState.showDeleteLink(UrlResolver.resolve(tripSettings.baseUrl, deleteLink))
    }

    fun requestDetails(tripEvent: TripEvent) {
        // This call to requestDetailsByGroup requires groupIds from the event.
        requestDetailsByGroup(tripEvent)
    }

    /**
     * When resolveBookingUrl returns a non-empty string, the URL goes to the view call for the
     * event's type, and any other type throws MissingArgumentException. With no URL, a car or
     * hired-car item whose externalSystem matches a decoded value goes to showEvent, as does any
     * item without that match. Other matching items go to showExternalEvent.
     */
    fun showItemView(unbookedEventViewModel: UnbookedEventViewModel) {
        val event = unbookedEventViewModel.tripEvent

        val bookingUrl = resolveBookingUrl(event)

        if (bookingUrl.isNotEmpty()) {
            when (event.type) {
                TripEventType.FLIGHT -> viewState.openUrl(bookingUrl)
                TripEventType.HOTEL -> viewState.openHotelUrl(bookingUrl)
                TripEventType.TRAIN -> viewState.openTrainUrl(bookingUrl)
                TripEventType.CAR, TripEventType.HIRED_CAR -> viewState.openCarUrl(bookingUrl)
                else -> throw MissingArgumentException(StringDecoder.decode("wUhUX"))
            }
            return
        }

        if (StringDecoder.decode("wUhUQ") == event.externalItem?.externalSystem && event.type == TripEventType.CAR ||
                StringDecoder.decode("wUhUQ") == event.externalItem?.externalSystem && event.type == TripEventType.HIRED_CAR) {
            viewState.showEvent(event)
        } else if (StringDecoder.decode("wUhUQ") == event.externalItem?.externalSystem) {
            viewState.showExternalEvent(event)
        } else {
            viewState.showEvent(event)
        }
    }

    fun showAnalyticsMessage(analyticsRoot: String, messageResId: Int) {
        viewState.showMessage(analyticsRoot, messageResId)
    }

    /**
     * Legacy items go straight to showLegacyEvent. Otherwise the first CONFIRM link is resolved,
     * and a null or blank result logs a MissingArgumentException and shows the generic error
     * instead of opening anything.
     */
    fun showConfirmView(unbookedEventViewModel: UnbookedEventViewModel, isLegacy: Boolean) {
        val event = unbookedEventViewModel.tripEvent
        if (isLegacy) {
            viewState.showLegacyEvent(event)
        } else {
            val confirmUrl = resolveConfirmUrl(event)
            if (confirmUrl.isNullOrBlank()) {
                Logger.tree.logError(MissingArgumentException(StringDecoder.decode("wUhU8")))
                viewState.showError()
            } else {
                // The null case was handled by the isNullOrBlank branch, so the !! does not throw
                // here.
                viewState.openUrl(confirmUrl!!)
            }
        }
    }

    companion object {
        @JvmField
        val FIRST_VALUE: String = StringDecoder.decode("wUhU")
        @JvmField
        val SECOND_VALUE: String = StringDecoder.decode("wUhw")
        @JvmField
        val THIRD_VALUE: String = StringDecoder.decode("wUh2")
        @JvmField
        val FOURTH_VALUE: String = StringDecoder.decode("wUho")
        @JvmField
        val FIFTH_VALUE: String = StringDecoder.decode("wUhX")
        @JvmField
        val SIXTH_VALUE: String = StringDecoder.decode("wUhQ")
        @JvmField
        val SEVENTH_VALUE: String = StringDecoder.decode("wUhR")
        @JvmField
        val EIGHTH_VALUE: String = StringDecoder.decode("wUh4")
        @JvmField
        val NINTH_VALUE: String = StringDecoder.decode("wUh8")
        @JvmField
        val TENTH_VALUE: String = StringDecoder.decode("wUhg")
        @JvmField
        val ELEVENTH_VALUE: String = StringDecoder.decode("wUh0")
        @JvmField
        val TWELFTH_VALUE: String = StringDecoder.decode("wUh3")
    }
}
