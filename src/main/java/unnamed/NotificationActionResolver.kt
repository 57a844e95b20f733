/*
 * Turns an alert's key-value data into one of four actions. resolve reads four string fields from
 * the map and returns the first rule that matches. Only the Dialer rule looks at the loaded trips,
 * and only the Advisory rule looks at the newTripDetails switch.
 */
package unnamed

import com.dravavo.app.entity.event.TripsResponse

/** What a check-in alert of the alert list leads to, from the alert's data and the loaded trips. */
object NotificationActionResolver {

    /**
     * Sealed, so a when over the result must cover CheckIn, Dialer, Advisory and Default.
     */
    sealed class NotificationAction {
        /** The flight's online check-in page. */
        class CheckIn(val checkInUrl: String, val action: String, val airlineDisplayName: String?,
                      val flightNumber: String?, val departureTime: String?) : NotificationAction()

        /** No online check-in: the airline's phone, with the trip at hand. */
        class Dialer(val airlineDisplayName: String?, val flightNumber: String?, val departureTime: String?,
                     val tripId: String) : NotificationAction()

        /** The trip's details, opened by id. */
        class Advisory(val params: ErrorState, val action: String, val source: String) : NotificationAction()

        /** Check-in is not available for the flight. */
        class Default(val airlineDisplayName: String?, val flightNumber: String?) : NotificationAction()

        companion object {
            /**
             * A check-in link wins; otherwise the trip's details when the new trip details are on,
             * the airline's phone when the trip is among the loaded trips, and else no check-in.
             */
            fun resolve(data: Map<String, Any?>, newTripDetails: Boolean, trips: TripsResponse?): NotificationAction {
                // Each value is cast with as String?: a missing key or a null value gives null,
                // but a present value of another type throws ClassCastException.
                val airline = data["airlineDisplayName"] as String?
                val flight = data["flightNumber"] as String?
                val checkInUrl = data["checkInUrl"] as String?
                val tripId = data["tripId"] as String?
                return when {
                    checkInUrl != null -> CheckIn(checkInUrl, ACTION, airline, flight, data["departureTime"] as String?)
                    // Advisory wraps the trip id in an ErrorState and needs no loaded trips; while
                    // the switch is on, a trip id never reaches the Dialer rule.
                    tripId != null && newTripDetails -> Advisory(ErrorState(tripId), ACTION, SOURCE)
                    // trips may be null; the safe call then yields null. For example, tripId "T1"
                    // with the switch off and no trips falls through to Default(airline, flight).
                    tripId != null && trips?.getTripByTripId(tripId) != null ->
                        Dialer(airline, flight, data["departureTime"] as String?, tripId)
                    else -> Default(airline, flight)
                }
            }

            /**
             * CheckIn and Advisory share the same action string; SOURCE is used only by Advisory.
             */
            private const val ACTION = "checkin"
            private const val SOURCE = "alerts"
        }
    }
}
