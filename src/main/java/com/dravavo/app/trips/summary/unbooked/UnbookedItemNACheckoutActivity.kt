/*
 * Runs the web-based checkout for an unbooked trip event on top of BaseLegacyBookCutoverActivity.
 * onCreate loads the TripEvent from saved state or the launching intent, and fails hard if it is
 * missing. The other overrides rely on that event's type, which is flight or hotel, to pick the
 * URL product, the title, the tracking and the confirmation screen. Any other type is reported to
 * ErrorLog, and most such paths also show a load error. Session expiry and completed bookings
 * leave this screen for the trip summary, the booking confirmation or the trip list.
 */
package com.dravavo.app.trips.summary.unbooked

import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.activity.BaseLegacyBookCutoverActivity
import com.dravavo.app.activity.BaseLegacyBookCutoverPresenter
import com.dravavo.app.common.confirmation.BookingConfirmationActivity
import com.dravavo.app.trips.list.TripListActivity
import com.dravavo.app.trips.model.response.event.TripEvent
import com.dravavo.app.trips.model.response.event.TripEventType
import com.dravavo.app.trips.summary.TripSummaryActivity
import runtime.hooks.AnalyticsHook
import runtime.strings.StringDecoder
import features.FeatureKeys
import util.IntentExtras
import util.QueryParams
import logging.ErrorLog
import base.common.error.exception.AppException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * [BaseLegacyBookCutoverActivity] for booking an unbooked trip event with NA checkout.
 */
class UnbookedItemNACheckoutActivity : BaseLegacyBookCutoverActivity() {
    /**
     * Set once in onCreate; every override that reads it depends on that having happened.
     */
    lateinit var tripEvent: TripEvent

    override fun createPresenter(): BaseLegacyBookCutoverPresenter {
        return UnbookedItemNACheckoutPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Notifies the analytics hook before the base class runs its own onCreate.
        AnalyticsHook.onCreate(this, savedInstanceState)

        super.onCreate(savedInstanceState)

        // Saved state is preferred so that a recreated activity restores the event it had, rather
        // than re-reading the original intent.
        val tripEvent = if (savedInstanceState != null) {
            IntentExtras.getFromBundle(savedInstanceState, StringDecoder.decode("14341"), TripEvent::class.java)
        } else {
            IntentExtras.getFromIntent(intent, StringDecoder.decode("14341"), TripEvent::class.java)
        }
        // With no event, none of the type-based overrides can work, so creation is aborted with an
        // AppException.
        if (tripEvent == null) {
            throw AppException(StringDecoder.decode("14342"))
        }
        this.tripEvent = tripEvent
    }

