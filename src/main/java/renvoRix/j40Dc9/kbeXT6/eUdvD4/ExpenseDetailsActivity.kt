/*
 * Shows a cutover web page inside CutoverActivity. newIntent packs a URL and a navigation flag
 * into the intent, and Moxy builds the CutoverPresenter from a string extra of that intent. The
 * presenter's loadCutover callback then loads the URL with auth headers built from the token.
 * Links passed to open start BermudaPunchoutActivity, back press returns RESULT_OK, and lifecycle
 * callbacks are reported to ActivityTracker.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import renvoRix.j40Dc9.kbeXT6.cZK095.uKxZH1.BermudaPunchoutActivity
import com.client.app.ui.cutover.CutoverActivity
import com.client.app.ui.cutover.CutoverPresenter

import protect.lifecycle.ActivityTracker
import protect.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.CutoverView
import unnamed.IntentBuilder
import unnamed.Screen

class ExpenseDetailsActivity : CutoverActivity(), CutoverView {

    @InjectPresenter lateinit var cutoverPresenter: CutoverPresenter

    companion object {
        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent =
            IntentBuilder.create(
                context,
                ExpenseDetailsActivity::class.java,
                StringDecoder.decode("xqoL"),
                cutoverUrl
            )
                .apply {
                    putExtra(
                        StringDecoder.decode("xqor"),
                        enableNavigation
                    )
                }
    }

    /**
     * getStringExtra yields null when that extra is absent, and the null is passed to the
     * presenter unchanged.
     */
    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter =
        CutoverPresenter(
            intent.getStringExtra(
                StringDecoder.decode("xqxt")
            )
        )

    override fun screenId(): Screen.Id? =
        null

    override fun onLoadError() =
        showError(
            getString(
                R.string.general_msg_failToLoadWebContent
            ),
            false
        )

    /**
     * The second loadUrl argument is always null; only the URL and the token-derived headers vary
     * between calls.
     */
    override fun loadCutover(authToken: String, cutoverUrl: String) {
        loadUrl(
            cutoverUrl,
            null,
            authHeaders(authToken)
        )
    }

    override fun open(url: String) {
        startActivity(
            BermudaPunchoutActivity.newIntent(
                this,
                url
            )
        )
    }

    override fun shouldHandleUrl(url: String) =
        false

    fun emptyValue(): Nothing? =
        null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super.onBackPressed, whose default behavior finishes the
        // activity, so the caller receives RESULT_OK.
        setResult(
            Activity.RESULT_OK
        )

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTracker.onCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onResume(this)
        super.onResume()
    }
}
