/*
 * Presents an unbooked trip item: it picks which card action the item offers, builds or resolves
 * the URLs the view opens, and loads item details or confirmation status over the network. Each
 * request runs on the IO scheduler, reports back on the main scheduler, and brackets its work with
 * showLoading and hideLoading on viewState. Every subscription goes into the inherited
 * disposables. Injection runs in the initializer, so all lateinit services are set before any
 * public method runs. Results never come back as return values except from the URL and status
 * helpers; the rest is pushed to the view.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.xJsNK2

import com.dravavo.app.R
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.EUWebsiteService

import iqdFo0.InjectViewState

import javax.inject.Inject

import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.GlobalAction
import com.travel.app.trips.model.data.isSGP
import com.travel.app.trips.model.data.event.ItemType
import app.trip.model.TripItem
import com.travel.app.base.BasePresenter
import com.travel.app.errors.ApiException

import protection.crypto.StringDecoder

import retrofit2.HttpException

import unnamed.AnalyticsTracker
import unnamed.ConfigManager
import unnamed.DaggerAppComponent
import unnamed.ErrorHandlers
import unnamed.IoScheduler
import unnamed.ItineraryRepository
import unnamed.Logger2
import unnamed.MainScheduler
import unnamed.RxUtils
import unnamed.TripsManager
import unnamed.UnbookedEventViewModel
import unnamed.UnbookedItemView
import unnamed.UnbookedTripCardAction
import unnamed.UrlBuilder
import unnamed.errorMessage
import unnamed.isValid
import unnamed.resolveUrl

/**
 * The view-facing presenter; every outcome, including errors, reaches the UI through viewState
 * calls, not through exceptions, except the unsupported-type case in showItemAction.
 */
@InjectViewState
class UnbookedItemPresenter : BasePresenter<UnbookedItemView>() {

    @Inject
    lateinit var subscriptions: ItineraryRepository

    @Inject
    lateinit var userSession: ConfigManager

    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var euWebsiteService: EUWebsiteService

    @Inject
    lateinit var tripRepository: TripsManager

    @Inject
    lateinit var router: AnalyticsTracker

    /**
     * Must run at construction, because every method reads lateinit fields that would throw
     * UninitializedPropertyAccessException if the cast component had not injected them first.
     */
    init {
        (component() as DaggerAppComponent.PresenterInjectorImpl).injectUnbookedItemMembers(this)
    }


    /**
     * Builds the URL used by showItemAction, and follows one of two paths depending on the cruise
     * flag in userSession. An empty result makes showItemAction fall back to showing details.
     */
    fun buildActionUrl(tripEvent: TripItem): String {
        var url = StringDecoder.decode("PVlVH")
        // With the cruise flag on, only BOOK global links that pass isSGP count, and forEach keeps
        // overwriting, so the last match wins. For example, two matching links yield the second
        // one's URL, resolved against apiBaseUrl. With no match, the initial decoded value is
        // returned unchanged.
        if (userSession.isCruiseEnabled) {
            tripEvent.globalActionLinks.forEach {
                if (GlobalAction.BOOK.actionName.equals(it.action, ignoreCase = true) && it.isSGP()) {
                    url = resolveUrl(userSession.apiBaseUrl, it.url)
                }
            }
            return url
        }
        var actionUrl = url
        // Without the cruise flag, the last action link whose action matches the decoded name,
        // ignoring case, supplies actionUrl.
        tripEvent.actionLinks.forEach {
            if (StringDecoder.decode("PVlV8").equals(it.action, ignoreCase = true)) {
                actionUrl = it.url
            }
        }
        // All three values must be non-empty to build the composed URL; if any is empty, the
        // initial decoded value is returned instead. Only the first group id is sent, even when
        // the item has several.
        if (actionUrl.isNotEmpty()
                && tripEvent.groupIds.isNotEmpty()
                && tripEvent.itemId.isNotEmpty()) {
            val baseUrl = resolveUrl(userSession.apiBaseUrl, StringDecoder.decode("PVlVE"))
            return UrlBuilder(baseUrl).apply {
                addParam(StringDecoder.decode("PVlVd"), actionUrl)
                addParam(StringDecoder.decode("PVlV2"), tripEvent.groupIds[0])
                addParam(StringDecoder.decode("PVlVf"), tripEvent.itemId)
            }.builder.toString()
        }
        return url
    }

