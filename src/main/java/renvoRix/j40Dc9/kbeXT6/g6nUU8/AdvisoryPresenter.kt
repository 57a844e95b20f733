/*
 * Builds the tabbed advisory screen. On first attach it picks destination and messages tabs from
 * the repository data, then either shows them with a title or reports the missing data and shows
 * an empty state. The tracking methods report tab selection, viewing and dismissal under the
 * advisory's analytics key, which is null when no advisory exists. availableTabs is filled once on
 * attach, and onTabSelected reads it by position.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import com.dravavo.app.R
import com.travel.app.exception.MissingExtraException
import com.travel.app.base.BasePresenter
import util.text.StringDecoder
import javax.inject.Inject
import moxy.InjectViewState
import unnamed.AdvisoryStatus
import unnamed.AdvisoryTab
import unnamed.AdvisoryRepository
import unnamed.AdvisoryView
import unnamed.AppComponent
import unnamed.ErrorLog
import unnamed.SearchFormRouter
import unnamed.Strings

@InjectViewState
class AdvisoryPresenter(private val advisoryId: Int) : BasePresenter<AdvisoryView>() {

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository
    @Inject
    lateinit var trackingService: SearchFormRouter

    /**
     * Filled only in onFirstViewAttach, with DESTINATION always ahead of MESSAGES. Positions
     * passed to onTabSelected refer to this order.
     */
    val availableTabs: MutableList<AdvisoryTab> = ArrayList()

    init {
        (component() as AppComponent.PresenterInjector).injectAdvisoryPresenter(this)
    }

    /**
     * The label depends only on whether the tab at that position is MESSAGES. Every other tab gets
     * the second label.
     */
    fun onTabSelected(selectedTab: Int) {
        val entity = advisoryRepository.getAdvisory(advisoryId)?.analyticsKey()
        val label = if (availableTabs[selectedTab] == AdvisoryTab.MESSAGES) {
            StringDecoder.decode("WxI3")
        } else {
            StringDecoder.decode("WxIg")
        }

        trackingService.trackTabSelection(entity, StringDecoder.decode("WxIy"), label)
    }

    /**
     * Sends a shown event and an action event with the same entity and page name, differing only
     * in label.
     */
    fun trackAdvisoryViewed() {
        val entity = advisoryRepository.getAdvisory(advisoryId)?.analyticsKey()
        val pageName = StringDecoder.decode("WxIG")
        val label = StringDecoder.decode("WxIH")

        trackingService.trackShown(entity, pageName, label)
        trackingService.trackAction(entity, pageName, StringDecoder.decode("WxIp"))
    }

    fun trackAdvisoryDismissed() {
        val entity = advisoryRepository.getAdvisory(advisoryId)?.analyticsKey()
        val pageName = StringDecoder.decode("WxIL")
        val label = StringDecoder.decode("WxIz")

        trackingService.trackShown(entity, pageName, label)
        trackingService.trackAction(entity, pageName, StringDecoder.decode("WxIr"))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val hasDestinationAdvisory =
            advisoryRepository.getDestinationAdvisory(advisoryId)?.hasAdvisories() == true
        // Messages count as present when the repository holds messagesData, even if
        // getTravelerMessages yields nothing.
        val hasTravelerMessages =
            advisoryRepository.getTravelerMessages(advisoryId)?.hasMessages() == true
                || advisoryRepository.messagesData != null

        // With neither data source present, the missing id is reported and the empty state is
        // shown. The return skips showTabs and the title logic.
        when {
            hasDestinationAdvisory && hasTravelerMessages -> {
                availableTabs.addAll(listOf(AdvisoryTab.DESTINATION, AdvisoryTab.MESSAGES))
            }
            hasDestinationAdvisory -> {
                availableTabs.apply {
                    add(AdvisoryTab.DESTINATION)
                }
            }
            hasTravelerMessages -> {
                availableTabs.apply {
                    add(AdvisoryTab.MESSAGES)
                }
            }
            else -> {
                ErrorLog.report(
                    MissingExtraException(Strings.format(StringDecoder.decode("WxI6"), advisoryId))
                )
                viewState.showEmpty()
                return
            }
        }
        
        viewState.showTabs(availableTabs, advisoryId)

        // A single tab clears the tab strip and takes its title from that tab. With two tabs, the
        // location-updates title is set only for CONDITIONAL advisories, and otherwise the title
        // is left unchanged.
        if (availableTabs.size == 1) {
            viewState.clearTabs()
            val tab = availableTabs.first()
            viewState.setTitle(tab.titleRes)
        } else if (AdvisoryStatus.CONDITIONAL == advisoryRepository.getAdvisory(advisoryId)?.status) {
            viewState.setTitle(R.string.location_updates)
        }
    }
}
