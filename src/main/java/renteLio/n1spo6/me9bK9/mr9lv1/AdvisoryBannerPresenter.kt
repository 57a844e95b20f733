/*
 * Decides whether a screen shows an advisory banner, opens the advisory on its own after a delay,
 * or shows traveler messages instead, and records analytics for banner impressions and taps. The
 * first view attach triggers showInitialAdvisories, which checks isPopupEligible and then shows
 * the banner and schedules a delayed auto-open. Otherwise it posts traveler messages after the
 * same kind of delay. Clicking the banner runs showContent, which sets initialContentShown so the
 * pending auto-open is skipped. refreshAdvisory can switch advisoryId, and every later repository
 * lookup uses that new id.
 */
package renteLio.n1spo6.me9bK9.mr9lv1

import androidx.annotation.VisibleForTesting
import com.travel.app.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AdvisoryBannerModel
import unnamed.AdvisoryBannerType
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryDetailType
import unnamed.AdvisoryRepository
import unnamed.AdvisoryType
import unnamed.AnalyticsTracker
import unnamed.ConfigManager
import unnamed.DelayProvider
import unnamed.DelayType
import unnamed.EventCategory
import util.text.StringDecoder

/**
 * The three trailing flags default to true, so a caller passing only the id and page tag gets
 * initial content, auto-popup and clearing on destroy.
 */
