/*
 * Builds up to four flight recommendations from saved searches when the view first attaches, and
 * turns a tapped recommendation into a search submission on the view. Both paths record two
 * analytics events before they update the view.
 */
package velreRa.p7gZk8.ztgC94.vc4KG6.lZWTX5

import com.travel.app.flight.model.recommendation.search.FlightRecommendation
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import org.joda.time.LocalDate
import qjSpf3.beaSO7.haizF0
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.FlightRecommendationsView
import unnamed.LocationService
import unnamed.rE2

/**
 * Presenter for recently searched flights
 */
@InjectViewState
class FlightRecommendationsPresenter : BasePresenter<FlightRecommendationsView>() {

    /**
     * These three fields are filled by the injector call in init, before any other method runs.
     */
    @rE2
    lateinit var tracker: AnalyticsTracker

    @rE2
    lateinit var savedSearchesStore: LocationService

    @rE2
    lateinit var configuration: AppConfig

    init {
        (getComponent() as AppComponent.Injector).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls this once, for the first view attached to this presenter instance.
        loadRecommendations()
    }

    fun onRecommendationSelected(recommendation: FlightRecommendation) {
        tracker.trackEvent(haizF0.eVb0Z2("UdUG"), haizF0.eVb0Z2("UdUV"))
        tracker.trackEvent(haizF0.eVb0Z2("UdUG"), haizF0.eVb0Z2("UdUe"))
        // The fragment passes these search parameters on to its ResultHandler.
        viewState.submitSearch(recommendation.getSearchParamsData())
    }

    /**
     * A search departing today is kept, because only dates strictly before today are dropped. The
     * limit applies after filtering, so six saved searches with two in the past leave exactly
     * four, shown in store order.
     */
    fun loadRecommendations() {
        // Only searches that have not departed yet, at most four
        val recommendations = savedSearchesStore.getSavedSearches()
                .filter { !it.getDepartureDate().isBefore(LocalDate.now()) }
                .map { FlightRecommendation(it) }
                .take(4)

        // With nothing left, no event is tracked and the view is never asked to show
        // recommendations.
        if (recommendations.isNotEmpty()) {
            tracker.trackEvent(haizF0.eVb0Z2("UdUa"), haizF0.eVb0Z2("UdUf"))
            tracker.trackEvent(haizF0.eVb0Z2("UdUa"), haizF0.eVb0Z2("UdU7"))
            viewState.showRecommendations(recommendations)
        }
    }

}
