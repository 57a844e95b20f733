/*
 * Loads the home screen through a GraphQL query, exposes the result and its loading, refresh and
 * error status to the UI, and turns server-driven actions into one-shot events. The public
 * dispatch methods pass actions through actionMapper into handleSduiAction, which emits to the
 * flows the UI collects and records a submit event. fetchExperienceData and both refresh methods
 * end in fetchHomeScreenResponse, which runs one fetch at a time and clears the progress flags
 * when its flow completes. A feedback prompt appears only if markFeedbackPending was called before
 * checkAndShowFeedbackPrompts.
 */
package renteLio.n1spo6.me9bK9.wLk2C5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.exception.CacheMissException
import com.dravavo.apollographql.HomeQuery
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiEGDSMenu
import com.dravavo.apollographql.fragment.ApiEGDSMenuAction
import com.dravavo.apollographql.fragment.ApiEGDSStandardDialog
import com.dravavo.apollographql.fragment.ApiLinkAction
import com.dravavo.apollographql.fragment.ApiShowDialogAction
import com.dravavo.app.sdui.SDUIAnalytics
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import crypto.strings.StringDecoder
import unnamed.ActionMapper2
import unnamed.AnalyticsTracker
import unnamed.ConfigManager
import unnamed.DialogFactory
import unnamed.DispatcherProvider
import unnamed.EventCategory
import unnamed.ItineraryRepository
import unnamed.LoadingState
import unnamed.Logger2
import unnamed.TripActionItem
import unnamed.TripsManager
import unnamed.UserSession

class HomeViewModel : ViewModel() {
    /**
     * Set and cleared only in fetchHomeScreenResponse; while it is true, further calls there
     * return at once without querying.
     */
    private var fetchInProgress = false
    @Inject
    lateinit var configProvider: DispatcherProvider
    @Inject
    lateinit var apolloClient: DialogFactory
    @Inject
    lateinit var actionMapper: ActionMapper2
    @Inject
    lateinit var eventTracker: AnalyticsTracker
    @Inject
    lateinit var router: ItineraryRepository
    @Inject
    lateinit var featureFlags: TripsManager
    @Inject
    lateinit var loadingState: LoadingState
    @Inject
    lateinit var userSession: UserSession
    @Inject
    lateinit var feedbackPolicy: ConfigManager

    /**
     * Set by markFeedbackPending and cleared by checkAndShowFeedbackPrompts, so one mark yields at
     * most one prompt.
     */
    var feedbackPending = false

    /**
     * True while a load started by fetchExperienceData runs; that method reads it so a repeated
     * call does not start a second load.
     */
    val loadingStatus = MutableLiveData<Boolean>()
    val fetchErrorEvents = MutableSharedFlow<Boolean>()
    /**
     * Set to true only when a cached response fails while no screen has been shown yet.
     */
    val unavailableState = MutableLiveData<Boolean>()
    val actionEvents = MutableSharedFlow<TripActionItem>()
    /**
     * True while a user refresh runs; refreshExperienceData ignores repeat requests while it is
     * set, and successful responses skip impression tracking during it.
     */
    val refreshing = MutableStateFlow(false)
    val homeScreen = MutableLiveData<HomeQuery.MobileHomeScreen?>()
    val menuState = MutableLiveData<ApiEGDSMenu?>()
    val dialogEvents = MutableSharedFlow<ApiEGDSStandardDialog>()
    val navigationRoutes = MutableSharedFlow<String>()
    val promptEvents = MutableSharedFlow<Boolean>()
    val feedbackEvents = MutableSharedFlow<HomeUiEvent>()
    val ratingEvents = MutableSharedFlow<Unit>()
    val feedbackSubmittedEvents = MutableSharedFlow<Unit>()

    sealed class HomeUiEvent {
        data object PositiveFeedback : HomeUiEvent()
        data object NegativeFeedback : HomeUiEvent()
        data object FeedbackPrompt : HomeUiEvent()
    }

    companion object {
        /**
         * Milliseconds to wait before emitting FeedbackPrompt; converted to Long for delay.
         */
        const val FEEDBACK_DELAY_MS = 2000
    }

