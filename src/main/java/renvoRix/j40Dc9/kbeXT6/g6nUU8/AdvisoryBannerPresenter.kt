/*
 * Drives an advisory popup and banner for one screen, reading advisory data from an injected
 * repository by the current advisoryId and sending shown and action analytics. On first view
 * attach, showInitialContent chooses between popup content and traveler messages, using
 * shouldShowPopup and hasAnyAdvisory. Popup content and the banner meet through bannerShown. The
 * popup's callback sets it, and a delayed auto-popup checks it before showing the banner.
 * showAdvisory can change advisoryId later, and every later repository read uses the new id. The
 * lateinit dependencies are filled during construction, so they are ready before any method runs.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import com.travel.app.base.BasePresenter
import util.text.StringDecoder
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryKind
import unnamed.AdvisoryRepository
import unnamed.AdvisoryStatus
import unnamed.AnalyticsKeys
import unnamed.AppComponent
import unnamed.DelayProvider
import unnamed.DelayType
import unnamed.PopupContent
import unnamed.PopupStyle
import unnamed.PreferenceStore
import unnamed.SearchFormRouter

@InjectViewState
class AdvisoryBannerPresenter @JvmOverloads constructor(
    private var advisoryId: Int,
    private val pageNameTag: String,
    private val hasInitContent: Boolean = true,
    private val autoPopupEnabledScreen: Boolean = true,
    private val clearAdvisoryOnDestroy: Boolean = true
) : BasePresenter<AdvisoryBannerView>() {

    @Inject
    lateinit var featureToggles: PreferenceStore
    @Inject
    lateinit var advisoryRepository: AdvisoryRepository
    @Inject
    lateinit var delayProvider: DelayProvider
    @Inject
    lateinit var trackingService: SearchFormRouter

    /**
     * Becomes true only when the user acts on the popup. The delayed auto-popup checks it so the
     * banner is not opened a second time.
     */
    var bannerShown: Boolean = false

    /**
     * Injection fills the lateinit fields, and touching any of them before this line would throw.
     */
    init {
        (component() as AppComponent.PresenterInjector).injectBannerPresenter(this)
    }

    /**
     * The messages are read when this is called, not after the delay. The coroutine shows the
     * object that was captured at that moment.
     */
    fun showTravelerMessagesIfAvailable() {
        val travelerMessages = advisoryRepository.getTravelerMessages(advisoryId)

        if (travelerMessages != null && travelerMessages.hasMessages()) {
            presenterScope.launch {
                delay(delayProvider.getDelay(DelayType.POPUP))
                viewState.showTravelerMessages(travelerMessages)
            }
        }
    }

    /**
     * Returns null without tracking when the repository has no advisory for the id. An
     * ALWAYS_SHOWN advisory, or one with no details, keeps the default entity and label. Otherwise
     * the first detail's kind supplies both.
     */
    fun trackAdvisoryShown(hasAdvisory: Boolean): Unit? =
        advisoryRepository.getAdvisory(advisoryId)?.let {
            var entity = AnalyticsKeys.DEFAULT
            var label = if (hasAdvisory) StringDecoder.decode("WxIWC") else StringDecoder.decode("WxIW1")

            if (it.status != AdvisoryStatus.ALWAYS_SHOWN && it.details.isNotEmpty()) {
                val kind = it.details.first().kind
                entity = kind.analyticsKey
                label = if (hasAdvisory) kind.shownLabel else kind.hiddenLabel
            }

            trackingService.trackShown(entity, pageNameTag, label)
        }

    /**
     * Follows the same selection rules as trackAdvisoryShown, but with the action labels, and
     * reports through trackAction.
     */
    fun trackAdvisoryAction(hasAdvisory: Boolean): Unit? =
        advisoryRepository.getAdvisory(advisoryId)?.let {
            var entity = AnalyticsKeys.DEFAULT
            var label = if (hasAdvisory) StringDecoder.decode("WxIWU") else StringDecoder.decode("WxIWN")

            if (it.status != AdvisoryStatus.ALWAYS_SHOWN && it.details.isNotEmpty()) {
                val kind = it.details.first().kind
                entity = kind.analyticsKey
                label = if (hasAdvisory) kind.actionOnLabel else kind.actionOffLabel
            }

            trackingService.trackAction(entity, pageNameTag, label)
        }

    /**
     * bannerShown is read after the delay, so a tap on the popup during the wait stops this banner
     * from opening.
     */
    fun conditionallyShowAdvisoryPopup() {
        if (autoPopupEnabledScreen && featureToggles.isAutoPopupEnabled()) {
            presenterScope.launch {
                delay(delayProvider.getDelay(DelayType.POPUP))
                if (bannerShown.not()) {
                    viewState.showBanner(advisoryId)
                }
            }
        }
    }

    /**
     * When the popup conditions fail, traveler messages are shown instead, and only on screens
     * where auto-popup is enabled.
     */
    fun showInitialContent() {
        if (hasInitContent && hasAnyAdvisory()) {
            if (shouldShowPopup()) {
                showAdvisoryPopupContent()
                conditionallyShowAdvisoryPopup()
            } else {
                if (autoPopupEnabledScreen) {
                    showTravelerMessagesIfAvailable()
                }
            }
        }
    }

    /**
     * Returns false when there is no advisory, when a CONDITIONAL advisory has no details, or when
     * the status is neither listed value. For example, a CONDITIONAL advisory whose first detail
     * is HOTEL returns isHotelEnabled().
     */
    fun shouldShowPopup(): Boolean {
        return advisoryRepository.getAdvisory(advisoryId)?.let { advisory ->
            when (advisory.status) {
                AdvisoryStatus.ALWAYS_SHOWN -> true
                AdvisoryStatus.CONDITIONAL -> {
                    // a conditional advisory follows the toggle of its first entry's kind
                    advisory.details.firstOrNull()?.kind?.let {
                        when (it) {
                            AdvisoryKind.CAR -> featureToggles.isCarEnabled()
                            AdvisoryKind.HOTEL -> featureToggles.isHotelEnabled()
                            AdvisoryKind.FLIGHT -> featureToggles.isFlightEnabled()
                            AdvisoryKind.RAIL -> featureToggles.isRailEnabled()
                        }
                    } ?: false
                }
                else -> false
            }
        } ?: false
    }

    /**
     * Both checks tolerate null data. With no destination advisory and no traveler messages the
     * result is false.
     */
    fun hasAnyAdvisory(): Boolean {
        val travelerMessages = advisoryRepository.getTravelerMessages(advisoryId)
        val destinationAdvisory = advisoryRepository.getDestinationAdvisory(advisoryId)

        return (destinationAdvisory != null && destinationAdvisory.hasAdvisories())
                || (travelerMessages != null && travelerMessages.hasMessages())
    }

    override fun onDestroy() {
        // The repository entry for the current id is cleared before the base teardown, unless this
        // screen opted out.
        if (clearAdvisoryOnDestroy) {
            advisoryRepository.removeAdvisory(advisoryId)
        }
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        showInitialContent()
    }

    /**
     * The id is replaced first, so the later tracking, popup content and banner all use the new
     * id. If nothing exists for it, the method does nothing and leaves the current banner as it
     * is.
     */
    fun showAdvisory(advisoryId: Int, shouldAutoPopup: Boolean, needDelay: Boolean = false) {
        this.advisoryId = advisoryId
        if (hasAnyAdvisory()) {
            refreshBanner()

            presenterScope.launch {
                // With needDelay false and shouldAutoPopup true, the banner is still shown from
                // inside the coroutine.
                if (needDelay) {
                    delay(delayProvider.getDelay(DelayType.POPUP))
                }

                if (shouldAutoPopup) {
                    viewState.showBanner(advisoryId)
                }
            }
        }
    }

    fun refreshBanner() {
        // The banner is hidden whenever the popup conditions or the data check fail.
        if (shouldShowPopup() && hasAnyAdvisory()) {
            showAdvisoryPopupContent()
        } else {
            viewState.hideBanner()
        }
    }

    fun resetBanner() {
        viewState.hideBanner()
    }

    fun showAdvisoryPopupContent() {
        val advisoryResponse = advisoryRepository.getDestinationAdvisory(advisoryId)
        // hasAdvisory is computed once and captured by the callback, so the action label matches
        // the shown label even if the repository changes later.
        val hasAdvisory = advisoryResponse != null && advisoryResponse.hasAdvisories()
        trackAdvisoryShown(hasAdvisory)

        val style =
            if (hasAdvisory) PopupStyle.WITH_ADVISORY else PopupStyle.WITHOUT_ADVISORY

        viewState.showPopup(PopupContent(style) {
            trackAdvisoryAction(hasAdvisory)
            // This is set before showBanner, so a pending delayed auto-popup skips its own banner.
            bannerShown = true
            viewState.showBanner(advisoryId)
        })
    }
}
