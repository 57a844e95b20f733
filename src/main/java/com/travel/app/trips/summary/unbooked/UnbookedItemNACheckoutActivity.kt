/*
 * Hosts a web checkout for an unbooked flight or hotel item of a trip. onCreate loads the trip
 * event from saved state or from the launch intent. The overrides below read that event and branch
 * on its type to supply the request URL, web path, reload and confirmation navigation. Only FLIGHT
 * and HOTEL are handled. Other types are logged and fall back to an error message or to default
 * values.
 */
package com.travel.app.trips.summary.unbooked

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import com.travel.app.errors.MissingArgumentException
import com.travel.app.base.BasePresenter
import com.travel.app.base.BaseTripActivity
import app.travel.core.booking.model.api.trip.TripEvent
import app.travel.core.booking.model.api.trip.TripEventType
import com.travel.app.trips.summary.TripSummaryActivity
import com.travel.app.triprefresh.list.TripRefreshListActivity
import com.travel.app.common.confirmation.BookingConfirmationActivity

import runtime.strings.StringDecoder
import runtime.monitor.lifecycle.ActivityEventDispatcher

import unnamed.IntentExtras
import unnamed.Logger
import unnamed.ScreenTracking
import unnamed.StringFormatter
import unnamed.UrlBuilder
import unnamed.UrlFormatter

/**
 * Renders flight and hotel checkout experience
 */
class UnbookedItemNACheckoutActivity : BaseTripActivity() {

    /**
     * This is set once in onCreate, and reading it before then throws, so every override depends
     * on onCreate having finished.
     */
    lateinit var event: TripEvent

    val placeholder: Nothing?
        get() = null

    fun createPresenter(): UnbookedItemNACheckoutPresenter {
        return UnbookedItemNACheckoutPresenter()
    }

    override val screenType: ScreenTracking.ScreenType
        get() = ScreenTracking.ScreenType.CHECKOUT

    public override fun onCreate(savedInstanceState: Bundle?) {
        // In onCreate, onPause, onResume and onDestroy, the lifecycle dispatcher is notified
        // before the base class runs.
        ActivityEventDispatcher.dispatchCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        val eventKey = StringDecoder.decode("wUhUm")
        // A recreated instance reads the event from the saved bundle. A first launch reads it from
        // the intent extras.
        val event = if (savedInstanceState != null)
            IntentExtras.restore<TripEvent>(savedInstanceState, eventKey, TripEvent::class.java)
        else
            IntentExtras.get<TripEvent>(intent, eventKey, TripEvent::class.java)
        // Without an event there is nothing to check out, so the screen fails at once instead of
        // leaving event unset.
        if (event == null) {
            throw MissingArgumentException(StringDecoder.decode("wUhU6"))
        }
        this.event = event
    }


    public override fun onDestroy() {
        ActivityEventDispatcher.dispatchDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityEventDispatcher.dispatchPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityEventDispatcher.dispatchResume(this)
        super.onResume()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the current event into the saved state after the base class has written its own.
        IntentExtras.putBundle(outState, StringDecoder.decode("wUhUG"), event)
    }

    override val postData: ByteArray?
        get() = null

    override fun buildRequestUrl(sessionKey: String): String {
        var orderType: String? = null
        // Maps the event type to an order type. For any type other than FLIGHT or HOTEL, the type
        // is logged, the user sees the load-failure message and a fallback order type is used, so
        // a URL is still returned.
        when (event.type) {
            TripEventType.FLIGHT -> orderType = StringDecoder.decode("wUhUk")
            TripEventType.HOTEL -> orderType = StringDecoder.decode("wUhUY")
            else -> {
                Logger.forest.error(MissingArgumentException(StringFormatter.format(
                        StringDecoder.decode("wUhU7"), event.type.lineOfBusiness, StringDecoder.decode("wUhUt"))))
                showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
                orderType = StringDecoder.decode("wUhUd")
            }
        }
        // The inner URL carries fixed parameters plus the external item's group and line ids. The
        // ids are passed as null when externalItem is absent.
        val builder = UrlBuilder(StringDecoder.decode("wUhUb"))
        builder.add(StringDecoder.decode("wUhUT"), StringDecoder.decode("wUhU1"))
        builder.add(StringDecoder.decode("wUhUL"), 1)
        builder.add(StringDecoder.decode("wUhUr"), 10)
        builder.add(StringDecoder.decode("wUhw9"), event.externalItem?.groupId)
        builder.add(StringDecoder.decode("wUhwU"), event.externalItem?.lineId)
        builder.add(StringDecoder.decode("wUhww"), orderType)

        // Test mode adds one more parameter, so a flight request in test mode carries seven inner
        // parameters instead of six.
        if (appConfig.isTestMode) {
            builder.add(StringDecoder.decode("wUhw2"), 1)
        }

        // The outer URL is built from the configured base URL and the session key. The whole inner
        // URL becomes the value of a single parameter on it.
        val url = UrlFormatter.format(appConfig.baseUrl, StringDecoder.decode("wUhwo"), sessionKey)
        val ub = UrlBuilder(url)
        ub.add(StringDecoder.decode("wUhwX"), builder.url.toString())
        return ub.url.toString()
    }

