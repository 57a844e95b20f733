/*
 * Hosts a web checkout for one unbooked trip event on top of BaseActivity2. The event arrives as
 * JSON in the launch intent or in the saved state, and its type (flight or hotel) picks the
 * session URL path, the page title and the page to retry. buildSessionUrl turns a session key into
 * a URL that nests a redirect query. Booking events from the page open a confirmation screen or
 * the trip refresh list and then close this screen, while an expired session sends the user back
 * to the trip summary. checkoutItem must be set in onCreate before any of these callbacks read it.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.ry7k93

import android.content.Context
import android.content.Intent
import android.os.Bundle
import prisanix.oB55R1.aBTJs0.dL9f59.hzbO63.BookingConfirmationActivity
import app.travel.client.errors.MessageException
import prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5.TripRefreshListActivity
import app.trips.model.booking.TripEvent
import app.trips.model.booking.TripEventType
import prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.TripSummaryActivity
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import com.dravavo.app.R
import runtime.hooks.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.Formatter
import unnamed.JsonConverter
import unnamed.Logger
import unnamed.QueryBuilder
import unnamed.Screen
import unnamed.UrlBuilder

class UnbookedItemNACheckoutActivity : BaseActivity2() {

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var checkoutItem: TripEvent

    companion object {

        @JvmField
        val extraKey = StringDecoder.decode("mMEb")

        @JvmField
        val tagName = StringDecoder.decode("mMEI")

        @JvmStatic
        fun createIntent(context: Context, event: TripEvent): Intent {
            return Intent(context, UnbookedItemNACheckoutActivity::class.java).apply {
                JsonConverter.putInto(
                    this,
                    StringDecoder.decode("mMEMF"),
                    event
                )
            }
        }
    }

    override fun getThemeColor(): Screen.Theme {
        return Screen.Theme.NA_CHECKOUT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is notified before the base class runs its own onCreate.
        ActivityLifecycleHelper.onCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // On recreation the saved bundle takes precedence over the intent, so the restored event
        // is the last one saved. If neither source yields an event, the activity throws a
        // MessageException instead of running without an item.
        checkoutItem = (if (savedInstanceState != null) {
            JsonConverter.restore(
                savedInstanceState,
                StringDecoder.decode("mMEF"),
                TripEvent::class.java
            )
        } else {
            JsonConverter.fromIntent(
                intent,
                StringDecoder.decode("mMEF"),
                TripEvent::class.java
            )
        }) ?: throw MessageException(StringDecoder.decode("mMEc"))
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResumed(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the item after the base state so that a recreated activity can restore it in
        // onCreate.
        super.onSaveInstanceState(outState)
        JsonConverter.save(
            outState,
            StringDecoder.decode("mME7"),
            checkoutItem
        )
    }

    override val emptyBytes: Nothing?
        get() = null

    /**
     * FLIGHT and HOTEL each map to their own path. Any other type logs an error and shows the
     * load-failure message, but still returns a fallback path, so a URL is always built.
     */
    override fun buildSessionUrl(sessionKey: String): String {
        val path = when (checkoutItem.type) {
            TripEventType.FLIGHT -> {
                StringDecoder.decode("mME4")
            }
            TripEventType.HOTEL -> {
                StringDecoder.decode("mMEN")
            }
            else -> {
                Logger.tree.e(
                    MessageException(
                        Formatter.format(
                            StringDecoder.decode("mMEu"),
                            checkoutItem.type.lineOfBusiness,
                            StringDecoder.decode("mMEv")
                        )
                    )
                )
                showErrorMessage(
                    getString(R.string.general_msg_failToLoadWebContent),
                    false
                )
                StringDecoder.decode("mMEs")
            }
        }
        // The redirect query carries the fixed values 1 and 10, the external item's group and line
        // ids (passed as null when externalItem is null) and the chosen path. An extra flag with
        // value 1 is added only when debugging is enabled in the environment.
        val redirect = QueryBuilder(StringDecoder.decode("mMER")).apply {
            add(StringDecoder.decode("mMEZ"), StringDecoder.decode("mMEq"))
            add(StringDecoder.decode("mMEQ"), 1)
            add(StringDecoder.decode("mMEJ"), 10)
            add(StringDecoder.decode("mMEP"), checkoutItem.externalItem?.groupId)
            add(StringDecoder.decode("mMEE"), checkoutItem.externalItem?.lineId)
            add(StringDecoder.decode("mMEp"), path)
            if (environment.isDebugEnabled()) add(StringDecoder.decode("mMEV"), 1)
        }.builder.toString()
        // The redirect query is passed as a parameter of the session URL
        val sessionUrl = QueryBuilder(
            UrlBuilder.join(
                environment.getBaseUrl(),
                StringDecoder.decode("mMEt"),
                sessionKey
            )
        )
        // The whole redirect string becomes a single parameter value of the session URL. That URL
        // is built from the base URL, a fixed segment and the session key.
        sessionUrl.add(StringDecoder.decode("mMEU"), redirect)
        return sessionUrl.builder.toString()
    }

    /**
     * Unknown types log an error and fall back to a fixed title rather than throwing.
     */
    override fun getPageTitle(): String {
        return when (checkoutItem.type) {
            TripEventType.FLIGHT -> {
                checkoutTitles.getFlightTitle()
            }
            TripEventType.HOTEL -> {
                checkoutTitles.getHotelTitle()
            }
            else -> {
                Logger.tree.e(
                    MessageException(
                        Formatter.format(
                            StringDecoder.decode("mMEo"),
                            checkoutItem.type.lineOfBusiness,
                            StringDecoder.decode("mMEY")
                        )
                    )
                )
                StringDecoder.decode("mME8")
            }
        }
    }

    /**
     * Flight and hotel event names open the booking confirmation for that type with the booking
     * reference. Any other name is logged and opens the trip refresh list instead.
     */
    override fun onBookingEvent(eventType: String, bookingReference: String) {
        var bookingIntent: Intent? = null
        when (eventType) {
            StringDecoder.decode("mMEl") -> {
                bookingIntent = BookingConfirmationActivity.Launcher.createIntent(
                    this,
                    bookingReference,
                    TripEventType.FLIGHT
                )
            }
            StringDecoder.decode("mMEj") -> {
                bookingIntent = BookingConfirmationActivity.Launcher.createIntent(
                    this,
                    bookingReference,
                    TripEventType.HOTEL
                )
            }
            else -> {
                Logger.tree.e(
                    MessageException(
                        Formatter.format(
                            StringDecoder.decode("mMEh"),
                            eventType,
                            StringDecoder.decode("mME6")
                        )
                    )
                )
                bookingIntent = Intent(this, TripRefreshListActivity::class.java)
            }
        }
        bookingIntent.let {
            startActivity(it)
        }
        // Finishing removes the checkout from the back stack, so returning from the next screen
        // does not land on it again.
        finish()
    }

    /**
     * Reloads the flight or hotel page through the presenter. For any other type nothing is
     * reloaded, and the load-failure message is shown instead.
     */
    override fun requestRetry() {
        when (checkoutItem.type) {
            TripEventType.FLIGHT -> {
                presenter.loadFlightPage(StringDecoder.decode("mMET"))
            }
            TripEventType.HOTEL -> {
                presenter.loadHotelPage(StringDecoder.decode("mMEn"))
            }
            else -> {
                Logger.tree.e(
                    MessageException(
                        Formatter.format(
                            StringDecoder.decode("mMEr"),
                            checkoutItem.type.lineOfBusiness,
                            StringDecoder.decode("mMEX")
                        )
                    )
                )
                showErrorMessage(
                    getString(R.string.general_msg_failToLoadWebContent),
                    false
                )
            }
        }
    }

    /**
     * Records a tracking event first, then navigates to the trip summary with the session-expired
     * message.
     */
    override fun onSessionExpired() {
        presenter.trackEvent(
            StringDecoder.decode("mMEB"),
            StringDecoder.decode("mMEy")
        )
        navigateTo(
            TripSummaryActivity::class.java,
            getString(R.string.your_booking_session_expired_message),
            true
        )
    }

    /**
     * Lets the base class attach the current item to an intent it builds.
     */
    override fun saveItemToIntent(intent: Intent) {
        JsonConverter.putInto(
            intent,
            StringDecoder.decode("mMEMM"),
            checkoutItem
        )
    }

    /**
     * Each call returns a new presenter instance.
     */
    override fun newPresenter(): UnbookedItemNACheckoutPresenter {
        return UnbookedItemNACheckoutPresenter()
    }
}