@InjectViewState
class AdvisoryBannerPresenter @JvmOverloads constructor(
    private var advisoryId: Int,
    private val pageNameTag: String,
    private val hasInitContent: Boolean = true,
    private val autoPopupEnabledScreen: Boolean = true,
    private val clearAdvisoryOnDestroy: Boolean = true
) : BasePresenter<AdvisoryBannerView>() {

    @Inject
    lateinit var featureFlags: ConfigManager

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var delayProvider: DelayProvider

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Set when the user opens the advisory from the banner. Nothing here resets it to false, so
     * after one tap no later delayed auto-open fires.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var initialContentShown = false

    init {
        // Injection runs in init so the lateinit fields are set before onFirstViewAttach or any
        // public method reads them.
        injector.injectAdvisoryBannerMembers(this)
    }

    /**
     * Runs from the banner's click callback and records the tap before the advisory opens.
     */
    private fun showContent(isDestinationAdvisory: Boolean) {
        trackAdvisoryTap(isDestinationAdvisory)
        initialContentShown = true
        viewState.openAdvisory(advisoryId)
    }

    @VisibleForTesting
    fun trackAdvisoryImpression(hasAdvisory: Boolean): Unit? {
        val advisory = advisoryRepository.getAdvisory(advisoryId) ?: return null
        val category: EventCategory
        val action: String
        if (advisory.type == AdvisoryType.GENERAL || advisory.items.isEmpty()) {
            category = EventCategory.DEFAULT
            action = if (hasAdvisory) StringDecoder.decode("PPcYk") else StringDecoder.decode("PPcYH")
        } else {
            val eventHelper = advisory.items.first().detailType
            category = eventHelper.eventCategory
            action = if (hasAdvisory) eventHelper.impressionActionWithAdvisory else eventHelper.impressionAction
        }
        analytics.trackImpression(category, pageNameTag, action)
        return Unit
    }

    @VisibleForTesting
    fun trackAdvisoryTap(hasAdvisory: Boolean): Unit? {
        val advisory = advisoryRepository.getAdvisory(advisoryId) ?: return null
        val category: EventCategory
        val action: String
        if (advisory.type == AdvisoryType.GENERAL || advisory.items.isEmpty()) {
            category = EventCategory.DEFAULT
            action = if (hasAdvisory) StringDecoder.decode("PPcYT") else StringDecoder.decode("PPcYR")
        } else {
            val eventHelper = advisory.items.first().detailType
            category = eventHelper.eventCategory
            action = if (hasAdvisory) eventHelper.tapActionWithAdvisory else eventHelper.tapAction
        }
        analytics.trackTap(category, pageNameTag, action)
        return Unit
    }

    fun showPopupIfEligible() {
        // Both the screen flag and the remote feature flag must allow auto-popup.
        if (!autoPopupEnabledScreen || !featureFlags.isAdvisoryAutoPopupEnabled()) return
        presenterScope.launch {
            delay(delayProvider.delayFor(DelayType.ADVISORY))
            // The flag is checked after the delay because the user may tap the banner while the
            // coroutine is waiting.
            if (!initialContentShown) {
                viewState.openAdvisory(advisoryId)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showInitialAdvisories() {
        if (!hasInitContent || !hasAnyAdvisory()) return
        if (isPopupEligible()) {
            showAdvisoryPopup()
            showPopupIfEligible()
        } else {
            if (autoPopupEnabledScreen) {
                showTravelerMessages()
            }
        }
    }

    fun showTravelerMessages() {
        // A null result or an empty message set shows nothing. Otherwise the messages appear after
        // the advisory delay.
        val messages = advisoryRepository.getTravelerMessages(advisoryId) ?: return
        if (messages.hasMessages()) {
            presenterScope.launch {
                delay(delayProvider.delayFor(DelayType.ADVISORY))
                viewState.showTravelerMessages(messages)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isPopupEligible(): Boolean {
        val advisory = advisoryRepository.getAdvisory(advisoryId) ?: return false
        return when (advisory.type) {
            AdvisoryType.GENERAL -> true
            AdvisoryType.LOCATION -> {
                val eventHelper = advisory.items.firstOrNull()
                when (eventHelper?.detailType) {
                    AdvisoryDetailType.HOTEL_SEARCH -> featureFlags.isHotelSearchEnabled()
                    AdvisoryDetailType.DEALS -> featureFlags.isDealsEnabled()
                    AdvisoryDetailType.RECOMMENDATION -> featureFlags.isRecommendationEnabled()
                    AdvisoryDetailType.PACKAGE -> featureFlags.isPackageEnabled()
                    null -> false
                }
            }
            else -> false
        }
    }

    fun hasAnyAdvisory(): Boolean {
        val travelerMessages = advisoryRepository.getTravelerMessages(advisoryId)
        val destinationAdvisories = advisoryRepository.getDestinationAdvisory(advisoryId)
        // A null repository result counts as having nothing, so this is true only if destination
        // advisories or traveler messages actually exist.
        return destinationAdvisories?.hasAdvisories() == true || travelerMessages?.hasMessages() == true
    }

    override fun onDestroy() {
        // The repository entry is cleared before super.onDestroy, and only when the constructor
        // flag allows it.
        if (clearAdvisoryOnDestroy) {
            advisoryRepository.clear(advisoryId)
        }
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showInitialAdvisories()
    }

    fun refreshAdvisory(advisoryId: Int, shouldAutoPopup: Boolean, needDelay: Boolean = false) {
        // The field is replaced first so hasAnyAdvisory and updateBannerVisibility look up the new
        // id. If nothing exists for it, the current banner is left as it is.
        this.advisoryId = advisoryId
        if (!hasAnyAdvisory()) return
        updateBannerVisibility()
        presenterScope.launch {
            if (needDelay) {
                delay(delayProvider.delayFor(DelayType.ADVISORY))
            }
            if (shouldAutoPopup) {
                // Unlike showPopupIfEligible, this opens even if the user already tapped the
                // banner. For example, refreshAdvisory(7, true, true) updates the banner, waits
                // the delay, then opens advisory 7.
                viewState.openAdvisory(advisoryId)
            }
        }
    }

    fun updateBannerVisibility() {
        // Any ineligible or empty advisory hides the banner rather than leaving a stale one on
        // screen.
        if (isPopupEligible() && hasAnyAdvisory()) {
            showAdvisoryPopup()
        } else {
            viewState.hideBanner()
        }
    }

    fun hideBanner() {
        viewState.hideBanner()
    }

    fun showAdvisoryPopup() {
        val hasDestinationAdvisory = advisoryRepository.getDestinationAdvisory(advisoryId)?.hasAdvisories() == true
        // An impression event is recorded each time the banner is shown.
        trackAdvisoryImpression(hasDestinationAdvisory)

        // Destination advisories take precedence, and the traveler-messages banner type is used
        // only when none are present.
        val tf = if (hasDestinationAdvisory) AdvisoryBannerType.DESTINATION_ADVISORY else AdvisoryBannerType.TRAVELER_MESSAGES
        // The callback captures hasDestinationAdvisory as it was when the banner was built, so the
        // tap is tracked with that value.
        viewState.showBanner(AdvisoryBannerModel(tf) {
            showContent(hasDestinationAdvisory)
        })
    }

}
