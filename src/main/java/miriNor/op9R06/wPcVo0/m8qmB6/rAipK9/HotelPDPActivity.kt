/*
 * Hosts a web screen whose page comes from a presenter: Moxy builds the CutoverPresenter through
 * createCutoverPresenter from a string extra of the launching intent, and the presenter answers
 * through the CutoverView methods openCutoverUrl or showLoadError. Each lifecycle callback is
 * passed to ActivityLifecycleHelper, and destroying the screen also clears the web session.
 * Callers start it with the Intent from createIntent.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.rAipK9

import android.content.Context
import android.content.Intent
import android.os.Bundle
import client.mobile.app.web.checkout.CutoverActivity
import client.mobile.app.web.checkout.CutoverPresenter
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protect.lifecycle.ActivityLifecycleHelper
import protect.strings.StringDecoder
import unnamed.CutoverView
import unnamed.IntentBuilder
import unnamed.ScreenTracking
import unnamed.WebSessionCleaner

class HotelPDPActivity : CutoverActivity(), CutoverView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivityLifecycleHelper.onActivityCreated(this, bundle)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.stopService(this)
        super.onDestroy()
        // Runs after super.onDestroy() returns, so the session is cleared only once the base class
        // has finished its own teardown.
        WebSessionCleaner.clear()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    /**
     * Moxy calls this instead of a no-argument constructor; getStringExtra yields null when the
     * extra is absent, and that null reaches the presenter as is.
     */
    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("Eo5")))
    }

    override fun openCutoverUrl(authToken: String, cutoverUrl: String) {
        // The token is not put into the URL; it travels only in the headers built by
        // createAuthHeaders.
        loadUrl(cutoverUrl, null, createAuthHeaders(authToken))
    }

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    override fun screen(): ScreenTracking.Screen = ScreenTracking.Screen.HOTEL_PDP

    companion object Companion {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // Besides the key and URL handed to IntentBuilder, this intent also carries a boolean
            // extra set to false.
            val intent = IntentBuilder.create(context, HotelPDPActivity::class.java, StringDecoder.decode("Eo1"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("EoW"), false)
            return intent
        }
    }
}
