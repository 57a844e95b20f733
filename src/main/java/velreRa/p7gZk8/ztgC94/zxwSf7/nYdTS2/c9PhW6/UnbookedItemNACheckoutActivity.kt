/*
 * Hosts the checkout screen for one trip event that has not been booked yet, built on
 * BaseActivity2. onCreate restores that event from the saved state or the launching intent. The
 * URL, tracking, save and intent methods all read it afterwards, so it must be loaded first.
 * buildUrl and getBaseUrl pick flight or hotel variants from the event's product type. buildUrl
 * places a whole parameter URL inside an outer URL made from the app base URL and the session key.
 * openBookingConfirmation swaps this screen for a confirmation or trip list screen.
 * createBasePresenter supplies the presenter that fetches the session key.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.c9PhW6

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import travel.mobile.app.errors.MissingValueException
import velreRa.p7gZk8.ztgC94.c0nWe3.jTXjz9.BookingConfirmationActivity
import velreRa.p7gZk8.ztgC94.d2lnx7.raQzp0.TripRefreshListActivity
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity2
import velreRa.p7gZk8.ztgC94.kaVtV8.BasePresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.TripSummaryActivity
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import travel.mobile.app.trips.model.api.event.TripEvent

import runtime.strings.StringDecoder
import runtime.monitoring.lifecycle.ActivityLifecycleHelper

import unnamed.AnalyticsPage
import unnamed.IntentExtras
import unnamed.Logger
import unnamed.Strings
import unnamed.UrlBuilder
import unnamed.UrlFactory

class UnbookedItemNACheckoutActivity : BaseActivity2() {

    lateinit var checkoutItem: TripEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // When the activity is being recreated, the saved bundle is read instead of the intent. A
        // null from whichever source is chosen throws MissingValueException, so the lateinit field
        // is never left unset once onCreate returns.
        checkoutItem =
                ((if (savedInstanceState != null) IntentExtras.readFromBundle(savedInstanceState,
                        StringDecoder.decode("qUoUu"),
                        TripEvent::class.java)
                else IntentExtras.readFromIntent(intent, StringDecoder.decode("qUoUu"), TripEvent::class.java))
                        ?: throw MissingValueException(StringDecoder.decode("qUoUO")))
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Adds the current event to the outgoing state after the superclass has written its own
        // entries.
        IntentExtras.writeToBundle(outState, StringDecoder.decode("qUoUf"), checkoutItem)
    }

    override fun getRequestBody(): ByteArray? {
        return null
    }

    override fun buildUrl(sessionKey: String): String {
        // Only FLIGHT and HOTEL map to a line-of-business value. Any other type logs an error and
        // shows the generic load-failure message, yet still yields a fallback string, so the URL
        // below is built regardless.
        val eventTypeToLob = when (checkoutItem.type) {
            ProductType.FLIGHT -> StringDecoder.decode("qUoUs")
            ProductType.HOTEL -> StringDecoder.decode("qUoU5")
            else -> {
                Logger.e(MissingValueException(Strings.format(StringDecoder.decode("qUoUV"),
                        checkoutItem.type!!.lineOfBusiness,
                        StringDecoder.decode("qUoUG"))))
                showError(getString(R.string.general_msg_failToLoadWebContent), false)
                StringDecoder.decode("qUoUe")
            }
        }
        // Inner parameter URL: the fixed values 1 and 10, the external item's group and line ids,
        // the line of business, and one extra flag added only when appConfig.isEnabled() is true.
        // The ids come through safe calls, so a missing externalItem passes null to add.
        val bookingBundleParamUrl = UrlBuilder(StringDecoder.decode("qUoUj")).apply {
            add(StringDecoder.decode("qUoUX"), StringDecoder.decode("qUoq0"))
            add(StringDecoder.decode("qUoqU"), 1)
            add(StringDecoder.decode("qUoqq"), 10)
            add(StringDecoder.decode("qUoq6"), checkoutItem.externalItem?.groupId)
            add(StringDecoder.decode("qUoqy"), checkoutItem.externalItem?.lineId)
            add(StringDecoder.decode("qUoqS"), eventTypeToLob)
            if (appConfig.isEnabled()) {
                add(StringDecoder.decode("qUoqP"), 1)
            }
        }
        // The outer URL combines the app base URL, a path and the session key. The inner URL's
        // full string then becomes the value of a single parameter on it.
        val bundleUrlBuilder = UrlBuilder(UrlFactory.create(appConfig.baseUrl(),
                StringDecoder.decode("qUoqi"),
                sessionKey))
        bundleUrlBuilder.add(StringDecoder.decode("qUoqC"), bookingBundleParamUrl.url.toString())
        return bundleUrlBuilder.url.toString()
    }

    override fun getBaseUrl(): String {
        // Same type switch as buildUrl, but it returns an address from bookingUrls. Unlike
        // buildUrl, an unknown type here only logs and returns a fallback, without showing an
        // error.
        return when (checkoutItem.type) {
            ProductType.FLIGHT -> bookingUrls.flight()
            ProductType.HOTEL -> bookingUrls.hotel()
            else -> {
                Logger.e(MissingValueException(Strings.format(StringDecoder.decode("qUoqM"),
                        checkoutItem.type!!.lineOfBusiness,
                        StringDecoder.decode("qUoqR"))))
                StringDecoder.decode("qUoqH")
            }
        }
    }

    override fun openBookingConfirmation(eventType: String, bookingReference: String) {
        // The event type string reported by the checkout page decides which product the
        // confirmation is for. An unrecognised value is logged, and the user goes to the trip
        // refresh list instead.
        val intent = when (eventType) {
            StringDecoder.decode("qUoqc") -> {
                BookingConfirmationActivity.createIntent(this, bookingReference, ProductType.FLIGHT)
            }
            StringDecoder.decode("qUoq1") -> {
                BookingConfirmationActivity.createIntent(this, bookingReference, ProductType.HOTEL)
            }
            else -> {
                Logger.e(MissingValueException(Strings.format(StringDecoder.decode("qUoqn"),
                        eventType,
                        StringDecoder.decode("qUoqZ"))))
                Intent(this, TripRefreshListActivity::class.java)
            }
        }

        startActivity(intent)
        // Finishing right after startActivity takes the checkout off the back stack, so Back from
        // the next screen does not return to it.
        finish()
    }

    override fun loadBookingDetails() {
        // Sends a flight or hotel tracking call to match the event; any other type logs an error
        // and shows the load-failure message.
        when (checkoutItem.type) {
            ProductType.FLIGHT -> tracker().trackFlight(StringDecoder.decode("qUoqI"))
            ProductType.HOTEL -> tracker().trackHotel(StringDecoder.decode("qUoq3"))
            else -> {
                Logger.e(MissingValueException(Strings.format(StringDecoder.decode("qUoqD"),
                        checkoutItem.type!!.lineOfBusiness,
                        StringDecoder.decode("qUoq8"))))
                showError(getString(R.string.general_msg_failToLoadWebContent), false)
            }
        }
    }

    override fun onSessionExpired() {
        // The expiry is tracked before the message is shown, and the user is sent to
        // TripSummaryActivity.
        tracker().trackEvent(StringDecoder.decode("qUoqd"), StringDecoder.decode("qUoqb"))
        showErrorAndOpen(TripSummaryActivity::class.java,
                getString(R.string.your_booking_session_expired_message),
                true)
    }

    override fun getPageType(): AnalyticsPage.ScreenKind {
        return AnalyticsPage.ScreenKind.UNBOOKED_ITEM_CHECKOUT
    }

    override fun putCheckoutItem(intent: Intent) {
        IntentExtras.writeToIntent(intent, StringDecoder.decode("qUoqw"), checkoutItem)
    }

    override fun createBasePresenter(): BasePresenter {
        return createPresenter()
    }

    fun emptyResult(): Nothing? {
        return null
    }

    fun createPresenter(): UnbookedItemNACheckoutPresenter {
        return UnbookedItemNACheckoutPresenter()
    }

    /**
     * newIntent is the entry point other screens use: it stores the event in the intent that
     * onCreate reads on a first launch.
     */
    companion object {
        @JvmField
        val sessionArgKeyA: String = StringDecoder.decode("qUoUr")
        @JvmField
        val sessionArgKeyB: String = StringDecoder.decode("qUoUh")

        @JvmStatic
        fun newIntent(context: Context, item: TripEvent): Intent {
            val intent = Intent(context, UnbookedItemNACheckoutActivity::class.java)
            IntentExtras.writeToIntent(intent, StringDecoder.decode("qUoUm"), item)
            return intent
        }
    }
}
