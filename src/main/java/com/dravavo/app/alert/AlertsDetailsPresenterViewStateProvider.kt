/*
 * Gives Moxy a new AlertsDetailsViewState each time AlertsDetailsPresenter needs its view state.
 */
package com.dravavo.app.alert

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.AlertsDetailsViewState

class `AlertsDetailsPresenter$$ViewStateProvider`(): ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AlertsDetailsViewState()
}
