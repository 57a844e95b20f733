/*
 * Screen that hosts a cutover web flow through BaseCutoverActivity. Moxy creates its
 * CutoverPresenter from a string extra in the launching intent. When the presenter delivers an
 * auth token, the activity opens the cutover URL with that token. On a load failure it shows a
 * generic message. Each lifecycle callback is also forwarded to ActivityLifecycleHelper.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.u3juZ4

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.BaseCutoverActivity
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.CutoverPresenter

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import support.strings.StringDecoder
import support.lifecycle.hooks.ActivityLifecycleHelper

import unnamed.ActivityIntents
import unnamed.AnalyticsPage
import unnamed.ContextUtils
import unnamed.CutoverView

class TripCutoverActivity : BaseCutoverActivity(), CutoverView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun screenKind(): AnalyticsPage.ScreenKind? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is notified after super.onCreate, but before super in pause, resume and
        // destroy.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    @ProvidePresenter
    fun providePresenter(): CutoverPresenter {
        // getStringExtra returns null when the intent has no such extra.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("qUtP")))
    }

    override fun onTokenReceived(authToken: String, cutoverUrl: String) {
        // Opens the cutover URL with the token attached through withAuthToken, passing null as the
        // second argument.
        openCutover(cutoverUrl, null, withAuthToken(authToken))
    }

    override fun showFailure() {
        showMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    companion object {
        /**
         * JvmStatic lets Java callers use TripCutoverActivity.createIntent without going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String):Intent{
            return ActivityIntents.create(context, TripCutoverActivity::class.java, StringDecoder.decode("qUtA"), cutoverUrl)
        }
    }

    override fun openUrl(url: String) {
        ContextUtils.openUrl(this, url)
    }

    /**
     * Returns false for every URL.
     */
    override fun shouldOverrideUrl(url: String) = false

}
