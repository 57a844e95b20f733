/*
 * Sends a URL through the injected DeepLinkRouter and tells the view which screen to open. The
 * init block performs the injection, so routeUrl needs the constructor to have finished.
 */
package garroFen.l2IVA9.fop471.ijqEC0

import moxy.InjectViewState
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.DeepLinkRouter
import com.dravavo.app.common.interceptor.RouteResult
import client.travel.mobile.presenter.BasePresenter
import unnamed.GenericCutoverView
import unnamed.Inject
import unnamed.InjectionComponent

@InjectViewState
class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {

    @Inject lateinit var deepLinkRouter: DeepLinkRouter

    init {
        (component as InjectionComponent.PresenterInjector).injectInto(this)
    }

    fun routeUrl(url: String): Boolean {
        // An unmatched URL opens externally and counts as handled; a matched route that is not
        // TripsList, Trips or SearchForm returns false and nothing opens.
        when (val routeResult = deepLinkRouter.route(url)) {
            is RouteResult.Matched -> {
                val route = routeResult.route
                when (route) {
                    is DeepLinkRoute.TripsList -> viewState.openTripsList(route.tripsListType)
                    is DeepLinkRoute.Trips -> viewState.openTripRouting(route)
                    is DeepLinkRoute.SearchForm -> viewState.openSearchForm(route.searchFormTab, route.meetingId, route.tripId)
                    else -> return false
                }
                return true
            }
            else -> {
                viewState.openExternalUrl(url)
                return true
            }
        }
    }
}
