/*
 * Decides what happens to a URL the cutover web view is about to open. handleUrl asks the injected
 * DeepLinkRouter to resolve the URL. A matched trips-list, trip or search-form route becomes a
 * view command, any other matched route is declined, and a URL with no match is sent to openUrl.
 * The router is injected in init, before handleUrl can run.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import com.dravavo.app.common.interceptor.ActivityInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.DeepLinkRouter

import javax.inject.Inject

import moxy.InjectViewState

import unnamed.GenericCutoverView
import unnamed.PresenterComponent

import travel.mobile.app.presenter.BasePresenter

/**
 * Presenter for the generic implementation of Cutover
 */
@InjectViewState
class GenericCutoverPresenter : BasePresenter<GenericCutoverView>() {
    @Inject
    internal lateinit var router: DeepLinkRouter

    /**
     * The component is cast to PresenterComponent.Builder, so any other component type throws a
     * ClassCastException here.
     */
    init {
        (component() as PresenterComponent.Builder).inject(this)
    }

    /**
     * Returns false only for a Matched route of another kind. For example, a matched SearchForm
     * calls showSearchForm with its tab, meeting id and trip id and returns true, and a URL with
     * no match is opened through openUrl and also returns true.
     */
    fun handleUrl(url: String): Boolean {
        val routeResult = router.resolve(url)
        if (routeResult is ActivityInterceptor.Matched) {
            val activityResult : ActivityInterceptor.Matched = routeResult
            val deepLinkRoute = activityResult.route
            when (deepLinkRoute) {
                is DeepLinkRoute.TripsList -> {
                    viewState.showTripsList((activityResult.route as DeepLinkRoute.TripsList).tripsListType)
                    return true
                }
                is DeepLinkRoute.Trips -> {
                    viewState.showTrip(activityResult.route as DeepLinkRoute.Trips)
                    return true
                }
                is DeepLinkRoute.SearchForm -> {
                    viewState.showSearchForm(
                            (activityResult.route as DeepLinkRoute.SearchForm).searchFormTab,
                            (activityResult.route as DeepLinkRoute.SearchForm).meetingId,
                            (activityResult.route as DeepLinkRoute.SearchForm).tripId
                    )
                    return true
                }
                else ->
                    // Other deep links are not handled here
                    return false
            }
        }
        // Reached for every result that is not Matched.
        viewState.openUrl(url)
        return true
    }
}
