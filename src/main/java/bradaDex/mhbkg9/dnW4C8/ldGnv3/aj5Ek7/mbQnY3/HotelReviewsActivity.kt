/*
 * Shows a hotel's reviews in a web view through a CutoverPresenter. newIntent stores the cutover
 * URL under a decoded key. providePresenter reads a decoded extra and builds the presenter from
 * it. The presenter then calls back showCutoverPage or showLoadError. On destroy, WebSession is
 * cleared after the superclass teardown.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.aj5Ek7.mbQnY3

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter

import unnamed.BaseWebViewActivity
import unnamed.CutoverView
import unnamed.IntentHelper
import unnamed.PageTracker
import unnamed.WebSession

import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder

import bradaDex.mhbkg9.dnW4C8.bCeKt6.aoFKW4.CutoverPresenter

/**
 * The reviews activity for a hotel.
 */
class HotelReviewsActivity : BaseWebViewActivity(), CutoverView {

    @InjectPresenter lateinit var cutoverPresenter: CutoverPresenter

    /**
     * The URL is loaded with headers built from the presenter's auth token. The other arguments
     * are null.
     */
    override fun showCutoverPage(authToken: String, cutoverUrl: String) {
        loadUrl(
                cutoverUrl,
                null,
                buildAuthHeaders(authToken),
                null)
    }

    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun getPageType() = PageTracker.PageType.HOTEL_DETAILS

    @ProvidePresenter
    fun providePresenter(): CutoverPresenter {
        // getStringExtra returns null if the extra is missing, and that null goes straight to the
        // presenter.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("BfM")))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Unlike the other callbacks here, the hook runs after the superclass call.
        LifecycleHooks.onCreate(this, bundle)
    }

    override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        super.onDestroy()
        // The session is cleared only after super.onDestroy has finished.
        WebSession.clear()
    }

    override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun shouldOverrideUrlLoading(url: String) = false

    companion object {
        @JvmStatic fun newIntent(context: Context, cutoverUrl: String): Intent {
            return IntentHelper.newIntent(context, HotelReviewsActivity::class.java, StringDecoder.decode("BfR"), cutoverUrl)
        }
    }
}
