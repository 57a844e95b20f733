package velreRa.p7gZk8.ztgC94.zUZtQ1

import travelapp.client.mobile.presenter.BasePresenter

import moxy.InjectViewState

import com.dravavo.app.common.interceptor.DeepLinkResolver
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.InterceptResult

import unnamed.AppComponent
import unnamed.GenericCutoverView
import unnamed.Inject

/**
 * Maps deep links resolved from cutover navigation onto view commands.
 */
@InjectViewState
class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {
    @Inject
    lateinit var linkRouter: DeepLinkResolver

    /**
     * Injection runs in init, so linkRouter is set before openDeepLink can be called.
     */
    init {
        (componentBuilder() as AppComponent.PresenterInjector).inject(this)
    }

    /**
     * Opens a resolved deep link in its native screen; a URL that does not resolve
     * to a deep link is opened as a web URL.
     *
     * @param url URL requested for further navigation
     * @return `true` if the link was handled.
     */
    fun openDeepLink(url: String): Boolean {
        // Returns false only for a matched route of an unlisted kind; such a link is neither
        // opened natively nor as a web URL.
        return when (val resolved = linkRouter.resolve(url)) {
            is InterceptResult.Matched -> when (val route = resolved.route) {
                is DeepLinkRoute.TripsList -> {
                    viewState.showTripsList(route.tripsListType)
                    true
                }

                is DeepLinkRoute.Trips -> {
                    viewState.openTripRouting(route)
                    true
                }

                is DeepLinkRoute.SearchForm -> {
                    viewState.openSearchForm(route.tab, route.meetingId, route.tripId)
                    true
                }

                else -> false
            }

            else -> {
                // Any non-matching result, including failure, falls back to opening the raw URL.
                viewState.openWebUrl(url)
                true
            }
        }
    }
}
