/*
 * Describes one web page and builds a WebView for it. Callers add scripting interfaces and
 * listener clients, then call createView and load. createView enables JavaScript and copies the
 * interfaces onto a new view. The view gets one WebViewClient that fans each callback out to the
 * listeners.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A page for a check-out screen's web view: its address, the headers it is asked with, the
 * scripting interfaces it is given and the clients told of its loads.
 */
class WebPage private constructor(
    val url: String,
    val title: String?,
    private val headers: Map<String, String>,
    private val postData: ByteArray?
) {
    /**
     * Keyed by name, so a second handler under the same name replaces the first. The entries reach
     * a view only in createView, so handlers added later miss views made before.
     */
    private val interfaces = LinkedHashMap<String, Any>()
    /**
     * The client made in createView reads this field at each callback, so a later setListeners
     * also reaches views already made.
     */
    private var listeners: List<WebViewClient> = emptyList()

    fun addJavascriptInterface(handler: Any, name: String) {
        interfaces[name] = handler
    }

    fun setListeners(clients: List<WebViewClient>) {
        listeners = clients.toList()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun createView(context: Context): WebView = WebView(context).apply {
        id = com.dravavo.app.R.id.webView
        settings.javaScriptEnabled = true
        interfaces.forEach { (name, handler) -> addJavascriptInterface(handler, name) }
        webViewClient = object : WebViewClient() {
            // The load is taken over as soon as one listener returns true; any stops there, so
            // later listeners are not asked.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                listeners.any { it.shouldOverrideUrlLoading(view, request) }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                listeners.any { it.shouldOverrideUrlLoading(view, url) }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) =
                listeners.forEach { it.onPageStarted(view, url, favicon) }

            override fun onPageFinished(view: WebView, url: String) =
                listeners.forEach { it.onPageFinished(view, url) }
        }
    }

    /** Loads the page: posted where it has data, else asked for with its headers. */
    fun load(view: WebView) {
        if (postData != null) view.postUrl(url, postData) else view.loadUrl(url, headers)
    }

    companion object {
        fun create(url: String, title: String?, headers: Map<String, String>, postData: ByteArray?) =
            WebPage(url, title, headers, postData)
    }
}
