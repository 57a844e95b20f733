/*
 * Routes every navigation through listener.handleUrl, both the link-click overloads and each page
 * start, and reports finished loads through hideLoading.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The check-out page's web client: each link that the page follows is offered to the screen
 * first (a link that it handles does not load), and the page's loads are told to it.
 */
open class SgpCutoverWebViewClient(
    val headers: HashMap<String, String>,
    val visitorId: String?,
    private val listener: SgpCutoverWebviewListener
) : WebViewClient() {

    interface SgpCutoverWebviewListener {
        /** Whether the screen handles the link itself. */
        fun handleUrl(url: String): Boolean

        fun hideLoading()

        fun showWebContentError()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        listener.handleUrl(request.url.toString())

    /**
     * Older WebView versions call this string overload; routing it the same way keeps the
     * behaviour equal on every API level.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = listener.handleUrl(url)

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // A page that the back end redirects to is offered to the screen too.
        if (listener.handleUrl(url)) view.stopLoading()
    }

    /**
     * Runs for every finished page, redirects included, so hideLoading can be called more than
     * once per check-out.
     */
    override fun onPageFinished(view: WebView, url: String) {
        listener.hideLoading()
    }
}
