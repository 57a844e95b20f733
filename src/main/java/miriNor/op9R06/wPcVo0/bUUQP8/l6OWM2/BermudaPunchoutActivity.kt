/*
 * Hosts an empty screen with no transition animation that passes the URL from its launching intent
 * to a presenter. It then waits for the presenter to either open a resolved URL or report a
 * failure, and both outcomes finish the activity. Each lifecycle callback forwards to
 * ActivityLifecycleHelper before calling the superclass.
 */
package miriNor.op9R06.wPcVo0.bUUQP8.l6OWM2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.dravavo.app.R

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import protection.strings.StringDecoder
import protection.lifecycle.ActivityLifecycleHelper

import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity

import unnamed.PunchoutView
import unnamed.UrlLauncher
import unnamed.setForIntent

class BermudaPunchoutActivity : BaseActivity(), PunchoutView {

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    @ProvidePresenter
    fun provideBermudaPunchoutPresenter(): BermudaPunchoutPresenter {
        // Moxy calls this to build the presenter. If the extra is absent, the url is null and the
        // presenter starts no request.
        return BermudaPunchoutPresenter(intent.getStringExtra(StringDecoder.decode("EUh")))
    }

    companion object {
        @JvmField
        val intentExtraKey: String = StringDecoder.decode("EUL")

        /**
         * Callers use this to get an intent that carries the url under a key read through
         * StringDecoder.
         */
        fun createIntent(context: Context, url: String): Intent {
            return context.setForIntent(BermudaPunchoutActivity::class.java, StringDecoder.decode("EU0"), url)
        }
    }

    override fun openUrl(url: String) {
        UrlLauncher.open(this, url)
        // Finishing right after the hand-off keeps this blank screen from staying on the back
        // stack.
        finish()
    }

    override fun showLaunchError() {
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        // Finishes after the toast so a failed launch also leaves nothing on screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bermuda_punchout)
        // Zero for both animations, so the screen appears without a transition.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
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
