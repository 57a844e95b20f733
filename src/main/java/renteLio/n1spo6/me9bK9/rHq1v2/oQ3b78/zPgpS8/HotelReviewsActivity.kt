/*
 * Loads hotel reviews as web content through a cutover flow run by CutoverPresenter. createIntent
 * puts the URL into the intent as an extra, and providePresenter reads a URL extra back to build
 * the presenter. The presenter then calls startCutover with an auth token, or showLoadError, which
 * closes the screen with a failure message. Lifecycle callbacks forward to ToastManager, and
 * onDestroy also clears IntentLauncher.
 */
package renteLio.n1spo6.me9bK9.rHq1v2.oQ3b78.zPgpS8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import app.checkout.cutback.CutoverPresenter
import app.checkout.cutback.WebCutoverActivity
import iqdFo0.eJ0ZW0.InjectPresenter
import iqdFo0.eJ0ZW0.ProvidePresenter
import app.core.runtime.ToastManager
import support.strings.StringDecoder
import unnamed.CutoverView
import unnamed.IntentBuilder
import unnamed.IntentLauncher
import unnamed.MenuEntry

class HotelReviewsActivity : WebCutoverActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    fun providePresenter(): CutoverPresenter {
        // getStringExtra returns null if no extra exists under this key, and that value goes to
        // the presenter unchanged.
        var cutoverUrl = intent.getStringExtra(StringDecoder.decode("V6x"))
        return CutoverPresenter(cutoverUrl)
    }

    override fun startCutover(authToken: String, cutoverUrl: String) {
        // The auth token travels as request headers built by buildAuthHeaders, not in the URL.
        launchCutover(cutoverUrl, null, buildAuthHeaders(authToken))
    }

    override fun showLoadError() {
        // The false flag reports an unsuccessful result together with the localized load-failure
        // message.
        finishWithResult(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun handleUrlLoad(url: String): Boolean {
        return false
    }

    override fun getCurrentMenuEntry(): MenuEntry.Item {
        return MenuEntry.Item.HOTEL
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastManager.onCreate(this, savedInstanceState)
    }

    public override fun onDestroy() {
        ToastManager.onDestroy(this)
        super.onDestroy()
        // IntentLauncher is cleared only after super.onDestroy has run.
        IntentLauncher.clear()
    }

    public override fun onPause() {
        ToastManager.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ToastManager.onResume(this)
        super.onResume()
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // The caller's cutoverUrl is stored under a decoded key in an intent that targets this
            // activity.
            return IntentBuilder.create(
                context,
                HotelReviewsActivity::class.java,
                StringDecoder.decode("V6B"),
                cutoverUrl
            )
        }
    }
}