    /**
     * Each dispatch method converts its action type with actionMapper and hands the resulting
     * TripActionItem to the same handler.
     */
    fun dispatchAction(apiAction: ApiAction?) {
        handleSduiAction(actionMapper.resolve(apiAction, null))
    }

    fun dispatchLinkAction(apiLinkAction: ApiLinkAction?) {
        handleSduiAction(actionMapper.mapLink(apiLinkAction))
    }

    fun dispatchMenuAction(action: ApiEGDSMenuAction) {
        handleSduiAction(actionMapper.mapMenu(action))
    }

    fun dispatchShowDialogAction(apiShowDialogAction: ApiShowDialogAction) {
        handleSduiAction(actionMapper.mapShowDialog(apiShowDialogAction))
    }

    fun markFeedbackPending() {
        feedbackPending = true
    }

    private fun handleSduiAction(sduiAction: TripActionItem) {
        // Route-like actions go to actionEvents for the UI to carry out, other kinds use their own
        // flows, and any kind not listed is ignored with no tracking.
        when (sduiAction) {
            is TripActionItem.AppUrlRoute,
            is TripActionItem.FlightCheckIn,
            is TripActionItem.MapLocation,
            is TripActionItem.MapDirections,
            is TripActionItem.MapSearch -> {
                // emit suspends, so it runs in a coroutine; the tracking call below does not wait
                // for it.
                viewModelScope.launch { actionEvents.emit(sduiAction) }
                eventTracker.trackSubmit(sduiAction.trackingKey)
            }

            is TripActionItem.CopyText -> {
                eventTracker.trackSubmit(sduiAction.referredId)
                // The text to copy is sent on navigationRoutes, so its collectors receive the raw
                // text.
                viewModelScope.launch { navigationRoutes.emit(sduiAction.textToCopy) }
            }

            is TripActionItem.Menu2 -> {
                // The prompt event is emitted first, and menuState is set only after that emit
                // returns.
                viewModelScope.launch {
                    promptEvents.emit(true)
                    menuState.value = sduiAction.menu
                }
                eventTracker.trackSubmit(sduiAction.referredId)
            }

            is TripActionItem.Dismiss -> {
                eventTracker.trackSubmit(sduiAction.referredId)
                // Dismissing triggers a full refresh, which is skipped if a refresh is already
                // running.
                refreshExperienceData()
            }

            is TripActionItem.StandardDialog -> {
                eventTracker.trackSubmit(sduiAction.referredId)
                // A dialog action without a dialog is still tracked but emits nothing.
                viewModelScope.launch { sduiAction.dialog?.let { dialogEvents.emit(it) } }
            }

            else -> Unit
        }
    }

    /**
     * Each answer records two submit events, then tells the UI which follow-up to show.
     */
    fun onAppEnjoyDialogResponse(positive: Boolean) {
        viewModelScope.launch {
            if (positive) {
                eventTracker.trackSubmit(StringDecoder.decode("VNI"))
                eventTracker.trackSubmit(StringDecoder.decode("VN3"))
                feedbackEvents.emit(HomeUiEvent.PositiveFeedback)
            } else {
                eventTracker.trackSubmit(StringDecoder.decode("VN1"))
                eventTracker.trackSubmit(StringDecoder.decode("VNU"))
                feedbackEvents.emit(HomeUiEvent.NegativeFeedback)
            }
        }
    }

    /**
     * Only a positive answer emits feedbackSubmittedEvents; both answers are tracked.
     */
    fun onAppFeedbackResponse(positive: Boolean) {
        viewModelScope.launch {
            if (positive) {
                eventTracker.trackSubmit(StringDecoder.decode("VNPS"))
                feedbackSubmittedEvents.emit(Unit)
            } else {
                eventTracker.trackSubmit(StringDecoder.decode("VNPE"))
            }
        }
    }

    /**
     * Only a positive answer sets loadingState to true, and it does so before the rating event is
     * emitted.
     */
    fun onAppRatingResponse(positive: Boolean) {
        viewModelScope.launch {
            if (positive) {
                eventTracker.trackSubmit(StringDecoder.decode("VNYF"))
                loadingState.setLoading(true)
                ratingEvents.emit(Unit)
            } else {
                eventTracker.trackSubmit(StringDecoder.decode("VNYV"))
            }
        }
    }

