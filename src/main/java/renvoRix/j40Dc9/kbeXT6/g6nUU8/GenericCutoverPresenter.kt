/*
 * Maps a tapped URL to a navigation command on GenericCutoverView. The Router classifies the URL.
 * Recognized deep-link routes become calls to showTripsList, openTrips or openSearchForm. Any
 * other kind of route is sent to openExternalUrl.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.Route
import com.dravavo.app.common.interceptor.Router
import com.travel.mobile.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.AppComponent
import unnamed.GenericCutoverView
import unnamed.Inject

@InjectViewState
class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {

    // injected from the presenter component in init
    @Inject
    lateinit var deepLinkRouter: Router

    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    /**
     * For example, a URL routed to DeepLinkRoute.Trips calls openTrips and returns true. A deep
     * link of an unlisted route type returns false without touching the view.
     */
    fun handleUrl(url: String): Boolean = when (val target = deepLinkRouter.route(url)) { // returns true if the URL was handled here
        is Route.DeepLink -> when (val route = target.route) {
            is DeepLinkRoute.TripsListRoute -> {
                viewState.showTripsList(route.tripsListType)
                true
            }
            is DeepLinkRoute.Trips -> {
                viewState.openTrips(route)
                true
            }
            is DeepLinkRoute.SearchFormRoute -> {
                viewState.openSearchForm(route.tab, route.meetingId, route.tripId)
                true
            }
            else -> false // route not handled here
        }
        else -> { // non-deep-link URLs are opened externally
            viewState.openExternalUrl(url)
            true
        }
    }

}
