/*
 * Runs a web checkout for one TripEvent, and the event's type, flight or hotel, decides the web
 * view mode, screen title, analytics call and confirmation screen. onCreate restores the event
 * from saved state or from the launching intent and throws if the chosen source holds none. The
 * overrides below all read it after that. buildUrl joins the session key to the base URL and adds
 * a mode parameter string; handleEvent opens a confirmation screen and closes checkout;
 * onSessionExpired sends the user to the trip summary. Other event types are logged instead of
 * thrown, and buildUrl and loadBookingDetails also show a load-failure message for them.
 */
package ncg646.veBw33.uAsOt8.erWTL1.qzt0b5.gWxZM4

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import support.strings.StringDecoder
import support.lifecycle.LifecycleTracker

import ncg646.veBw33.uAsOt8.bFzSu8.BaseCheckoutActivity
import ncg646.veBw33.uAsOt8.bFzSu8.BaseCheckoutPresenter
import ncg646.veBw33.uAsOt8.bX7is3.nHUc74.BookingConfirmationActivity
import client.travel.app.triplist.refresh.TripRefreshListActivity
import app.travel.mobile.trips.model.response.card.TripEvent
import app.travel.mobile.trips.model.response.card.TripEventType
import ncg646.veBw33.uAsOt8.erWTL1.qzt0b5.TripSummaryActivity
import client.travel.app.errors.AppException

import unnamed.ExtrasUtils
import unnamed.Screens
import unnamed.UrlBuilder
import unnamed.ZH5

class UnbookedItemNACheckoutActivity : BaseCheckoutActivity() {

