/*
 * Holds the page URL for the hotel message screen. On the first view attach, it shows the page, or
 * logs a MissingDataException and shows a load error when the URL is empty. refresh records a
 * tracking action and then asks the view to show the same URL again.
 */
package pelroLin.j2pY49.qOUUj5.rex169.xKrRf1.eTC0p7

import app.client.core.base.BasePresenter
import app.client.core.errors.MissingDataException

import moxy.InjectViewState

import protection.strings.StringDecoder

import unnamed.AppComponent
import unnamed.ConversationView
import unnamed.Inject
import unnamed.Logger
import unnamed.TripNavigator

@InjectViewState
class HotelConversationPresenter(val url: String) : BasePresenter<ConversationView>() {

    init {
        (component() as AppComponent.Injector).injectConversationPresenter(this)
    }

    @Inject
    lateinit var tracker: TripNavigator

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (url.isNotEmpty()) {
            viewState.showPage(url)
        } else {
            val e: Exception = MissingDataException(StringDecoder.decode("1hvF"))
            Logger.e(e)
            viewState.showLoadError()
        }
    }

    /**
     * Does not check for an empty URL, unlike onFirstViewAttach.
     */
    fun refresh() {
        tracker.trackAction(
            StringDecoder.decode("1hvo"),
            StringDecoder.decode("1hv7")
        )
        viewState.showPage(url)
    }
}