    override fun attachTripEvent(intent: Intent) {
        IntentExtras.putToIntent(intent, StringDecoder.decode("14339"), tripEvent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        IntentExtras.putToBundle(outState, StringDecoder.decode("14344"), tripEvent)
    }

    override fun getCheckoutMode(): Int {
        return 1
    }

    /**
     * This screen needs no preparation before checkout.
     */
    override fun onBeforeCheckout() {
        // Do Nothing
    }

    /**
     * Builds the checkout URL from the web base URL, a decoded segment and path, plus one encoded
     * query value. An unsupported type is reported and shows an error, but it still returns a URL
     * that uses a fallback product.
     */
    override fun buildWebUrl(path: String): String {
        val product = when (tripEvent.type) {
            TripEventType.FLIGHT -> StringDecoder.decode("14302")
            TripEventType.HOTEL -> StringDecoder.decode("14301")
            else -> {
                ErrorLog.report(AppException(StringDecoder.decode("14298") + tripEvent.type.getLineOfBusiness() + StringDecoder.decode("14299")))
                showError(getString(R.string.general_msg_failToLoadWebContent))
                StringDecoder.decode("14300")
            }
        }
        val queryParams = QueryParams(StringDecoder.decode("14303"))
        queryParams.add(StringDecoder.decode("14304"), StringDecoder.decode("14305"))
        queryParams.add(1, StringDecoder.decode("14306"))

        queryParams.add(10, StringDecoder.decode("14307"))
        // groupId and lineId are null when the event has no external item, and the nulls are
        // passed to QueryParams.
        val tokens = tripEvent.getExternalItem()
        queryParams.add(tokens?.groupId, StringDecoder.decode("14308"))
        val lineTokens = tripEvent.getExternalItem()
        queryParams.add(lineTokens?.lineId, StringDecoder.decode("14309"))
        queryParams.add(product, StringDecoder.decode("14310"))

        // The extra parameter is added only when the CHECKOUT_OPTION feature flag is on.
        if (config.isEnabled(FeatureKeys.CHECKOUT_OPTION)) {
            queryParams.add(1, StringDecoder.decode("14311"))
        }
        val urlBuilder = StringBuilder(config.webBaseUrl() + StringDecoder.decode("14312") + path)
        // If the URL already contains both decoded markers, the new parameter is joined with '&';
        // otherwise '?' starts the query.
        val hasQuery = urlBuilder.contains(StringDecoder.decode("14313")) && urlBuilder.contains(StringDecoder.decode("14314"))
        val paramString = queryParams.build()
        // When build() returns null, the URL is returned with no query added.
        if (paramString != null) {
            if (!hasQuery) {
                urlBuilder.append('?')
            } else {
                urlBuilder.append('&')
            }

            urlBuilder.append(StringDecoder.decode("14315"))
                    .append('=')

            try {
                // The whole parameter string is form-encoded as a single value, so its own
                // separators are escaped instead of becoming top-level query parameters.
                val encoded = URLEncoder.encode(paramString, StringDecoder.decode("14316"))
                urlBuilder.append(encoded)
            } catch (e: UnsupportedEncodingException) {
                // Wrapped so that callers only see AppException.
                throw AppException(e)
            }

        }
        return urlBuilder.toString()
    }

    override fun onPause() {
        AnalyticsHook.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        AnalyticsHook.onResume(this)
        super.onResume()
    }

    /**
     * Unsupported types are reported and fall back to a decoded default title instead of throwing.
     */
    override fun getTitleForType(): String {
        return when (tripEvent.type) {
            TripEventType.FLIGHT -> unbookedUrls.flight
            TripEventType.HOTEL -> unbookedUrls.hotel
            else -> {
                ErrorLog.report(AppException(StringDecoder.decode("14319") + tripEvent.type.getLineOfBusiness() + StringDecoder.decode("14320")))
                StringDecoder.decode("14321")
            }
        }
    }

    /**
     * Opens the matching confirmation screen for flight or hotel; any other type is reported and
     * opens the trip list. finish() runs in every branch, so this screen never stays on the back
     * stack.
     */
    override fun openConfirmation(type: String, confirmationNumber: String) {
        if (type == StringDecoder.decode("14326")) {
            val intent = BookingConfirmationActivity.createIntent(this, confirmationNumber, TripEventType.FLIGHT)
            startActivity(intent)
        } else if (type == StringDecoder.decode("14327")) {
            val intent = BookingConfirmationActivity.createIntent(this, confirmationNumber, TripEventType.HOTEL)
            startActivity(intent)
        } else {
            ErrorLog.report(AppException(StringDecoder.decode("14328") + type + StringDecoder.decode("14329")))
            val intent = Intent(this, TripListActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Flight and hotel only record tracking; other types also report the error and show the load
     * failure message.
     */
    override fun showTypeError() {
        when (tripEvent.type) {
            TripEventType.FLIGHT -> tracker().trackFlight(StringDecoder.decode("14334"))
            TripEventType.HOTEL -> tracker().trackHotel(StringDecoder.decode("14333"))
            else -> {
                ErrorLog.report(AppException(StringDecoder.decode("14331") + tripEvent.type.getLineOfBusiness() + StringDecoder.decode("14332")))
                showError(getString(R.string.general_msg_failToLoadWebContent))
            }
        }
    }

    override fun onSessionExpired() {
        tracker().trackSessionExpired(StringDecoder.decode("14335"), StringDecoder.decode("14336"))

        // Set appropriate message for user
        val message = getString(R.string.your_booking_session_expired_message)

        // Return to summary screen
        val intent = Intent(this, TripSummaryActivity::class.java)
        intent.putExtra(StringDecoder.decode("14337"), message)
        intent.putExtra(StringDecoder.decode("14338"), true)
        // If a TripSummaryActivity is already in the task, CLEAR_TOP removes the activities above
        // it, this one included. SINGLE_TOP then delivers the message to the existing instance
        // instead of creating a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }
}
