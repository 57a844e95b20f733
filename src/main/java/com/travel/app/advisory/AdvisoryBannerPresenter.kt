/*
 * Decides whether to show an advisory banner and an advisory popup on one screen, based on what
 * the repository holds for the current advisoryId and on feature toggles. On first view attach,
 * showAdvisoryIfNeeded either shows the banner card and schedules a delayed popup, or schedules
 * traveler messages when no popup advisory applies. onAdvisoryUpdated swaps in a new id and
 * re-evaluates. The advisoryShown flag links the banner tap handler and the delayed auto popup, so
 * a popup the user already opened is not opened again by the timer. On destroy, the repository
 * entry for the id is cleared unless that is turned off.
 */
package com.travel.app.advisory

import androidx.annotation.VisibleForTesting
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import security.strings.StringDecoder
import unnamed.AdvisoryBannerModel
import unnamed.AdvisoryBannerType
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryCategory
import unnamed.AdvisoryRepository
import unnamed.AdvisoryType
import unnamed.AnalyticsManager
import unnamed.AppConfig
import unnamed.AnalyticsLOB
import unnamed.ApplicationComponent
import unnamed.DelayProvider
import unnamed.DelayType

/**
 * advisoryId is a var because onAdvisoryUpdated replaces it. hasInitContent gates the initial
 * display. autoPopupEnabledScreen gates both the delayed auto popup and the traveler-messages
 * fallback.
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
    lateinit var featureToggles: AppConfig

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var delayProvider: DelayProvider

    @Inject
    lateinit var analytics: AnalyticsManager

    /**
     * Only the banner tap sets this, and nothing resets it, including onAdvisoryUpdated.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var advisoryShown = false

    /**
     * Injection runs in init, so the lateinit fields are set before any method reads them. The
     * cast throws if the component is not ApplicationComponent.Impl.
     */
    init {
        (appComponent() as ApplicationComponent.Impl).injectAdvisoryBannerPresenter(this)
    }

    fun conditionallyShowAdvisoryPopup() {
        if (this.autoPopupEnabledScreen && this.featureToggles.isAdvisoryPopupEnabled()) {
            // advisoryShown is checked after the delay, so a banner tap during the wait suppresses
            // this popup.
            this.presenterScope.launch { 
                delay(delayProvider.getTypeSize(DelayType.ADVISORY))
                if (!advisoryShown) {
                    viewState.showAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    fun clearAdvisoryView() {
        this.viewState.hideAdvisoryBanner()
    }

    fun refreshAdvisoryView() {
        // The banner needs both a popup-eligible advisory and some content. For example, a
        // LOCATION_UPDATES advisory whose first item is WARNING, with warning popups disabled,
        // hides the banner even if traveler messages exist.
        if (!hasPopupAdvisory() || !hasAdvisoryContent()) {
            clearAdvisoryView()
        } else {
            showAdvisoryCard()
        }
    }

    fun showAdvisoryCard() {
        // A missing destination advisory counts as none, which selects the TRAVELER_MESSAGES
        // banner type.
        val hasAdvisories = (this.advisoryRepository.getDestinationAdvisory(this.advisoryId)?.hasAdvisories() ?: false)
        trackAdvisoryImpression(hasAdvisories)
        this.viewState.showAdvisoryBanner(
            AdvisoryBannerModel(
                if (hasAdvisories) AdvisoryBannerType.ADVISORY else AdvisoryBannerType.TRAVELER_MESSAGES, 
                {
                    // Tapping the banner opens the popup
                    trackAdvisoryClick(hasAdvisories)
                    // Set before opening, so a pending delayed auto popup sees it and does not
                    // open a second popup.
                    this.advisoryShown = true
                    this.viewState.showAdvisoryPopup(this.advisoryId)
                }
            )
        )
    }

    fun showTravelerMessagesIfAvailable() {
        // The messages are read now and captured, so the view receives this snapshot after the
        // delay even if the repository changes meanwhile.
        val messages = this.advisoryRepository.getTravelerMessages(this.advisoryId)
        if (messages != null && messages.hasMessages()) {
            this.presenterScope.launch { 
                delay(delayProvider.getTypeSize(DelayType.ADVISORY))
                viewState.showTravelerMessages(messages)
            }
        }
    }

    @VisibleForTesting
    fun trackAdvisoryImpression(hasAdvisory: Boolean): Unit? {
        // Returns null without sending anything when there is no advisory info, and Unit when an
        // impression was sent, so tests can tell the two apart.
        val advisory = this.advisoryRepository.getAdvisoryInfo(this.advisoryId) ?: return null
        var brand = AnalyticsLOB.DEFAULT
        var linkName = if (hasAdvisory) {
            StringDecoder.decode("wwxwB")
        } else {
            StringDecoder.decode("wwxwC")
        }
        // General advisories, and those with no items, keep the DEFAULT brand and the fixed link
        // names. Otherwise the first item's category supplies both the brand and the link.
        if (advisory.type != AdvisoryType.GENERAL && !advisory.items.isEmpty()) {
            val item = advisory.items.first()
            brand = item.category.brand
            linkName = if (hasAdvisory) {
                item.category.impressionLinkWithAdvisory
            } else {
                item.category.impressionLinkWithoutAdvisory
            }
        }
        this.analytics.trackImpression(brand, this.pageNameTag, linkName)
        return Unit
    }

    @VisibleForTesting
    fun trackAdvisoryClick(hasAdvisory: Boolean): Unit? {
        // Same selection rules as trackAdvisoryImpression, but it uses the click links and sends a
        // click event.
        val advisory = this.advisoryRepository.getAdvisoryInfo(this.advisoryId) ?: return null
        var brand = AnalyticsLOB.DEFAULT
        var linkName = if (hasAdvisory) {
            StringDecoder.decode("wwxwJ")
        } else {
            StringDecoder.decode("wwxwZ")
        }
        if (advisory.type != AdvisoryType.GENERAL && !advisory.items.isEmpty()) {
            val item = advisory.items.first()
            brand = item.category.brand
            linkName = if (hasAdvisory) {
                item.category.clickLinkWithAdvisory
            } else {
                item.category.clickLinkWithoutAdvisory
            }
        }
        this.analytics.trackClick(brand, this.pageNameTag, linkName)
        return Unit
    }

    fun hasAdvisoryContent(): Boolean {
        val messages = this.advisoryRepository.getTravelerMessages(this.advisoryId)
        val destinationAdvisory = this.advisoryRepository.getDestinationAdvisory(this.advisoryId)
        // Either source is enough. For example, a null destination advisory plus messages with
        // content gives true.
        return (destinationAdvisory != null && destinationAdvisory.hasAdvisories()) || (messages != null && messages.hasMessages())
    }

    // General advisories always pop up; location updates only when enabled for the first item's category
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun hasPopupAdvisory(): Boolean {
        val advisory = this.advisoryRepository.getAdvisoryInfo(this.advisoryId)
        var hasPopupAdvisory = false
        // A null advisory or any type other than the two below leaves the result false.
        when (advisory?.type) {
            AdvisoryType.GENERAL -> {
                hasPopupAdvisory = true
            }
            AdvisoryType.LOCATION_UPDATES -> {
                // A location-update advisory with no items cannot pop up.
                val category = advisory?.items?.firstOrNull()?.category
                if (category == null) {
                    return false
                }
                when (category) {
                    AdvisoryCategory.ALERT -> {
                        hasPopupAdvisory = this.featureToggles.isAlertPopupEnabled()
                    }
                    AdvisoryCategory.WARNING -> {
                        hasPopupAdvisory = this.featureToggles.isWarningPopupEnabled()
                    }
                    AdvisoryCategory.NOTICE -> {
                        hasPopupAdvisory = this.featureToggles.isNoticePopupEnabled()
                    }
                    AdvisoryCategory.INFO -> {
                        hasPopupAdvisory = this.featureToggles.isInfoPopupEnabled()
                    }
                }
            }
            else -> {}
        }
        return hasPopupAdvisory
    }

    /**
     * The popup here checks neither advisoryShown nor autoPopupEnabledScreen. If the new id has no
     * content, nothing happens and the current banner stays as it is.
     */
    fun onAdvisoryUpdated(advisoryId: Int, shouldAutoPopup: Boolean, needDelay: Boolean = false) {
        this.advisoryId = advisoryId
        if (hasAdvisoryContent()) {
            refreshAdvisoryView()
            this.presenterScope.launch { 
                if (needDelay) {
                    delay(delayProvider.getTypeSize(DelayType.ADVISORY))
                }
                if (shouldAutoPopup) {
                    viewState.showAdvisoryPopup(advisoryId)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showAdvisoryIfNeeded() {
        // A popup advisory gets the card plus the conditional popup. Without one, only auto-popup
        // screens get the traveler messages. Nothing happens when hasInitContent is false.
        if (this.hasInitContent && hasAdvisoryContent()) {
            if (hasPopupAdvisory()) {
                showAdvisoryCard()
                conditionallyShowAdvisoryPopup()
            } else if (this.autoPopupEnabledScreen) {
                showTravelerMessagesIfAvailable()
            }
        }
    }

    override fun onDestroy() {
        // The repository entry is cleared before the base class tears down.
        if (this.clearAdvisoryOnDestroy) {
            this.advisoryRepository.clearAdvisory(this.advisoryId)
        }
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showAdvisoryIfNeeded()
    }
}