    /**
     * Returns the first CONFIRM global link, matched ignoring case and resolved against
     * apiBaseUrl, or null when no such link exists.
     */
    fun findConfirmUrl(tripEvent: TripItem): String? {
        return tripEvent.globalActionLinks
                .find({ it.action.equals(GlobalAction.CONFIRM.actionName, ignoreCase = true) })
                ?.run { resolveUrl(userSession.apiBaseUrl, url) }
    }

    /**
     * Builds a query URL with five parameters: two fixed decoded pairs, the number 10, and the
     * external item's group and line ids. It then fetches the text for a car reservation;
     * loadItemDetails calls it only for car-type items from a matching external system.
     */
    fun loadCarUrl(event: TripItem) {
        val url = UrlBuilder(StringDecoder.decode("PVlVu")).apply {
            addParam(StringDecoder.decode("PVlVI"), StringDecoder.decode("PVlV3"))
            addParam(StringDecoder.decode("PVlV1"), 10)
            addParam(StringDecoder.decode("PVlVU"), event.externalItem?.groupId)
            addParam(StringDecoder.decode("PVlVM"), event.externalItem?.lineId)
            addParam(StringDecoder.decode("PVlVw"), StringDecoder.decode("PVlVb"))
        }.builder.toString()

        // doAfterTerminate fires after both success and error, so hideLoading always pairs with
        // the showLoading from doOnSubscribe.
        val subscription = bermudaService.getBermudaUrl(url)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doAfterTerminate {
                    viewState.hideLoading()
                }
                .subscribe(
                        { viewState.showText(it) },
                        {
                            // An HttpException carries a server response, so its own message is
                            // shown; any other failure, such as a network error, gets the generic
                            // error. Both cases are logged.
                            if (it is HttpException) {
                                viewState.showErrorMessage(it.errorMessage())
                            } else {
                                viewState.showGenericError()
                            }
                            Logger2.e(it, StringDecoder.decode("PVlh"))
                        }
                )
        disposables.add(subscription)
    }

    /**
     * Needs the first group id to be present and non-empty. For example, an empty list, a null
     * list or a first id of "" all skip the request and show a generic error instead.
     */
    fun loadGroupDetails(event: TripItem) {
        val groupIds = event.groupIds?.firstOrNull()?.takeIf { it.isNotEmpty() }
        if (groupIds != null) {
            val subscription = bermudaService.getBermudaUrl(StringDecoder.decode("PVlVJ") + groupIds)
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .doOnSubscribe {
                        viewState.showLoading()
                    }
                    .doAfterTerminate {
                        viewState.hideLoading()
                    }
                    .subscribe(
                            { viewState.showText(it) },
                            {
                                if (it is HttpException) {
                                    viewState.showErrorMessage(it.errorMessage())
                                } else {
                                    viewState.showGenericError()
                                }
                                Logger2.e(it, StringDecoder.decode("PVlVF"))
                            }
                    )
            disposables.add(subscription)
        } else {
            viewState.showGenericError()
            Logger2.d(StringDecoder.decode("PVlVg"))
        }
    }

    /**
     * Choices are checked in fixed priority: CONFIRM, then ENTER_CONFIRMATION_NUMBER, then BOOK,
     * then NONE. For example, an active, bookable flight whose CONFIRM action is visible returns
     * CONFIRM even though canBookItem is also true.
     */
    fun getItemStatus(tripEvent: TripItem): UnbookedTripCardAction {
        val isEventConfirmed = tripEvent.isActive
        val canConfirm = tripEvent.type == ItemType.FLIGHT && tripEvent.isGlobalActionVisible(GlobalAction.CONFIRM)
        // Entering a confirmation number needs all five conditions: an active flight that requires
        // confirmation, has no confirm action link, and has a valid eUMdCode.
        val canEnterConfNumber = isEventConfirmed
                && tripEvent.type == ItemType.FLIGHT
                && tripEvent.requiresConfirmation()
                && !tripEvent.hasConfirmActionLink()
                && tripEvent.eUMdCode.isValid()
        val canBookItem = isEventConfirmed && tripEvent.isBookable
        return if (canConfirm) {
            UnbookedTripCardAction.CONFIRM
        } else if (canEnterConfNumber) {
            UnbookedTripCardAction.ENTER_CONFIRMATION_NUMBER
        } else if (canBookItem) {
            UnbookedTripCardAction.BOOK
        } else {
            UnbookedTripCardAction.NONE
        }
    }

