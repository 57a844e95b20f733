/*
 * Builds recommendations from the stored recent searches when the view first attaches, and sends
 * them to the view only if any remain. Selecting one records two analytics events and sends the
 * saved form model back through the view as new search input. All dependencies are injected in
 * init, so they are filled before onFirstViewAttach calls loadRecommendations.
 */
package renteLio.n1spo6.me9bK9.eYcv93.aLglM6

import moxy.InjectViewState
import javax.inject.Inject
import com.dravavo.app.presenter.BasePresenter
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.RecommendationItem
import org.joda.time.LocalDate
import crypto.strings.StringDecoder
import unnamed.AnalyticsManager
import unnamed.ConfigManager
import unnamed.FlightRecommendationsView
import unnamed.SearchHistory

@InjectViewState
class FlightRecommendationsPresenter : BasePresenter<FlightRecommendationsView>() {
    init {
        appComponent.injectFlightRecommendationsMembers(this)
    }

    @Inject
    lateinit var analytics: AnalyticsManager

    @Inject
    lateinit var searchHistory: SearchHistory

    @Inject
    lateinit var settings: ConfigManager

    /**
     * A search departing today is kept, because isBefore is false for an equal date. Order follows
     * recentSearches and the limit applies after filtering: six entries with two in the past yield
     * all four upcoming ones.
     */
    fun loadRecommendations() {
        // Upcoming searches only, at most four of them
        searchHistory.recentSearches
            .filter { !it.departureDate.isBefore(LocalDate.now()) }
            .map { formModel -> RecommendationItem(formModel) }
            .take(4).also { recommendations ->
                if (recommendations.isNotEmpty()) {
                    // Reached only with one to four items. An empty list sends no event and no
                    // view call, so the fragment's results section is never shown.
                    analytics.trackRecordEvent(StringDecoder.decode("VwVZ"), StringDecoder.decode("VwVi"))
                    analytics.trackRecordEvent(StringDecoder.decode("VwVZ"), StringDecoder.decode("VwVK"))
                    viewState.showRecommendations(recommendations)
                }
            }
    }

    fun onRecommendationSelected(recommendation: RecommendationItem) {
        analytics.trackRecordEvent(StringDecoder.decode("VwVo"), StringDecoder.decode("VwVs"))
        analytics.trackRecordEvent(StringDecoder.decode("VwVo"), StringDecoder.decode("VwV5"))
        // Sends the stored form model unchanged, and the fragment passes it on to its Callbacks
        // handler.
        viewState.onSearchFormInput(recommendation.searchParamsData)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRecommendations()
    }
}
