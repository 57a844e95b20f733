/*
 * Loads the advisories for one advisory id from a repository, turns them into view models for the
 * list view, and handles row selection. The init block injects repository and analytics through
 * the app component, so both are set before onFirstViewAttach or onAdvisorySelected use them. On
 * first attach, the response is fetched, passed through mapToViewModels and given to
 * viewState.showAdvisories; if the repository returns null, nothing is shown. Selecting a row
 * records an analytics event under the line of business from the advisory context, then tells the
 * view to open the details.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisory
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import support.strings.StringDecoder
import javax.inject.Inject
import unnamed.AnalyticsKeys
import unnamed.AppComponent
import unnamed.DateFormatter
import unnamed.SearchFormRouter
import unnamed.Transform
import unnamed.TravelAdvisoryListView
import unnamed.TravelAdvisoryRepository

/**
 * Presenter for loading the [TravelAdvisoryViewModel] to display the advisories.
 */
@InjectViewState
class TravelAdvisoryListPresenter
constructor(private val advisoryId: Int) : BasePresenter<TravelAdvisoryListView>() {

    @Inject
    lateinit var repository: TravelAdvisoryRepository
    @Inject
    lateinit var analytics: SearchFormRouter

    // Injection has to happen during construction; the cast throws ClassCastException if
    // appComponent() is not a PresenterComponent.
    init {
        (appComponent() as AppComponent.PresenterComponent).inject(this)
    }

    @Transform
    fun mapToViewModels(destinationAdvisories: List<DestinationAdvisory>): List<TravelAdvisoryViewModel> {
        // Produces one view model per advisory, in the same order, so an empty list yields an
        // empty list.
        return destinationAdvisories.map {
            val title = it.title
            val originalTitle = it.originalTitle
            val description = it.description
            val originalDescription = it.originalDescription
            val additionalInfo = it.additionalInfo
            val originalAdditionalInfo = it.originalAdditionalInfo
            val autoTranslated = it.autoTranslated
            val includedLocations = it.includedLocations
            // lastModified is the only field that is reformatted; all other text fields are copied
            // unchanged.
            val formattedDate = DateFormatter.format(it.lastModified, StringDecoder.decode("WxIX"))
            // A null link list stays null instead of becoming an empty list, and the same holds
            // for additionalLinks below.
            val externalLinks = it.externalLinks?.map { link -> TravelAdvisoryLink(link.target, link.text) }
            val translationDisclaimer = it.translationDisclaimer
            val additionalLinks = it.additionalLinks?.map { link ->
                TravelAdvisoryAdditionalLink(
                    link.type,
                    link.title,
                    link.url
                )
            }
            TravelAdvisoryViewModel(
                title,
                originalTitle,
                description,
                originalDescription,
                additionalInfo,
                originalAdditionalInfo,
                autoTranslated,
                includedLocations,
                formattedDate,
                externalLinks,
                additionalLinks,
                translationDisclaimer)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls this only for the first attached view, so the repository is queried once per
        // presenter rather than on every view attach.
        repository.getAdvisoryResponse(advisoryId)?.let { viewState.showAdvisories(mapToViewModels(it.advisories)) }
    }

    fun onAdvisorySelected(viewModel: TravelAdvisoryViewModel) {
        // Falls back to AnalyticsKeys.DEFAULT when there is no advisory context or it returns no
        // line of business.
        val nc = repository.getAdvisoryContext(advisoryId)?.getAnalyticsLob() ?: AnalyticsKeys.DEFAULT
        analytics.trackEvent(nc, StringDecoder.decode("WxIu"), StringDecoder.decode("WxIe"))
        // The same key used for tracking is passed on, so the details screen reports under the
        // same line of business.
        viewState.showDetails(viewModel, nc)
    }
}
