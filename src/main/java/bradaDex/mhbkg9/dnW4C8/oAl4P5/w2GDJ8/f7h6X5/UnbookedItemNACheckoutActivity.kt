/*
 * Hosts the web checkout for a trip event's unbooked flight or hotel item. onCreate takes the
 * TripEvent from saved state or the launching intent and keeps it in a property, and
 * onSaveInstanceState writes it back. Once the base class has a session key, buildCheckoutUrl
 * turns the event into a checkout URL and places it inside a session URL. After a booking,
 * openBookingConfirmation starts the next screen. Because title, buildCheckoutUrl and showError
 * all read event, they depend on onCreate having run first.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.w2GDJ8.f7h6X5

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import unnamed.ParcelableExtras
import unnamed.SI3
import unnamed.Tracking
import unnamed.UrlBuilder
import unnamed.UrlJoiner

import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder

import bradaDex.mhbkg9.dnW4C8.bCeKt6.e11t79.BookingConfirmationActivity
import bradaDex.mhbkg9.dnW4C8.oAl4P5.w2GDJ8.TripSummaryActivity
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.TripEvent
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.EventType
import org.example.travel.errors.CheckoutException
import org.example.travel.triplist.refresh.TripRefreshListActivity
import bradaDex.mhbkg9.dnW4C8.yQN404.MvpActivity

/**
 * Checkout activity for unbooked flight and hotel items of a trip.
 */


@Suppress("LeakingThis")
class UnbookedItemNACheckoutActivity :  MvpActivity()
{
	companion object
	{
		@JvmField
		val EXTRA_EVENT_TYPE = StringDecoder.decode("vBmBI")
		@JvmField
		val EXTRA_BOOKING_REFERENCE = StringDecoder.decode("vBmBz")

		// Stores the event as a parcelable extra on the returned intent, which the caller then
		// starts.
		@JvmStatic
		fun newIntent(context: Context, event: TripEvent) = Intent(context, UnbookedItemNACheckoutActivity::class.java).apply {
			ParcelableExtras.putParcelableExtra(this, StringDecoder.decode("vBmx"), event)
		}
	}

	/**
	 * Stays unset until onCreate, so reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var event: TripEvent

	/**
	 * Flight and hotel events get their titles from titleProvider. Any other type returns a fixed
	 * string and reports a CheckoutException through SI3 rather than throwing it.
	 */
	override val title get() = when (event.type) {
		EventType.FLIGHT -> titleProvider.flightTitle()
		EventType.HOTEL -> titleProvider.hotelTitle()
		else -> StringDecoder.decode("vBmvS").apply {
			SI3.e(CheckoutException(StringDecoder.decode("vBmvj") +
					event.type!!.lineOfBusiness + StringDecoder.decode("vBmvx")))
		}
	}

	/**
	 * Copies the current event into the intent the base class passes in.
	 */
	override fun applyIntentExtras(intent: Intent) {
		ParcelableExtras.putParcelableExtra(intent, StringDecoder.decode("vBmBq"), event)
	}

	override fun createPresenter() = newPresenter()

	open fun emptyResult(): Nothing? = null

	open fun newPresenter() = UnbookedItemNACheckoutPresenter()

