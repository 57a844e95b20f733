/*
 * Shows the details of one traveler message. On first attach it sets the header from the current
 * user's company name, then pushes the title, date, notice and summary from the view model it was
 * built with. Injection runs in init, so the injected fields are set before any view attaches.
 * Link and contact taps only send analytics, tagged with the tracking event passed in at
 * construction.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.Analytics
import unnamed.AppGraph
import unnamed.AuthStore
import unnamed.CallSuper
import unnamed.Formatter
import unnamed.Inject
import unnamed.Link
import unnamed.TrackingEvent
import unnamed.TravelerMessageDetailsView

@InjectViewState
internal class TravelerMessageDetailsPresenter(
    private val viewModel: TravelerMessageViewModel,
    private val analyticsLOB: TrackingEvent,
) : BasePresenter<TravelerMessageDetailsView>() {

    @Inject
    lateinit var repository: AuthStore

    @Inject
    lateinit var formatter: Formatter

    @Inject
    lateinit var analytics: Analytics

    /**
     * Must run before onFirstViewAttach, because reading a lateinit field before it is assigned
     * throws.
     */
    init {
        (component() as AppGraph.AppComponent).inject(this)
    }

    @CallSuper
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSubtitle()
        updateViewState()
    }

    private fun updateViewState() {
        viewState.showTitle(viewModel.title)
        // The same date string gets one of two labels, chosen by the modified flag.
        if (viewModel.modified) {
            viewState.showModifiedDate(viewModel.date)
        } else {
            viewState.showCreatedDate(viewModel.date)
        }
        if (viewModel.isImportant) {
            viewState.showNoticeView()
        }
        // A null or empty message leaves the summary view untouched.
        if (!viewModel.message.isNullOrEmpty()) {
            viewState.showSummary(viewModel.message)
        }
    }

    fun onLinkClicked(linkType: Link.Target.Kind) {
        // Other link kinds are ignored and not tracked.
        if (linkType == Link.Target.Kind.MESSAGE_CENTER) {
            analytics.trackEvent(analyticsLOB, StringDecoder.decode("rEnx"), StringDecoder.decode("rEnq"))
        }
    }

    fun onContactClicked() {
        analytics.trackClick(analyticsLOB, StringDecoder.decode("rEnt"))
    }

    fun loadSubtitle() {
        val companyName: String = formatter.formatCompanyName(repository.currentUser())
        // An empty formatted name picks the header variant without a company.
        if (companyName.isNotEmpty()) {
            viewState.showHeaderWithCompany(companyName)
        } else {
            viewState.showHeaderWithoutCompany()
        }
    }
}
