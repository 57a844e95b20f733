package alleNex.naXzU1.lNogk7.nog3H4

import util.text.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.travel.app.base.BasePresenter
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AdvisoryAction
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryKind
import unnamed.AdvisoryRepository
import unnamed.AdvisoryType
import unnamed.AnalyticsTracker
import unnamed.BannerTone
import unnamed.ConfirmationCategory
import unnamed.Inject
import unnamed.DelayDuration
import unnamed.DelayProvider
import unnamed.Dispatch
import unnamed.DiComponent
import unnamed.FeatureFlags

@InjectViewState
class AdvisoryBannerPresenter @JvmOverloads constructor(
    private var advisoryId: Int,
    private val pageNameTag: String,
    private val hasInitContent: Boolean = true,
    private val autoPopupEnabledScreen: Boolean = true,
    private val clearAdvisoryOnDestroy: Boolean = true,
) : BasePresenter<AdvisoryBannerView>() {

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var delayProvider: DelayProvider

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * @property advisoryId Unique identifier for this destination.
     * @property pageNameTag provided by the view for tracking impressions and dismissals.
     * @property hasInitContent determines if the banner will initialize its content on attach to view.
     * @property autoPopupEnabledScreen determines whether the presenter will automatically manage when to present the advisory.
     * @property clearAdvisoryOnDestroy determines whether the presenter will clear the advisory from the repository when it is destroyed.
     */
    init {
        (appComponent() as DiComponent.DiComponentBuilder)
            .injectAdvisoryBannerPresenter(this)
    }

    @Dispatch(otherwise = 2)
    var advisoryShown = false

    /**
     * This starts the process to automatically popup the advisory if ready.
     * This is called from [showInitialContent].
     * @see [showInitialContent]
     */
    fun conditionallyShowAdvisoryPopup() {
        // Both the screen-level switch and the global feature flag must allow auto popup; either
        // one off skips the delayed popup entirely.
        if (!autoPopupEnabledScreen || !featureFlags.isAutoPopupEnabled()) return

        presenterScope.launch {
            delay(delayProvider.delayFor(DelayDuration.POPUP))
            // Checked after the delay, so a popup the user already opened by tapping the banner
            // during the wait is not shown a second time.
            if (!advisoryShown) {
                viewState.showAdvisoryPopup(advisoryId)
            }
        }
    }

    @Dispatch(otherwise = 2)
    fun showInitialContent() {
        if (!hasInitContent) return
        // Nothing is shown when the repository holds neither advisories nor messages for this id.
        if (hasAdvisoriesOrMessages()) {
            if (isPopupEligible()) {
                showAdvisoryBanner()
                conditionallyShowAdvisoryPopup()
            } else if (autoPopupEnabledScreen) {
                showTravelerMessages()
            }
        }
    }

    /**
     * Called to dismiss the advisory view.
     */
    fun hideAdvisory() {
        viewState.hideAdvisoryView()
    }

    /**
     * Called when the advisory needs to be updated.
     * Only updates the display when there is content available.
     * If [shouldAutoPopup] is set, the advisory popup is shown, after a delay if [needDelay] is set.
     * @param advisoryId the key used to manage the advisory data being updated.
     */
    fun onAdvisoryUpdated(advisoryId: Int, shouldAutoPopup: Boolean, needDelay: Boolean = false) {
        // The stored id is replaced before any check, so later lookups, tracking and the clear in
        // onDestroy all use the new id.
        this.advisoryId = advisoryId
        if (hasAdvisoriesOrMessages()) {
            refreshAdvisoryView()
            presenterScope.launch {
                // The popup waits for the delay only when asked; the view is refreshed immediately
                // either way.
                if(needDelay) delay(delayProvider.delayFor(DelayDuration.POPUP))
                if (shouldAutoPopup) {
                    viewState.showAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    override fun onDestroy() {
        // Clearing happens before super.onDestroy, while the repository entry for the current id
        // is still reachable.
        if(clearAdvisoryOnDestroy) advisoryRepository.clear(advisoryId)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showInitialContent()
    }

    fun refreshAdvisoryView() {
        // Eligibility is checked first, so the view is hidden when the advisory is missing even if
        // messages exist.
        if (isPopupEligible() && hasAdvisoriesOrMessages()) {
            showAdvisoryBanner()
        } else {
            viewState.hideAdvisoryView()
        }
    }

    fun showAdvisoryBanner() {
        val advisoryResponse = advisoryRepository.getAdvisoryResponse(advisoryId)
        val hasAdvisories = advisoryResponse?.hasAdvisories() == true
        trackAdvisoryImpression(hasAdvisories)
        // Advisories win over messages for the tone; when only messages exist the banner uses the
        // MESSAGE tone.
        val advisoryBannerTone = if (hasAdvisories) BannerTone.ADVISORY else BannerTone.MESSAGE
        val advisoryAction = AdvisoryAction(advisoryBannerTone) {
            trackAdvisoryDismissal(hasAdvisories)
            // Marking shown on tap stops a pending automatic popup from opening again.
            advisoryShown = true
            viewState.showAdvisoryPopup(advisoryId)
        }
        viewState.displayAdvisory(advisoryAction)
    }

    /**
     * Checks if data exists for this presenter's [advisoryId].
     *
     * @see [AdvisoryRepository]
     */
    fun hasAdvisoriesOrMessages() : Boolean {
        val travelMessages = advisoryRepository.getMessages(advisoryId)
        val advisoryResponse = advisoryRepository.getAdvisoryResponse(advisoryId)
        return advisoryResponse?.hasAdvisories() == true || travelMessages?.hasMessages() == true
    }

    /**
     * Determines whether this banner should trigger an advisory popup.
     *
     * @returns A boolean indicating whether the popup should be created or not.
     */
    @Dispatch(otherwise = 2)
    fun isPopupEligible(): Boolean {
        // A missing advisory is never eligible, regardless of flags.
        val advisory = advisoryRepository.getAdvisory(advisoryId) ?: return false
        return when (advisory.type) {
            AdvisoryType.GENERAL -> true
            // Only the first item's kind decides eligibility; an empty item list yields false.
            AdvisoryType.LOCATION_UPDATES -> when(advisory.items.firstOrNull()?.kind) {
                AdvisoryKind.ADVISORY -> featureFlags.isPopupForAdvisory()
                AdvisoryKind.BANNER -> featureFlags.isPopupForBanner()
                AdvisoryKind.NOTICE -> featureFlags.isPopupForNotice()
                AdvisoryKind.LOCATION_VALIDATION -> featureFlags.isLocationValidationPopup()
                null -> false
            }
            else -> false
        }
    }

    @Dispatch
    fun trackAdvisoryImpression(hasAdvisory: Boolean): Unit? = advisoryRepository.getAdvisory(advisoryId)?.let { advisory ->
        var category = ConfirmationCategory.DEFAULT
        var actionLabel = if(hasAdvisory) StringDecoder.decode("BB7L") else StringDecoder.decode("BB7k")
        // GENERAL advisories and those with no items keep the default category and label;
        // otherwise the first item's kind supplies both.
        if (advisory.type != AdvisoryType.GENERAL && advisory.items.isNotEmpty()) {
            val kind = advisory.items.first().kind
            category = kind.category
            actionLabel = if (hasAdvisory) kind.yesLabel else kind.noLabel
        }
        tracker.trackImpression(category, pageNameTag, actionLabel)
    }

    fun showTravelerMessages() {
        val travelMessages = advisoryRepository.getMessages(advisoryId)
        // The messages snapshot is read before the delay, so the view receives what existed at
        // call time.
        if (travelMessages?.hasMessages() == true) {
            presenterScope.launch {
                delay(delayProvider.delayFor(DelayDuration.POPUP))
                viewState.displayTravelerMessages(travelMessages)
            }
        }
    }

    @Dispatch
    fun trackAdvisoryDismissal(hasAdvisory : Boolean): Unit? = advisoryRepository.getAdvisory(advisoryId)?.let { advisory ->
        var category = ConfirmationCategory.DEFAULT
        var actionLabel = if(hasAdvisory) StringDecoder.decode("BB7M") else StringDecoder.decode("BB7v")
        if (advisory.type != AdvisoryType.GENERAL && advisory.items.isNotEmpty()) {
            val kind = advisory.items.first().kind
            category = kind.category
            actionLabel = if (hasAdvisory) kind.yesActionLabel else kind.noActionLabel
        }
        tracker.trackDismissal(category, pageNameTag, actionLabel)
    }
}
