/*
 * Supplies Moxy with a fresh TripRoutingViewState on each call, as TripRoutingPresenter's view
 * state.
 */
package com.dravavo.app.trips.routing

import routing.TripRoutingViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TripRoutingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        TripRoutingViewState()
}
