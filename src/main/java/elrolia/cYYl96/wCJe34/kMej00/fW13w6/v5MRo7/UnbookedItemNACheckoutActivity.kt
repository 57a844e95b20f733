/*
 * Runs a web checkout for one trip event that has no booking yet, and picks its behaviour by
 * whether the event is a flight or a hotel. createIntent puts the TripEvent into the launch
 * intent, and onCreate loads it into itemEvent. Every override below reads itemEvent, so all of
 * them depend on onCreate having run first. buildUrl wraps an inner path-and-query URL inside a
 * session-scoped outer URL. The page's booking result leads to a confirmation screen or the trip
 * list, and session expiry returns to the trip summary.
 */
package elrolia.cYYl96.wCJe34.kMej00.fW13w6.v5MRo7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import kotlin.jvm.JvmStatic
import com.dravavo.app.activity.BaseLegacyBookCutoverActivity
import com.dravavo.app.activity.trips.TripSummaryActivity
import com.dravavo.app.entity.event.TripEvent
import com.dravavo.common.model.TripEventType
import travelapp.ui.screens.booking.BookingConfirmationActivity
import com.dravavo.app.activity.trips.TripListActivity as TripRefreshListActivity
import travel.mobile.app.exception.MissingExtraException
import protection.lifecycle.ActivityLifecycleTracker
import protection.strings.StringDecoder.decode
import unnamed.Analytics
import unnamed.Log
import com.dravavo.app.util.UrlBuilder
import unnamed.getFromBundle
import unnamed.getFromIntent
import unnamed.putToBundle
import unnamed.putToIntent

