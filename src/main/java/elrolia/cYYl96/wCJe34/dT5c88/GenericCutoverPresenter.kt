package elrolia.cYYl96.wCJe34.dT5c88

import moxy.InjectViewState
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.LinkResult
import com.dravavo.app.common.interceptor.LinkRouter
import app.client.travel.presenter.BasePresenter
import unnamed.AppComponent
import unnamed.GenericCutoverView
import unnamed.Injected

@InjectViewState
internal class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {

    @Injected
    lateinit var urlRouter: LinkRouter

    init {
        (component() as AppComponent.CutoverComponent).inject(this)
    }

    /**
     * Unrecognised links open externally and count as handled. Only routed links of other route
     * types return false and go back to the web view.
     */
    fun handleUrl(url: String): Boolean =
            when (val router = urlRouter.route(url)) {
                is LinkResult.RoutedResult -> when (val route = router.deepLinkRoute) {
                    is DeepLinkRoute.TripsListRoute -> viewState.openTripsList(route.tripsListType).let { true }
                    is DeepLinkRoute.Trips -> viewState.openTrips(route).let { true }
                    is DeepLinkRoute.SearchFormRoute -> {
                        viewState.openSearchForm(route.searchFormTab, route.meetingId, route.tripId).let { true }
                    }
                    else -> false
                }
                else -> viewState.openExternalUrl(url).let { true }
            }
}
