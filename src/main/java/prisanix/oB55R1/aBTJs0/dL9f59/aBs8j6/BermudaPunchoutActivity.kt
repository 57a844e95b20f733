/*
 * Shows a screen that hands a URL to its presenter and then either launches the address the
 * presenter returns or shows an error toast, finishing itself in both cases. Moxy builds the
 * presenter through providePresenter, using the URL read from the launching intent, and
 * createIntent builds such an intent. Each lifecycle callback calls ActivityLifecycleHelper before
 * calling super.
 */
package prisanix.oB55R1.aBTJs0.dL9f59.aBs8j6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.dravavo.app.R
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.strings.StringDecoder
import runtime.hooks.lifecycle.ActivityLifecycleHelper

import unnamed.BermudaPunchoutView
import unnamed.IntentFactory
import unnamed.UrlLauncher

class BermudaPunchoutActivity : BaseActivity(), BermudaPunchoutView {

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    @ProvidePresenter
    fun providePresenter() = BermudaPunchoutPresenter(intent.getStringExtra(StringDecoder.decode("MWa")))

    /**
     * Called by the presenter once the resolved address arrives; finishing right after launching
     * keeps this screen off the back stack.
     */
    override fun openUrl(url: String) {
        UrlLauncher.open(this, url)
        finish()
    }

    /**
     * The error path also finishes the activity, so every outcome of the request closes this
     * screen.
     */
    override fun showLaunchError() {
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bermuda_punchout)
        // Disable window animation.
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

    companion object {
        @JvmField
        val ARG_KEY = StringDecoder.decode("MWe")

        /**
         * Passes the URL to IntentFactory under a key decoded at runtime.
         */
        fun createIntent(context: Context, url: String): Intent {
            return IntentFactory.create(context, BermudaPunchoutActivity::class.java, StringDecoder.decode("MWK"), url)
        }
    }
}
