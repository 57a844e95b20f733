/*
 * Shows a web checkout page for an unbooked flight or hotel item of a trip and routes the user on
 * once the booking finishes or the session expires. onCreate must load the TripEvent first, since
 * titleForType, buildWebUrl, requestCheckout, putEventExtra and onSaveInstanceState all read it.
 * The presenter supplies the session key that buildWebUrl turns into the page address.
 * openBookingConfirmation and showSessionExpired both leave this screen for another one. Any event
 * type other than flight or hotel is logged as an error and falls back to a default value or an
 * error message.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.yV2qq6

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseMvpActivity
import renvoRix.j40Dc9.kbeXT6.cZK095.kGID70.BookingConfirmationActivity
import com.travelapp.app.errors.MissingExtraException
import renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6.TripRefreshListActivity
import app.trips.model.TripEvent
import app.trips.model.TripEventType
import renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.TripSummaryActivity

import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder

import unnamed.Analytics.ScreenId
import unnamed.Logger
import unnamed.QueryBuilder
import unnamed.getParcelable
import unnamed.getParcelableFromIntent
import unnamed.putParcelable
import unnamed.putParcelableExtra

class UnbookedItemNACheckoutActivity : BaseMvpActivity<UnbookedItemNACheckoutPresenter>() {

    override val analyticsScreen: ScreenId
        get() = ScreenId.UNBOOKED_ITEM_CHECKOUT

    /**
     * Set only in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var event: TripEvent

    val nullResult: Void?
        get() {
            return null
        }

    override val payload: ByteArray?
        get() {
            return null
        }

    /**
     * Only flight and hotel events have a title string; any other type is logged with its line of
     * business, and a fixed fallback title is returned so the screen still shows.
     */
    override val titleForType: String
        get() {
            return when (event.type) {
                TripEventType.FLIGHT -> titleStrings.flightTitle()
                TripEventType.HOTEL -> titleStrings.hotelTitle()
                else -> {
                    val lineOfBusiness = event.type.lineOfBusiness
                    Logger.error(MissingExtraException(StringDecoder.decode("Woqxj") + lineOfBusiness + StringDecoder.decode("WoqxS")))
                    StringDecoder.decode("Woqxd")
                }
            }
        }

    /**
     * Builds the checkout query first and then wraps it in the session URL. For a flight event the
     * query gets a fixed parameter, the integers 1 and 10, the item's group and line ids, and the
     * flight constant. For an unsupported type the error message is shown, yet a URL is still
     * returned, using the fallback constant.
     */
    override fun buildWebUrl(sessionKey: String): String {
        val lobConstant: String

        when (event.type) {
            TripEventType.FLIGHT -> lobConstant = StringDecoder.decode("Woqx4")
            TripEventType.HOTEL -> lobConstant = StringDecoder.decode("WoqxI")
            else -> {
                val lineOfBusiness = event.type.lineOfBusiness
                Logger.error(MissingExtraException(StringDecoder.decode("Woqxn") + lineOfBusiness + StringDecoder.decode("Woqxv")))

                showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)

                lobConstant = StringDecoder.decode("Woqxm")
            }
        }

        val checkoutBuilder = QueryBuilder(StringDecoder.decode("Woqxf"))
        checkoutBuilder.addParam(StringDecoder.decode("Woqxl"), StringDecoder.decode("WoqxM"))
        checkoutBuilder.addParam(StringDecoder.decode("Woqxk"), 1)
        checkoutBuilder.addParam(StringDecoder.decode("Woqxc"), 10)
        // The external item ids are passed as nullable values, read through safe calls.
        checkoutBuilder.addParam(StringDecoder.decode("WoqxJ"), event.externalItem?.groupId)
        checkoutBuilder.addParam(StringDecoder.decode("Woqx2"), event.externalItem?.lineId)
        checkoutBuilder.addParam(StringDecoder.decode("WoqxQ"), lobConstant)

        // Test mode adds one extra integer parameter to the checkout query only.
        if (appConfig.isTestMode()) {
            checkoutBuilder.addParam(StringDecoder.decode("WoqxA"), 1)
        }

        // The checkout query is nested as a single parameter of the session URL
        val webUrlBuilder = QueryBuilder(appConfig.baseUrl() + StringDecoder.decode("Woqx8") + sessionKey)
        webUrlBuilder.addParam(StringDecoder.decode("WoqxF"), checkoutBuilder.url.toString())
        return webUrlBuilder.url.toString()
    }

    override val createPresenter: UnbookedItemNACheckoutPresenter
        get() = UnbookedItemNACheckoutPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle callback reports to ActivityTracker before calling the base class.
        ActivityTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        val eventKey = StringDecoder.decode("WoqxP")
        // A saved bundle takes precedence over the launch intent, so a recreated screen keeps the
        // event it saved. If neither source has the event, creation fails with
        // MissingExtraException.
        event = if (savedInstanceState != null) {
            getParcelable(savedInstanceState, eventKey, TripEvent::class.java)
        } else {
            getParcelableFromIntent(intent, eventKey, TripEvent::class.java)
        } ?: throw MissingExtraException(StringDecoder.decode("WoqxD"))
    }

    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores the event after the base class has saved its own state, so it can be read back in
        // onCreate on recreation.
        putParcelable(outState, StringDecoder.decode("Woqx0"), event)
    }

    /**
     * Picks the confirmation screen by comparing eventType with two fixed strings. An unknown type
     * is logged and opens the trip refresh list instead. In every case finish() removes the
     * checkout screen from the back stack.
     */
    override fun openBookingConfirmation(eventType: String, bookingReference: String) {
        val intent: Intent

        if (eventType == StringDecoder.decode("WoqxR")) {
            intent = BookingConfirmationActivity.createIntentWithTrip(this, bookingReference, TripEventType.FLIGHT)
        } else if (eventType == StringDecoder.decode("WoqxC")) {
            intent = BookingConfirmationActivity.createIntentWithTrip(this, bookingReference, TripEventType.HOTEL)
        } else {
            Logger.error(MissingExtraException(StringDecoder.decode("Woqx1") + eventType + StringDecoder.decode("WoqxU")))
            intent = Intent(this, TripRefreshListActivity::class.java)
        }

        startActivity(intent)
        finish()
    }

    /**
     * Only flight and hotel events reach the navigator; any other type is logged and only shows
     * the load-failure message.
     */
    override fun requestCheckout() {
        when (event.type) {
            TripEventType.FLIGHT -> navigator().requestFlightCheckout(StringDecoder.decode("WoqWo"))
            TripEventType.HOTEL -> navigator().requestHotelCheckout(StringDecoder.decode("WoqWW"))
            else -> {
                val lineOfBusiness = event.type.lineOfBusiness
                Logger.error(MissingExtraException(StringDecoder.decode("WoqWi") + lineOfBusiness + StringDecoder.decode("WoqWx")))
                showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
            }
        }
    }

    /**
     * Tells the navigator that the session expired, then moves to the trip summary with the expiry
     * message.
     */
    override fun showSessionExpired() {
        navigator().expireSession(StringDecoder.decode("WoqWt"), StringDecoder.decode("WoqW3"))

        navigateWithMessage(TripSummaryActivity::class.java, getString(R.string.your_booking_session_expired_message), true)
    }

    override fun putEventExtra(intent: Intent) {
        intent.putParcelableExtra(StringDecoder.decode("WoqWy"), event)
    }

    companion object {
        @JvmField
        val KEY_EVENT: String = StringDecoder.decode("Woqxs")

        @JvmField
        val KEY_EXTRA: String = StringDecoder.decode("Woqxu")

        @JvmStatic
        fun createIntent(context: Context, event: TripEvent): Intent {
            val intent = Intent(context, UnbookedItemNACheckoutActivity::class.java)
            intent.putParcelableExtra(StringDecoder.decode("WoqWz"), event)
            return intent
        }
    }

}
