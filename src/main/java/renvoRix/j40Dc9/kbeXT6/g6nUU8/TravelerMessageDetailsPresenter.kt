/*
 * Presenter for the detail screen of a single traveler message. The constructor's view model and
 * analytics key are fixed for the presenter's life, and the init block fills the injected fields.
 * When the first view attaches, the presenter pushes the company name and then the message content
 * to the view state. Link clicks and closing the screen only report tracking events tagged with
 * the analytics key.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.AnalyticsKeys
import unnamed.AppComponent
import unnamed.ExposedForTesting
import unnamed.Injected
import unnamed.LinkText
import unnamed.SearchFormRouter
import unnamed.SessionManager
import unnamed.StringProvider
import unnamed.TravelerMessageDetailsView
import util.text.StringDecoder

@InjectViewState
class TravelerMessageDetailsPresenter(
    private val viewModel: TravelerMessageViewModel,
    private val analyticsLOB: AnalyticsKeys,
) : BasePresenter<TravelerMessageDetailsView>() {

    @Injected
    lateinit var tripSession: SessionManager

    @Injected
    lateinit var stringProvider: StringProvider

    @Injected
    lateinit var tracker: SearchFormRouter

    /**
     * Injection runs in init so the lateinit fields are set before onFirstViewAttach reads them;
     * reading one earlier throws.
     */
    init {
        (getComponent() as AppComponent.AppComponentBuilder).injectDetailsPresenter(this)
    }

    fun onLinkClicked(linkType: LinkText.Link.Type) {
        // Only TRACKED links send an event; every other link type is ignored here.
        when (linkType) {
            LinkText.Link.Type.TRACKED -> {
                tracker.trackEvent(analyticsLOB, StringDecoder.decode("WxIxW"), StringDecoder.decode("WxIxo"))
            }

            else -> {}
        }
    }

    fun onClose() {
        tracker.trackAction(analyticsLOB, StringDecoder.decode("WxIxt"))
    }


    fun loadBody() {
        // An empty name from the provider selects the no-company view instead of showing a blank
        // name.
        val companyName = stringProvider.companyName(tripSession.currentUser())
        if (companyName.isNotEmpty()) {
            viewState.showCompanyName(companyName)
        } else {
            viewState.showNoCompanyName()
        }
    }

    private fun renderState() {
        viewModel.apply {
            viewState.showTitle(title)

            // The same date value is passed either way; the modified flag only picks which view
            // method shows it.
            if (modified) {
                viewState.showModifiedDate(date)
            } else {
                viewState.showDate(date)
            }

            if (isImportant) {
                viewState.showImportant()
            }

            // A null or empty body skips showMessage, so the view is not asked to show any body
            // text.
            if (!message.isNullOrEmpty()) {
                viewState.showMessage(message)
            }
        }
    }

    @ExposedForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The company line is pushed before the message content.
        loadBody()
        renderState()
    }
}
