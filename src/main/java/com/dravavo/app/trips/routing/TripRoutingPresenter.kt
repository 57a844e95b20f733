package com.dravavo.app.trips.routing

import repository.TripRepository
import repository.UserSession
import com.dravavo.app.common.interceptor.DeepLinkRoute
import routing.TripRoutingView
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import service.PunchoutService
import core.mvp.base.presenter.BasePresenter

@InjectViewState
class TripRoutingPresenter(
    val route: DeepLinkRoute.Trips?,
    val referenceCode: String?,
    val autoLoad: Boolean?
) : BasePresenter<TripRoutingView>() {

    /**
     * Fields are filled in init from the application component, so they are set before any view
     * attaches.
     */
    lateinit var tripRepository: TripRepository

    lateinit var userSession: UserSession

    lateinit var punchoutService: PunchoutService

    init {
        // Dependencies are taken straight from the application component's providers
        val component = BasePresenter.injector().component
        tripRepository = component.tripRepositoryProvider.get()
        userSession = component.userSessionProvider.get()
        punchoutService = component.punchoutServiceProvider.get()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A route and an auto-loaded reference code are handled separately, so both can start if
        // both are present.
        route?.let {
            // Loading is shown only on the route path, and the reference code path does not show
            // it.
            viewState.showLoading()
            presenterScope.launch {
                routeTrip(it)
            }
        }

        // Using == true treats both null and false as no auto-load.
        if (autoLoad == true) {
            // An empty reference code is skipped, so no lookup starts for it.
            referenceCode?.takeIf { it.isNotEmpty() }?.let {
                presenterScope.launch {
                    routeReferenceCode(it)
                }
            }
        }
    }
}
