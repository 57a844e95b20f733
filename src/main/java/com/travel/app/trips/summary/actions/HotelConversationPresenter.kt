/*
 * Keeps the page URL for the hotel conversation view and loads it once when the first view
 * attaches. On refresh it records an analytics event and loads the URL again.
 */
package com.travel.app.trips.summary.actions

import com.travel.app.exception.MissingArgumentException
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AnalyticsManager
import unnamed.AppComponents
import unnamed.HotelConversationView
import unnamed.Inject
import unnamed.Logger

@InjectViewState
class HotelConversationPresenter(val url: String) : BasePresenter<HotelConversationView>() {

    @field:Inject
    lateinit var tracker: AnalyticsManager

    init {
        (appComponents as AppComponents.Component).inject(this)
    }

    fun reloadPage() {
        tracker.trackEvent(StringDecoder.decode("wU5K"), StringDecoder.decode("wU5a"))
        viewState.loadUrl(url)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // An empty URL is logged as a MissingArgumentException and reported through
        // showLoadFailure instead of being loaded.
        if (url.isNotEmpty()) {
            viewState.loadUrl(url)
        } else {
            Logger.e(MissingArgumentException(StringDecoder.decode("wU5M")))
            viewState.showLoadFailure()
        }
    }
}