	override fun onCreate(savedInstanceState: Bundle?) {

		// The lifecycle hooks run before the framework callback in onCreate, onPause, onResume and
		// onDestroy.
		LifecycleHooks.onCreate(this, savedInstanceState)
		super.onCreate(savedInstanceState)

		val eventKey = StringDecoder.decode("vBmB2")
		// Saved state takes priority over the intent, so a recreated activity keeps the event it
		// saved. If neither source yields one, the activity fails with a CheckoutException.
		event = if (savedInstanceState != null) {
			ParcelableExtras.readParcelable(savedInstanceState, eventKey, TripEvent::class.java)
			} else {
			ParcelableExtras.readParcelableExtra(intent, eventKey, TripEvent::class.java)
		} ?: throw CheckoutException(StringDecoder.decode("vBmBh"))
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

	/**
	 * Saves the event so the savedInstanceState branch of onCreate can restore it.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		ParcelableExtras.putParcelable(outState, StringDecoder.decode("vBmBX"), event)
	}

	override fun getTrackingScreen() = Tracking.Screen.UNBOOKED_ITEM_CHECKOUT

	override fun buildCheckoutUrl(sessionKey: String): String
	{
		// The inner URL gets fixed parameters plus group and line ids from externalItem, and these
		// may be null when there is no external item.
		val checkoutUrlUri = UrlBuilder(StringDecoder.decode("vBmBc"))
		checkoutUrlUri.appendQueryParameter(StringDecoder.decode("vBmBg"), StringDecoder.decode("vBmBY"))
		checkoutUrlUri.appendQueryParameter(StringDecoder.decode("vBmB9"), 1)
		checkoutUrlUri.appendQueryParameter(StringDecoder.decode("vBmBw"), 10)
		checkoutUrlUri.appendQueryParameter(StringDecoder.decode("vBmBL"), event.externalItem?.groupId)
		checkoutUrlUri.appendQueryParameter(StringDecoder.decode("vBmvi"), event.externalItem?.lineId)

		// Picks a context value from the event type. An unknown type is reported and shows the
		// load-failure message, but a URL is still built and returned.
		val unbookedItemCheckoutContext = when (event.type) {
			EventType.FLIGHT -> StringDecoder.decode("vBmBZ")
			EventType.HOTEL -> StringDecoder.decode("vBmB5")
			else -> StringDecoder.decode("vBmB1").apply {
				SI3.e(CheckoutException(StringDecoder.decode("vBmBs") + event.type!!.lineOfBusiness +
						StringDecoder.decode("vBmBP")))
				showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
			}
		}
		checkoutUrlUri.appendQueryParameter(StringDecoder.decode("vBmvB"), unbookedItemCheckoutContext)
		// This extra parameter is added only when the settings flag is on.
		if (settings.isCheckoutFlagEnabled())
		{
			checkoutUrlUri.appendQueryParameter(StringDecoder.decode("vBmvv"), 1)
		}

		// the checkout URL is passed as a query parameter of the session URL
		val checkoutUrl = UrlBuilder(UrlJoiner.join(settings.baseUrl(), StringDecoder.decode("vBmvK"), sessionKey))
		checkoutUrl.appendQueryParameter(StringDecoder.decode("vBmvp"), checkoutUrlUri.url.toString())

		return checkoutUrl.url.toString()
	}

	override fun getRequestBody(): ByteArray? = null

	/**
	 * Maps the returned event type string to a flight or hotel confirmation intent. Any other
	 * value opens the trip refresh list and is reported.
	 */
	override fun openBookingConfirmation(eventType: String, bookingReference: String)
	{
		when(eventType)
		{
			StringDecoder.decode("vBmve") -> BookingConfirmationActivity.createIntent(this, bookingReference, EventType.FLIGHT)
			StringDecoder.decode("vBmvy") -> BookingConfirmationActivity.createIntent(this, bookingReference, EventType.HOTEL)
			else -> Intent(this, TripRefreshListActivity::class.java).apply {
				SI3.e(CheckoutException(StringDecoder.decode("vBmvW") + eventType +
						StringDecoder.decode("vBmvD")))
			}
		}.let {

			startActivity(it)
			// Finishing means Back does not return to the checkout page after the next screen
			// starts.
			finish()
		}
	}

	/**
	 * For flight and hotel events, only the load failure is tracked. Only the fallback branch also
	 * shows the failure message.
	 */
	override fun showError()
	{
		when (event.type) {
			EventType.FLIGHT -> tracker().trackFlightLoadFailed(StringDecoder.decode("vBmva"))
			EventType.HOTEL -> tracker().trackHotelLoadFailed(StringDecoder.decode("vBmvb"))
			else -> {
				SI3.e(CheckoutException(StringDecoder.decode("vBmvA") + event.type!!.lineOfBusiness +
						StringDecoder.decode("vBmv6")))
				showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
			}
		}
	}

	override fun showSessionExpired()
	{
		tracker().trackEvent(StringDecoder.decode("vBmvN"), StringDecoder.decode("vBmv8"))
		// The expiry event is tracked before redirecting to the trip summary with the expiry
		// message.
		redirectWithMessage(TripSummaryActivity::class.java, getString(R.string.your_booking_session_expired_message), true)
	}
}
