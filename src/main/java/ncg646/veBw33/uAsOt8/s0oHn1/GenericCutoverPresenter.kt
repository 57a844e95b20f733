/*
 * Decides where a URL leads by resolving it through the injected Router and telling the view to
 * open the match. Trips, trips-list and search-form deep links go to their own screens. Any route
 * that is not a deep link goes to openUrl. The Boolean result tells the caller whether the URL was
 * taken.
 */
package ncg646.veBw33.uAsOt8.s0oHn1

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.Route
import com.dravavo.app.common.interceptor.Router
import javax.inject.Inject
import travel.client.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.AppComponent
import unnamed.GenericCutoverView

@InjectViewState
class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {

    /**
     * Runs at construction and fills the lateinit router, so routeUrl must not be called before
     * this injection.
     */
    init {
        (component as AppComponent.PresenterComponent).inject(this)
    }

    @Inject lateinit var router: Router

    fun routeUrl(url: String): Boolean {
        // For example, a trips-list deep link calls openTripsList and returns true. A deep link of
        // another kind calls nothing and returns false. A non-deep-link route opens the raw URL
        // and returns true.
        return when (val route = router.resolve(url)) {
            is Route.DeepLink -> when (val deepLinkRoute = route.deepLinkRoute) {
                is DeepLinkRoute.TripsList -> {
                    viewState.openTripsList(deepLinkRoute.tripsListType)
                    true
                }
                is DeepLinkRoute.Trips -> {
                    viewState.openTrips(deepLinkRoute)
                    true
                }
                is DeepLinkRoute.SearchForm -> {
                    viewState.openSearchForm(
                        deepLinkRoute.searchFormTab,
                        deepLinkRoute.meetingId,
                        deepLinkRoute.tripId
                    )
                    true
                }
                else -> false
            }
            else -> {
                viewState.openUrl(url)
                true
            }
        }
    }
}