    fun loadItemDetails(tripEvent: TripItem) {
        // Only CAR or HIRED_CAR items whose external system equals the decoded name take the car
        // path. Every other item, including cars from other systems, loads group details.
        val isCarReservation = tripEvent.externalItem?.externalSystem.equals(StringDecoder.decode("PVlVD"))
                && (tripEvent.type == ItemType.CAR || tripEvent.type == ItemType.HIRED_CAR)
        if (isCarReservation) {
            loadCarUrl(tripEvent)
        } else {
            loadGroupDetails(tripEvent)
        }
    }

    /**
     * Both eUMdCode and the first group id must be non-empty; otherwise the item is shown as
     * unconfirmed without any request being sent.
     */
    fun confirmItem(tripEvent: TripItem) {
        val mdCode = tripEvent.eUMdCode
        val groupId = tripEvent.groupIds?.firstOrNull()
        if (mdCode.isNullOrEmpty() || groupId.isNullOrEmpty()) {
            viewState.showUnconfirmed(tripEvent)
            Logger2.d(StringDecoder.decode("PVlVW"))
        } else {
            val subscription = RxUtils.wrap(euWebsiteService.getConfirmationStatus(mdCode!!, groupId!!))
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .doOnSubscribe {
                        viewState.showLoading()
                    }
                    .doAfterTerminate {
                        viewState.hideLoading()
                    }
                    .subscribe({ response ->
                        when (response.body) {
                            StringDecoder.decode("PVlVV") -> viewState.showConfirmed(tripEvent)
                            StringDecoder.decode("PVlVP") -> viewState.showPending(tripEvent)
                            else -> {
                                Logger2.w(StringDecoder.decode("PVlVY"))
                                viewState.showUnconfirmed(tripEvent)
                            }
                        }
                    }, {
                        viewState.showUnconfirmed(tripEvent)
                        Logger2.e(it, StringDecoder.decode("PVlVA"))
                    })
            disposables.add(subscription)
        }
    }

    fun deleteItem(tripEvent: TripItem) {
        val mdCode = tripEvent.eUMdCode
        // A null eUMdCode has no resource to address, so no request is sent.
        if (mdCode == null) {
            viewState.showGenericError()
            return
        }
        // The request path is a decoded prefix with mdCode appended. Failures go to
        // ErrorHandlers.IGNORE, so on error this method itself calls nothing on the view beyond
        // the loading calls.
        val subscription = bermudaService.getBermudaUrl(StringDecoder.decode("PVlVz") + mdCode)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribe({ viewState.showText(it) }, ErrorHandlers.IGNORE)

        disposables.add(subscription)
    }

    /**
     * Search for a delete link. If a usable link is found, the delete dialog is shown with
     * that link. If not, notify user that the given unbooked item cannot be deleted.
     */
    fun onDeleteClicked(tripEvent: TripItem) {
        val linkData = tripEvent.globalActionLinks
                .find { it.action.equals(GlobalAction.DELETE.actionName, ignoreCase = true) }

        val trackerActionId: String
        // A missing DELETE link, or one whose URL starts with the decoded prefix, counts as not
        // deletable. Each branch sets its own tracker id, and exactly one trackAction call follows
        // either branch.
        if (linkData == null || linkData.url.startsWith(StringDecoder.decode("PVlVm"))) {
            viewState.showDeleteUnavailable(tripEvent)
            trackerActionId = StringDecoder.decode("PVlVZ")
        } else {
            // The trip is looked up by item id alone. When no trip is found or it holds exactly
            // one event, the dialog uses the trip title; otherwise it uses the item title. For
            // example, a trip with three events gets the item title.
            val trip = tripRepository.itinerary.findTrip(null, tripEvent.itemId, null)
            val hasSingleEvent = trip?.tripEventList?.size == 1
            val deleteDialogMessageId =
                    if (trip == null || hasSingleEvent) R.string.trips_delete_unbooked_trip_dialog_title
                    else R.string.trips_delete_unbooked_item_dialog_title
            // The raw, unresolved link URL is handed to the dialog; openDeleteLink resolves a link
            // against apiBaseUrl only when it is called.
            viewState.showDeleteDialog(deleteDialogMessageId, linkData.url)
            trackerActionId = StringDecoder.decode("PVlVi")
        }

        router.trackAction(trackerActionId)
    }

