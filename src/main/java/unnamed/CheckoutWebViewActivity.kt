/*
 * Base of the check-out web screens. The CutoverPresenter is built from the URL and the loading
 * flag that createIntent puts in the intent. It calls openCutover with the user's token and the
 * page's URL, and the screen loads that page with the token in its headers, or shows the
 * load-failure message.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * A booking's check-out (written; the car, hotel and rail check-out screens stand on it): the back
 * end's check-out page, opened with the signed-in traveller's token.
 */
abstract class CheckoutWebViewActivity : BaseWebViewActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    /**
     * The presenter reads the extras when it is made, so the intent must come from createIntent.
     * Without the flag, loading is shown (the default is true), and a missing URL is passed on as
     * null.
     */
    @ProvidePresenter
    fun createPresenter() = CutoverPresenter(intent.getStringExtra(EXTRA_URL), intent.getBooleanExtra(EXTRA_SHOW_LOADING, true))

    /**
     * Loads with no title and no post data; only the auth headers built from the token go with the
     * request.
     */
    override fun openCutover(authToken: String, cutoverUrl: String) = loadUrl(cutoverUrl, null, createAuthHeaders(authToken), null)

    override fun showLoadError() = showError(getString(R.string.general_msg_failToLoadWebContent), false)

    companion object {
        private const val EXTRA_URL = "cutoverUrl"
        private const val EXTRA_SHOW_LOADING = "showLoading"

        /** Opens the check-out screen [screen] on the page at [cutoverUrl]. */
        @JvmStatic
        fun createIntent(context: Context, screen: Class<out CheckoutWebViewActivity>, cutoverUrl: String, showLoading: Boolean): Intent =
            Intent(context, screen)
                .putExtra(EXTRA_URL, cutoverUrl)
                .putExtra(EXTRA_SHOW_LOADING, showLoading)
    }
}
