/*
 * Resolves a URL through the injected deep-link router and tells the attached view which screen to
 * open. Dependencies are injected in init from the app component, so deepLinkRouter is set before
 * routeUrl can be called. The activity feeds every link tapped in its page through routeUrl.
 */
package pelroLin.j2pY49.qOUUj5.pdlpH1

import travel.booking.mobile.presenter.BasePresenter
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.DeepLinkRouter
import com.dravavo.app.common.interceptor.Route
import moxy.InjectViewState
import unnamed.Components
import unnamed.GenericCutoverView
import unnamed.Inject

@InjectViewState
class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {

  @Inject lateinit var deepLinkRouter: DeepLinkRouter

  init {
    (appComponent as Components.AppComponent).inject(this)
  }

  // Unresolved URLs are opened externally; a resolved route without a matching screen yields false.
  fun routeUrl(url: String): Boolean {
    val route = deepLinkRouter.resolve(url)
    // Only a Resolved result is inspected, and every other result falls through to the
    // external-URL path.
    if (route is Route.Resolved) {
      val destination = route.deepLinkRoute
      when {
        destination is DeepLinkRoute.TripsList -> {
          // TripsList hands over only its navigation route, while Trips passes the whole
          // destination on.
          viewState.openTripsList(destination.navigationRoute)
        }
        destination is DeepLinkRoute.Trips -> {
          viewState.openTripRouting(destination)
        }
        destination is DeepLinkRoute.SearchForm -> {
          viewState.openSearchForm(destination.tab, destination.meetingId, destination.tripId)
        }
        else -> return false
      }
    } else {
      viewState.openExternalUrl(url)
    }
    return true
  }
}
