/*
 * Loads the advisories stored for one id, turns them into view models for the list screen, and
 * handles row taps. Dependencies are injected in init, so repository and analytics are set before
 * onFirstViewAttach or onAdvisoryClick use them. On first attach it reads the repository once and
 * calls showAdvisories only when the response and its advisory list are non-null.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import moxy.InjectViewState

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisory

import com.travel.app.presenter.BasePresenter

import obfuscation.strings.StringDecoder

import unnamed.AdvisoryRepository
import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.DateFormats
import unnamed.Inject
import unnamed.RequiresMainThread
import unnamed.TravelAdvisoryListView
import unnamed.TripCategory

@InjectViewState
class TravelAdvisoryListPresenter(
    private val advisoryId: Int
) : BasePresenter<TravelAdvisoryListView>() {
    @Inject
    lateinit var repository: AdvisoryRepository

    @Inject
    lateinit var analytics: CarAnalytics

    init {
        (injector as AppComponent.PresenterInjector).inject(this)
    }

    @RequiresMainThread
    fun mapToViewModels(destinationAdvisories: List<DestinationAdvisory>): List<TravelAdvisoryViewModel> =
        destinationAdvisories.map {
            TravelAdvisoryViewModel(
                title = it.title,
                originalTitle = it.originalTitle,
                description = it.description,
                originalDescription = it.originalDescription,
                additionalInfo = it.additionalInfo,
                originalAdditionalInfo = it.originalAdditionalInfo,
                autoTranslated = it.autoTranslated,
                includedLocations = it.includedLocations,
                updatedDate = DateFormats.format(it.lastModified, StringDecoder.decode("33qgL")),
                links = it.externalLinks?.map { link ->
                    TravelAdvisoryLink(
                        url = link.target,
                        source = link.text
                    )
                },
                translationDisclaimer = it.translationDisclaimer,
                additionalLinks = it.additionalLinks?.map { link ->
                    TravelAdvisoryAdditionalLink(
                        type = link.type,
                        title = link.title,
                        url = link.url
                    )
                }
            )
        }

    fun onAdvisoryClick(viewModel: TravelAdvisoryViewModel) {
        // Looks up the trip by the same id. A missing trip, or a null category, falls back to
        // TripCategory.DEFAULT. That one category is used for both the analytics event and the
        // details screen.
        val analyticsLOB = repository.getTrip(advisoryId)?.analyticsLob() ?:
            TripCategory.DEFAULT

        analytics.trackEvent(
            analyticsLOB,
            StringDecoder.decode("33qgs"),
            StringDecoder.decode("33qgJ")
        )

        viewState.openDetails(viewModel, analyticsLOB)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null response or a null advisories list leaves the view untouched, so nothing is
        // shown. An empty list is still passed through and clears the adapter.
        val response = repository.getAdvisoryResponse(advisoryId)

        val advisories: List<DestinationAdvisory>? = response?.advisories

        if (advisories != null) {
            viewState.showAdvisories(mapToViewModels(advisories))
        }
    }
}
