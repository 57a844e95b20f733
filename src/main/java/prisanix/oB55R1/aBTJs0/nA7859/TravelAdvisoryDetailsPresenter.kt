/*
 * Drives the advisory details screen from one TravelAdvisoryViewModel. When the first view
 * attaches, loadContent pushes every non-empty field to the view. Later, toggleTranslation
 * switches the header between the translated fields and the original* fields, with isTranslated
 * recording which set is showing. Link clicks arrive through openExternalLink, and page views and
 * link events are reported to the injected Tracker under analyticsLOB.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import javax.inject.Inject

import moxy.InjectViewState

import protection.strings.StringDecoder

import unnamed.LifecycleCallback
import unnamed.LineOfBusiness
import unnamed.PresenterComponent
import unnamed.Tracker
import unnamed.TravelAdvisoryDetailsView

import com.travel.app.presenter.BasePresenter

@InjectViewState
internal class TravelAdvisoryDetailsPresenter(private val viewModel: TravelAdvisoryViewModel, val analyticsLOB: LineOfBusiness) : BasePresenter<TravelAdvisoryDetailsView>() {
    /**
     * False while the header shows title, description and additionalInfo; true after a toggle has
     * switched it to the original* fields.
     */
    private var isTranslated = false

    @Inject
    lateinit var tracker: Tracker

    /**
     * Injection runs in the constructor, so tracker is set before any method here uses it.
     */
    init {
        (getComponent() as PresenterComponent.Builder).inject(this)
    }

    fun openExternalLink(url: String) {
        viewState.openUrl(url)

        // The event is recorded only after the view has been asked to open the URL.
        tracker.trackEvent(analyticsLOB, StringDecoder.decode("mmOmr"), StringDecoder.decode("mmOmX"))
    }

    fun trackPageView() {
        tracker.trackPageView(analyticsLOB, StringDecoder.decode("mmOmn"))
    }

    fun toggleTranslation() {
        // Example: on the first tap isTranslated is false, so the header shows originalTitle and
        // the other original fields and the toggle offers the translation; a second tap restores
        // title and the others. Because showHeader skips empty values, a field that is empty in
        // the version being shown leaves the current text on screen.
        if (isTranslated) {
            viewState.showOriginalTextOption()
            showHeader(viewModel.title,viewModel.description,viewModel.additionalInfo)
        } else {
            viewState.showTranslationOption()
            showHeader(viewModel.originalTitle,viewModel.originalDescription,viewModel.originalAdditionalInfo)
        }
        isTranslated = !isTranslated
    }

    fun loadContent() {
        if (viewModel.updatedDate != null && !viewModel.updatedDate.isEmpty()) {
            viewState.showUpdatedDate(viewModel.updatedDate)
        }

        showHeader(viewModel.title,viewModel.description,viewModel.additionalInfo)

        // The presenter makes the toggle visible only for auto-translated advisories.
        if(viewModel.autoTranslated){

            viewState.showOriginalTextOption()
        }

        if (viewModel.includedLocations != null && !viewModel.includedLocations.isEmpty()) {
            viewState.showIncludedLocations(viewModel.includedLocations)
        }


        if (viewModel.links != null && !viewModel.links.isEmpty()) {
            viewState.showLinks(viewModel.links)
        }

        if (viewModel.additionalLinks != null && !viewModel.additionalLinks.isEmpty()) {
            viewState.showAdditionalLinks(viewModel.additionalLinks)
        }

        // The translation disclaimer is shown only for auto-translated content, and only when it
        // is non-empty.
        if(viewModel.autoTranslated){

            if (viewModel.translationDisclaimer != null && !viewModel.translationDisclaimer.isEmpty()) {
                viewState.showDisclaimer(viewModel.translationDisclaimer)
            }
        }
    }

    /**
     * Each value is shown only when it is non-null and non-empty; this method never hides a view.
     */
    fun showHeader(title: String?, description: String?, additionalInfo: String?){
        if (title != null && !title.isEmpty()) {
            viewState.showTitle(title)
        }

        if (description != null && !description.isEmpty()) {
            viewState.showDescription(description)
        }

        if (additionalInfo != null && !additionalInfo.isEmpty()) {
            viewState.showAdditionalInfo(additionalInfo)
        }
    }

    @LifecycleCallback
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadContent()
    }
}
