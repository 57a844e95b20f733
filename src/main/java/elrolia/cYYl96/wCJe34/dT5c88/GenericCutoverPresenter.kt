/*
 * Decides which native screen, if any, a URL from the check-out page should open. The init block
 * injects the LinkRouter, so it is set before handleUrl runs.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import moxy.InjectViewState
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.LinkResult
import com.dravavo.app.common.interceptor.LinkRouter
import com.travel.app.presenter.BasePresenter
import unnamed.AppComponent
import unnamed.GenericCutoverView
import unnamed.Injected
import unnamed.toSearchFormTab

@InjectViewState
class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {

    @Injected
    lateinit var urlRouter: LinkRouter

    /**
     * The cast throws ClassCastException if component() returns any other component type.
     */
    init {
        (component() as AppComponent.CutoverComponent).inject(this)
    }

    /**
     * Routes via LinkRouter and returns true when a view method was called. Example: a non-routed
     * result opens the URL externally and returns true; a routed result of any kind other than the
     * three listed returns false.
     */
    fun handleUrl(url: String): Boolean =
            when (val router = urlRouter.route(url)) {
                is LinkResult.RoutedResult -> when (val route = router.deepLinkRoute) {
                    is DeepLinkRoute.TypedUriRoute -> viewState.openTripsList(route.type).let { true }
                    is DeepLinkRoute.Trips -> viewState.openTrips(route).let { true }
                    is DeepLinkRoute.MeetingUriRoute -> {
                        viewState.openSearchForm(route.lob.toSearchFormTab(), route.meetingId, route.tripId).let { true }
                    }
                    else -> false
                }
                else -> viewState.openExternalUrl(url).let { true }
            }
}
