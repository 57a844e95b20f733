/*
 * Shows one traveler message in a details view and sends analytics for it. On the first view
 * attach it loads the company name from the current booking context. It then shows the message's
 * title, date, importance and body from the view model given to the constructor. Taps on tracked
 * links and dismissal are sent to analytics under the trip category given to the constructor.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import moxy.InjectViewState
import com.travel.app.presenter.BasePresenter
import protect.strings.StringDecoder
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.Components.AppComponent
import unnamed.EmailProvider
import unnamed.Inject
import unnamed.MessageDetailsView
import unnamed.MessageLinks
import unnamed.RequiresMainThread
import unnamed.TripCategory

@InjectViewState
class TravelerMessageDetailsPresenter(
    private val viewModel: TravelerMessageViewModel,
    private val analyticsLOB: TripCategory,
) :
    BasePresenter<MessageDetailsView>() {
    @Inject
    lateinit var contextProvider: BookingProvider

    @Inject
    lateinit var textFormatter: EmailProvider

    @Inject
    lateinit var analyticsTracker: CarAnalytics

    /**
     * The injected fields are filled here, when the presenter is built, so they are set before the
     * first view attach reads them.
     */
    init {
        (component() as AppComponent).injectDetailsPresenter(this)
    }

    private fun showMessageDetails() {
        val message = viewModel
        viewState.showTitle(message.title)
        // A modified message gets its date shown as an updated date instead of a plain date, and
        // both branches show the same formatted string.
        if (message.modified) {
            viewState.showUpdatedDate(message.formattedDate)
        } else {
            viewState.showDate(message.formattedDate)
        }

        if (message.isImportant) {
            viewState.showImportant()
        }
        val text = message.message
        // The view's showMessage is called only for a body that is neither null nor empty.
        if (text?.isNotEmpty() == true) {
            viewState.showMessage(message.message)
        }
    }

    fun onLinkClicked(linkType: MessageLinks.Link.LinkType) {
        // Only links of type TRACKED send an analytics action, and every other link type does
        // nothing.
        if (linkType == MessageLinks.Link.LinkType.TRACKED) {
            analyticsTracker.trackAction(
                analyticsLOB,
                StringDecoder.decode("33ql"),
                StringDecoder.decode("33q1"))
        }
    }

    fun onDismiss() {
        analyticsTracker.trackState(analyticsLOB, StringDecoder.decode("33qr"))
    }

    fun loadDescription() {
        val description = contextProvider.currentContext()
        val text = textFormatter.companyName(description)
        // An empty formatted company name hides the field instead of showing a blank one.
        if (text.isEmpty()) {
            viewState.hideCompanyName()
        } else {
            viewState.showCompanyName(text)
        }
    }

    @RequiresMainThread
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The company name is loaded before the message details are shown, and both run only on
        // the first view attach.
        loadDescription()
        showMessageDetails()
    }
}
