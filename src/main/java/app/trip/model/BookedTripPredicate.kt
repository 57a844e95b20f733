/*
 * Lets stream filters keep only non-null trips that report a booking.
 */
package app.trip.model

import java.util.function.Predicate

class BookedTripPredicate : Predicate<Trip> {
    override fun test(trip: Trip?): Boolean {
        return trip != null && trip.hasBookedTrip()
    }
}
