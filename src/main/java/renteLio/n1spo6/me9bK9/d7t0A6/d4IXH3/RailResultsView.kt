/*
 * Lists the calls a rail results screen takes from its presenter: a leg's results, opening a
 * result's details or the inbound leg, and errors. Moxy queues these calls and replays them to a
 * reattached view.
 */
package renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3

import app.rail.model.response.Money2
import app.rail.model.response.SearchResponse
import app.rail.model.response.SearchResult
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams

/** A leg's results (written from the results screens' calls). */
interface RailResultsView : MvpView {
    /**
     * Only the latest list stays queued, so a recreated view shows just that one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showResults(origin: String, destination: String, results: List<SearchResult>)

    /**
     * One-shot: navigation and errors run once and are never replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDetails(railResult: SearchResult, searchParams: RailSearchParams, taxesAndFees: Money2?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openInboundResults(searchResponse: SearchResponse, searchParams: RailSearchParams, taxesAndFees: Money2?, proposalLink: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showResultsError(message: String)
}
