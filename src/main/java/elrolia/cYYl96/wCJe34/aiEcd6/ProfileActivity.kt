/*
 * Activity that opens a cutover web page. Its CutoverPresenter is built from a URL string extra,
 * and when the presenter is ready the page opens with the auth token attached. createIntent writes
 * that URL under the same key, plus a false boolean extra. Lifecycle callbacks are forwarded to
 * ActivityLifecycleTracker.
 */
package elrolia.cYYl96.wCJe34.aiEcd6

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter
import protection.lifecycle.ActivityLifecycleTracker
import protection.strings.StringDecoder.decode
import unnamed.CutoverView
import unnamed.CutoverWebActivity
import unnamed.Intents
import unnamed.ProfileBadgeState

class ProfileActivity : CutoverWebActivity(), CutoverView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    fun provideCutoverPresenter(): CutoverPresenter {
        // The key matches the one createIntent writes. getStringExtra returns null if the extra is
        // missing.
        return CutoverPresenter(intent.getStringExtra(decode("3D6zR")))
    }

    override fun getCutoverEntryType(): Nothing? = null

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        // This always returns false, so no URL is treated as overridden here.
        return false
    }

    override fun onCutoverReady(authToken: String, cutoverUrl: String) {
        openCutover(cutoverUrl, null, withAuthToken(authToken), null)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
    }

    public override fun onDestroy() {
        // The tracker is notified before super. ProfileBadgeState is cleared last, which resets
        // the state behind the drawer's asset tracker badge.
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
        ProfileBadgeState.clear()
    }

    public override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // The URL goes under the same key the presenter reads in provideCutoverPresenter.
            val intent = Intents.buildIntent(context, ProfileActivity::class.java, decode("3D6zR"), cutoverUrl)
            intent.putExtra(decode("3D6z4"), false)
            return intent
        }
    }
}
