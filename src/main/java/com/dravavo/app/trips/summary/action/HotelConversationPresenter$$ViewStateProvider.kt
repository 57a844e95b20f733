/*
 * Supplies Moxy with a new HotelConversationViewState on every request for the hotel conversation
 * presenter's view state.
 */
package com.dravavo.app.trips.summary.action

import conversation.HotelConversationViewState
import mvp.viewstate.ViewState
import moxy.MvpView
import moxy.ViewStateProvider

open class `HotelConversationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): ViewState<out MvpView> = HotelConversationViewState()
}
