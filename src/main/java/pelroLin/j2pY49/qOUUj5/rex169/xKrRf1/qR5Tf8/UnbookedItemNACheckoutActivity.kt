/*
 * Runs a checkout screen for a TripEvent that is not yet booked. The event arrives as a parcelable
 * from the launch intent or the saved state and is kept in item, which then drives the checkout
 * URL, the callback URL, page tracking and the screen opened after a booking. Each method that
 * depends on item.type handles FLIGHT and HOTEL, and logs a MissingDataException for any other
 * type; buildCheckoutUrl and trackPageView also show an error dialog in that case. onCreate must
 * set item before any of these run. Each lifecycle callback reports to ActivityLifecycleHelper
 * before calling super, except onSaveInstanceState, which calls super first.
 */
package pelroLin.j2pY49.qOUUj5.rex169.xKrRf1.qR5Tf8

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R
import com.travel.app.errors.MissingDataException
import pelroLin.j2pY49.qOUUj5.hCee85.zB8dY6.BookingConfirmationActivity
import pelroLin.j2pY49.qOUUj5.mVrgx7.cVeSP5.TripRefreshListActivity
import com.travel.app.trips.data.model.event.TripEventType
import com.travel.app.trips.data.model.event.TripEvent
import pelroLin.j2pY49.qOUUj5.rex169.xKrRf1.TripSummaryActivity
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseMvpActivity

import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.AnalyticsScreen
import unnamed.LI3
import unnamed.MessageFormatter
import unnamed.ParcelableUtils
import unnamed.StringConcat
import unnamed.UrlBuilder

class UnbookedItemNACheckoutActivity : BaseMvpActivity<UnbookedItemNACheckoutPresenter>() {

    /**
     * Assigned only in onCreate. Because it is lateinit, any read before onCreate finishes throws
     * instead of returning null.
     */
    lateinit var item: TripEvent

    override fun getScreenName(): AnalyticsScreen.ScreenName {
        return AnalyticsScreen.ScreenName.UNBOOKED_ITEM_CHECKOUT
    }

    override fun getPostData(): Nothing? {
        return null
    }

    /**
     * Builds a nested URL. The inner UrlBuilder holds the fixed values 1 and 10, the external
     * item's groupId and lineId, and the type token. Its full string is then added as one
     * parameter of an outer URL, formatted from settings.getBaseUrl() and sessionKey.
     */
    override fun buildCheckoutUrl(sessionKey: String): String {
        val itemType: String
        itemType = when (item.type) {
            TripEventType.FLIGHT -> StringDecoder.verifyVerify("1hshN")
            TripEventType.HOTEL -> StringDecoder.verifyVerify("1hshP")
            else -> {
                // For an unsupported type, the error is logged and the dialog is shown, but a
                // fallback token is still returned, so the URL is still built.
                LI3.e(MissingDataException(StringConcat.concat(StringDecoder.verifyVerify("1hshn"), item.type.lineOfBusiness, StringDecoder.verifyVerify("1hshA"))))
                showErrorDialog(getString(R.string.general_msg_failToLoadWebContent), false)
                StringDecoder.verifyVerify("1hshW")
            }
        }

        val params: UrlBuilder = UrlBuilder(StringDecoder.verifyVerify("1hsht"))

        params.addParam(StringDecoder.verifyVerify("1hshc"), StringDecoder.verifyVerify("1hsh8"))
        params.addParam(StringDecoder.verifyVerify("1hshi"), 1)
        params.addParam(StringDecoder.verifyVerify("1hshC"), 10)
        // externalItem may be null, and then null is passed as the value for both groupId and
        // lineId.
        params.addParam(StringDecoder.verifyVerify("1hshR"), item.externalItem?.groupId)
        params.addParam(StringDecoder.verifyVerify("1hshp"), item.externalItem?.lineId)
        params.addParam(StringDecoder.verifyVerify("1hsh9"), itemType)

        // This extra parameter is present only when settings report that debug is enabled.
        if (settings.isDebugEnabled()) {
            params.addParam(StringDecoder.verifyVerify("1hshZ"), 1)
        }

        val src: String = MessageFormatter.format(settings.getBaseUrl(), StringDecoder.verifyVerify("1hshq"), sessionKey)

        // The item parameters are nested as a single encoded parameter of the session URL
        val checkoutUrl: UrlBuilder = UrlBuilder(src)
        checkoutUrl.addParam(StringDecoder.verifyVerify("1hs1r"), params.url.toString())

        return checkoutUrl.url.toString()
    }

