/*
 * Opens a URL that BermudaPunchoutPresenter resolves, then closes itself. Moxy builds the
 * presenter through createPresenter from a string extra of the launching intent. The presenter
 * answers through launchUrl or showLaunchError, and both of these call finish, so the screen lasts
 * only while the lookup runs. Each lifecycle callback notifies ActivityMonitor before calling the
 * superclass.
 */
package velreRa.p7gZk8.ztgC94.c0nWe3.lx1Lk4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.dravavo.app.R
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import shield.strings.StringDecoder
import shield.runtime.lifecycle.ActivityMonitor
import unnamed.ActivityIntents
import unnamed.BermudaPunchoutView
import unnamed.ContextUtils

class BermudaPunchoutActivity : BaseActivity(), BermudaPunchoutView {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode("Uyi")

        fun createIntent(context: Context, url: String): Intent =
            ActivityIntents.create(context, BermudaPunchoutActivity::class.java, StringDecoder.decode("UyP"), url)
    }

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter


    @ProvidePresenter
    fun createPresenter(): BermudaPunchoutPresenter {
        // getStringExtra returns null when the extra is absent; the presenter then skips the
        // lookup, because punchoutStoredUrl acts only on a non-null url.
        val url = intent.getStringExtra(StringDecoder.decode("Uyk"))
        return BermudaPunchoutPresenter(url)
    }


    override fun launchUrl(url: String) {
        ContextUtils.openUrl(this, url)
        finish()
    }

    override fun showLaunchError() {
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        finish()
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityMonitor.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bermuda_punchout)
        // Passing 0 for both animations removes the transition, so this short-lived screen appears
        // and disappears without animation.
        overridePendingTransition(0, 0)
    }

    public override fun onDestroy() {
        ActivityMonitor.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityMonitor.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityMonitor.onResume(this)
        super.onResume()
    }
}
