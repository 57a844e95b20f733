/*
 * Builds the tab list for the advisory detail screen from what the repository holds for one
 * advisoryId, and records tab and impression analytics. onFirstViewAttach adds a destination tab
 * first and a messages tab second. With no tabs it logs an error and closes the view. The tracking
 * methods read the same repository entry, and trackTabSelected indexes into the tab list, so it
 * relies on onFirstViewAttach having filled it.
 */
package renteLio.n1spo6.me9bK9.mr9lv1

import androidx.annotation.VisibleForTesting
import com.dravavo.app.R
import com.travel.app.base.BasePresenter
import com.travel.app.exception.ApiException
import javax.inject.Inject
import moxy.InjectViewState
import unnamed.AdvisoryRepository
import unnamed.AdvisoryTab
import unnamed.AdvisoryType
import unnamed.AdvisoryView
import unnamed.AnalyticsTracker
import unnamed.Logger
import util.text.StringDecoder

@InjectViewState
class AdvisoryPresenter(
    private val advisoryId: Int
) : BasePresenter<AdvisoryView>() {

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Filled only in onFirstViewAttach, and its order fixes the indices that trackTabSelected
     * receives.
     */
    private val tabs = mutableListOf<AdvisoryTab>()

    init {
        injector.injectAdvisoryMembers(this)
    }

    fun trackTabSelected(selectedTab: Int) {
        // selectedTab must be a valid index into tabs. The event category is null when no advisory
        // is stored for the id.
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        val eventCategory = advisory?.eventCategory()
        val label: String = if (tabs[selectedTab] == AdvisoryTab.TRAVELER_MESSAGES) StringDecoder.decode("PPcVD") else StringDecoder.decode("PPcVL")
        analytics.trackTabSelection(eventCategory, StringDecoder.decode("PPcVW"), label)
    }

    fun trackPrimaryImpression() {
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        val eventCategory = advisory?.eventCategory()
        // Each call records both an impression and a tap with the same category and page label.
        analytics.trackImpression(eventCategory, StringDecoder.decode("PPcVz"), StringDecoder.decode("PPcVQ"))
        analytics.trackTap(eventCategory, StringDecoder.decode("PPcVz"), StringDecoder.decode("PPcVq"))
    }

    fun trackSecondaryImpression() {
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        val eventCategory = advisory?.eventCategory()
        analytics.trackImpression(eventCategory, StringDecoder.decode("PPcVm"), StringDecoder.decode("PPcVa"))
        analytics.trackTap(eventCategory, StringDecoder.decode("PPcVm"), StringDecoder.decode("PPcVi"))
    }

    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (advisoryRepository.getDestinationAdvisory(advisoryId)?.hasAdvisories() == true) {
            tabs.add(AdvisoryTab.DESTINATION_ADVISORIES)
        }

        // The messages tab is also added when pending traveler messages are stored.
        if (advisoryRepository.getTravelerMessages(advisoryId)?.hasMessages() == true ||
            advisoryRepository.pendingTravelerMessages != null) {
            tabs.add(AdvisoryTab.TRAVELER_MESSAGES)
        }

        if (tabs.isEmpty()) {
            // With no tabs, an error naming the advisory id is logged and the screen closes before
            // any tabs are set.
            Logger.e(ApiException(StringDecoder.decode("PPcV4") + advisoryId))
            viewState.close()
            return
        }

        viewState.setTabs(tabs, advisoryId)

        // A single tab hides the tab bar and takes its title from that tab. With two tabs, only a
        // LOCATION advisory sets a title here.
        if (tabs.size == 1) {
            viewState.hideTabBar()
            viewState.setTitle(tabs.first().titleRes)
        } else if (AdvisoryType.LOCATION == advisoryRepository.getAdvisory(advisoryId)?.type) {
            viewState.setTitle(R.string.location_updates)
        }
    }

}
