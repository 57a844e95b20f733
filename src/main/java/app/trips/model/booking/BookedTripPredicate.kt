/*
 * Accepts a trip only when it is non-null and hasBookedTrip returns true.
 */
package app.trips.model.booking

import java.util.function.Predicate

class BookedTripPredicate : Predicate<Trip> {
    override fun test(trip: Trip?): Boolean {
        return trip != null && trip.hasBookedTrip()
    }
}
