/*
 * Holds the display logic for the advisory details screen. When the first view attaches, it pushes
 * each non-empty field of the model to the view. After that, toggleDetails swaps the title,
 * description and additional info between their original and translated versions. A single flag is
 * the only mutable state. Link opens and dismissals are reported through the injected analytics
 * object, tagged with the trip category.
 */
package pelroLin.j2pY49.qOUUj5.pdlpH1

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AppComponent
import unnamed.Inject
import unnamed.LifecycleCallback
import unnamed.TravelAdvisoryDetailsView
import unnamed.TripCategory
import unnamed.TripNavigator

@InjectViewState
class TravelAdvisoryDetailsPresenter(
    private val viewModel: TravelAdvisoryViewModel,
    private val analyticsLob: TripCategory
) : BasePresenter<TravelAdvisoryDetailsView>() {

    @Inject
    lateinit var analytics: TripNavigator

    /**
     * Starts false while the originals are shown. The first toggle shows the translated headers
     * and sets it to true; the next toggle restores the originals. Because showHeaders skips empty
     * values, a header with no text in the target version keeps showing its previous text.
     */
    private var isShowingTranslation: Boolean = false

    /**
     * Injection runs in the constructor, so analytics is set before any method can use it. The
     * cast throws ClassCastException if the component is not a PresenterInjector.
     */
    init {
        (getComponent() as AppComponent.PresenterInjector).inject(this)
    }

    fun toggleDetails() {
        if (isShowingTranslation) {
            viewState.showOriginalText()
            showHeaders(viewModel.originalTitle, viewModel.originalDescription, viewModel.originalAdditionalInfo)
        } else {
            viewState.showTranslationButton()
            showHeaders(viewModel.translatedTitle, viewModel.translatedDescription, viewModel.translatedAdditionalInfo)
        }
        isShowingTranslation = !isShowingTranslation
    }

    /**
     * The URL is opened first, and the tracking call follows it.
     */
    fun openLink(url: String) {
        viewState.openUrl(url)
        analytics.trackEvent(
            analyticsLob, StringDecoder.decode("1121f"),
                StringDecoder.decode("1121m")
        )
    }

    fun trackDismiss() {
        analytics.trackAction(analyticsLob, StringDecoder.decode("1121y"))
    }

    private fun showHeaders(
        title: String?,
        description: String?,
        additionalInfo: String?
    ) {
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
     * The original headers are always shown first. The translation toggle and the disclaimer
     * appear only when the model has a translation, and the disclaimer also needs non-empty text.
     */
    private fun showInitialState() {
        with(viewModel) {
            if (!updatedDate.isNullOrEmpty()) {
                viewState.showUpdatedDate(updatedDate)
            }
            showHeaders(originalTitle, originalDescription, originalAdditionalInfo)

            if (hasTranslation) {
                viewState.showOriginalText()
            }

            if (!includedLocations.isNullOrEmpty()) {
                viewState.showIncludedLocations(includedLocations)
            }

            if (!links.isNullOrEmpty()) {
                viewState.showLinks(links)
            }

            if (!linksAdditional.isNullOrEmpty()) {
                viewState.showAdditionalLinks(linksAdditional)
            }

            if (hasTranslation && !disclaimer.isNullOrEmpty()) {
                viewState.showDisclaimer(disclaimer)
            }
        }
    }

    /**
     * Moxy calls this once, for the first attached view. The initial state is therefore pushed
     * once per presenter instance rather than on every view re-creation.
     */
    @LifecycleCallback
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showInitialState()
    }
}
