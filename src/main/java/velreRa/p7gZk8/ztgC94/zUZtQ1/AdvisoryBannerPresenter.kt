/*
 * Decides, from the repository data for advisoryId and the feature toggles, whether to show an
 * advisory banner, auto-open the advisory popup or show traveler messages. The first view attach
 * runs startAdvisoryFlow, which checks for content, then asks requiresImmediatePopup whether to
 * show the banner plus a delayed popup or only delayed traveler messages. Tapping the banner
 * records a click and sets popupShown, so a pending delayed auto-popup is skipped.
 * onAdvisoryUpdated switches advisoryId and redraws the banner, and onDestroy can clear the
 * advisory from the repository.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import client.mobile.app.base.BasePresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import obfuscation.strings.StringDecoder
import unnamed.AdvisoryAction
import unnamed.AdvisoryResolver
import unnamed.AdvisoryViewModel
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.DelayUnit
import unnamed.Injected
import unnamed.RailResultsNavigator
import unnamed.RequestType
import unnamed.Retry
import unnamed.SegmentType
import unnamed.TimeSource
import unnamed.TrackingCategory

@InjectViewState
class AdvisoryBannerPresenter @JvmOverloads constructor(
    private var advisoryId: Int,
    private val pageNameTag: String,
    private val hasInitContent: Boolean = true,
    private val autoPopupEnabledScreen: Boolean = true,
    private val clearAdvisoryOnDestroy: Boolean = true,
) : BasePresenter<RailResultsNavigator>() {

    @Injected
    lateinit var featureToggles: AppConfig

    @Injected
    lateinit var advisoryRepository: AdvisoryResolver

    @Injected
    lateinit var timeSource: TimeSource

    @Injected
    lateinit var tracker: AnalyticsTracker

    /**
     * Set only by a banner tap and read after the popup delay, so a tap during the delay stops a
     * second popup from opening.
     */
    @Retry(otherwise = 2)
    var popupShown = false

    init {
        (component() as AppComponent.PresenterInjector).injectAdvisoryBannerPresenter(this)
    }

    @Retry(otherwise = 2)
    fun startAdvisoryFlow() {
        // With no initial content nothing runs on attach, and the banner appears only through
        // onAdvisoryUpdated.
        if (!hasInitContent) return

        if (hasAdvisoryOrMessages()) {
            // When no immediate popup is needed and autoPopupEnabledScreen is false, neither the
            // banner nor messages are shown.
            if (requiresImmediatePopup()) {
                showAdvisoryDialog()
                conditionallyShowAdvisoryPopup()
            } else if (autoPopupEnabledScreen) {
                showTravelerMessagesIfAvailable()
            }
        }
    }

    fun conditionallyShowAdvisoryPopup() {
        if (autoPopupEnabledScreen && featureToggles.isAdvisoryPopupEnabled()) {
            // popupShown is checked after the delay, not before, so a tap made while waiting still
            // counts.
            presenterScope.launch {
                delay(timeSource.getDelay(DelayUnit.STANDARD))
                if (!popupShown) {
                    viewState.openAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    fun showTravelerMessagesIfAvailable() {
        val travelerMessageResponse =
            advisoryRepository.getTravelerMessages(advisoryId)
        // A null response or one without messages shows nothing and starts no coroutine.
        if (travelerMessageResponse != null && travelerMessageResponse.hasMessages()) {
            presenterScope.launch {
                delay(timeSource.getDelay(DelayUnit.STANDARD))
                viewState.showTravelerMessages(travelerMessageResponse)
            }
        }
    }

    @Retry(otherwise = 2)
    fun requiresImmediatePopup(): Boolean {
        val advisoryData = advisoryRepository.getAdvisoryData(advisoryId)
        // Missing data gives null and falls to else, so false. GENERAL is true whatever the
        // toggles say. For LOCATION_UPDATE with a first trip of FLIGHT the answer is
        // isFlightAdvisoryPopupEnabled(), and with no trips it is false.
        return when (advisoryData?.requestType) {
            RequestType.GENERAL -> true
            RequestType.LOCATION_UPDATE -> {
                when (advisoryData.trips.firstOrNull()?.segmentType) {
                    null -> false
                    SegmentType.RIDE -> featureToggles.isRideAdvisoryPopupEnabled()
                    SegmentType.ACCOMMODATION -> featureToggles.isAccommodationAdvisoryPopupEnabled()
                    SegmentType.STAY -> featureToggles.isStayAdvisoryPopupEnabled()
                    SegmentType.FLIGHT -> featureToggles.isFlightAdvisoryPopupEnabled()
                }
            }
            else -> false
        }
    }

    fun hasAdvisoryOrMessages(): Boolean {
        val travelerMessageResponse =
            advisoryRepository.getTravelerMessages(advisoryId)
        val destinationAdvisoryResponse =
            advisoryRepository.getDestinationAdvisory(advisoryId)
        // Both lookups run on every call; either destination advisories or traveler messages make
        // it true.
        return ((destinationAdvisoryResponse != null && destinationAdvisoryResponse.hasAdvisories())
                || (travelerMessageResponse != null && travelerMessageResponse.hasMessages())
                )
    }

    fun onAdvisoryUpdated(advisoryId: Int, shouldAutoPopup: Boolean, needDelay: Boolean = false) {
        // Stored first so that refreshAdvisoryView, tracking, the banner click and onDestroy all
        // use the new id.
        this.advisoryId = advisoryId
        // Without content the call does nothing, and an already visible banner stays as it was.
        if (hasAdvisoryOrMessages()) {
            refreshAdvisoryView()
            presenterScope.launch {
                if (needDelay) {
                    delay(timeSource.getDelay(DelayUnit.STANDARD))
                }
                // Unlike the delayed popup on attach, this ignores popupShown and
                // autoPopupEnabledScreen.
                if (shouldAutoPopup) {
                    viewState.openAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    fun refreshAdvisoryView() {
        // The banner is shown under the same rule that triggers the immediate popup; in every
        // other case it is hidden.
        if (requiresImmediatePopup() && hasAdvisoryOrMessages()) {
            showAdvisoryDialog()
        } else {
            viewState.hideBanner()
        }
    }

    fun hideBanner() {
        viewState.hideBanner()
    }

    fun showAdvisoryDialog() {
        val advisoryResponse =
            advisoryRepository.getDestinationAdvisory(advisoryId)
        val hasAdvisories = advisoryResponse != null && advisoryResponse.hasAdvisories()
        // The view is tracked when the banner is shown; the click only when the user taps it.
        trackAdvisoryView(hasAdvisories)
        // Advisories take precedence: the MESSAGES action is used only when there are no
        // destination advisories.
        val action = if (hasAdvisories) AdvisoryAction.ADVISORY else AdvisoryAction.MESSAGES
        // The lambda captures hasAdvisories as it is now, so a later tap tracks this value even if
        // the data has changed.
        viewState.showBanner(AdvisoryViewModel(action) { showAdvisoryPopup(hasAdvisories) })
    }

    private fun showAdvisoryPopup(hasAdvisory: Boolean) {
        trackAdvisoryClick(hasAdvisory)
        // Set before opening the popup, so any coroutine still waiting in
        // conditionallyShowAdvisoryPopup sees it and skips its own popup.
        popupShown = true
        viewState.openAdvisoryPopup(advisoryId)
    }

    /**
     * Returns null and tracks nothing when there is no advisory data. For example, a non-GENERAL
     * request whose first trip is RIDE, with advisories, is tracked under RIDE's trackingCategory
     * with viewActionWithAdvisory. GENERAL requests, or requests with no trips, use the GENERAL
     * category with the default action.
     */
    @Retry
    fun trackAdvisoryView(hasAdvisory: Boolean): Unit? =
        advisoryRepository.getAdvisoryData(advisoryId)?.let { data ->
            val categoryToTrack: TrackingCategory
            var actionToTrack: String

            actionToTrack = if (hasAdvisory) StringDecoder.decode("qqVUq") else StringDecoder.decode("qqVU6")
            // Trip-based advisories are tracked under the first trip's segment
            if (data.requestType != RequestType.GENERAL && data.trips.isNotEmpty()) {
                data.trips.first().segmentType.let { segment ->
                    categoryToTrack = segment.trackingCategory
                    actionToTrack = if (hasAdvisory) segment.viewActionWithAdvisory else segment.viewActionNoAdvisory
                }
            } else {
                categoryToTrack = TrackingCategory.GENERAL
            }
            tracker.trackView(categoryToTrack, pageNameTag, actionToTrack)
        }

    /**
     * Uses the same category rule as trackAdvisoryView, but takes the segment's click actions and
     * sends them through trackAction.
     */
    @Retry
    fun trackAdvisoryClick(hasAdvisory: Boolean): Unit? =
        advisoryRepository.getAdvisoryData(advisoryId)?.let { data ->
            val categoryToTrack: TrackingCategory
            var actionToTrack: String

            actionToTrack = if (hasAdvisory) StringDecoder.decode("qqVUy") else StringDecoder.decode("qqVUS")
            // Trip-based advisories are tracked under the first trip's segment
            if (data.requestType != RequestType.GENERAL && data.trips.isNotEmpty()) {
                data.trips.first().segmentType.let { segment ->
                    categoryToTrack = segment.trackingCategory
                    actionToTrack = if (hasAdvisory) segment.clickActionWithAdvisory else segment.clickActionNoAdvisory
                }
            } else {
                categoryToTrack = TrackingCategory.GENERAL
            }
            tracker.trackAction(categoryToTrack, pageNameTag, actionToTrack)
        }

    override fun onDestroy() {
        if (clearAdvisoryOnDestroy) {
            // Uses the current advisoryId, which may have been replaced by onAdvisoryUpdated. When
            // the flag is false the data stays in the repository after this presenter ends.
            advisoryRepository.clearAdvisory(advisoryId)
        }
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs after super, only once per presenter, so reattaching a view does not repeat the
        // popup flow.
        startAdvisoryFlow()
    }

}