    /**
     * Resolve the given delete link and pass it to the view.
     */
    fun openDeleteLink(deleteLink: String) {
        val resolvedUrl = resolveUrl(userSession.apiBaseUrl, deleteLink)
        viewState.showDeleteUrl(resolvedUrl)
    }

    /**
     * Always reloads through group details, even for car reservations that loadItemDetails would
     * send to loadCarUrl.
     */
    fun refreshItem(tripEvent: TripItem) {
        loadGroupDetails(tripEvent)
    }

    fun showItemAction(unbookedEventViewModel: UnbookedEventViewModel) {
        val tripEvent = unbookedEventViewModel.tripEvent
        val url = buildActionUrl(tripEvent)

        // A non-empty URL is routed by item type. Types without a matching view method throw
        // ApiException to the caller rather than reporting to the view.
        if (url.isNotEmpty()) {
            when (tripEvent.type) {
                ItemType.FLIGHT -> viewState.showActionUrl(url)
                ItemType.HOTEL -> viewState.showHotelUrl(url)
                ItemType.TRAIN -> viewState.showTrainUrl(url)
                ItemType.CAR, ItemType.HIRED_CAR -> viewState.showCarUrl(url)
                else -> throw ApiException(StringDecoder.decode("PVlVo"))
            }
            return
        }

        // Items from the matching external system show regular details if they are cars and
        // external details otherwise. Both cases return before the final fallback.
        if (tripEvent.externalItem?.externalSystem == StringDecoder.decode("PVlV5")) {
            if(tripEvent.type == ItemType.CAR || tripEvent.type == ItemType.HIRED_CAR) {
                viewState.showDetails(tripEvent)
            } else {
                viewState.showExternalDetails(tripEvent)
            }
            return
        }

        // If no url is returned, show the details instead.
        viewState.showDetails(tripEvent)
    }

    /**
     * Passes the values straight to the view.
     */
    fun showAnalytics(analyticsRoot: String, messageResId: Int) {
        viewState.showAnalyticsEvent(analyticsRoot, messageResId)
    }

    /**
     * Legacy items skip URL lookup entirely. Other items need a non-blank confirm URL; null or
     * blank logs an ApiException and shows a generic error.
     */
    fun showLegacyItem(unbookedEventViewModel: UnbookedEventViewModel, isLegacy: Boolean) {
        val tripEvent = unbookedEventViewModel.tripEvent
        if (isLegacy) {
            viewState.showLegacyDetails(tripEvent)
        } else {
            val confirmUrl = findConfirmUrl(tripEvent)

            if (!confirmUrl.isNullOrBlank()) {
                viewState.showActionUrl(confirmUrl)
            } else {
                Logger2.e(ApiException(StringDecoder.decode("PVlVj")))
                viewState.showGenericError()
            }
        }
    }

    companion object {
        @JvmField
        val PARAMETER_ACTION_URL: String = StringDecoder.decode("PVlZ")

        @JvmField
        val PARAMETER_APP_ID: String = StringDecoder.decode("PVlK")

        @JvmField
        val PARAMETER_EXTERNALLY_MANAGED: String = StringDecoder.decode("PVl4")

        @JvmField
        val PARAMETER_FORMAT: String = StringDecoder.decode("PVls")

        @JvmField
        val PARAMETER_GROUP_ID: String = StringDecoder.decode("PVlo")

        @JvmField
        val PARAMETER_ITEM_ID: String = StringDecoder.decode("PVl5")

        @JvmField
        val PARAMETER_MODULE_ID: String = StringDecoder.decode("PVlc")

        @JvmField
        val PARAMETER_REQUEST_TYPE: String = StringDecoder.decode("PVlt")

        @JvmField
        val PARAMETER_USER_ID: String = StringDecoder.decode("PVlj")

        @JvmField
        val STATUS_CONFIRMED: String = StringDecoder.decode("PVl7")

        @JvmField
        val STATUS_PENDING: String = StringDecoder.decode("PVlv")

        @JvmField
        val MODULE_ID: String = StringDecoder.decode("PVlC")
    }
}
