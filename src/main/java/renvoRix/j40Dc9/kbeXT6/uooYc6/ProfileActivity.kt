/*
 * Hosts a cutover screen whose presenter is created from a string extra of the launching intent,
 * with a null entry type. Load failures show a general error message, and a cutover request
 * restarts the screen with the cutover URL and extras built from the auth token. Lifecycle
 * callbacks are reported to ActivityTracker, and destroying the activity also resets DeviceInfo.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.client.app.ui.cutover.CutoverActivity
import com.client.app.ui.cutover.CutoverPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder
import unnamed.CutoverCallbacks.ScreenId
import unnamed.CutoverView
import unnamed.DeviceInfo
import unnamed.IntentBuilder

class ProfileActivity : CutoverActivity(), CutoverView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override val entryType: ScreenId?
        get() = null

    /**
     * getStringExtra yields null when the intent lacks the extra, so the presenter may receive
     * null.
     */
    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        return CutoverPresenter(getIntent().getStringExtra(StringDecoder.decode("Wxqy6")))
    }

    fun emptyResult(): Nothing? = null

    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    override fun showLoadFailure() {
        showMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    /**
     * No second argument is passed; the token reaches the new screen only through
     * buildCutoverExtras.
     */
    override fun onCutoverRequired(authToken: String, cutoverUrl: String) {
        startWithUrl(cutoverUrl, null, buildCutoverExtras(authToken))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivityTracker.trackCreate(this, bundle)
    }

    /**
     * Tracking runs before super.onDestroy, while DeviceInfo is reset after it.
     */
    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
        DeviceInfo.reset()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    companion object {
        /**
         * Puts the URL under one key and a false boolean under another; the resulting intent is
         * returned.
         */
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            val builder = IntentBuilder.create(context, ProfileActivity::class.java, StringDecoder.decode("WxqHp"), cutoverUrl)
            builder.putExtra(StringDecoder.decode("WxqHz"), false)
            return builder
        }
    }

}
