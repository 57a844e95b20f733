/*
 * Sets up the advisory screen with one or two tabs, advisories and messages, for one advisory id.
 * onFirstViewAttach builds the tab list from repository data. Advisories come from the destination
 * advisory, and messages come from traveler messages or the repository's currentMessage. With no
 * content it logs an error and closes the view. The tracking methods read the tracking event from
 * the advisory info, which may be null, and pass it to the tracker together with fixed page and
 * action strings.
 */
package ncg646.veBw33.uAsOt8.s0oHn1

import androidx.annotation.VisibleForTesting
import com.dravavo.app.R
import com.travel.app.base.BasePresenter
import com.travel.app.error.AppException
import javax.inject.Inject
import moxy.InjectViewState
import unnamed.AdvisoryRepository
import unnamed.AdvisoryStatus
import unnamed.AdvisoryTab
import unnamed.AdvisoryView
import unnamed.ErrorLogger
import unnamed.TextFormatter
import unnamed.Tracker
import unnamed.TrackingEvent
import util.text.StringDecoder

@InjectViewState
class AdvisoryPresenter(private val advisoryId: Int) : BasePresenter<AdvisoryView>() {

    /**
     * Filled only in onFirstViewAttach; trackTabSelected indexes into it, so it needs an index
     * below the size, which is 1 or 2.
     */
    private val tabs = mutableListOf<AdvisoryTab>()

    init {
        appComponent.inject(this)
    }

    @Inject lateinit var tracker: Tracker
    @Inject lateinit var repository: AdvisoryRepository


    fun trackTabSelected(selectedTab: Int) {
        val event: TrackingEvent? = repository.getAdvisoryInfo(advisoryId)?.trackingEvent()
        val action = when {
            // Any tab other than MESSAGES gets the second action.
            tabs[selectedTab] == AdvisoryTab.MESSAGES -> StringDecoder.decode("ZLvLv")
            else -> StringDecoder.decode("ZLvLw")
        }
        tracker.trackTabSelection(event, StringDecoder.decode("ZLvLi"), action)
    }

    fun trackAdvisoryShown() {
        val event: TrackingEvent? = repository.getAdvisoryInfo(advisoryId)?.trackingEvent()
        val page = StringDecoder.decode("ZLvLq")
        // The same event and page are reported as both an action and an impression.
        tracker.trackAction(event, page, StringDecoder.decode("ZLvLP"))
        tracker.trackImpression(event, page, StringDecoder.decode("ZLvLo"))

    }

    fun trackMessagesShown() {
        val event: TrackingEvent? = repository.getAdvisoryInfo(advisoryId)?.trackingEvent()
        val page = StringDecoder.decode("ZLvLm")
        tracker.trackAction(event, page, StringDecoder.decode("ZLvLN"))
        tracker.trackImpression(event, page, StringDecoder.decode("ZLvLr"))
    }

    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        var hasAdvisories = false
        var hasMessages = false

        repository.getDestinationAdvisory(advisoryId)?.let { advisory ->
            if (advisory.hasAdvisories()) {
                hasAdvisories = true
            }
        }

        repository.getTravelerMessages(advisoryId)?.let { response ->
            if (response.hasMessages()) {
                hasMessages = true
            }
        }

        // A current message counts as messages even when the traveler messages lookup is null or
        // empty.
        if (repository.currentMessage != null) {
            hasMessages = true
        }

        if (hasAdvisories && hasMessages) {
            tabs.addAll(listOf(AdvisoryTab.ADVISORIES, AdvisoryTab.MESSAGES))
        } else if (hasAdvisories) {
            tabs.add(AdvisoryTab.ADVISORIES)
        } else if (hasMessages) {
            tabs.add(AdvisoryTab.MESSAGES)
        } else {
            // The close and return happen before setTabs, so the view is never given an empty tab
            // list.
            ErrorLogger.e(AppException(TextFormatter.format(StringDecoder.decode("ZLvLf"), advisoryId)))
            viewState.close()
            return
        }
        viewState.setTabs(tabs, advisoryId)
        // With one tab, the title comes from that tab. With two tabs, a title is set only for
        // LOCATION_UPDATES, and any other status leaves the view's own title.
        if (tabs.size == 1) {
            viewState.hideTabs()
            viewState.setTitle(tabs.first().titleRes)
        } else if (AdvisoryStatus.LOCATION_UPDATES == repository.getAdvisoryInfo(advisoryId)?.status) {
            viewState.setTitle(R.string.location_updates)
        }
    }
}
