/*
 * Holds the conversation URL and tells the attached HotelConversationView what to show.
 */
package com.travel.app.trips.cutover.actions

import moxy.InjectViewState
import runtime.strings.StringDecoder
import com.travel.app.presenter.BasePresenter
import com.travel.app.error.MissingExtraException
import unnamed.Analytics
import unnamed.HotelConversationView
import unnamed.TG5
import unnamed.Yw2
import unnamed.AppComponent

/**
 * The presenter of a hotel conversation view.
 */
@InjectViewState
public class HotelConversationPresenter : BasePresenter<HotelConversationView> {

    public constructor(url: String) : super() {
        this.url = url
        (appComponent as AppComponent.Injector).inject(this)
    }

    val url: String
    @Yw2 lateinit var tracker: Analytics

    /**
     * Reload page.
     */
    public fun reloadPage() {
        // The event is tracked before the same URL is reloaded. tracker is lateinit, so this
        // throws if tracker was never assigned.
        tracker.trackEvent(StringDecoder.decode("rDtrx"), StringDecoder.decode("rDtrq"))
        viewState.loadUrl(url)
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The URL is checked only once, on first attach. A non-empty value is loaded, while an
        // empty one is passed to TG5.e and becomes a web content error.
        if (url.isNotEmpty()) {
            viewState.loadUrl(url)
        } else {
            TG5.e(MissingExtraException(StringDecoder.decode("rDtrQ")))
            viewState.showWebContentError()
        }
    }
}
