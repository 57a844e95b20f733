/*
 * Presents one traveler message on a details screen: once the view first attaches, it picks a
 * header from the session data and then pushes the message's title, date, optional banner and
 * optional summary to the view. Its three dependencies are filled by the component injection in
 * the init block, so they are set before any view callback runs. The link and close handlers only
 * send analytics under the category given at construction.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import qjSpf3.beaSO7.haizF0
import unnamed.AnalyticsTracker
import unnamed.JE6
import unnamed.MessageContent.Link.LinkType
import unnamed.MessageFormatter
import unnamed.TrackingCategory
import unnamed.TravelerMessageDetailsView
import unnamed.UserSession
import unnamed.rE2

@InjectViewState
class TravelerMessageDetailsPresenter(
    private val viewModel: TravelerMessageViewModel,
    private val analyticsLOB: TrackingCategory,
) : BasePresenter<TravelerMessageDetailsView>() {

    @rE2 lateinit var trackingSettings: UserSession

    @rE2 lateinit var textResolver: MessageFormatter

    @rE2 lateinit var analyticsTracker: AnalyticsTracker

    init {
        appComponent().injectDetailsPresenter(this)
    }

    private fun renderViewState() {
        viewState.showTitle(viewModel.title)
        // The modified flag only chooses which date label the view uses; the same date value is
        // shown either way.
        if (viewModel.modified) {
            viewState.showModifiedDate(viewModel.date)
        } else {
            viewState.showCreatedDate(viewModel.date)
        }
        if (viewModel.isImportant) {
            viewState.showBanner()
        }
        // A null or empty message leaves the summary out rather than showing a blank block.
        if (!viewModel.message.isNullOrEmpty()) {
            viewState.showSummary(viewModel.message)
        }
    }

    fun onLinkClicked(linkType: LinkType) {
        if (linkType == LinkType.TRACKED) {
            analyticsTracker.trackEvent(analyticsLOB, haizF0.eVb0Z2("qqVW"), haizF0.eVb0Z2("qqVr"))
        }
    }

    fun trackScreenClosed() {
        analyticsTracker.trackScreen(analyticsLOB, haizF0.eVb0Z2("qqVh"))
    }

    fun showMessageText() {
        val text = textResolver.format(trackingSettings.sessionData)
        // An empty formatted result switches to the single-traveler header.
        if (text.isNotEmpty()) {
            viewState.showCompanyHeader(text)
        } else {
            viewState.showSingleTravelerHeader()
        }
    }

    @JE6
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showMessageText()
        renderViewState()
    }
}
