/*
 * Shows a web checkout page for an unbooked trip event, handled only for flight and hotel types.
 * onCreate takes the event from saved state or the launching intent, and putExtras and
 * onSaveInstanceState write it back out. Every other override reads the event, so it must be set
 * first. getUrl builds a query whose transaction type depends on the event type and nests it
 * inside a session URL. onBookingEvent opens a confirmation or refresh screen and then closes this
 * one.
 */
package garroFen.l2IVA9.fop471.crBRq8.eZP2g5.aISZs6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import protection.lifecycle.LifecycleHooks
import protection.strings.StringDecoder
import com.example.app.exceptions.AppException
import garroFen.l2IVA9.fop471.cgCdy2.BaseActivity2
import garroFen.l2IVA9.fop471.crBRq8.eZP2g5.TripSummaryActivity
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.TripEvent
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.TripEventType
import garroFen.l2IVA9.fop471.vFsAN7.fmCX22.BookingConfirmationActivity
import com.example.app.itinerary.refresh.TripRefreshListActivity
import unnamed.PageTracking
import unnamed.QI3
import unnamed.QueryBuilder
import unnamed.StringFormatter
import unnamed.UrlBuilder
import unnamed.getParcelable
import unnamed.getParcelableExtra
import unnamed.putParcelable
import unnamed.putParcelableExtra

class UnbookedItemNACheckoutActivity : BaseActivity2() {

