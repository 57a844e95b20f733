/*
 * Commands for the car search's loading screen. Its three display states are kept and replayed to
 * a re-attached view. Errors, opening the results and closing run once, so a rotation doesn't open
 * the results twice.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** The car search's loading screen, as CarLoadingPresenter drives it. */
interface CarLoadingView : MvpView {
    @AddToEndSingle
    fun showSearching()

    @AddToEndSingle
    fun showNoResults()

    @AddToEndSingle
    fun showNoFilteredResults()

    @OneExecution
    fun showError(errorCode: String)

    @OneExecution
    fun finishWithError(message: String, errorCode: String)

    @OneExecution
    fun openResults(advisoryId: Int)

    @OneExecution
    fun close()
}
