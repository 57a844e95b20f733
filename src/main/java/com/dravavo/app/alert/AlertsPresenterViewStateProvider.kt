/*
 * Supplies Moxy with a new AlertsViewState on each call to getViewState for AlertsPresenter.
 */
package com.dravavo.app.alert

import alerts.AlertsViewState
import h021b4a84.j014c4dc0.tfe4aadc7
import moxy.MvpView
import moxy.ViewStateProvider

open class `AlertsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): tfe4aadc7<out MvpView> {
        return AlertsViewState()
    }
}
