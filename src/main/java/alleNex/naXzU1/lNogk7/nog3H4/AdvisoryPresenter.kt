/*
 * Decides which tabs the advisory screen shows for one advisory id, based on repository data, and
 * reports tab choices and screen views to the analytics tracker. On first attach it fills
 * visibleTabs and passes them to the view. It then applies a single-tab layout and title, or with
 * two tabs a location-updates title. onTabSelected indexes into visibleTabs, so it relies on that
 * first attach having filled the list.
 */
package alleNex.naXzU1.lNogk7.nog3H4

import com.dravavo.app.R
import util.text.StringDecoder
import com.travel.app.base.BasePresenter
import com.travel.app.error.AppException
import moxy.InjectViewState
import unnamed.AdvisoryRepository
import unnamed.AdvisoryTab
import unnamed.AdvisoryType
import unnamed.AdvisoryView
import unnamed.AnalyticsTracker
import unnamed.ConfirmationCategory
import unnamed.DiComponent
import unnamed.Inject
import unnamed.Logger
import unnamed.Dispatch

@InjectViewState
class AdvisoryPresenter(
    private val advisoryId: Int
): BasePresenter<AdvisoryView>() {
    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Filled once in onFirstViewAttach and read by onTabSelected; it stays empty when there is no
     * content.
     */
    private val visibleTabs: MutableList<AdvisoryTab> = arrayListOf()

    init {
        (appComponent() as DiComponent.DiComponentBuilder)
            .injectAdvisoryPresenter(this)
    }

    @Dispatch
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val advisoryResponse = advisoryRepository.getAdvisoryResponse(advisoryId)
        val hasAdvisories = advisoryResponse?.hasAdvisories() == true
        val travelMessages = advisoryRepository.getMessages(advisoryId)
        // A pending response counts as messages even when none are stored yet, so the messages tab
        // can appear before the data arrives.
        val hasTravelerMessages = travelMessages?.hasMessages() == true || advisoryRepository.pendingResponse != null
        // The combined case must come first; otherwise the advisories-only branch would match and
        // drop the messages tab.
        when {
            hasAdvisories && hasTravelerMessages -> visibleTabs.addAll(listOf(AdvisoryTab.ADVISORIES, AdvisoryTab.MESSAGES))
            hasAdvisories -> visibleTabs.add(AdvisoryTab.ADVISORIES)
            hasTravelerMessages -> visibleTabs.add(AdvisoryTab.MESSAGES)
            else -> {
                // With no content the view gets the empty state, and the early return skips the
                // tab setup, leaving visibleTabs empty.
                Logger.e(AppException(String.format(StringDecoder.decode("BB74F"), advisoryId)))
                viewState.showNoAdvisories()
                return
            }
        }

        viewState.showTabs(visibleTabs, advisoryId)

        // Size is 1 or 2 here; with two tabs the title changes only for LOCATION_UPDATES
        // advisories, otherwise the view keeps its own.
        when (visibleTabs.size) {
            1 -> {
                viewState.showSingleTab()
                viewState.setTitle(visibleTabs.first().titleRes)
            }
            else -> {
                val advisory = advisoryRepository.getAdvisory(advisoryId)
                if (advisory?.type == AdvisoryType.LOCATION_UPDATES) {
                    viewState.setTitle(R.string.location_updates)
                }
            }
        }

    }

    fun onTabSelected(selectedTab: Int){
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        val category: ConfirmationCategory? = advisory?.confirmationCategory()
        // selectedTab is a position in visibleTabs; with [ADVISORIES, MESSAGES], 1 picks the
        // messages label, and an index outside the list throws.
        val actionLabel = if(visibleTabs[selectedTab] == AdvisoryTab.MESSAGES) StringDecoder.decode("BB749") else StringDecoder.decode("BB74h")
        tracker.trackTabSelection(category, StringDecoder.decode("BB74V"), actionLabel)
    }

    /**
     * Sends tracking information for both dismissal and impression whenever the advisory view is
     * viewed.
     */
    fun trackAdvisoryViewed() {
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        val advisoryType: ConfirmationCategory? = advisory?.confirmationCategory()
        val pageName = StringDecoder.decode("BB74g")
        // Both events share the same category, which is null when the repository has no advisory
        // for this id.
        tracker.trackDismissal(advisoryType, pageName, StringDecoder.decode("BB74H"))
        tracker.trackImpression(advisoryType, pageName, StringDecoder.decode("BB74o"))
    }

    /**
     * Sends tracking information for both dismissal and impression whenever the advisory view is
     * dismissed.
     */
    fun trackAdvisoryDismissed() {
        val advisory = advisoryRepository.getAdvisory(advisoryId)
        val advisoryType: ConfirmationCategory? = advisory?.confirmationCategory()
        val pageName = StringDecoder.decode("BB74N")
        tracker.trackDismissal(advisoryType, pageName, StringDecoder.decode("BB74G"))
        tracker.trackImpression(advisoryType, pageName, StringDecoder.decode("BB74p"))
    }
}
