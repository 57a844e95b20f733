/*
 * Drives the hotel conversation screen: on the first view attachment it either shows the message
 * it was built with, or reports an error and closes the view.
 */
package com.dravavo.app.trips.summary.action

import conversation.HotelConversationView
import data.ResourceProvider
import logging.Reporter
import protect.strings.StringLookup
import moxy.InjectViewState
import core.base.mvp.presenter.BasePresenter
import core.base.mvp.error.ReportedError

@InjectViewState
class HotelConversationPresenter(val message: String) : BasePresenter<HotelConversationView>() {

    var repository: ResourceProvider = BasePresenter.app().component.resourceProvider.get()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // An empty message does not open an empty conversation; it is reported and the view is
        // closed.
        if (message.isNotEmpty()) {
            viewState.showConversation(message)
        } else {
            Reporter.d(ReportedError(StringLookup.get("15704")))
            viewState.close()
        }
    }
}