    fun refreshExperienceData() {
        // The flag is set to true inside the coroutine before the fetch, and
        // fetchHomeScreenResponse clears it at the end.
        if (!refreshing.value) {
            viewModelScope.launch {
                refreshing.emit(true)
                fetchHomeScreenResponse()
            }
        }
    }

    fun refreshExperienceDataInBackground() {
        // Leaves refreshing and loadingStatus untouched and passes showError false, so a failure
        // is still logged and tracked but no error event reaches the UI.
        viewModelScope.launch { fetchHomeScreenResponse(showError = false) }
    }

    private fun trackImpressions(extensions: Map<String, Any>) {
        // Empty extensions, a null analytics result or null impressions all end the method without
        // tracking.
        if (extensions.isEmpty()) return
        
        val impressions = SDUIAnalytics.fromExtensions(extensions, StringDecoder.decode("VNPm"))
            ?.impressions ?: return
        impressions.forEach { impression ->
            eventTracker.trackSubmitSimple(impression)
        }
    }

    /**
     * All three conditions must hold; the pending flag is cleared before the delay so a second
     * call during the wait does not queue another prompt.
     */
    fun checkAndShowFeedbackPrompts() {
        if (feedbackPolicy.isFeedbackEnabled() && feedbackPending && userSession.isFeedbackDue()) {
            feedbackPending = false
            viewModelScope.launch {
                delay(FEEDBACK_DELAY_MS.toLong())
                feedbackEvents.emit(HomeUiEvent.FeedbackPrompt)
                eventTracker.trackSubmit(StringDecoder.decode("VNYH"))
            }
        }
    }

    fun fetchExperienceData() {
        // Loads only when no screen is held and no initial load is running.
        if (homeScreen.value == null && loadingStatus.value != true) {
            viewModelScope.launch {
                loadingStatus.value = true
                fetchHomeScreenResponse()
            }
        }
        // Sent on every call, even when no load starts.
        eventTracker.sendOnPlain(EventCategory.HOME_SCREEN, StringDecoder.decode("VNPi"))
    }

    private suspend fun fetchHomeScreenResponse(showError: Boolean = true) {
        // Only one fetch runs at a time
        if (fetchInProgress) return
        fetchInProgress = true

        // Each response the query flow yields is handled in turn below, so one call may update the
        // screen more than once.
        val flow = apolloClient.client().query(HomeQuery()).toFlow()

        flow.collect { response ->
            val screen = response.data?.mobileHomeScreen
            // A response fails when it lacks mobileHomeScreen, carries an exception or has GraphQL
            // errors. A cached failure while homeScreen is null is tested first, so even a
            // CacheMissException then sets unavailableState; otherwise any exception other than
            // CacheMissException is logged and reported, and a cache miss alone is ignored.
            if (screen == null || response.exception != null || response.hasErrors()) {
                response.exception?.let { exception ->
                    when {
                        response.isFromCache && homeScreen.value == null -> {
                            Logger2.instance.error(response.exception, StringDecoder.decode("VNYA"))
                            unavailableState.value = true
                            eventTracker.trackSubmitSimple(StringDecoder.decode("VNYO"))
                        }
                        exception !is CacheMissException -> {
                            Logger2.instance.error(exception, StringDecoder.decode("VNYB"))
                            if (showError) {
                                fetchErrorEvents.emit(true)
                            }
                            eventTracker.trackSubmitDetail(StringDecoder.decode("VNYP"))
                        }
                        else -> Unit
                    }
                } ?: run {
                    if (showError) {
                        fetchErrorEvents.emit(true)
                    }
                    eventTracker.trackSubmitDetail(StringDecoder.decode("VNYP"))
                }
            } else {
                // Each successful response replaces the shown screen; impressions are tracked only
                // when no user refresh is running.
                homeScreen.value = screen
                if (!refreshing.value) {
                    trackImpressions(response.extensions)
                }
            }
        }

        // Reached once the flow completes; resets the guard and both progress flags so the UI can
        // stop its indicators.
        fetchInProgress = false
        if (refreshing.value) {
            refreshing.emit(false)
        }
        if (loadingStatus.value == true) {
            loadingStatus.value = false
        }
    }
}
