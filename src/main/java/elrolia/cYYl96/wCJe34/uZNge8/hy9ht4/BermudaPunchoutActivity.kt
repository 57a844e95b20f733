package elrolia.cYYl96.wCJe34.uZNge8.hy9ht4

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.BermudaPunchoutView
import unnamed.Intents
import unnamed.UrlLauncher

/**
 * Screen with no UI of its own; it resolves a URL through the presenter, hands it off to an
 * external launcher, then closes.
 */
class BermudaPunchoutActivity : BaseActivity(), BermudaPunchoutView {

    companion object BermudaPunchoutLauncher {

        val TAG: String = StringDecoder.decode("Dh2")

        fun createIntent(context: Context, url: String): Intent {
            return Intents.buildIntent(context, BermudaPunchoutActivity::class.java, StringDecoder.decode("Dhg"), url)
        }

    }

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bermuda_punchout)
        // Zero animations so this pass-through screen does not flash on entry.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    /**
     * The URL extra may be absent, in which case the presenter does nothing on attach.
     */
    @ProvidePresenter
    fun createPresenter() = BermudaPunchoutPresenter(intent.getStringExtra(StringDecoder.decode("DhC")))

    //region BermudaPunchoutView
    override fun openUrl(url: String) {
        UrlLauncher.open(this, url)
        // Finishing after the hand-off keeps this screen out of the back stack.
        finish()
    }

    override fun showLaunchError() {
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        // Also closes on failure, so the user returns to the previous screen after the toast.
        finish()
    }
    //endregion
}
