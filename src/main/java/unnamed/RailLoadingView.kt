/*
 * Declares the commands a presenter sends, through Moxy's view state, to the screen that waits on
 * a rail search. The loading state is kept and replayed, so a view that attaches again, for
 * example after rotation, still shows it. Every outcome is delivered once and then dropped:
 * results, banned locations, no results, the errors and closing. A reattached view therefore never
 * opens a second screen or closes twice.
 */
package unnamed

import app.banned.presenters.BannedLocationsViewModel
import app.rail.model.response.SearchResponse
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams

/** The rail search while it runs: the loading, then where its outcome leads. */
interface RailLoadingView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showResults(searchResponse: SearchResponse, searchParams: RailSearchParams, advisoryId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoResults()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showServiceError(errorCode: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishWithError(errorCode: String, errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishActivity()
}
