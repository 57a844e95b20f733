/*
 * Decides, for one advisory id, whether a screen shows an advisory banner, an automatic advisory
 * popup or traveler messages, and reports what was shown or tapped to analytics. On first view
 * attach it checks the repository for advisories or messages. When a popup is required it shows a
 * banner whose tap opens the popup, then schedules a delayed automatic popup; otherwise it may
 * show traveler messages after a delay. The advisoryShown flag links the two paths, since a banner
 * tap sets it and the delayed popup is skipped once it is set.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import com.dravavo.app.base.BasePresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AdvisoryAction
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryRepository
import unnamed.AdvisoryStatus
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.BannerType
import unnamed.DelayProvider
import unnamed.DelayType
import unnamed.Inject
import unnamed.PopupAction
import unnamed.TrackingEvent
import unnamed.VisibleForTesting
import util.text.StringDecoder

@InjectViewState
class AdvisoryBannerPresenter @JvmOverloads constructor(
    private var advisoryId: Int,
    private val pageNameTag: String,
    private val hasInitContent: Boolean = true,
    private val autoPopupEnabledScreen: Boolean = true,
    private val clearAdvisoryOnDestroy: Boolean = true
) : BasePresenter<AdvisoryBannerView>() {

    @Inject
    lateinit var featureToggles: ApiConfig

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var delayProvider: DelayProvider

    @Inject
    lateinit var tracker: Analytics

    /**
     * Set only by a banner tap, and read after the delay in conditionallyShowAdvisoryPopup so a
     * popup the user already opened is not shown a second time.
     */
    @VisibleForTesting(otherwise = 2)
    var advisoryShown = false

    init {
        (appComponent as AppComponent.PresenterInjector).inject(this)
    }

    fun showTravelerMessagesIfAvailable() {
        // Nothing is scheduled when the repository has no messages or they report none; the
        // messages object captured here is what the view receives after the delay.
        advisoryRepository.getTravelerMessages(advisoryId)?.takeIf { it.hasMessages() }?.apply {
            presenterScope.launch {
                delay(delayProvider.delayMillis(DelayType.ADVISORY))
                viewState.showTravelerMessages(this@apply)
            }
        }
    }

    @VisibleForTesting
    fun trackAdvisoryShown(hasAdvisory: Boolean): Unit? =
        advisoryRepository.getAdvisoryInfo(advisoryId)?.run {
            // Starts from the default event and a decoded label; the whole method returns null
            // without tracking when the repository has no info for the id.
            var event = TrackingEvent.DEFAULT
            var label = if (hasAdvisory) StringDecoder.decode("rEnDD") else StringDecoder.decode("rEnD1")
            // Only a status other than UNRESOLVED with a non-empty payload switches to the first
            // action, e.g. RESOLVED with hasAdvisory true tracks action.event with
            // action.shownLabel.
            if (status != AdvisoryStatus.UNRESOLVED && payload.isNotEmpty()) {
                val action = payload.first().action
                event = action.event
                label = if (hasAdvisory) action.shownLabel else action.hiddenLabel
            }
            tracker.trackState(event, pageNameTag, label)
        }

    @VisibleForTesting
    fun trackAdvisoryAction(hasAdvisory: Boolean): Unit? =
        advisoryRepository.getAdvisoryInfo(advisoryId)?.run {
            var event = TrackingEvent.DEFAULT
            var label = if (hasAdvisory) StringDecoder.decode("rEnDW") else StringDecoder.decode("rEnDU")
            // Same selection rule as trackAdvisoryShown, but it picks the action's shownAction or
            // hiddenAction values instead of its labels.
            if (status != AdvisoryStatus.UNRESOLVED && payload.isNotEmpty()) {
                val action = payload.first().action
                event = action.event
                label = if (hasAdvisory) action.shownAction else action.hiddenAction
            }
            tracker.trackAction(event, pageNameTag, label)
        }

    /**
     * Shows the advisory popup after a delay when auto popup is enabled for this screen and
     * the popup has not been shown yet.
     */
    fun conditionallyShowAdvisoryPopup() {
        if (!autoPopupEnabledScreen) {
            return
        }

        if (featureToggles.isAdvisoryPopupEnabled()) {
            presenterScope.launch {
                delay(delayProvider.delayMillis(DelayType.ADVISORY))
                // Checked after the delay, so a banner tap during the wait suppresses this popup.
                if (!advisoryShown) {
                    viewState.showAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun showAdvisoryIfNeeded() {
        if (hasInitContent && hasAdvisoriesOrMessages()) {
            if (isPopupRequired()) {
                showAdvisoryPopupWithAction()
                // The banner appears at once, while the automatic popup follows only after the
                // delay and only if the banner was not tapped.
                conditionallyShowAdvisoryPopup()
            } else {
                // Without a required popup, traveler messages are shown only on screens that allow
                // auto popup.
                if (autoPopupEnabledScreen) {
                    showTravelerMessagesIfAvailable()
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun isPopupRequired(): Boolean {
        advisoryRepository.getAdvisoryInfo(advisoryId)?.run {
            // UNRESOLVED always needs the popup; RESOLVED needs it only when the toggle for the
            // first payload action is on, and an empty payload, any other status or missing info
            // give false.
            return when (status) {
                AdvisoryStatus.UNRESOLVED -> true
                AdvisoryStatus.RESOLVED -> when (payload.firstOrNull()?.action ?: return false) {
                    AdvisoryAction.AUTO_POPUP_EUA -> featureToggles.isEuaAutoPopupEnabled()
                    AdvisoryAction.AUTO_POPUP_PORTAL -> featureToggles.isPortalAutoPopupEnabled()
                    AdvisoryAction.AUTO_POPUP_PHARMA -> featureToggles.isPharmaAutoPopupEnabled()
                    AdvisoryAction.AUTO_POPUP_US_PARK_ACCESS_PASS -> featureToggles.isUsParkAccessPassAutoPopupEnabled()
                }
                else -> false
            }
        } ?: return false
    }

    fun hasAdvisoriesOrMessages(): Boolean {
        val travelerMessages = advisoryRepository.getTravelerMessages(advisoryId)
        val destinationAdvisory = advisoryRepository.getDestinationAdvisory(advisoryId)
        return destinationAdvisory?.hasAdvisories() == true || travelerMessages?.hasMessages() == true
    }

    override fun onDestroy() {
        // Clears the repository entry for the current id, which onAdvisoryUpdated may have
        // replaced.
        if (clearAdvisoryOnDestroy) {
            advisoryRepository.clearAdvisory(advisoryId)
        }
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showAdvisoryIfNeeded()
    }

    fun onAdvisoryUpdated(advisoryId: Int, shouldAutoPopup: Boolean, needDelay: Boolean = false) {
        // Later calls read the new id, and the coroutine below uses the parameter, which holds the
        // same value.
        this.advisoryId = advisoryId
        if (hasAdvisoriesOrMessages()) {
            prepareAdvisoryView()
            presenterScope.launch {
                if (needDelay) {
                    delay(delayProvider.delayMillis(DelayType.ADVISORY))
                }
                // Unlike conditionallyShowAdvisoryPopup, this path does not check advisoryShown.
                if (shouldAutoPopup) {
                    viewState.showAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    /**
     * Shows the banner only when a popup is required and content exists, otherwise hides it; both
     * branches return Unit.
     */
    fun prepareAdvisoryView() = if (isPopupRequired() && hasAdvisoriesOrMessages()) {
        showAdvisoryPopupWithAction()
    } else {
        clearAdvisoryBanner()
    }

    fun clearAdvisoryBanner() {
        viewState.hideAdvisoryBanner()
    }

    fun showAdvisoryPopupWithAction() {
        // Computed once, so the banner type and the labels tracked on tap reflect the repository
        // when the banner was created, not when it is tapped.
        val hasAdvisory = advisoryRepository.getDestinationAdvisory(advisoryId)?.hasAdvisories() == true
        trackAdvisoryShown(hasAdvisory = hasAdvisory)
        viewState.showAdvisoryBanner(PopupAction(if (hasAdvisory) BannerType.ADVISORY else BannerType.MESSAGES) {
            trackAdvisoryAction(hasAdvisory = hasAdvisory)
            advisoryShown = true
            viewState.showAdvisoryPopup(advisoryId)
        })
    }
}
