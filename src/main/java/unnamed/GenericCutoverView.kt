/*
 * Every command runs once and is not replayed to a recreated view, so a link opens its target a
 * single time.
 */
package unnamed

import com.dravavo.app.common.interceptor.DeepLinkRoute
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** Where the generic cut-over's page links lead (GenericCutoverPresenter.handleUrl): each is done once. */
@StateStrategyType(OneExecutionStateStrategy::class)
interface GenericCutoverView : MvpView {
    fun openTripsList(tripsListType: TripType)

    fun openTrips(deepLinkRoute: DeepLinkRoute.Trips)

    /**
     * meetingId and tripId may be null.
     */
    fun openSearchForm(searchFormTab: SearchFormTab, meetingId: String?, tripId: String?)

    fun openExternalUrl(url: String)
}
