/*
 * Gives Moxy a new NACheckoutViewState on every getViewState call for the checkout presenter.
 */
package com.dravavo.app.trips.summary.unbooked

import checkout.NACheckoutViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UnbookedItemNACheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = NACheckoutViewState()
}
