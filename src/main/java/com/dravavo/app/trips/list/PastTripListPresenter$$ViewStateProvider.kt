/*
 * Tells the moxy framework which view state to use: each getViewState call builds a new
 * TripListViewState.
 */
package com.dravavo.app.trips.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import triplist.TripListViewState

open class `PastTripListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        TripListViewState()

}
