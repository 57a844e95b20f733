/*
 * Shows a web cutover page inside the app. buildIntent puts the cutover URL into an intent extra.
 * The presenter is created from a string extra of the launching intent. The CutoverView callbacks
 * then load the page with auth headers, show a load error, or pass a URL to UrlLauncher. Every
 * lifecycle step is also reported to ActivityLifecycleHelper.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.wekZ30

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter

import support.strings.StringDecoder
import support.monitoring.lifecycle.ActivityLifecycleHelper

import unnamed.CutoverView
import unnamed.UrlLauncher
import unnamed.WebViewSettings

import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverPresenter

class TripCutoverActivity : CutoverActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    /**
     * The presenter gets its constructor argument from the intent, so the activity must be started
     * with that extra already set.
     */
    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("mMRR")))
    }

    public override fun webViewOptions(): WebViewSettings.Options? = null

    public override fun shouldHandleUrl(url: String): Boolean = false

    /**
     * The auth token goes only into the request headers, and the page URL is passed unchanged.
     */
    override fun loadCutover(authToken: String, cutoverUrl: String) {
        // The fourth page-loading argument keeps its default value
        loadPage(cutoverUrl, null, authHeaders(authToken))
    }

    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun openInBrowser(url: String) {
        UrlLauncher.openUrl(this, url)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivityLifecycleHelper.onActivityCreated(this,bundle)
    }


    /**
     * Resume, pause and destroy report to the helper before calling super, while onCreate calls
     * super first.
     */
    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }


    companion object {
        @JvmStatic
        fun buildIntent(context: Context, cutoverUrl: String): Intent = Intent(context, TripCutoverActivity::class.java).putExtra(StringDecoder.decode("mMRv"), cutoverUrl)
    }
}
