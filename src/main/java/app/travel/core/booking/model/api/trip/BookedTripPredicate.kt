/*
 * A Trip predicate usable with java.util.function APIs such as stream filters.
 */
package app.travel.core.booking.model.api.trip

import java.util.function.Predicate

class BookedTripPredicate : Predicate<Trip> {
    /**
     * A null trip yields false without calling hasBookedTrip.
     */
    override fun test(trip: Trip?): Boolean {
        return trip != null && trip.hasBookedTrip()
    }
}
