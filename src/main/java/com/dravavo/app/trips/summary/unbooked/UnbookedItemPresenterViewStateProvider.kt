/*
 * Gives Moxy a new UnbookedItemViewState on every getViewState call for the unbooked item
 * presenter.
 */
package com.dravavo.app.trips.summary.unbooked

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unbookeditem.UnbookedItemViewState

open class `UnbookedItemPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = UnbookedItemViewState()
}
