/*
 * Shows a hotel details page in a web screen whose presenter is built from a string extra of the
 * launching intent. Through the CutoverView callbacks, the presenter has a URL loaded with an auth
 * cookie or an error message shown. Each lifecycle step is reported to ActivityLifecycleTracker,
 * and ActivityCleaner runs last on destroy.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.l739U2

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter
import shield.lifecycle.ActivityLifecycleTracker
import shield.strings.StringDecoder
import unnamed.ActivityCleaner
import unnamed.BaseWebActivity
import unnamed.CutoverView
import unnamed.IntentBuilder
import unnamed.WebViewParams.Mode

class HotelPDPActivity : BaseWebActivity(), CutoverView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    /**
     * Only the URL and the cookie made from the token reach loadPage; its other two arguments are
     * always null.
     */
    override fun loadCutoverUrl(authToken: String, cutoverUrl: String) =
        loadPage(cutoverUrl, null, createAuthCookie(authToken), null)

    override fun getMode(): Mode = Mode.HOTEL_DETAILS

    public override fun shouldOverrideUrl(url: String): Boolean = false

    /**
     * Moxy calls this to create the presenter, passing the intent's string extra for the decoded
     * key, or null when that extra is absent.
     */
    @ProvidePresenter
    fun providePresenter(): CutoverPresenter =
        CutoverPresenter(intent.getStringExtra(StringDecoder.decode("DR8")))

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
    }

    /**
     * The tracker is told before super.onDestroy, and ActivityCleaner runs only after super has
     * returned.
     */
    public override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
        ActivityCleaner.clean()
    }

    public override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    companion object {
        /**
         * The URL is stored under one decoded key, and the boolean extra under another is always
         * false.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            cutoverUrl: String
        ): Intent = IntentBuilder
            .build(context, HotelPDPActivity::class.java, StringDecoder.decode("DRh"), cutoverUrl)
            .putExtra(StringDecoder.decode("DRQ"), false)
    }
}
