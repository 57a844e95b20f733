/*
 * Hosts a web page for the cutover flow, with a CutoverPresenter built from a string extra in the
 * launch intent. The presenter answers through two view callbacks: one loads the page with auth
 * headers, the other shows a load-failure message. Lifecycle hooks are forwarded around each super
 * call, and debug flags are cleared on destroy.
 */
package garroFen.l2IVA9.fop471.cgCdy2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder
import garroFen.l2IVA9.fop471.vFsAN7.bXzTi2.CutoverPresenter
import garroFen.l2IVA9.fop471.cgCdy2.BaseTripActivity
import unnamed.DebugFlags
import unnamed.EmailHelperView
import unnamed.IntentHelper
import unnamed.ProfileEntry

class ProfileActivity : BaseTripActivity(), EmailHelperView {

    val toolbarTitle: Nothing?
        get() = null

    /**
     * Null means no drawer entry is marked selected for this screen.
     */
    override val lastSelectedEntryType: ProfileEntry.Type?
        get() = null

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleHooks.onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        // In resume and pause the hook runs before super, while in create it runs after super.
        LifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        super.onDestroy()
        // Debug flags are cleared only after the base class has finished destroying.
        DebugFlags.clear()
    }

    override fun showCutoverPage(authToken: String, cutoverUrl: String) {
        loadWebPage(cutoverUrl, null, createAuthHeaders(authToken), null)
    }

    override fun showCutoverError() {
        showErrorMessage(this.getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun interceptUrl(url: String): Boolean {
        // No URL is ever intercepted here.
        return false
    }

    @ProvidePresenter
    fun provideCutoverPresenter(): CutoverPresenter {
        // getStringExtra returns null when the launch intent lacks this extra.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("ihtWW")))
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String): Intent {
            // The cutover URL goes in as an extra, and a second boolean extra is then set to
            // false.
            val intent = IntentHelper.createIntent(context, ProfileActivity::class.java,
                    StringDecoder.decode("ihtU"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("ihtJ"), false)
            return intent
        }
    }
}
