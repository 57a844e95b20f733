/*
 * Builds the advisory screen's tabs for one advisory id and reports tab, open and close events to
 * analytics. On first attach it checks the repository for advisories and traveler messages and
 * fills availableTabs. It then hands the tabs to the view, or logs an error and closes the screen
 * when there is nothing to show. trackTabSelected indexes into availableTabs, so it relies on that
 * list having been filled first.
 */
package garroFen.l2IVA9.fop471.ijqEC0

import androidx.annotation.VisibleForTesting

import moxy.InjectViewState

import javax.inject.Inject

import com.dravavo.app.R

import strings.util.StringDecoder

import com.dravavo.app.error.AppException
import com.dravavo.app.base.BasePresenter

import unnamed.AdvisoryRepository
import unnamed.AdvisoryTab
import unnamed.AdvisoryType
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.IAdvisoryView
import unnamed.Logger

@InjectViewState
class AdvisoryPresenter(private val advisoryId: Int): BasePresenter<IAdvisoryView>() {

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var advisoryTracker: AnalyticsTracker

    /**
     * Filled once on first attach, with ADVISORIES always before MESSAGES. The order matches the
     * tabs given to setupTabs, so a tab index from the view maps to the same entry here.
     */
    private val availableTabs = ArrayList<AdvisoryTab>()

    init {
        (component as AppComponent.InjectionComponent).injectAdvisoryPresenter(this)
    }

    /**
     * selectedTab must be a valid index into availableTabs. The plain let still runs when no
     * advisory is found, so the tracker then receives a null category.
     */
    fun trackTabSelected(selectedTab: Int) {
        advisoryRepository.getAdvisory(advisoryId)?.trackingCategory().let { category ->
            val action = if (availableTabs[selectedTab] == AdvisoryTab.MESSAGES) StringDecoder.decode("iiJh7") else StringDecoder.decode("iiJhZ")
            advisoryTracker.trackTabSelection(category, StringDecoder.decode("iiJhj"), action)
        }
    }

    fun trackAdvisoryOpened() {
        // The action event and the view event share one page name. trackAdvisoryClosed follows the
        // same pattern with its own strings.
        advisoryRepository.getAdvisory(advisoryId)?.trackingCategory().let { category ->
            val pageName = StringDecoder.decode("iiJh6")
            advisoryTracker.trackAction(category, pageName, StringDecoder.decode("iiJhM"))
            advisoryTracker.trackView(category, pageName, StringDecoder.decode("iiJh3"))
        }
    }

    fun trackAdvisoryClosed() {
        advisoryRepository.getAdvisory(advisoryId)?.trackingCategory().let { category ->
            val pageName = StringDecoder.decode("iiJhV")
            advisoryTracker.trackAction(category, pageName, StringDecoder.decode("iiJh8"))
            advisoryTracker.trackView(category, pageName, StringDecoder.decode("iiJhw"))
        }
    }

    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val hasAdvisories = advisoryRepository.getDestinationAdvisories(advisoryId)?.hasAdvisories() == true
        // Messages count as present when the current ones are non-empty or when
        // pendingTravelerMessages is non-null.
        var hasMessages = advisoryRepository.getTravelerMessages(advisoryId)?.hasMessages() == true || advisoryRepository.pendingTravelerMessages != null

        if (hasAdvisories && hasMessages) {
            availableTabs.addAll(listOf(AdvisoryTab.ADVISORIES, AdvisoryTab.MESSAGES))
        } else if (hasAdvisories) {
            availableTabs.add(AdvisoryTab.ADVISORIES)
        } else if (hasMessages) {
            availableTabs.add(AdvisoryTab.MESSAGES)
        } else {
            // The error message includes the advisory id. The return skips tab setup because the
            // screen is closing.
            Logger.e(AppException("${StringDecoder.decode("iiJhu")}$advisoryId"))
            viewState.close()
            return
        }

        viewState.setupTabs(availableTabs, advisoryId)

        // With one tab, the tab bar is hidden and the title comes from that tab. With two tabs,
        // only LOCATION advisories get an explicit title, and other types keep whatever title the
        // view already has.
        if (availableTabs.size == 1) {
            viewState.hideTabs()
            viewState.setTitle(availableTabs.first().titleRes)
        } else if (AdvisoryType.LOCATION == advisoryRepository.getAdvisory(advisoryId)?.type) { //if both tabs are shown, first one is advisories
            viewState.setTitle(R.string.location_updates)
        }
    }
}
