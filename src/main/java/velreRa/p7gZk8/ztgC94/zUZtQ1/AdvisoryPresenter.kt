/*
 * Drives a tabbed screen showing destination advisories, traveler messages or both for one
 * advisoryId. On the first view attach it builds advisoryTabs from repository data, with
 * advisories first, then configures the tabs and title or closes the view when there is nothing to
 * show. The tab and view tracking methods send analytics whose category comes from the advisory
 * data and is null when there is none.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import client.mobile.app.base.BasePresenter
import client.mobile.app.error.MissingValueException
import com.dravavo.app.R
import moxy.InjectViewState
import obfuscation.strings.StringDecoder
import unnamed.AdvisoryResolver
import unnamed.AdvisoryTab
import unnamed.AdvisoryView
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.Injected
import unnamed.Logger
import unnamed.RequestType
import unnamed.Retry
import unnamed.TrackingCategory

@InjectViewState
class AdvisoryPresenter(private val advisoryId: Int) :
    BasePresenter<AdvisoryView>() {

    @Injected
    lateinit var advisoryRepository: AdvisoryResolver

    @Injected
    lateinit var tracker: AnalyticsTracker

    /**
     * The order of this list matches the tabs handed to the view, and onTabSelected indexes it by
     * position, so it must be filled before any tab callback.
     */
    private val advisoryTabs = mutableListOf<AdvisoryTab>()

    init {
        (component() as AppComponent.PresenterInjector).injectAdvisoryPresenter(this)
    }

    @Retry
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Collect the tabs to show
        val advisoryResponse = advisoryRepository.getDestinationAdvisory(advisoryId)
        val hasAdvisory = advisoryResponse != null && advisoryResponse.hasAdvisories()
        val travelerMessageResponse = advisoryRepository.getTravelerMessages(advisoryId)
        // A non-null latestMessages also counts, even when getTravelerMessages has none.
        val hasMessages =
            (travelerMessageResponse != null && travelerMessageResponse.hasMessages()) || advisoryRepository.latestMessages != null
        // Both kinds of content give two tabs, [ADVISORIES, MESSAGES], with messages at index 1.
        if (hasAdvisory && hasMessages) {
            advisoryTabs.addAll(listOf(AdvisoryTab.ADVISORIES, AdvisoryTab.MESSAGES))
        } else if (hasAdvisory) {
            advisoryTabs.add(AdvisoryTab.ADVISORIES)
        } else if (hasMessages) {
            advisoryTabs.add(AdvisoryTab.MESSAGES)
        } else {
            // Neither advisories nor messages, bail out
            Logger.e(MissingValueException(StringDecoder.decode("qqVl") + advisoryId))
            // Returns before setupTabs, so advisoryTabs stays empty and no tabs reach the view.
            viewState.close()
            return
        }

        viewState.setupTabs(advisoryTabs, advisoryId)

        // A single tab takes its own title. With two tabs a title is set only for LOCATION_UPDATE
        // requests, and any other request type keeps whatever title the view already has.
        if (advisoryTabs.size == 1) {
            viewState.hideTabSelector() // Nothing to select
            viewState.setTitle(advisoryTabs.first().titleRes)
        } else {
            if (RequestType.LOCATION_UPDATE == advisoryRepository.getAdvisoryData(advisoryId)?.requestType) {
                viewState.setTitle(R.string.location_updates)
            }
        }
    }

    fun onTabSelected(selectedTab: Int) {
        val data = advisoryRepository.getAdvisoryData(advisoryId)
        // The category is null when there is no advisory data, and tracking still happens.
        val categoryToTrack: TrackingCategory? = data?.trackingCategory()
        val actionToTrack: String?

        actionToTrack =
            if (advisoryTabs[selectedTab] == AdvisoryTab.MESSAGES) StringDecoder.decode("qqV8") else StringDecoder.decode("qqV3")
        tracker.trackTabSelection(categoryToTrack, StringDecoder.decode("qqVI"), actionToTrack)
    }

    fun trackAdvisoryViewed() {
        val data = advisoryRepository.getAdvisoryData(advisoryId)
        val categoryToTrack: TrackingCategory? = data?.trackingCategory()
        val actionToTrack: String?

        actionToTrack = StringDecoder.decode("qqVd")
        val pageName = StringDecoder.decode("qqVb")
        // Sends one view event and one action event under the same page name.
        tracker.trackView(categoryToTrack, pageName, actionToTrack)
        tracker.trackAction(categoryToTrack, pageName, StringDecoder.decode("qqVK"))
    }

    fun trackMessagesViewed() {
        val data = advisoryRepository.getAdvisoryData(advisoryId)
        val categoryToTrack: TrackingCategory? = data?.trackingCategory()
        val actionToTrack: String?

        actionToTrack = StringDecoder.decode("qqVw")
        val pageName = StringDecoder.decode("qqVt")
        // Same pattern as trackAdvisoryViewed, with the messages page name and actions.
        tracker.trackView(categoryToTrack, pageName, actionToTrack)
        tracker.trackAction(categoryToTrack, pageName, StringDecoder.decode("qqV4"))
    }
}
