package unnamed

import com.dravavo.app.entity.NotificationMessage
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The alerts screen: its loading state, its tab, and the message it opens.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AlertsView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun resetView()
    fun selectTab(tab: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotification(message: NotificationMessage, pageName: String?, linkClickTag: String)
}
