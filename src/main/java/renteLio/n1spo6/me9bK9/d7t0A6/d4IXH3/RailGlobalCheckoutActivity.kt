package renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dravavo.app.R
import com.travel.app.core.domain.model.booking.ProductCategory
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import travelapp.ui.screens.booking.BookingConfirmationActivity
import unnamed.BaseWebViewActivity
import unnamed.CutoverView

/**
 * The check-out of a rail fare (written as the car's: the back end's check-out page, opened with
 * the signed-in traveller's token); the page's complete address, with the booking reference, opens
 * the rail booking's confirmation.
 */
class RailGlobalCheckoutActivity : BaseWebViewActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    fun createPresenter() = CutoverPresenter(intent.getStringExtra(EXTRA_URL), intent.getBooleanExtra(EXTRA_SHOW_LOADING, true))

    override fun openCutover(authToken: String, cutoverUrl: String) = loadUrl(cutoverUrl, null, createAuthHeaders(authToken), null)

    override fun showLoadError() = showError(getString(R.string.general_msg_failToLoadWebContent), false)

    override fun shouldOverrideUrl(url: String): Boolean {
        val page = Uri.parse(url)
        if (page.path?.endsWith(COMPLETE_PATH) != true) return false
        startActivity(BookingConfirmationActivity.newIntent(this, page.getQueryParameter("bookingReference"), ProductCategory.TRAIN))
        finish()
        return true
    }

    companion object {
        private const val EXTRA_URL = "cutoverUrl"
        private const val EXTRA_SHOW_LOADING = "showLoading"
        private const val COMPLETE_PATH = "/checkout/complete"

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, showLoading: Boolean): Intent =
            Intent(context, RailGlobalCheckoutActivity::class.java)
                .putExtra(EXTRA_URL, cutoverUrl)
                .putExtra(EXTRA_SHOW_LOADING, showLoading)
    }
}
