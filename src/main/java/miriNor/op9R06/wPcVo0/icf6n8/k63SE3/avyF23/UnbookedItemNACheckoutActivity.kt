/*
 * Loads a web checkout page for one unbooked trip event, branching on whether the event is a
 * flight or a hotel. The event must be set in onCreate before any other override reads it. It
 * comes from saved state when the activity is recreated, or from the launching intent otherwise,
 * and creation fails with MissingExtraException if the chosen source yields nothing. buildUrl,
 * getPagePath and startSessionRequest all branch on the same event type. openBookingConfirmation
 * leaves the screen once a booking reference arrives, opening either a booking confirmation or the
 * trip list.
 */
package miriNor.op9R06.wPcVo0.icf6n8.k63SE3.avyF23

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import support.strings.StringDecoder
import support.lifecycle.ActivityLifecycleHelper

import miriNor.op9R06.wPcVo0.bUUQP8.lI3bS7.BookingConfirmationActivity
import com.travel.app.session.BaseSessionActivity
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEvent
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import miriNor.op9R06.wPcVo0.icf6n8.k63SE3.TripSummaryActivity
import miriNor.op9R06.wPcVo0.wIF7U2.tgnRS9.TripRefreshListActivity
import com.travel.app.error.MissingExtraException

import unnamed.Converter
import unnamed.Logger
import unnamed.ScreenId
import unnamed.StringFormatter
import unnamed.StringReplacer
import unnamed.UrlBuilder

/**
 * Activity that loads the web checkout for an unbooked flight or hotel item.
 */
class UnbookedItemNACheckoutActivity : BaseSessionActivity() {

    /**
     * Assigned only in onCreate; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var event: TripEvent

    override fun createPresenter(): UnbookedItemNACheckoutPresenter {
        return UnbookedItemNACheckoutPresenter()
    }

    override fun getTripCategory(): ScreenId.Category {
        return ScreenId.Category.O
    }

    override fun getPostData(): Nothing? {
        return null
    }

    /**
     * Builds two levels of URL. The inner UrlBuilder collects fixed paging values, the external
     * item's group and line ids, and the type-specific item value. Its whole string is then added
     * as a single parameter on the outer URL, whose base has a placeholder replaced by sessionKey.
     */
    override fun buildUrl(sessionKey: String): String {
        val itemParam: String
        when (event.type) {
            TripEventType.FLIGHT ->
                itemParam = StringDecoder.eefyk2("rDYd")
            TripEventType.HOTEL ->
                itemParam = StringDecoder.eefyk2("rDYQ")
            else -> {
                // For types other than flight or hotel, the error is logged and a message shown,
                // but a URL is still built using the fallback item value assigned below.
                Logger.tree.error(MissingExtraException(StringFormatter.format(StringDecoder.eefyk2("rDYx"), event.type.lineOfBusiness, StringDecoder.eefyk2("rDYq"))))
                showMessage(getString(R.string.general_msg_failToLoadWebContent), false)
                itemParam = StringDecoder.eefyk2("rDYt")
            }
        }

        val params = UrlBuilder(StringDecoder.eefyk2("rDYY"))
        params.addParam(StringDecoder.eefyk2("rDYA"), StringDecoder.eefyk2("rDYa"))
        params.addParam(StringDecoder.eefyk2("rDYc"), 1)
        params.addParam(StringDecoder.eefyk2("rDYM"), 10)
        params.addParam(StringDecoder.eefyk2("rDY9"), event.externalItem?.groupId)
        params.addParam(StringDecoder.eefyk2("rDYw"), event.externalItem?.lineId)
        params.addParam(StringDecoder.eefyk2("rDYp"), itemParam)
        // Debug builds add one extra flag parameter to the inner query only.
        if (appConfig.isDebugBuild()) {
            params.addParam(StringDecoder.eefyk2("rDYn"), 1)
        }

        val pageAt = StringReplacer.replace(appConfig.baseUrl(),
                StringDecoder.eefyk2("rDY2"), sessionKey)
        val at = UrlBuilder(pageAt)
        at.addParam(StringDecoder.eefyk2("rDYy"), params.builder.toString())
        return at.builder.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the intent so that a recreated activity keeps the event
        // it already had; the elvis throws when the chosen source returns null.
        event = (if (savedInstanceState != null)
            Converter.restore(savedInstanceState, StringDecoder.eefyk2("rDYP"), TripEvent::class.java)
        else
            Converter.fromIntent(intent, StringDecoder.eefyk2("rDYP"), TripEvent::class.java))
                ?: throw MissingExtraException(StringDecoder.eefyk2("rDYF"))
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The event is written after super so it is stored alongside the state the base class
        // saves.
        super.onSaveInstanceState(outState)
        Converter.save(outState, StringDecoder.eefyk2("rDYN"), event)
    }

