/*
 * Shows a cutover web page. The companion builds the launching intent with the URL and a false
 * flag, and the presenter is created from a string extra of that intent. Once the presenter
 * reports ready, the URL loads with auth headers built from the token. Lifecycle callbacks are
 * mirrored to ActivityLifecycleHelper, and destroy also resets BadgeState.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverPresenter
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.android.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder.decode
import unnamed.BadgeState
import unnamed.CutoverView
import unnamed.IntentHelper

class ProfileActivity : CutoverActivity(), CutoverView {

    override fun getDrawerEntryType(): Nothing? = null

    override fun onCutoverFailed() = showError(getString(R.string.general_msg_failToLoadWebContent), false)

    companion object IntentFactory {
            @JvmStatic
            fun createIntent(context: Context, cutoverUrl: String): Intent =
                    IntentHelper.newIntent(
                            context, ProfileActivity::class.java,
                            decode("mmdo"), cutoverUrl)
                            .apply {
                                putExtra(decode("mmdY"), false)
                            }
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    fun createPresenter(): CutoverPresenter = CutoverPresenter(intent.getStringExtra(decode("mmdfR")))

    override fun onCutoverReady(authToken: String, cutoverUrl: String) {
        loadUrl(cutoverUrl, null, authHeaders(authToken))
    }

    override fun interceptUrl(url: String): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
    }

    /**
     * The helper is told before super in resume, pause and destroy, but after super in create.
     */
    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
        // Runs after super.onDestroy, so badge state is cleared every time this screen is
        // destroyed.
        BadgeState.reset()
    }

}
