/*
 * Feeds one advisory model to its view and records analytics for it. Dependencies are injected in
 * init. When the first view attaches, showContent sends each non-empty field to the view, and it
 * shows the original-text button and the disclaimer only for translated advisories.
 * toggleTranslation then swaps the header between the model's regular and original texts, and
 * openLink opens a URL before logging the click.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AnalyticsKeys
import unnamed.AppComponent
import unnamed.Ck6
import unnamed.SearchFormRouter
import unnamed.TravelAdvisoryDetailsView
import unnamed.Yw2

@InjectViewState
class TravelAdvisoryDetailsPresenter(private val viewModel: TravelAdvisoryViewModel,
                                     private val analyticsLOB: AnalyticsKeys) : BasePresenter<TravelAdvisoryDetailsView>() {
    /**
     * True while the original texts are shown. It starts false because showContent shows the
     * regular fields, and each toggle flips it.
     */
    private var showingOriginal = false

    @Yw2
    lateinit var analytics: SearchFormRouter

    init {
        (appComponent() as AppComponent.AppComponentBuilder).inject(this)
    }

    fun openLink(url: String) {
        viewState.openUrl(url)
        analytics.trackLinkClick(analyticsLOB, StringDecoder.decode("WxIoA"), StringDecoder.decode("WxIo8"))
    }

    fun trackView() {
        analytics.trackPageView(analyticsLOB, StringDecoder.decode("WxIoF"))
    }

    /**
     * For example, the first call finds false, shows the original fields with the show-translation
     * button, and sets the flag to true. The next call restores the regular fields.
     */
    fun toggleTranslation() {
        if (showingOriginal) {
            viewState.showOriginalTextButton()
            showHeader(viewModel.title, viewModel.description, viewModel.additionalInfo)
        } else {
            viewState.showTranslationButton()
            showHeader(viewModel.originalTitle, viewModel.originalDescription, viewModel.originalAdditionalInfo)
        }
        showingOriginal = !showingOriginal
    }

    fun showContent() {
        if (!viewModel.updatedDate.isNullOrEmpty()) {
            viewState.showUpdatedDate(viewModel.updatedDate!!)
        }
        showHeader(viewModel.title, viewModel.description, viewModel.additionalInfo)
        if (viewModel.isTranslated) {
            viewState.showOriginalTextButton()
        }
        if (!viewModel.includedLocations.isNullOrEmpty()) {
            viewState.showIncludedLocations(viewModel.includedLocations!!)
        }
        if (!viewModel.links.isNullOrEmpty()) {
            viewState.showLinks(viewModel.links)
        }
        if (!viewModel.additionalLinks.isNullOrEmpty()) {
            viewState.showAdditionalLinks(viewModel.additionalLinks)
        }
        if (viewModel.isTranslated && !viewModel.disclaimer.isNullOrEmpty()) {
            viewState.showDisclaimer(viewModel.disclaimer!!)
        }
    }

    /**
     * Each argument is sent only when it is non-empty, so an empty original text leaves the
     * previously shown text in place.
     */
    fun showHeader(title: String?, description: String?, additionalInfo: String?) {
        if (!title.isNullOrEmpty()) {
            viewState.showTitle(title)
        }
        if (!description.isNullOrEmpty()) {
            viewState.showDescription(description)
        }
        if (!additionalInfo.isNullOrEmpty()) {
            viewState.showAdditionalInfo(additionalInfo)
        }
    }

    /**
     * Runs once per presenter, so showContent is not repeated when a view attaches again.
     */
    @Ck6
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        showContent()
    }

}
