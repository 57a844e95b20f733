/*
 * Picks upcoming saved searches to offer as recommendations and turns a picked one back into a
 * search. Dependencies are injected in init, before onFirstViewAttach triggers the first load.
 * Both the load and a selection make two tracker calls on one screen before commanding the view.
 */
package prisanix.oB55R1.aBTJs0.f1UAZ9.gef053

import com.travel.app.flight.model.recommendation.search.FlightRecommendation
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import org.joda.time.LocalDate
import text.codec.StringDecoder
import unnamed.FlightRecommendationsView
import unnamed.Inject
import unnamed.PresenterComponent
import unnamed.SearchRepository
import unnamed.SettingsStore
import unnamed.Tracker

@InjectViewState
class FlightRecommendationsPresenter : BasePresenter<FlightRecommendationsView>() {
    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var searchRepository: SearchRepository

    @Inject
    lateinit var settings: SettingsStore

    init {
        (component() as PresenterComponent.Builder).inject(this)
    }

    /**
     * A departure of today survives the filter because only dates strictly before LocalDate.now()
     * are dropped; take(4) keeps the first four in the set's iteration order.
     */
    fun loadRecommendations() {
        val recent: Set<FlightSearchForm> = searchRepository.searchForms
        // Only searches that have not departed yet, at most four of them
        val recommendations: List<FlightRecommendation> = recent
            .filter { !it.departureDate.isBefore(LocalDate.now()) }
            .map { FlightRecommendation(it) }
            .take(4)
        // With no upcoming searches the view receives no command at all, so nothing is tracked or
        // shown.
        if (recommendations.isNotEmpty()) {
            val event: String = StringDecoder.decode("Mvmh")
            val screen: String = StringDecoder.decode("Mvm6")
            tracker.track(screen, event)
            tracker.track(screen, StringDecoder.decode("MvmO"))
            viewState.showRecommendations(recommendations)
        }
    }

    fun selectRecommendation(recommendation: FlightRecommendation) {
        val event: String = StringDecoder.decode("MvmX")
        val screen: String = StringDecoder.decode("Mvmn")
        tracker.track(screen, event)
        tracker.track(screen, StringDecoder.decode("MvmT"))
        viewState.forwardSearch(recommendation.searchParamsData)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRecommendations()
    }
}
