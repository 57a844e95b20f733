/*
 * Shows a layout while its presenter resolves a URL, then hands the result to UrlOpener or shows
 * an error toast, finishing in both cases. The presenter is built from a string extra of the
 * launching intent. The companion builds that intent from a URL, and each lifecycle callback
 * reports to ActivityTracker before calling super.
 */
package renvoRix.j40Dc9.kbeXT6.cZK095.uKxZH1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.dravavo.app.R
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity
import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.BermudaPunchoutView
import unnamed.IntentBuilder
import unnamed.UrlOpener

class BermudaPunchoutActivity : BaseActivity(), BermudaPunchoutView {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bermuda_punchout)
        // Both arguments are 0, so no enter or exit animation plays for this transition.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    @ProvidePresenter
    fun providePresenter(): BermudaPunchoutPresenter {
        // A missing extra gives a null url, and the presenter then starts no request.
        return BermudaPunchoutPresenter(intent.getStringExtra(StringDecoder.decode("xgg")))
    }

    override fun openUrl(url: String) {
        UrlOpener.open(this, url)
        // The activity finishes after the hand-off, so it does not stay behind the opened URL.
        finish()
    }

    override fun showLaunchError() {
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        // Errors also end the screen, so it is never left showing the layout with nothing to do.
        finish()
    }

    companion object IntentLauncher {
        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode("xgt")

        /**
         * The URL is stored as a string extra under a decoded key, and IntentBuilder sets
         * BermudaPunchoutActivity as the target class.
         */
        fun createIntent(context: Context, url: String): Intent =
            IntentBuilder.createIntent(context, BermudaPunchoutActivity::class.java, StringDecoder.decode("xgo"), url)
    }
}