    /**
     * Set only in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var bookingItem: TripEvent

    fun createPresenter(): UnbookedItemNACheckoutPresenter {
        return UnbookedItemNACheckoutPresenter()
    }

    override fun getScreenType(): Screens.ScreenType {
        return Screens.ScreenType.UNBOOKED_ITEM_CHECKOUT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent, so a recreated activity uses the state bundle; if that
        // source has no TripEvent, an AppException stops creation.
        val key = StringDecoder.decode("ZSWU")
        bookingItem = (if (savedInstanceState != null)
            ExtrasUtils.getFromBundle(savedInstanceState, key, TripEvent::class.java)
        else
            ExtrasUtils.getFromIntent(intent, key, TripEvent::class.java))
                ?: throw AppException(StringDecoder.decode("ZSWR"))
    }

    override fun onDestroy() {
        LifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the current event into the outgoing state bundle, which onCreate checks before
        // the intent on recreation.
        ExtrasUtils.putInBundle(outState, StringDecoder.decode("ZSWd"), bookingItem)
    }

    override fun getPostBody(): ByteArray? {
        return null
    }

    // The mode parameters are collected in one builder and passed as a single query value of the session URL.
    override fun buildUrl(sessionKey: String): String {
        // Any type but FLIGHT or HOTEL logs an AppException naming its line of business and shows
        // the load-failure message. It still yields a fallback mode, so a URL is returned.
        val webViewMode: String = when (bookingItem.getType()) {
            TripEventType.FLIGHT -> StringDecoder.decode("ZSWX")
            TripEventType.HOTEL -> StringDecoder.decode("ZSW2")
            else -> {
                ZH5.a.e(AppException(StringDecoder.decode("ZSWk") + bookingItem.getType().lineOfBusiness + StringDecoder.decode("ZSWb")))
                showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
                StringDecoder.decode("ZSWz")
            }
        }

        val modeParam = UrlBuilder(StringDecoder.decode("ZSWI"))
        modeParam.addParam(StringDecoder.decode("ZSWg"), StringDecoder.decode("ZSW6"))
        modeParam.addParam(StringDecoder.decode("ZSWW"), 1)
        modeParam.addParam(StringDecoder.decode("ZSWy"), 10)
        // Both ids are null when the event has no external item, and that null goes to addParam
        // unchanged.
        modeParam.addParam(StringDecoder.decode("ZSWp"), bookingItem.getExternalItem()?.groupId)
        modeParam.addParam(StringDecoder.decode("ZSWB"), bookingItem.getExternalItem()?.lineId)
        modeParam.addParam(StringDecoder.decode("ZSWE"), webViewMode)

        // Added only when the app config reports debug enabled.
        if (appConfig.isDebugEnabled()) {
            modeParam.addParam(StringDecoder.decode("ZSWO"), 1)
        }

        // The session key is appended as the final text after the base URL.
        val modeUrl = appConfig.getBaseUrl() + StringDecoder.decode("ZSWt") + sessionKey

        val urlBuilder = UrlBuilder(modeUrl)
        urlBuilder.addParam(StringDecoder.decode("ZSWF"), modeParam.builder.toString())
        return urlBuilder.builder.toString()
    }

    override fun getScreenTitle(): String {
        return when (bookingItem.getType()) {
            TripEventType.FLIGHT -> titleProvider.getFlightTitle()
            TripEventType.HOTEL -> titleProvider.getHotelTitle()
            else -> {
                // Unlike buildUrl, an unsupported type here only logs and returns a fallback
                // title; no error message is shown.
                ZH5.a.e(AppException(StringDecoder.decode("ZSWv") + bookingItem.getType().lineOfBusiness + StringDecoder.decode("ZSWw")))
                StringDecoder.decode("ZSWi")
            }
        }
    }

    override fun handleEvent(eventType: String, bookingReference: String) {
        val intent: Intent
        // The event name picks the confirmation type: one constant means flight and another means
        // hotel, and bookingReference is passed through. Any other name is logged, and the user
        // goes to the trip refresh list instead.
        if (eventType == StringDecoder.decode("ZSWm")) {
            intent = BookingConfirmationActivity.createIntent(this, bookingReference, TripEventType.FLIGHT)
        } else if (eventType == StringDecoder.decode("ZSWr")) {
            intent = BookingConfirmationActivity.createIntent(this, bookingReference, TripEventType.HOTEL)
        } else {
            ZH5.a.e(AppException(StringDecoder.decode("ZSWe") + eventType + StringDecoder.decode("ZSWV")))
            intent = Intent(this, TripRefreshListActivity::class.java)
        }
        startActivity(intent)
        // Every branch ends here, so this activity finishes after starting whichever screen was
        // chosen.
        finish()
    }

    override fun loadBookingDetails() {
        when (bookingItem.getType()) {
            TripEventType.FLIGHT -> getAnalytics().trackFlightCheckout(StringDecoder.decode("ZSW9"))
            // Only the analytics call differs per type; an unsupported type shows the same
            // load-failure message as buildUrl.
            TripEventType.HOTEL -> getAnalytics().trackHotelCheckout(StringDecoder.decode("ZSWM"))
            else -> {
                ZH5.a.e(AppException(StringDecoder.decode("ZSWK") + bookingItem.getType().lineOfBusiness + StringDecoder.decode("ZSW8")))
                showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
            }
        }
    }

    override fun onSessionExpired() {
        // Expiry is tracked first; then the message is shown and TripSummaryActivity is opened.
        getAnalytics().trackSessionExpired(StringDecoder.decode("ZSW0"), StringDecoder.decode("ZSW7"))
        showErrorAndOpen(
                TripSummaryActivity::class.java,
                getString(R.string.your_booking_session_expired_message),
                true
        )
    }

    override fun saveEventToIntent(intent: Intent) {
        // Attaches the current event to an intent built elsewhere.
        ExtrasUtils.putInIntent(intent, StringDecoder.decode("ZSWu"), bookingItem)
    }
    fun getNothing(): Nothing? = null
    override fun createBasePresenter(): BaseCheckoutPresenter {
        // Returns a new presenter on each call, the same type that createPresenter builds.
        return UnbookedItemNACheckoutPresenter()
    }

    companion object {
        @JvmField
        val EXTRA_KEY_BOOKING_ITEM: String = StringDecoder.decode("ZSW3")

        @JvmField
        val EXTRA_KEY_PRIMARY: String = StringDecoder.decode("ZSWj")

        @JvmStatic
        fun newIntent(
                context: Context,
                event: TripEvent
        ): Intent {
            val intent = Intent(context, UnbookedItemNACheckoutActivity::class.java)
            // Builds an explicit intent for this activity and stores the event in it as an extra.
            ExtrasUtils.putInIntent(intent, StringDecoder.decode("ZSWS"), event)
            return intent
        }
    }
}
