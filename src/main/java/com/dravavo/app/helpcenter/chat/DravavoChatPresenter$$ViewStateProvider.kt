package com.dravavo.app.helpcenter.chat

import chatview.EgenciaChatViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * ViewStateProvider for DravavoChatPresenter.
 *
 * Provides the EgenciaChatViewState implementation for state caching
 * across configuration changes.
 */
class `DravavoChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // A fresh view state is created for each presenter, and it caches commands to replay to
        // reattached views.
        return EgenciaChatViewState()
    }
}
