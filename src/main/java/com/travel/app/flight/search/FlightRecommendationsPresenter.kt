/*
 * Builds flight recommendations from saved searches when the view first attaches, and turns a
 * tapped recommendation into a search request sent to the view. Dependencies are injected in init
 * through the presenter component, so they are set before onFirstViewAttach calls
 * loadRecommendations.
 */
package com.travel.app.flight.search

import com.travel.app.flight.data.model.search.FlightRecommendation
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.LocalDate
import unnamed.AnalyticsManager
import unnamed.AppConfig
import unnamed.FlightRecommendationsView
import unnamed.PresenterComponent
import unnamed.SearchFormRepository
import util.strings.StringDecoder

@InjectViewState
internal class FlightRecommendationsPresenter : BasePresenter<FlightRecommendationsView>() {
    @Inject
    lateinit var tracker: AnalyticsManager

    @Inject
    lateinit var repository: SearchFormRepository

    @Inject
    lateinit var config: AppConfig

    init {
        (component() as PresenterComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRecommendations()
    }

    fun onRecommendationSelected(recommendation: FlightRecommendation) {
        // Each selection sends two tracking events. Then the recommendation's stored search
        // parameters go back to the view as the form input to search with.
        tracker.trackEvent(StringDecoder.decode("UAUQ"), StringDecoder.decode("UAUX"))
        tracker.trackEvent(StringDecoder.decode("UAUQ"), StringDecoder.decode("UAUR"))
        viewState.onSearchRequested(recommendation.searchParamsData)
    }

    /**
     * Keeps saved searches that depart today or later, wraps each one, and keeps the first four in
     * repository order. For example, six saved searches with one in the past leave five, and four
     * of those are shown. When none remain, nothing is tracked and the view is not called.
     */
    fun loadRecommendations() {
        val recommendations =
            repository.getSavedSearches()
                .filter { !it.departureDate.isBefore(LocalDate.now()) }
                .map(::FlightRecommendation)
                .take(4)
        if (recommendations.isNotEmpty()) {
            tracker.trackEvent(StringDecoder.decode("UAUw"), StringDecoder.decode("UAUU"))
            tracker.trackEvent(StringDecoder.decode("UAUw"), StringDecoder.decode("UAU2"))
            viewState.showRecommendations(recommendations)
        }
    }
}
