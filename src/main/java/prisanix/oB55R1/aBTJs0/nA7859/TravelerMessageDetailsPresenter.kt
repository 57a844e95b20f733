/*
 * Fills a Moxy-driven details screen for one traveler message: field injection runs in init, and
 * the first view attach shows a company or default header, then pushes the view model's title,
 * date, importance flag and optional body to the view state. Link clicks and page views go to the
 * tracker under the keys given at construction.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import protect.strings.StringDecoder
import unnamed.JE6
import unnamed.LinkableText
import unnamed.PresenterComponent
import unnamed.SessionManager
import unnamed.Tracker
import unnamed.TrackingKeys
import unnamed.TravelerMessageDetailsView
import unnamed.UserFormatter

@InjectViewState
class TravelerMessageDetailsPresenter(private val viewModel: TravelerMessageViewModel,
                                      private val analyticsLOB: TrackingKeys) : BasePresenter<TravelerMessageDetailsView>() {

    @Inject
    lateinit var textFormatter: UserFormatter

    @Inject
    lateinit var actionSource: SessionManager

    @Inject
    lateinit var analytics: Tracker

    /**
     * Injection runs in init so the lateinit fields are set before Moxy calls onFirstViewAttach;
     * reading them earlier would throw.
     */
    init {
        (component() as PresenterComponent.Builder).inject(this)
    }

    @JE6
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSubtitle()
        bindViewState()
    }

    private fun bindViewState() {
        viewState.showTitle(viewModel.title)
        // Exactly one date call is made: modified messages use the modified-date variant, all
        // others the plain one.
        if (viewModel.isModified) {
            viewState.showModifiedDate(viewModel.date)
        } else {
            viewState.showDate(viewModel.date)
        }
        if (viewModel.isImportant) {
            viewState.showImportant()
        }
        // A null or empty body skips showMessage, leaving the message area unset.
        if (!viewModel.message.isNullOrEmpty()) {
            viewState.showMessage(viewModel.message)
        }
    }

    fun loadSubtitle() {
        val name = textFormatter.companyName(actionSource.currentUser())
        if (name.isNotEmpty()) {
            viewState.showCompanyHeader(name)
        } else {
            viewState.showDefaultHeader()
        }
    }

    fun onLinkClicked(linkType: LinkableText.Link.Type) {
        // Only CALL links are tracked; other link types do nothing here.
        if (linkType == LinkableText.Link.Type.CALL) {
            analytics.trackAction(analyticsLOB, StringDecoder.decode("mmOKZ"), StringDecoder.decode("mmOKq"))
        }
    }

    fun trackPageView() {
        analytics.trackPage(analyticsLOB, StringDecoder.decode("mmOKQ"))
    }
}
