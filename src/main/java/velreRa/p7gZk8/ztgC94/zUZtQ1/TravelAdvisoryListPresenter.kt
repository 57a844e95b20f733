/*
 * Loads the advisories for one advisory id, maps them to view models for the list view, and turns
 * a click on an item into an analytics event and a request to open its details. The resolver and
 * the tracker are injected in the constructor, so both are set before onFirstViewAttach fetches
 * data and before any click arrives. The id given at construction is used both for the list and
 * for looking up the trip's tracking category.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisory
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import qjSpf3.beaSO7.haizF0
import unnamed.AdvisoryResolver
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.DateFormatter
import unnamed.TrackingCategory
import unnamed.TravelAdvisoryListView

@InjectViewState
class TravelAdvisoryListPresenter(private val advisoryId: Int) :
    BasePresenter<TravelAdvisoryListView>() {

    @Inject
    lateinit var repository: AdvisoryResolver

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Runs in init so the lateinit fields are set before any callback uses them; the cast throws
     * if appComponent() returns another type.
     */
    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    /**
     * Copies each advisory field by field and formats only the last-modified date into text. Null
     * link lists stay null rather than becoming empty, and an empty input gives an empty list.
     */
    fun mapToViewModels(destinationAdvisories: List<DestinationAdvisory>): List<TravelAdvisoryViewModel> =
        destinationAdvisories.map { advisory ->
            TravelAdvisoryViewModel(
                advisory.title,
                advisory.originalTitle,
                advisory.description,
                advisory.originalDescription,
                advisory.additionalInfo,
                advisory.originalAdditionalInfo,
                advisory.autoTranslated,
                advisory.includedLocations,
                DateFormatter.format(advisory.lastModified, haizF0.eVb0Z2("qqVUa")),
                advisory.externalLinks?.map { link -> TravelAdvisoryLink(link.target, link.text) },
                advisory.additionalLinks?.map { link ->
                    TravelAdvisoryAdditionalLink(link.type, link.title, link.url)
                },
                advisory.translationDisclaimer
            )
        }

    fun onAdvisoryClicked(viewModel: TravelAdvisoryViewModel) {
        // Falls back to the default category when no trip is known for the advisory
        val rc = repository.findTripRequest(advisoryId)?.trackingCategory
            ?: TrackingCategory.DEFAULT
        // The same category goes to both the event and the details screen.
        analytics.track(
            rc,
            haizF0.eVb0Z2("qqVUG"),
            haizF0.eVb0Z2("qqVUe")
        )
        viewState.openDetails(viewModel, rc)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null result from the resolver means showAdvisories is never called, so the view gets
        // no list.
        repository.findAdvisories(advisoryId)?.let { response ->
            viewState.showAdvisories(mapToViewModels(response.advisories))
        }
    }
}
