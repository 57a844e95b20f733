package app.checkout.cutback

import android.os.Bundle
import android.view.MenuItem
import android.webkit.JavascriptInterface
import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivity
import com.dravavo.app.R
import java.util.HashMap
import unnamed.ActivityComponent
import unnamed.Inject
import unnamed.Optional
import unnamed.WebClientHolder
import unnamed.WebViewFragment
import util.crypto.StringDecoder

/**
 * Hosts a WebViewFragment for cutover pages and lets subclasses intercept URLs through
 * handleUrlLoad.
 */
abstract class WebCutoverActivity : BaseDrawerActivity(), CutoverWebViewClient.WebCutoverListener {

    @Inject
    @JvmField
    @Optional
    var webClientHolder: WebClientHolder? = null
    private var backNavigationEnabled = true

    var webFragment: WebViewFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_cutover)
        val stateKey = StringDecoder.decode("PYeVl")
        // Saved state wins over the intent extra, so a value restored after recreation is not
        // reset by the launching intent. It defaults to true when neither has it.
        backNavigationEnabled = savedInstanceState?.getBoolean(stateKey, true) ?: intent.getBooleanExtra(stateKey, true)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With back navigation enabled, Up first steps back in web history and only leaves the
        // activity once there is nothing left to go back to.
        if (android.R.id.home == item.itemId && backNavigationEnabled) {
            val fragment = webFragment
            if (fragment != null && fragment.goBackIfPossible()) {
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (backNavigationEnabled) {
            val fragment = webFragment
            if (fragment != null && fragment.goBackIfPossible()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This must be written under the same key that onCreate reads; if the two decoded keys
        // differ, the restored flag falls back to the intent extra.
        outState.putBoolean(StringDecoder.decode("PYeVN"), backNavigationEnabled)
    }

    /**
     * Called when the first page starts loading. Hide the spinner.
     */
    override fun onFirstPageStarted() {
        hideLoadingIndicator()
    }

    /**
     * Activity specific handling of URLs the activity is interested in. Do not load the URL.
     *
     * @return boolean indicating whether url has been handled.
     */
    abstract fun handleUrlLoad(url: String): Boolean

    /**
     * Enable interception of URLs which should be handled by app code rather than loaded in the
     * web view.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        return handleUrlLoad(url)
    }

    /**
     * Called when an error occurs loading the main page.
     */
    override fun onServiceError() {
        finishWithMessage(getString(R.string.general_service_error))
    }

    override fun onPageVisible() {
        hideProgress()
    }

    open fun updatePageTitle(pageTitle: String?) {
        if (!pageTitle.isNullOrEmpty()) {
            // The title bridge calls this from the JavaScript thread, so the title change is
            // posted to the UI thread. Null or empty titles are ignored, which keeps the loading
            // title in place.
            runOnUiThread { title = pageTitle }
        }
    }

    fun createWebFragment(url: String?, postData: ByteArray?, headers: HashMap<String, String>?, userAgentSuffix: String?): WebViewFragment {
        return WebViewFragment.newInstance(url, postData, headers, userAgentSuffix)
            .also { fragment ->
                fragment.addJavascriptInterface(TitleBridge(), StringDecoder.decode("PYeVX"))
                // A local copy lets the nullable injected field be smart-cast. When the holder is
                // absent, no client is installed and the fragment receives null.
                val webClientHolder = webClientHolder
                webClientHolder?.setClient(CutoverWebViewClient(headers, tracker.visitorId(),this))
                fragment.setWebClientHolder(webClientHolder)
                // Kept so that back and Up handling can go back in this fragment's history.
                webFragment = fragment
            }
    }

    fun displayWebFragment(webViewFragment: WebViewFragment?) {
        if (webViewFragment != null) {
            setLoadingTitleIfNeeded(false)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.z(R.id.fragmentContainer, webViewFragment, null)
            transaction.m()
            // Runs the replace right away so the fragment exists before the method returns.
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Create a fragment to display the given URL.
     *
     * @param url the URL to load
     * @param postData optional data to post as part of URL load
     * @param headers optional headers to be added to request
     * @param userAgentSuffix optional suffix for the user agent
     */
    fun loadUrl(url: String, postData: ByteArray?, headers: HashMap<String, String>?, userAgentSuffix: String? = null) {
        setLoadingTitleIfNeeded(false)
        // URL resolution may call back off the main thread, so the fragment transaction is moved
        // onto the UI thread.
        tracker.resolveUrl(url) { resolvedUrl -> runOnUiThread { showWebFragment(resolvedUrl, postData, headers, userAgentSuffix) } }
    }

    private fun setLoadingTitleIfNeeded(hasJSBridge: Boolean) {
        if (!hasJSBridge) {
            title = getString(R.string.general_msg_loading)
        }
    }

    private fun showWebFragment(resolvedUrl: String, postData: ByteArray?, headers: HashMap<String, String>?, userAgentSuffix: String?) {
        val fragment = createWebFragment(resolvedUrl, postData, headers, userAgentSuffix)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.z(R.id.fragmentContainer, fragment, null)
        transaction.m()
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Receives the page title from the page's JavaScript.
     */
    inner class TitleBridge {
        @JavascriptInterface
        fun onTitleReturned(pageTitle: String?) {
            updatePageTitle(pageTitle)
        }
    }
}
