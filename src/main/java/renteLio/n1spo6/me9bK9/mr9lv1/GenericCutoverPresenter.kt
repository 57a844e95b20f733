package renteLio.n1spo6.me9bK9.mr9lv1

import com.dravavo.app.common.interceptor.AppUrlHandler
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.UrlResolution
import moxy.InjectViewState
import javax.inject.Inject
import com.travel.app.presenter.BasePresenter

/**
 * Generic cutover presenter to catch any URL
 */
@InjectViewState
class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {

    /**
     * Injection runs in init, so resolver is set before resolveUrl can be called.
     */
    init {
        (injector() as AppComponent.Presenters).injectGenericCutoverMembers(this)
    }

    @Inject
    lateinit var resolver: AppUrlHandler

    /**
     * Returns whether the URL was consumed. Only a resolved route of an unlisted type returns
     * false, leaving the load to the web view.
     */
    fun resolveUrl(url: String): Boolean {
        return when (val resolution = resolver.resolve(url)) {
            is UrlResolution.Resolved -> {
                when (val route = resolution.route) {
                    // We received a trips URL so we must open the trip list of such type
                    is DeepLinkRoute.TypedUriRoute -> {
                        viewState.openTripsList(route.type)
                        // Handled since we opened the trip list
                        true
                    }
                    // We received a trips section URL so we must open the specific trip
                    is DeepLinkRoute.Trips -> {
                        viewState.openTrip(route)
                        // Handled since we opened the trip
                        true
                    }
                    // We must open the search form with the corresponding LOB
                    is DeepLinkRoute.MeetingUriRoute -> {
                        viewState.openSearchForm(route.lob, route.meetingId, route.tripId)
                        // Handled since we opened the search form
                        true
                    }
                    else -> {
                        // Not handled
                        false
                    }
                }
            }
            else -> {
                // URLs that don't resolve to an app route are handed off to be opened outside this
                // screen and count as handled.
                viewState.openUrl(url)
                true
            }
        }
    }
}
