/*
 * Moxy view of one alert's details: title, header and detail calls are kept as their latest and
 * replayed to a reattached view, while routing, opening a link and dismissing run once.
 */
package unnamed

import com.travel.app.alert.AlertDetail
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The details screen of one alert.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AlertsDetailsView : MvpView {
    fun showAlertsTitle()
    fun showModalTitle()
    fun showAlertDetail(alertDetail: AlertDetail)
    /**
     * The two header commands keep separate entries, so both replay, in the order of their last
     * calls.
     */
    fun showHeaderWithCompany(companyName: String)
    fun showDefaultHeader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun routeTo(appUrlRoute: AppUrlRoute)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLink(url: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDismiss()
}
