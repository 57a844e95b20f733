/*
 * Resolves URLs from the cutover page into navigation commands on GenericCutoverView. Its
 * LinkActionHandler is injected in init, so it is set before routeUrl can be called.
 */
package alleNex.naXzU1.lNogk7.nog3H4

import com.dravavo.app.common.interceptor.DeepLinkResult
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.LinkActionHandler

import travel.mobile.features.presenter.BasePresenter

import moxy.InjectViewState

import unnamed.DiComponent
import unnamed.GenericCutoverView
import unnamed.Inject

@InjectViewState
class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {

    @Inject
    lateinit var deepLinkResolver: LinkActionHandler

    /**
     * The cast requires diComponent() to be a PresenterInjector; otherwise construction throws
     * ClassCastException.
     */
    init {
        (diComponent() as DiComponent.PresenterInjector).inject(this)
    }

    fun routeUrl(url: String): Boolean {
        // Pass the link to our deep link resolver
        var isSuccessful = true

        // Any non-Success result opens the URL externally and still returns true. A Success with a
        // TripsList route opens the trips list and returns true. A Success with a route outside
        // the three handled kinds navigates nowhere and returns false.
        when (val result = deepLinkResolver.resolve(url)) {
            is DeepLinkResult.Success -> {
                when (val route = result.route) {
                    is DeepLinkRoute.TripsList -> viewState.openTripsList(route.tripsListType)
                    is DeepLinkRoute.SearchForm -> viewState.openSearchForm(route.searchFormTab, route.meetingId, route.tripId)
                    is DeepLinkRoute.Trips -> viewState.openTripsRoute(route)
                    else -> isSuccessful = false
                }
            }
            else -> viewState.openExternalUrl(url)
        }
        return isSuccessful
    }
}
