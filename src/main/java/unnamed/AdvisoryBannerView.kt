/*
 * Moxy view of a screen with the advisory banner: showing and hiding share the tag banner, so only
 * the latest of the two is kept and replayed to a reattached view.
 */
package unnamed

import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** A screen that shows the advisory banner and opens the advisories over itself. */
interface AdvisoryBannerView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class, tag = "banner")
    fun showAdvisoryBanner(model: AdvisoryBannerModel)

    @StateStrategyType(AddToEndSingleStrategy::class, tag = "banner")
    fun hideAdvisoryBanner()

    /**
     * One-execution pop-ups are not replayed, so a reattached view doesn't open them again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAdvisoryPopup(advisoryId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTravelerMessages(messages: TravelerMessagesResponse)
}
