/*
 * Maps a link to a view command using the injected LinkResolver. A Routed event whose route is a
 * trips list, trips or search form route calls the matching view method and yields true. Any other
 * route yields false. A non-Routed event opens the URL through openUrl and also yields true.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.InterceptorEvent
import com.dravavo.app.common.interceptor.LinkResolver

import javax.inject.Inject

import moxy.InjectViewState

import app.mobile.main.presenter.BasePresenter

import unnamed.AppComponent
import unnamed.GenericCutoverView

/**
 * Presenter to handle taking a generic link from the interceptor system and converting it into parameters to start other activities.
 */
@InjectViewState
class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {

    @Inject
    lateinit var linkResolver: LinkResolver

    /**
     * Injection runs in init, so linkResolver is set before resolveUrl reads it. A lateinit
     * property that was never set would throw on access.
     */
    init {
        (getComponent() as AppComponent.PresenterInjector).inject(this)
    }

    /**
     * For example, a Routed TripsList route calls openTripsList with route.type, and the method
     * returns true.
     */
    fun resolveUrl(url: String): Boolean {
        val event = linkResolver.resolve(url)

        if (event is InterceptorEvent.Routed) {
            val route = event.route

            when (route) {
                is DeepLinkRoute.TripsList -> viewState.openTripsList(route.type)
                is DeepLinkRoute.Trips -> viewState.openTrips(route)
                is DeepLinkRoute.SearchForm -> viewState.openSearchForm(route.tab, route.meetingId, route.tripId)
                else -> {
                    // Nothing is called on the view, so the caller decides how to handle the link.
                    return false
                }
            }
        } else {
            viewState.openUrl(url)
        }
        return true
    }

}
