/*
 * Restrictions are kept, and their last show or hide is replayed to a recreated screen.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The hotel's details screen, as its presenter drives it. */
interface HotelDetailsView : MvpView {
    /**
     * Skipped entirely when no view is attached, and never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showReviews(url: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRestrictions(restrictions: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideRestrictions()
}
