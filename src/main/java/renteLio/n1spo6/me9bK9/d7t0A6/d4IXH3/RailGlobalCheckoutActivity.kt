/*
 * Watches the check-out web page's addresses. Only a path ending in the complete path is taken
 * over: it opens the train booking confirmation with the reference from the query and closes this
 * screen. Any other address returns false and stays with the base class.
 */
package renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3

import android.content.Context
import android.content.Intent
import unnamed.CheckoutWebViewActivity
import android.net.Uri
import com.travel.app.core.domain.model.booking.ProductCategory
import travelapp.ui.screens.booking.BookingConfirmationActivity

/**
 * The check-out of a rail fare (written as the car's: the back end's check-out page, opened with
 * the signed-in traveller's token); the page's complete address, with the booking reference, opens
 * the rail booking's confirmation.
 */
class RailGlobalCheckoutActivity : CheckoutWebViewActivity() {

    override fun shouldOverrideUrl(url: String): Boolean {
        val page = Uri.parse(url)
        // A null path counts as not complete; "/x/checkout/complete" matches too, since only the
        // ending is compared.
        if (page.path?.endsWith(COMPLETE_PATH) != true) return false
        // A missing bookingReference parameter gives null, which is passed on as is.
        startActivity(BookingConfirmationActivity.newIntent(this, page.getQueryParameter("bookingReference"), ProductCategory.TRAIN))
        // Finishing drops the check-out page from the back stack.
        finish()
        return true
    }

    companion object {
        private const val COMPLETE_PATH = "/checkout/complete"

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, showLoading: Boolean): Intent =
            CheckoutWebViewActivity.createIntent(context, RailGlobalCheckoutActivity::class.java, cutoverUrl, showLoading)
    }
}
