/*
 * Turns recent flight searches into at most four recommendations and pushes them to the view when
 * it first attaches. The dependencies are injected in init, which runs before onFirstViewAttach
 * can call loadRecommendations. When the user selects a recommendation, the presenter sends two
 * tracking events and then asks the view to start a search with that recommendation's parameters.
 */
package miriNor.op9R06.wPcVo0.fSZ3m6.snqWX4

import com.travel.app.flight.data.model.search.FlightRecommendation
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import org.joda.time.LocalDate
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.FlightRecommendationsView
import unnamed.Inject
import unnamed.PlaceRepository
import util.text.StringDecoder

@InjectViewState
class FlightRecommendationsPresenter : BasePresenter<FlightRecommendationsView>() {

    @Inject
    lateinit var tracker: Analytics

    @Inject
    lateinit var searchHistory: PlaceRepository

    @Inject
    lateinit var config: ApiConfig

    init {
        (getComponent() as AppComponent.Injector).injectFlightRecommendationsPresenter(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRecommendations()
    }

    fun loadRecommendations() {
        // Get recent search history
        val allQueries = searchHistory.getRecentSearches()
        // Queries departing today or later are kept. If today is the 10th, a query for the 9th is
        // dropped and one for the 10th is kept.
        val validQueries = allQueries
            .filter { !it.departureDate.isBefore(LocalDate.now()) }

        // Convert the queries into recommendations, keeping at most four
        val allEntries = validQueries.map { FlightRecommendation(it) }
            .take(4)

        // take(4) runs after the filter, so six valid queries yield the first four. If none
        // remain, nothing is tracked and the view is never called.
        if (allEntries.isNotEmpty()) {
            tracker.trackEvent(StringDecoder.decode("EwEa"), StringDecoder.decode("EwEA"))
            tracker.trackEvent(StringDecoder.decode("EwEa"), StringDecoder.decode("EwEc"))
            viewState.showRecommendations(allEntries)
        }
    }

    fun onRecommendationSelected(recommendation: FlightRecommendation) {
        tracker.trackEvent(StringDecoder.decode("EwEw"), StringDecoder.decode("EwE9"))
        tracker.trackEvent(StringDecoder.decode("EwEw"), StringDecoder.decode("EwEp"))
        viewState.startSearch(recommendation.searchParamsData)
    }
}
