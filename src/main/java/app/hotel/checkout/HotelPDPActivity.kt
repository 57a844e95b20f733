/*
 * Shows a hotel web flow inside the shared web cutover screen. The companion builds the launching
 * intent with the cutover URL and a false boolean extra. Moxy then gets a CutoverPresenter built
 * from an intent extra, and when that presenter calls showCutover the URL is opened with analytics
 * params built from the auth token. Lifecycle callbacks report to ToastManager around the super
 * calls.
 */
package app.hotel.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import app.checkout.cutback.CutoverPresenter
import app.checkout.cutback.WebCutoverActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import security.crypto.StringDecoder
import app.core.runtime.ToastManager
import unnamed.CutoverView
import unnamed.IntentHelper
import unnamed.LifecycleCleanup
import unnamed.Menu

class HotelPDPActivity : WebCutoverActivity(), CutoverView {

    override val currentMenuEntry: Menu.Entry
        get() = Menu.Entry.HOTELS

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    /**
     * Returns false for every URL, so this screen never claims a URL load for itself.
     */
    override fun handleUrlLoad(url: String) = false

    override fun showLoadError() {
        // A load failure closes the screen, handing finishWithResult the failure message and
        // false.
        finishWithResult(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastManager.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
        // Cleanup runs only after super.onDestroy has finished, while ToastManager is told before
        // it.
        LifecycleCleanup.afterDestroy()
    }

    override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ToastManager.onActivityResumed(this)
        super.onResume()
    }

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter =
        CutoverPresenter(intent.getStringExtra(StringDecoder.decode("V0r")))

    override fun showCutover(authToken: String, cutoverUrl: String) {
        openCutover(cutoverUrl, null, buildAnalyticsParams(authToken))
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent =
            IntentHelper.build(context, HotelPDPActivity::class.java, StringDecoder.decode("V0VO"), cutoverUrl).apply {
                putExtra(StringDecoder.decode("V0VB"), false)
            }
    }
}
