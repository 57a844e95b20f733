/*
 * Declares the screen's commands with Moxy strategies. List and visibility commands are kept and
 * replayed to a recreated view; navigation and error commands run once.
 */
package unnamed

import com.dravavo.app.flight.search.FlightSearchFormInput
import com.travel.app.flight.model.recommendation.search.FlightRecommendation
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The flight tab's recommendations: the user's recent searches, one of which may be searched again. */
interface FlightRecommendationsView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRecommendations(recommendations: List<FlightRecommendation>)

    /**
     * Runs once, so a recreated view does not start the same search again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSearch(formInput: FlightSearchFormInput)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideContent()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideLoading()
}