    /**
     * Assigned only in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tripEvent: TripEvent

    override fun createPresenter(): UnbookedItemNACheckoutPresenter {
        return UnbookedItemNACheckoutPresenter()
    }

    override fun getPageType(): PageTracking.Page {
        return PageTracking.Page.UNBOOKED_CHECKOUT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Here and in onPause, onResume and onDestroy, the lifecycle hook runs before the
        // superclass method.
        LifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        val key = StringDecoder.decode("ihzhn")
        // Saved state takes precedence over the intent, so after recreation the activity uses the
        // event stored by onSaveInstanceState.
        val event = if (savedInstanceState != null)
            getParcelable<TripEvent>(savedInstanceState, key, TripEvent::class.java)
        else
            getParcelableExtra<TripEvent>(intent, key, TripEvent::class.java)

        // Without an event there is no URL, screen name or error routing, so creation throws
        // instead of continuing.
        if (event != null) {
            tripEvent = event
        } else {
            throw AppException(StringDecoder.decode("ihzh7"))
        }
    }

    override fun putExtras(intent: Intent) {
        putParcelableExtra(intent, StringDecoder.decode("ihzhz"), tripEvent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        putParcelable(outState, StringDecoder.decode("ihzhj"), tripEvent)
    }

    public override fun getPostData(): Nothing? {
        return null
    }

    override fun getUrl(sessionKey: String): String {
        // For any other type, the error is reported and a message is shown, but a fallback value
        // is still returned so the URL is built anyway.
        val transactionType = when (tripEvent.type) {
            TripEventType.FLIGHT -> StringDecoder.decode("ihzhP")
            TripEventType.HOTEL -> StringDecoder.decode("ihzhY")
            else -> {
                QI3.e(AppException(StringFormatter.concat(StringDecoder.decode("ihzhV"), tripEvent.type.lineOfBusiness, StringDecoder.decode("ihzh8"))))
                showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
                StringDecoder.decode("ihzhw")
            }
        }

        val queryParamsBuilder = QueryBuilder(StringDecoder.decode("ihzhu"))
        queryParamsBuilder.append(StringDecoder.decode("ihzha"), StringDecoder.decode("ihzh4"))
        queryParamsBuilder.append(StringDecoder.decode("ihzhD"), 1)
        queryParamsBuilder.append(StringDecoder.decode("ihzhH"), 10)
        // Group and line ids are passed even when externalItem is null, and QueryBuilder decides
        // how a null value is written.
        queryParamsBuilder.append(StringDecoder.decode("ihzhg"), tripEvent.externalItem?.groupId)
        queryParamsBuilder.append(StringDecoder.decode("ihzhx"), tripEvent.externalItem?.lineId)
        queryParamsBuilder.append(StringDecoder.decode("ihzhK"), transactionType)

        // This extra parameter is added only when the app config asks for it.
        if (appConfig.shouldAddFlag()) {
            queryParamsBuilder.append(StringDecoder.decode("ihzhv"), 1)
        }

        // The checkout parameters are passed as one nested query value of the session URL
        val urlBuilder = UrlBuilder.build(appConfig.webBaseUrl(), StringDecoder.decode("ihzhp"), sessionKey)
        val address = QueryBuilder(urlBuilder)
        // The whole inner query string becomes a single value under one key.
        address.append(StringDecoder.decode("ihzh9"), queryParamsBuilder.builder.toString())
        return address.builder.toString()
    }

    override fun getScreenName(): String {
        // Unsupported types report an error and fall back to a default name, but unlike getUrl
        // they show no message.
        val screenName = when (tripEvent.type) {
            TripEventType.FLIGHT -> screenNames.flightScreenName()
            TripEventType.HOTEL -> screenNames.hotelScreenName()
            else -> {
                QI3.e(AppException(StringFormatter.concat(StringDecoder.decode("ihzhL"), tripEvent.type.lineOfBusiness, StringDecoder.decode("ihzht"))))
                StringDecoder.decode("ihzhf")
            }
        }
        return screenName
    }

    override fun onBookingEvent(eventType: String, bookingReference: String) {
        val nextActivityIntent: Intent
        // Flight and hotel strings open the booking confirmation for that type. Any other string
        // reports an error and opens the trip refresh list instead.
        when (eventType) {
            StringDecoder.decode("ihziN") -> {
                nextActivityIntent = BookingConfirmationActivity.createIntent(this, bookingReference, TripEventType.FLIGHT)
            }
            StringDecoder.decode("ihziU") -> {
                nextActivityIntent = BookingConfirmationActivity.createIntent(this, bookingReference, TripEventType.HOTEL)
            }
            else -> {
                QI3.e(AppException(StringFormatter.concat(StringDecoder.decode("ihziJ"), eventType, StringDecoder.decode("ihzie"))))
                nextActivityIntent = Intent(this, TripRefreshListActivity::class.java)
            }
        }
        startActivity(nextActivityIntent)
        // Finishing here removes the checkout, so Back does not return to it after a booking
        // event.
        finish()
    }

    override fun reportLoadError() {
        // Flight and hotel load errors go to the presenter with a type-specific label. Other types
        // report an error and show the generic load failure message.
        when (tripEvent.type) {
            TripEventType.FLIGHT -> presenter.reportFlightLoadError(StringDecoder.decode("ihzi5"))
            TripEventType.HOTEL -> presenter.reportHotelLoadError(StringDecoder.decode("ihziq"))
            else -> {
                QI3.e(AppException(StringFormatter.concat(StringDecoder.decode("ihziQ"), tripEvent.type.lineOfBusiness, StringDecoder.decode("ihzi1"))))
                showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
            }
        }
    }

    override fun onSessionExpired() {
        // The expiry is reported first, then the user is redirected to the trip summary with the
        // expired-session message.
        presenter.reportSessionExpired(StringDecoder.decode("ihzid"), StringDecoder.decode("ihzib"))
        redirectTo(TripSummaryActivity::class.java, getString(R.string.your_booking_session_expired_message), true)
    }

    override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onResume(this)
        super.onResume()
    }

    companion object {

        /**
         * Public extra keys for event type and booking reference, which are not read anywhere in
         * this file.
         */
        @JvmField val EXTRA_EVENT_TYPE = StringDecoder.decode("ihzhB")
        @JvmField val EXTRA_BOOKING_REFERENCE = StringDecoder.decode("ihzhC")

        @JvmStatic
        fun newIntent(context: Context, event: TripEvent): Intent {
            val intent = Intent(context, UnbookedItemNACheckoutActivity::class.java)
            putParcelableExtra(intent, StringDecoder.decode("ihzU"), event)
            return intent
        }
    }
}
