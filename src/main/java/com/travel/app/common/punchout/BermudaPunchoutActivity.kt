/*
 * Shows a pass-through screen that reads a url from its launch intent and hands it to
 * BermudaPunchoutPresenter, which resolves it and calls back into this view. On openPunchoutUrl
 * the resolved url is opened through UrlNavigator, and on showLaunchError a short toast appears;
 * both paths then finish the activity. Each lifecycle callback reports to ActivityEventDispatcher
 * before calling super.
 */
package com.travel.app.common.punchout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.dravavo.app.R
import com.travel.app.activity.BaseActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.monitor.lifecycle.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.BermudaPunchoutView
import unnamed.IntentBuilder
import unnamed.UrlNavigator

/**
 * Opens the Bermuda punchout url resolved by [BermudaPunchoutPresenter] and finishes itself.
 */
class BermudaPunchoutActivity : BaseActivity(), BermudaPunchoutView {

    companion object {
        @JvmField
        val EXTRA_URL: String = StringDecoder.decode("Uwl")

        fun createIntent(context: Context, url: String): Intent =
                IntentBuilder.build(context, BermudaPunchoutActivity::class.java, StringDecoder.decode("UwX"), url)
    }

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    /**
     * Moxy builds the injected presenter through this method; if the extra is missing,
     * getStringExtra returns null and the presenter starts no request.
     */
    @ProvidePresenter
    fun providePunchoutPresenter() =
        BermudaPunchoutPresenter(intent.getStringExtra(StringDecoder.decode("UwK")))

    override fun openPunchoutUrl(url: String) {
        UrlNavigator.openUrl(this, url)
        // Finishing right after the hand-off means this screen never stays behind the opened url.
        finish()
    }

    override fun showLaunchError() {
        Toast.makeText(
                this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT)
                .show()
        // The error path also finishes, so a failed resolution leaves nothing on screen but the
        // toast.
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bermuda_punchout)
        // Zero for both animations shows and hides this brief screen without a transition.
        overridePendingTransition(0, 0)
    }

    public override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }
}
