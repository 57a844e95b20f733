/*
 * Decides whether a page shows an advisory banner and whether the advisory opens by itself after a
 * delay, and reports banner views and clicks to analytics. On first attach, loadAdvisories checks
 * the repository and either shows the banner and schedules the popup, or schedules traveler
 * messages instead. onAdvisoryUpdated replaces the advisory id and refreshes the banner the same
 * way. The banner's click handler and the delayed popup share isAdvisoryShown, so a popup that
 * fires after the user has opened the banner is skipped.
 */
package garroFen.l2IVA9.fop471.ijqEC0

import androidx.annotation.VisibleForTesting

import moxy.InjectViewState
import moxy.presenterScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import javax.inject.Inject

import strings.util.StringDecoder

import com.dravavo.app.base.BasePresenter

import unnamed.AdvisoryBannerModel
import unnamed.AdvisoryBannerType
import unnamed.AdvisoryKind
import unnamed.AdvisoryRepository
import unnamed.AdvisoryType
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.DelayProvider
import unnamed.DelayType
import unnamed.IAdvisoryBannerView
import unnamed.TrackingCategory
import unnamed.UserSession

@InjectViewState
class AdvisoryBannerPresenter @JvmOverloads constructor(
    private var advisoryId: Int,
    val pageNameTag : String,
    val hasInitContent: Boolean = true,
    val autoPopupEnabledScreen: Boolean = true,
    val clearAdvisoryOnDestroy: Boolean = true
): BasePresenter<IAdvisoryBannerView>() {

    /**
     * Supplies the popup switches read by conditionallyShowAdvisoryPopup and isPopupEligible.
     */
    @Inject
    lateinit var featureToggles: UserSession

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var delayProvider: DelayProvider

    @Inject
    lateinit var advisoryTracker: AnalyticsTracker

    /**
     * Only the banner's click handler sets this to true, and nothing resets it. It stays true for
     * the rest of the presenter's life, so later delayed popups from
     * conditionallyShowAdvisoryPopup are suppressed.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var isAdvisoryShown = false

    init {
        (component as AppComponent.InjectionComponent).injectAdvisoryBannerPresenter(this)
    }

    /**
     * Returns null and tracks nothing when the repository has no advisory for the id. GENERAL
     * advisories, and those with no items, keep the default category and a fixed action. Otherwise
     * the first item's kind supplies both. For example, a LOCATION advisory whose first item is
     * HEALTH, with hasAdvisory true, is tracked under HEALTH's trackingCategory and
     * viewAdvisoryAction.
     */
    @VisibleForTesting
    fun trackAdvisoryView(hasAdvisory: Boolean) = advisoryRepository.getAdvisory(advisoryId)?.let { advisory ->
        var category = TrackingCategory.DEFAULT
        var action = if (hasAdvisory) StringDecoder.decode("iiJiq") else StringDecoder.decode("iiJi5")
        if (advisory.type != AdvisoryType.GENERAL && advisory.items.isNotEmpty()) {
            advisory.items.first().kind.apply {
                category = trackingCategory
                action = if (hasAdvisory) viewAdvisoryAction else viewMessagesAction
            }
        }
        advisoryTracker.trackView(category, pageNameTag, action)
    }

    /**
     * The coroutine waits the configured delay and checks the flag only after waiting. A banner
     * click during that wait therefore cancels the automatic open.
     */
    fun conditionallyShowAdvisoryPopup() {
        if (autoPopupEnabledScreen && featureToggles.isAdvisoryPopupEnabled()) {
            presenterScope.launch {
                delay(delayProvider.getDelay(DelayType.ADVISORY_POPUP))
                if (!isAdvisoryShown) {
                    viewState.openAdvisory(advisoryId)
                }
            }
        }
    }

    /**
     * Does nothing when hasInitContent is false or there is no content. Eligible advisories get a
     * banner plus a possible popup. When the advisory is not eligible, only auto-popup screens get
     * the delayed traveler messages.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun loadAdvisories() {
        if (hasInitContent && hasAdvisoriesOrMessages()) {
            if (isPopupEligible()) {
                showAdvisoryBanner()
                conditionallyShowAdvisoryPopup()
            } else if (autoPopupEnabledScreen) {
                showTravelerMessagesIfAvailable()
            }
        }
    }

    /**
     * A missing advisory has a null type, which falls into the else branch and returns false. For
     * a LOCATION advisory, the first item's kind selects its own toggle. A LOCATION advisory with
     * no items, or with another kind, reaches the final return false.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isPopupEligible(): Boolean {
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        when (advisory?.type) {
            AdvisoryType.GENERAL -> return true

            AdvisoryType.LOCATION -> {
                when (advisory.items.firstOrNull()?.kind) {
                    AdvisoryKind.HEALTH -> return featureToggles.isHealthAdvisoryPopupEnabled()
                    AdvisoryKind.SAFETY -> return featureToggles.isSafetyAdvisoryPopupEnabled()
                    AdvisoryKind.ENTRY -> return featureToggles.isEntryAdvisoryPopupEnabled()
                    AdvisoryKind.TRANSPORT -> return featureToggles.isTransportAdvisoryPopupEnabled()
                    else -> { }
                }
            }

            else -> return false
        }
        return false
    }

    /**
     * Both lookups always run. A null result from either counts as having no content.
     */
    fun hasAdvisoriesOrMessages(): Boolean {
        val messages = advisoryRepository.getTravelerMessages(advisoryId)
        val advisories = advisoryRepository.getDestinationAdvisories(advisoryId)
        return advisories?.hasAdvisories() == true
                || messages?.hasMessages() == true
    }

    /**
     * The id is stored before anything else, so hasAdvisoriesOrMessages and the banner use the new
     * advisory. When there is no content, nothing happens and the current banner stays. This popup
     * ignores autoPopupEnabledScreen and isAdvisoryShown.
     */
    fun onAdvisoryUpdated(advisoryId: Int, shouldAutoPopup: Boolean, needDelay: Boolean = false) {
        this.advisoryId = advisoryId
        if (hasAdvisoriesOrMessages()) {
            refreshAdvisoryView()

            presenterScope.launch {
                if (needDelay) {
                    delay(delayProvider.getDelay(DelayType.ADVISORY_POPUP))
                }
                if (shouldAutoPopup) {
                    viewState.openAdvisory(advisoryId)
                }
            }
        }
    }

    /**
     * Clears the current id, which may be the one set by onAdvisoryUpdated rather than the
     * constructor value.
     */
    override fun onDestroy() {
        if (clearAdvisoryOnDestroy) {
            advisoryRepository.clearAdvisory(advisoryId)
        }
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadAdvisories()
    }

    /**
     * Unlike loadAdvisories, this hides the banner when either check fails, instead of leaving it
     * as it is.
     */
    fun refreshAdvisoryView() {
        if (isPopupEligible() && hasAdvisoriesOrMessages()) {
            showAdvisoryBanner()
        } else {
            viewState.hideBanner()
        }
    }

    fun hideAdvisory() {
        viewState.hideBanner()
    }

    /**
     * The banner type is ADVISORY when destination advisories exist and MESSAGES otherwise. The
     * view event is tracked before the banner is shown.
     */
    fun showAdvisoryBanner() {
        val hasAdvisory = advisoryRepository.getDestinationAdvisories(advisoryId)?.hasAdvisories() == true
        trackAdvisoryView(hasAdvisory)
        viewState.showBanner(AdvisoryBannerModel(
            type = if (hasAdvisory) AdvisoryBannerType.ADVISORY else AdvisoryBannerType.MESSAGES
        ){
            // The click handler records the click and sets isAdvisoryShown before opening, so a
            // pending delayed popup will not open the advisory a second time.
            trackAdvisoryAction(hasAdvisory)
            isAdvisoryShown = true
            viewState.openAdvisory(advisoryId)
        })
    }

    /**
     * Shows the messages object fetched now, after the delay, without checking isAdvisoryShown.
     */
    fun showTravelerMessagesIfAvailable() {
        advisoryRepository.getTravelerMessages(advisoryId)?.let { messages ->
            if (messages.hasMessages()) {
                presenterScope.launch {
                    delay(delayProvider.getDelay(DelayType.ADVISORY_POPUP))
                    viewState.showTravelerMessages(messages)
                }
            }
        }
    }

    /**
     * Mirrors trackAdvisoryView, but sends click actions through trackAction.
     */
    @VisibleForTesting
    fun trackAdvisoryAction(hasAdvisory: Boolean) = advisoryRepository.getAdvisory(advisoryId)?.let { advisory ->
        var category = TrackingCategory.DEFAULT
        var action = if (hasAdvisory) StringDecoder.decode("iiJik") else StringDecoder.decode("iiJiR")
        if (advisory.type != AdvisoryType.GENERAL && advisory.items.isNotEmpty()) {
            advisory.items.first().kind.apply {
                category = trackingCategory
                action = if (hasAdvisory) clickAdvisoryAction else clickMessagesAction
            }
        }
        advisoryTracker.trackAction(category, pageNameTag, action)
    }
}
