package prisanix.oB55R1.aBTJs0.nA7859

import androidx.annotation.VisibleForTesting

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse

import javax.inject.Inject

import moxy.InjectViewState
import moxy.presenterScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import util.text.StringDecoder

import unnamed.AdvisoryBannerView
import unnamed.AdvisoryCategory
import unnamed.AdvisoryRepository
import unnamed.AdvisorySource
import unnamed.BannerModel
import unnamed.BannerType
import unnamed.DaggerAppComponent
import unnamed.DelayProvider
import unnamed.DelayType
import unnamed.FeatureToggles
import unnamed.TrackingKeys
import unnamed.Tracker

import app.traveler.messages.TravelerMessagesResponse
import com.travel.app.base.BasePresenter

/**
 * A presenter for advisory and traveler message banners displayed inline on page elements.
 * When a [DestinationAdvisoryResponse] or [TravelerMessagesResponse] is available, a banner is shown to
 * the user in the page. If the user clicks the banner, the advisory popup is invoked.
 */
@InjectViewState
class AdvisoryBannerPresenter @JvmOverloads constructor(
    advisoryId: Int,
    private val pageNameTag: String,
    private val hasInitContent: Boolean = true,
    private val autoPopupEnabledScreen: Boolean = true,
    private val clearAdvisoryOnDestroy: Boolean = true
) : BasePresenter<AdvisoryBannerView>() {

    @Inject
    lateinit var featureToggles: FeatureToggles
    @Inject
    lateinit var advisoryRepository: AdvisoryRepository
    @Inject
    lateinit var delayProvider: DelayProvider
    @Inject
    lateinit var analyticsTracker: Tracker

    /**
     * Kept mutable because onAdvisoryUpdated rebinds the presenter to a new id; every repository
     * lookup reads the current value.
     */
    private var advisoryId: Int = advisoryId

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var popupShown = false

    /**
     * Injection runs in init, so the lateinit dependencies are set before any Moxy lifecycle
     * callback can use them.
     */
    init {
        (component() as DaggerAppComponent.AppComponentImpl).inject(this)
    }

    /**
     * Displays any traveler messages for the trip if available, after a short delay.
     */
    fun showTravelerMessagesIfAvailable() {
        advisoryRepository.getTravelerMessages(advisoryId)?.let {
            if (it.hasMessages()) {
                presenterScope.launch {
                    delay(delayProvider.getDelay(DelayType.DEFAULT))
                    viewState.showTravelerMessages(it)
                }
            }
        }
    }

    @VisibleForTesting
    fun trackBannerShown(hasAdvisory: Boolean): Unit? {
        // Returns null without tracking when the repository has no info for this id, and Unit once
        // an event was sent.
        val info = advisoryRepository.getAdvisoryInfo(advisoryId) ?: return null
        var page = TrackingKeys.GENERAL
        var event = if (hasAdvisory) {
            StringDecoder.decode("mmOmJ")
        } else {
            StringDecoder.decode("mmOmP")
        }
        // Standard advisories, and non-standard ones with no items, keep the general page and
        // fallback events; otherwise the first item's category supplies both.
        if (info.source != AdvisorySource.STANDARD && info.items.isNotEmpty()) {
            val region = info.items.first().category
            page = region.trackingKey
            event = if (hasAdvisory) {
                region.advisoryClickEvent
            } else {
                region.messagesClickEvent
            }
        }
        analyticsTracker.trackPageView(page, pageNameTag, event)
        return Unit
    }

    @VisibleForTesting
    fun trackBannerAction(hasAdvisory: Boolean): Unit? {
        // Same null contract as trackBannerShown; this one records an impression rather than a
        // page view.
        val info = advisoryRepository.getAdvisoryInfo(advisoryId) ?: return null
        var page = TrackingKeys.GENERAL
        var event = if (hasAdvisory) {
            StringDecoder.decode("mmOmE")
        } else {
            StringDecoder.decode("mmOmp")
        }
        if (info.source != AdvisorySource.STANDARD && info.items.isNotEmpty()) {
            val region = info.items.first().category
            page = region.trackingKey
            event = if (hasAdvisory) {
                region.advisoryImpressionEvent
            } else {
                region.messagesImpressionEvent
            }
        }
        analyticsTracker.trackImpression(page, pageNameTag, event)
        return Unit
    }

    /**
     * Presents the advisory popup if enabled via feature toggle and not already present.
     */
    fun conditionallyShowAdvisoryPopup() {
        if (autoPopupEnabledScreen && featureToggles.isAdvisoryAutoPopupEnabled()) {
            presenterScope.launch {
                delay(delayProvider.getDelay(DelayType.DEFAULT))
                // Checked after the delay, so a banner tap during the wait suppresses the
                // automatic popup.
                if (!popupShown) {
                    viewState.showAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun showInitialBanner() {
        // Conditionally show banner or conditionally pop open
        if (hasInitContent && hasAdvisoriesOrMessages()) {
            // When the advisory is held back, traveler messages are shown instead, but only on
            // screens that allow auto popups.
            if (shouldShowAdvisoryNow()) {
                showAdvisoryBanner()
                conditionallyShowAdvisoryPopup()
            } else if (autoPopupEnabledScreen) {
                showTravelerMessagesIfAvailable()
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun shouldShowAdvisoryNow(): Boolean {
        // Missing info means nothing is shown; any source other than standard or location updates
        // is also hidden.
        val info = advisoryRepository.getAdvisoryInfo(advisoryId) ?: return false
        return when (info.source) {
            AdvisorySource.STANDARD -> true
            // location updates are shown only when the category of the first item is enabled
            AdvisorySource.LOCATION_UPDATES -> when (info.items.firstOrNull()?.category) {
                AdvisoryCategory.PRIMARY -> featureToggles.isPrimaryUpdatesEnabled()
                AdvisoryCategory.SECONDARY -> featureToggles.isSecondaryUpdatesEnabled()
                AdvisoryCategory.TERTIARY -> featureToggles.isTertiaryUpdatesEnabled()
                AdvisoryCategory.QUATERNARY -> featureToggles.isQuaternaryUpdatesEnabled()
                null -> false
            }
            else -> false
        }
    }

    /**
     * @return true if there are either destination advisories or traveler messages to bind a banner to
     */
    internal fun hasAdvisoriesOrMessages(): Boolean {
        val messages = advisoryRepository.getTravelerMessages(advisoryId)
        val advisory = advisoryRepository.getDestinationAdvisories(advisoryId)

        // A null advisory or null messages counts as empty, so the result is true only when one
        // side actually has content.
        return advisory?.hasAdvisories() ?: false || messages?.hasMessages() ?: false
    }

    override fun onDestroy() {
        if (clearAdvisoryOnDestroy) {
            // Clearing happens before super.onDestroy so the repository entry for the current id
            // is dropped while the presenter is still alive.
            advisoryRepository.clear(advisoryId)
        }
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showInitialBanner()
    }

    /**
     * Updates the advisory or traveler messages id, refreshes the display state of the banner,
     * and optionally invokes the popup if the page data has been modified.
     *
     * @param advisoryId The new advisory id to associate with the banner.
     * @param shouldAutoPopup Controls whether the advisory popup is shown if advisory data is updated.
     * @param needDelay Whether or not a delay is required when popup shown, defaults false.
     */
    fun onAdvisoryUpdated(advisoryId: Int, shouldAutoPopup: Boolean, needDelay: Boolean = false) {
        // Assigned first, so the checks below and the popup all use the new id.
        this.advisoryId = advisoryId
        if (hasAdvisoriesOrMessages()) {
            refreshBannerState()

            presenterScope.launch {
                // Without needDelay the popup opens in the same coroutine start, with no wait.
                if (needDelay) {
                    delay(delayProvider.getDelay(DelayType.DEFAULT))
                }
                if (shouldAutoPopup) {
                    viewState.showAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    fun refreshBannerState() {
        // Both checks must pass; otherwise the banner is hidden rather than left showing stale
        // content.
        if (shouldShowAdvisoryNow() && hasAdvisoriesOrMessages()) {
            showAdvisoryBanner()
        } else {
            viewState.hideBanner()
        }
    }

    fun resetBanner() {
        viewState.hideBanner()
    }

    fun showAdvisoryBanner() {
        val advisory = advisoryRepository.getDestinationAdvisories(advisoryId)
        val hasAdvisory = advisory?.hasAdvisories() ?: false
        // An impression is tracked each time the banner is bound, including every refresh.
        trackBannerAction(hasAdvisory)
        // Advisories take priority: with both advisories and messages present the banner is tagged
        // as an advisory.
        val tag = if (hasAdvisory) BannerType.ADVISORY else BannerType.MESSAGES
        viewState.showBanner(
            BannerModel(tag) {
                trackBannerShown(hasAdvisory)
                // Set before opening the popup so a pending delayed auto popup sees it and does
                // not open a second one.
                popupShown = true
                viewState.showAdvisoryPopup(advisoryId)
            }
        )
    }
}
