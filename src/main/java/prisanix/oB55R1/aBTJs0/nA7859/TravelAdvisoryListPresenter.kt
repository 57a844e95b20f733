/*
 * Loads the advisories for one id from the repository, maps each one to a TravelAdvisoryViewModel
 * and pushes the list to the view through Moxy's viewState. A row click looks up the entry's line
 * of business, which is used both for the tracking event and for opening details. Dependencies are
 * injected in init, before either path can run.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisory

import moxy.InjectViewState

import support.text.StringDecoder

import unnamed.AdvisoryRepository
import unnamed.AnalyticsLOB
import unnamed.AppComponent
import unnamed.ExposedForTesting
import unnamed.Inject
import unnamed.Tracker
import unnamed.TravelAdvisoryListView
import unnamed.formatDate

import com.travel.app.presenter.BasePresenter

@InjectViewState class TravelAdvisoryListPresenter(private val advisoryId: Int) : BasePresenter<TravelAdvisoryListView>() {

    @Inject lateinit var advisoryRepository: AdvisoryRepository
    @Inject lateinit var tracker: Tracker

    /**
     * This injection sets advisoryRepository and tracker, so it must happen here before
     * onFirstViewAttach or onAdvisoryClicked touches them.
     */
    init { (component() as AppComponent.PresenterComponent).inject(this) }

    /**
     * Copies the advisory fields one to one, except that lastModified is formatted to a string. A
     * null externalLinks or additionalLinks list stays null rather than becoming an empty list.
     */
    @ExposedForTesting fun mapToViewModels(destinationAdvisories: List<DestinationAdvisory>) =
        destinationAdvisories.map { advisory ->
            TravelAdvisoryViewModel(
                title = advisory.title,
                originalTitle = advisory.originalTitle,
                description = advisory.description,
                originalDescription = advisory.originalDescription,
                additionalInfo = advisory.additionalInfo,
                originalAdditionalInfo = advisory.originalAdditionalInfo,
                autoTranslated = advisory.autoTranslated,
                includedLocations = advisory.includedLocations,
                updatedDate = advisory.lastModified.formatDate(StringDecoder.decode("mmOW")),
                links = advisory.externalLinks?.map { link ->
                    TravelAdvisoryLink(
                        url = link.target,
                        source = link.text
                    )
                },
                translationDisclaimer = advisory.translationDisclaimer,
                additionalLinks = advisory.additionalLinks?.map { link ->
                    TravelAdvisoryAdditionalLink(
                        type = link.type,
                        title = link.title,
                        url = link.url
                    )
                }
            )
        }

    fun onAdvisoryClicked(viewModel: TravelAdvisoryViewModel) {
        // Falls back to the default line of business when none is known for this advisory
        val analyticsLOB = advisoryRepository.getEntry(advisoryId)?.lineOfBusiness() ?: AnalyticsLOB.DEFAULT
        tracker.trackEvent(analyticsLOB, StringDecoder.decode("mmOx"), StringDecoder.decode("mmO2"))
        viewState.openDetails(viewModel, analyticsLOB)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls this once, for the first view attached. If there is no response for this id,
        // showAdvisories is never sent and the list stays empty.
        advisoryRepository.getAdvisoryResponse(advisoryId)?.let {
            viewState.showAdvisories(mapToViewModels(it.advisories))
        }
    }
}
