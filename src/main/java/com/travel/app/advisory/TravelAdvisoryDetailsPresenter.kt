/*
 * Presents one travel advisory from a view model passed in at construction, and tracks page views
 * and link opens under the given analytics line of business. On the first view attach it pushes
 * each non-empty field of the model to the view. After that, toggleDetails swaps the title,
 * description and additional info between the translated and original versions, and the expanded
 * flag records which set is on screen. The tracker is injected in the init block, so it is set
 * before any tracking call.
 */
package com.travel.app.advisory

import androidx.annotation.VisibleForTesting
import com.travel.app.presenter.BasePresenter
import prisanix.oB55R1.aBTJs0.nA7859.TravelAdvisoryViewModel
import javax.inject.Inject
import moxy.InjectViewState
import unnamed.AnalyticsManager
import unnamed.AnalyticsLOB
import unnamed.AppGraph
import unnamed.TravelAdvisoryView
import util.strings.StringDecoder

@InjectViewState
class TravelAdvisoryDetailsPresenter(
    private val viewModel: TravelAdvisoryViewModel,
    private val analyticsLob: AnalyticsLOB
) : BasePresenter<TravelAdvisoryView>() {

    /**
     * Injection runs at construction, so tracker is set before openUrl or trackView can use it.
     */
    init {
        (appComponent() as AppGraph.PresenterInjector).injectDetailsPresenter(this)
    }

    // true while the original, untranslated texts are shown
    private var expanded = false

    @Inject
    lateinit var tracker: AnalyticsManager

    /**
     * The view is asked to open the link first, and then the click is recorded under the same line
     * of business used for page views.
     */
    fun openUrl(url: String) {
        viewState.openUrl(url)

        tracker.trackAction(analyticsLob, StringDecoder.decode("wwxwY"), StringDecoder.decode("wwxwk"))
    }

    fun trackView() {
        tracker.trackPageView(analyticsLob, StringDecoder.decode("wwxwb"))
    }

    /**
     * Starting from false, the first call shows the original texts with a link back to the
     * translation and sets expanded to true. The second call restores the translated texts with
     * the original-text link, and so on alternately.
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
     * The original-text link is offered only when the advisory was auto-translated. The disclaimer
     * needs both that flag and a non-empty text.
     */
    private fun showAdvisory() {
        if (!viewModel.updatedDate.isNullOrEmpty()) {
            viewState.showUpdatedDate(viewModel.updatedDate)
        }
        showTexts(viewModel.title, viewModel.description, viewModel.additionalInfo)
        if (viewModel.autoTranslated) {
            viewState.showOriginalTextLink()
        }
        if (!viewModel.includedLocations.isNullOrEmpty()) {
            viewState.showIncludedLocations(viewModel.includedLocations)
        }
        if (viewModel.links?.isNotEmpty() == true) {
            viewState.showLinks(viewModel.links)
        }
        if (viewModel.additionalLinks?.isNotEmpty() == true) {
            viewState.showActionButtons(viewModel.additionalLinks)
        }
        if (viewModel.autoTranslated && !viewModel.translationDisclaimer.isNullOrEmpty()) {
            viewState.showDisclaimer(viewModel.translationDisclaimer)
        }
    }

    /**
     * A null or empty argument makes no call to the view for that field.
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

    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showAdvisory()
    }
}
