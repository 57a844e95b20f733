/*
 * Shows a cutover page in the web screen inherited from WebCutoverActivity. The presenter is built
 * from a string extra of the launching intent and calls back loadCutover with a token and a URL.
 * That URL is then loaded with headers made from the token. Links are opened through
 * IntentLauncher, a load failure shows a general error message, and each lifecycle step is
 * reported to ToastManager.
 */
package app.trip.routing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import iqdFo0.eJ0ZW0.InjectPresenter
import iqdFo0.eJ0ZW0.ProvidePresenter
import app.checkout.cutback.CutoverPresenter
import app.checkout.cutback.WebCutoverActivity
import runtime.strings.StringDecoder
import app.core.runtime.ToastManager
import unnamed.CutoverView
import unnamed.IntentFactory
import unnamed.IntentLauncher
import unnamed.NavigationMenu
import kotlin.jvm.JvmStatic

class TripCutoverActivity : WebCutoverActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    /**
     * The token never goes into the URL; it reaches the server only through the headers that
     * createAuthHeaders builds from it.
     */
    override fun loadCutover(authToken: String, cutoverUrl: String) {
        loadUrl(cutoverUrl, null, createAuthHeaders(authToken))
    }

    override fun getCurrentMenuEntry(): NavigationMenu.MenuEntry? {
        return null
    }

    override fun handleUrlLoad(url: String): Boolean {
        return false
    }

    /**
     * The presenter library calls this to build the presenter; when the extra is absent,
     * getStringExtra yields null, and that is passed on unchanged.
     */
    @ProvidePresenter
    fun createPresenter(): CutoverPresenter {
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("PVMz")))
    }

    override fun openUrl(url: String) {
        IntentLauncher.openUrl(this, url)
    }

    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // The cutover URL is stored in the intent by IntentFactory under a decoded key.
            return IntentFactory.create(context, TripCutoverActivity::class.java, StringDecoder.decode("PVM7"), cutoverUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ToastManager hears of creation only after super.onCreate, while the later hooks call it
        // before super.
        ToastManager.onActivityCreated(this, savedInstanceState)
    }

    override fun onResume() {
        ToastManager.attachActivity(this)
        super.onResume()
    }

    override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
    }
}
