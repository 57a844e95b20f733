/*
 * Decides what happens to a URL from the cutover web page. DeepLinkRouter resolves the URL. A
 * handled trips list, trips or search form route opens the matching native screen through the view
 * state. A URL the router does not handle is handed back to the view's loadUrl. The Boolean result
 * goes back to the activity's overrideUrl.
 */
package bradaDex.mhbkg9.dnW4C8.wMKH51

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.DeepLinkRouter
import com.dravavo.app.common.interceptor.RoutingResult
import moxy.InjectViewState
import travel.client.app.presenter.BasePresenter
import unnamed.AppComponent
import unnamed.GenericCutoverView
import unnamed.InjectDependency

@InjectViewState
class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {

    @InjectDependency
    lateinit var router: DeepLinkRouter

    /**
     * Injection runs in the constructor, so router is set before handleUrl can be called.
     */
    init {
        (getComponent() as AppComponent.PresenterComponent).inject(this)
    }

    fun handleUrl(url: String): Boolean {
        val handlingResult = router.resolve(url)
        // The result starts as true and only changes for a handled route of another kind. For
        // example, a handled TripsList route opens that list and returns true, while an unhandled
        // URL calls loadUrl and also returns true.
        var overrideUrl = true

        if (handlingResult is RoutingResult.Handled) {
            when (val route = handlingResult.route) {
                is DeepLinkRoute.TripsList -> viewState.showTripsListScreen(route.tripsListType)
                is DeepLinkRoute.Trips -> viewState.showTripRoutingScreen(route)
                is DeepLinkRoute.SearchForm -> viewState.showSearchFormScreen(route.searchFormTab, route.meetingId, route.tripId)
                else -> overrideUrl = false
            }
        } else {
            viewState.loadUrl(url)
        }

        return overrideUrl
    }
}
