/*
 * On the first view attach, asks the view state to show the meeting for the selector given at
 * construction. It then records one tracker event under AnalyticsCompany.MEETING, passing null as
 * the third argument.
 */
package com.dravavo.app.flight.search.meetings

import app.base.mvp.presenter.BasePresenter
import com.dravavo.apollographql.MeetingQuery
import guard.strings.EncodedStrings
import meetingview.MeetingView
import moxy.InjectViewState
import tracking.AnalyticsCompany

@InjectViewState
class MeetingPresenter(private val selector : MeetingQuery.MeetingSelector)
    : BasePresenter<MeetingView>() {

    private val tracker = component().graph.trackerProvider.get()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showMeeting(selector)
        tracker.track(
            AnalyticsCompany.MEETING,
            EncodedStrings.decode("25222"),
            null
        )
    }
}
