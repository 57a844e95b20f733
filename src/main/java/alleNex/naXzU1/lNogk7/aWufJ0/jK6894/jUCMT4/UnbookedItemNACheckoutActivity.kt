/*
 * Runs a web checkout page for one unbooked flight or hotel trip item. onCreate loads the
 * TripEvent from saved state or from the launching intent, and every later override reads it.
 * buildWebUrl, getPageTitle and loadContent branch on the item's type, while the presenter
 * supplies the session handling and content loading. openBookingConfirmation ends the flow by
 * starting the next screen and finishing this one. Each lifecycle override calls its
 * LifecycleHooks method before or after the superclass callback, in the order shown.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.jK6894.jUCMT4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.travel.app.base.BaseActivity
import com.travel.app.base.BasePresenter
import alleNex.naXzU1.lNogk7.ciCOE7.fRakU3.BookingConfirmationActivity
import com.travel.app.errors.AppException
import com.travel.app.triplist.refresh.TripRefreshListActivity
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.TripEvent
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.TripEventType
import alleNex.naXzU1.lNogk7.aWufJ0.jK6894.TripSummaryActivity
import security.lifecycle.LifecycleHooks
import security.strings.StringDecoder
import timber.log.Timber
import unnamed.Analytics
import unnamed.ParcelHelper
import unnamed.UrlBuilder

class UnbookedItemNACheckoutActivity : BaseActivity() {

    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: TripEvent

    override val analyticsScreen: Analytics.Screen
        get() = Analytics.Screen.UNBOOKED_ITEM_CHECKOUT

    override val postData: ByteArray?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The hook runs before super here and in onPause and onResume, so it sees each state
        // change first.
        LifecycleHooks.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        val key = StringDecoder.decode("BP9Ba")
        // The restored state takes precedence over the launching intent
        val restored = if (savedInstanceState != null) {
            ParcelHelper.getBundleParcelable(savedInstanceState, key, TripEvent::class.java)
        } else {
            ParcelHelper.getIntentParcelable(intent, key, TripEvent::class.java)
        }
        // When neither the bundle nor the intent holds a TripEvent, creation fails with
        // AppException rather than leaving item unset.
        item = restored ?: throw AppException(StringDecoder.decode("BP9B8"))
    }

    override fun onDestroy() {
        LifecycleHooks.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleHooks.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onActivityResumed(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Storing item here lets onCreate restore it from savedInstanceState instead of the intent
        // after recreation.
        ParcelHelper.putBundleParcelable(outState, StringDecoder.decode("BP9Bd"), item)
    }

    override fun buildWebUrl(sessionKey: String): String {
        // An unsupported type is logged and shows the web error, but it still yields a fallback
        // type string, so the URL is fully built anyway.
        val type = when (item.type) {
            TripEventType.FLIGHT -> StringDecoder.decode("BP9Br")
            TripEventType.HOTEL -> StringDecoder.decode("BP9B6")
            else -> {
                val error = AppException(StringDecoder.decode("BP9BD") + item.type.lineOfBusiness + StringDecoder.decode("BP9Bs"))
                Timber.e(error)
                showWebError(getString(R.string.general_msg_failToLoadWebContent), false)
                StringDecoder.decode("BP9BY")
            }
        }

        // The inner builder collects the query block: two fixed numbers (1 and 10), the item's
        // external group and line ids, and the type. Its whole string later becomes the value of
        // one parameter on the outer URL.
        val paramString = UrlBuilder(StringDecoder.decode("BP9BK"))
            .addParameter(StringDecoder.decode("BP9BW"), StringDecoder.decode("BP9BJ"))
            .addParameter(StringDecoder.decode("BP9Bz"), 1)
            .addParameter(StringDecoder.decode("BP9Bb"), 10)
            .addParameter(StringDecoder.decode("BP9Bl"), item.externalItem?.groupId)
            .addParameter(StringDecoder.decode("BP9Bm"), item.externalItem?.lineId)
            .addParameter(StringDecoder.decode("BP9Bw"), type)
        // The extra parameter is added only when the app config feature check passes.
        if (appConfig.isFeatureEnabled()) {
            paramString.addParameter(StringDecoder.decode("BP9BZ"), 1)
        }

        // The session key is appended directly to the host plus path, ahead of the single wrapped
        // query parameter.
        val url = appConfig.apiHost() + StringDecoder.decode("BP9BS") + sessionKey

        return UrlBuilder(url)
            .addParameter(StringDecoder.decode("BP9Bf"), paramString.builder.toString())
            .builder.toString()
    }

    override fun getPageTitle(): String {
        return when (item.type) {
            TripEventType.FLIGHT -> textProvider.flightPageTitle()
            TripEventType.HOTEL -> textProvider.hotelPageTitle()
            else -> {
                // Unlike buildWebUrl and loadContent, this branch only logs and returns a fallback
                // title; it shows no web error.
                val error = AppException(StringDecoder.decode("BP9Pi") + item.type.lineOfBusiness + StringDecoder.decode("BP9PQ"))
                Timber.e(error)
                StringDecoder.decode("BP9PO")
            }
        }
    }

    override fun putItemExtra(intent: Intent) {
        ParcelHelper.putIntentParcelable(intent, StringDecoder.decode("BP9B5"), item)
    }

    override fun redirectToTripSummary() {
        // The expiry is reported through the presenter before redirecting, and the redirect
        // carries the expired-session message.
        presenter.reportSessionExpired(StringDecoder.decode("BP9BP"), StringDecoder.decode("BP9BB"))
        redirectTo(TripSummaryActivity::class.java, getString(R.string.your_booking_session_expired_message), true)
    }

    override fun createPresenter(): BasePresenter<*> = providePresenter()

    fun providePresenter() = UnbookedItemNACheckoutPresenter()

    fun emptyResult(): Void? = null

    override fun loadContent() {
        // Flight and hotel items ask the presenter for their own content, while any other type
        // loads nothing and shows the web error.
        when (item.type) {
            TripEventType.FLIGHT -> presenter.loadFlightContent(StringDecoder.decode("BP9Bq"))
            TripEventType.HOTEL -> presenter.loadHotelContent(StringDecoder.decode("BP9Pv"))
            else -> {
                val error = AppException(StringDecoder.decode("BP9P1") + item.type.lineOfBusiness + StringDecoder.decode("BP9PM"))
                Timber.e(error)
                showWebError(getString(R.string.general_msg_failToLoadWebContent), false)
            }
        }
    }

    override fun openBookingConfirmation(eventType: String, bookingReference: String) {
        // Every branch below assigns intent, so startActivity always receives one.
        lateinit var intent: Intent
        if (eventType == StringDecoder.decode("BP9P2")) {
            intent = BookingConfirmationActivity.createIntent(this, bookingReference, TripEventType.FLIGHT)
        } else if (eventType == StringDecoder.decode("BP9P3")) {
            intent = BookingConfirmationActivity.createIntent(this, bookingReference, TripEventType.HOTEL)
        } else {
            val error = AppException(StringDecoder.decode("BP9Pu") + eventType + StringDecoder.decode("BP9PU"))
            Timber.e(error)
            // An unrecognised event type is logged and falls back to the trip refresh list instead
            // of a confirmation screen.
            intent = Intent(this@UnbookedItemNACheckoutActivity, TripRefreshListActivity::class.java)
        }
        startActivity(intent)
        // Finishing removes this checkout from the back stack once the next screen starts.
        finish()
    }

    companion object {
        @JvmField
        val TAG_PRIMARY: String = StringDecoder.decode("BP9PA")

        @JvmField
        val TAG_SECONDARY: String = StringDecoder.decode("BP9Py")

        @JvmStatic
        fun createIntent(context: Context, event: TripEvent): Intent {
            // The TripEvent travels as a parcelable extra, which onCreate reads back with
            // ParcelHelper.
            val intent = Intent(context, UnbookedItemNACheckoutActivity::class.java)
            ParcelHelper.putIntentParcelable(intent, StringDecoder.decode("BP9K"), event)
            return intent
        }
    }
}