    override fun getPagePath(): String {
        return when (event.type) {
            TripEventType.FLIGHT ->
                apiPaths.flightPath()
            TripEventType.HOTEL ->
                apiPaths.hotelPath()
            else -> {
                // Unknown types log the error and return a fallback path instead of throwing.
                Logger.tree.error(MissingExtraException(StringFormatter.format(StringDecoder.eefyk2("rDYs"), event.type.lineOfBusiness, StringDecoder.eefyk2("rDYe"))))
                StringDecoder.eefyk2("rDYS")
            }
        }
    }

    override fun openBookingConfirmation(eventType: String, bookingReference: String) {
        val intent: Intent
        // eventType is matched against two fixed strings; any other value logs the error and opens
        // the trip list instead. In every case this activity finishes after starting the next one.
        if (eventType == StringDecoder.eefyk2("rDYv")) {
            intent = BookingConfirmationActivity.IntentFactory.createIntentWithTrip(this,
                    bookingReference, TripEventType.FLIGHT)
        } else if (eventType == StringDecoder.eefyk2("rDYI")) {
            intent = BookingConfirmationActivity.IntentFactory.createIntentWithTrip(this,
                    bookingReference, TripEventType.HOTEL)
        } else {
            Logger.tree.error(MissingExtraException(StringFormatter.format(StringDecoder.eefyk2("rDYj"), eventType, StringDecoder.eefyk2("rDYm"))))
            intent = Intent(this, TripRefreshListActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    override fun startSessionRequest() {
        // Only flight and hotel start a presenter load; other types show the failure message and
        // request nothing.
        when (event.type) {
            TripEventType.FLIGHT ->
                presenter.loadFlight(StringDecoder.eefyk2("rDYf"))
            TripEventType.HOTEL ->
                presenter.loadHotel(StringDecoder.eefyk2("rDYK"))
            else -> {
                Logger.tree.error(MissingExtraException(StringFormatter.format(StringDecoder.eefyk2("rDY6"), event.type.lineOfBusiness, StringDecoder.eefyk2("rDYu"))))
                showMessage(getString(R.string.general_msg_failToLoadWebContent), false)
            }
        }
    }

    override fun expireSession() {
        // Expires the session through the presenter before navigating to the trip summary with the
        // expiry message.
        presenter.expireSession(StringDecoder.eefyk2("rDYg"), StringDecoder.eefyk2("rDYb"))
        startActivityWithMessage(TripSummaryActivity::class.java, getString(R.string.your_booking_session_expired_message), true)
    }

    override fun addExtras(intent: Intent) {
        Converter.putToIntent(intent, StringDecoder.eefyk2("rDYC"), event)
    }

    companion object {
        @JvmField
        val EXTRA_EVENT = StringDecoder.eefyk2("rDYX")
        @JvmField
        val EXTRA_ACTIVITY_TYPE = StringDecoder.eefyk2("rDYR")

        /**
         * Stores the event in the new intent through Converter, so callers pass a TripEvent rather
         * than building extras themselves.
         */
        @JvmStatic fun newIntent(context: Context, event: TripEvent): Intent {
            val intent = Intent(context, UnbookedItemNACheckoutActivity::class.java)
            Converter.putToIntent(intent, StringDecoder.eefyk2("rDYD"), event)
            return intent
        }
    }
}
