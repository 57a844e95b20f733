/*
 * Loads the advisories for one advisory id from the repository, turns them into view models and
 * hands them to the list view. Each tap comes back through showAdvisoryDetails, which looks up the
 * brand for analytics, tracks the tap and tells the view to open the details screen. The
 * repository and tracker are injected in the init block, before the first view attach uses them.
 */
package com.travel.app.advisory

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisory
import androidx.annotation.VisibleForTesting
import bradaDex.mhbkg9.dnW4C8.wMKH51.TravelAdvisoryAdditionalLink
import com.travel.app.presenter.BasePresenter
import elrolia.cYYl96.wCJe34.dT5c88.TravelAdvisoryLink
import javax.inject.Inject
import moxy.InjectViewState
import prisanix.oB55R1.aBTJs0.nA7859.TravelAdvisoryViewModel
import unnamed.AdvisoryRepository
import unnamed.AnalyticsManager
import unnamed.AnalyticsLOB
import unnamed.AppGraph
import unnamed.DateFormatter
import unnamed.TravelAdvisoryListView
import util.strings.StringDecoder

@InjectViewState
class TravelAdvisoryListPresenter(private val advisoryId: Int) : BasePresenter<TravelAdvisoryListView>() {

    init {
        (appComponent() as AppGraph.PresenterInjector).injectListPresenter(this)
    }

    @Inject
    lateinit var repository: AdvisoryRepository

    @Inject
    lateinit var tracker: AnalyticsManager

    @VisibleForTesting
    fun toViewModels(destinationAdvisories: List<DestinationAdvisory>): List<TravelAdvisoryViewModel> {
        return destinationAdvisories.map {
            TravelAdvisoryViewModel(
                it.title,
                it.originalTitle,
                it.description,
                it.originalDescription,
                it.additionalInfo,
                it.originalAdditionalInfo,
                it.autoTranslated,
                it.includedLocations,
                DateFormatter.format(
                    it.lastModified,
                    StringDecoder.decode("wwx2R")
                ),
                it.externalLinks?.map { link -> TravelAdvisoryLink(link.target, link.text) },
                it.additionalLinks?.map { link -> TravelAdvisoryAdditionalLink(link.type, link.title, link.url) },
                it.translationDisclaimer
            )
        }
    }

    /**
     * The brand is read on each tap for this presenter's advisoryId, not for the tapped item. A
     * missing response falls back to AnalyticsLOB.DEFAULT, and that same value goes both to the
     * tracker and to the details screen.
     */
    fun showAdvisoryDetails(viewModel: TravelAdvisoryViewModel) {
        val destinationAdvisoryResponse = repository.getAdvisoryInfo(advisoryId)
        val fromCode = destinationAdvisoryResponse?.brand() ?: AnalyticsLOB.DEFAULT
        tracker.trackAction(fromCode, StringDecoder.decode("wwx20"), StringDecoder.decode("wwx23"))
        viewState.openAdvisoryDetails(viewModel, fromCode)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null response leaves the list empty, and nothing is reported to the view.
        val destinationAdvisoryResponse = repository.getDestinationAdvisory(advisoryId)
        if (destinationAdvisoryResponse != null) {
            viewState.showAdvisories(toViewModels(destinationAdvisoryResponse.advisories))
        }
    }
}
