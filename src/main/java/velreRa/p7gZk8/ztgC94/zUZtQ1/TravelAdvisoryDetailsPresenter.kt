/*
 * Drives the advisory details screen from one advisory model and a tracking category. When the
 * first view attaches, it pushes each non-empty field to that view, and later it answers the
 * view's translate toggles and link taps. Text fields always go through showTextFields, which
 * skips null or empty values. The expanded flag records which text set the toggle is showing, and
 * analytics calls go to an injected tracker.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import androidx.annotation.CallSuper

import com.travel.app.presenter.BasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import runtime.strings.StringDecoder

import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.TrackingCategory
import unnamed.TravelAdvisoryDetailsView

@InjectViewState
class TravelAdvisoryDetailsPresenter(
    private val viewModel: TravelAdvisoryViewModel,
    private val analyticsLob: TrackingCategory
) : BasePresenter<TravelAdvisoryDetailsView>() {

    /**
     * Injects tracker from the app component during construction, so it is set before any view
     * command or tracking call.
     */
    init {
        (getComponent() as AppComponent.AppComponentBuilder).inject(this)
    }

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Stays false until the first toggle, and toggleTranslation reads it and then flips it.
     */
    private var expanded = false

    /**
     * The view opens the URL first, and then one action is tracked under analyticsLob.
     */
    fun openUrl(url: String) {
        viewState.openExternalUrl(url)
        tracker.trackAction(analyticsLob, StringDecoder.decode("qqVA"), StringDecoder.decode("qqVc"))
    }

    fun trackAdvisoryAction() {
        tracker.trackEvent(analyticsLob, StringDecoder.decode("qqV1"))
    }

    /**
     * Starting from false, tap one shows the original fields with the show-translation label and
     * sets the flag true, and tap two shows the translated fields with the show-original label and
     * sets it false again.
     */
    fun toggleTranslation() {
        if (expanded) {
            viewState.showOriginalTextButton()
            showTextFields(viewModel.title, viewModel.description, viewModel.additionalInfo)
        } else {
            viewState.showTranslateButton()
            showTextFields(
                viewModel.originalTitle,
                viewModel.originalDescription,
                viewModel.originalAdditionalInfo
            )
        }
        expanded = !expanded
    }

    /**
     * Moxy calls this once for the first attached view, so the full advisory is pushed only then,
     * and super runs first.
     */
    @CallSuper
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showAdvisory()
    }

    private fun showAdvisory() {
        // An optional field is sent only when it is non-null and non-empty, so an empty links list
        // produces no showLinks call.
        viewModel.updatedDate?.also {
            if (it.isNotEmpty()) {
                viewState.showUpdatedDate(it)
            }
        }
        showTextFields(viewModel.title, viewModel.description, viewModel.additionalInfo)
        // An auto-translated advisory starts on the translated text, so the button offers the
        // original.
        if (viewModel.autoTranslated) {
            viewState.showOriginalTextButton()
        }
        viewModel.includedLocations?.also {
            if (it.isNotEmpty()) {
                viewState.showIncludedLocations(it)
            }
        }
        viewModel.links?.also {
            if (it.isNotEmpty()) {
                viewState.showLinks(it)
            }
        }
        viewModel.additionalLinks?.also {
            if (it.isNotEmpty()) {
                viewState.showAdditionalLinks(it)
            }
        }
        // Translation Disclaimer should be shown only when advisory is auto translated.
        if (viewModel.autoTranslated) {
            viewModel.translationDisclaimer?.also {
                if (it.isNotEmpty()) {
                    viewState.showDisclaimer(it)
                }
            }
        }
    }

    private fun showTextFields(title: String?, description: String?, additionalInfo: String?) {
        title?.also {
            if (it.isNotEmpty()) {
                viewState.showTitle(it)
            }
        }
        description?.also {
            if (it.isNotEmpty()) {
                viewState.showDescription(it)
            }
        }
        additionalInfo?.also {
            if (it.isNotEmpty()) {
                viewState.showAdditionalInfo(it)
            }
        }
    }
}
