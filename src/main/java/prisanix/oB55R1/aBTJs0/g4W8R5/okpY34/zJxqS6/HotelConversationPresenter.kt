/*
 * Holds the hotel conversation URL and sends it to the view on first attach and on each reload,
 * and each reload records a page action with the tracker. The init block injects the tracker, so
 * it is set before any method runs.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.zJxqS6

import app.travel.client.errors.MessageException
import app.travel.client.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AppComponent
import unnamed.ConversationView
import unnamed.Inject
import unnamed.Logger
import unnamed.Tracker

@InjectViewState
class HotelConversationPresenter(
    val url: String
) : BasePresenter<ConversationView>() {

    @Inject
    lateinit var tracker: Tracker

    fun reloadPage() {
        tracker.trackPageAction(StringDecoder.decode("mMQmb"), StringDecoder.decode("mMQmI"))
        viewState.loadUrl(url)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // An empty URL is logged and shown as a load error instead of being loaded.
        if (url.isNotEmpty()) {
            viewState.loadUrl(url)
        } else {
            Logger.instance.error(MessageException(StringDecoder.decode("mMQmc")))
            viewState.showLoadError()
        }
    }

    init {
        (component() as AppComponent.PresenterComponent).inject(this)
    }
}
