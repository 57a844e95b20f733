/*
 * Backs a tabbed advisory screen whose tabs are chosen once on first attach from the destination
 * advisory and traveler messages for one id. The tabs list is filled in onFirstViewAttach and then
 * handed to the view, so trackTabSelected only works with positions into that filled list. The
 * tracking methods log selection, showing and dismissal with the entry's category, which is null
 * when the repository has no entry.
 */
package pelroLin.j2pY49.qOUUj5.pdlpH1

import androidx.annotation.VisibleForTesting
import com.dravavo.app.R
import com.travel.app.base.BasePresenter
import com.travel.app.exception.MissingDataException
import com.travel.app.util.strings.StringDecoder
import javax.inject.Inject
import moxy.InjectViewState
import timber.log.Timber
import unnamed.AdvisoryRepository
import unnamed.AdvisoryTab
import unnamed.AdvisoryType
import unnamed.AdvisoryView
import unnamed.AppComponent
import unnamed.TripNavigator

@InjectViewState
class AdvisoryPresenter(
      private val advisoryId: Int
) : BasePresenter<AdvisoryView>() {

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var tracker: TripNavigator

    /**
     * Order is Travel then Traveler, matching the positions the view receives through showTabs.
     */
    val tabs: MutableList<AdvisoryTab> = ArrayList()

    init {
        component<AppComponent.Injector>().inject(this)
    }

    fun trackTabSelected(selectedTab: Int) {
        val category = advisoryRepository.entryFor(advisoryId)?.category()
        // selectedTab must be a valid index into tabs, otherwise this throws
        // IndexOutOfBoundsException.
        val label =
                if (tabs[selectedTab] == AdvisoryTab.Traveler) StringDecoder.decode("112h2") else StringDecoder.decode("112ho")
        tracker.trackTabSelection(category, StringDecoder.decode("112h7"), label)
    }

    fun trackScreenShown() {
        val category = advisoryRepository.entryFor(advisoryId)?.category()
        val label = StringDecoder.decode("112hJ")
        tracker.trackEvent(category, label, StringDecoder.decode("112hF"))
        tracker.trackAction(category, label, StringDecoder.decode("112hl"))
    }

    fun trackScreenDismissed() {
        val category = advisoryRepository.entryFor(advisoryId)?.category()
        val label = StringDecoder.decode("112h3")
        tracker.trackEvent(category, label, StringDecoder.decode("112h4"))
        tracker.trackAction(category, label, StringDecoder.decode("112hD"))
    }

    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val advisory = advisoryRepository.getDestinationAdvisory(advisoryId)
        val hasAd = advisory != null && advisory.hasAdvisories()

        val messages = advisoryRepository.getTravelerMessages(advisoryId)
        // A non-null cachedMessages counts as messages even when the current lookup has none.
        val hasMsg =
            (messages != null && messages.hasMessages()) || advisoryRepository.cachedMessages != null

        if (hasAd && hasMsg) {
            tabs.addAll(listOf(AdvisoryTab.Travel, AdvisoryTab.Traveler))
        } else if (hasAd) {
            tabs.add(AdvisoryTab.Travel)
        } else if (hasMsg) {
            tabs.add(AdvisoryTab.Traveler)
        } else {
            // Logs the missing data and returns before showTabs, leaving tabs empty.
            Timber.e(MissingDataException(StringDecoder.decode("112hK") + advisoryId))
            viewState.showNoContent()
            return
        }

        viewState.showTabs(tabs, advisoryId)

        // One tab takes its own title; with two tabs a title is set only for a LIST entry, and
        // otherwise none is set here.
        if (tabs.size == 1) {
            viewState.showSingleTab()
            viewState.showTitle(tabs.first().titleRes)
        } else {
            val entry = advisoryRepository.entryFor(advisoryId)
            if (AdvisoryType.LIST == entry?.type) {
                viewState.showTitle(R.string.location_updates)
            }
        }
    }
}
