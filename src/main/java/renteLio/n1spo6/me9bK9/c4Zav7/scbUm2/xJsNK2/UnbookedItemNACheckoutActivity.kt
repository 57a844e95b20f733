/*
 * Runs a web checkout for one trip item that is either a flight or a hotel. The item comes from
 * the parcelable extra written by newIntent, or from saved state, and every later hook reads it:
 * getLoginToken picks the token, showLoading picks the tracking call, buildUrl picks the type
 * parameter, and prepareRestartIntent copies it forward. UnbookedItemNACheckoutPresenter resolves
 * the session key that buildUrl receives. onDeepLink ends the flow by opening the next screen and
 * finishing. Other item types are logged and get an error message rather than being rejected.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.xJsNK2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import app.core.runtime.ToastManager
import platform.strings.StringDecoder
import travel.client.mobile.base.BaseWebCheckoutActivity
import travelapp.ui.screens.booking.BookingConfirmationActivity
import travel.client.mobile.errors.ApiException
import app.trip.refresh.TripRefreshListActivity
import app.trip.model.TripItem
import travel.client.mobile.trips.data.model.items.TripItemType
import renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.TripSummaryActivity
import unnamed.Logger
import unnamed.Navigation.AppTab
import unnamed.UrlBuilder
import unnamed.getParcelableCompat
import unnamed.getParcelableExtraCompat
import unnamed.putParcelableCompat
import unnamed.putParcelableExtraCompat

class UnbookedItemNACheckoutActivity : BaseWebCheckoutActivity() {

    /**
     * Assigned in onCreate only after super.onCreate returns, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tripEvent: TripItem

    override fun createPresenter(): UnbookedItemNACheckoutPresenter {
        return UnbookedItemNACheckoutPresenter()
    }

    public override fun getAppTabType(): AppTab = AppTab.TRIPS

    override fun onCreate(savedInstanceState: Bundle?) {
        // ToastManager is notified before the base class handles creation, and the other lifecycle
        // hooks below also call it before super.
        ToastManager.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        val key = StringDecoder.toBase64Bytes("PVlY")
        // Saved state takes priority over the launch intent, so a recreated activity restores its
        // own copy. If neither holds a TripItem, creation fails with ApiException instead of
        // leaving tripEvent unset.
        tripEvent =
            (if (savedInstanceState != null) savedInstanceState.getParcelableCompat(
                key,
                TripItem::class.java
            )
            else intent.getParcelableExtraCompat(
                key, TripItem::class.java
            ))
                ?: throw ApiException(
                    StringDecoder.toBase64Bytes("PVlA")
                )
    }

    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ToastManager.attachActivity(this)
        super.onResume()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the current trip item into the outgoing state bundle after the base class has
        // saved its own state.
        outState.putParcelableCompat(StringDecoder.toBase64Bytes("PVlB"), tripEvent)
    }

    override fun getPostData(): Nothing? = null

    /**
     * A login during this checkout is treated as an expired session. The event is tracked, then
     * the session-expired message is shown and the user is sent to TripSummaryActivity.
     */
    override fun onLoggedIn() {
        getTracker().trackEvent(StringDecoder.toBase64Bytes("PVlz"), StringDecoder.toBase64Bytes("PVlq"))
        showErrorAndNavigate(TripSummaryActivity::class.java, getString(R.string.your_booking_session_expired_message), true)
    }

    /**
     * Carries the trip item into the intent the base class uses to restart this screen.
     */
    override fun prepareRestartIntent(intent: Intent) {
        intent.putParcelableExtraCompat(StringDecoder.toBase64Bytes("PVlm"), tripEvent)
    }

    /**
     * Only FLIGHT and HOTEL have tokens. Any other type logs an ApiException naming its line of
     * business and returns a fixed string instead of throwing.
     */
    override fun getLoginToken(): String = when (tripEvent.type) {
        TripItemType.FLIGHT -> tokenProvider.getFlightToken()
        TripItemType.HOTEL -> tokenProvider.getHotelToken()
        else -> {
            Logger.e(ApiException("${StringDecoder.toBase64Bytes("PVlb")}${tripEvent.type.lineOfBusiness}${StringDecoder.toBase64Bytes("PVlX")}"))
            StringDecoder.toBase64Bytes("PVlJ")
        }
    }

    /**
     * Unsupported types get a visible load-failure message here, not just a log entry.
     */
    override fun showLoading() {
        when (tripEvent.type) {
            TripItemType.FLIGHT -> getTracker().trackFlightCheckout(StringDecoder.toBase64Bytes("PVlQ"))
            TripItemType.HOTEL -> getTracker().trackHotelCheckout(StringDecoder.toBase64Bytes("PVlW"))
            else -> {
                Logger.e(ApiException("${StringDecoder.toBase64Bytes("PVlD")}${tripEvent.type.lineOfBusiness}${StringDecoder.toBase64Bytes("PVlL")}"))
                showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
            }
        }
    }

    /**
     * Builds two URLs: an inner query of checkout parameters, then an outer address made of the
     * base URL plus sessionKey. For a HOTEL item in test mode, the inner query holds seven
     * parameters, with the type value set to the hotel one. groupId and lineId are passed as null
     * when externalItem is absent.
     */
    override fun buildUrl(sessionKey: String): String {
        val type = when (tripEvent.type) {
            TripItemType.FLIGHT -> StringDecoder.toBase64Bytes("PVlS")
            TripItemType.HOTEL -> StringDecoder.toBase64Bytes("PVln")
            else -> {
                Logger.e(ApiException("${StringDecoder.toBase64Bytes("PVlR")}${tripEvent.type.lineOfBusiness}${StringDecoder.toBase64Bytes("PVl8")}"))
                showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
                StringDecoder.toBase64Bytes("PVle")
            }
        }
        val mobileUrlExtraParams = UrlBuilder(StringDecoder.toBase64Bytes("PVlE"))
        mobileUrlExtraParams.addParam(StringDecoder.toBase64Bytes("PVld"), StringDecoder.toBase64Bytes("PVl2"))
        mobileUrlExtraParams.addParam(StringDecoder.toBase64Bytes("PVlf"), 1)
        mobileUrlExtraParams.addParam(StringDecoder.toBase64Bytes("PVl9"), 10)
        mobileUrlExtraParams.addParam(StringDecoder.toBase64Bytes("PVlx"), tripEvent.externalItem?.groupId)
        mobileUrlExtraParams.addParam(StringDecoder.toBase64Bytes("PVlu"), tripEvent.externalItem?.lineId)
        mobileUrlExtraParams.addParam(StringDecoder.toBase64Bytes("PVlI"), type)

        // Test mode adds one more flag parameter, which is omitted otherwise.
        if (appConfig.isTestMode()) {
            mobileUrlExtraParams.addParam(StringDecoder.toBase64Bytes("PVl3"), 1)
        }

        // the extra parameters are passed on as a single query parameter of the final URL
        val mobileUrlBuilder = UrlBuilder("${appConfig.getBaseUrl()}${StringDecoder.toBase64Bytes("PVl1")}$sessionKey")
        // The inner query is rendered to a string here so it can become a single value of the
        // outer URL.
        val extraQueryParamsEncoded = mobileUrlExtraParams.query.toString()
        mobileUrlBuilder.addParam(StringDecoder.toBase64Bytes("PVlU"), extraQueryParamsEncoded)
        return mobileUrlBuilder.query.toString()
    }

    /**
     * Maps the event type to a confirmation screen for a flight or a hotel. Unknown events are
     * logged and fall back to TripRefreshListActivity. In every case this checkout finishes, so
     * back navigation does not return to it.
     */
    override fun onDeepLink(eventType: String, bookingReference: String) {
        val i: Intent = when (eventType) {
            StringDecoder.toBase64Bytes("PVlN") -> BookingConfirmationActivity.createIntent(this, bookingReference, TripItemType.FLIGHT)
            StringDecoder.toBase64Bytes("PVlp") -> BookingConfirmationActivity.createIntent(this, bookingReference, TripItemType.HOTEL)
            else -> {
                Logger.e(ApiException("${StringDecoder.toBase64Bytes("PVl0")}$eventType${StringDecoder.toBase64Bytes("PVl6")}"))
                Intent(this, TripRefreshListActivity::class.java)
            }
        }
        startActivity(i)
        finish()
    }

    companion object {

        @JvmField
        val KEY_ONE: String = StringDecoder.toBase64Bytes("PVlV")
        @JvmField
        val KEY_TWO: String = StringDecoder.toBase64Bytes("PVlP")

        @JvmStatic
        fun newIntent(
            context: Context,
            event: TripItem
        ): Intent {
            // Puts the trip item into the intent as a parcelable extra for onCreate to read.
            val intent = Intent(context, UnbookedItemNACheckoutActivity::class.java)
            intent.putParcelableExtraCompat(StringDecoder.toBase64Bytes("PVlPU"), event)
            return intent
        }
    }
}
