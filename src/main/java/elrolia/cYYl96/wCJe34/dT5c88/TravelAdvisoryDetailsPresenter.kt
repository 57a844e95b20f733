/*
 * Decides what the advisory screen shows. On first attach it checks each field of the view model
 * and asks the view to show only the non-empty ones. Later it switches the three text sections
 * between translated and original wording, using the expanded flag. Link clicks open the URL
 * through the view, and both clicks and the screen view are reported to the injected tracker.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import com.example.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import qLZYS5.gZ1fI7.xM9jQ4
import unnamed.AnalyticsLob
import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.RequiresMainThread
import unnamed.TravelAdvisoryDetailsView

@InjectViewState
class TravelAdvisoryDetailsPresenter(
    private val viewModel: TravelAdvisoryViewModel,
    private val analyticsLOB: AnalyticsLob,
) : BasePresenter<TravelAdvisoryDetailsView>() {
    /**
     * False while the view model's translated title, description and additional info are shown;
     * true while the original ones are shown.
     */
    private var expanded = false

    @Inject
    lateinit var tracker: CarAnalytics

    /**
     * Injection happens during construction, so tracker is set before any click or view tracking
     * can run.
     */
    init {
        (appComponent as AppComponent.PresenterInjector).injectPresenter(this)
    }

    @RequiresMainThread
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showInitialContent()
    }

    private fun showInitialContent() {
        if (!viewModel.updatedDate.isNullOrEmpty()) {
            viewState.showUpdatedDate(viewModel.updatedDate)
        }
        showTextSections(viewModel.title, viewModel.description, viewModel.additionalInfo)
        if (viewModel.autoTranslated) {
            viewState.showOriginalText()
        }

        if (!viewModel.includedLocations.isNullOrEmpty()) {
            viewState.showIncludedLocations(viewModel.includedLocations)
        }

        if (!viewModel.links.isNullOrEmpty()) {
            viewState.showLinks(viewModel.links)
        }
        if (!viewModel.additionalLinks.isNullOrEmpty()) {
            viewState.showAdditionalLinks(viewModel.additionalLinks)
        }

        // The disclaimer needs both an auto-translated advisory and a non-empty text.
        if (viewModel.autoTranslated && !viewModel.translationDisclaimer.isNullOrEmpty()) {
            viewState.showDisclaimer(viewModel.translationDisclaimer)
        }
    }

    /**
     * Null or empty values are skipped rather than hidden, so a section keeps whatever text it
     * showed before. For example, toggling to originals when there is no original description
     * leaves the translated description on screen.
     */
    private fun showTextSections(title: String?, description: String?, additionalInfo: String?) {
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

    fun onLinkClicked(url: String) {
        // The URL is opened before the click is tracked.
        viewState.openUrl(url)
        tracker.trackClick(
            analyticsLOB,
            xM9jQ4.xilPH7("33q3J"),
            xM9jQ4.xilPH7("33q3c"),
        )
    }

    fun trackDetailsView() {
        tracker.trackView(
            analyticsLOB,
            xM9jQ4.xilPH7("33q3d"),
        )
    }

    // Switches between the translated texts and the original ones.
    fun toggleDetails() {
        // On the first tap expanded is false, so the originals are shown and the button offers the
        // translation. Expanded then becomes true, and the next tap restores the translated text.
        if (expanded) {
            viewState.showOriginalText()
            showTextSections(viewModel.title, viewModel.description, viewModel.additionalInfo)
        } else {
            viewState.showTranslationButton()
            showTextSections(viewModel.originalTitle, viewModel.originalDescription, viewModel.originalAdditionalInfo)
        }
        expanded = !expanded
    }
}
