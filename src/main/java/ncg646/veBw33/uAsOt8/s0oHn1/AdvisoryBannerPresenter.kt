/*
 * Decides whether to show an advisory banner for one advisory id and whether to open the advisory
 * popup automatically, using repository data, feature flags and a shared delay. On first view
 * attach, onAdvisoryUpdated checks for content and eligibility. When both hold, it shows the
 * banner, which tracks an impression, and it may schedule a delayed popup. When content exists but
 * is not eligible, it may show traveler messages after the same delay instead. Tapping the banner
 * tracks the action, sets popupShown and opens the popup, and the delayed auto-popup then stays
 * closed. updateAdvisory swaps the id and refreshes, and onDestroy can clear the repository entry
 * for whichever id is current.
 */
package ncg646.veBw33.uAsOt8.s0oHn1

import androidx.annotation.VisibleForTesting
import com.travel.app.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryContentType
import unnamed.AdvisoryRepository
import unnamed.AdvisoryStatus
import unnamed.BannerAction
import unnamed.BannerStyle
import unnamed.DelayDuration
import unnamed.DelayProvider
import unnamed.FeatureFlags
import unnamed.Tracker
import unnamed.TrackingEvent
import util.text.StringDecoder

@InjectViewState
class AdvisoryBannerPresenter @JvmOverloads constructor(
        private var advisoryId: Int,
        private val pageNameTag: String,
        private val hasInitContent: Boolean = true,
        val autoPopupEnabledScreen: Boolean = true,
        private val clearAdvisoryOnDestroy: Boolean = true
) : BasePresenter<AdvisoryBannerView>() {

    init {
        // The injected lateinit fields below are filled here, so every method that reads them
        // depends on construction having finished.
        appComponent.inject(this)
    }

    @Inject lateinit var tracker: Tracker
    @Inject lateinit var repository: AdvisoryRepository
    @Inject lateinit var delayProvider: DelayProvider
    @Inject lateinit var featureToggles: FeatureFlags

    /**
     * This is set only when the popup is opened from the banner tap, and it is never reset; the
     * delayed auto-popup reads it so it does not open a second time.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var popupShown = false

    fun showTravelerMessagesIfAvailable() {
        // The messages are looked up again on each call; nothing is scheduled if the lookup is
        // null or has no messages.
        val travelerMessages = repository.getTravelerMessages(advisoryId)

        if (travelerMessages != null && travelerMessages.hasMessages()) {
            presenterScope.launch {
                delay(delayProvider.getDelay(DelayDuration.ADVISORY))
                viewState.showTravelerMessages(travelerMessages)
            }
        }
    }

    /**
     * This evaluates to null and tracks nothing when there is no advisory info. For STANDARD
     * status or empty entries, the default event and action are used. Otherwise the first entry's
     * content type supplies both: for example, LOCATION_UPDATES with a first entry of ALERT and
     * hasAdvisory false tracks ALERT's trackingEvent with its popupMessagesAction.
     */
    @VisibleForTesting
    fun trackAdvisoryPopup(hasAdvisory: Boolean) = repository.getAdvisoryInfo(advisoryId)
            ?.let { response ->
                var event = TrackingEvent.ADVISORY
                var action = if (hasAdvisory) {
                    StringDecoder.decode("ZLv33")
                } else {
                    StringDecoder.decode("ZLv3j")
                }
                if (response.status != AdvisoryStatus.STANDARD && response.entries.isNotEmpty()) {
                    val data = response.entries.first().contentType
                    event = data.trackingEvent
                    action = if (hasAdvisory) data.popupAdvisoryAction else data.popupMessagesAction
                }
                tracker.trackAction(event, pageNameTag, action)
            }

    /**
     * The flag is set before the popup opens, so an auto-popup coroutine still waiting on its
     * delay will see it and skip.
     */
    private fun showAdvisoryPopup(hasValue: Boolean) {
        trackAdvisoryPopup(hasValue)
        popupShown = true
        viewState.openAdvisoryPopup(advisoryId)
    }

    /**
     * This uses the same selection rules as trackAdvisoryPopup, but with the banner actions, and
     * it reports an impression instead of an action.
     */
    @VisibleForTesting
    fun trackAdvisoryBanner(hasAdvisory: Boolean) = repository.getAdvisoryInfo(advisoryId)
            ?.let { response ->
                var event = TrackingEvent.ADVISORY
                var action = if (hasAdvisory) {
                    StringDecoder.decode("ZLv3U")
                } else {
                    StringDecoder.decode("ZLv3R")
                }
                if (response.status != AdvisoryStatus.STANDARD && response.entries.isNotEmpty()) {
                    val data = response.entries.first().contentType
                    event = data.trackingEvent
                    action = if (hasAdvisory) data.bannerAdvisoryAction else data.bannerMessagesAction
                }
                tracker.trackImpression(event, pageNameTag, action)
            }

    fun conditionallyShowAdvisoryPopup() {
        // Both the per-screen constructor flag and the remote feature flag must be on.
        if (autoPopupEnabledScreen && featureToggles.isAdvisoryPopupEnabled()) {
            presenterScope.launch {
                delay(delayProvider.getDelay(DelayDuration.ADVISORY))
                // The flag is checked after the delay rather than before, so a banner tap during
                // the wait suppresses the auto-popup.
                if (!popupShown) {
                    viewState.openAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun onAdvisoryUpdated() {
        // Without initial content, nothing is shown. With content that is not eligible, only
        // traveler messages are shown, and only on auto-popup screens.
        if (hasInitContent) {
            if (hasAdvisoryContent()) {
                if (isPopupEligible()) {
                    showAdvisoryBanner()
                    conditionallyShowAdvisoryPopup()
                } else if (autoPopupEnabledScreen) {
                    showTravelerMessagesIfAvailable()
                }
            }
        }
    }

    fun updateAdvisory(advisoryId: Int, shouldAutoPopup: Boolean, needDelay: Boolean = false) {
        // The id is replaced before any lookup, so later calls, including the clear in onDestroy,
        // use the new id. If there is no content, the banner is left as it was and no popup opens.
        this.advisoryId = advisoryId
        if (hasAdvisoryContent()) {
            refreshBanner()
            presenterScope.launch {
                if (needDelay) {
                    delay(delayProvider.getDelay(DelayDuration.ADVISORY))
                }

                // This opening neither checks nor sets popupShown, unlike the banner tap path.
                if (shouldAutoPopup) {
                    viewState.openAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    fun refreshBanner() {
        // The banner is hidden if either check fails, for example when the status is
        // LOCATION_UPDATES with a disabled content type even though messages exist.
        if (isPopupEligible() && hasAdvisoryContent()) {
            showAdvisoryBanner()
        } else {
            viewState.hideBanner()
        }
    }

    fun hideBanner() {
        viewState.hideBanner()
    }

    // Location updates are only eligible when the content type of their first entry is enabled
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isPopupEligible(): Boolean = repository.getAdvisoryInfo(advisoryId)?.let {
        // A missing advisory info or any status other than STANDARD and LOCATION_UPDATES yields
        // false.
        when (it.status) {
            AdvisoryStatus.STANDARD -> true
            AdvisoryStatus.LOCATION_UPDATES -> when (it.entries.firstOrNull()?.contentType) {
                AdvisoryContentType.ALERT -> featureToggles.isAlertEnabled()
                AdvisoryContentType.NOTICE -> featureToggles.isNoticeEnabled()
                AdvisoryContentType.UPDATE -> featureToggles.isUpdateEnabled()
                AdvisoryContentType.INFO -> featureToggles.isInfoEnabled()
                null -> false
            }
            else -> false
        }
    } ?: false

    fun hasAdvisoryContent(): Boolean {
        val travelerMessages = repository.getTravelerMessages(advisoryId)
        val destinationAdvisory = repository.getDestinationAdvisory(advisoryId)
        // Elvis binds tighter than ||, so each null source counts as false and either source
        // having content makes the result true.
        return (destinationAdvisory?.hasAdvisories() ?: false || travelerMessages?.hasMessages()
                ?: false)
    }

    fun showAdvisoryBanner() {
        // The advisory style is used only when a destination advisory exists and has advisories;
        // otherwise the content must come from traveler messages, so the messages style is used.
        val hasPopupData = repository.getDestinationAdvisory(advisoryId)?.hasAdvisories() ?: false
        trackAdvisoryBanner(hasPopupData)
        val style = if (hasPopupData) BannerStyle.ADVISORY
        else BannerStyle.MESSAGES
        // The lambda captures hasPopupData at the time the banner is shown, so a tap tracks that
        // value until the banner is shown again.
        viewState.showBanner(BannerAction(style) {
            showAdvisoryPopup(hasPopupData)
        })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        onAdvisoryUpdated()
    }

    override fun onDestroy() {
        if (clearAdvisoryOnDestroy) {
            // This clears the current advisoryId, which updateAdvisory may have changed since
            // construction.
            repository.clearAdvisory(advisoryId)
        }
        super.onDestroy()
    }
}
