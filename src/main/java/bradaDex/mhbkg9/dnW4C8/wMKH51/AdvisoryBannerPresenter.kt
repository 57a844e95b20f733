/*
 * Decides whether to show an advisory banner and an automatic advisory popup for one advisory id,
 * reading content from the repository and per-level rules from popupRules, and logs impressions
 * and clicks. Control starts in onFirstViewAttach, which goes through displayInitialContent: when
 * shouldShowPopup passes, the banner is shown and a delayed popup is scheduled; otherwise, on
 * screens with auto popup enabled, delayed traveler messages are shown. onAdvisoryUpdated replaces
 * the stored id and refreshes the banner. The advisoryShown flag is shared between the banner's
 * click action and the delayed popup coroutine, so that a banner tap during the delay suppresses
 * the automatic popup.
 */
package bradaDex.mhbkg9.dnW4C8.wMKH51

import androidx.annotation.VisibleForTesting
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AdvisoryBannerCommand
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryKind
import unnamed.AdvisoryLevel
import unnamed.AdvisoryRepository
import unnamed.AnalyticsPage
import unnamed.AppInjector
import unnamed.BannerStyle
import unnamed.DelayProvider
import unnamed.DelayUnit
import unnamed.EventLogger
import unnamed.TransitTracker
import util.strings.StringDecoder
import com.travel.app.base.BasePresenter