    /**
     * Unlike buildCheckoutUrl, an unsupported type here is only logged, with no dialog, and a
     * constant string is returned in place of a urlProvider URL.
     */
    override fun getCallbackUrl(): String {
        return when (item.type) {
            TripEventType.FLIGHT -> urlProvider.getFlightCheckoutUrl()
            TripEventType.HOTEL -> urlProvider.getHotelCheckoutUrl()
            else -> {
                LI3.e(MissingDataException(StringConcat.concat(StringDecoder.verifyVerify("1hs10"), item.type.lineOfBusiness, StringDecoder.verifyVerify("1hs1X"))))
                StringDecoder.verifyVerify("1hs1I")
            }
        }
    }

    /**
     * Compares eventType with two constant strings to choose a flight or hotel confirmation intent
     * carrying bookingReference. Any other string is logged and sends the user to
     * TripRefreshListActivity. finish() then takes this screen off the back stack, so Back does
     * not return to the checkout.
     */
    override fun onBookingCompleted(eventType: String, bookingReference: String) {
        startActivity(
                if (eventType == StringDecoder.verifyVerify("1hs1F"))
                    BookingConfirmationActivity.createNAOutcomeIntent(this, bookingReference, TripEventType.FLIGHT)
                else if (eventType == StringDecoder.verifyVerify("1hs1l"))
                    BookingConfirmationActivity.createNAOutcomeIntent(this, bookingReference, TripEventType.HOTEL)
                else {
                    LI3.e(MissingDataException(StringConcat.concat(StringDecoder.verifyVerify("1hs13"), eventType, StringDecoder.verifyVerify("1hs14"))))
                    Intent(this, TripRefreshListActivity::class.java)
                }
        )

        finish()
    }

    override fun trackPageView() {
        when (item.type) {
            TripEventType.FLIGHT -> getTracker().trackFlightCheckout(StringDecoder.verifyVerify("1hs1g"))
            TripEventType.HOTEL -> getTracker().trackHotelCheckout(StringDecoder.verifyVerify("1hs1K"))
            else -> {
                LI3.e(MissingDataException(StringConcat.concat(StringDecoder.verifyVerify("1hs1B"), item.type.lineOfBusiness, StringDecoder.verifyVerify("1hs1U"))))
                showErrorDialog(getString(R.string.general_msg_failToLoadWebContent), false)
            }
        }
    }

    override fun onSessionExpired() {
        // The expiry is tracked before showErrorAndOpen leaves for TripSummaryActivity with the
        // session-expired message.
        getTracker().trackEvent(StringDecoder.verifyVerify("1hs1j"), StringDecoder.verifyVerify("1hs1S"))

        showErrorAndOpen(TripSummaryActivity::class.java, getString(R.string.your_booking_session_expired_message), true)
    }

    public override fun addExtras(intent: Intent) {
        ParcelableUtils.putExtra(intent, StringDecoder.verifyVerify("1hs1u"), item)
    }

    public override fun createPresenter(): UnbookedItemNACheckoutPresenter {
        return UnbookedItemNACheckoutPresenter()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)

        super.onCreate(savedInstanceState)

        // Saved state is read first, so a recreated activity uses the item stored by
        // onSaveInstanceState; the launch intent is used only on a first start.
        val restoredItem: TripEvent?
        if (savedInstanceState != null) {
            restoredItem = ParcelableUtils.getParcelable(savedInstanceState, StringDecoder.verifyVerify("1hs1d"), TripEvent::class.java)
        } else {
            restoredItem = ParcelableUtils.getParcelableExtra(intent, StringDecoder.verifyVerify("1hs1d"), TripEvent::class.java)
        }

        // If no item can be found, creation fails here, so item is never left unset after
        // onCreate.
        if (restoredItem == null) {
            throw MissingDataException(StringDecoder.verifyVerify("1hs15"))
        }

        item = restoredItem
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // super runs first, and item is then added to the same outState.
        ParcelableUtils.putParcelable(outState, StringDecoder.verifyVerify("1hs1H"), item)
    }

    companion object {
        @JvmField
        val EXTRA_PRIMARY: String = StringDecoder.verifyVerify("1hshm")
        @JvmField
        val EXTRA_SECONDARY: String = StringDecoder.verifyVerify("1hshy")

        @JvmStatic
        public fun createIntent(context: Context, event: TripEvent): Intent {
            val intent: Intent = Intent(context, UnbookedItemNACheckoutActivity::class.java)
            ParcelableUtils.putExtra(intent, StringDecoder.verifyVerify("1hsK"), event)

            return intent
        }
    }
}
