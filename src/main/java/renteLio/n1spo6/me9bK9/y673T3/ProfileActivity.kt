/*
 * Hosts a web cutover screen built on WebCutoverActivity. createIntent stores the cutover URL, the
 * presenter is built from an extra of the launching intent, and when it reports a token and URL
 * the page is loaded with analytics parameters. Lifecycle callbacks are forwarded to ToastManager,
 * and IntentLauncher is reset on destroy.
 */
package renteLio.n1spo6.me9bK9.y673T3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.checkout.cutback.CutoverPresenter
import app.checkout.cutback.WebCutoverActivity
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.core.runtime.ToastManager
import protection.strings.StringDecoder
import unnamed.IntentBuilder
import unnamed.IntentLauncher
import unnamed.MenuEntry
import unnamed.ProfileView

class ProfileActivity : WebCutoverActivity(), ProfileView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    /**
     * A web load failure finishes the screen with the failure message and a false result flag.
     */
    override fun showWebLoadError() {
        finishWithResult(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    /**
     * No drawer entry is marked as current for this screen.
     */
    override fun getCurrentMenuEntry(): MenuEntry.Type? = null

    override fun handleUrlLoad(url: String): Boolean {
        return false
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ToastManager.onActivityCreated(this, bundle)
    }

    /**
     * ToastManager is notified before super in pause and destroy. IntentLauncher is reset only
     * after super.onDestroy returns.
     */
    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
        IntentLauncher.reset()
    }

    override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ToastManager.attachActivity(this)
        super.onResume()
    }

    override fun onCutoverReady(authToken: String, cutoverUrl: String) {
        loadCutover(cutoverUrl, null, buildAnalyticsParams(authToken))
    }

    @ProvidePresenter
    fun provideCutoverPresenter(): CutoverPresenter {
        // The string extra is read from the launching intent. If that extra is missing,
        // getStringExtra gives null to the presenter.
        return CutoverPresenter(
            intent.getStringExtra(StringDecoder.decode("PPmAs")))
    }

    fun getVoidResult() : Void? = null

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // The cutover URL goes in under one decoded key, and a second decoded key is set to
            // false.
            val intent = IntentBuilder.newIntent(context, ProfileActivity::class.java, StringDecoder.decode("PPmOZ"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("PPmOK"), false)
            return intent
        }
    }
}
