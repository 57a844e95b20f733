/*
 * Hosts a web cutover screen. createIntent builds the launch intent carrying the cutover URL, Moxy
 * creates a CutoverPresenter from a string extra of that intent, and the presenter calls back
 * through CutoverView to load the URL with auth headers or show a load failure. Create, pause,
 * resume and destroy are forwarded to ActivityEventDispatcher.
 */
package com.travel.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.travel.mobile.checkout.cutover.BaseCutoverActivity
import com.travel.mobile.checkout.cutover.CutoverPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import shield.hooks.lifecycle.ActivityEventDispatcher
import shield.strings.StringDecoder
import unnamed.CutoverView
import unnamed.Device
import unnamed.IntentFactory

class ProfileActivity : BaseCutoverActivity(), CutoverView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // Stores the URL under one extra key and a false boolean under another.
            return IntentFactory.newIntent(context, ProfileActivity::class.java, StringDecoder.decode("wwFwI"), cutoverUrl)
                .apply { putExtra(StringDecoder.decode("wwFwN"), false) }
        }
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    fun createCutoverPresenter() = CutoverPresenter(intent.getStringExtra(StringDecoder.decode("wwFoJ")))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
    }

    override fun startCutover(authToken: String, cutoverUrl: String) {
        // Loads the URL with null for the second argument and headers built from the token.
        loadUrl(cutoverUrl, null, authHeaders(authToken))
    }

    /**
     * Returns false for every URL.
     */
    override fun shouldOverrideUrl(url: String): Boolean = false

    override fun showLoadFailure() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun getEntryType(): Nothing? = null

    /**
     * The dispatcher is notified before the superclass teardown, and Device.release runs after it.
     */
    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
        Device.release()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }
}
