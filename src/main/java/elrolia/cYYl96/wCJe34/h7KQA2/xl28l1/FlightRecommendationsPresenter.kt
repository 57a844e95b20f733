/*
 * Presenter that, on first attach, builds recommendations from stored searches, records tracking
 * events and pushes them to the view. When a recommendation is selected, it records events and
 * sends that recommendation's search parameters back to the view.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1

import moxy.InjectViewState
import com.travel.app.flight.model.recommendation.search.FlightRecommendation
import javax.inject.Inject
import com.travel.app.presenter.BasePresenter
import org.joda.time.LocalDate
import util.text.StringDecoder
import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.AppConfig
import unnamed.FlightRecommendationsView
import unnamed.SearchStorage

@InjectViewState
class FlightRecommendationsPresenter : BasePresenter<FlightRecommendationsView>() {

    @Inject lateinit var tracker: CarAnalytics
    @Inject lateinit var searchStorage: SearchStorage
    @Inject lateinit var featureFlags: AppConfig

    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRecommendations()
    }

    /**
     * Filtering runs before take, so the four come from searches still valid, in storage order. A
     * search departing today is kept because isBefore is false, while one from yesterday is
     * dropped.
     */
    fun loadRecommendations() {
        // Up to four stored searches that have not departed yet
        val storage = searchStorage.getSearches()
                .filter { !it.departureDate.isBefore(LocalDate.now()) }
                .map(::FlightRecommendation)
                .take(4)
        // When nothing qualifies the view is never called, so it keeps its current state.
        if (storage.isNotEmpty()) {
            tracker.track(StringDecoder.decode("DYDp"), StringDecoder.decode("DYD5"))
            tracker.track(StringDecoder.decode("DYDp"), StringDecoder.decode("DYDa"))
            viewState.showRecommendations(storage)
        }
    }

    fun onRecommendationSelected(recommendation: FlightRecommendation) {
        tracker.track(StringDecoder.decode("DYDr"), StringDecoder.decode("DYD1"))
        tracker.track(StringDecoder.decode("DYDr"), StringDecoder.decode("DYDB"))
        // The view forwards these parameters to the host listener to start the search.
        viewState.showSearch(recommendation.searchParamsData)
    }

}
