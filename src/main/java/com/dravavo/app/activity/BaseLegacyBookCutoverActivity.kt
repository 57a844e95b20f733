package com.dravavo.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.travel.mobile.base.BasePresenter
import app.travel.mobile.base.NACheckoutView
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.Analytics

/**
 * The booking hand-over of a trip's item that is not booked yet (the base that the com.dravavo
 * copy of UnbookedItemNACheckoutActivity names; written, on the elrolia screens' base, with the
 * members that the elrolia copy overrides and calls): the presenter loads the booking session's
 * key, and the screen opens the page that buildUrl makes of it with the signed-in user's token. The
 * page's end is the check-out's complete page (BaseCheckoutActivity's), with the event type and the
 * booking reference (handleBookingEvent), or its expired page (onSessionExpired).
 */
abstract class BaseLegacyBookCutoverActivity : BaseActivity2(), NACheckoutView {

    @InjectPresenter
    lateinit var presenter: BasePresenter

    @ProvidePresenter
    fun createBookingPresenter(): BasePresenter = providePresenter()

    abstract fun providePresenter(): BasePresenter

    abstract val pageType: Analytics.Screen

    /** What is posted to the page; null opens it without posting. */
    abstract val body: ByteArray?

    abstract fun buildUrl(sessionKey: String): String

    abstract val toolbarTitle: String

    abstract fun handleBookingEvent(eventType: String, bookingReference: String)

    /** Tells the analytics of the page's load. */
    abstract fun sendLoadRequest()

    abstract fun onSessionExpired()

    /** What the screen that the hand-over goes back to is told. */
    abstract fun addEventToIntent(intent: Intent)

    lateinit var webView: WebView

    /** The hand-over's analytics: its pages and events. */
    inner class Tracker {
        fun openPage(page: String) = analytics().trackPage(page)

        fun openWebPage(page: String) = analytics().trackPage(page)

        fun trackEvent(action: String, label: String) = analytics().trackEvent(action, label)
    }

    val pageTracker = Tracker()

    /** The page's titles, by the item's product. */
    inner class TitleProvider {
        fun flightTitle(): String = getString(R.string.unbooked_item_flight_title)

        fun hotelTitle(): String = getString(R.string.unbooked_item_hotel_title)
    }

    val titleProvider = TitleProvider()

    override fun getAnalyticsScreen(): Analytics.Screen? = pageType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        webView = findViewById<WebView>(R.id.checkoutWebView)!!
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = BookingClient()
    }

    /** The title is read once the screen has read its item (in its own onCreate). */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        title = toolbarTitle
    }

    /** Nothing to keep: the page is opened on the key that showSessionResult brings. */
    override fun setSessionId(sessionId: String) {
    }

    override fun showSessionResult(sessionKey: String) {
        val url = buildUrl(sessionKey)
        val postData = body
        if (postData != null) {
            webView.postUrl(url, postData)
        } else {
            webView.loadUrl(url, mapOf("Authorization" to "Bearer " + authManager().authResponse.accessToken))
        }
        sendLoadRequest()
    }

    override fun showError() = showMessage(getString(R.string.general_msg_failToLoadWebContent), isError = true)

    /** An error in a dialog, else a note. */
    fun showMessage(message: String, isError: Boolean) {
        if (isError) showErrorMessage(message) else Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /** To the screen of the class (one already open comes to the top) with the message, and what addEventToIntent tells it. */
    fun navigateWithMessage(screen: Class<*>, message: String, shouldFinish: Boolean) {
        val intent = Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("extraMessage", message)
        addEventToIntent(intent)
        startActivity(intent)
        if (shouldFinish) finish()
    }

    private inner class BookingClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = handle(request.url)

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handle(Uri.parse(url))

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (request.isForMainFrame) showError()
        }

        private fun handle(url: Uri): Boolean {
            val path = url.path ?: return false
            when {
                path.endsWith(BaseCheckoutActivity.COMPLETE_PATH) ->
                    handleBookingEvent(url.getQueryParameter("eventType").orEmpty(), url.getQueryParameter("bookingReference").orEmpty())
                path.endsWith(BaseCheckoutActivity.EXPIRED_PATH) -> onSessionExpired()
                else -> return false
            }
            return true
        }
    }
}
