/*
 * Passes only non-null trips whose hasBookedTrip check returns true.
 */
package app.travel.mobile.trips.model.response.card

import java.util.function.Predicate

internal class BookedTripPredicate : Predicate<Trip?> {
    override fun test(trip: Trip?): Boolean {
        return trip != null && trip.hasBookedTrip()
    }
}