@InjectViewState
class AdvisoryBannerPresenter @JvmOverloads constructor(private var advisoryId: Int, private val pageNameTag: String,
                              private val hasInitContent: Boolean = true, private val autoPopupEnabledScreen: Boolean = true,
                              private val clearAdvisoryOnDestroy: Boolean = true) : BasePresenter<AdvisoryBannerView>() {

    /**
     * Supplies one rule per advisory level for composite advisories, plus the general eligibility
     * check used before the automatic popup.
     */
    @Inject
    lateinit var popupRules: TransitTracker
    @Inject
    lateinit var advisoryRepository: AdvisoryRepository
    @Inject
    lateinit var delayProvider: DelayProvider
    @Inject
    lateinit var analytics: EventLogger

    /**
     * Set to true only by the banner click action in this class and read after the delay in
     * conditionallyShowAdvisoryPopup; nothing here resets it to false.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var advisoryShown = false

    /**
     * Injection runs in the constructor, so the lateinit fields are filled before any lifecycle
     * callback or public method can read them.
     */
    init {
        (getComponent() as AppInjector.Component).injectAdvisoryBannerPresenter(this)
    }

    /**
     * A missing advisory gives false and SIMPLE always gives true. COMPOSITE takes the level of
     * its first item and asks the matching rule, so a composite whose first item is OUTBOUND shows
     * only if isOutboundRule() is true. Any other kind gives false.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun shouldShowPopup(): Boolean {
        val advisory = advisoryRepository.getAdvisory(advisoryId) ?: return false

        return when (advisory.kind) {
            AdvisoryKind.SIMPLE -> {
                true
            }
            AdvisoryKind.COMPOSITE -> {
                val item = advisory.items.firstOrNull()
                // When items is empty, the elvis return exits the whole function with false rather
                // than only this when.
                when (item?.level ?: return false) {
                    AdvisoryLevel.INBOUND -> popupRules.isInboundRule()
                    AdvisoryLevel.OUTBOUND -> popupRules.isOutboundRule()
                    AdvisoryLevel.TRANSFER -> popupRules.isTransferRule()
                    AdvisoryLevel.ANY -> popupRules.isAnyRule()
                }
            }
            else -> false
        }
    }

    /**
     * A null repository result counts as false through the == true comparison, so the method is
     * true if either source has content.
     */
    fun hasAdvisoriesOrMessages(): Boolean {
        val messages = advisoryRepository.getTravelerMessages(advisoryId)
        val advisory = advisoryRepository.getDestinationAdvisory(advisoryId)

        return advisory?.hasAdvisories() == true || messages?.hasMessages() == true
    }

    /**
     * Storing the new id first makes every later lookup, including the one in onDestroy, use it.
     * When neither advisories nor messages exist, nothing is refreshed or scheduled.
     */
    fun onAdvisoryUpdated(advisoryId: Int, shouldAutoPopup: Boolean, needDelay: Boolean = false) {
        this.advisoryId = advisoryId

        if (hasAdvisoriesOrMessages()) {
            refreshAdvisoryView()
            // The popup uses the id passed to this call, so a later update during the delay does
            // not change which advisory this coroutine opens.
            presenterScope.launch {
                if (needDelay) {
                    delay(delayProvider.getDelay(DelayUnit.DEFAULT))
                }
                if (shouldAutoPopup) {
                    viewState.showAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    /**
     * Removal happens before super.onDestroy, while the repository field and advisoryId are still
     * those of this presenter.
     */
    override fun onDestroy() {
        if (clearAdvisoryOnDestroy) {
            advisoryRepository.removeAdvisory(advisoryId)
        }
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        displayInitialContent()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun displayInitialContent() {
        if (hasInitContent && hasAdvisoriesOrMessages()) {
            if (shouldShowPopup()) {
                showAdvisoryBanner()
                conditionallyShowAdvisoryPopup()
            } else if (autoPopupEnabledScreen) {
                showTravelerMessagesIfAvailable()
            }
        }
    }

    /**
     * The banner is hidden whenever shouldShowPopup is false, even if advisories or messages
     * exist.
     */
    fun refreshAdvisoryView() {
        if (shouldShowPopup() && hasAdvisoriesOrMessages()) {
            showAdvisoryBanner()
        } else {
            viewState.hideAdvisoryBanner()
        }
    }

    fun hideBanner() {
        viewState.hideAdvisoryBanner()
    }

    /**
     * The style comes from the destination advisory alone, so when only traveler messages exist
     * the banner uses the MESSAGE style. An impression is logged on every call, including each
     * refresh.
     */
    fun showAdvisoryBanner() {
        val advisory = advisoryRepository.getDestinationAdvisory(advisoryId)
        val isAdvisoryBanner = advisory?.hasAdvisories() == true
        trackAdvisoryImpression(isAdvisoryBanner)

        val style = if (isAdvisoryBanner) BannerStyle.ADVISORY else BannerStyle.MESSAGE

        // The click action captures isAdvisoryBanner from when the banner was built, so the click
        // event matches the style shown, while advisoryId is read at tap time.
        viewState.showBanner(AdvisoryBannerCommand(style) {
            trackAdvisoryClick(isAdvisoryBanner)
            advisoryShown = true

            viewState.showAdvisoryPopup(advisoryId)
        })
    }

    /**
     * displayInitialContent calls this right after showing the banner, so a banner tap within the
     * delay sets advisoryShown and the check below then skips the second popup.
     */
    fun conditionallyShowAdvisoryPopup() {
        if (autoPopupEnabledScreen && popupRules.isEligibleForPopup()) {
            presenterScope.launch {
                delay(delayProvider.getDelay(DelayUnit.DEFAULT))

                // Skip the popup if the user already opened it from the banner
                if (!advisoryShown) {
                    viewState.showAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    /**
     * Messages are read once before the delay, so the view receives that snapshot rather than a
     * fresh lookup.
     */
    fun showTravelerMessagesIfAvailable() {
        val messages = advisoryRepository.getTravelerMessages(advisoryId)

        if (messages?.hasMessages() == true) {
            presenterScope.launch {
                delay(delayProvider.getDelay(DelayUnit.DEFAULT))

                viewState.showTravelerMessages(messages)
            }
        }
    }

    /**
     * No event is logged and the result is null when the advisory is missing. SIMPLE advisories,
     * and those with no items, keep the NONE page and the decoded default label. Otherwise the
     * first item's level supplies both, so a COMPOSITE whose first item is INBOUND with an
     * advisory banner logs INBOUND's analyticsPage and advisoryClickLabel.
     */
    @VisibleForTesting
    fun trackAdvisoryClick(isAdvisoryBanner: Boolean) = advisoryRepository.getAdvisory(advisoryId)?.let {
            var analyticsPage = AnalyticsPage.NONE
            var advisoryClickLabel = if (isAdvisoryBanner)
                StringDecoder.decode("vvJKR")
            else
                StringDecoder.decode("vvJKA")

            if (it.kind != AdvisoryKind.SIMPLE && it.items.isNotEmpty()) {
                it.items.first().let {
                    analyticsPage = it.level.analyticsPage
                    advisoryClickLabel = if (isAdvisoryBanner) {
                        it.level.advisoryClickLabel
                    } else {
                        it.level.noAdvisoryClickLabel
                    }
                }
            }

            analytics.trackClick(analyticsPage, pageNameTag, advisoryClickLabel)
        }

    /**
     * Follows the same selection as trackAdvisoryClick, but uses the impression labels and
     * trackImpression.
     */
    @VisibleForTesting
    fun trackAdvisoryImpression(isAdvisoryBanner: Boolean) = advisoryRepository.getAdvisory(advisoryId)?.let {
            var analyticsPage = AnalyticsPage.NONE
            var advisoryImpressionLabel = if (isAdvisoryBanner)
                StringDecoder.decode("vvJKx")
            else
                StringDecoder.decode("vvJKS")

            if (it.kind != AdvisoryKind.SIMPLE && it.items.isNotEmpty()) {
                it.items.first().let {
                    analyticsPage = it.level.analyticsPage
                    advisoryImpressionLabel = if (isAdvisoryBanner) {
                        it.level.advisoryImpressionLabel
                    } else {
                        it.level.noAdvisoryImpressionLabel
                    }
                }
            }

            analytics.trackImpression(analyticsPage, pageNameTag, advisoryImpressionLabel)
        }
}