class UnbookedItemNACheckoutActivity
    : BaseLegacyBookCutoverActivity() {
  // Set in onCreate and written back to the saved-instance bundle in onSaveInstanceState; reading
  // it before onCreate throws UninitializedPropertyAccessException.
  lateinit var itemEvent: TripEvent

  companion object {
    @JvmField
    val firstTag = decode("3DfDP")
    @JvmField
    val secondTag = decode("3DfDF")

    @JvmStatic
    fun createIntent(context: Context, event: TripEvent): Intent {
      val intent = Intent(context, UnbookedItemNACheckoutActivity::class.java)
      // Stored under the same decoded key that onCreate reads from the intent when there is no
      // saved state.
      intent.putToIntent(decode("3Dfg"), event)

      return intent
    }
  }

  override val pageType: Analytics.Screen
    get() = Analytics.Screen.UNBOOKED_ITEM_CHECKOUT

  override val body: Nothing?
    get() = null

  override fun buildUrl(sessionKey: String): String {
    // Either id is null when externalItem is absent, and it is passed to addParam as it stands.
    val groupId = itemEvent.externalItem?.groupId
    val lineId = itemEvent.externalItem?.lineId

    // A type other than FLIGHT or HOTEL is not rejected: it is logged, a non-error message is
    // shown, and a URL is still built with a fallback line-of-business value.
    val lob = when (itemEvent.type) {
      TripEventType.FLIGHT -> decode("3DfDu")
      TripEventType.HOTEL -> decode("3DfDm")
      else -> {
        Log.forest.e(
            MissingExtraException(
                decode("3DfDH") + itemEvent.type.lineOfBusiness + decode("3DfDS")
            )
        )
        showMessage(getString(R.string.general_msg_failToLoadWebContent), isError = false)
        decode("3DfDT")
      }
    }

    // The inner builder holds the path and query; it is serialised into one parameter of the outer
    // URL (configured base URL plus the session key), so the outer URL carries the whole inner
    // one.
    val pathAndParamsBuilder = UrlBuilder(decode("3DfDi"))
    pathAndParamsBuilder.addParam(decode("3DfDn"), decode("3DfD6"))
    pathAndParamsBuilder.addParam(decode("3DfDW"), 1)
    pathAndParamsBuilder.addParam(decode("3Df3e"), 10)
    pathAndParamsBuilder.addParam(decode("3Df3D"), groupId)
    pathAndParamsBuilder.addParam(decode("3Df33"), lineId)
    pathAndParamsBuilder.addParam(decode("3Df3g"), lob)
    // This extra parameter is present only while the feature flag is on.
    if (appConfig.isFeatureEnabled()) {
      pathAndParamsBuilder.addParam(decode("3Df3h"), 1)
    }

    val baseUrl = appConfig.baseUrl() + decode("3Df3Q") + sessionKey
    val resultBuilder = UrlBuilder(baseUrl)
    resultBuilder.addParam(decode("3Df3q"), pathAndParamsBuilder.builder.toString())
    return resultBuilder.builder.toString()
  }

  override val toolbarTitle: String
    get() = when (itemEvent.type) {
      TripEventType.FLIGHT -> titleProvider.flightTitle()
      TripEventType.HOTEL -> titleProvider.hotelTitle()
      else -> {
        Log.forest.e(
            MissingExtraException(
                decode("3Df3t") + itemEvent.type.lineOfBusiness + decode("3Df3G")
            )
        )
        decode("3Df3I")
      }
    }

  override fun handleBookingEvent(eventType: String, bookingReference: String) {
    // Both known event types and the fallback start a new screen, and then finish() removes this
    // one, so Back does not return to the checkout.
    val intent = when (eventType) {
      decode("3Df3L") -> BookingConfirmationActivity.createIntent(this, bookingReference,
          TripEventType.FLIGHT)
      decode("3Df3C") -> BookingConfirmationActivity.createIntent(this, bookingReference,
          TripEventType.HOTEL)
      else -> {
        Log.forest.e(
            MissingExtraException(
                decode("3Df3x") + eventType + decode("3Df3V")
            )
        )
        Intent(this, TripRefreshListActivity::class.java)
      }
    }
    startActivity(intent)
    finish()
  }

  override fun sendLoadRequest() {
    // Flights open through openPage and hotels through openWebPage; any other type gets the same
    // non-error load-failure message as buildUrl.
    when (itemEvent.type) {
      TripEventType.FLIGHT -> pageTracker.openPage(decode("3Df38"))
      TripEventType.HOTEL -> pageTracker.openWebPage(decode("3Df3d"))
      else -> {
        Log.forest.e(
            MissingExtraException(
                decode("3Df3J") + itemEvent.type.lineOfBusiness + decode("3Df3c")
            )
        )
        showMessage(getString(R.string.general_msg_failToLoadWebContent), isError = false)
      }
    }
  }

  override fun onSessionExpired() {
    pageTracker.trackEvent(decode("3Df3N"), decode("3Df3v"))
    // shouldFinish = true closes this screen once the trip summary is opened.
    navigateWithMessage(TripSummaryActivity::class.java, getString(R.string.your_booking_session_expired_message),
        shouldFinish = true)
  }

  override fun addEventToIntent(intent: Intent) {
    intent.putToIntent(decode("3Df3j"), itemEvent)
  }

  override fun providePresenter(): UnbookedItemNACheckoutPresenter = UnbookedItemNACheckoutPresenter()

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityLifecycleTracker.trackCreate(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    // A restored bundle takes precedence over the launch intent so a recreated activity keeps its
    // event; if neither yields one, creation throws rather than leaving itemEvent uninitialised.
    // Each is read under the key that it is written with (onSaveInstanceState, createIntent).
    itemEvent = (if (savedInstanceState != null) {
      savedInstanceState.getFromBundle(decode("3Df3M"), TripEvent::class.java)
    } else {
      intent.getFromIntent(decode("3Dfg"), TripEvent::class.java)
    }) ?: throw MissingExtraException(decode("3Df3b"))
  }

  override fun onDestroy() {
    ActivityLifecycleTracker.trackDestroy(this)
    super.onDestroy()
  }

  override fun onPause() {
    ActivityLifecycleTracker.trackPause(this)
    super.onPause()
  }

  override fun onResume() {
    ActivityLifecycleTracker.trackResume(this)
    super.onResume()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Runs after super so the event sits in the bundle under the key onCreate reads on recreation.
    outState.putToBundle(decode("3Df3M"), itemEvent)
  }
}
