/*
 * Shows a layout with no transition animation while a Moxy presenter, built from a string extra of
 * the launching intent, resolves where to go. The presenter then calls back either openUrl, which
 * hands the URL to UrlLauncher and closes the screen, or showLaunchError, which shows a short
 * toast and closes. Each lifecycle override calls its ActivityLifecycleHelper hook before the
 * superclass method. intentFor builds the launching intent through IntentFactory.
 */
package pelroLin.j2pY49.qOUUj5.hCee85.jhZVO0

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.dravavo.app.R
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity

import guard.lifecycle.ActivityLifecycleHelper
import guard.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.BermudaPunchoutView
import unnamed.IntentFactory
import unnamed.UrlLauncher

class BermudaPunchoutActivity : BaseActivity(), BermudaPunchoutView {

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    /**
     * The presenter calls this when the lookup fails; finishing right after means the screen never
     * stays open with only its layout.
     */
    override fun showLaunchError() {
        Toast.makeText(
            this,
            getString(R.string.general_intent_launch_error),
            Toast.LENGTH_SHORT
        ).show()
        finish()
    }

    /**
     * Finishing after the launch means returning from the launched target does not land back on
     * this screen.
     */
    override fun openUrl(url: String) {
        UrlLauncher.launch(this, url)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreateInternal(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bermuda_punchout)
        // Passing zero for both resources turns off the enter and exit animation.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroyInternal(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPauseInternal(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResumeInternal(this)
        super.onResume()
    }

    /**
     * Moxy calls this to create the presenter; if the extra is absent the url is null and the
     * presenter starts no punchout.
     */
    @ProvidePresenter
    fun providePresenter(): BermudaPunchoutPresenter =
        BermudaPunchoutPresenter(intent.getStringExtra(StringDecoder.decode("hXU")))

    companion object {
        @JvmField
        val EXTRA_URL: String = StringDecoder.decode("hX4")

        fun intentFor(context: Context, url: String): Intent =
            IntentFactory.createIntent(
                context,
                BermudaPunchoutActivity::class.java,
                StringDecoder.decode("hX0"),
                url
            )
    }
}
