/*
 * Hosts a cutover page inside the checkout screen inherited from BaseCheckoutActivity.
 * createIntent stores the cutover URL as an extra, and providePresenter reads a string extra back
 * out to build the CutoverPresenter. From then on the presenter drives the screen through the
 * CutoverView callbacks. loadCutover loads the page with auth post data, openInBrowser hands a URL
 * to the external browser, and showLoadError shows a non-fatal error message. Each lifecycle step
 * is also reported to LifecycleTracker.
 */
package ncg646.veBw33.uAsOt8.erWTL1.ya05p6

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import guard.strings.StringDecoder
import guard.lifecycle.LifecycleTracker

import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.BaseCheckoutActivity
import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.CutoverPresenter

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.WebViewOptions
import unnamed.Intents
import unnamed.ExternalBrowser
import unnamed.CutoverView

class TripCutoverActivity : BaseCheckoutActivity(), CutoverView {

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // The URL is stored under a key produced by StringDecoder.
            return Intents.withExtra(context, TripCutoverActivity::class.java, StringDecoder.decode("ZSzS"), cutoverUrl)
        }
    }

    /**
     * Moxy fills this field using the instance returned by providePresenter.
     */
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker is told after super.onCreate here, while in onDestroy and onPause it is told
        // before the super call.
        LifecycleTracker.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        LifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    @ProvidePresenter
    fun providePresenter(): CutoverPresenter {
        // getStringExtra returns null when the extra is absent, and the presenter receives that
        // null unchanged.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("ZSzB")))
    }

    override fun openInBrowser(url: String) {
        ExternalBrowser.open(this, url)
    }

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun loadCutover(authToken: String, cutoverUrl: String) {
        // The token travels only as POST data built by authPostData, and null is passed for the
        // middle argument.
        loadPage(cutoverUrl, null, authPostData(authToken))
    }

    override fun webViewConfig(): WebViewOptions.Config? = null

    /**
     * Returns false for every URL.
     */
    override fun interceptUrl(url: String) = false

}
