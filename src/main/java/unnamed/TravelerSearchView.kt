/*
 * Declares the calls a presenter uses to show traveler search results.
 */
package unnamed

import moxy.viewstate.strategy.alias.AddToEnd
import mvp.BaseView

@AddToEnd
interface TravelerSearchView : BaseView {
    fun showTravelerName(travelerName: String)

    fun showResults(results: List<SearchResult>)
}
