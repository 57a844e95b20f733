/*
 * Moxy presenter that turns one trip event at a time into view commands. It picks an action for
 * the event, builds or looks up URLs from the event's links, and fetches remote content or
 * confirmation status. Every network call follows the same chain: subscribe on the IO scheduler,
 * observe on the main thread, show loading on subscribe and hide it after terminate. Each
 * resulting disposable is added to the inherited subscriptions. Outcomes and failures are reported
 * through viewState, and failures are also logged. Field injection happens in init, so every
 * method depends on it having run first.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.c9PhW6

import com.travel.app.errors.MissingValueException
import com.travel.app.presenter.BasePresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.GlobalAction
import com.travel.app.trips.model.data.isSGP
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Trip
import com.travel.app.trips.model.data.event.TripEvent

import moxy.InjectViewState

import com.dravavo.app.R
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.EUWebsiteService

import javax.inject.Inject

import protection.strings.StringDecoder

import retrofit2.HttpException

import unnamed.AnalyticsParams
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.CollectionUtils
import unnamed.ErrorHandlers
import unnamed.EuRules
import unnamed.EventAction
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.StringUtils
import unnamed.TripRepository
import unnamed.UnbookedEventViewModel
import unnamed.UnbookedItemView
import unnamed.UrlBuilder
import unnamed.UrlUtils
import unnamed.UserSession
import unnamed.toObservable

@InjectViewState
class UnbookedItemPresenter : BasePresenter<UnbookedItemView>() {

    @Inject
    lateinit var analytics: UserSession;
    @Inject
    lateinit var session: AppConfig;
    @Inject
    lateinit var bermudaService: BermudaService;
    @Inject
    lateinit var euWebsiteService: EUWebsiteService;
    @Inject
    lateinit var tripRepository: TripRepository;
    @Inject
    lateinit var navigator: AnalyticsTracker;

    /**
     * Injection runs in the constructor, so the lateinit fields are set before any method can run.
     * If appComponent() does not implement PresenterInjector, the cast throws here.
     */
    init {
        (appComponent() as AppComponent.PresenterInjector).inject(this);
    }

    /**
     * In the global flow, the result is the last link that is a BOOK action with isSGP set,
     * resolved against the base URL. Otherwise, the last link matching the decoded action name is
     * wrapped in a redirect URL on the base. When nothing qualifies, the decoded default is
     * returned.
     */
    fun buildActionUrl(tripEvent: TripEvent): String {
        var actionUrl = StringDecoder.decode("qUo4");
        if (session.isGlobalFlow) {
            // global flow: the last matching booking link wins
            for (link in tripEvent.globalActionLinks) {
                if (GlobalAction.BOOK.actionName.equals(link.action, true)
                        && link.isSGP) {
                    actionUrl = UrlUtils.resolve(session.baseUrl(), link.url);
                }
            }
        } else {
            // Seeded with the default, so it stays equal to the default when no action link
            // matches.
            var originalActionUrl = actionUrl;
            for (link in tripEvent.actionLinks) {
                if (StringDecoder.decode("qUol").equals(link.action, true)) {
                    originalActionUrl = link.url;
                }
            }
            // Both checks must pass before wrapping. If the event lacks group ids or an item id,
            // the matched link URL is dropped and the default is returned.
            if (originalActionUrl.isNotEmpty()) {
                if (tripEvent.groupIds.isNotEmpty() && tripEvent.itemId.isNotEmpty()) {
                    val urlBuilder = UrlBuilder(UrlUtils.resolve(session.baseUrl(),
                            StringDecoder.decode("qUom")));
                    urlBuilder.param(StringDecoder.decode("qUoF"), originalActionUrl)
                    // Only the first group id is sent. With groupIds [g1, g2], the redirect
                    // carries g1 alone.
                    urlBuilder.param(StringDecoder.decode("qUoE"), tripEvent.groupIds[0])
                    urlBuilder.param(StringDecoder.decode("qUop"), tripEvent.itemId)
                    actionUrl = urlBuilder.builder.toString();
                }
            }
        }
        return actionUrl;
    }

    /**
     * Returns the first CONFIRM link, matched case-insensitively and resolved against the base
     * URL, or null when there is none. showConfirmation depends on this null.
     */
    fun findConfirmUrl(tripEvent: TripEvent): String? {
        for (link in tripEvent.globalActionLinks) {
            if (GlobalAction.CONFIRM.actionName.equals(link.action, true)) {
                return UrlUtils.resolve(session.baseUrl(), link.url);
            }
        }
        return null;
    }

    /**
     * Builds a query URL from fixed parameters plus the external item's group id and line id.
     * Those two values are null-safe reads and may be null. Failures go to handleLoadError.
     */
    fun loadExternalItem(event: TripEvent) {
        val urlBuilder = UrlBuilder(StringDecoder.decode("qUoW"));
        urlBuilder.param(StringDecoder.decode("qUor"), StringDecoder.decode("qUoh"));
        urlBuilder.param(StringDecoder.decode("qUou"), 10);
        urlBuilder.param(StringDecoder.decode("qUoO"), event.getExternalItem()?.groupId);
        urlBuilder.param(StringDecoder.decode("qUoN"), event.externalItem?.lineId);
        urlBuilder.param(StringDecoder.decode("qUof"), StringDecoder.decode("qUoa"));

        val disposable = bermudaService.getBermudaUrl(urlBuilder.builder.toString())
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribe({ result -> viewState.showMessage(result) },
                        { err -> handleLoadError(err) })
        subscriptions.add(disposable);
    }

    fun loadTripEvent(event: TripEvent) {
        // Joins the group ids into one string that is appended to the request path. A null or
        // empty result sends no request and shows a generic error instead.
        val groups = if (event.groupIds != null) CollectionUtils.join(event.groupIds) else null;
        if (groups != null && !groups.isEmpty()) {
            val disposable = bermudaService.getBermudaUrl(StringDecoder.decode("qUog") + groups)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .doOnSubscribe { viewState.showLoading() }
                    .doAfterTerminate { viewState.hideLoading() }
                    .subscribe({ result -> viewState.showMessage(result) },
                            { err -> handleFetchError(err) })
            subscriptions.add(disposable);
        } else {
            viewState.showGenericError();
            Logger.tree.logWarn(StringDecoder.decode("qUoV"));
        }
    }

    /**
     * The conditions are evaluated first and then checked in priority order.
     */
    fun resolveTripAction(tripEvent: TripEvent): EventAction {
        val isActive = tripEvent.isActive;
        // isActive is not required here. An inactive flight with a visible CONFIRM global action
        // still resolves to CONFIRM.
        val isFlightGlobalConfirmationVisible = tripEvent.type == ProductType.FLIGHT
                && tripEvent.isGlobalActionVisible(GlobalAction.CONFIRM);
        // All five conditions must hold. Example: an active flight that requires confirmation, has
        // no confirm link and has a valid md code resolves to CONFIRM_AFTER_DELAY, unless the line
        // above already matched.
        val isPendingEuConfirmationRequired = isActive
                && tripEvent.type == ProductType.FLIGHT
                && tripEvent.requiresConfirmation()
                && !tripEvent.hasConfirmActionLink()
                && EuRules.isValidMdCode(tripEvent.eUMdCode);
        // Example: an active, bookable hotel resolves to SHOW_BOOK. The same hotel while inactive
        // falls through to SHOW_TRIP.
        val isEventBookable = isActive && tripEvent.isBookable;
        // checked in order of priority
        return when {
            isFlightGlobalConfirmationVisible -> EventAction.CONFIRM;
            isPendingEuConfirmationRequired -> EventAction.CONFIRM_AFTER_DELAY;
            isEventBookable -> EventAction.SHOW_BOOK;
            else -> EventAction.SHOW_TRIP;
        }
    }

    fun dispatchEvent(tripEvent: TripEvent) {
        // True only when the external system equals the decoded name and the type is CAR or
        // HIRED_CAR. A null externalItem makes the comparison false, so that event takes the
        // loadTripEvent path.
        val externalItemIsCar = (tripEvent.externalItem?.externalSystem == StringDecoder.decode("qUoUq")
                && (tripEvent.type == ProductType.CAR || tripEvent.type == ProductType.HIRED_CAR));
        if (externalItemIsCar) loadExternalItem(tripEvent);
        else loadTripEvent(tripEvent);
    }

    /**
     * Every outcome, including errors, ends in exactly one of showConfirmedEvent,
     * showPendingConfirmation or showUnconfirmedEvent.
     */
    fun loadConfirmationStatus(tripEvent: TripEvent) {
        val mdCode = tripEvent.eUMdCode;
        val groups = if (tripEvent.groupIds != null) CollectionUtils.join(tripEvent.groupIds) else null;
        // A missing md code or missing group ids counts as unconfirmed, and no request is made.
        if (mdCode == null || mdCode.isEmpty() || groups == null || groups.isEmpty()) {
            viewState.showUnconfirmedEvent(tripEvent);
            Logger.tree.logWarn(StringDecoder.decode("qUoUy"));
            return;
        }
        val disposable = euWebsiteService.getConfirmationStatus(mdCode, groups)
                .toObservable()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribe({ response ->
                    val body = response.body
                    // The body is compared with two decoded values. Any other body, including
                    // null, is logged and treated as unconfirmed.
                    if (body == StringDecoder.decode("qUo3")) {
                        viewState.showConfirmedEvent(tripEvent)
                    } else if (body == StringDecoder.decode("qUoI")) {
                        viewState.showPendingConfirmation(tripEvent)
                    } else {
                        Logger.tree.log(StringDecoder.decode("qUod"))
                        viewState.showUnconfirmedEvent(tripEvent)
                    }
                }, { err ->
                    viewState.showUnconfirmedEvent(tripEvent)
                    Logger.tree.logError(err, StringDecoder.decode("qUob"))
                })
        subscriptions.add(disposable);
    }

    fun loadVoucherUrl(tripEvent: TripEvent) {
        // A null md code has no resource to address, so no request is sent.
        val id = tripEvent.eUMdCode;
        // Only null is rejected. An empty md code is still appended to the request path.
        if (id == null) {
            viewState.showGenericError()
            return
        }
        val disposable = bermudaService.getBermudaUrl(StringDecoder.decode("qUoUP") + id)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribe({ result -> viewState.showMessage(result) }, ErrorHandlers.IGNORE)
        subscriptions.add(disposable);
    }

    fun deleteTripEvent(tripEvent: TripEvent) {
        // Uses the first DELETE link, matched case-insensitively.
        val deleteAction = tripEvent.globalActionLinks.firstOrNull {
            it.action.equals(GlobalAction.DELETE.actionName, true)
        };
        // A missing link, or a URL starting with the decoded prefix, sends the flow to
        // showDeleteFailed.
        if (deleteAction != null && !deleteAction.url.startsWith(StringDecoder.decode("qUoUk"))) {
            val trip: Trip? = tripRepository.store().findTrip(null, tripEvent.itemId, null);
            // If the trip holds exactly one event, or cannot be found, the trip-level title is
            // used. With three events the item-level title is used. A found trip with zero events
            // also gets the item-level title.
            val titleResId = if (trip != null && trip.tripEventList.size != 1)
                R.string.trips_delete_unbooked_item_dialog_title
            else
                R.string.trips_delete_unbooked_trip_dialog_title;
            viewState.showDeleteDialog(titleResId, deleteAction.url);
            navigator.navigateTo(StringDecoder.decode("qUoUL"))
        } else {
            viewState.showDeleteFailed(tripEvent);
            navigator.navigateTo(StringDecoder.decode("qUoUM"))
        }
    }

    fun showDeleteLink(deleteLink:String){
        // The delete link is resolved against the base URL before it is shown.
        val link = UrlUtils.resolve(session.baseUrl(), deleteLink);
        viewState.showLink(link);
    }

    /**
     * HttpException failures show a reason derived from the response. Every other throwable shows
     * the generic error. Both cases are logged.
     */
    private fun handleLoadError(e: Throwable) {
        when (e) {
            is HttpException -> {
                val reason = AnalyticsParams.errorMessage(e);
                viewState.showHttpError(reason)
            }
            else -> viewState.showGenericError()
        }
        Logger.tree.logError(e, StringDecoder.decode("qUoD"));
    }

    /**
     * Identical to handleLoadError except for the logged message. It serves loadTripEvent.
     */
    private fun handleFetchError(e: Throwable) {
        when (e) {
            is HttpException -> {
                val reason = AnalyticsParams.errorMessage(e);
                viewState.showHttpError(reason)
            }
            else -> viewState.showGenericError()
        }
        Logger.tree.logError(e, StringDecoder.decode("qUo8"));
    }

    /**
     * Always calls loadTripEvent, so the external car path in dispatchEvent is skipped on refresh.
     */
    fun refreshEvent(tripEvent: TripEvent){
        loadTripEvent(tripEvent);
    }

    fun showTripEvent(unbookedEventViewModel: UnbookedEventViewModel) {
        val event = unbookedEventViewModel.tripEvent;
        val url = buildActionUrl(event);
        // With a non-empty action URL, the event's type selects which view method opens it.
        if (url.isNotEmpty()) {
            when (event.type) {
                ProductType.FLIGHT -> viewState.showUrl(url)
                ProductType.HOTEL -> viewState.showHotelUrl(url)
                ProductType.TRAIN -> viewState.showTrainUrl(url)
                ProductType.CAR, ProductType.HIRED_CAR -> viewState.showCarUrl(url)
                else -> throw MissingValueException(StringDecoder.decode("qUoUB"))
            }
        } else {
            // With no action URL, only a non-car event from the matching external system gets the
            // external view. Cars and all other events get the default view.
            if (event.externalItem?.externalSystem == StringDecoder.decode("qUoUv")) {
                if (event.type == ProductType.CAR || event.type == ProductType.HIRED_CAR) {
                    viewState.showDefaultEvent(event)
                } else {
                    viewState.showExternalEvent(event)
                }
            } else {
                viewState.showDefaultEvent(event)
            }
        }
    }

    fun trackMessage(analyticsRoot: String, messageResId: Int) {
        viewState.showTrackedMessage(analyticsRoot, messageResId)
    }

    /**
     * Legacy events skip URL lookup. Otherwise the CONFIRM link is opened, or a missing or blank
     * URL is logged as an exception and a generic error is shown.
     */
    fun showConfirmation(unbookedEventViewModel: UnbookedEventViewModel, isLegacy: Boolean) {
        val event = unbookedEventViewModel.tripEvent;
        if (isLegacy) {
            viewState.showLegacyEvent(event)
        } else {
            val confirmUrl = findConfirmUrl(event);
            if (confirmUrl != null && !StringUtils.isBlank(confirmUrl))
                viewState.showUrl(confirmUrl)
            else {
                Logger.tree.logException(MissingValueException(StringDecoder.decode("qUoU1")));
                viewState.showGenericError();
            }
        }
    }

    companion object {
        @JvmField
        val KEY_1 = StringDecoder.decode("qUoM");
        @JvmField
        val KEY_2 = StringDecoder.decode("qUoR");
        @JvmField
        val KEY_3 = StringDecoder.decode("qUoH");
        @JvmField
        val KEY_4 = StringDecoder.decode("qUoJ");
        @JvmField
        val KEY_5 = StringDecoder.decode("qUoB");
        @JvmField
        val KEY_6 = StringDecoder.decode("qUov");
        @JvmField
        val KEY_7 = StringDecoder.decode("qUoA");
        @JvmField
        val KEY_8 = StringDecoder.decode("qUoc");
        @JvmField
        val KEY_9 = StringDecoder.decode("qUo1");
        @JvmField
        val KEY_10 = StringDecoder.decode("qUon");
        @JvmField
        val KEY_11 = StringDecoder.decode("qUoZ");
        @JvmField
        val KEY_12 = StringDecoder.decode("qUox");
    }
}
