/*
 * Builds the tabs of the advisory screen for advisoryId from what AdvisoryRepository holds, and
 * reports tab selections, advisory shows and empty states to analytics. onFirstViewAttach has to
 * run first: it fills tabs, which onTabSelected reads by position. When there is nothing to show,
 * it instead logs a MissingExtraException and shows the empty state. The tracking methods take the
 * trip category from the stored advisory and pass null when no state exists.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import moxy.InjectViewState
import com.dravavo.app.R
import core.strings.StringDecoder
import com.travel.app.base.BasePresenter
import com.travel.app.exception.MissingExtraException
import unnamed.AdvisoryRepository
import unnamed.AdvisoryTab
import unnamed.AdvisoryView
import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.CarSearchOptions
import unnamed.Log
import unnamed.RequiresMainThread
import unnamed.Tt1

@InjectViewState
class AdvisoryPresenter(private val advisoryId: Int) : BasePresenter<AdvisoryView>() {

    @Tt1
    lateinit var advisoryRepository: AdvisoryRepository

    @Tt1
    lateinit var analytics: CarAnalytics

    /**
     * Kept in display order; the destination advisory tab comes first when both tabs are present.
     */
    private val tabs: MutableList<AdvisoryTab> = mutableListOf()

    init {
        appComponent<AppComponent.Injector>().inject(this)
    }

    fun onTabSelected(selectedTab: Int) {
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        val category = advisory?.tripCategory
        // selectedTab has to be a valid index into tabs. This assumes onFirstViewAttach filled
        // tabs and the view reports positions in that same order.
        val advisoryComponent = if (tabs[selectedTab] ==  AdvisoryTab.TRAVELER_MESSAGES)
            StringDecoder.decode("33qi") else StringDecoder.decode("33qn")

        analytics.trackTabSelected(category,
                                   StringDecoder.decode("33q6"),
                                   advisoryComponent)
    }

    fun onAdvisoryShown() {
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        val category = advisory?.tripCategory
        // Each opening is reported as both a click and a show, under the same page name with
        // different component names.
        analytics.trackAdvisoryClicked(category,
                                       StringDecoder.decode("33qW"),
                                      StringDecoder.decode("33qDe"))
        analytics.trackAdvisoryShown(category,
                                     StringDecoder.decode("33qW"),
                                    StringDecoder.decode("33qDD"))
    }

    fun trackEmptyState() {
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        val category = advisory?.tripCategory
        // The empty state is reported the same way, as a paired click and show.
        analytics.trackAdvisoryClicked(category,
                                       StringDecoder.decode("33qD3"),
                                       StringDecoder.decode("33qDg"))
        analytics.trackAdvisoryShown(category,
                                     StringDecoder.decode("33qD3"),
                                     StringDecoder.decode("33qDh"))
    }

    @RequiresMainThread
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val advisoryResponse = advisoryRepository.getDestinationAdvisory(advisoryId)
        val hasDestinationAdvisory = advisoryResponse?.hasAdvisories() == true
        val travelerAdvisoryResponse = advisoryRepository.getTravelerMessages(advisoryId)
        // A cached repository response counts as traveler content even when no messages response
        // is stored for this id.
        val hasTravelerAdvisory = travelerAdvisoryResponse?.hasMessages() == true ||
                advisoryRepository.cachedResponse != null

        // Example: advisories present with no messages and no cache give one DESTINATION_ADVISORY
        // tab; advisories plus messages give two tabs, destination first.
        if (hasDestinationAdvisory && hasTravelerAdvisory) {
            tabs.addAll(listOf(AdvisoryTab.DESTINATION_ADVISORY, AdvisoryTab.TRAVELER_MESSAGES))
        }
        else if (hasDestinationAdvisory) {
            tabs.add(AdvisoryTab.DESTINATION_ADVISORY)
        }
        else if (hasTravelerAdvisory) {
            tabs.add(AdvisoryTab.TRAVELER_MESSAGES)
        }
        else {
            val exceptionMessage = StringDecoder.decode("33qDz")
            // The decoded text serves as a format pattern, with advisoryId as its argument.
            val exception = MissingExtraException(String.format(exceptionMessage, advisoryId))
            Log.e(exception)

            viewState.showEmptyState()
            // Returns before showTabs, so the view gets no tabs and tabs stays empty.
            return
        }

        viewState.showTabs(tabs, advisoryId)

        // A single tab takes its title from its own titleRes. With two tabs, a title is set only
        // for SEARCH advisories; otherwise the view keeps whatever title it has.
        if (tabs.size == 1) {
            viewState.showSingleTab()
            val searchMode = tabs.first()
            viewState.setTitle(searchMode.titleRes)
        } else {
            val advisoryState = advisoryRepository.getAdvisory(advisoryId)
            if (advisoryState?.type == CarSearchOptions.SEARCH) {
                viewState.setTitle(R.string.location_updates)
            }
        }
    }

}
