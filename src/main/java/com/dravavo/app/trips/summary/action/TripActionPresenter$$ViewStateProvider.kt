/*
 * Gives Moxy a new TripActionViewState, which TripActionPresenter then uses as the viewState for
 * reaching TripActionView.
 */
package com.dravavo.app.trips.summary.action

import views.TripActionViewState

import moxy.MvpView
import moxy.ViewStateProvider

import moxy.viewstate.MvpViewState

class `TripActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TripActionViewState()
}