    override val webPath: String
        get() {
            // An unsupported type is logged and gets a fallback path instead of an exception.
            when (event.type) {
                TripEventType.FLIGHT -> return webPaths.flightPath()
                TripEventType.HOTEL -> return webPaths.hotelPath()
                else -> {
                    Logger.forest.error(MissingArgumentException(StringFormatter.format(
                            StringDecoder.decode("wUhw4"), event.type.lineOfBusiness, StringDecoder.decode("wUhw8"))))
                    return StringDecoder.decode("wUhwg")
                }
            }
        }

    override fun openBookingConfirmation(eventType: String, bookingReference: String) {
        val intent: Intent
        // The event type string is compared with two decoded values. An unmatched value is logged
        // and leads to the trip refresh list instead of a confirmation.
        if (StringDecoder.decode("wUhwK") == eventType) {
            intent = BookingConfirmationActivity.newIntent(this, bookingReference, TripEventType.FLIGHT)
        } else if (StringDecoder.decode("wUhwa") == eventType) {
            intent = BookingConfirmationActivity.newIntent(this, bookingReference, TripEventType.HOTEL)
        } else {
            Logger.forest.error(MissingArgumentException(StringFormatter.format(StringDecoder.decode("wUhwD"), eventType, StringDecoder.decode("wUhwM"))))
            intent = Intent(this, TripRefreshListActivity::class.java)
        }
        startActivity(intent)
        // Finishing removes the checkout from the back stack, so pressing Back on the next screen
        // does not return here.
        finish()
    }

    override fun reloadWebContent() {
        // Reloads through the presenter for flights and hotels. Other types only show the
        // load-failure message and load nothing.
        when (event.type) {
            TripEventType.FLIGHT -> presenter.openFlightBooking(StringDecoder.decode("wUhwp"))
            TripEventType.HOTEL -> presenter.openHotelBooking(StringDecoder.decode("wUhwP"))
            else -> {
                Logger.forest.error(MissingArgumentException(StringFormatter.format(
                        StringDecoder.decode("wUhwW"), event.type.lineOfBusiness, StringDecoder.decode("wUhwv"))))
                showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
            }
        }
    }

    override fun onSessionExpired() {
        // The session error is reported first, and then the user is redirected to the trip summary
        // with the expired-session message.
        presenter.openSessionError(StringDecoder.decode("wUhwe"), StringDecoder.decode("wUhwA"))
        redirectTo<TripSummaryActivity>(TripSummaryActivity::class.java,
                getString(R.string.your_booking_session_expired_message), true)
    }

    override fun addEventExtras(intent: Intent) {
        // Attaches the current event to each outgoing intent this hook receives.
        IntentExtras.putIntent(intent, StringDecoder.decode("wUhw5"), event)
    }

    override fun createBasePresenter(): BasePresenter {
        return UnbookedItemNACheckoutPresenter()
    }

    companion object {

        @JvmField
        val dataKey = StringDecoder.decode("wUhUI")

        @JvmField
        val secondaryKey = StringDecoder.decode("wUhUN")

        @JvmStatic
        fun newIntent(context: Context, event: TripEvent): Intent {
            // Builds the launch intent, with the event carried as an extra.
            val intent = Intent(context, UnbookedItemNACheckoutActivity::class.java)
            IntentExtras.putIntent(intent, StringDecoder.decode("wUhwj"), event)
            return intent
        }
    }
}
