package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CutoverView : StateView {

    /**
     * This strategy overrides the interface-level one for this method only.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAuthToken(authToken: String)

    fun showCutoverUrl(cutoverUrl: String)

    fun finish()

    fun showLoading()

    fun hideLoading()

    /** Opens the cutover page, signed in with the user's token. */
    fun openCutover(authToken: String, cutoverUrl: String)

    fun showWebContentError()
}
