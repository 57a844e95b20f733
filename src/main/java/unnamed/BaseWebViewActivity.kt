/*
 * Hosts a back-end page in a WebView with JavaScript on. onCreate wires the WebView's clients.
 * Every navigation is offered to shouldOverrideUrl, and a finished page hides the loader. A
 * failing main page hides the loader and calls showLoadError, and each page title goes to
 * onTitleReceived. The CutoverView methods map the presenter's commands onto the loader and the
 * page. setAuthToken must come before showCutoverUrl for the token to be sent.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.injection.ActivityComponent

/**
 * A screen that shows a web page of the back end (a cutover): it loads the page with the user's
 * token in the request headers, asks its subclass about every link that the page follows, and
 * shows the page's loading and its errors.
 */
abstract class BaseWebViewActivity : BaseActivity(), CutoverView {

    /**
     * Set in onCreate, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    /**
     * Null until setAuthToken is called, and a page shown while it is null is loaded with no
     * headers.
     */
    private var authToken: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // The layout must contain a WebView with the id webView, or this throws.
        webView = findViewById(R.id.webView)!!
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the link. The default
            // shouldOverrideUrl returns false for every URL.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                shouldOverrideUrl(request.url.toString())

            override fun onPageFinished(view: WebView, url: String) {
                hideLoading()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors from images, scripts and frames are ignored, and only a failed main page
                // shows the error.
                if (request.isForMainFrame) {
                    hideLoading()
                    showLoadError()
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                onTitleReceived(title)
            }
        }
    }

    /** Told the title of each page that loads. */
    open fun onTitleReceived(title: String?) {}

    /** How the screen presents its page. */
    open fun getPageStyle(): PageStyle.Style = PageStyle.Style.DEFAULT

    fun activityComponent(): ActivityComponent = activityInjector

    /** Returns true when the screen handles the URL itself, so the web view does not load it. */
    open fun shouldOverrideUrl(url: String): Boolean = false

    abstract fun showLoadError()

    /** The screen's name in the analytics, sent when it is resumed. */
    open fun getScreen(): Analytics.Screen? = null

    /**
     * Tracked on every resume, so returning to the screen counts again.
     */
    override fun onResume() {
        super.onResume()
        getScreen()?.let { com.adobe.mobile.Analytics.trackState(it.name, null) }
    }

    /** The token travels only in the request headers, not in the URL. */
    fun createAuthHeaders(authToken: String): Map<String, String> = mapOf("Authorization" to "Bearer $authToken")

    /** Loads the page; with post data it is posted, else fetched with the given headers. */
    fun loadUrl(url: String, title: String?, headers: Map<String, String>?, postData: ByteArray?) {
        // A null title leaves the current title in place.
        title?.let { setTitle(it) }
        // postUrl takes no headers, so a posted page is sent without the auth headers.
        if (postData != null) {
            webView.postUrl(url, postData)
        } else {
            // A null header map loads the page with no extra headers.
            webView.loadUrl(url, headers ?: emptyMap())
        }
    }

    fun showError(message: String, finishOnDismiss: Boolean) {
        // With finishOnDismiss, the dialog cannot be cancelled, so its button, which finishes the
        // screen, is the only way out.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(!finishOnDismiss)
            .setPositiveButton(R.string.general_action_dismiss) { _, _ -> if (finishOnDismiss) finish() }
            .show()
    }

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()

    /**
     * Showing content only hides the loader, because the page is already in the WebView.
     */
    override fun showContent() = hideLoading()

    override fun showWebContentError() = showLoadError()

    override fun setAuthToken(authToken: String) {
        this.authToken = authToken
    }

    override fun showCutoverUrl(cutoverUrl: String) {
        // Builds the header from the token stored by setAuthToken. For example, token abc gives
        // "Authorization: Bearer abc".
        loadUrl(cutoverUrl, null, authToken?.let { createAuthHeaders(it) }, null)
    }
}
