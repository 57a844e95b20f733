/*
 * Decides, from the advisory state that AdvisoryRepository holds under advisoryId, whether a
 * screen shows an advisory popup, traveler messages or nothing, and reports shows and clicks to
 * analytics. When the first view attaches, showInitialContent picks the path. showAdvisoryPopup
 * builds a popup whose click callback tracks the click, sets advisoryShown and opens the banner.
 * conditionallyShowAdvisoryPopup schedules a delayed banner that is skipped once advisoryShown is
 * set. showAdvisory swaps in a new id and repeats the checks through refreshAdvisoryState, and
 * onDestroy may remove the advisory from the repository.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import moxy.InjectViewState
import moxy.presenterScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.travel.app.base.BasePresenter
import core.strings.StringDecoder
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryPopup
import unnamed.AdvisoryRepository
import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.CarSearchOptions
import unnamed.DelayType
import unnamed.DispatcherProvider
import unnamed.FeatureFlags
import unnamed.PopupType
import unnamed.RequiresMainThread
import unnamed.SearchMode
import unnamed.TripCategory
import unnamed.Tt1

/**
 * Controls advisory banner, plus showing advisory popup and traveler message.
 * The constructor flags control what is being shown:
 * 1. Using hasInitContent = false creates a banner that does not show content when the view is first attached.
 * 2. Using autoPopupEnabledScreen = false creates a banner that does not trigger auto popup.
 * 3. Using clearAdvisoryOnDestroy = false keeps the advisory in AdvisoryRepository when the presenter is destroyed.
 */
