/*
 * Loads the advisories for one id when a view first attaches, maps them to view models, and pushes
 * them to the view. The repository and analytics are injected in init, so both are set before
 * onFirstViewAttach or onAdvisoryClicked can use them. A click looks up that id's detail to pick a
 * tracking event, logs it, then tells the view to open details with the same event.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisory
import corp.mobile.app.presenter.BasePresenter
import moxy.InjectViewState
import protection.strings.StringDecoder
import unnamed.AdvisoryRepository
import unnamed.Analytics
import unnamed.AppComponent
import unnamed.Formatter
import unnamed.TrackingEvent
import unnamed.TravelAdvisoryListView
import unnamed.ViewStateStrategy
import unnamed.Yw2

@InjectViewState
class TravelAdvisoryListPresenter(private val advisoryId: Int) :
    BasePresenter<TravelAdvisoryListView>() {

    @Yw2
    lateinit var repository: AdvisoryRepository

    @Yw2
    lateinit var analytics: Analytics

    init {
        (component() as AppComponent).inject(this)
    }

    @ViewStateStrategy
    fun toViewModels(destinationAdvisories: List<DestinationAdvisory>): List<TravelAdvisoryViewModel> {
        val viewModels = ArrayList<TravelAdvisoryViewModel>()
        for (item in destinationAdvisories) {
            val externalLinks = item.externalLinks
            val additionalLinks = item.additionalLinks
            viewModels.add(
                TravelAdvisoryViewModel(
                    item.title,
                    item.originalTitle,
                    item.description,
                    item.originalDescription,
                    item.additionalInfo,
                    item.originalAdditionalInfo,
                    item.autoTranslated,
                    item.includedLocations,
                    Formatter.formatDate(item.lastModified, StringDecoder.decode("rEnD8")),
                    externalLinks?.map { TravelAdvisoryLink(it.target, it.text) },
                    additionalLinks?.map { TravelAdvisoryAdditionalLink(it.type, it.title, it.url) },
                    item.translationDisclaimer,
                ),
            )
        }
        return viewModels
    }

    fun onAdvisoryClicked(viewModel: TravelAdvisoryViewModel) {
        // The lookup uses the presenter's advisoryId, not anything from the clicked view model.
        val detail = repository.getDetail(advisoryId)
        // Falls back to TrackingEvent.DEFAULT when the repository has no detail for this id.
        val analyticsLOB = detail?.trackingEvent ?: TrackingEvent.DEFAULT
        analytics.trackEvent(analyticsLOB, StringDecoder.decode("rEnDt"), StringDecoder.decode("rEnDQ"))
        viewState.openDetails(viewModel, analyticsLOB)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls this only on the first attach. If the repository returns null, showAdvisories
        // is never called and the list stays empty.
        repository.getAdvisoryResponse(advisoryId)?.let { response ->
            viewState.showAdvisories(toViewModels(response.advisories))
        }
    }
}
