/*
 * Hands Moxy a new TripSearchViewState on each getViewState call, as the view state for this
 * presenter's view.
 */
package com.dravavo.app.trips.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TripSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TripSearchViewState()
    }
}
