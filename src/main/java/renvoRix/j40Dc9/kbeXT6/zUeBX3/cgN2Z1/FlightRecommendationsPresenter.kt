/*
 * Builds up to four recommendations from stored search history when the view first attaches, and
 * turns a chosen recommendation into search parameters for the view. The dependencies are injected
 * in init, so they already exist when onFirstViewAttach runs loadRecentSearches. Both public
 * actions record two tracking events before they call the view.
 */
package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1

import com.travel.app.flight.recommendation.model.search.RecommendationItem
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.LocalDate
import unnamed.AppInjector
import unnamed.FlightRecommendationsView
import unnamed.PreferenceStore
import unnamed.SearchFormRouter
import unnamed.SearchHistory
import util.strings.StringDecoder

@InjectViewState
class FlightRecommendationsPresenter : BasePresenter<FlightRecommendationsView>() {

    @Inject
    lateinit var tracker: SearchFormRouter

    @Inject
    lateinit var searchHistory: SearchHistory

    @Inject
    lateinit var userSettings: PreferenceStore

    init {
        (component() as AppInjector.AppComponentBuilder).inject(this)
    }

    /**
     * isBefore(today) is false for today itself, so a search that departs today still qualifies.
     * take(4) runs after the filter, so it keeps the first four qualifying entries in history
     * order.
     */
    fun loadRecentSearches() {
        // Only searches that have not departed yet, at most four of them
        val recentSearches = searchHistory.recentSearches
            .filter { !it.departureDate.isBefore(LocalDate.now()) }
            .map { RecommendationItem(it) }
            .take(4)

        // When no search qualifies, nothing is tracked and showRecommendations is not called, so
        // the view keeps whatever it showed before.
        if (recentSearches.isNotEmpty()) {
            tracker.trackEvent(StringDecoder.decode("xmH"), StringDecoder.decode("xmy"))
            tracker.trackEvent(StringDecoder.decode("xmH"), StringDecoder.decode("xmG"))
            viewState.showRecommendations(recentSearches)
        }
    }

    fun onRecommendationSelected(item: RecommendationItem) {
        tracker.trackEvent(StringDecoder.decode("xmL"), StringDecoder.decode("xmz"))
        tracker.trackEvent(StringDecoder.decode("xmL"), StringDecoder.decode("xmr"))
        // The fragment forwards these parameters to its Listener.
        viewState.onSearchParams(item.searchParamsData)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRecentSearches()
    }
}
