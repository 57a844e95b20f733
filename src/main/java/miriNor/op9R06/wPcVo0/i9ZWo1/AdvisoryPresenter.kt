/*
 * Shows the contents of one advisory as tabs and sends analytics for tab selection, viewing and
 * dismissal. On first view attach it builds the tab list from the repository and closes the view
 * when there is nothing to show. It takes the title from the single tab or, with two tabs, from
 * the advisory status. Each tracking method takes its event from the repository's advisory info,
 * which is null when no info exists for the id.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import com.dravavo.app.R
import com.dravavo.app.base.BasePresenter
import com.dravavo.app.errors.MissingExtraException
import moxy.InjectViewState
import unnamed.AdvisoryRepository
import unnamed.AdvisoryStatus
import unnamed.AdvisoryTab
import unnamed.AdvisoryView
import unnamed.Analytics
import unnamed.AppComponent
import unnamed.Inject
import unnamed.Logger
import unnamed.VisibleForTesting
import util.text.StringDecoder

@InjectViewState
class AdvisoryPresenter(
    private val advisoryId: Int
) : BasePresenter<AdvisoryView>() {

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var tracker: Analytics

    /**
     * Filled once in onFirstViewAttach, in the same order passed to showTabs, so the view's tab
     * indexes map onto it.
     */
    private val tabs = mutableListOf<AdvisoryTab>()

    init {
        (appComponent as AppComponent.PresenterInjector).inject(this)
    }

    /**
     * selectedTab must be a valid index into tabs, which stays empty until onFirstViewAttach adds
     * entries.
     */
    fun trackTabSelected(selectedTab: Int) {
        val event = advisoryRepository.getAdvisoryInfo(advisoryId)?.trackingEvent()
        val label = if (tabs[selectedTab] == AdvisoryTab.TRAVELER_MESSAGES) StringDecoder.decode("rEnI") else StringDecoder.decode("rEnj")
        tracker.trackSelection(event, StringDecoder.decode("rEnm"), label)
    }

    fun trackAdvisoryViewed() {
        val event = advisoryRepository.getAdvisoryInfo(advisoryId)?.trackingEvent()
        val label = StringDecoder.decode("rEn4")
        val pageName = StringDecoder.decode("rEn6")
        tracker.trackState(event, pageName, label)
        tracker.trackAction(event, pageName, StringDecoder.decode("rEnu"))
    }

    fun trackAdvisoryDismissed() {
        val event = advisoryRepository.getAdvisoryInfo(advisoryId)?.trackingEvent()
        val label = StringDecoder.decode("rEnK")
        val pageName = StringDecoder.decode("rEnf")
        tracker.trackState(event, pageName, label)
        tracker.trackAction(event, pageName, StringDecoder.decode("rEng"))
    }

    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val hasAdvisory = advisoryRepository.getDestinationAdvisory(advisoryId)?.hasAdvisories() == true
        // A pending messages request counts as messages even before any have loaded.
        val hasMessages = advisoryRepository.getTravelerMessages(advisoryId)?.hasMessages() == true
                || advisoryRepository.travelerMessagesRequest != null

        when {
            // The page tab comes first, so with two tabs index 1 is traveler messages.
            hasAdvisory && hasMessages -> tabs.addAll(listOf(AdvisoryTab.PAGE, AdvisoryTab.TRAVELER_MESSAGES))
            hasAdvisory -> tabs.add(AdvisoryTab.PAGE)
            hasMessages -> tabs.add(AdvisoryTab.TRAVELER_MESSAGES)
            else -> {
                Logger.e(MissingExtraException(StringDecoder.decode("rEnC") + advisoryId))
                viewState.closeAdvisory()
                return
            }
        }

        viewState.showTabs(tabs, advisoryId)
        if (tabs.size == 1) {
            viewState.hideTabBar()
            viewState.setTitle(tabs.first().titleRes)
        } else {
            val status = advisoryRepository.getAdvisoryInfo(advisoryId)?.status
            // Matches only when status equals RESOLVED; a null or other status leaves the title
            // unset here.
            when (AdvisoryStatus.RESOLVED) {
                status -> viewState.setTitle(R.string.location_updates)
            }
        }
    }
}
