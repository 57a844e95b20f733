/*
 * Holds the home screen's state and routes its actions. refresh runs HomeQuery on viewModelScope
 * and writes either the home or an error message into the flows and LiveData the screen reads.
 * Taps reach onAction, which tracks each one and emits it into a shared flow. collectEvents runs
 * for as long as the activity does and turns each action into navigation, a web URL, a refresh or
 * a message. The injected fields must be set before initialize, refresh or any action is called.
 */
package homescreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.dravavo.apollographql.HomeQuery
import com.dravavo.apollographql.WhatsNextQuery
import com.dravavo.apollographql.fragment.ApiHomeAction
import com.dravavo.apollographql.fragment.ApiTripCard
import com.dravavo.app.common.interceptor.UrlResolution
import com.dravavo.app.home.HomeActivity
import com.dravavo.app.manager.AnalyticsTracker
import events.NavigationEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ActionMapper2
import unnamed.DialogFactory
import unnamed.TripActionItem

/**
 * The home's state: its sections as the back end's home query gives them for the signed-in user,
 * what comes next, and the events of the screen (where to go, pages to open, messages, errors).
 */
class HomeViewModel : ViewModel() {

    /**
     * Its client() provides the Apollo client that refresh uses to run the home query.
     */
    @Inject
    lateinit var apolloClient: DialogFactory

    @Inject
    lateinit var actionMapper: ActionMapper2

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Stays null until the first successful fetch, and a failed fetch keeps the last home shown.
     */
    val homeExperience = MutableStateFlow<HomeQuery.MobileHomeScreen?>(null)
    val whatsNext = MutableStateFlow<WhatsNextQuery.WhatsNextComponent?>(null)
    val navigationEvent = MutableLiveData<NavigationEvent>()
    val urlEvent = MutableLiveData<String?>()
    val messageEvent = MutableLiveData<Any?>()
    val errorEvent = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    val tripGuideUrl = MutableLiveData<String?>()
    val deeplinkTripGuideUrl = MutableLiveData<String?>()

    /** The actions of the home's cards and buttons, handled by the screen as they come. */
    private val actions = MutableSharedFlow<TripActionItem>(extraBufferCapacity = 8)

    /** Whether the trip guide's sheet is to show. */
    private val sheetEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * Guards against parallel fetches. It is only touched on the main thread, because
     * viewModelScope uses the main dispatcher.
     */
    private var refreshing = false

    fun initialize() {
        analytics.trackPageView("Home")
    }

    /** A link that opened the home goes on to its screen. */
    fun loadDeeplink(link: String?) {
        if (!link.isNullOrEmpty()) {
            // Setting value directly needs the main thread; a null or empty link sends no event.
            navigationEvent.value = NavigationEvent.OpenLink(link)
        }
    }

    /** Fetches the home again; a fetch already running is not doubled. */
    fun refresh() {
        // A second call while a fetch is running returns at once, with no second loading signal.
        if (refreshing) {
            return
        }
        refreshing = true
        loading.value = true
        viewModelScope.launch {
            try {
                // If execute throws, no error message is set, but the finally block still runs.
                val response = apolloClient.client().query(HomeQuery()).execute()
                val home = response.data?.mobileHomeScreen
                if (home != null) {
                    homeExperience.value = home
                } else {
                    // The first GraphQL error's message is preferred, then the exception's
                    // message, then a fixed text, so errorEvent is never set to null here.
                    errorEvent.value = response.errors?.firstOrNull()?.message
                        ?: response.exception?.message ?: "The home could not be loaded."
                }
            } finally {
                // Resets the guard and the loading flag even on failure or cancellation, so a
                // later refresh can run.
                refreshing = false
                loading.value = false
            }
        }
    }

    fun onHomeAction(action: ApiHomeAction?) {
        if (action != null) {
            // The primary action and the optional fallback link go to the mapper together, and a
            // null action is ignored.
            onAction(actionMapper.map(action.primary.apiAction, action.fallback?.apiLinkAction))
        }
    }

    fun onAction(action: TripActionItem?) {
        if (action != null) {
            // Tracking happens before emitting, so an action is counted even if it is then lost.
            analytics.trackAction("Home", action.trackingKey)
            // tryEmit never suspends. With no collector the action is dropped; with a collector
            // and all 8 buffer slots full, tryEmit returns false and the action is lost.
            actions.tryEmit(action)
        }
    }

    /** The trip's card opens the trip through its action. */
    fun openTrip(card: ApiTripCard) {
        val tripAction = card.cardAction?.apiTripAction
        // A card without an action still reaches the mapper, with nulls, and onAction skips a null
        // result.
        onAction(actionMapper.map(tripAction?.primary?.apiAction, tripAction?.fallback?.apiLinkAction))
    }

    /**
     * Hands the actions to the screen while it lives: links of the app and of the web go where
     * they lead, a refresh fetches the home again, the rest are shown as not available.
     */
    suspend fun collectEvents(activity: HomeActivity) {
        // collect never returns, so the caller's coroutine stays here until it is cancelled. A web
        // resolution becomes a URL event, while other resolutions navigate straight away through
        // the activity.
        actions.collect { action ->
            when (action) {
                is TripActionItem.AppUrlRoute -> when (val resolution = action.appUrlRoute) {
                    is UrlResolution.Web -> urlEvent.value = resolution.uri.toString()
                    else -> activity.handleNavigationEvent(NavigationEvent.Open(resolution))
                }
                is TripActionItem.Dismiss -> refresh()
                else -> messageEvent.value = "This action is not available in the app."
            }
        }
    }

    /** Shows or hides the trip guide's sheet as its events come. */
    @OptIn(ExperimentalMaterial3Api::class)
    suspend fun collectSheetEvents(scope: CoroutineScope, sheetState: SheetState) {
        // Each show or hide runs in its own coroutine on the given scope, because SheetState's
        // show and hide suspend while the sheet animates.
        sheetEvents.collect { show ->
            scope.launch { if (show) sheetState.show() else sheetState.hide() }
        }
    }
}
