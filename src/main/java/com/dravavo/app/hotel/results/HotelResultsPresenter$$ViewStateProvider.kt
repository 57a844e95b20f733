/*
 * Tells the moxy framework which view state to use: each getViewState call builds a new
 * HotelResultsViewState.
 */
package com.dravavo.app.hotel.results

import hotelresults.HotelResultsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HotelResultsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        HotelResultsViewState()

}
