/*
 * Moxy view of the alerts screen; opening a message's details runs once and is not replayed, so a
 * reattached view doesn't reopen it.
 */
package unnamed

import com.dravavo.app.entity.NotificationMessage
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The alerts screen (com.dravavo.app.alert.AlertsActivity): its loading state, its tab, the load
 * error, and the message it opens.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AlertsView : MvpView {
    /**
     * showLoading and hideLoading keep separate entries, so a reattached view replays both, the
     * last called last.
     */
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showTab(position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openNotificationDetails(message: NotificationMessage, clientFlag: String?, locationSourceName: String)
}
