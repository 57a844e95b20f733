/*
 * Hosts web content for a cutover flow. The presenter, built from an intent extra, calls
 * openCutover to load a URL with headers built from a token, or showLoadError when loading fails.
 * Each lifecycle callback pairs the superclass call with a LifecycleHooks call. Destroying the
 * activity also clears BadgeState.
 */
package bradaDex.mhbkg9.dnW4C8.yQN404

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.BadgeState
import unnamed.BaseWebActivity
import unnamed.CutoverView
import unnamed.DrawerEntry
import unnamed.Intents

import runtime.hooks.LifecycleHooks
import runtime.strings.StringDecoder

import bradaDex.mhbkg9.dnW4C8.bCeKt6.aoFKW4.CutoverPresenter

class ProfileActivity : BaseWebActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // The token is passed only as request headers; the two null arguments are left unset.
        loadUrl(cutoverUrl, null, buildAuthHeaders(authToken), null)
    }

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    fun getNoResult(): Void? {
        return null
    }

    override fun getSelectedEntryType(): DrawerEntry.Type? {
        return null
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        LifecycleHooks.afterCreate(this, bundle)
    }

    override fun onDestroy() {
        LifecycleHooks.beforeDestroy(this)
        super.onDestroy()
        // BadgeState is cleared after the superclass teardown, on every destroy, including those
        // caused by configuration changes.
        BadgeState.clear()
    }

    override fun onPause() {
        LifecycleHooks.beforePause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.beforeResume(this)
        super.onResume()
    }

    /**
     * Always returns false, so no URL is reported as overridden here.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    @ProvidePresenter
    fun createPresenter(): CutoverPresenter {
        // Moxy calls this to build the presenter. getStringExtra returns null when the extra is
        // absent, and that null reaches the presenter unchanged.
        return CutoverPresenter(this.intent.getStringExtra(StringDecoder.decode("vBwJ1")))
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // The URL is stored under one extra key, and a second key is set to false.
            val intent = Intents.create(context, ProfileActivity::class.java, StringDecoder.decode("vBwK"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("vBwp"), false)
            return intent
        }
    }
}
