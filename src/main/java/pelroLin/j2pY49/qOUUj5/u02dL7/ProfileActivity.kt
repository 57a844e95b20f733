/*
 * Activity that opens a cutover page in a web view with auth headers. createIntent puts the URL
 * into an extra, the presenter is built from a string extra of the launching intent, and the
 * presenter calls loadCutover with the token. Load failures show a generic error, and lifecycle
 * callbacks are also forwarded to ActivityLifecycleHelper.
 */
package pelroLin.j2pY49.qOUUj5.u02dL7

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R
import pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3.CutoverPresenter

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder

import unnamed.AnalyticsScreen
import unnamed.BaseWebActivity
import unnamed.CutoverView
import unnamed.IntentHelper
import unnamed.SupportBadge

/**
 * An activity that loads a cutover URL with the user's auth token.
 *
 */
class ProfileActivity : BaseWebActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            val intent = IntentHelper.createWithExtra(context, ProfileActivity::class.java, StringDecoder.decode("1hZXt"), cutoverUrl)
            // A false flag is stored next to the URL in every intent this builds.
            intent.putExtra(StringDecoder.decode("1hZXc"), false)
            return intent
        }
    }

    override val entryType: AnalyticsScreen.ScreenName?
        get() = null

    override val imArgument: Void?
        get() = null

    override fun loadCutover(authToken: String, cutoverUrl: String) {
        // The token travels only in the headers from buildAuthHeaders; the other two arguments are
        // null.
        openPage(
            cutoverUrl,
            null,
            buildAuthHeaders(authToken),
            null
        )
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // getStringExtra gives null when the launching intent lacks this extra.
        return CutoverPresenter(
            intent.getStringExtra(StringDecoder.decode("1hZ2O"))
        )
    }

    override fun onLoadFailed() {
        showErrorMessage(
            getString(R.string.general_msg_failToLoadWebContent),
            false
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The helper runs after super here, but before super in onPause, onResume and onDestroy.
        ActivityLifecycleHelper.onCreate(this, bundle)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
        // The reset runs after super.onDestroy; SupportBadge is the same state buildDrawerEntries
        // reads to decide the badge.
        SupportBadge.reset()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }
}
