package com.travel.app.advisory

import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import unnamed.AnalyticsManager
import unnamed.AppConstants
import unnamed.AppGraph
import unnamed.L56
import unnamed.TravelAdvisoryDetailsView
import unnamed.TravelAdvisoryViewModel
import util.strings.StringDecoder

/**
 * Shows one advisory and lets the user switch between the translated texts and the originals. The
 * lob passed in is used as the analytics lob for every tracked event.
 */
@InjectViewState
class TravelAdvisoryDetailsPresenter(
    private val viewModel: TravelAdvisoryViewModel,
    private val analyticsLob: AppConstants
) : BasePresenter<TravelAdvisoryDetailsView>() {

    /**
     * Injection runs in init, so tracker is set before any public method can use it.
     */
    init {
        (appComponent() as AppGraph.PresenterInjector).injectDetailsPresenter(this)
    }

    // true while the original, untranslated texts are shown
    private var expanded = false

    @Inject
    lateinit var tracker: AnalyticsManager

    fun openUrl(url: String) {
        viewState.openUrl(url)

        tracker.trackAction(analyticsLob, StringDecoder.decode("wwxwY"), StringDecoder.decode("wwxwk"))
    }

    fun trackView() {
        tracker.trackPageView(analyticsLob, StringDecoder.decode("wwxwb"))
    }

    /**
     * The link shown is always the opposite of the texts shown. From the start (false), one call
     * shows the originals with the translation link, and the next call goes back.
     */
    fun toggleDetails() {
        if (expanded) {
            viewState.showOriginalTextLink()
            showTexts(viewModel.title, viewModel.description, viewModel.additionalInfo)
        } else {
            viewState.showTranslationLink()
            showTexts(viewModel.originalTitle, viewModel.originalDescription, viewModel.originalAdditionalInfo)
        }
        expanded = !expanded
    }

    /**
     * Each section is drawn only if it has content. Null or empty values leave that view
     * untouched.
     */
    private fun showAdvisory() {
        if (!viewModel.lastModified.isNullOrEmpty()) {
            viewState.showUpdatedDate(viewModel.lastModified)
        }
        showTexts(viewModel.title, viewModel.description, viewModel.additionalInfo)
        // The original-text link appears only for auto-translated advisories, so toggleDetails is
        // reachable only then.
        if (viewModel.autoTranslated) {
            viewState.showOriginalTextLink()
        }
        if (!viewModel.includedLocations.isNullOrEmpty()) {
            viewState.showIncludedLocations(viewModel.includedLocations)
        }
        if (viewModel.externalLinks?.isNotEmpty() == true) {
            viewState.showLinks(viewModel.externalLinks)
        }
        if (viewModel.additionalLinks?.isNotEmpty() == true) {
            viewState.showActionButtons(viewModel.additionalLinks)
        }
        if (viewModel.autoTranslated && !viewModel.translationDisclaimer.isNullOrEmpty()) {
            viewState.showDisclaimer(viewModel.translationDisclaimer)
        }
    }

    /**
     * An empty text is skipped rather than shown, so the view keeps whatever it showed before for
     * that field.
     */
    private fun showTexts(title: String?, description: String?, additionalInfo: String?) {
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

    @L56
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, not on every view reattach, so the advisory is not drawn twice.
        showAdvisory()
    }
}
