/*
 * Screen that runs a cutover web flow through a CutoverPresenter built from a string extra of its
 * launching intent. When the presenter reports a token and URL, the URL opens with parameters
 * built from the token, and a failure shows a general load error. Each lifecycle callback also
 * notifies ActivityLifecycleHelper. createIntent builds the launching intent with the URL and a
 * false boolean extra.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.BaseCutoverActivity
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.CutoverPresenter

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import protect.strings.StringDecoder
import protect.lifecycle.activity.ActivityLifecycleHelper

import unnamed.ActivityIntents
import unnamed.ContextUtils
import unnamed.CutoverView

class ProfileActivity : BaseCutoverActivity(), CutoverView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    // region View Callbacks
    override fun onCutoverFailed() {
        // The false argument is passed to showErrorMessage along with the localized load-failure
        // text.
        showErrorMessage(
            getString(R.string.general_msg_failToLoadWebContent),
            false
        )
    }

    override fun selectedEntryType(): Nothing? = null

    /**
     * Returns false for every URL.
     */
    override fun shouldOverrideUrl(url: String): Boolean = false

    // endregion
    // region Lifecycle controls
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivityLifecycleHelper.onActivityCreated(this, bundle)
    }

    override fun onDestroy() {
        // The helper is notified before super.onDestroy, and ContextUtils.release runs last, after
        // the base class has finished destroying.
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
        ContextUtils.release()
    }

    override fun onPause() {
        // In onPause and onResume alike, the helper is called before the superclass callback.
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }
    // endregion
    // region Presenter providers
    @ProvidePresenter
    fun provideCutoverPresenter(): CutoverPresenter =
        CutoverPresenter(intent.getStringExtra(StringDecoder.decode("qqhSN")))

    // endregion
    // region Public Interface
    override fun onCutoverReady(authToken: String, cutoverUrl: String) {
        // Passes null as the second argument and turns the auth token into cutover parameters.
        openCutoverUrl(cutoverUrl, null, toCutoverParams(authToken))
    }
    // endregion

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String) =
            ActivityIntents.newIntent(
                context,
                ProfileActivity::class.java,
                StringDecoder.decode("qqhb"),
                cutoverUrl
            ).apply {
                // Added to the intent that ActivityIntents.newIntent builds with the URL under a
                // decoded key.
                putExtra(StringDecoder.decode("qqhK"), false)
            }
    }
}