@InjectViewState
class AdvisoryBannerPresenter @JvmOverloads constructor(
        private var advisoryId: Int,
        private val pageNameTag: String,
        private val hasInitContent: Boolean = true,
        private val autoPopupEnabledScreen: Boolean = true,
        private val clearAdvisoryOnDestroy: Boolean = true)
    : BasePresenter<AdvisoryBannerView>() {

    /**
     * The init block fills this field and the three below through injection, so none of them may
     * be read before construction finishes.
     */
    @Tt1
    lateinit var featureFlags: FeatureFlags
    @Tt1
    lateinit var advisoryRepository: AdvisoryRepository
    @Tt1
    lateinit var dispatchers: DispatcherProvider
    @Tt1
    lateinit var analytics: CarAnalytics

    /**
     * advisoryShown is set once the user opened the advisory from the popup,
     * so the delayed auto popup does not open it a second time
     */
    @RequiresMainThread(otherwise = 2)
    var advisoryShown: Boolean = false

    /**
     * Runs after the constructor properties are set, so injection is done before any method uses
     * the lateinit fields.
     */
    init {
        appComponent<AppComponent.Injector>().inject(this)
    }

    /**
     * Tracks that the advisory was shown, using the first search's category and component names when available.
     */
    @RequiresMainThread
    fun trackAdvisoryShown(hasAdvisory: Boolean): Unit? = advisoryRepository.getAdvisory(advisoryId)?.let { advisoryState ->
        val tripCategory: TripCategory
        val componentName: String
        // A TRIP advisory, or one with no searches, falls back to the GENERAL category and fixed
        // component names. Otherwise the mode of the first search supplies both, even when there
        // are several searches. When the repository has no state for advisoryId, nothing is
        // tracked and the result is null.
        if (advisoryState.type == CarSearchOptions.TRIP || advisoryState.searches.isEmpty()) {
            tripCategory = TripCategory.GENERAL
            componentName = if (hasAdvisory) StringDecoder.decode("33q3g") else StringDecoder.decode("33q3h")
        } else {
            val searchMode = advisoryState.searches.first()
            val productSearch = searchMode.mode
            tripCategory = productSearch.tripCategory
            // hasAdvisory false means the popup carries only traveler messages, so the messages
            // component name is reported.
            componentName = if (hasAdvisory) productSearch.advisoryShownComponent else productSearch.messagesShownComponent
        }

        analytics.trackAdvisoryShown(tripCategory, pageNameTag, componentName)
    }

    /**
     * Opens the banner after the default delay, but only when both this screen and the feature
     * flag allow it. advisoryShown is read after the delay, so a popup click during the wait
     * suppresses this second opening.
     */
    fun conditionallyShowAdvisoryPopup() {
        if (autoPopupEnabledScreen && featureFlags.isAutoPopupEnabled) {
            presenterScope.launch {
                delay(dispatchers.delayMillis(DelayType.DEFAULT))

                if (!advisoryShown) {
                    viewState.showAdvisoryBanner(advisoryId)
                }
            }
        }
    }

    @RequiresMainThread(otherwise = 2)
    fun showInitialContent() {
        // A screen built with hasInitContent = false shows nothing on first attach; its content
        // has to come from a later call such as showAdvisory.
        if (!hasInitContent) {
            return
        }

        // Example: a SEARCH advisory whose first search is HOTEL, with the hotel popup flag off
        // and traveler messages present, skips the popup. On an auto-popup screen it shows the
        // messages after the delay. With no advisories and no messages, nothing happens.
        if (hasAdvisoriesOrMessages()) {
            if (shouldShowAdvisoryPopup()) {
                showAdvisoryPopup()
                // Scheduled right after the popup appears, so the banner opens by itself unless
                // the user clicks the popup first.
                conditionallyShowAdvisoryPopup()
            }
            else if (autoPopupEnabledScreen) {
                showTravelerMessagesIfAvailable()
            }
        }
    }

    @RequiresMainThread(otherwise = 2)
    fun shouldShowAdvisoryPopup(): Boolean {
        val advisoryState = advisoryRepository.getAdvisory(advisoryId) ?: return false

        // TRIP advisories always allow the popup. SEARCH advisories depend on the flag for the
        // mode of their first search. Any other type, an empty search list or an unlisted mode
        // yields false.
        return when (advisoryState.type) {
            CarSearchOptions.TRIP -> true
            CarSearchOptions.SEARCH -> {
                val searchMode = advisoryState.searches.firstOrNull()
                val shouldShowPopupForSearch = when (searchMode?.mode) {
                    SearchMode.FLIGHT -> featureFlags.isFlightPopupEnabled
                    SearchMode.HOTEL -> featureFlags.isHotelPopupEnabled
                    SearchMode.CAR -> featureFlags.isCarPopupEnabled
                    SearchMode.RAIL -> featureFlags.isRailPopupEnabled
                    else -> false
                }

                shouldShowPopupForSearch
            }
            else -> false
        }
    }

    fun hasAdvisoriesOrMessages(): Boolean {
        val travelerMessagesResponse = advisoryRepository.getTravelerMessages(advisoryId)
        val advisoryResponse = advisoryRepository.getDestinationAdvisory(advisoryId)

        // A null response counts as empty, so the result is true only when at least one response
        // exists and reports content.
        return advisoryResponse?.hasAdvisories() == true || travelerMessagesResponse?.hasMessages() == true
    }

    /**
     * Sets a new advisory id and refreshes the advisory state.
     * @param advisoryId new advisory id
     * @param shouldAutoPopup whether to show the advisory after the state is refreshed.
     * @param needDelay whether to wait before showing the advisory.
     */
    fun showAdvisory(advisoryId: Int, shouldAutoPopup: Boolean, needDelay: Boolean = false) {
        // The id is replaced before the content check. Even when there is nothing to show, later
        // calls and onDestroy use the new id.
        this.advisoryId = advisoryId

        if (!hasAdvisoriesOrMessages()) {
            return
        }

        // Shows the popup or hides the banner for the new id before any delayed banner is
        // scheduled.
        refreshAdvisoryState()

        presenterScope.launch {
            // With needDelay false the banner opens at once inside the coroutine. With
            // shouldAutoPopup false the launch does nothing beyond the optional wait. Unlike
            // conditionallyShowAdvisoryPopup, this path does not read advisoryShown.
            if (needDelay) {
                delay(dispatchers.delayMillis(DelayType.DEFAULT))
            }

            if (shouldAutoPopup) {
                viewState.showAdvisoryBanner(advisoryId)
            }
        }
    }

    override fun onDestroy() {
        // Removes the advisory under the current id, which showAdvisory may have changed, before
        // the base class tears down.
        if (clearAdvisoryOnDestroy) {
            advisoryRepository.removeAdvisory(advisoryId)
        }

        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs when the first view attaches, so the initial content is decided once per presenter
        // and not on every reattach.
        showInitialContent()
    }

    /**
     * Updates advisory state such as showing/hiding popup/banner
     */
    fun refreshAdvisoryState() {
        // shouldShowAdvisoryPopup is checked first. When it is false, the banner is hidden even if
        // content exists.
        if (shouldShowAdvisoryPopup() && hasAdvisoriesOrMessages()) {
            showAdvisoryPopup()
        }
        else {
            viewState.hideAdvisoryBanner()
        }
    }

    /**
     * Hides the advisory banner in the view
     */
    fun clearViewState() {
        viewState.hideAdvisoryBanner()
    }

    fun showAdvisoryPopup() {
        val advisoryResponse = advisoryRepository.getDestinationAdvisory(advisoryId)
        // Destination advisories take priority over traveler messages. Both the popup type and the
        // analytics component follow hasAdvisory, so the messages type is used only when no
        // advisory is present.
        val hasAdvisory = advisoryResponse?.hasAdvisories() == true

        // The show is tracked when the popup is built, before the user acts on it.
        trackAdvisoryShown(hasAdvisory)

        val popupType = if (hasAdvisory) PopupType.DESTINATION_ADVISORY else PopupType.TRAVELER_MESSAGES

        // Runs when the popup is clicked. It tracks the click, sets advisoryShown so a pending
        // delayed banner is skipped, then opens the banner.
        val advisoryPopup = AdvisoryPopup(popupType) {
            trackAdvisoryClicked(hasAdvisory)
            advisoryShown = true
            viewState.showAdvisoryBanner(advisoryId)
        }

        viewState.showAdvisoryPopup(advisoryPopup)
    }

    fun showTravelerMessagesIfAvailable() {
        val messages = advisoryRepository.getTravelerMessages(advisoryId)
        // Null or empty messages schedule nothing; otherwise the messages appear after the default
        // delay.
        if (messages?.hasMessages() == true) {
            presenterScope.launch {
                delay(dispatchers.delayMillis(DelayType.DEFAULT))
                viewState.showTravelerMessages(messages)
            }
        }
    }

    @RequiresMainThread
    fun trackAdvisoryClicked(hasAdvisory: Boolean): Unit? = advisoryRepository.getAdvisory(advisoryId)?.let { advisoryState ->
        val tripCategory: TripCategory
        val componentName: String
        // Uses the same category and component selection as trackAdvisoryShown, but with the click
        // component names. When there is no state, nothing is tracked.
        if (advisoryState.type == CarSearchOptions.TRIP || advisoryState.searches.isEmpty()) {
            tripCategory = TripCategory.GENERAL
            componentName = if (hasAdvisory) StringDecoder.decode("33q3X") else StringDecoder.decode("33q32")
        } else {
            val searchMode = advisoryState.searches.first()
            val productSearch = searchMode.mode
            tripCategory = productSearch.tripCategory
            componentName = if (hasAdvisory) productSearch.advisoryClickedComponent else productSearch.messagesClickedComponent
        }

        analytics.trackAdvisoryClicked(tripCategory, pageNameTag, componentName)
    }
}
