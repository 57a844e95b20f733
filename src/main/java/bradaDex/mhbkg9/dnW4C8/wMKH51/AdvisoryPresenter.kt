/*
 * Builds the tabs of the advisory detail screen for one advisory id and logs analytics when the
 * tabs are shown, dismissed or selected. On first attach it decides between advisory and message
 * tabs, sends them to the view, and either hides the tab bar with a single-tab title or, for
 * composite advisories, sets a shared title. The tabs list is filled once there and later indexed
 * by trackTabSelected, so selected positions must follow the order given to showTabs.
 */
package bradaDex.mhbkg9.dnW4C8.wMKH51

import androidx.annotation.VisibleForTesting
import com.dravavo.app.R
import javax.inject.Inject
import moxy.InjectViewState
import unnamed.AdvisoryKind
import unnamed.AdvisoryRepository
import unnamed.AdvisoryTab
import unnamed.AdvisoryTabsView
import unnamed.AppInjector
import unnamed.EventLogger
import unnamed.SI3
import util.strings.StringDecoder
import com.travel.app.base.BasePresenter
import com.travel.app.exceptions.CheckoutException

@InjectViewState
class AdvisoryPresenter(private val advisoryId: Int) : BasePresenter<AdvisoryTabsView>() {

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository
    @Inject
    lateinit var analytics: EventLogger

    /**
     * Holds ADVISORIES before MESSAGES when both exist, so index 0 and index 1 line up with the
     * positions passed to showTabs.
     */
    private val tabs: MutableList<AdvisoryTab> = mutableListOf()

    init {
        (getComponent() as AppInjector.Component).injectAdvisoryPresenter(this)
    }

    /**
     * The tab list is only appended here, after the base class attach, so the view gets tabs at
     * most once per presenter.
     */
    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val hasAdvisory = advisoryRepository.getDestinationAdvisory(advisoryId)?.hasAdvisories() == true
        // Messages count when traveler messages exist or pending traveler messages are stored.
        val hasMessages = advisoryRepository.getTravelerMessages(advisoryId)?.hasMessages() == true ||
            advisoryRepository.pendingTravelerMessages != null

        // Both sources give two tabs in fixed order, and a single source gives one tab.
        if (hasAdvisory && hasMessages) {
            tabs.addAll(listOf(AdvisoryTab.ADVISORIES, AdvisoryTab.MESSAGES))
        } else if (hasAdvisory) {
            tabs.add(AdvisoryTab.ADVISORIES)
        } else if (hasMessages) {
            tabs.add(AdvisoryTab.MESSAGES)
        } else {
            // With no content, an error carrying the advisory id is reported and the method
            // returns before showTabs, so tabs stays empty.
            SI3.e(CheckoutException(StringDecoder.decode("vvJBD") + advisoryId))

            viewState.showError()

            return
        }
        viewState.showTabs(tabs, advisoryId)

        // A single tab needs no tab bar and takes its title from that tab's titleRes. With two
        // tabs, a title is set only for COMPOSITE advisories, otherwise the view keeps its
        // existing title.
        if (tabs.size == 1) {
            viewState.hideTabBar()

            viewState.setTitle(tabs.first().titleRes)
        } else {
            if (AdvisoryKind.COMPOSITE == advisoryRepository.getAdvisory(advisoryId)?.kind)
                viewState.setTitle(R.string.location_updates)
        }
    }

    /**
     * analyticsPage is null when the advisory is missing and is passed on as null. A click and an
     * impression are logged under the same page name but with different labels.
     */
    fun trackTabsShown() {
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        val analyticsPage = advisory?.analyticsPage

        analytics.trackClick(
            analyticsPage,
            StringDecoder.decode("vvJBS"),
            StringDecoder.decode("vvJB3"))
        analytics.trackImpression(
            analyticsPage,
            StringDecoder.decode("vvJBS"),
            StringDecoder.decode("vvJBM"))
    }

    /**
     * Mirrors trackTabsShown for dismissal, using its own page name and labels.
     */
    fun trackTabsDismissed() {
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        val analyticsPage = advisory?.analyticsPage

        analytics.trackClick(
            analyticsPage,
            StringDecoder.decode("vvJBU"),
            StringDecoder.decode("vvJBk"))
        analytics.trackImpression(
            analyticsPage,
            StringDecoder.decode("vvJBU"),
            StringDecoder.decode("vvJBe"))
    }

    /**
     * selectedTab is a position in tabs. With both tabs present, position 1 is MESSAGES and logs
     * the messages label, while position 0 logs the other label.
     */
    fun trackTabSelected(selectedTab: Int) {
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        val analyticsPage = advisory?.analyticsPage
        val label = if (tabs[selectedTab] == AdvisoryTab.MESSAGES)
            StringDecoder.decode("vvJBJ")
        else
            StringDecoder.decode("vvJBj")

        analytics.trackTabSelection(analyticsPage, StringDecoder.decode("vvJBx"), label)
    }
}
