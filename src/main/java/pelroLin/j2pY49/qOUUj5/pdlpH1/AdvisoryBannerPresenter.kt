/*
 * Drives a banner-and-popup view for one advisory id, deciding from repository data and feature
 * flags what to show and logging analytics through the tracker. On first attach,
 * showInitialAdvisory checks for content and popup eligibility, then either shows the popup and
 * schedules a delayed banner, or schedules traveler messages instead. The mutable advisoryId and
 * the popupShown flag are shared by every method: onAdvisoryUpdated swaps the id and re-runs the
 * banner decision, and the popup's callback sets popupShown so the delayed banner is skipped.
 * Injection happens in init, so the lateinit dependencies exist before any view callback runs.
 */
package pelroLin.j2pY49.qOUUj5.pdlpH1

import androidx.annotation.VisibleForTesting
import com.travel.app.base.BasePresenter
import com.travel.app.util.strings.StringDecoder
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryKind
import unnamed.AdvisoryPopup
import unnamed.AdvisoryRepository
import unnamed.AdvisoryType
import unnamed.AppComponent
import unnamed.DelayProvider
import unnamed.DelayType
import unnamed.FeatureFlags
import unnamed.PopupStyle
import unnamed.TripCategory
import unnamed.TripNavigator

@InjectViewState
class AdvisoryBannerPresenter @JvmOverloads constructor(
      advisoryId: Int,
      private val pageNameTag: String,
      private val hasInitContent: Boolean = true,
      private val autoPopupEnabledScreen: Boolean = true,
      private val clearAdvisoryOnDestroy: Boolean = true
) : BasePresenter<AdvisoryBannerView>() {
    @Inject
    lateinit var settings: FeatureFlags

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var delayProvider: DelayProvider

    @Inject
    lateinit var tracker: TripNavigator

    /**
     * Replaced by onAdvisoryUpdated, so later lookups, tracking and the clear in onDestroy all use
     * the newest id rather than the constructor value.
     */
    private var advisoryId: Int

    // Set once the user has opened the advisory from the popup
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var popupShown = false

    init {
        this.advisoryId = advisoryId
        // Runs in init so the lateinit fields are set before onFirstViewAttach reads them; reading
        // them earlier throws UninitializedPropertyAccessException.
        component<AppComponent.Injector>().inject(this)
    }

    @VisibleForTesting
    fun trackAdvisoryAction(hasAdvisory: Boolean): Unit? {
        // With no entry nothing is tracked and null is returned; Unit signals that an action was
        // sent.
        val entry = advisoryRepository.entryFor(advisoryId) ?: return null
        var category = TripCategory.DEFAULT
        var label = if (hasAdvisory) StringDecoder.decode("1121G") else StringDecoder.decode("1121u")
        // Only a non-EMPTY entry with at least one item overrides the defaults, taking both
        // category and label from the first item's kind.
        if (entry.type != AdvisoryType.EMPTY && !entry.items.isEmpty()) {
            val component = entry.items.first().kind
            category = component.category
            label = if (hasAdvisory) component.labelIfAdvisory else component.labelIfNone
        }
        tracker.trackAction(category, pageNameTag, label)
        return Unit
    }

    fun conditionallyShowAdvisoryPopup() {
        if (autoPopupEnabledScreen) {
            if (settings.isAutoPopupEnabled) {
                presenterScope.launch {
                    delay(
                            delayProvider.delayFor(
                                    DelayType.NORMAL
                            )
                    )
                    // Checked after the wait, so if the user already opened the advisory from the
                    // popup during the delay, the banner is not requested a second time.
                    if (!popupShown) {
                        viewState.showAdvisoryBanner(advisoryId)
                    }
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showInitialAdvisory() {
        if (!hasInitContent) {
            return
        }
        // Without advisories or messages nothing is shown at all.
        if (hasContent()) {
            if (shouldShowPopup()) {
                showAdvisory()
                conditionallyShowAdvisoryPopup()
            } else if (autoPopupEnabledScreen) {
                showTravelerMessagesIfAvailable()
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun shouldShowPopup(): Boolean {
        val entry = advisoryRepository.entryFor(advisoryId) ?: return false
        // LIST uses the per-kind flag of the first item, e.g. first item HOTEL with
        // isHotelPopupEnabled false gives false; a LIST with no items gives false, EMPTY gives
        // true and any other type false.
        when (entry.type) {
            AdvisoryType.LIST ->
                return when (entry.items.firstOrNull()?.kind) {
                    AdvisoryKind.FLIGHT -> settings.isFlightPopupEnabled
                    AdvisoryKind.HOTEL -> settings.isHotelPopupEnabled
                    AdvisoryKind.CAR -> settings.isCarPopupEnabled
                    AdvisoryKind.TRAIN -> settings.isTrainPopupEnabled
                    null -> false
                }
            AdvisoryType.EMPTY -> return true
            else -> {
            }
        }
        return false
    }

    fun hasContent(): Boolean {
        val messages = advisoryRepository.getTravelerMessages(advisoryId)
        val advisory = advisoryRepository.getDestinationAdvisory(advisoryId)
        // Content means either destination advisories or traveler messages; a null result from the
        // repository counts as none.
        return (advisory != null && advisory.hasAdvisories()) || (messages != null && messages.hasMessages())
    }

    /**
     * needDelay defaults to false; the banner decision runs at once, and only the optional auto
     * popup waits, without consulting popupShown.
     */
    fun onAdvisoryUpdated(advisoryId: Int, shouldAutoPopup: Boolean, needDelay: Boolean = false) {
        this.advisoryId = advisoryId

        if (hasContent()) {
            displayBanner()
            presenterScope.launch {
                if (needDelay) {
                    delay(
                            delayProvider.delayFor(
                                    DelayType.NORMAL
                            )
                    )
                }
                if (shouldAutoPopup) {
                    viewState.showAdvisoryBanner(advisoryId)
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the current id, which may differ from the constructor id after onAdvisoryUpdated.
        if (clearAdvisoryOnDestroy) {
            advisoryRepository.clear(advisoryId)
        }

        super.onDestroy()
    }

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showInitialAdvisory()
    }

    fun displayBanner() {
        // Hides the banner whenever the popup is not allowed, even if content exists.
        if (shouldShowPopup() && hasContent()) {
            showAdvisory()
        } else {
            viewState.hideAdvisoryBanner()
        }
    }

    fun hideBanner() {
        viewState.hideAdvisoryBanner()
    }

    fun showAdvisory() {
        val advisory = advisoryRepository.getDestinationAdvisory(advisoryId)
        val hasAdvisory = advisory != null && advisory.hasAdvisories()
        trackAdvisoryAction(hasAdvisory)
        // WARNING when destination advisories exist, INFO when the content is only traveler
        // messages.
        val style = if (hasAdvisory) PopupStyle.WARNING else PopupStyle.INFO
        // Callback handed to AdvisoryPopup; when it runs it logs the event, marks popupShown and
        // requests the banner.
        val popup = AdvisoryPopup(style) {
            trackAdvisoryEvent(hasAdvisory)
            popupShown = true
            viewState.showAdvisoryBanner(advisoryId)
        }

        viewState.showAdvisoryPopup(popup)
    }

    fun showTravelerMessagesIfAvailable() {
        val messages = advisoryRepository.getTravelerMessages(advisoryId)

        if (messages != null && messages.hasMessages()) {
            // Messages are read before the delay, so the list shown is the one present when this
            // was called.
            presenterScope.launch {
                delay(
                        delayProvider.delayFor(
                                DelayType.NORMAL
                        )
                )
                viewState.showTravelerMessages(messages)
            }
        }
    }

    @VisibleForTesting
    fun trackAdvisoryEvent(hasAdvisory: Boolean): Unit? {
        // Same entry and category rules as trackAdvisoryAction, but with the event labels and
        // trackEvent.
        val entry = advisoryRepository.entryFor(advisoryId) ?: return null
        var category = TripCategory.DEFAULT
        var label = if (hasAdvisory) StringDecoder.decode("1121Y") else StringDecoder.decode("1121s")
        if (entry.type != AdvisoryType.EMPTY && !entry.items.isEmpty()) {
            val component = entry.items.first().kind
            category = component.category
            label = if (hasAdvisory) component.eventLabelIfAdvisory else component.eventLabelIfNone
        }
        tracker.trackEvent(category, pageNameTag, label)
        return Unit
    }
}
