/*
 * Drives the advisory details view from a fixed view model. On first attach it pushes each
 * non-empty field and list to the view; afterwards it handles link taps and translation toggles.
 * The Analytics tracker is injected in the init block, so it is set before any of these calls, and
 * both tracking calls tag their events with analyticsLOB. The only mutable state is
 * showingOriginal, which decides which set of header texts toggleOriginalText sends next.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import protection.strings.StringDecoder
import unnamed.Analytics
import unnamed.AppComponent
import unnamed.OnFirstAttach
import unnamed.TrackingEvent
import unnamed.TravelAdvisoryDetailsView

@InjectViewState
class TravelAdvisoryDetailsPresenter(val viewModel: TravelAdvisoryViewModel,
                                     val analyticsLOB: TrackingEvent) : BasePresenter<TravelAdvisoryDetailsView>() {

    /**
     * Starts false because showInitialState fills the header with the translated fields.
     */
    private var showingOriginal = false

    @Inject
    lateinit var tracker: Analytics

    /**
     * Throws ClassCastException if the component does not implement PresenterInjector.
     */
    init {
        (getComponent() as AppComponent.PresenterInjector).inject(this)
    }

    @OnFirstAttach
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showInitialState()
    }

    fun openLink(url: String) {
        viewState.openUrl(url)
        // The view opens the URL first, then a fixed event is tracked; the URL itself is not part
        // of the event.
        tracker.trackEvent(analyticsLOB, StringDecoder.decode("rEne"), StringDecoder.decode("rEnS"))
    }

    fun trackDetailsView() {
        tracker.trackPageView(analyticsLOB, StringDecoder.decode("rEn7"))
    }

    /**
     * Either translate the text or show the original text
     */
    fun toggleOriginalText() {
        // Trace from false: the first tap sends the original texts and the translation button,
        // then flips to true; the second tap sends the translated texts and the original-text
        // button, then flips back to false.
        if (showingOriginal) {
            viewState.showOriginalTextButton()
            showHeaderFields(viewModel.title, viewModel.description, viewModel.additionalInfo)
        } else {
            viewState.showTranslationButton()
            showHeaderFields(viewModel.originalTitle, viewModel.originalDescription, viewModel.originalAdditionalInfo)
        }
        showingOriginal = showingOriginal.not()
    }

    fun showInitialState() {
        if (!viewModel.updatedDate.isNullOrEmpty()) {
            viewState.showUpdatedDate(viewModel.updatedDate)
        }

        showHeaderFields(viewModel.title, viewModel.description, viewModel.additionalInfo)

        // The toggle appears only for auto-translated advisories, and it offers the original text
        // first.
        if (viewModel.autoTranslated) {
            viewState.showOriginalTextButton()
        }

        if (!viewModel.includedLocations.isNullOrEmpty()) {
            viewState.showIncludedLocations(viewModel.includedLocations)
        }

        // The == true check skips both a null list and an empty one.
        if (viewModel.links?.isNotEmpty() == true) {
            viewState.showLinks(viewModel.links)
        }

        if (viewModel.additionalLinks?.isNotEmpty() == true) {
            viewState.showAdditionalLinks(viewModel.additionalLinks)
        }

        // The disclaimer needs both an auto-translated advisory and non-empty disclaimer text.
        if (viewModel.autoTranslated && !viewModel.translationDisclaimer.isNullOrEmpty()) {
            viewState.showDisclaimer(viewModel.translationDisclaimer)
        }
    }

    /**
     * Empty values are skipped rather than cleared, so when toggling to an empty original field
     * the previously shown text stays in place.
     */
    fun showHeaderFields(title: String?, description: String?, additionalInfo: String?) {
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
}
