/*
 * Listens to WebView page events, logs them and passes the meaningful ones to a WebCutoverListener
 * such as WebCutoverActivity. pageStartNotified is shared by onPageStarted and
 * onPageCommitVisible, so onFirstPageStarted fires once per cycle until a page becomes visible.
 * After each finished page two script URLs are loaded, the second carrying visitorId. For
 * main-frame navigations the listener may claim the URL; otherwise the client loads it itself,
 * adding the stored headers only when the target keeps the current origin.
 */
package app.checkout.cutback

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.mobile.client.errors.ApiException
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.Logger
import unnamed.WebClientHolder
import util.crypto.StringDecoder

open class CutoverWebViewClient(val headers: HashMap<String, String>?, val visitorId: String?, val listener: CutoverWebViewClient.WebCutoverListener) : WebClientHolder.ClientListener {

    /**
     * Set once a page start has been reported; cleared when a page becomes visible.
     */
    private val pageStartNotified = AtomicBoolean(false)

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Logger.debug(StringDecoder.decode("PYeVD") + url)

        // Notify only the first page start until a page becomes visible
        if (pageStartNotified.compareAndSet(false, true)) {
            listener.onFirstPageStarted()
        }
    }

    override fun onPageFinished(webView: WebView, url: String) {
        Logger.debug(StringDecoder.decode("PYeVQ") + url)
        // Two loads run in order after every finished page; a null visitorId is written into the
        // second script as the text null by the string template.
        webView.loadUrl(StringDecoder.decode("PYeVz"))

        val js = "${StringDecoder.decode("PYeVq")}$visitorId${StringDecoder.decode("PYeVa")}"
        Logger.debugFormat(StringDecoder.decode("PYeVm"), js)
        webView.loadUrl(js)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // A failure counts as the main page only when its URL equals the view's current URL; only
        // that case ends the flow through onServiceError, other resource failures are just logged.
        val isMainPage = failingUrl == view.url
        val afterUrl = StringDecoder.decode("PYeV4")
        val afterCode = StringDecoder.decode("PYeVs")
        if (isMainPage) {
            Logger.error(ApiException("${StringDecoder.decode("PYeVo")}$errorCode$afterCode$failingUrl$afterUrl$description"))
            listener.onServiceError()
        } else {
            Logger.error(ApiException("${StringDecoder.decode("PYeV5")}$errorCode$afterCode$failingUrl$afterUrl$description"))
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // Clearing the flag lets the next page start notify the listener again.
        pageStartNotified.set(false)
        listener.onPageVisible()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        Logger.debug(StringDecoder.decode("PYeV7") + url)

        // Subframe navigations return false so the WebView loads them on its own.
        if (!request.isForMainFrame) {
            return false
        }

        // Load the URL manually so the headers are sent with it when it stays on the current origin.
        if (!listener.shouldOverrideUrl(url)) {
            if (isSameOrigin(view.url, request.url)) {
                view.loadUrl(url, headers ?: emptyMap())
            } else {
                view.loadUrl(url)
            }
        }

        // True for every main-frame request, so the WebView never loads these itself; a URL the
        // listener handled is not loaded at all.
        return true
    }

    private fun isSameOrigin(currentUrl: String?, target: Uri): Boolean {
        val current = currentUrl?.let { Uri.parse(it) } ?: return false
        val host = current.host ?: return false
        return host.equals(target.host, ignoreCase = true) &&
                current.scheme.equals(target.scheme, ignoreCase = true) &&
                current.port == target.port
    }

    interface WebCutoverListener {
        fun onFirstPageStarted()
        fun shouldOverrideUrl(url: String): Boolean
        fun onServiceError()
        fun onPageVisible()
    }
}
